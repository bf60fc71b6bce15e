/*
 * Checks replace on a file opened through the chooser: text and hex replace write every match into
 * the opened copy, a wildcard replacement keeps the bytes under ??, and a replace that changed
 * something offers to save the copy through a create-document chooser. Without the full version,
 * or when opened read-only, nothing is written and a dialog says why.
 */
package com.obdador.hexedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReplaceTest {
	static main openForReplace(String menu, boolean full, byte[] content) throws Exception {
		main activity = AppDriver.start();
		// The full-version flag is set between start and open, so it holds while the file is
		// opened and replaced.
		main._regbol = full;
		AppDriver.open(activity, menu, true, AppDriver.file("data.bin", content));
		AppDriver.tapMenu(activity, "Search/Replace");
		return activity;
	}

	static void replace(boolean hex, String what, String with) {
		main m = main.mostCurrent;
		(hex ? m._searchhext : m._searchtextt).setText(what);
		(hex ? m._replacehext : m._replacetextt).setText(with);
		AppDriver.tap((hex ? m._replacehexb : m._replacetextb).getObject());
		// Five seconds of looper time let the replace run through the whole file and show its
		// toast before the checks.
		AppDriver.idle(5000);
	}

	static byte[] onDisk() throws Exception {
		return Files.readAllBytes(AppDriver.openedCopy("data.bin").toPath());
	}

	@Test
	public void replaceTextEverywhereAndSaveTheResult() throws Exception {
		byte[] content = SearchTest.with(3000, "abc", 5, 1148, 2000);
		main activity = openForReplace("Open File Read / Write", true, content);
		replace(false, "abc", "xyz");
		assertArrayEquals(SearchTest.with(3000, "xyz", 5, 1148, 2000), onDisk());
		assertEquals("3 Changes made", ShadowToast.getTextOfLatestToast());
		// After 3 changes the app starts ACTION_CREATE_DOCUMENT titled with the opened name; the
		// test answers it with an empty saved.bin served by DocsProvider and then expects the
		// copy's bytes in that file.
		ShadowActivity.IntentForResult save = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.getAction());
		assertEquals("data.bin", save.intent.getStringExtra(Intent.EXTRA_TITLE));
		File saved = AppDriver.file("saved.bin", new byte[0]);
		shadowOf(activity).receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(DocsProvider.uri("saved.bin")));
		AppDriver.idle(500);
		assertArrayEquals(onDisk(), Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void replaceHexAndWildcardReplace() throws Exception {
		openForReplace("Open File Read / Write", true, SearchTest.with(2000, "AB.", 10, 1500));
		replace(true, "4142", "4344");
		assertArrayEquals(SearchTest.with(2000, "CD.", 10, 1500), onDisk());

		main activity = openForReplace("Open File Read / Write", true, SearchTest.with(2000, "AB.", 10, 1500));
		main.mostCurrent._wildchkbox.getObject().performClick();
		// The replacement is longer than the match: 41 rewrites A, ?? keeps B and 43 overwrites
		// the following dot, so AB. becomes ABC while the file stays 2000 bytes.
		replace(true, "4142", "41??43");
		assertArrayEquals(SearchTest.with(2000, "ABC", 10, 1500), onDisk());
	}

	@Test
	public void replaceWithNoMatchChangesNothingAndOffersNoSave() throws Exception {
		byte[] content = SearchTest.with(600, "abc", 5);
		main activity = openForReplace("Open File Read / Write", true, content);
		replace(false, "xyz", "abc");
		assertEquals("0 Changes made", ShadowToast.getTextOfLatestToast());
		replace(true, "7879", "6162");
		assertEquals("0 Changes made", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(content, onDisk());
		// With no change made, no create-document request is started.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void replaceIsRefusedWithoutTheFullVersionAndReadOnly() throws Exception {
		byte[] content = SearchTest.with(600, "abc", 5);
		openForReplace("Open File Read / Write", false, content);
		replace(false, "abc", "xyz");
		assertEquals("Full Version required for write access to file", AppDriver.lastDialog());
		replace(true, "6162", "7879");
		assertEquals("Full Version required for write access to file", AppDriver.lastDialog());
		assertArrayEquals(content, onDisk());

		// Read-only with the full version gives the read-only message instead, and the copy is
		// still the original.
		openForReplace("Open File ReadOnly", true, content);
		replace(false, "abc", "xyz");
		assertEquals("File is currently opened as read only", AppDriver.lastDialog());
		assertArrayEquals(content, onDisk());
	}
}

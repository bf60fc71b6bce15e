/*
 * Checks the licence state and the menu items that need no file: a stored name with a key that
 * does not match keeps the free version, which refuses the 4-bit box with a toast, and the store
 * and exit items start a view intent or finish main.
 */
package com.obdador.hexedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
	@Test
	public void aStoredKeyThatDoesNotDecodeToTheNameLeavesTheFreeVersion() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		// The files are written into the app's files folder before start, so main finds them when
		// it sets up.
		Files.write(new File(dir, "regname.dat").toPath(), "Someone".getBytes());
		Files.write(new File(dir, "regkey.dat").toPath(), ("01" + "00".repeat(80)).getBytes());
		Files.write(new File(dir, "readme3.txt").toPath(), "x".getBytes());
		main activity = AppDriver.start();
		assertFalse(main._regbol);
		assertEquals("Obdador Hex Editor", activity.getTitle().toString());
		AppDriver.tapMenu(activity, "Search/Replace");
		main.mostCurrent._fourbitchkbox.getObject().performClick();
		AppDriver.idle(100);
		assertEquals("Full Version required for this feature", ShadowToast.getTextOfLatestToast());
		// The refused click must leave the box unchecked and _hex8bitshift still on.
		assertFalse(main.mostCurrent._fourbitchkbox.getObject().isChecked());
		assertTrue(main._hex8bitshift);
	}

	@Test
	public void getProVersionOpensTheStorePage() throws Exception {
		main activity = AppDriver.start();
		AppDriver.tapMenu(activity, "Get Pro Version");
		Intent browse = shadowOf(activity).getNextStartedActivity();
		// Only the action and data string are compared; Robolectric records the started intent
		// without running any activity for it.
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.hexeditpro&hl=en", browse.getDataString());
	}

	@Test
	public void exitFinishesTheActivity() throws Exception {
		main activity = AppDriver.start();
		AppDriver.tapMenu(activity, "Exit");
		assertTrue(activity.isFinishing());
	}
}

/*
 * Checks search through the Search/Replace panel on files of dots with text at chosen offsets.
 * Found positions are ten-digit hex offsets; next, previous and first step through the matches; a
 * match across the first block's end is found; case and ? wildcards change what matches; hex
 * search keeps to byte boundaries; and abort stops a long search.
 */
package com.obdador.hexedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/**
	 * The background colour that the cells of a found match get.
	 */
	private static final int MAGENTA = android.graphics.Color.rgb(204, 0, 204);

	/** size bytes of '.', with text put at the given offsets. */
	static byte[] with(int size, String text, int... at) {
		byte[] b = new byte[size];
		Arrays.fill(b, (byte) '.');
		for (int p : at) {
			// Text bytes go in over the dots; with no offsets the content is all dots, as in the
			// abort test.
			System.arraycopy(text.getBytes(), 0, b, p, text.length());
		}
		return b;
	}

	static main openWith(byte[] content) throws Exception {
		main activity = AppDriver.start();
		AppDriver.open(activity, "Open File ReadOnly", true, AppDriver.file("find.bin", content));
		AppDriver.tapMenu(activity, "Search/Replace");
		return activity;
	}

	static void searchText(String text) {
		main.mostCurrent._searchtextt.setText(text);
		AppDriver.tap(main.mostCurrent._searchtextb.getObject());
		AppDriver.idle(3000);
	}

	static void searchHex(String hex) {
		main.mostCurrent._searchhext.setText(hex);
		AppDriver.tap(main.mostCurrent._searchhexb.getObject());
		AppDriver.idle(3000);
	}

	static String found() {
		return main.mostCurrent._foundl.getText();
	}

	static void step(android.view.View button) {
		AppDriver.tap(button);
		AppDriver.idle(3000);
	}

	@Test
	public void textSearchStepsThroughTheMatches() throws Exception {
		openWith(with(2000, "abc", 5, 200, 1500));
		main m = main.mostCurrent;
		searchText("abc");
		assertTrue(m._panel1.getVisible());
		assertEquals("Found:0000000005", found());
		// Byte n shows in digit cells 2n+1 and 2n+2, so the match on bytes 5 to 7 covers cells 11
		// to 16.
		for (int cell = 11; cell <= 16; cell++) {
			assertEquals(MAGENTA, ((android.graphics.drawable.ColorDrawable) m._hextext[cell].getObject().getBackground()).getColor());
		}
		step(m._bnext.getObject());
		// 0xC8 = 200 and 0x5DC = 1500; a next past the last match only shows the dialog, so
		// previous from there goes back to 200.
		assertEquals("Found:00000000C8", found());
		step(m._bnext.getObject());
		assertEquals("Found:00000005DC", found());
		step(m._bnext.getObject());
		assertEquals("No more matches found", AppDriver.lastDialog());
		step(m._bprev.getObject());
		assertEquals("Found:00000000C8", found());
		step(m._bfirst.getObject());
		assertEquals("Found:0000000005", found());
	}

	@Test
	public void matchAcrossABlockBorderIsFound() throws Exception {
		// The first block is the 128-byte page, the next ones are 1024 bytes.
		openWith(with(3000, "abc", 126, 1023));
		searchText("abc");
		assertEquals("Found:000000007E", found());
		step(main.mostCurrent._bnext.getObject());
		assertEquals("Found:00000003FF", found());
	}

	@Test
	public void caseBoxAndWildcards() throws Exception {
		openWith(with(600, "abc", 300));
		main m = main.mostCurrent;
		searchText("ABC");
		assertEquals("No matches found", AppDriver.lastDialog());
		// Search/Replace is tapped again to bring the panel back before the next search.
		AppDriver.tapMenu(m, "Search/Replace");
		m._nocasecb.getObject().performClick();
		assertTrue(main._nocasebol);
		searchText("ABC");
		assertEquals("Found:000000012C", found());

		byte[] both = with(600, "axc", 40);
		System.arraycopy("abc".getBytes(), 0, both, 300, 3);
		openWith(both);
		// ? stands for any one character: a?c finds axc at 40 (0x28) and, on next, abc at 300
		// (0x12C).
		searchText("a?c");
		assertEquals("Found:0000000028", found());
		step(main.mostCurrent._bnext.getObject());
		assertEquals("Found:000000012C", found());
	}

	@Test
	public void hexSearchKeepsToWholeBytes() throws Exception {
		byte[] content = with(600, "AB", 77);
		// Bytes 14 24 give the digits 1424, which hold 424 only from the second digit; since hex
		// search keeps to whole bytes, 424 finds nothing.
		content[10] = 0x14;
		content[11] = 0x24;
		openWith(content);
		searchHex("4142");
		assertEquals("Found:000000004D", found());
		AppDriver.tapMenu(main.mostCurrent, "Search/Replace");
		searchHex("424");
		assertEquals("No matches found", AppDriver.lastDialog());
	}

	@Test
	public void abortEndsALongSearch() throws Exception {
		openWith(with(400000, "abc"));
		main m = main.mostCurrent;
		m._searchtextt.setText("xyz");
		AppDriver.tap(m._searchtextb.getObject());
		// After one second the search for absent text in 400000 bytes is still running; after
		// abort, _startg must be below 200000, half the file.
		AppDriver.idle(1000);
		assertTrue(main._processingbol);
		AppDriver.tap(m._abortg.getObject());
		AppDriver.idle(2000);
		assertFalse(main._processingbol);
		assertTrue(main._startg < 200000);
	}
}

/*
 * Checks paging and editing of an opened file through the widgets a user touches: the page
 * buttons, a swipe, the start-offset box, the hex and text cells, and the on-screen hex keypad
 * with undo and apply. Each test starts main anew and opens a 300-byte file, so the last page is
 * only partly filled.
 */
package com.obdador.hexedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditTest {
	private static final byte[] SAMPLE = AppDriver.counting(300);

	/** 300 bytes from "A" on, so that text cells show letters. */
	private static byte[] letters() {
		byte[] b = new byte[300];
		for (int i = 0; i < b.length; i++) {
			// 0x41 + i % 26 runs from A to Z and starts over: byte 25 is Z and byte 26 is A again.
			b[i] = (byte) (0x41 + i % 26);
		}
		return b;
	}

	private static void swipeLeft(View v) {
		long t = SystemClock.uptimeMillis();
		// One pointer moves from x 250 to x 50 at y 100 in 20-pixel steps, each 20 ms later (x 230
		// at t+20 up to x 70 at t+180), and lifts at t+200; the second of idling lets the scroll
		// settle and its page change run.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 100, 0));
		for (int x = 230; x > 50; x -= 20) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 250 - x, MotionEvent.ACTION_MOVE, x, 100, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 100, 0));
		AppDriver.idle(1000);
	}

	@Test
	public void pagingWithButtonsSwipeAndStartOffset() throws Exception {
		main activity = AppDriver.start();
		AppDriver.open(activity, "Open File ReadOnly", true, AppDriver.file("sample.bin", SAMPLE));
		main m = main.mostCurrent;
		AppDriver.tap(m._bnext.getObject());
		assertEquals(AppDriver.hex(SAMPLE, 128, 256), AppDriver.hexPage());
		// Positions are ten hex digits: 0x80 = 128, the start of the second 128-byte page.
		assertEquals("Start:0000000080", m._positl.getText());
		AppDriver.tap(m._blast.getObject());
		// The last page starts at 256 and holds 44 bytes, 88 digits; its End is 0x12B = 299, the
		// file's last byte rather than the page's.
		assertEquals(AppDriver.hex(SAMPLE, 256, 300), AppDriver.hexPage().substring(0, 88));
		assertEquals("End:000000012B", m._positl2.getText());
		AppDriver.tap(m._bprev.getObject());
		assertEquals(AppDriver.hex(SAMPLE, 128, 256), AppDriver.hexPage());
		AppDriver.tap(m._bfirst.getObject());
		assertEquals(AppDriver.hex(SAMPLE, 0, 128), AppDriver.hexPage());
		swipeLeft(m._hscroll1.getObject());
		assertEquals("Start:0000000080", m._positl.getText());
		m._offsetstart.setText("1");
		// 1g is not taken and the box keeps 1, while 10 is; the offset is read as hex, 0x10 = 16,
		// so the first page then covers bytes 16 to 143.
		m._offsetstart.setText("1g");
		assertEquals("1", m._offsetstart.getText());
		m._offsetstart.setText("10");
		assertEquals("10", m._offsetstart.getText());
		AppDriver.tap(m._bfirst.getObject());
		assertEquals(AppDriver.hex(SAMPLE, 16, 144), AppDriver.hexPage());
		assertEquals("Start:0000000010", m._positl.getText());
	}

	@Test
	public void editDigitsTextAndKeyboardThenUndo() throws Exception {
		main activity = AppDriver.start();
		byte[] letters = letters();
		AppDriver.open(activity, "Open File ReadOnly", true, AppDriver.file("letters.bin", letters));
		main m = main.mostCurrent;
		// Typing 4 and 1 into the two digit cells of byte 0 makes it 0x41, which its text cell
		// shows as A.
		m._hextext[1].setText("4");
		m._hextext[2].setText("1");
		AppDriver.idle(500);
		assertEquals("A", m._disp[1].getText());
		// Text cell 9 is byte 8, whose digits are hex cells 17 and 18: z becomes 7A there, while
		// byte 1 beside the edit stays B.
		m._disp[9].setText("z");
		AppDriver.idle(500);
		assertEquals("7A", m._hextext[17].getText() + m._hextext[18].getText());
		assertEquals("B", m._disp[2].getText());
		// Tapping digit cell 5, the high digit of byte 2, opens the keypad; key 6 enters 5 and key
		// 11 enters A, making byte 2 0x5A (Z), and each key moves _disph_ind on by one digit, from
		// 5 to 7.
		AppDriver.tap(m._disph[5].getObject());
		AppDriver.idle(500);
		assertTrue(m._panel6.getVisible());
		AppDriver.tap(m._dispk[6].getObject());
		AppDriver.idle(500);
		AppDriver.tap(m._dispk[11].getObject());
		AppDriver.idle(500);
		assertEquals("5A", m._hextext[5].getText() + m._hextext[6].getText());
		assertEquals("Z", m._disp[3].getText());
		assertEquals(7, main._disph_ind);
		// Key 17 closes the keypad; undo then brings back the whole page as the file had it.
		AppDriver.tap(m._dispk[17].getObject());
		assertFalse(m._panel6.getVisible());
		AppDriver.tap(m._undog.getObject());
		assertEquals(AppDriver.hex(letters, 0, 128), AppDriver.hexPage());
	}

	@Test
	public void applyWritesThePageIntoTheOpenedFile() throws Exception {
		main activity = AppDriver.start();
		// _regbol set to true lets apply write; the next test shows the refusal when it is false.
		main._regbol = true;
		AppDriver.open(activity, "Open File Read / Write", true, AppDriver.file("sample.bin", SAMPLE));
		main m = main.mostCurrent;
		AppDriver.tap(m._bnext.getObject());
		AppDriver.tap(m._disph[1].getObject());
		AppDriver.idle(500);
		AppDriver.tap(m._dispk[15].getObject());
		AppDriver.idle(500);
		AppDriver.tap(m._dispk[15].getObject());
		AppDriver.idle(500);
		AppDriver.tap(m._dispk[17].getObject());
		AppDriver.tap(m._saveg.getObject());
		byte[] expected = SAMPLE.clone();
		// Digit cell 1 on the second page is the high digit of byte 128; two key-15 presses make
		// it 0xEE, and after save every other byte of the copy is unchanged.
		expected[128] = (byte) 0xEE;
		assertArrayEquals(expected, Files.readAllBytes(AppDriver.openedCopy("sample.bin").toPath()));
	}

	@Test
	public void applyIsRefusedReadOnlyAndWithoutTheFullVersion() throws Exception {
		main activity = AppDriver.start();
		main._regbol = true;
		AppDriver.open(activity, "Open File ReadOnly", true, AppDriver.file("sample.bin", SAMPLE));
		main.mostCurrent._hextext[1].setText("F");
		AppDriver.tap(main.mostCurrent._saveg.getObject());
		assertEquals("File is currently opened as read only", AppDriver.lastDialog());

		// This half relies on the fresh start clearing _regbol, so the refusal is for the missing
		// full version and the copy keeps its original bytes.
		activity = AppDriver.start();
		AppDriver.open(activity, "Open File Read / Write", true, AppDriver.file("sample.bin", SAMPLE));
		main.mostCurrent._hextext[1].setText("F");
		AppDriver.tap(main.mostCurrent._saveg.getObject());
		assertEquals("Full Version required for write access to file", AppDriver.lastDialog());
		assertArrayEquals(SAMPLE, Files.readAllBytes(AppDriver.openedCopy("sample.bin").toPath()));
	}
}

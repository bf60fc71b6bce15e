/*
 * Checks opening through the chooser in both modes and the states around it: the name and size
 * label, the first page with its start and end, the write flags and apply button, a name that
 * holds folders, closing, a cancelled chooser, a refused permission and a one-byte file.
 */
package com.obdador.hexedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {
	private static final byte[] SAMPLE = AppDriver.counting(300);

	@Test
	public void openReadOnlyShowsNameSizeAndFirstPage() throws Exception {
		main activity = AppDriver.start();
		AppDriver.open(activity, "Open File ReadOnly", true, AppDriver.file("sample.bin", SAMPLE));
		assertEquals("[sample.bin] Size: 300 Bytes", main.mostCurrent._filet.getText());
		assertEquals(AppDriver.hex(SAMPLE, 0, 128), AppDriver.hexPage());
		assertEquals("Start:0000000000", main.mostCurrent._positl.getText());
		// End is the last byte shown: 0x7F = 127 for a full 128-byte page.
		assertEquals("End:000000007F", main.mostCurrent._positl2.getText());
		assertFalse(main._writeable);
		assertFalse(main.mostCurrent._applyb.getObject().isEnabled());
	}

	@Test
	public void openReadWriteOpensTheFileForWriting() throws Exception {
		main activity = AppDriver.start();
		AppDriver.open(activity, "Open File Read / Write", true, AppDriver.file("sample.bin", SAMPLE));
		assertEquals("[sample.bin] Size: 300 Bytes", main.mostCurrent._filet.getText());
		assertEquals(AppDriver.hex(SAMPLE, 0, 128), AppDriver.hexPage());
		assertTrue(main._writeable && main._saveable);
		assertTrue(main.mostCurrent._applyb.getObject().isEnabled());
	}

	@Test
	public void aDisplayNameWithFoldersIsCopiedUnderItsLastSegment() throws Exception {
		main activity = AppDriver.start();
		// The chooser URI carries ..%2Fpeek.bin, which DocsProvider decodes to ../peek.bin, both
		// as the display name and as a file one level above its folder; the app must label and
		// copy it as peek.bin only, and nothing may appear one level above the external files
		// folder.
		File outside = AppDriver.openedCopy("../peek.bin");
		AppDriver.file("../peek.bin", SAMPLE);
		AppDriver.open(activity, "Open File Read / Write", true, new File("..%2Fpeek.bin"));
		assertEquals("[peek.bin] Size: 300 Bytes", main.mostCurrent._filet.getText());
		assertTrue(AppDriver.openedCopy("peek.bin").exists());
		assertFalse(outside.exists());
	}

	@Test
	public void closeEmptiesThePage() throws Exception {
		main activity = AppDriver.start();
		AppDriver.open(activity, "Open File ReadOnly", true, AppDriver.file("sample.bin", SAMPLE));
		AppDriver.tapMenu(activity, "Closefile");
		assertEquals("0".repeat(256), AppDriver.hexPage());
		assertEquals("", main.mostCurrent._filet.getText());
		assertFalse(main._fileopen);
		// Closing shows _searchgd and hides _searchg, the same views StartTest finds at a fresh
		// start.
		assertTrue(main.mostCurrent._searchgd.getVisible() && !main.mostCurrent._searchg.getVisible());
	}

	@Test
	public void cancelledChooserLeavesTheScreen() throws Exception {
		main activity = AppDriver.start();
		AppDriver.open(activity, "Open File ReadOnly", true, null);
		assertEquals("0".repeat(256), AppDriver.hexPage());
		assertEquals("", main.mostCurrent._filet.getText());
		assertFalse(main._fileopen);
	}

	@Test
	public void refusedPermissionThenCancelOpensNothing() throws Exception {
		main activity = AppDriver.start();
		// The refused permission still ends in the chooser (AppDriver.open checks this);
		// cancelling it leaves no file open and no write flag set.
		AppDriver.open(activity, "Open File Read / Write", false, null);
		assertFalse(main._fileopen);
		assertFalse(main._writeable);
	}

	@Test
	public void lastByteOfTheFileIsOnItsLastPage() throws Exception {
		main activity = AppDriver.start();
		File one = AppDriver.file("one.bin", new byte[] {0x5A});
		AppDriver.open(activity, "Open File ReadOnly", true, one);
		// A one-byte file fills one cell pair with 5A and zeros fill the rest; End is 0, the
		// file's last byte, not 0x7F.
		assertEquals("5A" + "0".repeat(254), AppDriver.hexPage());
		assertEquals("End:0000000000", main.mostCurrent._positl2.getText());
	}
}

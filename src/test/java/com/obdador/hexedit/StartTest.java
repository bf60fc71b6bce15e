/*
 * Checks the screen of a fresh start with no file: the title, the six menu items in order, a page
 * of 256 zero digits, the page and position labels, and the views _searchgd and _abortg shown.
 */
package com.obdador.hexedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTitleMenuToolbarAndAnEmptyPage() throws Exception {
		main activity = AppDriver.start();
		assertEquals("Obdador Hex Editor", activity.getTitle().toString());
		RoboMenu menu = AppDriver.menu(activity);
		String[] titles = {"Open File ReadOnly", "Open File Read / Write", "Search/Replace", "Closefile", "Get Pro Version", "Exit"};
		assertEquals(titles.length, menu.size());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], menu.getItem(i).getTitle().toString());
		}
		assertEquals("0".repeat(256), AppDriver.hexPage());
		List<String> labels = AppDriver.labels(activity.getWindow().getDecorView());
		// Each label must be shown and match whole, as labels() collects only visible, non-empty
		// texts.
		for (String l : new String[] {"<<", "<", ">", ">>", "Start:", "End:", "Found:", "Position:", "Start Offset:"}) {
			assertTrue(l + " in " + labels, labels.contains(l));
		}
		assertTrue(main.mostCurrent._searchgd.getVisible() && main.mostCurrent._abortg.getVisible());
	}
}

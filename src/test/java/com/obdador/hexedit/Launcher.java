/*
 * Prints describe() of a freshly started main: its title, menu titles, visible labels and the
 * empty hex page in 16 rows.
 */
package com.obdador.hexedit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints what its screen shows (README: the start command). */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		System.out.println(AppDriver.describe(AppDriver.start()));
	}
}

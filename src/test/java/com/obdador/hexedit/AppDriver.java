/*
 * Drives main under Robolectric the way a user and the phone would. start resets static state and
 * launches main from its launcher intent, file puts bytes where DocsProvider serves them, and open
 * taps a menu item, settles the permission and answers the chooser with that file's content URI.
 * Every tap is followed by idling the main looper, because posted events and resumable subs run
 * only when its queue is drained and its clock advanced. The read helpers (hexPage, labels,
 * lastDialog, describe) then look at main.mostCurrent and the window after that idling.
 */
package com.obdador.hexedit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.BA;

/** Starts main as Android does and plays the user: menu, taps, typing, waiting. */
public final class AppDriver {
	private AppDriver() {
	}

	/** main from its launcher intent, as a new process would start it, with its first page drawn. */
	public static main start() throws Exception {
		// main's static processGlobalsRun and BA's static waiters can outlive an earlier start in
		// the same class loader. Resetting the flag and emptying the list makes each start behave
		// as a first launch; a leftover waiter would otherwise be handed this run's events, since
		// takeWaiter picks the first match.
		reset(main.class, "processGlobalsRun", false);
		((List<?>) field(BA.class, "waiters").get(null)).clear();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() takes the activity through create, start, post-create, resume and becoming
		// visible; the 300 ms idle then runs whatever those steps posted, so the first page is
		// drawn on return.
		main activity = Robolectric.buildActivity(main.class, launch).setup().get();
		idle(300);
		return activity;
	}

	/**
	 * getDeclaredField sees only fields declared on c itself, not inherited ones; setAccessible
	 * lets the private and package-private statics of other classes be read and written.
	 */
	private static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private static void reset(Class<?> c, String name, Object value) throws Exception {
		field(c, name).set(null, value);
	}

	/** A file of the given bytes in the picker's folder. */
	public static File file(String name, byte[] bytes) throws Exception {
		// The folder is made once and then shared by every file and every later test, since
		// DocsProvider.folder is static.
		if (DocsProvider.folder == null) {
			DocsProvider.folder = java.nio.file.Files.createTempDirectory("docs").toFile();
		}
		// Registers DocsProvider under the authority test.docs, the one DocsProvider.uri builds,
		// so a chooser answer naming this file resolves to it.
		Robolectric.setupContentProvider(DocsProvider.class, "test.docs");
		File f = new File(DocsProvider.folder, name);
		java.nio.file.Files.write(f.toPath(), bytes);
		return f;
	}

	/** Bytes 0, 1, 2, ... of the given length. */
	public static byte[] counting(int length) {
		byte[] b = new byte[length];
		for (int i = 0; i < length; i++) {
			// The cast keeps the low eight bits, so the pattern wraps: byte 200 shows as C8, and
			// byte 256 is 00 again.
			b[i] = (byte) i;
		}
		return b;
	}

	/**
	 * Taps the open menu item, answers the permission (granted or not) and the chooser (the file,
	 * or cancelled when it is null) as the phone would.
	 */
	public static void open(main activity, String menuTitle, boolean grant, File file) {
		String[] storage = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
		// Permissions are set before the tap so that the app's check, made while the menu sub
		// runs, already sees them.
		if (grant) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
		} else {
			shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
		}
		tapMenu(activity, menuTitle);
		// On refusal the app must have asked for a permission; the first one asked is answered as
		// denied with request code 1, and the idle lets the result sub run.
		if (!grant) {
			String asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
			activity.onRequestPermissionsResult(1, new String[] {asked}, new int[] {PackageManager.PERMISSION_DENIED});
			idle(100);
		}
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		// Both a grant and a refusal must end in the GET_CONTENT chooser; any other started
		// activity fails the test here.
		if (!Intent.ACTION_GET_CONTENT.equals(chooser.intent.getAction())) {
			throw new AssertionError("no chooser: " + chooser.intent);
		}
		if (file == null) {
			shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
		} else {
			// Only the file's name goes into the URI, so the file must lie in DocsProvider.folder,
			// as file() puts it, or be named relative to that folder.
			shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(DocsProvider.uri(file.getName())));
		}
		// 500 ms lets the app read the content, copy it and draw the first page before the caller
		// checks anything.
		idle(500);
	}

	/** The copy that an open made, which the app edits. */
	public static File openedCopy(String name) {
		// Points at the app's external files folder, where an open copies the chosen content under
		// its name.
		return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
	}

	public static String hex(byte[] b, int from, int to) {
		StringBuilder sb = new StringBuilder();
		for (int i = from; i < to; i++) {
			// & 0xFF stops sign extension, so byte -56 gives C8 and not FFFFFFC8; from is included
			// and to is not.
			sb.append(String.format("%02X", b[i] & 0xFF));
		}
		return sb.toString();
	}

	/** The message of the last dialog shown. */
	public static String lastDialog() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Lets the main looper run for the given time, timers and sleeps included. */
	public static void idle(long millis) {
		// idleFor moves the looper's clock forward and runs every message that falls due, so
		// posted events and timed resumes happen in their order.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static RoboMenu menu(main activity) {
		// A new menu is filled by onCreateOptionsMenu on each call, so it reflects the items main
		// offers at that moment.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	public static void tapMenu(main activity, String title) {
		RoboMenu menu = menu(activity);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			// The first item whose title matches exactly is clicked; the 100 ms idle lets an event
			// posted by the click, as BA.raiseEventFromUI posts them, run before returning.
			if (item.getTitle().toString().equals(title)) {
				((org.robolectric.fakes.RoboMenuItem) item).click();
				idle(100);
				return;
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	public static void tap(View view) {
		view.performClick();
		idle(100);
	}

	/** The 256 hex digits of the page, a string. */
	public static String hexPage() {
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= 256; i++) {
			// Cells 1 to 256 each hold one hex digit, two per byte, so the page is 128 bytes;
			// index 0 is not read.
			sb.append(main.mostCurrent._hextext[i].getText());
		}
		return sb.toString();
	}

	/** The visible labels and buttons of the screen, edit boxes left out. */
	public static List<String> labels(View v) {
		List<String> out = new ArrayList<>();
		// isShown is false when the view or any ancestor is hidden; EditText is a TextView, so it
		// is left out by type, and empty texts are skipped.
		if (v.isShown() && v instanceof TextView && !(v instanceof EditText)) {
			String t = ((TextView) v).getText().toString();
			if (!t.isEmpty()) {
				out.add(t);
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(labels(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	public static String describe(main activity) {
		StringBuilder sb = new StringBuilder();
		sb.append("Title: ").append(activity.getTitle()).append('\n');
		RoboMenu menu = menu(activity);
		sb.append("Menu:");
		for (int i = 0; i < menu.size(); i++) {
			sb.append(" [").append(menu.getItem(i).getTitle()).append(']');
		}
		sb.append("\nLabels: ").append(labels(activity.getWindow().getDecorView())).append('\n');
		String page = hexPage();
		sb.append("Hex page:\n");
		for (int row = 0; row < 16; row++) {
			for (int b = 0; b < 8; b++) {
				// Each row is 8 bytes, 16 digits, so i is the first digit of byte row*8+b: row 1,
				// b 3 gives digit 22, byte 11, printed as digits 22 and 23.
				int i = row * 16 + b * 2;
				sb.append(page, i, i + 2).append(b < 7 ? " " : "\n");
			}
		}
		return sb.toString();
	}
}

// Stand-in for the B4A runtime library: the File keyword, reading and writing files in a folder,
// in the app's assets (through the AssetManager) or behind a content:// URI (through the
// ContentResolver).
package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class File {
	/** The folder name that stands for the app's assets. */
	public static final String ASSETS_DIR = "AssetsDir";
	/** The folder name that stands for content:// URIs: the file name is then the URI. */
	public static final String CONTENT_DIR = "ContentDir";

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	private static Context context() {
		return Common.applicationContext;
	}

	public static String getDirAssets() {
		return ASSETS_DIR;
	}

	public static String getDirInternal() {
		return context().getFilesDir().getAbsolutePath();
	}

	public static String getDirDefaultExternal() {
		return context().getExternalFilesDir(null).getAbsolutePath();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStream in;
		if (ASSETS_DIR.equals(dir)) {
			in = context().getAssets().open(fileName);
		} else if (CONTENT_DIR.equals(dir)) {
			in = context().getContentResolver().openInputStream(Uri.parse(fileName));
		} else {
			in = new FileInputStream(new java.io.File(dir, fileName));
		}
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(in);
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStream out;
		if (CONTENT_DIR.equals(dir)) {
			out = context().getContentResolver().openOutputStream(Uri.parse(fileName), append ? "wa" : "wt");
		} else {
			out = new FileOutputStream(new java.io.File(dir, fileName), append);
		}
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(out);
		return w;
	}

	public static boolean Exists(String dir, String fileName) {
		if (ASSETS_DIR.equals(dir)) {
			try {
				context().getAssets().open(fileName).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static long LastModified(String dir, String fileName) {
		return new java.io.File(dir, fileName).lastModified();
	}

	public static byte[] ReadBytes(String dir, String fileName) throws IOException {
		InputStream in = OpenInput(dir, fileName).getObject();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Copy2(in, out);
		return out.toByteArray();
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		return new String(ReadBytes(dir, fileName), StandardCharsets.UTF_8);
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		OutputStream out = OpenOutput(dir, fileName, false).getObject();
		try {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}

	public static void Copy(String dir1, String fileName1, String dir2, String fileName2) throws IOException {
		InputStream in = OpenInput(dir1, fileName1).getObject();
		OutputStream out = OpenOutput(dir2, fileName2, false).getObject();
		try {
			Copy2(in, out);
		} finally {
			out.close();
		}
	}

	/** Copies all of the input into the output, then closes the input; the output stays open. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.flush();
		} finally {
			in.close();
		}
	}

	/**
	 * Copies as Copy2 does, then raises complete(success) with the returned object as sender,
	 * posted, so that the caller's Wait For is in place when it comes.
	 */
	public static Object Copy2Async(final BA ba, InputStream in, OutputStream out) {
		final Object token = new Object();
		boolean ok;
		// The copy runs here, on the caller's thread, before the method returns; B4A's Copy2Async
		// copies on a background thread.
		try {
			Copy2(in, out);
			ok = true;
		} catch (IOException e) {
			ba.setLastException(e);
			ok = false;
		}
		final boolean success = ok;
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				ba.raiseEvent(token, "complete", success);
			}
		});
		return token;
	}
}

/*
 * Serves files from one static folder as content URIs with authority test.docs: query answers the
 * display name and size, openFile opens the named file in the requested mode, and the write
 * methods change nothing.
 */
package com.obdador.hexedit;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/** Plays the phone's document picker: content://test.docs/NAME is the file NAME in its folder. */
public class DocsProvider extends ContentProvider {
	public static File folder;

	public static Uri uri(String name) {
		return Uri.parse("content://test.docs/" + name);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		MatrixCursor c = new MatrixCursor(new String[] {"_display_name", "_size"});
		File f = new File(folder, uri.getLastPathSegment());
		c.addRow(new Object[] {uri.getLastPathSegment(), f.length()});
		return c;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(new File(folder, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public String getType(Uri uri) {
		return "application/octet-stream";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}

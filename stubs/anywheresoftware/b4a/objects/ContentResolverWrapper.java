// Stand-in for the B4A runtime library: queries a content provider through the app's
// ContentResolver.
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {
	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) {
			setObject(Uri.parse(uri));
		}
	}

	/** The event name is for events this app does not use. */
	public void Initialize(String eventName) {
		setObject(Common.applicationContext.getContentResolver());
	}

	public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQL.CursorWrapper c = new SQL.CursorWrapper();
		c.setObject(getObject().query(uri.getObject(), projection, selection, selectionArgs, sortOrder));
		return c;
	}
}

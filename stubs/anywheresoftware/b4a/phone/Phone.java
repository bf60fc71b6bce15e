// Stand-in for the B4A runtime library: the system file chooser and the browser intent.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.objects.streams.File;

public class Phone {
	/**
	 * Lets the user pick a document with ACTION_GET_CONTENT and raises
	 * <name>_result(success, dir, fileName): the dir is File's content marker and the name the
	 * content:// URI, so that File.OpenInput opens it.
	 */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName;
		}

		/** The system picker shows its own title, so title is not used. */
		public void Show(final BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType(mimeType);
			ba.startActivityForResult(new IOnActivityResult() {
				@Override
				public void ResultArrived(int resultCode, Intent data) {
					Uri uri = data == null ? null : data.getData();
					if (resultCode == Activity.RESULT_OK && uri != null) {
						ba.raiseEvent(ContentChooser.this, eventName + "_result", true, File.CONTENT_DIR, uri.toString());
					} else {
						ba.raiseEvent(ContentChooser.this, eventName + "_result", false, "", "");
					}
				}
			}, i);
		}
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}

// Stand-in for the B4A runtime library: asks for a dangerous permission at run time. The answer
// comes as activity_permissionresult(permission, granted).
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import java.io.File;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class RuntimePermissions {
	/** The request code of the permission requests. */
	public static final int REQUEST_CODE = 1;

	/**
	 * Raises the result at once (posted) when the permission is granted; otherwise asks the user
	 * and the activity's onRequestPermissionsResult raises it.
	 */
	public void CheckAndRequest(final BA ba, final String permission) {
		if (ba.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			BA.handler.post(new Runnable() {
				@Override
				public void run() {
					ba.raiseEvent(null, "activity_permissionresult", permission, true);
				}
			});
		} else {
			ba.activity.requestPermissions(new String[] {permission}, REQUEST_CODE);
		}
	}

	/** The app's own folder on the external storage, or a folder in it, made if missing. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		File dir = new File(Common.applicationContext.getExternalFilesDir(null), subFolder);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}

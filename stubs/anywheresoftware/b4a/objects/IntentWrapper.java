// Stand-in for the B4A runtime library: builds an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** An intent with the action, and the URI as data unless it is empty. */
	public void Initialize(String action, String uri) {
		Intent i = new Intent(action);
		if (uri != null && uri.length() > 0) {
			i.setData(Uri.parse(uri));
		}
		setObject(i);
	}

	public void AddCategory(String category) {
		getObject().addCategory(category);
	}

	/** Keeps the data URI, unlike Intent.setType. */
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof String) {
			getObject().putExtra(name, (String) value);
		} else {
			getObject().putExtra(name, (Serializable) value);
		}
	}
}

// Stand-in for the B4A runtime library: the soft keyboard. It raises
// <name>_heightchanged(newHeight, oldHeight) when the activity's root view changes height, as it
// does when the keyboard opens or closes.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;
	private View.OnLayoutChangeListener heightListener;

	public void Initialize(String eventName) {
		this.eventName = eventName;
	}

	/** Listens to the root view's height; a second call adds nothing. */
	public void AddHeightChangedEvent(final BA ba) {
		if (heightListener != null) {
			return;
		}
		// The root view is resized, rather than panned, while the keyboard shows.
		ba.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		heightListener = new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				int height = bottom - top;
				int oldHeight = oldBottom - oldTop;
				if (height != oldHeight) {
					ba.raiseEvent(IME.this, eventName + "_heightchanged", height, oldHeight);
				}
			}
		};
		ba.vg.addOnLayoutChangeListener(heightListener);
	}

	public void HideKeyboard(BA ba) {
		InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focused = ba.activity.getCurrentFocus();
		View v = focused != null ? focused : ba.vg;
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}

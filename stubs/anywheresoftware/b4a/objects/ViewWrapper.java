// Stand-in for the B4A runtime library: the base of the view wrappers, with the members the app
// calls on every kind of view, and the base of the wrappers of text views.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Sets the view and, when eventName is not empty, raises <eventName>_click on a click. */
	protected void innerInitialize(final BA ba, final String eventName, T view) {
		setObject(view);
		if (eventName.length() > 0) {
			// Only the click is wired in this stub; B4A's views also raise <eventName>_longclick.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		}
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	/** Left, top, right and bottom, in pixels. */
	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	/** Moves the view behind its siblings. */
	public void SendToBack() {
		View v = getObject();
		ViewGroup parent = (ViewGroup) v.getParent();
		if (parent != null) {
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			parent.removeView(v);
			parent.addView(v, 0, lp);
		}
	}

	/** The members of the wrappers of labels, buttons, edit texts and check boxes. */
	public static class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
		public void setText(CharSequence text) {
			getObject().setText(text);
		}

		public String getText() {
			return getObject().getText().toString();
		}

		public void setTextColor(int color) {
			getObject().setTextColor(color);
		}

		/** The size in sp. */
		public void setTextSize(float size) {
			getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		}

		public void setTypeface(Typeface typeface) {
			getObject().setTypeface(typeface);
		}
	}
}

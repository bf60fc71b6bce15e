// Stand-in for the B4A runtime library: a vertical ScrollView holding one inner panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize2(BA ba, int innerHeight, String eventName) {
		// eventName is ignored here; B4A's ScrollView raises <eventName>_scrollchanged(position).
		ScrollView sv = new ScrollView(ba.context) {
			/** The inner panel is as tall as its layout height says, whatever its children. */
			@Override
			protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
				ViewGroup.LayoutParams lp = child.getLayoutParams();
				child.measure(getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + widthUsed, lp.width),
						MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
			}
		};
		sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
		setObject(sv);
	}

	public PanelWrapper getPanel() {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	/**
	 * Scrolls now, and again once the pending layout has run: a new height of the inner panel is
	 * only known to the ScrollView after it.
	 */
	public void setScrollPosition(final int y) {
		final ScrollView sv = getObject();
		sv.scrollTo(0, y);
		sv.post(new Runnable() {
			@Override
			public void run() {
				sv.scrollTo(0, y);
			}
		});
	}
}

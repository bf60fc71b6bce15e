// Stand-in for the B4A runtime library: a HorizontalScrollView holding one inner panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	public void Initialize(BA ba, int innerWidth, String eventName) {
		// The event name is ignored, so no _scrollchanged(position) event is raised, unlike B4A's
		// HorizontalScrollView.
		HorizontalScrollView hsv = new HorizontalScrollView(ba.context) {
			/** The inner panel is as wide as its layout width says, whatever its children. */
			@Override
			protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
				ViewGroup.LayoutParams lp = child.getLayoutParams();
				child.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
						getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + heightUsed, lp.height));
			}
		};
		hsv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		setObject(hsv);
	}

	public PanelWrapper getPanel() {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}
}

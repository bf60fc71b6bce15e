// Stand-in for the B4A runtime library: the activity's root view, placing children at absolute
// positions.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	public static ViewGroup.LayoutParams params(int left, int top, int width, int height) {
		return new AbsoluteLayout.LayoutParams(width, height, left, top);
	}
}

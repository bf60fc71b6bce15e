// Stand-in for the B4A runtime library: what the designer scripts call to scale a layout's views
// to the screen.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.util.Map;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
	/** The size in dip of the screen that layouts are designed on. */
	private static final double DESIGN_WIDTH = 320, DESIGN_HEIGHT = 480;
	private static double scaleRate;

	/** A view of the loaded layout. */
	public static class ViewWrapperAndAnchor {
		public final View view;

		public ViewWrapperAndAnchor(View view) {
			this.view = view;
		}
	}

	/**
	 * How much of the difference between this screen and the design screen the views follow:
	 * 0 keeps their designed size, 1 scales them fully with the screen's diagonal.
	 */
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales the position, size and text size of every view of the layout. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor vwa : views.values()) {
			View v = vwa.view;
			DisplayMetrics dm = v.getResources().getDisplayMetrics();
			double diagonal = Math.hypot(dm.widthPixels / dm.density, dm.heightPixels / dm.density);
			double scale = 1 + scaleRate * (diagonal / Math.hypot(DESIGN_WIDTH, DESIGN_HEIGHT) - 1);
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			lp.x = (int) Math.round(lp.x * scale);
			lp.y = (int) Math.round(lp.y * scale);
			lp.width = (int) Math.round(lp.width * scale);
			lp.height = (int) Math.round(lp.height * scale);
			v.setLayoutParams(lp);
			if (v instanceof TextView) {
				TextView tv = (TextView) v;
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
			}
		}
	}
}

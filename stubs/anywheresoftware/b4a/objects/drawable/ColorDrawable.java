// Stand-in for the B4A runtime library: a filled, rounded rectangle with a border, as a
// GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<Drawable> {
	/** The radius and the border width are in pixels. */
	public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(color);
		gd.setCornerRadius(cornerRadius);
		gd.setStroke(borderWidth, borderColor);
		setObject(gd);
	}
}

// Stand-in for the B4A runtime library: a panel, a BALayout placing its children at absolute
// positions.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	public void Initialize(BA ba, String eventName) {
		// eventName is ignored here, so no event is raised; B4A's Panel raises click and touch
		// events.
		setObject(new BALayout(ba.context));
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, BALayout.params(left, top, width, height));
	}
}

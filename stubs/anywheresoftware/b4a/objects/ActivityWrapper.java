// Stand-in for the B4A runtime library: the activity, through its root view (a BALayout). It keeps
// the menu items that the activity shows, and loads layout files.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class ActivityWrapper extends AbsObjectWrapper<ViewGroup> {
	/** A menu item: its title and the prefix of its _click event. */
	public static class MenuItemSpec {
		public CharSequence title;
		public String eventName;
	}

	public final ArrayList<MenuItemSpec> menuItems = new ArrayList<>();
	private BA ba;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		MenuItemSpec item = new MenuItemSpec();
		item.title = title;
		item.eventName = eventName;
		menuItems.add(item);
		ba.activity.invalidateOptionsMenu();
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, BALayout.params(left, top, width, height));
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public void Finish() {
		ba.activity.finish();
	}

	/** The root view takes the focus, away from any edit text. */
	public boolean RequestFocus() {
		getObject().setFocusableInTouchMode(true);
		return getObject().requestFocus();
	}

	/** Hides the views from accessibility services, or gives them back. */
	public void DisableAccessibility(boolean disable) {
		getObject().setImportantForAccessibility(disable ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
	}

	/**
	 * Reads the asset <name>.bal and runs the layout's designer script. The file is plain text:
	 * lines that are empty or start with '#' are comments, and every other line would describe a
	 * view. No layout of this app holds views (the activity creates them all), so this loader
	 * supports none and fails on such a line.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		BufferedReader r = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(name + ".bal"), "UTF-8"));
		try {
			String line;
			while ((line = r.readLine()) != null) {
				line = line.trim();
				if (line.length() > 0 && !line.startsWith("#")) {
					// B4A's own layout files are binary and build the views they hold; in this
					// stub any view line is an error.
					throw new IOException(name + ".bal: views in layout files are not supported: " + line);
				}
			}
		} finally {
			r.close();
		}
		ViewGroup root = getObject();
		LayoutValues lv = new LayoutValues();
		lv.Width = root.getWidth() > 0 ? root.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
		lv.Height = root.getHeight() > 0 ? root.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
		lv.Scale = ba.context.getResources().getDisplayMetrics().density;
		Map<String, Object> props = new HashMap<>();
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> designer = new LinkedHashMap<>();
		String activityClass = ba.eventsTarget.getName();
		String pkg = activityClass.substring(0, activityClass.lastIndexOf('.'));
		Class<?> script = Class.forName(pkg + ".designerscripts.LS_" + name);
		script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, root, lv, props, designer, lv.Width, lv.Height, lv.Scale);
	}
}

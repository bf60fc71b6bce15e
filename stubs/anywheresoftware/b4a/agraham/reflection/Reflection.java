// Stand-in for the B4A runtime library (Reflection): calls methods of an object by name and hooks a
// touch listener to a view.
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
	/** The object that the methods work on. */
	public Object Target;

	/**
	 * Raises the sub with (tag or view, action, x, y, motion event) on each touch of the target
	 * view. The touch is consumed when the sub returns true.
	 */
	public void SetOnTouchListener(final BA ba, final String subName) {
		((View) Target).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				Object tag = v.getTag() != null ? v.getTag() : v;
				Object r = ba.raiseEvent(v, subName, tag, ev.getAction(), ev.getX(), ev.getY(), ev);
				return r instanceof Boolean && (Boolean) r;
			}
		});
	}

	/**
	 * Calls the target's public method that takes one parameter of the given type, with the
	 * argument converted from its string. "java.lang.boolean" is the primitive boolean; any other
	 * name is a class that the string is passed as.
	 */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> c;
		Object value;
		// Only java.lang.boolean becomes a primitive here; the Reflection library also takes
		// java.lang.int and the other primitive names, which Class.forName rejects in this stub.
		if (type.equals("java.lang.boolean")) {
			c = boolean.class;
			value = Boolean.parseBoolean(arg);
		} else {
			c = Class.forName(type);
			value = arg;
		}
		return Target.getClass().getMethod(method, c).invoke(Target, value);
	}
}

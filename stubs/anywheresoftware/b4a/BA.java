// Stand-in for the B4A runtime library (anywheresoftware.b4a): a small working replacement
// written for this app from its calls and Android's API. It raises events by reflection on the
// static subs of the activity class and drives the resumable subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	/** The view that raised the event now running; Common.Sender returns it. */
	static Object sender;
	/** Subs that wait for an event: Common.WaitFor adds them, the event takes them out. */
	static final ArrayList<Waiter> waiters = new ArrayList<>();
	static final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<>();
	static int lastRequestCode = 100;

	public Context context;
	public Activity activity;
	public ViewGroup vg;
	public final Class<?> eventsTarget;
	Exception lastException;
	/** The activity is paused from its creation until its resume message; subs get no events then. */
	static boolean paused = true;

	public BA(Activity activity, ViewGroup vg, Class<?> eventsTarget) {
		this.context = activity;
		this.activity = activity;
		this.vg = vg;
		this.eventsTarget = eventsTarget;
		paused = true;
	}

	static class Waiter {
		final String event;
		final BA ba;
		final ResumableSub sub;
		final Object senderFilter;

		Waiter(String event, BA ba, ResumableSub sub, Object senderFilter) {
			this.event = event;
			this.ba = ba;
			this.sub = sub;
			this.senderFilter = senderFilter;
		}
	}

	/** A sub that sleeps or waits: the state machine that resume() steps through. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public static void addWaiter(String event, BA ba, ResumableSub sub, Object senderFilter) {
		if (senderFilter instanceof ObjectWrapper) {
			senderFilter = ((ObjectWrapper<?>) senderFilter).getObject();
		}
		waiters.add(new Waiter(event.toLowerCase(Locale.US), ba, sub, senderFilter));
	}

	public static void resumeSub(BA ba, ResumableSub sub, Object[] result) {
		try {
			sub.resume(ba, result);
		} catch (Exception e) {
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	public static Object getSender() {
		return sender;
	}

	/** Resumes the sub that waits for this event from this sender, if one does. */
	public static void raiseWaiting(Object sender, String event, Object... params) {
		Waiter w = takeWaiter(event, sender);
		if (w != null) {
			resumeSub(w.ba, w.sub, params);
		}
	}

	private static Waiter takeWaiter(String event, Object sender) {
		for (int i = 0; i < waiters.size(); i++) {
			Waiter w = waiters.get(i);
			if (w.event.equals(event) && (w.senderFilter == null || w.senderFilter == sender)) {
				return waiters.remove(i);
			}
		}
		return null;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Posts the event to the message queue, as a touch or menu click is raised. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	/**
	 * Hands the event to a sub that waits for it, else calls the static sub _<event> of the
	 * activity class. A missing sub is not called and gives null, as does any sub while the
	 * activity is paused, unless the event is allowed then.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (params == null) {
			params = new Object[0];
		}
		event = event.toLowerCase(Locale.US);
		Waiter w = takeWaiter(event, sender);
		if (w != null) {
			resumeSub(w.ba, w.sub, params);
			return null;
		}
		if (paused && !allowDuringPause) {
			return null;
		}
		Method m = findSub("_" + event, params.length);
		if (m == null) {
			if (throwErrorIfMissingSub) {
				throw new RuntimeException("Sub not found: " + event);
			}
			return null;
		}
		Object previous = BA.sender;
		BA.sender = sender;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			BA.sender = previous;
		}
	}

	private Method findSub(String name, int count) {
		for (Method m : eventsTarget.getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == count) {
				m.setAccessible(true);
				return m;
			}
		}
		return null;
	}

	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		int code = ++lastRequestCode;
		resultListeners.put(code, listener);
		activity.startActivityForResult(intent, code);
	}

	/** Called by the activity's onActivityResult. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult l = resultListeners.remove(requestCode);
		if (l != null) {
			l.ResultArrived(resultCode, data);
		}
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public void setActivityPaused(boolean paused) {
		BA.paused = paused;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence) {
			return (CharSequence) o;
		}
		return String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return o == null ? null : String.valueOf(o);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15) {
			return Long.toString((long) d);
		}
		return Double.toString(d);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) {
			return ((Number) o).doubleValue();
		}
		if (o instanceof Character) {
			return (Character) o;
		}
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character) {
			return (Character) o;
		}
		return String.valueOf(o).charAt(0);
	}

	/** "[field=value, ...]" of the public fields of a type. */
	public static String TypeToString(Object o, boolean unused) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (sb.length() > 1) {
				sb.append(", ");
			}
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				sb.append(f.getName()).append("=?");
			}
		}
		return sb.append(']').toString();
	}
}

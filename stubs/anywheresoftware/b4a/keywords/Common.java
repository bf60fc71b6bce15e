// Stand-in for the B4A runtime library: the keywords that the app's subs call, on Android's API.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.widget.Toast;

import java.io.InputStream;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final Colors Colors = null;
	public static final anywheresoftware.b4a.objects.streams.File File = null;
	public static final Bit Bit = null;
	public static final DateTime DateTime = null;
	private static final Random random = new Random();

	/** The application's context, set when the activity starts. */
	public static Context applicationContext;

	/** Wraps the resumable sub that a sub returns, for Wait For (...) Complete. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	/** What LastException gives: the exception with its message. */
	public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
		public String getMessage() {
			return String.valueOf(getObject().getMessage());
		}
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static int Asc(char c) {
		return c;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static double Ceil(double d) {
		return Math.ceil(d);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static double Round2(double d, int digits) {
		double f = Math.pow(10, digits);
		return Math.round(d * f) / f;
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		nf.setGroupingUsed(true);
		return nf.format(number);
	}

	/** Percent of the activity's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
		return (int) (w * percent / 100);
	}

	/** Percent of the activity's height, in pixels. */
	public static int PerYToCurrent(float percent, BA ba) {
		int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
		return (int) (h * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, applicationContext.getResources().getDisplayMetrics());
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
		try {
			BitmapWrapper b = new BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			return b;
		} finally {
			in.close();
		}
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		// No Msgbox_Result event is raised and nothing is returned to wait for, unlike B4A's
		// MsgboxAsync.
		new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** The object that raised the event now running. */
	public static Object Sender(BA ba) {
		return BA.getSender();
	}

	public static ExceptionWrapper LastException(BA ba) {
		ExceptionWrapper e = new ExceptionWrapper();
		e.setObject(ba.getLastException());
		return e;
	}

	/** Goes on with the sub after the given milliseconds, through the message queue. */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				BA.resumeSub(ba, sub, null);
			}
		}, Math.max(0, milliseconds));
	}

	/** The sub goes on when the event is raised, by the given sender when one is given. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		BA.addWaiter(event, ba, sub, sender);
	}

	/** Ends the sub and raises "complete" with its value for whoever waits for it. */
	public static void ReturnFromResumableSub(final BA.ResumableSub sub, final Object value) {
		sub.completed = true;
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				BA.raiseWaiting(sub, "complete", value);
			}
		});
	}

	/** Calls the sub once the current event is over. */
	public static void CallSubDelayed(final BA ba, Object component, final String sub) {
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				// The component argument is ignored and the sub is raised on ba, unlike B4A, which
				// calls the sub in the given component.
				ba.raiseEvent(null, sub);
			}
		});
	}

	/** The views are drawn when the current sub returns; there is nothing to wait for here. */
	public static void DoEvents() {
	}

	public static void StartActivity(BA ba, Object intent) {
		// Only an intent, wrapped or not, is accepted here; B4A also takes an activity module or
		// its name.
		Intent i = (Intent) (intent instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) intent).getObject() : intent);
		ba.activity.startActivity(i);
	}

	/** Ends the process; the activity has been finished by the caller. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}

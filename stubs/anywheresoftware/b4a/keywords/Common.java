// Stand-in for the B4A runtime's Common keywords (anywheresoftware.b4a.keywords.Common), written from this app's callers; not the original library.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/** The B4A keywords. All members are static: the code reaches them through never-assigned fields. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final File File = new File();
	public static final Bit Bit = new Bit();
	public static final Regex Regex = new Regex();
	public static final DateTime DateTime = new DateTime();
	public static final Gravity Gravity = new Gravity();

	private static ProgressDialog progressDialog;

	public static boolean Not(boolean value) {
		return !value;
	}

	// ---- numbers ----
	public static boolean IsNumber(String text) {
		if (text == null) return false;
		try {
			Double.parseDouble(text.trim());
			return !text.trim().isEmpty();
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}

	// ---- strings and collections ----
	/** B4X smart string: "" formats numbers with NumberToString, everything else with ObjectToString. */
	public static String SmartStringFormatter(String format, Object value) {
		// The format argument is ignored in this stub, so any format gives the same text. In B4X
		// smart strings, a format such as $1.2{...}$, $xml{...}$, $Date{...}$ or $Time{...}$
		// changes the output; here a Number always goes through NumberToString.
		if (value instanceof Number) return BA.NumberToString((Number) value);
		return BA.ObjectToString(value);
	}

	public static String BytesToString(byte[] data, int startOffset, int length, String charset) {
		String cs = charset.equalsIgnoreCase("utf8") ? "UTF-8" : charset;
		return new String(data, startOffset, length, Charset.forName(cs));
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	/** Map from alternating key/value pairs. */
	public static Map createMap(Object[] data) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i + 1 < data.length; i += 2) m.Put(data[i], data[i + 1]);
		return m;
	}

	// ---- screen ----
	private static DisplayMetrics metrics() {
		Context c = BA.activity != null ? BA.activity : BA.applicationContext;
		return c.getResources().getDisplayMetrics();
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * metrics().density);
	}

	private static int[] contentSize(BA ba) {
		Activity a = BA.activity;
		if (a == null && ba != null && ba.context instanceof Activity) a = (Activity) ba.context;
		if (a != null && a.getWindow() != null) {
			View content = a.getWindow().getDecorView().findViewById(android.R.id.content);
			if (content != null && content.getWidth() > 0 && content.getHeight() > 0)
				return new int[]{content.getWidth(), content.getHeight()};
		}
		DisplayMetrics dm = metrics();
		return new int[]{dm.widthPixels, dm.heightPixels};
	}

	/** Percentage of the activity's width, in pixels. */
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (contentSize(ba)[0] * percentage / 100f);
	}

	/** Percentage of the activity's height, in pixels. */
	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (contentSize(ba)[1] * percentage / 100f);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = metrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	// ---- activities and dialogs ----
	/** Starts an Intent (or an activity class / class name). */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context c = BA.activity != null ? BA.activity : (ba != null && ba.context != null ? ba.context : BA.applicationContext);
		Intent i;
		if (activity instanceof Intent) i = (Intent) activity;
		else if (activity instanceof anywheresoftware.b4a.ObjectWrapper && ((anywheresoftware.b4a.ObjectWrapper<?>) activity).getObjectOrNull() instanceof Intent)
			i = (Intent) ((anywheresoftware.b4a.ObjectWrapper<?>) activity).getObjectOrNull();
		else if (activity instanceof Class) i = new Intent(c, (Class<?>) activity);
		else i = new Intent(c, Class.forName(c.getPackageName() + "." + String.valueOf(activity).toLowerCase()));
		if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		Context c = BA.activity != null ? BA.activity : ba.context;
		if (!(c instanceof Activity)) return;
		progressDialog = new ProgressDialog(c);
		progressDialog.setMessage(text);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/** Closes the app: finishes the running activity (no System.exit). */
	public static void ExitApplication() {
		if (BA.activity != null) BA.activity.finish();
	}

	// ---- resumable subs ----
	/** Resumes rs after ms milliseconds on the main looper. */
	public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
		BA.handler().postDelayed(() -> resumeNow(rs, ba, null), Math.max(0, ms));
	}

	private static final class Waiter {
		final String event;
		final BA ba;
		final BA.ResumableSub rs;
		final Object sender;

		Waiter(String event, BA ba, BA.ResumableSub rs, Object sender) {
			this.event = event;
			this.ba = ba;
			this.rs = rs;
			this.sender = sender;
		}
	}

	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	/** Waits for the event raised by sender; a completed ResumableSubWrapper resumes at once (posted). */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		String ev = event.toLowerCase();
		if (sender instanceof ResumableSubWrapper && ev.equals("complete") && ((ResumableSubWrapper) sender).completed) {
			Object[] result = new Object[]{((ResumableSubWrapper) sender).result};
			BA.handler().post(() -> resumeNow(rs, ba, result));
			return;
		}
		synchronized (waiters) {
			waiters.add(new Waiter(ev, ba, rs, sender));
		}
	}

	/** Called by BA.raiseEvent2: resumes (and removes) the first waiter for this event and sender. */
	public static boolean resumeWaiter(String event, Object sender, Object[] params) {
		Waiter found = null;
		synchronized (waiters) {
			for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
				Waiter w = it.next();
				if (w.sender == sender && w.event.equals(event)) {
					it.remove();
					found = w;
					break;
				}
			}
		}
		if (found == null) return false;
		resumeNow(found.rs, found.ba, params);
		return true;
	}

	private static void resumeNow(BA.ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The value of a resumable sub; dialogs complete it with their response. */
	public static class ResumableSubWrapper {
		boolean completed;
		Object result;

		public ResumableSubWrapper() {
		}

		public void complete(Object result) {
			this.result = result;
			this.completed = true;
			resumeWaiter("complete", this, new Object[]{result});
		}
	}
}

// Stand-in for the Phone library (anywheresoftware.b4a.phone.Phone), written from this app's callers; not the original library.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.objects.collections.List;

/** Device information and the Email / PhoneIntents helpers. */
public class Phone {
	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** An e-mail to be sent through an ACTION_SEND intent. */
	public static class Email {
		public String Subject = "";
		public String Body = "";
		public List To = newList(), CC = newList();

		private static List newList() {
			List l = new List();
			l.Initialize();
			return l;
		}

		private static String[] strings(List l) {
			String[] a = new String[l.getSize()];
			for (int i = 0; i < a.length; i++) a[i] = String.valueOf(l.Get(i));
			return a;
		}

		/** An ACTION_SEND intent ("message/rfc822") with the addresses, subject and body. */
		public Object GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, strings(To));
			i.putExtra(Intent.EXTRA_CC, strings(CC));
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}

	/** Ready-made intents. */
	public static class PhoneIntents {
		/** An ACTION_VIEW intent for the URL. */
		public static Object OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}

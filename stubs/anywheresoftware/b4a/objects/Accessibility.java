// Stand-in for the B4A runtime's Accessibility library (anywheresoftware.b4a.objects.Accessibility), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class Accessibility {
	public static class Accessibility2 {
		public Accessibility2() {
		}

		/** The user's font scale setting (Configuration.fontScale; 1 when no context is known). Static: the code calls it on the class. */
		public static float GetUserFontScale() {
			Context c = BA.activity != null ? BA.activity : BA.applicationContext;
			return c == null ? 1f : c.getResources().getConfiguration().fontScale;
		}
	}
}

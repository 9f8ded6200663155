// Stand-in for the B4A runtime's PreferenceActivity library (anywheresoftware.b4a.objects.preferenceactivity), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

/** Only its PreferenceManager is used: the app's default SharedPreferences. */
public class preferenceactivity {
	public static class PreferenceManager {
		private SharedPreferences prefs() {
			return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext != null ? BA.applicationContext : BA.activity);
		}

		public String GetString(String key) {
			Object v = prefs().getAll().get(key);
			return v == null ? "" : String.valueOf(v);
		}

		public boolean GetBoolean(String key) {
			return prefs().getBoolean(key, false);
		}

		public void SetString(String key, String value) {
			prefs().edit().putString(key, value).apply();
		}

		public void SetBoolean(String key, boolean value) {
			prefs().edit().putBoolean(key, value).apply();
		}

		public void ClearAll() {
			prefs().edit().clear().apply();
		}
	}
}

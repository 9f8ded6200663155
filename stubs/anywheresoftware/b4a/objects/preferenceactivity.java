// Stand-in for the B4A runtime's PreferenceActivity library (anywheresoftware.b4a.objects.preferenceactivity), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

/** Only its PreferenceManager is used, and only created: the code calls none of its members. */
public class preferenceactivity {
	public static class PreferenceManager {
	}
}

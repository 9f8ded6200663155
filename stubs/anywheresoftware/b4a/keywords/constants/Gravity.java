// Stand-in for the B4A runtime's Gravity constants (anywheresoftware.b4a.keywords.constants.Gravity), written from this app's callers; not the original library.
package anywheresoftware.b4a.keywords.constants;

/** android.view.Gravity values under B4A's names. */
public class Gravity {
	public static final int FILL = android.view.Gravity.FILL;
}

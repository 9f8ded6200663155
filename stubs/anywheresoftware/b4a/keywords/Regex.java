// Stand-in for the B4A runtime's Regex keyword (anywheresoftware.b4a.keywords.Regex), written from this app's callers; not the original library.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/** Regular expressions (java.util.regex). */
public class Regex {
	/** Splits like B4A: trailing empty strings dropped; an empty text gives one empty string. */
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}

	public static String Replace(String pattern, String text, String template) {
		return Pattern.compile(pattern).matcher(text).replaceAll(template);
	}
}

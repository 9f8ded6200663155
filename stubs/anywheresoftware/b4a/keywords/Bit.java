// Stand-in for the B4A runtime's Bit keyword (anywheresoftware.b4a.keywords.Bit), written from this app's callers; not the original library.
package anywheresoftware.b4a.keywords;

/** Bitwise operations on ints. */
public class Bit {
	public static int And(int n1, int n2) {
		return n1 & n2;
	}

	public static int Or(int n1, int n2) {
		return n1 | n2;
	}

	public static int Not(int n) {
		return ~n;
	}

	public static int ShiftLeft(int n, int shift) {
		return n << shift;
	}

	public static int ShiftRight(int n, int shift) {
		return n >> shift;
	}
}

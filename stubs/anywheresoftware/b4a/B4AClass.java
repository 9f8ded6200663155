// Stand-in for the B4A runtime's B4AClass (anywheresoftware.b4a.B4AClass), written from this app's callers; not the original library.
package anywheresoftware.b4a;

/** Marker of B4X class instances. */
public interface B4AClass {
	/** Base of every B4X class: holds its BA; innerInitialize is each class's own (private) method. */
	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		public boolean IsInitialized() {
			return ba != null;
		}

		public BA getActivityBA() {
			return ba;
		}
	}
}

// Stand-in for the B4A runtime's ObjectWrapper (anywheresoftware.b4a.ObjectWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a;

/** Holds one native object; every B4A wrapper type extends it. */
public class ObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T o) {
		this.object = o;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@Override
	public String toString() {
		return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
	}
}

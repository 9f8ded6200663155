// Stand-in for the B4A runtime's AbsObjectWrapper (anywheresoftware.b4a.AbsObjectWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a;

/** Base of the wrappers; ConvertToWrapper puts a native object into a wrapper. */
public abstract class AbsObjectWrapper<T> extends ObjectWrapper<T> {
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static ObjectWrapper ConvertToWrapper(ObjectWrapper w, Object o) {
		w.setObject(o);
		return w;
	}
}

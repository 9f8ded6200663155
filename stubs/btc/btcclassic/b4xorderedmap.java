// Stand-in for the B4X library class B4XOrderedMap (btc.btcclassic.b4xorderedmap), written from this app's callers; not the original library.
package btc.btcclassic;

import anywheresoftware.b4a.BA;

/** A map that keeps its keys in the order they were first put (putting an existing key keeps its place). */
public class b4xorderedmap {
	private final java.util.LinkedHashMap<Object, Object> map = new java.util.LinkedHashMap<Object, Object>();

	public String _initialize(BA ba) {
		map.clear();
		return "";
	}

	public String _put(Object key, Object value) {
		map.put(key, value);
		return "";
	}
}

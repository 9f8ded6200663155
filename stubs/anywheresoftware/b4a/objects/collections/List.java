// Stand-in for the B4A runtime's List (anywheresoftware.b4a.objects.collections.List), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Wraps a java.util.List (an ArrayList after Initialize). */
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void Set(int index, Object item) {
		getObject().set(index, item);
	}

	@Override
	public Object Get(int index) {
		return getObject().get(index);
	}

	@Override
	public int getSize() {
		return getObject().size();
	}

	public int IndexOf(Object item) {
		java.util.List<Object> l = getObject();
		for (int i = 0; i < l.size(); i++) {
			Object o = l.get(i);
			if (o == null ? item == null : (o instanceof Number && item instanceof Number
					? ((Number) o).doubleValue() == ((Number) item).doubleValue() : o.equals(item))) return i;
		}
		return -1;
	}

	/** Sorts numbers by value and everything else by its string. */
	public void Sort(boolean ascending) {
		Comparator<Object> c = (a, b) -> {
			if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
			return String.valueOf(a).compareTo(String.valueOf(b));
		};
		Collections.sort(getObject(), ascending ? c : c.reversed());
	}
}

// Stand-in for the Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection), written from this app's callers; not the original library.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

/** Reflective access to fields. */
public class Reflection {
	/** Value of the static field fieldName of the class className (private fields too). */
	public Object GetStaticField(String className, String fieldName) throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException {
		Class<?> c = Class.forName(className);
		Field f = findField(c, fieldName);
		f.setAccessible(true);
		return f.get(null);
	}

	private static Field findField(Class<?> c, String name) throws NoSuchFieldException {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				return k.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// try the superclass
			}
		}
		throw new NoSuchFieldException(c.getName() + "." + name);
	}
}

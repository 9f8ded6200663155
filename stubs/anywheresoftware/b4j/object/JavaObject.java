// Stand-in for the JavaObject library (anywheresoftware.b4j.object.JavaObject), written from this app's callers; not the original library.
package anywheresoftware.b4j.object;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Calls methods by name on the wrapped object. */
public class JavaObject extends AbsObjectWrapper<Object> {
	public Object RunMethod(String methodName, Object[] params) throws Exception {
		Object target = getObject();
		if (params == null) params = new Object[0];
		Class<?> c = target.getClass();
		for (Method m : c.getMethods()) {
			if (!m.getName().equals(methodName) || m.getParameterTypes().length != params.length) continue;
			Object[] args = convert(m.getParameterTypes(), params);
			if (args == null) continue;
			try {
				return m.invoke(target, args);
			} catch (InvocationTargetException e) {
				Throwable t = e.getCause();
				if (t instanceof Exception) throw (Exception) t;
				throw new RuntimeException(t);
			}
		}
		throw new NoSuchMethodException(c.getName() + "." + methodName + " with " + params.length + " parameter(s)");
	}

	/** Arguments converted to the parameter types, or null when they do not fit. */
	private static Object[] convert(Class<?>[] types, Object[] params) {
		Object[] out = new Object[params.length];
		for (int i = 0; i < params.length; i++) {
			Class<?> t = types[i];
			Object p = params[i];
			if (p instanceof anywheresoftware.b4a.ObjectWrapper && !t.isInstance(p))
				p = ((anywheresoftware.b4a.ObjectWrapper<?>) p).getObjectOrNull();
			if (!t.isPrimitive()) {
				if (p != null && !t.isInstance(p)) return null;
				out[i] = p;
			} else if (t == boolean.class) {
				if (!(p instanceof Boolean)) return null;
				out[i] = p;
			} else if (t == char.class) {
				if (!(p instanceof Character)) return null;
				out[i] = p;
			} else {
				if (!(p instanceof Number)) return null;
				Number n = (Number) p;
				if (t == int.class) out[i] = n.intValue();
				else if (t == float.class) out[i] = n.floatValue();
				else if (t == double.class) out[i] = n.doubleValue();
				else if (t == long.class) out[i] = n.longValue();
				else if (t == short.class) out[i] = n.shortValue();
				else out[i] = n.byteValue();
			}
		}
		return out;
	}
}

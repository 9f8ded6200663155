// Stand-in for the B4A runtime's BA (anywheresoftware.b4a.BA), written from this app's callers; not the original library.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import anywheresoftware.b4a.keywords.Common;

/** Event dispatch and the conversions that the generated code calls. */
public class BA {
	public static Context applicationContext;
	public static android.app.Activity activity;
	public Context context;
	public BA processBA;
	public final Object target;
	public HashMap<String, Method> htSubs;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private Exception lastException;
	private static Handler handler;

	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.target = target;
		this.htSubs = htSubs;
		this.context = activity != null ? activity : (parent != null && parent.context != null ? parent.context : applicationContext);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object() { @Override public String toString() { return "SubNotFound"; } };
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state, catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		Object Get(int index);
		int getSize();
	}

	public static Handler handler() {
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		return handler;
	}

	private static String subKey(String sub) {
		String s = sub.toLowerCase();
		return s.startsWith("_") ? s.substring(1) : s;
	}

	public void loadHtSubs(Class<?> c) {
		HashMap<String, Method> m = new HashMap<String, Method>();
		for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass())
			for (Method method : k.getDeclaredMethods())
				if (method.getName().startsWith("_") && !m.containsKey(subKey(method.getName()))) {
					method.setAccessible(true);
					m.put(subKey(method.getName()), method);
				}
		htSubs = m;
	}

	private Method findSub(String sub) {
		if (htSubs == null && target != null) loadHtSubs(target instanceof Class ? (Class<?>) target : target.getClass());
		return htSubs == null ? null : htSubs.get(subKey(sub));
	}

	public boolean subExists(String sub) {
		return findSub(sub) != null;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * The allowDuringPause argument is ignored in this stub, so events run even while the activity
	 * is paused. The B4A runtime instead skips events raised during a pause unless this flag is
	 * set.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		String ev = event.toLowerCase();
		if (params == null) params = new Object[0];
		if (Common.resumeWaiter(ev, sender, params)) return null;
		Object prev = senderHolder.get();
		senderHolder.set(sender);
		try {
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(ev, sender, params);
				if (r != SubDelegator.SubNotFound) return r;
			}
			Method m = findSub(ev);
			if (m == null) {
				if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + ev + " was not found.");
				return null;
			}
			Class<?>[] types = m.getParameterTypes();
			Object[] args = new Object[types.length];
			for (int i = 0; i < args.length; i++) args[i] = i < params.length ? params[i] : defaultValue(types[i]);
			Object inst = Modifier.isStatic(m.getModifiers()) || target instanceof Class ? null : target;
			return m.invoke(inst, args);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(prev);
		}
	}

	private static Object defaultValue(Class<?> t) {
		if (!t.isPrimitive()) return null;
		if (t == boolean.class) return false;
		if (t == char.class) return (char) 0;
		if (t == byte.class) return (byte) 0;
		if (t == short.class) return (short) 0;
		if (t == int.class) return 0;
		if (t == long.class) return 0L;
		if (t == float.class) return 0f;
		return 0d;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1 == s2 || (s1 != null && s1.equalsIgnoreCase(s2));
	}

	// ---- conversions ----
	public static String NumberToString(double value) {
		if (value == Math.floor(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
		return java.math.BigDecimal.valueOf(value).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(Number value) {
		return value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte
				? value.toString() : NumberToString(value.doubleValue());
	}

	public static String ObjectToString(Object o) {
		if (o == null) return "null";
		if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence) return (CharSequence) o;
		return ObjectToString(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean) return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Boolean) throw new NumberFormatException("Boolean is not a number");
		if (o == null) throw new NumberFormatException("Object should first be initialized.");
		return Double.parseDouble(String.valueOf(o).trim());
	}

	/** Index of the first case equal to value (numbers compared by value), or -1. */
	public static int switchObjectToInt(Object value, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			Object c = cases[i];
			if (value instanceof Number && c instanceof Number) {
				if (((Number) value).doubleValue() == ((Number) c).doubleValue()) return i;
			} else if (value == null ? c == null : value.equals(c)) return i;
		}
		return -1;
	}

	/** "[Field1=value1, Field2=value2]" from the public fields of a struct. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		boolean first = true;
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers())) continue;
			if (!first) sb.append(", ");
			first = false;
			Object v;
			try { v = f.get(o); } catch (IllegalAccessException e) { v = "N/A"; }
			sb.append(f.getName()).append('=').append(v instanceof ObjectWrapper ? ((ObjectWrapper<?>) v).getObjectOrNull() : v);
		}
		return sb.append(']').toString();
	}
}

// Stand-in for the B4A RandomAccessFile library (anywheresoftware.b4a.randomaccessfile.RandomAccessFile), written from this app's callers; not the original library.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * In-memory "file" on a byte array (Initialize3). WriteObject stores an object at a position as
 * [int length][byte compressed][payload]; ReadObject reads it back. Objects that are not
 * Serializable (the app's B4X structs) are written as their class name plus public field values.
 */
public class RandomAccessFile {
	private ByteBuffer buffer;

	public void Initialize3(byte[] buffer, boolean littleEndian) {
		this.buffer = ByteBuffer.wrap(buffer);
		this.buffer.order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
	}

	/** Throws when the data does not fit into the buffer from position on. */
	public void WriteObject(Object object, boolean compress, long position) throws IOException {
		// Encodes with Java object serialization, turning each non-Serializable object into its
		// class name and public field values, unlike the B4A library, which writes its own format
		// that takes only lists, maps, arrays, strings, primitives and user types.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		OutputStream out = compress ? new DeflaterOutputStream(bytes) : bytes;
		try (StructOutputStream oos = new StructOutputStream(out)) {
			oos.writeObject(object);
		}
		byte[] data = bytes.toByteArray();
		int pos = (int) position;
		if (pos < 0 || pos + 5L + data.length > buffer.capacity())
			throw new IOException("RandomAccessFile: " + (data.length + 5) + " bytes do not fit at position " + pos + " (size " + buffer.capacity() + ").");
		buffer.putInt(pos, data.length);
		buffer.put(pos + 4, (byte) (compress ? 1 : 0));
		for (int i = 0; i < data.length; i++) buffer.put(pos + 5 + i, data[i]);
	}

	public Object ReadObject(long position) throws IOException, ClassNotFoundException {
		int pos = (int) position;
		int len = buffer.getInt(pos);
		boolean compressed = buffer.get(pos + 4) != 0;
		if (len < 0 || pos + 5L + len > buffer.capacity()) throw new IOException("RandomAccessFile: no object at position " + pos + ".");
		byte[] data = new byte[len];
		for (int i = 0; i < len; i++) data[i] = buffer.get(pos + 5 + i);
		InputStream in = new ByteArrayInputStream(data);
		if (compressed) in = new InflaterInputStream(in);
		try (StructInputStream ois = new StructInputStream(in)) {
			return ois.readObject();
		}
	}

	public void Close() {
		buffer = null;
	}

	/** Class name and public instance field values of a non-Serializable object. */
	private static final class StructData implements Serializable {
		private static final long serialVersionUID = 1L;
		String className;
		LinkedHashMap<String, Object> fields = new LinkedHashMap<String, Object>();
	}

	private static final class StructOutputStream extends ObjectOutputStream {
		StructOutputStream(OutputStream out) throws IOException {
			super(out);
			enableReplaceObject(true);
		}

		@Override
		protected Object replaceObject(Object obj) throws IOException {
			if (obj == null || obj instanceof Serializable) return obj;
			StructData d = new StructData();
			d.className = obj.getClass().getName();
			try {
				for (Field f : obj.getClass().getFields())
					if (!Modifier.isStatic(f.getModifiers())) d.fields.put(f.getName(), f.get(obj));
			} catch (IllegalAccessException e) {
				throw new IOException(e);
			}
			return d;
		}
	}

	private static final class StructInputStream extends ObjectInputStream {
		StructInputStream(InputStream in) throws IOException {
			super(in);
			enableResolveObject(true);
		}

		@Override
		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			try {
				return Class.forName(desc.getName(), false, RandomAccessFile.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				return super.resolveClass(desc);
			}
		}

		@Override
		protected Object resolveObject(Object obj) throws IOException {
			if (!(obj instanceof StructData)) return obj;
			StructData d = (StructData) obj;
			try {
				Class<?> c = Class.forName(d.className, true, RandomAccessFile.class.getClassLoader());
				java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor();
				k.setAccessible(true);
				Object o = k.newInstance();
				for (java.util.Map.Entry<String, Object> e : d.fields.entrySet()) {
					Field f = c.getField(e.getKey());
					if (!Modifier.isFinal(f.getModifiers())) f.set(o, e.getValue());
				}
				return o;
			} catch (ReflectiveOperationException e) {
				throw new IOException("RandomAccessFile: cannot rebuild " + d.className, e);
			}
		}
	}
}

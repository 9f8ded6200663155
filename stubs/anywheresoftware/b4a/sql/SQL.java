// Stand-in for the B4A runtime's SQL library (anywheresoftware.b4a.sql.SQL), written from this app's callers; not the original library.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** An SQLite database (android.database.sqlite). */
public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		new java.io.File(dir).mkdirs();
		String path = new java.io.File(dir, fileName).toString();
		db = SQLiteDatabase.openDatabase(path, null, createIfNecessary
				? SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READWRITE);
	}

	public boolean IsInitialized() {
		return db != null && db.isOpen();
	}

	private SQLiteDatabase db() {
		if (db == null) throw new RuntimeException("SQL: database is not initialized.");
		return db;
	}

	private static String[] toArgs(List args) {
		if (args == null || !args.IsInitialized()) return new String[0];
		String[] a = new String[args.getSize()];
		for (int i = 0; i < a.length; i++) {
			Object o = args.Get(i);
			a[i] = o == null ? null : (o instanceof Double || o instanceof Float
					? anywheresoftware.b4a.BA.NumberToString(((Number) o).doubleValue()) : String.valueOf(o));
		}
		return a;
	}

	public void ExecNonQuery(String statement) {
		db().execSQL(statement);
	}

	public void ExecNonQuery2(String statement, List args) {
		java.util.List<Object> l = args == null || !args.IsInitialized() ? new java.util.ArrayList<Object>() : args.getObject();
		db().execSQL(statement, l.toArray());
	}

	/** A cursor; wrap it with ConvertToWrapper(new ResultSetWrapper(), ...). */
	public Object ExecQuery(String query) {
		return db().rawQuery(query, null);
	}

	public Object ExecQuery2(String query, String[] args) {
		return db().rawQuery(query, args);
	}

	/** First column of the first row, or null when there is no row. */
	public String ExecQuerySingleResult(String query) {
		return ExecQuerySingleResult2(query, null);
	}

	public String ExecQuerySingleResult2(String query, String[] args) {
		try (Cursor c = db().rawQuery(query, args)) {
			if (!c.moveToFirst() || c.getColumnCount() == 0) return null;
			return c.getString(0);
		}
	}

	public void BeginTransaction() {
		db().beginTransaction();
	}

	public void TransactionSuccessful() {
		db().setTransactionSuccessful();
	}

	public void EndTransaction() {
		db().endTransaction();
	}

	public void Close() {
		if (db != null) db.close();
	}

	/** A query result: NextRow moves on, Get* read the current row by column name. */
	public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
		public boolean NextRow() {
			return getObject().moveToNext();
		}

		public int getRowCount() {
			return getObject().getCount();
		}

		public int getColumnCount() {
			return getObject().getColumnCount();
		}

		public String GetColumnName(int index) {
			return getObject().getColumnName(index);
		}

		public void setPosition(int row) {
			getObject().moveToPosition(row);
		}

		public int getPosition() {
			return getObject().getPosition();
		}

		private int col(String name) {
			return getObject().getColumnIndexOrThrow(name);
		}

		public String GetString(String column) {
			return getObject().getString(col(column));
		}

		public String GetString2(int index) {
			return getObject().getString(index);
		}

		public int GetInt(String column) {
			return getObject().getInt(col(column));
		}

		public int GetInt2(int index) {
			return getObject().getInt(index);
		}

		public long GetLong(String column) {
			return getObject().getLong(col(column));
		}

		public double GetDouble(String column) {
			return getObject().getDouble(col(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}

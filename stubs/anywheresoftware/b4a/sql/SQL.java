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

	private SQLiteDatabase db() {
		if (db == null) throw new RuntimeException("SQL: database is not initialized.");
		return db;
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

	/** A query result: NextRow moves on, Get* read the current row by column name. */
	public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
		public boolean NextRow() {
			return getObject().moveToNext();
		}

		public int getRowCount() {
			return getObject().getCount();
		}

		private int col(String name) {
			return getObject().getColumnIndexOrThrow(name);
		}

		public String GetString(String column) {
			return getObject().getString(col(column));
		}

		public int GetInt(String column) {
			return getObject().getInt(col(column));
		}
	}
}

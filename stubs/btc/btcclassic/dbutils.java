// Stand-in for the B4X library DBUtils (code module btc.btcclassic.dbutils), written from this app's callers; not the original library.
package btc.btcclassic;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/** Static code module: table check and bulk insert on an open SQL database. */
public class dbutils {
	/** True when the database has a table of that name (case-insensitive). */
	public static boolean _tableexists(BA ba, SQL sql, String tableName) {
		String n = sql.ExecQuerySingleResult("SELECT count(name) FROM sqlite_master WHERE type='table' AND name='"
				+ tableName.replace("'", "''") + "' COLLATE NOCASE");
		return n != null && !n.equals("0") && !n.equals("");
	}

	/** Inserts every Map of listOfMaps as one row (keys are the columns, values bound as parameters), in one transaction. */
	public static String _insertmaps(BA ba, SQL sql, String tableName, List listOfMaps) {
		if (listOfMaps == null || listOfMaps.getSize() == 0) return "";
		sql.BeginTransaction();
		try {
			for (int i = 0; i < listOfMaps.getSize(); i++) {
				Object row = listOfMaps.Get(i);
				java.util.LinkedHashMap<Object, Object> m = new java.util.LinkedHashMap<Object, Object>();
				if (row instanceof Map) {
					BA.IterableList keys = ((Map) row).Keys();
					for (int k = 0; k < keys.getSize(); k++) m.put(keys.Get(k), ((Map) row).Get(keys.Get(k)));
				} else m.putAll((java.util.Map<?, ?>) row);
				StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
				List args = new List();
				args.Initialize();
				for (java.util.Map.Entry<Object, Object> e : m.entrySet()) {
					if (cols.length() > 0) { cols.append(", "); marks.append(", "); }
					cols.append('[').append(String.valueOf(e.getKey())).append(']');
					marks.append('?');
					args.Add(e.getValue());
				}
				sql.ExecNonQuery2("INSERT INTO [" + tableName + "] (" + cols + ") VALUES (" + marks + ")", args);
			}
			sql.TransactionSuccessful();
		} finally {
			sql.EndTransaction();
		}
		return "";
	}
}

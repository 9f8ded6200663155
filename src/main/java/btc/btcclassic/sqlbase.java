/*
 * Static data access for three SQLite connections held by the main page: mainSql stores the hand
 * table and a results copy, settingsSql stores the info table, and infoSql stores the settings
 * table. _process_globals must run first, because every table and file name stays empty until it
 * fills them. The info row needs prepareDatabase before prepareTable, and completeSetup needs the
 * row that prepareTable seeds. The settings row needs loadSettings before loadTable, and
 * completeSetup's upgraded flag tells loadTable to rebuild the settings table. Records move in
 * through the _read*rows readers and out through column-keyed maps for dbutils inserts or
 * positional arrays for UPDATE statements.
 */
package btc.btcclassic;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.util.Arrays;

/**
 * Keeps no state of its own beyond the module references in mostCurrent; every method is static
 * and takes the BA it uses to reach the main page and its connections.
 */
public class sqlbase {
	/**
	 * The single shared instance; static methods reach starter, utility, dbutils, datatypes and
	 * b4xpages only through its fields, so those fields must be non-null before any method is
	 * called.
	 */
	private static sqlbase mostCurrent = new sqlbase();
	/**
	 * Base name of the game database file; set by _process_globals and then extended in place by
	 * resetDatabase with a prefix and the version key.
	 */
	public static String dbFileName = "";
	/**
	 * Table in mainSql that holds the recorded hands; updateStatistics copies from it and
	 * _clearhandsquery targets it.
	 */
	public static String handsTable = "";
	/**
	 * Hand-shaped table in mainSql that updateStatistics rebuilds as a copy of the hands table.
	 */
	public static String resultsTable = "";
	/**
	 * File that prepareDatabase opens on the settingsSql connection; that connection holds the
	 * info table, not the settings table.
	 */
	public static String settingsFileName = "";
	/**
	 * Table on settingsSql that holds the single info row with version, license and run-date
	 * fields.
	 */
	public static String infoTableName = "";
	/**
	 * File that loadSettings opens on the infoSql connection; that connection holds the settings
	 * table.
	 */
	public static String infoFileName = "";
	/**
	 * Table on infoSql that holds the single settings row; loadTable drops it after an upgrade.
	 */
	public static String settingsTableName = "";
	/** SQL that empties the hand table and the results (working) table; set in _process_globals once the names are known. */
	public static String _clearhandsquery = "";
	public static String _clearresultsquery = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils _dateutils = null;
	public btc.btcclassic.main _main = null;
	public btc.btcclassic.starter _starter = null;
	public btc.btcclassic.datatypes _datatypes = null;
	public btc.btcclassic.enumadapters _enumadapters = null;
	public btc.btcclassic.enumevents _enumevents = null;
	public btc.btcclassic.helpers _helpers = null;
	public btc.btcclassic.sqlhands _sqlhands = null;
	public btc.btcclassic.strectypes _strectypes = null;
	public btc.btcclassic.utility _utility = null;
	public btc.btcclassic.utilityfunctions _utilityfunctions = null;
	public btc.btcclassic.b4xpages _b4xpages = null;
	public btc.btcclassic.b4xcollections _b4xcollections = null;
	public btc.btcclassic.httputils2service _httputils2service = null;
	public btc.btcclassic.dbutils _dbutils = null;
	public btc.btcclassic.xuiviewsutils _xuiviewsutils = null;

	public static Object getObject() {
		// Always throws, because the module exposes only static methods and wraps no object.
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Compares the stored appversion with the running version key and rebuilds the info table when
	 * the key is not found in it. The test is a substring test, so a stored value that merely
	 * contains the key also passes. The loaded row is dereferenced without a check, so the info
	 * table must already hold a row; a missing row makes this throw.
	 */
	public static String completeSetup(BA _ba) throws Exception {
		new datatypes._inforow().Initialize();
		String _appversioncurrentstring = _loadinforow(_ba, infoTableName).appversion;
		if (!_appversioncurrentstring.contains(mostCurrent._starter._datakey5)) {
			// Dropping first lets prepareTable see the table as missing, so it recreates the table
			// and seeds a fresh row stamped with the current key and date.
			_droptablefromseconddb(_ba, infoTableName);
			prepareTable(_ba, infoTableName);
			// loadTable reads and clears this flag and drops the settings table so it is rebuilt
			// from current appContext values. completeSetup must run before loadTable for that
			// reset to happen.
			mostCurrent._b4xpages._mainpage(_ba).appContext.upgraded = true;
		}
		return "";
	}

	/**
	 * Drops a table from mainSql; a plain DROP TABLE fails when the table is absent, which is why
	 * clearTable checks for existence first.
	 */
	public static String _droptablefrommaindb(BA _ba, String _tablename) throws Exception {
		mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecNonQuery("DROP TABLE " + Common.SmartStringFormatter("", _tablename));
		return "";
	}

	/**
	 * Drops a table from the settingsSql connection, where the info table lives; completeSetup
	 * uses it before recreating that table.
	 */
	public static String _droptablefromseconddb(BA _ba, String _tablename) throws Exception {
		mostCurrent._b4xpages._mainpage(_ba).settingsSql.ExecNonQuery("DROP TABLE " + Common.SmartStringFormatter("", _tablename));
		return "";
	}

	/**
	 * Drops a table from the infoSql connection, where the settings table lives; loadTable uses it
	 * after an upgrade.
	 */
	public static String _droptablefromthirddb(BA _ba, String _tablename) throws Exception {
		mostCurrent._b4xpages._mainpage(_ba).infoSql.ExecNonQuery("DROP TABLE " + Common.SmartStringFormatter("", _tablename));
		return "";
	}

	/**
	 * Counts the rows where the chosen side scored 7, 8 or 9 in either its main column or its tie
	 * column. The OR is applied per row, so a row that matches in both columns counts once.
	 */
	public static int _countsevennine_to_hands(BA _ba, String _playerorbanker, String _tablename) throws Exception {
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		switch (BA.switchObjectToInt(_playerorbanker, "", "")) {
			case 0: {
				_query.Append("SELECT count() FROM ").Append(_tablename).Append(" WHERE (player IN('7','8','9') OR playerTie IN('7','8','9'))");
				break;
			}
			case 1: {
				_query.Append("SELECT count() FROM ").Append(_tablename).Append(" WHERE (banker IN('7','8','9') OR bankerTie IN('7','8','9'))");
				break;
			}
		}
		// count() comes back as text, so it is parsed as a double and truncated to an int.
		return (int) Double.parseDouble(mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuerySingleResult(_query.ToString()));
	}

	/**
	 * Returns hand rows newest first whose two sign columns are neither empty nor a single space,
	 * or an empty list when no row matches.
	 */
	public static List _loadallhandrows_banker(BA _ba, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("SELECT * FROM ").Append(_tablename).Append(" WHERE stPlayerSign NOT IN('',' ') AND stBankerSign NOT IN('',' ') ");
		// With numericDefaultsOnly set, only rows whose banker numeric-default flag is stored as
		// the text that BA.ObjectToString(false) produces are kept.
		if (mostCurrent._b4xpages._mainpage(_ba).appContext.numericDefaultsOnly) {
			_query.Append(" AND (isBankerNumericDefault = '" + BA.ObjectToString(false) + "')");
		}
		_query.Append(" ORDER BY handCount DESC");
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query.ToString()));
		// Both branches return an initialized List, so callers never receive null from this
		// method.
		return _rs != null && _rs.getRowCount() > 0 ? _readhandrows(_ba, _rs) : _data;
	}

	/**
	 * Loads every hand row of the table oldest first, with no filters at all.
	 */
	public static List getHands(BA _ba, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery("SELECT * FROM " + Common.SmartStringFormatter("", _tablename) + " ORDER BY handCount ASC"));
		return _rs != null && _rs.getRowCount() > 0 ? _readhandrows(_ba, _rs) : _data;
	}

	/**
	 * Reads all rows of the info table from settingsSql into records; prepareTable seeds exactly
	 * one row when it creates the table.
	 */
	public static List _dbread_info(BA _ba, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).settingsSql.ExecQuery("SELECT * FROM " + Common.SmartStringFormatter("", _tablename)));
		return _rs != null && _rs.getRowCount() > 0 ? _readinforows(_ba, _rs) : _data;
	}

	/**
	 * Player counterpart of _loadallhandrows_banker: it uses the same sign filter and newest-first
	 * order, but the optional numeric-default filter tests the player flag.
	 */
	public static List _loadallhandrows_player(BA _ba, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("SELECT * FROM ").Append(_tablename).Append(" WHERE stPlayerSign NOT IN('',' ') AND stBankerSign NOT IN('',' ') ");
		if (mostCurrent._b4xpages._mainpage(_ba).appContext.numericDefaultsOnly) {
			_query.Append(" AND (isPlayerNumericDefault = '" + BA.ObjectToString(false) + "')");
		}
		_query.Append(" ORDER BY handCount DESC");
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query.ToString()));
		return _rs != null && _rs.getRowCount() > 0 ? _readhandrows(_ba, _rs) : _data;
	}

	/**
	 * Reads all settings rows from infoSql; _readsettingsrows turns the stored flag texts back
	 * into booleans.
	 */
	public static List _loadallsettingsrows(BA _ba, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).infoSql.ExecQuery("SELECT * FROM " + Common.SmartStringFormatter("", _tablename)));
		return _rs != null && _rs.getRowCount() > 0 ? _readsettingsrows(_ba, _rs) : _data;
	}

	/**
	 * Counts how often a value appears as banker plus how often it appears as bankerTie, using two
	 * separate queries. Example: 7 appears as banker on 4 rows and as bankerTie on 2 rows, which
	 * gives 6; a row with 7 in both columns counts twice. The value is appended unquoted, so it
	 * must be a plain number.
	 */
	public static int _countbankerresults(BA _ba, String _handcount, String _tablename) throws Exception {
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("SELECT COUNT(").Append("banker").Append(") FROM ").Append(_tablename).Append(" WHERE banker = ").Append(_handcount);
		StringBuilderWrapper _query2 = new StringBuilderWrapper();
		_query2.Initialize();
		_query2.Append("SELECT COUNT(").Append("bankerTie").Append(") FROM ").Append(_tablename).Append(" WHERE bankerTie = ").Append(_handcount);
		int _retval = (int) Double.parseDouble(mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuerySingleResult(_query.ToString()));
		return _retval + (int) Double.parseDouble(mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuerySingleResult(_query2.ToString()));
	}

	/**
	 * Builds an ordered map from each distinct banker value to its total count. It first scans the
	 * filtered rows to collect the distinct banker and bankerTie values, sorts them, and then
	 * calls _countbankerresults for each one. Those per-key counts run over the whole table, so
	 * the depth and numeric-default filters only decide which keys appear, not the counts.
	 */
	public static b4xorderedmap _computebankercountsbykey(BA _ba, String _tablename, String _fetchdepth, String _sortorder) throws Exception {
		b4xorderedmap _map2 = new b4xorderedmap();
		_map2._initialize(_ba.processBA == null ? _ba : _ba.processBA);
		List _handsusedlist = new List();
		_handsusedlist.Initialize();
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		// Pre-filters to rows where either banker column holds one of the digits 0 to 9.
		_query.Append("SELECT player, banker, playerTie, bankerTie FROM ").Append(_tablename).Append(" WHERE (banker IN('0','1','2','3','4','5','6','7','8','9') OR bankerTie IN('0','1','2','3','4','5','6','7','8','9'))");
		// A depth of "0" means no limit; any other value restricts the scan to the newest hands.
		if (!_fetchdepth.equals(BA.NumberToString(0))) {
			String _newest = BA.NumberToString(_querymaxhandcount(_ba, _tablename));
			// The window is added only when at least _fetchdepth hands exist. Example: newest 50
			// and depth 20 give handCount BETWEEN 30 AND 50, and both ends are inclusive. With
			// newest 15 and depth 20 no window is added, so all rows are scanned.
			if (Double.parseDouble(_newest) >= Double.parseDouble(_fetchdepth)) {
				double _newestend = (int) Double.parseDouble(_newest);
				double _depth = Double.parseDouble(_fetchdepth);
				_query.Append(" AND handCount BETWEEN " + Common.SmartStringFormatter("", BA.NumberToString(_newestend - _depth)) + " AND " + Common.SmartStringFormatter("", _newest));
			}
		}
		// Keeps only rows where both the player and the banker numeric-default flags are stored as
		// the false text.
		if (mostCurrent._b4xpages._mainpage(_ba).appContext.numericDefaultsOnly) {
			_query.Append(" AND (isPlayerNumericDefault = '" + BA.ObjectToString(false) + "' AND isBankerNumericDefault = '" + BA.ObjectToString(false) + "')");
		}
		// _sortorder is appended verbatim, for example ASC or DESC; an empty string leaves the row
		// order to SQLite.
		if (!_sortorder.equals("")) {
			_query.Append(" ORDER BY handCount " + _sortorder);
		}
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query.ToString()));
		if (_rs != null && _rs.getRowCount() > 0) {
			while (_rs.NextRow()) {
				// A value is collected only when the row's pair passes utility._arebothnumeric,
				// and only once, because IndexOf rejects values already in the list.
				if (mostCurrent._utility._arebothnumeric(_ba, _rs.GetString("player"), _rs.GetString("banker")) && _handsusedlist.IndexOf(_rs.GetString("banker")) == -1) {
					_handsusedlist.Add(_rs.GetString("banker"));
				}
				if (mostCurrent._utility._arebothnumeric(_ba, _rs.GetString("playerTie"), _rs.GetString("bankerTie")) && _handsusedlist.IndexOf(_rs.GetString("bankerTie")) == -1) {
					_handsusedlist.Add(_rs.GetString("bankerTie"));
				}
			}
			// Sorts ascending so the keys enter the ordered map in that order.
			_handsusedlist.Sort(true);
			int _size = _handsusedlist.getSize();
			for (int _i = 0; _i < _size; _i++) {
				String _key = BA.ObjectToString(_handsusedlist.Get(_i));
				_map2._put(_key, _countbankerresults(_ba, _key, _tablename));
			}
		}
		return _map2;
	}

	/**
	 * Returns CREATE TABLE SQL for the hand schema: handCount is the only INTEGER and the only NOT
	 * NULL column, and the other 20 columns are TEXT, so numbers and flags are stored as text. The
	 * column names must match the map keys in _handrows_to_maps, the reads in _readhandrows and
	 * the SET list in _gethandrowupdatesql.
	 */
	public static String _gethandtablecreatesql(BA _ba, String _tablename) throws Exception {
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("CREATE TABLE ");
		_query.Append(_tablename);
		_query.Append(" (");
		_query.Append("handCount INTEGER NOT NULL, ");
		_query.Append("hand TEXT, ");
		_query.Append("handEvent TEXT, ");
		_query.Append("player TEXT, ");
		_query.Append("playerTie TEXT, ");
		_query.Append("playerCount TEXT, ");
		_query.Append("isPlayerNatural TEXT, ");
		_query.Append("isPlayerNumericDefault TEXT, ");
		_query.Append("banker TEXT, ");
		_query.Append("bankerTie TEXT, ");
		_query.Append("bankerCount TEXT,");
		_query.Append("isBankerNatural TEXT, ");
		_query.Append("isBankerNumericDefault TEXT, ");
		_query.Append("tieCount TEXT, ");
		_query.Append("orCount TEXT, ");
		_query.Append("firstNonTieHandPlayed TEXT, ");
		_query.Append("lastNonTieHand TEXT, ");
		_query.Append("tblNext TEXT, ");
		_query.Append("otblNext TEXT, ");
		_query.Append("tblWL TEXT, ");
		_query.Append("otblWL TEXT)");
		return _query.ToString();
	}

	/**
	 * Returns CREATE TABLE SQL for the eight-column info table; the column order matches the
	 * parameter order of _inforow_to_updateparams and _getinforowupdatesql.
	 */
	public static String _getinfotablecreatesql(BA _ba, String _tablename) throws Exception {
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("CREATE TABLE ");
		_query.Append(_tablename);
		_query.Append(" (");
		_query.Append("appversion TEXT, ");
		_query.Append("licensekey TEXT, ");
		_query.Append("isauthorized TEXT, ");
		_query.Append("firstrun TEXT, ");
		_query.Append("lastrun TEXT, ");
		_query.Append("useremail TEXT, ");
		_query.Append("gameemail TEXT, ");
		_query.Append("mqttsent TEXT)");
		return _query.ToString();
	}

	/**
	 * Returns CREATE TABLE SQL for the four-column settings table; the boolean settings are stored
	 * as TEXT and parsed back by _readsettingsrows.
	 */
	public static String _getsettingstablecreatesql(BA _ba, String _tablename) throws Exception {
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("CREATE TABLE ");
		_query.Append(_tablename);
		_query.Append(" (");
		_query.Append("btcsendtoemail TEXT, ");
		_query.Append("btcnumericenable TEXT, ");
		_query.Append("btcnumericdefaultenable TEXT, ");
		_query.Append("btctiesenable TEXT)");
		return _query.ToString();
	}

	/**
	 * Copies the current appContext flags into a settings record; loadTable uses it to seed a
	 * newly created settings table.
	 */
	public static datatypes._settingsrow _getcurrentsettingsrow(BA _ba) throws Exception {
		datatypes._settingsrow _row = new datatypes._settingsrow();
		_row.Initialize();
		_row.btcsendtoemail = mostCurrent._b4xpages._mainpage(_ba).appContext.sendToEmail;
		_row.btcnumericenable = mostCurrent._b4xpages._mainpage(_ba).appContext.numericEnable;
		_row.btcnumericdefaultenable = mostCurrent._b4xpages._mainpage(_ba).appContext.numericDefaultEnable;
		_row.btctiesenable = mostCurrent._b4xpages._mainpage(_ba).appContext.tiesEnable;
		return _row;
	}

	/**
	 * Looks up one hand by number and returns null for an empty table or when no row has that
	 * handCount. The number is quoted in the SQL, and if several rows share it the first one read
	 * is returned.
	 */
	public static datatypes._handrow findRow(BA _ba, String _handcount, String _tablename) throws Exception {
		if (_getcountfromdb(_ba, _tablename) < 1) {
			return (datatypes._handrow) Common.Null;
		}
		new datatypes._handrow().Initialize();
		List _data = new List();
		_data.Initialize();
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("SELECT * FROM ");
		_query.Append(_tablename);
		_query.Append(" WHERE handCount = ");
		_query.Append("'");
		_query.Append(_handcount);
		_query.Append("'");
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query.ToString()));
		if (_rs != null && _rs.getRowCount() > 0) {
			_data = _readhandrows(_ba, _rs);
		}
		if (_data.getSize() > 0) {
			return (datatypes._handrow) _data.Get(0);
		}
		return (datatypes._handrow) Common.Null;
	}

	/**
	 * Converts hand records into maps keyed by the hand table's column names, one map per record
	 * in input order, which _writehandrows hands to dbutils._insertmaps.
	 */
	public static List _handrows_to_maps(BA _ba, List _rows) throws Exception {
		List _data = new List();
		_data.Initialize();
		int _size = _rows.getSize();
		for (int _i = 0; _i < _size; _i++) {
			datatypes._handrow _row = (datatypes._handrow) _rows.Get(_i);
			new Map().Initialize();
			_data.Add(Common.createMap(new Object[]{"hand", _row.Hand, "handCount", _row.handCount,
					"handEvent", _row.handEvent, "player", _row.player, "playerTie", _row.playerTie,
					"playerCount", _row.playerCount, "isPlayerNatural", _row.isPlayerNatural,
					"isPlayerNumericDefault", _row.isPlayerNumericDefault, "banker", _row.banker, "bankerTie",
					_row.bankerTie, "bankerCount", _row.bankerCount, "isBankerNatural",
					_row.isBankerNatural, "isBankerNumericDefault", _row.isBankerNumericDefault, "tieCount",
					_row.tieCount, "orCount", _row.orCount, "firstNonTieHandPlayed",
					_row.firstNonTieHandPlayed, "lastNonTieHand", _row.lastNonTieHand, "tblNext",
					_row.TBLNext, "otblNext", _row.OTBLNext, "tblWL", _row.TBLWL, "otblWL",
					_row.OTBLWL}).getObject());
		}
		return _data;
	}

	/**
	 * Returns the first info row from settingsSql, or null when the table is empty; completeSetup
	 * dereferences this result without a null check.
	 */
	public static datatypes._inforow _loadinforow(BA _ba, String _tablename) throws Exception {
		new datatypes._inforow().Initialize();
		new List().Initialize();
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).settingsSql.ExecQuery("SELECT * FROM " + Common.SmartStringFormatter("", _tablename)));
		datatypes._inforow _inforow1;
		if (_rs != null && _rs.getRowCount() > 0) {
			List _data = _readinforows(_ba, _rs);
			_inforow1 = _data.getSize() > 0 ? (datatypes._inforow) _data.Get(0) : (datatypes._inforow) Common.Null;
		} else {
			_inforow1 = (datatypes._inforow) Common.Null;
		}
		return _inforow1;
	}

	/**
	 * Converts info records into column-keyed maps for insertion through dbutils._insertmaps;
	 * insertInfoRow reaches it through _writeinforows.
	 */
	public static List _inforows_to_maps(BA _ba, List _rows) throws Exception {
		List _data = new List();
		_data.Initialize();
		int _size = _rows.getSize();
		for (int _i = 0; _i < _size; _i++) {
			datatypes._inforow _row = (datatypes._inforow) _rows.Get(_i);
			new Map().Initialize();
			_data.Add(Common.createMap(new Object[]{"appversion", _row.appversion, "licensekey",
					_row.licensekey, "isauthorized", _row.isauthorized, "firstrun", _row.firstrun,
					"lastrun", _row.lastrun, "useremail", _row.useremail, "gameemail", _row.gameemail,
					"mqttsent", _row.mqttsent}).getObject());
		}
		return _data;
	}

	/**
	 * Returns the row with the highest handCount, or null when the table is empty or no row
	 * carries that number. _querymaxhandcount returns 0 on failure, which then finds no row unless
	 * a hand numbered 0 exists.
	 */
	public static datatypes._handrow getLastHandRow(BA _ba, String _tablename) throws Exception {
		if (_getcountfromdb(_ba, _tablename) < 1) {
			return (datatypes._handrow) Common.Null;
		}
		String _latest = BA.NumberToString(_querymaxhandcount(_ba, _tablename));
		if (_latest != null) {
			if (mostCurrent._utility.isNumericValue(_ba, _latest)) {
				String _handcount = _latest.trim();
				new datatypes._handrow().Initialize();
				List _data = new List();
				_data.Initialize();
				StringBuilderWrapper _query = new StringBuilderWrapper();
				_query.Initialize();
				_query.Append("SELECT * FROM ");
				_query.Append(_tablename);
				_query.Append(" WHERE handCount = ");
				_query.Append(_handcount);
				SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
				_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query.ToString()));
				if (_rs != null && _rs.getRowCount() > 0) {
					_data = _readhandrows(_ba, _rs);
				}
				if (_data.getSize() > 0) {
					return (datatypes._handrow) _data.Get(0);
				}
				return (datatypes._handrow) Common.Null;
			}
		}
		return (datatypes._handrow) Common.Null;
	}

	/**
	 * Returns the given hand and every later hand up to the newest, newest first. Example: row 12
	 * with newest 15 yields hands 15, 14, 13 and 12. On an empty table the upper bound is 0, so
	 * the range is empty for any positive starting number.
	 */
	public static List getRowsForHand(BA _ba, datatypes._handrow _row, String _tablename) throws Exception {
		int _fromcount = _row.handCount;
		new datatypes._handrow().Initialize();
		datatypes._handrow _latest = getLastHandRow(_ba, _tablename);
		int _tocount = _latest != null ? _latest.handCount : 0;
		List _data = new List();
		_data.Initialize();
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("SELECT * FROM ");
		_query.Append(_tablename);
		_query.Append(" WHERE (handCount >= ");
		_query.Append(BA.NumberToString(_fromcount));
		_query.Append(" AND handCount <= ");
		_query.Append(BA.NumberToString(_tocount));
		_query.Append(") ORDER BY handCount DESC");
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query.ToString()));
		return _rs != null && _rs.getRowCount() > 0 ? _readhandrows(_ba, _rs) : _data;
	}

	/**
	 * Returns the newest row whose hand is not 'T' by reading all non-tie rows newest first and
	 * keeping the first one, or null if there are none.
	 */
	public static datatypes._handrow _findhandrow_lastnontiehand(BA _ba, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		String _query = "SELECT * FROM " + Common.SmartStringFormatter("", _tablename) + " WHERE hand != 'T' ORDER BY handCount DESC";
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query));
		if (_rs != null && _rs.getRowCount() > 0) {
			_data = _readhandrows(_ba, _rs);
		}
		if (_data.getSize() > 0) {
			return (datatypes._handrow) _data.Get(0);
		}
		return (datatypes._handrow) Common.Null;
	}

	/**
	 * Returns up to _limit rows numbered below _handcount, newest first, with both sign columns
	 * filled. When _excludeties is true the query also drops rows whose hand is 'T'. Example:
	 * handcount 20, limit 5 and excludeties true give the five newest non-tie rows among hands 1
	 * to 19.
	 */
	public static List _loadprevioushands(BA _ba, String _tablename, String _handcount, String _limit, boolean _excludeties) throws Exception {
		List _data = new List();
		_data.Initialize();
		new StringBuilderWrapper().Initialize();
		String _query = "";
		// switchObjectToInt maps true to case 0 and false to case 1.
		switch (BA.switchObjectToInt(_excludeties, true, false)) {
			case 0: {
				_query = "SELECT * FROM " + Common.SmartStringFormatter("", _tablename) + " WHERE handCount < "
						+ Common.SmartStringFormatter("", _handcount)
						+ " AND hand != 'T' AND stPlayerSign NOT IN('',' ') AND stBankerSign NOT IN('',' ') ORDER BY handCount DESC Limit "
						+ Common.SmartStringFormatter("", _limit);
				break;
			}
			case 1: {
				_query = "SELECT * FROM " + Common.SmartStringFormatter("", _tablename) + " WHERE handCount < "
						+ Common.SmartStringFormatter("", _handcount)
						+ " AND stPlayerSign NOT IN('',' ') AND stBankerSign NOT IN('',' ') ORDER BY handCount DESC Limit "
						+ Common.SmartStringFormatter("", _limit);
				break;
			}
		}
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query));
		return _rs != null && _rs.getRowCount() > 0 ? _readhandrows(_ba, _rs) : _data;
	}

	/**
	 * Runs the same query as _loadprevioushands with _excludeties false, so tie rows are kept.
	 */
	public static List _loadprevioushands_withties(BA _ba, String _tablename, String _handcount, String _limit) throws Exception {
		List _data = new List();
		_data.Initialize();
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(
				"SELECT * FROM " + Common.SmartStringFormatter("", _tablename) + " WHERE handCount < "
				+ Common.SmartStringFormatter("", _handcount)
				+ " AND stPlayerSign NOT IN('',' ') AND stBankerSign NOT IN('',' ') ORDER BY handCount DESC Limit "
				+ Common.SmartStringFormatter("", _limit)));
		return _rs != null && _rs.getRowCount() > 0 ? _readhandrows(_ba, _rs) : _data;
	}

	/**
	 * Returns the newest _limit non-tie rows, but in oldest-first order. Example: with non-tie
	 * hands 1 to 10 and limit 3, the query returns 10, 9 and 8, and the loop reorders them to 8, 9
	 * and 10.
	 */
	public static List _loadlastnontiehands_oldestfirst(BA _ba, String _tablename, String _limit) throws Exception {
		List _data = new List();
		_data.Initialize();
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(
				"SELECT * FROM " + Common.SmartStringFormatter("", _tablename)
				+ " WHERE hand <> 'T' ORDER BY handCount DESC Limit " + Common.SmartStringFormatter("", _limit)));
		// LIMIT has to run on the descending order to pick the newest rows, which is why the order
		// is flipped in Java rather than with ORDER BY ASC.
		if (_rs != null && _rs.getRowCount() > 0) {
			_data = _readhandrows(_ba, _rs);
		}
		// reverse the newest-first result
		List _reversed = new List();
		_reversed.Initialize();
		for (int _i = _data.getSize() - 1; _i >= 0; _i--) {
			_reversed.Add(_data.Get(_i));
		}
		return _reversed;
	}

	/**
	 * Returns the newest _limit non-tie rows in newest-first order, without the reordering done by
	 * the oldest-first variant.
	 */
	public static List _loadlastnontiehands_newestfirst(BA _ba, String _tablename, String _limit) throws Exception {
		List _data = new List();
		_data.Initialize();
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(
				"SELECT * FROM " + Common.SmartStringFormatter("", _tablename)
				+ " WHERE hand <> 'T' ORDER BY handCount DESC Limit " + Common.SmartStringFormatter("", _limit)));
		return _rs != null && _rs.getRowCount() > 0 ? _readhandrows(_ba, _rs) : _data;
	}

	/**
	 * Returns the largest handCount, or 0 when the query fails. On an empty table max() yields no
	 * number, parsing fails, and the result is 0. The exception is recorded on the process BA and
	 * not rethrown.
	 */
	public static int _querymaxhandcount(BA _ba, String _tablename) throws Exception {
		int _lastrecord;
		try {
			_lastrecord = (int) Double.parseDouble(mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuerySingleResult("SELECT max(handCount) FROM " + Common.SmartStringFormatter("", _tablename)));
		} catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
			_lastrecord = 0;
		}
		return _lastrecord;
	}

	/**
	 * Counts rows numbered below the given hand whose otblWL is '1' when _iswin is true or '0'
	 * when it is false; the hand number is compared as a quoted value.
	 */
	public static int countOtblResults(BA _ba, boolean _iswin, String _handcount, String _tablename) throws Exception {
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		switch (BA.switchObjectToInt(_iswin, true, false)) {
			case 0: {
				_query.Append("SELECT count() FROM ");
				_query.Append(_tablename);
				_query.Append(" WHERE otblWL = '1' AND handcount < '" + Common.SmartStringFormatter("", _handcount) + "'");
				break;
			}
			case 1: {
				_query.Append("SELECT count() FROM ");
				_query.Append(_tablename);
				_query.Append(" WHERE otblWL = '0' AND handcount < '" + Common.SmartStringFormatter("", _handcount) + "'");
				break;
			}
		}
		return (int) Double.parseDouble(mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuerySingleResult(_query.ToString()));
	}

	/**
	 * Player counterpart of _countbankerresults that sums the player and playerTie matches but
	 * returns the total as text. Example: 5 found 3 times in player and once in playerTie gives
	 * "4".
	 */
	public static String _countplayerresults(BA _ba, String _handcount, String _tablename) throws Exception {
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("SELECT COUNT(").Append("player").Append(") FROM ").Append(_tablename).Append(" WHERE player = ").Append(_handcount);
		StringBuilderWrapper _query2 = new StringBuilderWrapper();
		_query2.Initialize();
		_query2.Append("SELECT COUNT(").Append("playerTie").Append(") FROM ").Append(_tablename).Append(" WHERE playerTie = ").Append(_handcount);
		int _retval = (int) Double.parseDouble(mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuerySingleResult(_query.ToString()));
		return BA.NumberToString(_retval + (int) Double.parseDouble(mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuerySingleResult(_query2.ToString())));
	}

	/**
	 * Player counterpart of _computebankercountsbykey with the same window, flag and order
	 * handling. Its keys come from player and playerTie and its counts from _countplayerresults,
	 * so the map values here are strings while the banker map holds ints.
	 */
	public static b4xorderedmap _computeplayercountsbykey(BA _ba, String _tablename, String _fetchdepth, String _sortorder) throws Exception {
		b4xorderedmap _map1 = new b4xorderedmap();
		_map1._initialize(_ba.processBA == null ? _ba : _ba.processBA);
		List _handsusedlist = new List();
		_handsusedlist.Initialize();
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("SELECT player, banker, playerTie, bankerTie FROM ").Append(_tablename).Append(" WHERE (player IN('0','1','2','3','4','5','6','7','8','9') OR playerTie IN('0','1','2','3','4','5','6','7','8','9'))");
		// Uses the same depth window as the banker version: a depth of "0" disables it, and it is
		// skipped when fewer hands exist than the depth.
		if (!_fetchdepth.equals(BA.NumberToString(0))) {
			String _newest = BA.NumberToString(_querymaxhandcount(_ba, _tablename));
			if (Double.parseDouble(_newest) >= Double.parseDouble(_fetchdepth)) {
				double _newestend = (int) Double.parseDouble(_newest);
				double _depth = Double.parseDouble(_fetchdepth);
				_query.Append(" AND handCount BETWEEN " + Common.SmartStringFormatter("", BA.NumberToString(_newestend - _depth)) + " AND " + Common.SmartStringFormatter("", _newest));
			}
		}
		if (mostCurrent._b4xpages._mainpage(_ba).appContext.numericDefaultsOnly) {
			_query.Append(" AND (isPlayerNumericDefault = '" + BA.ObjectToString(false) + "' AND isBankerNumericDefault = '" + BA.ObjectToString(false) + "')");
		}
		if (!_sortorder.equals("")) {
			_query.Append(" ORDER BY handCount " + _sortorder);
		}
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query.ToString()));
		if (_rs != null && _rs.getRowCount() > 0) {
			while (_rs.NextRow()) {
				// Collects the player value only when player and banker are both numeric, and
				// playerTie only when playerTie and bankerTie are both numeric; IndexOf keeps each
				// value once.
				if (mostCurrent._utility._arebothnumeric(_ba, _rs.GetString("player"), _rs.GetString("banker")) && _handsusedlist.IndexOf(_rs.GetString("player")) == -1) {
					_handsusedlist.Add(_rs.GetString("player"));
				}
				if (mostCurrent._utility._arebothnumeric(_ba, _rs.GetString("playerTie"), _rs.GetString("bankerTie")) && _handsusedlist.IndexOf(_rs.GetString("playerTie")) == -1) {
					_handsusedlist.Add(_rs.GetString("playerTie"));
				}
			}
			_handsusedlist.Sort(true);
			int _size = _handsusedlist.getSize();
			for (int _i = 0; _i < _size; _i++) {
				String _key = BA.ObjectToString(_handsusedlist.Get(_i));
				_map1._put(_key, _countplayerresults(_ba, _key, _tablename));
			}
		}
		return _map1;
	}

	/**
	 * Returns the row numbered one below the current maximum, which may be a tie hand, or null if
	 * that number is missing. On an empty table the maximum is 0, so it looks for -1 and returns
	 * null.
	 */
	public static datatypes._handrow _findhandrow_previous(BA _ba, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		int _handcount = _querymaxhandcount(_ba, _tablename) - 1;
		String _query = "SELECT * FROM " + Common.SmartStringFormatter("", _tablename) + " WHERE handCount = "
				+ Common.SmartStringFormatter("", _handcount);
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query));
		if (_rs != null && _rs.getRowCount() > 0) {
			_data = _readhandrows(_ba, _rs);
		}
		if (_data.getSize() > 0) {
			return (datatypes._handrow) _data.Get(0);
		}
		return (datatypes._handrow) Common.Null;
	}

	/**
	 * Returns the second-newest non-tie row, which is index 1 of the newest-first list; it needs
	 * at least two non-tie rows and otherwise returns null.
	 */
	public static datatypes._handrow _findhandrow_secondlastnontiehand(BA _ba, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		String _query = "SELECT * FROM " + Common.SmartStringFormatter("", _tablename) + " WHERE hand != 'T' ORDER BY handCount DESC";
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query));
		if (_rs != null && _rs.getRowCount() > 0) {
			_data = _readhandrows(_ba, _rs);
		}
		if (_data.getSize() > 1) {
			return (datatypes._handrow) _data.Get(1);
		}
		return (datatypes._handrow) Common.Null;
	}

	/**
	 * Returns all non-tie rows newest first, or an empty list when there are none.
	 */
	public static List _loadnontiehandrows(BA _ba, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		String _query = "SELECT * FROM " + Common.SmartStringFormatter("", _tablename) + " WHERE hand != 'T' ORDER BY handCount DESC";
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query));
		return _rs != null && _rs.getRowCount() > 0 ? _readhandrows(_ba, _rs) : _data;
	}

	/**
	 * Returns the first settings row from infoSql, or null when the table is empty.
	 */
	public static datatypes._settingsrow _dbread_settings(BA _ba, String _tablename) throws Exception {
		new datatypes._settingsrow().Initialize();
		new List().Initialize();
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).infoSql.ExecQuery("SELECT * FROM " + Common.SmartStringFormatter("", _tablename)));
		datatypes._settingsrow _row;
		if (_rs != null && _rs.getRowCount() > 0) {
			List _data = _readsettingsrows(_ba, _rs);
			_row = _data.getSize() > 0 ? (datatypes._settingsrow) _data.Get(0) : (datatypes._settingsrow) Common.Null;
		} else {
			_row = (datatypes._settingsrow) Common.Null;
		}
		return _row;
	}

	/**
	 * Converts settings records into column-keyed maps for _writesettingsrows; the three flag
	 * fields go into the maps as booleans.
	 */
	public static List _settingsrows_to_maps(BA _ba, List _rows) throws Exception {
		List _data = new List();
		_data.Initialize();
		int _size = _rows.getSize();
		for (int _i = 0; _i < _size; _i++) {
			datatypes._settingsrow _row = (datatypes._settingsrow) _rows.Get(_i);
			new Map().Initialize();
			_data.Add(Common.createMap(new Object[]{"btcsendtoemail", _row.btcsendtoemail, "btcnumericenable",
					_row.btcnumericenable, "btcnumericdefaultenable", _row.btcnumericdefaultenable,
					"btctiesenable", _row.btctiesenable}).getObject());
		}
		return _data;
	}

	/**
	 * Returns the total row count of a mainSql table, parsed from text; findRow and getLastHandRow
	 * use it to return null early for an empty table. Unlike _querymaxhandcount, it lets a query
	 * failure propagate.
	 */
	public static int _getcountfromdb(BA _ba, String _tablename) throws Exception {
		return (int) Double.parseDouble(mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuerySingleResult("SELECT COUNT(*) FROM " + Common.SmartStringFormatter("", _tablename)));
	}

	/**
	 * Works like countOtblResults but on the tblWL column: '1' when _iswin is true, '0' when it is
	 * false, counting only hands below _handcount.
	 */
	public static int countTblResults(BA _ba, boolean _iswin, String _handcount, String _tablename) throws Exception {
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		switch (BA.switchObjectToInt(_iswin, true, false)) {
			case 0: {
				_query.Append("SELECT count() FROM ");
				_query.Append(_tablename);
				_query.Append(" WHERE tblWL = '1' AND handcount < '" + Common.SmartStringFormatter("", _handcount) + "'");
				break;
			}
			case 1: {
				_query.Append("SELECT count() FROM ");
				_query.Append(_tablename);
				_query.Append(" WHERE tblWL = '0' AND handcount < '" + Common.SmartStringFormatter("", _handcount) + "'");
				break;
			}
		}
		return (int) Double.parseDouble(mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuerySingleResult(_query.ToString()));
	}

	/**
	 * Builds the positional values for _gethandrowupdatesql. Indexes 0 to 20 follow the SET list,
	 * and index 21 repeats handCount for the WHERE clause, so the row is located by its own
	 * number. The array size comes from datatypes._handrowlastindex and must be at least 22. Every
	 * text field must be non-null because trim is called on it.
	 */
	public static String[] _handrow_to_updateparams(BA _ba, datatypes._handrow _row) throws Exception {
		String[] _params = new String[mostCurrent._datatypes._handrowlastindex + 1];
		Arrays.fill(_params, "");
		// Text that is empty or whitespace-only is stored as a single space. Example: a Hand of
		// two spaces becomes " ", while "B" is kept as is.
		_params[0] = BA.ObjectToString(!_row.Hand.trim().equals("") ? _row.Hand : " ");
		_params[1] = BA.NumberToString(_row.handCount);
		_params[2] = BA.ObjectToString(!_row.handEvent.trim().equals("") ? _row.handEvent : " ");
		_params[3] = BA.ObjectToString(!_row.player.trim().equals("") ? _row.player : " ");
		_params[4] = BA.ObjectToString(!_row.playerTie.trim().equals("") ? _row.playerTie : " ");
		_params[5] = BA.ObjectToString(!_row.playerCount.trim().equals("") ? _row.playerCount : " ");
		_params[6] = BA.ObjectToString(!_row.isPlayerNatural.trim().equals("") ? _row.isPlayerNatural : " ");
		_params[7] = BA.ObjectToString(!_row.isPlayerNumericDefault.trim().equals("") ? _row.isPlayerNumericDefault : " ");
		_params[8] = BA.ObjectToString(!_row.banker.trim().equals("") ? _row.banker : " ");
		_params[9] = BA.ObjectToString(!_row.bankerTie.trim().equals("") ? _row.bankerTie : " ");
		_params[10] = BA.ObjectToString(!_row.bankerCount.trim().equals("") ? _row.bankerCount : " ");
		_params[11] = BA.ObjectToString(!_row.isBankerNatural.trim().equals("") ? _row.isBankerNatural : " ");
		_params[12] = BA.ObjectToString(!_row.isBankerNumericDefault.trim().equals("") ? _row.isBankerNumericDefault : " ");
		_params[13] = BA.ObjectToString(!_row.tieCount.trim().equals("") ? _row.tieCount : " ");
		_params[14] = BA.ObjectToString(!_row.orCount.trim().equals("") ? _row.orCount : " ");
		_params[15] = BA.ObjectToString(!_row.firstNonTieHandPlayed.trim().equals("") ? _row.firstNonTieHandPlayed : " ");
		_params[16] = BA.ObjectToString(!_row.lastNonTieHand.trim().equals("") ? _row.lastNonTieHand : " ");
		_params[17] = BA.ObjectToString(!_row.TBLNext.trim().equals("") ? _row.TBLNext : " ");
		_params[18] = BA.ObjectToString(!_row.OTBLNext.trim().equals("") ? _row.OTBLNext : " ");
		_params[19] = BA.ObjectToString(!_row.TBLWL.trim().equals("") ? _row.TBLWL : " ");
		_params[20] = BA.ObjectToString(!_row.OTBLWL.trim().equals("") ? _row.OTBLWL : " ");
		// value for the trailing WHERE handCount = ? placeholder
		_params[21] = BA.NumberToString(_row.handCount);
		return _params;
	}

	/**
	 * Returns the parameterized UPDATE for one hand row, with 21 SET placeholders and one in
	 * WHERE; the placeholder order must stay aligned with _handrow_to_updateparams.
	 */
	public static String _gethandrowupdatesql(BA _ba, String _tablename) throws Exception {
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("UPDATE ");
		_query.Append(_tablename);
		_query.Append(" Set ");
		_query.Append("hand = ?, ");
		_query.Append("handCount = ?, ");
		_query.Append("handEvent = ?, ");
		_query.Append("player = ?, ");
		_query.Append("playerTie = ?, ");
		_query.Append("playerCount = ?, ");
		_query.Append("isPlayerNatural = ?, ");
		_query.Append("isPlayerNumericDefault = ?, ");
		_query.Append("banker = ?, ");
		_query.Append("bankerTie = ?, ");
		_query.Append("bankerCount = ?,");
		_query.Append("isBankerNatural = ?, ");
		_query.Append("isBankerNumericDefault = ?, ");
		_query.Append("tieCount = ?, ");
		_query.Append("orCount = ?, ");
		_query.Append("firstNonTieHandPlayed = ?, ");
		_query.Append("lastNonTieHand = ?, ");
		_query.Append("tblNext = ?, ");
		_query.Append("otblNext = ?, ");
		_query.Append("tblWL = ?, ");
		_query.Append("otblWL = ? ");
		_query.Append("WHERE handCount = ?");
		return _query.ToString();
	}

	/**
	 * Builds the eight values for _getinforowupdatesql in column order and turns empty or
	 * whitespace-only text into a single space; every field must be non-null because trim is
	 * called on it.
	 */
	public static String[] _inforow_to_updateparams(BA _ba, datatypes._inforow _row) throws Exception {
		String[] _params = new String[8];
		Arrays.fill(_params, "");
		_params[0] = BA.ObjectToString(!_row.appversion.trim().equals("") ? _row.appversion : " ");
		_params[1] = BA.ObjectToString(!_row.licensekey.trim().equals("") ? _row.licensekey : " ");
		_params[2] = BA.ObjectToString(!_row.isauthorized.trim().equals("") ? _row.isauthorized : " ");
		_params[3] = BA.ObjectToString(!_row.firstrun.trim().equals("") ? _row.firstrun : " ");
		_params[4] = BA.ObjectToString(!_row.lastrun.trim().equals("") ? _row.lastrun : " ");
		_params[5] = BA.ObjectToString(!_row.useremail.trim().equals("") ? _row.useremail : " ");
		_params[6] = BA.ObjectToString(!_row.gameemail.trim().equals("") ? _row.gameemail : " ");
		_params[7] = BA.ObjectToString(!_row.mqttsent.trim().equals("") ? _row.mqttsent : " ");
		return _params;
	}

	/**
	 * Returns the UPDATE for the info table; it has no WHERE clause, so it rewrites every row,
	 * which matches the single row that prepareTable seeds.
	 */
	public static String _getinforowupdatesql(BA _ba, String _tablename) throws Exception {
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("UPDATE ");
		_query.Append(_tablename);
		_query.Append(" Set ");
		_query.Append("appversion = ?, ");
		_query.Append("licensekey = ?, ");
		_query.Append("isauthorized = ?, ");
		_query.Append("firstrun = ?, ");
		_query.Append("lastrun = ?, ");
		_query.Append("useremail = ?, ");
		_query.Append("gameemail = ?, ");
		_query.Append("mqttsent = ? ");
		return _query.ToString();
	}

	/**
	 * Builds the four values for _getsettingsrowupdatesql: the email text gets the blank-to-space
	 * rule, and the three booleans become their text form through BA.ObjectToString.
	 */
	public static String[] _settingsrow_to_updateparams(BA _ba, datatypes._settingsrow _row) throws Exception {
		String[] _params = new String[4];
		Arrays.fill(_params, "");
		_params[0] = BA.ObjectToString(!_row.btcsendtoemail.trim().equals("") ? _row.btcsendtoemail : " ");
		_params[1] = BA.ObjectToString(_row.btcnumericenable);
		_params[2] = BA.ObjectToString(_row.btcnumericdefaultenable);
		_params[3] = BA.ObjectToString(_row.btctiesenable);
		return _params;
	}

	/**
	 * Returns the UPDATE for the settings table; like the info update it has no WHERE clause and
	 * changes every row.
	 */
	public static String _getsettingsrowupdatesql(BA _ba, String _tablename) throws Exception {
		StringBuilderWrapper _query = new StringBuilderWrapper();
		_query.Initialize();
		_query.Append("UPDATE ");
		_query.Append(_tablename);
		_query.Append(" Set ");
		_query.Append("btcsendtoemail = ?, ");
		_query.Append("btcnumericenable = ?, ");
		_query.Append("btcnumericdefaultenable = ?, ");
		_query.Append("btctiesenable = ? ");
		return _query.ToString();
	}

	/**
	 * Delegates to utilityfunctions._getloopvalue and touches no database.
	 */
	public static int _getloopvalue(BA _ba) throws Exception {
		return mostCurrent._utilityfunctions._getloopvalue(_ba);
	}

	/**
	 * Deletes every file in the default folder whose name contains game.db, then opens the main
	 * database under a new name. The name is built by prepending the file prefix and the version
	 * key to the current dbFileName. This assumes dbFileName still holds the base name from
	 * _process_globals, because each call prefixes it again.
	 */
	public static String resetDatabase(BA _ba) throws Exception {
		BA.IterableList _files = Common.File.ListFiles(mostCurrent._b4xpages._mainpage(_ba).xui.getDefaultFolder());
		int _size = _files.getSize();
		for (int _i = 0; _i < _size; _i++) {
			String _filename = BA.ObjectToString(_files.Get(_i));
			// remove any existing game database files before opening a fresh one
			if (_filename.contains("game.db") || _filename.contains("game.db-journal")) {
				Common.File.Delete(mostCurrent._b4xpages._mainpage(_ba).xui.getDefaultFolder(), _filename);
			}
		}
		String _prefix = mostCurrent._utility._getdbfileprefix(_ba);
		dbFileName = _prefix + "_" + mostCurrent._starter._datakey5 + dbFileName;
		// The third argument, true, lets Initialize create the database file when it does not
		// exist.
		mostCurrent._b4xpages._mainpage(_ba).mainSql.Initialize(mostCurrent._b4xpages._mainpage(_ba).xui.getDefaultFolder(), dbFileName, true);
		return "";
	}

	/**
	 * Empties a mainSql table by dropping it if present and recreating it with the hand schema,
	 * whatever its earlier layout was, so it only suits hand-shaped tables such as the results
	 * table.
	 */
	public static String clearTable(BA _ba, String _tablename) throws Exception {
		if (mostCurrent._dbutils._tableexists(_ba, mostCurrent._b4xpages._mainpage(_ba).mainSql, _tablename)) {
			_droptablefrommaindb(_ba, _tablename);
		}
		if (!mostCurrent._dbutils._tableexists(_ba, mostCurrent._b4xpages._mainpage(_ba).mainSql, _tablename)) {
			mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecNonQuery(_gethandtablecreatesql(_ba, _tablename));
		}
		return "";
	}

	/**
	 * Opens or creates the settingsSql database file; it must run before prepareTable,
	 * completeSetup or any other access to the info row.
	 */
	public static String prepareDatabase(BA _ba) throws Exception {
		mostCurrent._b4xpages._mainpage(_ba).settingsSql.Initialize(mostCurrent._b4xpages._mainpage(_ba).xui.getDefaultFolder(), settingsFileName, true);
		return "";
	}

	/**
	 * Creates the info table on settingsSql only when it is missing, then seeds its row. The row
	 * gets the current version key, first and last run both set to now, the default flag for
	 * authorization and sent state, and a single space for the license and email fields. An
	 * existing table is left untouched, so no second row is added.
	 */
	public static String prepareTable(BA _ba, String _tablename) throws Exception {
		if (!mostCurrent._dbutils._tableexists(_ba, mostCurrent._b4xpages._mainpage(_ba).settingsSql, _tablename)) {
			mostCurrent._b4xpages._mainpage(_ba).settingsSql.ExecNonQuery(_getinfotablecreatesql(_ba, _tablename));
			datatypes._inforow _inforow1 = new datatypes._inforow();
			_inforow1.Initialize();
			_inforow1.appversion = mostCurrent._starter._datakey5;
			_inforow1.firstrun = mostCurrent._utility.getDateTimeNow(_ba);
			_inforow1.lastrun = mostCurrent._utility.getDateTimeNow(_ba);
			_inforow1.isauthorized = mostCurrent._b4xpages._mainpage(_ba).defaultFlag;
			_inforow1.licensekey = " ";
			_inforow1.gameemail = " ";
			_inforow1.useremail = " ";
			_inforow1.mqttsent = mostCurrent._b4xpages._mainpage(_ba).defaultFlag;
			insertInfoRow(_ba, _inforow1, infoTableName);
		}
		return "";
	}

	/**
	 * Opens or creates the infoSql database file that holds the settings table; it must run before
	 * loadTable.
	 */
	public static String loadSettings(BA _ba) throws Exception {
		mostCurrent._b4xpages._mainpage(_ba).infoSql.Initialize(mostCurrent._b4xpages._mainpage(_ba).xui.getDefaultFolder(), infoFileName, true);
		return "";
	}

	/**
	 * Ensures the settings table exists on infoSql. After an upgrade flagged by completeSetup it
	 * first drops the table and clears the flag. The existence check then recreates the table and
	 * seeds it from the current appContext values.
	 */
	public static String loadTable(BA _ba, String _tablename) throws Exception {
		if (mostCurrent._b4xpages._mainpage(_ba).appContext.upgraded) {
			_droptablefromthirddb(_ba, settingsTableName);
			mostCurrent._b4xpages._mainpage(_ba).appContext.upgraded = false;
		}
		if (!mostCurrent._dbutils._tableexists(_ba, mostCurrent._b4xpages._mainpage(_ba).infoSql, _tablename)) {
			mostCurrent._b4xpages._mainpage(_ba).infoSql.ExecNonQuery(_getsettingstablecreatesql(_ba, _tablename));
			_insertsettingsrow(_ba, _getcurrentsettingsrow(_ba), settingsTableName);
		}
		return "";
	}

	/**
	 * Inserts one hand record by wrapping it in a one-element list for _writehandrows.
	 */
	public static String _savehand(BA _ba, datatypes._handrow _row, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		_data.Add(_row);
		_writehandrows(_ba, _data, _tablename);
		return "";
	}

	/**
	 * Inserts every record in _rows into a mainSql table by converting them to column-keyed maps
	 * for dbutils._insertmaps.
	 */
	public static String _writehandrows(BA _ba, List _rows, String _tablename) throws Exception {
		mostCurrent._dbutils._insertmaps(_ba, mostCurrent._b4xpages._mainpage(_ba).mainSql, _tablename, _handrows_to_maps(_ba, _rows));
		return "";
	}

	/**
	 * Inserts one info record into the settingsSql table through _writeinforows.
	 */
	public static String insertInfoRow(BA _ba, datatypes._inforow _row, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		_data.Add(_row);
		_writeinforows(_ba, _data, _tablename);
		return "";
	}

	/**
	 * Sends the info records to dbutils._insertmaps on settingsSql as column-keyed maps.
	 */
	public static String _writeinforows(BA _ba, List _rows, String _tablename) throws Exception {
		mostCurrent._dbutils._insertmaps(_ba, mostCurrent._b4xpages._mainpage(_ba).settingsSql, _tablename, _inforows_to_maps(_ba, _rows));
		return "";
	}

	/**
	 * Inserts one settings record into the infoSql table through _writesettingsrows.
	 */
	public static String _insertsettingsrow(BA _ba, datatypes._settingsrow _row, String _tablename) throws Exception {
		List _data = new List();
		_data.Initialize();
		_data.Add(_row);
		_writesettingsrows(_ba, _data, _tablename);
		return "";
	}

	/**
	 * Sends the settings records to dbutils._insertmaps on infoSql as column-keyed maps.
	 */
	public static String _writesettingsrows(BA _ba, List _rows, String _tablename) throws Exception {
		mostCurrent._dbutils._insertmaps(_ba, mostCurrent._b4xpages._mainpage(_ba).infoSql, _tablename, _settingsrows_to_maps(_ba, _rows));
		return "";
	}

	/**
	 * Reads a result set into hand records in row order, so the caller's ORDER BY decides the
	 * order of the list; it returns an empty list for a null or empty result.
	 */
	public static List _readhandrows(BA _ba, SQL.ResultSetWrapper _rs) throws Exception {
		List _data = new List();
		_data.Initialize();
		if (_rs != null && _rs.getRowCount() >= 1) {
			while (_rs.NextRow()) {
				datatypes._handrow _row = new datatypes._handrow();
				_row.Initialize();
				_row.Hand = _rs.GetString("hand");
				_row.handCount = _rs.GetInt("handCount");
				// handEvent is read as an int and stored back in the record as text.
				_row.handEvent = BA.NumberToString(_rs.GetInt("handEvent"));
				_row.player = _rs.GetString("player");
				_row.playerTie = _rs.GetString("playerTie");
				_row.playerCount = _rs.GetString("playerCount");
				_row.isPlayerNatural = _rs.GetString("isPlayerNatural");
				_row.isPlayerNumericDefault = _rs.GetString("isPlayerNumericDefault");
				_row.banker = _rs.GetString("banker");
				_row.bankerTie = _rs.GetString("bankerTie");
				_row.bankerCount = _rs.GetString("bankerCount");
				_row.isBankerNatural = _rs.GetString("isBankerNatural");
				_row.isBankerNumericDefault = _rs.GetString("isBankerNumericDefault");
				_row.tieCount = _rs.GetString("tieCount");
				_row.orCount = _rs.GetString("orCount");
				_row.firstNonTieHandPlayed = _rs.GetString("firstNonTieHandPlayed");
				_row.lastNonTieHand = _rs.GetString("lastNonTieHand");
				_row.TBLNext = _rs.GetString("tblNext");
				_row.OTBLNext = _rs.GetString("otblNext");
				_row.TBLWL = _rs.GetString("tblWL");
				_row.OTBLWL = _rs.GetString("otblWL");
				_data.Add(_row);
			}
		}
		return _data;
	}

	/**
	 * Reads a result set into info records in row order, reading every column as text.
	 */
	public static List _readinforows(BA _ba, SQL.ResultSetWrapper _rs) throws Exception {
		List _data = new List();
		_data.Initialize();
		if (_rs != null && _rs.getRowCount() >= 1) {
			while (_rs.NextRow()) {
				datatypes._inforow _row = new datatypes._inforow();
				_row.Initialize();
				_row.appversion = _rs.GetString("appversion");
				_row.licensekey = _rs.GetString("licensekey");
				_row.isauthorized = _rs.GetString("isauthorized");
				_row.firstrun = _rs.GetString("firstrun");
				_row.lastrun = _rs.GetString("lastrun");
				_row.useremail = _rs.GetString("useremail");
				_row.gameemail = _rs.GetString("gameemail");
				_row.mqttsent = _rs.GetString("mqttsent");
				_data.Add(_row);
			}
		}
		return _data;
	}

	/**
	 * Reads a result set into settings records; the three flag columns pass through
	 * utility._parseboolean to become booleans again.
	 */
	public static List _readsettingsrows(BA _ba, SQL.ResultSetWrapper _rs) throws Exception {
		List _data = new List();
		_data.Initialize();
		if (_rs != null && _rs.getRowCount() >= 1) {
			while (_rs.NextRow()) {
				datatypes._settingsrow _row = new datatypes._settingsrow();
				_row.Initialize();
				_row.btcsendtoemail = _rs.GetString("btcsendtoemail");
				_row.btcnumericenable = mostCurrent._utility._parseboolean(_ba, _rs.GetString("btcnumericenable"));
				_row.btcnumericdefaultenable = mostCurrent._utility._parseboolean(_ba, _rs.GetString("btcnumericdefaultenable"));
				_row.btctiesenable = mostCurrent._utility._parseboolean(_ba, _rs.GetString("btctiesenable"));
				_data.Add(_row);
			}
		}
		return _data;
	}

	/**
	 * Fills the file and table names, then builds the two DELETE statements from them. The names
	 * must be set before those concatenations, and this method must run before any other method,
	 * because every name starts empty.
	 */
	public static String _process_globals() throws Exception {
		// file and table names are stored encoded
		dbFileName = main.decodeString(new byte[]{}, 25959);
		handsTable = main.decodeString(new byte[]{}, 948663);
		resultsTable = main.decodeString(new byte[]{}, 354373);
		settingsFileName = main.decodeString(new byte[]{}, 430147);
		infoTableName = main.decodeString(new byte[]{}, 666168);
		infoFileName = main.decodeString(new byte[]{}, 846821);
		settingsTableName = main.decodeString(new byte[]{}, 190744);
		_clearhandsquery = "DELETE FROM " + handsTable;
		_clearresultsquery = "DELETE FROM " + resultsTable;
		return "";
	}

	/** Runs one statement on the main (game) database. */
	public static String _execnonquery(BA _ba, String _query) throws Exception {
		mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecNonQuery(_query);
		return "";
	}

	/**
	 * Deletes the hands with the given number from the table; the number goes into the SQL
	 * unquoted.
	 */
	public static String deleteHand(BA _ba, String _handcount, String _tablename) throws Exception {
		mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecNonQuery("DELETE FROM " + Common.SmartStringFormatter("", _tablename) + " WHERE handCount = "
				+ Common.SmartStringFormatter("", _handcount));
		return "";
	}

	/**
	 * Rebuilds the results table as a copy of the hands table in handCount order. clearTable
	 * empties the results table first, then the copy takes every hand or only non-tie hands,
	 * depending on starter._showties. When no hands match nothing is inserted, and the results
	 * table stays empty.
	 */
	public static String updateStatistics(BA _ba) throws Exception {
		clearTable(_ba, resultsTable);
		String _query = "";
		// switchObjectToInt maps _showties true to case 0, which takes all hands, and false to
		// case 1, which excludes ties.
		switch (BA.switchObjectToInt(mostCurrent._starter._showties, true, false)) {
			case 0: {
				_query = "SELECT * FROM " + handsTable + " ORDER BY handCount ASC";
				break;
			}
			case 1: {
				_query = "SELECT * FROM " + handsTable + " WHERE hand <> 'T' ORDER BY handCount ASC";
				break;
			}
		}
		List _data = new List();
		_data.Initialize();
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(_rs, mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecQuery(_query));
		if (_rs != null && _rs.getRowCount() > 0) {
			_data = _readhandrows(_ba, _rs);
		}
		if (_data.getSize() > 0) {
			_writehandrows(_ba, _data, resultsTable);
		}
		return "";
	}

	/**
	 * Updates the stored hand that matches _row.handCount inside a transaction.
	 * TransactionSuccessful is reached only if the update does not throw. EndTransaction in
	 * finally then commits, or rolls back after a failure, which is recorded and rethrown.
	 */
	public static String saveRow(BA _ba, datatypes._handrow _row, String _tablename) throws Exception {
		String _query = _gethandrowupdatesql(_ba, _tablename);
		String[] _params = _handrow_to_updateparams(_ba, _row);
		mostCurrent._b4xpages._mainpage(_ba).mainSql.BeginTransaction();
		try {
			mostCurrent._b4xpages._mainpage(_ba).mainSql.ExecNonQuery2(_query, Common.ArrayToList(_params));
			mostCurrent._b4xpages._mainpage(_ba).mainSql.TransactionSuccessful();
		} catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			throw e;
		} finally {
			mostCurrent._b4xpages._mainpage(_ba).mainSql.EndTransaction();
		}
		return "";
	}

	/**
	 * Uses the same transaction pattern as saveRow on settingsSql, rewriting every info row
	 * because the UPDATE has no WHERE clause.
	 */
	public static String updateInfoRow(BA _ba, datatypes._inforow _row, String _tablename) throws Exception {
		String _query = _getinforowupdatesql(_ba, _tablename);
		String[] _params = _inforow_to_updateparams(_ba, _row);
		mostCurrent._b4xpages._mainpage(_ba).settingsSql.BeginTransaction();
		try {
			mostCurrent._b4xpages._mainpage(_ba).settingsSql.ExecNonQuery2(_query, Common.ArrayToList(_params));
			mostCurrent._b4xpages._mainpage(_ba).settingsSql.TransactionSuccessful();
		} catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			throw e;
		} finally {
			mostCurrent._b4xpages._mainpage(_ba).settingsSql.EndTransaction();
		}
		return "";
	}

	/**
	 * Uses the same transaction pattern on infoSql, rewriting every settings row because the
	 * UPDATE has no WHERE clause.
	 */
	public static String _dbupdate_settings(BA _ba, datatypes._settingsrow _row, String _tablename) throws Exception {
		String _query = _getsettingsrowupdatesql(_ba, _tablename);
		String[] _params = _settingsrow_to_updateparams(_ba, _row);
		mostCurrent._b4xpages._mainpage(_ba).infoSql.BeginTransaction();
		try {
			mostCurrent._b4xpages._mainpage(_ba).infoSql.ExecNonQuery2(_query, Common.ArrayToList(_params));
			mostCurrent._b4xpages._mainpage(_ba).infoSql.TransactionSuccessful();
		} catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			throw e;
		} finally {
			mostCurrent._b4xpages._mainpage(_ba).infoSql.EndTransaction();
		}
		return "";
	}

	/**
	 * Returns a fixed label string and touches no database.
	 */
	public static String _getapplabel(BA _ba) throws Exception {
		return "Voicing\u0e15Ma";
	}
}

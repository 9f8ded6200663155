package btc.btcclassic;

import anywheresoftware.b4a.BA;

/**
 * The Starter service module: process globals only (static, as B4A generates service globals). main runs
 * _process_globals() first of all modules, after BA.applicationContext is set.
 */
public class starter {
	/** The pending hand (page name) handed to the main page, and its long-press (recreate) flag. */
	public static String pendingHand = "";
	public static boolean isCreated = false;
	/** Ties shown; when false, the tie button is hidden and tie hands are left out when the hands are reloaded. */
	public static boolean _showties = false;
	/** Banner prefix (also the banner's first text) and the title of the progress dialog. */
	public static String bannerText = "";
	public static String _progresstitle = "";
	/** The app version, read from the installed package. */
	public static String _datakey5 = "";
	/** Default user e-mail, used when the e-mail dialog gives no usable address. */
	public static String userEmail = "";
	/**
	 * Names for the key check in emailprocessing._checkkeyandgetvalue. The key is not part of the sources:
	 * _keyvalue is null, so no value read through _keyclass/_keyfield passes the check.
	 */
	public static String _keyclass = "";
	public static String _keyfield = "";
	public static String _keyvalue = null;
	/** The MQTT broker address: a setting pointing at this machine (system property btc.mqtt.broker). */
	public static String _mqttbroker = "";

	public static String _process_globals() throws Exception {
		pendingHand = "";
		isCreated = false;
		_showties = false;
		bannerText = "BTC Classic";
		_progresstitle = "Please wait...";
		_datakey5 = "";
		if (BA.applicationContext != null) {
			try {
				String v = BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0).versionName;
				_datakey5 = v == null ? "" : v;
			} catch (Exception e) {
				_datakey5 = "";
			}
		}
		userEmail = "";
		_keyclass = "btc.btcclassic.starter";
		_keyfield = "_keyfield";
		_keyvalue = null;
		_mqttbroker = System.getProperty("btc.mqtt.broker", "tcp://127.0.0.1:1883");
		return "";
	}
}

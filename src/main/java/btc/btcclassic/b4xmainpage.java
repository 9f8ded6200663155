package btc.btcclassic;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.objects.MqttAsyncClientWrapper;
import b4a.example3.customlistview;

/**
 * Main page of the app: builds the table, dialogs, drawer and databases, and handles the game
 * buttons.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * This object will hold the reference of the activity.
	 */
	public ActivityWrapper activity = null;
	public preferenceactivity.PreferenceManager preferenceManager = null;
	public context appContext = null;
	public MqttAsyncClientWrapper mqttClient = null;
	public mqtt mqttClient2 = null;
	public bctoast toast = null;
	public int startIndex = 0;
	public Accessibility.Accessibility2 accessibility = null;
	public TabStripViewPager _tsmain = null;
	public b4xdialog dialog = null;
	public B4XViewWrapper _lblemailcollecttitle = null;
	public B4XViewWrapper _textemailcollect = null;
	public int borderColor = 0;
	public int colorNeutral = 0;
	public int bankerScore = 0;
	public int altFillColor = 0;
	public int colorWin = 0;
	public int accentColor = 0;
	public int panelColor = 0;
	public int textColor = 0;
	public int buttonColor = 0;
	public StateListDrawable buttonStateDrawable = null;
	public StateListDrawable altButtonStateDrawable = null;
	public int panelHeight = 0;
	public int rowHeight = 0;
	public float screenDiagonal = 0.0F;
	public B4XViewWrapper root = null;
	public B4XViewWrapper.XUI xui = null;
	public SQL mainDb = null;
	public SQL historyDb = null;
	public SQL settingsDb = null;
	public adaptertbl tableAdapter = null;
	public numericprocessing numericProcessor = null;
	public emailprocessing emailProcessor = null;
	public B4XViewWrapper _pnltabstrip = null;
	public b4xdrawer drawer = null;
	public ColorDrawable colorDrawableA = null;
	public ColorDrawable altFillDrawable = null;
	public LabelWrapper _lblbanner = null;
	public b4xdialog confirmDialog = null;
	public B4XViewWrapper _btnbanker = null;
	public B4XViewWrapper _btnplayer = null;
	public B4XViewWrapper _btnundolast = null;
	public B4XViewWrapper _btntie = null;
	public Map pageNames = null;
	public B4XViewWrapper _pnltbl = null;
	public customlistview _tblclv = null;
	public customlistview _tblheaderclv = null;
	public boolean adsEnabled = false;

	public String _btnundolast_click() throws Exception {
		// Every button handler does nothing while adsEnabled is false.
		if (adsEnabled) {
			// The left drawer is closed first so it does not stay over the table after the action.
			if (drawer._getleftopen()) {
				drawer
						._setleftopen(false);
			}
			utility.performHaptic(ba, root.getObject());
			setAllowNextHand(false);
			refreshHands();
		}
		return "";
	}

	public String _btntie_click() throws Exception {
		if (adsEnabled) {
			navigateTo("T", false);
			setAllowNextHand(false);
		}

		return "";
	}

	public String _btntie_longclick() throws Exception {
		if (adsEnabled) {
			// Same as a plain tap except for the second argument to navigateTo.
			navigateTo("T", true);
			setAllowNextHand(false);
		}
		return "";
	}

	public String _btnundolast_longclick() throws Exception {
		if (adsEnabled) {
			if (drawer._getleftopen()) {
				drawer
						._setleftopen(false);
			}
			utility.performHaptic(ba, root.getObject());
			// A long press resets the game, while a plain tap only refreshes the hands.
			resetGame(false, "");
			setAllowNextHand(false);
		}

		return "";
	}

	// Defines global variables
	public String _class_globals() throws Exception {
		this.activity = new ActivityWrapper();
		this.preferenceManager = new preferenceactivity.PreferenceManager();
		this.appContext = new context();
		this.mqttClient = new MqttAsyncClientWrapper();
		this.mqttClient2 = new mqtt();
		this.toast = new bctoast();
		this.startIndex = 2000;
		this.accessibility = new Accessibility.Accessibility2();
		this._tsmain = new TabStripViewPager();
		this.dialog = new b4xdialog();
		this._lblemailcollecttitle = new B4XViewWrapper();
		this._textemailcollect = new B4XViewWrapper();
		this.borderColor = 0;
		this.colorNeutral = 0;
		this.bankerScore = 0;
		this.altFillColor = 0;
		this.colorWin = 0;
		this.accentColor = 0;
		this.panelColor = 0;
		this.textColor = 0;
		this.buttonColor = 0;
		this.buttonStateDrawable = new StateListDrawable();
		this.altButtonStateDrawable = new StateListDrawable();
		this.panelHeight = 0;
		// 34 dip converted to pixels for the current screen density.
		this.rowHeight = Common.DipToCurrent(34);
		this.screenDiagonal = 0;
		this.root = new B4XViewWrapper();
		this.xui = new B4XViewWrapper.XUI();
		this.mainDb = new SQL();
		this.historyDb = new SQL();
		this.settingsDb = new SQL();
		this.tableAdapter = new adaptertbl();
		this.numericProcessor = new numericprocessing();
		this.emailProcessor = new emailprocessing();
		this._pnltabstrip = new B4XViewWrapper();
		this.drawer = new b4xdrawer();
		this.colorDrawableA = new ColorDrawable();
		this.altFillDrawable = new ColorDrawable();
		this._lblbanner = new LabelWrapper();
		this.confirmDialog = new b4xdialog();
		this._btnbanker = new B4XViewWrapper();
		this._btnplayer = new B4XViewWrapper();
		this._btnundolast = new B4XViewWrapper();
		this._btntie = new B4XViewWrapper();
		this.pageNames = new Map();
		this._pnltbl = new B4XViewWrapper();
		this._tblclv = new customlistview();
		this._tblheaderclv = new customlistview();
		this._lbltblhandcount = new B4XViewWrapper();
		this._lbltblplayer = new B4XViewWrapper();
		this._lbltblbanker = new B4XViewWrapper();
		this._lbltblnext = new B4XViewWrapper();
		this._lblotblnext = new B4XViewWrapper();
		this._lbltbltext = new B4XViewWrapper();
		this._lblotbltext = new B4XViewWrapper();
		this._lblotblwl = new B4XViewWrapper();
		this._lbltblwl = new B4XViewWrapper();
		this.startedOnce = false;
		this._btnstartnewgame = new B4XViewWrapper();
		this._pnlbtcsplash = new B4XViewWrapper();
		this._btnsendfeedback = new B4XViewWrapper();
		this.allowNextHand = false;
		this.dateHelper = "true";
		this.falseText = "false";
		this.adsEnabled = false;
		this.counterL = 0;
		this.listEndIndex = 500;
		this.handList = new List();
		this._btnstop = new B4XViewWrapper();
		this.mqttConnected = false;
		this.mediaManager = new simplemediamanager();
		this._panelads = new B4XViewWrapper();
		return "";
	}

	// Hides the splash panel, shows the table labels and handles the pending hand from the starter service
	public String showGameScreen() throws Exception {

		try {

			utility.performHaptic(ba, root.getObject());
			_pnlbtcsplash.setVisible(false);

			_lbltblnext.setVisible(true);
			_lbltbltext.setVisible(true);
			_lbltblwl.setVisible(true);
			_lblotblnext.setVisible(true);
			_lblotbltext.setVisible(true);
			_lblotblwl.setVisible(true);
			_panelads.setVisible(true);

			// Only the first pending hand after the starter service is created is saved, and only
			// when numeric processing is enabled. Later calls, and the non-numeric case, only
			// display it.
			if (starter.isCreated && !startedOnce) {
				if (appContext.numericEnable == true) {

					startedOnce = true;
					saveHand(starter.dataKeyA);
				} else {
					addHandToDisplay(starter.dataKeyA);
				}
			} else {
				addHandToDisplay(starter.dataKeyA);
			}
		} catch (Exception ex) {
			// Errors are recorded on ba instead of thrown, so the cleanup below still runs.
			ba.setLastException(ex);
		}

		// These reset run after the try block even when it fails, so a pending hand from the
		// starter service is handled at most once per call.
		starter.dataKeyA = "";
		starter.isCreated = false;
		return "";
	}

	public void downloadFile(String url, String fileName) throws Exception {
		// The resumable sub runs only until its first wait, so this returns before the download
		// has finished.
		new ResumableSub_DownloadAndSaveFile(this, url, fileName).resume(ba, null);
	}

	public String setTieEnabled(boolean flag) throws Exception {

		_btntie.setEnabled(flag);
		_btntie.setVisible(flag);

		// Showing the tie button and starter.isPaused always take the same flag.
		starter.isPaused = flag;

		return "";
	}

	// Screen diagonal in inches, from the device layout values
	public float getScreenDiagonal() throws Exception {

		LayoutValues lvDisplayMetrics;
		lvDisplayMetrics = new LayoutValues();
		lvDisplayMetrics = Common.GetDeviceLayoutValues(ba);
		double _hPI = 0;
		double _wPI = 0;
		double _diagonalPI = 0;
		// Height / Scale / 160 turns pixels into dips and then into inches. Example: 1920x1080 at
		// Scale 3 gives 4 in and 2.25 in, so 16 + 5.0625 = 21.0625 and the diagonal is about 4.59
		// in.
		_hPI = Common.Power((double) lvDisplayMetrics.Height / lvDisplayMetrics.Scale / 160.0, 2.0);
		_wPI = Common.Power((double) lvDisplayMetrics.Width / lvDisplayMetrics.Scale / 160.0, 2.0);
		_diagonalPI = _hPI + _wPI;

		return (float) Common.Sqrt(_diagonalPI);

	}
}

/*
 * Runs the main page of a hand tracker: the P, B and T buttons become hand rows with running
 * counts, which are saved through sqlbase and shown in a TBL list, a banner, and next-hand and
 * win/loss labels. A tap goes through navigateTo, which passes the letter to showGameScreen in
 * starter.pendingHand and starter.isCreated. buildHandRow derives the row from the last stored
 * one, and _processhand saves it before ResumableSub_ProcessAddHandsStep4 reads it back to display
 * it. Longer steps are ResumableSub state machines that run until a Sleep or WaitFor and resume
 * later on the same BA. setAllowNextHand switches the buttons and adsEnabled together to gate
 * input.
 */
package btc.btcclassic;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.objects.MqttAsyncClientWrapper;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Maps each sub name to its Method. It is static, so it is shared by every instance of the
	 * page. The first innerInitialize that finds it null fills it, and later instances hand the
	 * ready map to their own BA.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * This object will hold the reference of the activity.
	 */
	public ActivityWrapper activity = null;
	public preferenceactivity.PreferenceManager preferenceManager = null;
	/**
	 * App-wide settings object. Its selectedIndex decides whether the TBL list is in use, and it
	 * also holds numericEnable, tiesEnable, the email state, the ad URL and image lists, and the
	 * subscription address opened by the ad handlers.
	 */
	public context appContext = null;
	public MqttAsyncClientWrapper mqttClient = null;
	/**
	 * Initialized by initializeIfNeeded and connected once during page setup, where a failed
	 * connect is caught and dropped.
	 */
	public mqtt mqttClient2 = null;
	public bctoast _bctoast1 = null;
	/**
	 * Toast duration in milliseconds. _class_globals sets 2000, and page setup copies the value
	 * into _bctoast1 a single time.
	 */
	public int _toastvalue = 0;
	public Accessibility.Accessibility2 accessibility = null;
	public TabStripViewPager _tsmain = null;
	public b4xdialog _dialog = null;
	public B4XViewWrapper _lblemailcollecttitle = null;
	public B4XViewWrapper _textemailcollect = null;
	/**
	 * These colour fields hold ARGB ints and stay 0, which is fully transparent, until
	 * ResumableSub_AfterPageCreated assigns real values.
	 */
	public int borderColor = 0;
	public int colorNeutral = 0;
	public int playerColor = 0;
	public int bankerColor = 0;
	public int colorWin = 0;
	public int accentColor = 0;
	public int _panelcolor = 0;
	public int textColor = 0;
	public int buttonColor = 0;
	public StateListDrawable _playerbuttonbackground = null;
	public StateListDrawable _bankerbuttonbackground = null;
	public int panelHeight = 0;
	/**
	 * Height in pixels of one TBL row. Every row panel and the header panel are laid out with it.
	 */
	public int rowHeight = 0;
	/**
	 * Screen diagonal in inches, from getScreenDiagonal. A value above 7 selects the large font
	 * sizes and the larger dialog sizes.
	 */
	public float _screensize = 0.0F;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI xui = null;
	public SQL mainSql = null;
	public SQL infoSql = null;
	public SQL settingsSql = null;
	public adaptertbl tableAdapter = null;
	public numericprocessing numericProcessor = null;
	public emailprocessing emailProcessor = null;
	public B4XViewWrapper _pnltabstrip = null;
	public b4xdrawer drawer = null;
	public ColorDrawable playerDrawable = null;
	public ColorDrawable bankerDrawable = null;
	public LabelWrapper _lblbanner = null;
	public b4xdialog confirmDialog = null;
	public B4XViewWrapper _btnbanker = null;
	public B4XViewWrapper _btnplayer = null;
	public B4XViewWrapper _btnundolast = null;
	public B4XViewWrapper _btntie = null;
	/**
	 * Maps a tab index to the title of the layout loaded into that tab. _loadadapterlayout fills
	 * it and ResumableSub_SetAppBanner reads it to build the banner.
	 */
	public Map _loadedlayouts = null;
	public B4XViewWrapper _pnltbl = null;
	/**
	 * Scrolling list of hand rows. Each item carries a _tblitemvalue that keeps references to that
	 * row's labels.
	 */
	public customlistview _tblclv = null;
	public customlistview _tblheaderclv = null;
	/**
	 * Mirrors the enabled state of the input buttons, because ResumableSub_SetAllowNextHand writes
	 * both together. The hand button handlers and the ad loop check it before they act.
	 */
	public boolean adsEnabled = false;
	/**
	 * Milliseconds used for row layout animations and for the sleeps between steps. It is 0 until
	 * page setup sets it to 100.
	 */
	public int animationDuration = 0;
	public B4XViewWrapper _lbltblhandcount = null;
	public B4XViewWrapper _lbltblplayer = null;
	public B4XViewWrapper _lbltblbanker = null;
	public B4XViewWrapper _lbltblnext = null;
	public B4XViewWrapper _lblotblnext = null;
	public B4XViewWrapper _lbltbltext = null;
	public B4XViewWrapper _lblotbltext = null;
	public B4XViewWrapper _lblotblwl = null;
	public B4XViewWrapper _lbltblwl = null;
	public Common __c = null;
	public int highlightColor = 0;
	/**
	 * Read by ResumableSub_AddSingleHandRowToDisplay, which scrolls the list only when it is
	 * false. ResumableSub_RedrawAfterChanges toggles it while it replays hands.
	 */
	public boolean allowNextHand = false;
	public enumadapters enumAdapters = null;
	public int yellowColor = 0;
	public int darkPurpleColor = 0;
	public int darkGreenColor = 0;
	public B4XViewWrapper _pnlbtcsplash = null;
	public String dateHelper = "";
	/**
	 * Holds the text "false", which ResumableSub_RunEmailAuthorization writes as isauthorized into
	 * a newly created info row.
	 */
	public String defaultFlag = "";
	public B4XViewWrapper _btnstop = null;
	public B4XViewWrapper _panelads = null;
	public starter starterModule = null;
	public enumevents enumEvents = null;
	public sqlbase database = null;
	public utility utilityModule = null;
	public btc.btcclassic.simplemediamanager _mediamanager = null;
	/**
	 * Index of the entry that ResumableSub_RunAutoMode is currently processing.
	 */
	public int _counterl = 0;
	/**
	 * While true, ResumableSub_RunAutoMode stops at its next entry without saving it.
	 */
	public boolean _mqttconnected = false;
	public b4xpages _b4xpages = null;
	public B4XViewWrapper _btnstartnewgame = null;
	public B4XViewWrapper _btnsendfeedback = null;
	/**
	 * Set when showGameScreen records a long-pressed hand directly, and cleared by
	 * saveHandRowAndClearFlag. While it is set, a long press takes the normal addHandToDisplay
	 * path.
	 */
	public boolean startedOnce = false;
	public int listEndIndex = 0;
	public List handList = null;

	/**
	 * Creates the BA only when ba is still null, so a second call keeps the existing one. The sub
	 * map is loaded from this class once and kept in the static htSubs. Class globals are then
	 * set, by reflection when BA.isShellModeRuntimeCheck says so and otherwise by raising
	 * class_globals.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "btc.btcclassic.b4xmainpage");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals").invoke(this);
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Plain tap on Undo. setAllowNextHand(false) disables the buttons before its first Sleep, so
	 * input is already off when undoLastHand runs. undoLastHand, or the reset it falls back to,
	 * turns input back on.
	 */
	public String _btnundolast_click() throws Exception {
		if (adsEnabled) {
			if (drawer._getleftopen()) {
				drawer
						._setleftopen(false);
			}
			utility._performhaptic(ba, _root.getObject());
			setAllowNextHand(false);
			undoLastHand();
		}
		return "";
	}

	/**
	 * A tap passes false as _recreate. With Numeric on, showGameScreen therefore opens the keypad
	 * page for the points; with Numeric off the hand is recorded at once. The tap is ignored while
	 * adsEnabled is false.
	 */
	public String _btnplayer_click() throws Exception {
		if (adsEnabled) {
			navigateTo("P", false);
			setAllowNextHand(false);
		}
		return "";
	}

	/**
	 * A long press passes true as _recreate. Example: with Numeric on and startedOnce false,
	 * showGameScreen calls saveHand("P") without the keypad and sets startedOnce, so the next long
	 * press opens the keypad.
	 */
	public String _btnplayer_longclick() throws Exception {
		if (adsEnabled) {
			navigateTo("P", true);
			setAllowNextHand(false);
		}
		return "";
	}

	/**
	 * Banker counterpart of the Player tap, using the letter "B".
	 */
	public String _btnbanker_click() throws Exception {
		if (adsEnabled) {
			navigateTo("B", false);
			setAllowNextHand(false);
		}
		return "";
	}

	public String _btnbanker_longclick() throws Exception {
		if (adsEnabled) {
			navigateTo("B", true);
			setAllowNextHand(false);
		}
		return "";
	}

	/**
	 * Opens the settings dialog of appContext. It is ignored while input is disabled.
	 */
	public String _btnsettings_click() throws Exception {
		if (adsEnabled) {
			appContext._showsettingsdialog();
		}
		return "";
	}

	/**
	 * Closes the drawer, then resetGame(false, "") shows the Yes/No dialog. Only a Yes answer
	 * clears the hands; either way the dialog's final state re-enables input.
	 */
	public String _btnstartnewgame_click() throws Exception {
		if (adsEnabled) {
			if (drawer._getleftopen()) {
				drawer._setleftopen(false);
			}
			resetGame(false, "");
			setAllowNextHand(false);
		}
		return "";
	}

	/**
	 * Unlike the hand buttons, this handler has no adsEnabled check, so it also runs while input
	 * is disabled.
	 */
	public String _btnemailgame_click() throws Exception {
		if (drawer._getleftopen()) {
			drawer._setleftopen(false);
		}
		emailProcessor._sendgameemail();
		return "";
	}

	/**
	 * Works like the game email handler but sends the feedback email instead. It likewise runs
	 * while input is disabled.
	 */
	public String _btnsendfeedback_click() throws Exception {
		if (drawer._getleftopen()) {
			drawer._setleftopen(false);
		}
		emailProcessor._sendfeedbackemail();
		return "";
	}

	/**
	 * _settiesenable(false) hides and disables this button, so taps arrive only while Ties is on.
	 */
	public String _btntie_click() throws Exception {
		if (adsEnabled) {
			navigateTo("T", false);
			setAllowNextHand(false);
		}

		return "";
	}

	public String _btntie_longclick() throws Exception {
		if (adsEnabled) {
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
			utility._performhaptic(ba, _root.getObject());
			// A long press resets the game, while a plain tap undoes the last hand.
			resetGame(false, "");
			setAllowNextHand(false);
		}

		return "";
	}

	// Defines global variables
	public String _class_globals() throws Exception {
		// Called from innerInitialize. It only creates empty wrappers and default values; views,
		// colours, dialogs and the database are set up later by ResumableSub_AfterPageCreated.
		this.activity = new ActivityWrapper();
		this.preferenceManager = new preferenceactivity.PreferenceManager();
		this.appContext = new context();
		this.mqttClient = new MqttAsyncClientWrapper();
		this.mqttClient2 = new mqtt();
		this._bctoast1 = new bctoast();
		this._toastvalue = 2000;
		this.accessibility = new Accessibility.Accessibility2();
		this._tsmain = new TabStripViewPager();
		this._dialog = new b4xdialog();
		this._lblemailcollecttitle = new B4XViewWrapper();
		this._textemailcollect = new B4XViewWrapper();
		this.borderColor = 0;
		this.colorNeutral = 0;
		this.playerColor = 0;
		this.bankerColor = 0;
		this.colorWin = 0;
		this.accentColor = 0;
		this._panelcolor = 0;
		this.textColor = 0;
		this.buttonColor = 0;
		this._playerbuttonbackground = new StateListDrawable();
		this._bankerbuttonbackground = new StateListDrawable();
		this.panelHeight = 0;
		// 34 dip converted to pixels for the device, e.g. 68 px at a density scale of 2.
		this.rowHeight = Common.DipToCurrent(34);
		this._screensize = 0;
		this._root = new B4XViewWrapper();
		this.xui = new B4XViewWrapper.XUI();
		this.mainSql = new SQL();
		this.infoSql = new SQL();
		this.settingsSql = new SQL();
		this.tableAdapter = new adaptertbl();
		this.numericProcessor = new numericprocessing();
		this.emailProcessor = new emailprocessing();
		this._pnltabstrip = new B4XViewWrapper();
		this.drawer = new b4xdrawer();
		this.playerDrawable = new ColorDrawable();
		this.bankerDrawable = new ColorDrawable();
		this._lblbanner = new LabelWrapper();
		this.confirmDialog = new b4xdialog();
		this._btnbanker = new B4XViewWrapper();
		this._btnplayer = new B4XViewWrapper();
		this._btnundolast = new B4XViewWrapper();
		this._btntie = new B4XViewWrapper();
		this._loadedlayouts = new Map();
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
		this.defaultFlag = "false";
		this.adsEnabled = false;
		this._counterl = 0;
		this.listEndIndex = 500;
		this.handList = new List();
		this._btnstop = new B4XViewWrapper();
		this._mqttconnected = false;
		this._mediamanager = new simplemediamanager();
		this._panelads = new B4XViewWrapper();
		this.animationDuration = 0;
		return "";
	}

	// Hides the splash panel, shows the table labels and handles the pending hand from the starter service
	public String showGameScreen() throws Exception {

		try {

			// Leaves the splash and shows the prediction labels, the win/loss labels and the ad
			// panel. Page setup and a prompted reset hide these.
			utility._performhaptic(ba, _root.getObject());
			_pnlbtcsplash.setVisible(false);

			_lbltblnext.setVisible(true);
			_lbltbltext.setVisible(true);
			_lbltblwl.setVisible(true);
			_lblotblnext.setVisible(true);
			_lblotbltext.setVisible(true);
			_lblotblwl.setVisible(true);
			_panelads.setVisible(true);

			// starter.isCreated is true for a long press. With Numeric on, a long press while
			// startedOnce is false records the bare letter and skips the keypad. Every other case
			// goes through addHandToDisplay, which opens the keypad only when Numeric is on.
			// Example: Numeric on, startedOnce already true, long press on B leads to the keypad.
			if (starter.isCreated && !startedOnce) {
				if (appContext.numericEnable == true) {

					startedOnce = true;
					saveHand(starter.pendingHand);
				} else {
					addHandToDisplay(starter.pendingHand);
				}
			} else {
				addHandToDisplay(starter.pendingHand);
			}
		} catch (Exception ex) {
			// The exception is stored on ba and not rethrown, so the handoff fields below are
			// still cleared after a failure.
			ba.setLastException(ex);
		}

		// Clearing the handoff fields means a later call cannot record the same pending hand a
		// second time.
		starter.pendingHand = "";
		starter.isCreated = false;
		return "";
	}

	// Records a hand given by its letter at once.
	public void saveHand(String hand) throws Exception {
		saveHandRow(buildHandRow(hand));
	}

	// With Numeric on the keypad page takes the points of the hand; otherwise it is recorded at once.
	public void addHandToDisplay(String hand) throws Exception {
		if (appContext.numericEnable) {
			numericProcessor._showhand(buildHandRow(hand));
		} else {
			saveHand(hand);
		}
	}

	/**
	 * Single entry point for saving a finished row. It goes to _onhandrow and from there to
	 * _processhand, which stores and displays the row.
	 */
	public void saveHandRow(datatypes._handrow hr) throws Exception {
		_onhandrow(hr);
	}

	// A hand finished on the keypad (or replayed with points) is recorded, and the next pending hand is handled again.
	public void saveHandRowAndClearFlag(datatypes._handrow hr) throws Exception {
		// Clearing startedOnce after the save lets the next long press with Numeric on skip the
		// keypad again.
		saveHandRow(hr);
		startedOnce = false;
	}

	// The keypad page was left without recording its hand: nothing was stored, so input is allowed again.
	public void removeHand(datatypes._handrow hr) throws Exception {
		// The row itself is ignored; only input is turned back on.
		setAllowNextHand(true);
	}

	// The header row ("#", "P", "B") of the table list.
	public void addTableHeaderRow() throws Exception {
		// The header is built from the same item layout as the hand rows, but it goes into its own
		// list, _tblheaderclv, and not into _tblclv.
		datatypes._tblitemvalue item = new datatypes._tblitemvalue();
		item.Initialize();
		_tblheaderclv._add(buildTblHeaderView(item), item);
	}

	// Keeps the page root, loads the main layout, then runs the start-up sub (which loads the TBL tab once the settings are read).
	public String _b4xpage_created(B4XViewWrapper root) throws Exception {
		_root = root;
		_root.LoadLayout("BTCSuite", ba);
		// The setup sub runs synchronously up to its first Sleep or WaitFor and then returns here.
		// The rest of the setup continues later, after this method has returned.
		new ResumableSub_AfterPageCreated(this).resume(ba, null);
		return "";
	}

	/**
	 * Starts the download and returns at once. The file is written and listed later, when the job
	 * completes.
	 */
	public void downloadFile(String url, String fileName) throws Exception {
		new ResumableSub_DownloadAndSaveFile(this, url, fileName).resume(ba, null);
	}

	public String _settiesenable(boolean flag) throws Exception {

		// The button is hidden and disabled together, so a hidden tie button cannot be tapped.
		_btntie.setEnabled(flag);
		_btntie.setVisible(flag);

		// Showing the tie button and starter._showties always take the same flag.
		starter._showties = flag;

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
		// Pixels divided by the density scale give dp, and 160 dp make one inch. Example: 2160 by
		// 1080 px at scale 3 gives 4.5 and 2.25 inches. Their squares are 20.25 and 5.0625, and
		// the square root of their sum, 25.3125, is about 5.03.
		_hPI = Common.Power((double) lvDisplayMetrics.Height / lvDisplayMetrics.Scale / 160.0, 2.0);
		_wPI = Common.Power((double) lvDisplayMetrics.Width / lvDisplayMetrics.Scale / 160.0, 2.0);
		_diagonalPI = _hPI + _wPI;

		return (float) Common.Sqrt(_diagonalPI);

	}


    // ------------------------------------------------------------------
    // Parses a single hand string ("P", "B", or "T") and builds a
    // _handrow struct populated with cumulative win-counts derived
    // from the previous hand stored in the database.
    // ------------------------------------------------------------------
    public datatypes._handrow buildHandRow(String handString) throws Exception {
        datatypes._handrow currentRow = new datatypes._handrow();
        currentRow.Initialize();
        currentRow.Hand = handString;
        // Every row starts with the enumZero event. Only a tie replaces it with enumThree, which
        // ResumableSub_ProcessAddHandsStep4 checks when ties are hidden.
        currentRow.handEvent = BA.NumberToString(enumevents.enumZero);

        // Whether this is the first hand is decided by the row count of the hands table, not by
        // whether a last row can be read.
        boolean isFirstHand = (sqlbase._getcountfromdb(ba, sqlbase.handsTable) == 0);

        if (isFirstHand == false) {
            datatypes._handrow priorRow = sqlbase.getLastHandRow(ba, sqlbase.handsTable);
            // Hand numbers continue from the last stored row, e.g. a prior handCount of 7 gives 8.
            currentRow.handCount = priorRow == null ? 1 : priorRow.handCount + 1;

            // switchObjectToInt gives 0, 1 or 2 for "P", "B" or "T" and -1 for anything else. Any
            // other string matches no case, so its counts and side fields stay as Initialize left
            // them.
            switch (BA.switchObjectToInt(currentRow.Hand, "P", "B", "T")) {

                case 0: { // Player wins
                    currentRow.player = handString;
                    // Counts are kept as strings: the prior value is parsed, increased by one and
                    // written back, e.g. a prior playerCount of "4" becomes 5. The other two
                    // counts are copied unchanged.
                    double playerWins = Double.parseDouble(priorRow.playerCount);
                    currentRow.playerCount = BA.NumberToString(playerWins + 1);
                    currentRow.banker = "";
                    currentRow.bankerCount = priorRow.bankerCount;
                    currentRow.tieCount = priorRow.tieCount;
                    currentRow.orCount = computeOrCount(currentRow, priorRow);
                    // firstNonTieHandPlayed goes up by one for every P or B and is copied on a
                    // tie, so it tracks the number of non-tie hands. Example: hands P, T, B give
                    // 1, 1, 2.
                    int tally = (int)Double.parseDouble(priorRow.firstNonTieHandPlayed);
                    currentRow.firstNonTieHandPlayed = BA.NumberToString(tally + 1);
                    // lastNonTieHand is the value computeOrCount compares against when it builds
                    // the row that follows a tie.
                    currentRow.lastNonTieHand = "P";
                    break;
                }

                case 1: { // Banker wins
                    currentRow.banker = handString;
                    double bankerWins = Double.parseDouble(priorRow.bankerCount);
                    currentRow.bankerCount = BA.NumberToString(bankerWins + 1);
                    currentRow.player = "";
                    currentRow.playerCount = priorRow.playerCount;
                    currentRow.tieCount = priorRow.tieCount;
                    currentRow.orCount = computeOrCount(currentRow, priorRow);
                    int tally = (int)Double.parseDouble(priorRow.firstNonTieHandPlayed);
                    currentRow.firstNonTieHandPlayed = BA.NumberToString(tally + 1);
                    currentRow.lastNonTieHand = "B";
                    break;
                }

                case 2: { // Tie
                    // A tie puts "T" in both columns, which the table rows show twice in the
                    // accent colour.
                    currentRow.player = handString;
                    currentRow.banker = handString;
                    currentRow.playerCount = priorRow.playerCount;
                    currentRow.bankerCount = priorRow.bankerCount;
                    currentRow.firstNonTieHandPlayed = priorRow.firstNonTieHandPlayed;
                    currentRow.lastNonTieHand = priorRow.lastNonTieHand;
                    // A tie leaves the O/R count unchanged; only tieCount and the event change.
                    currentRow.orCount = priorRow.orCount;
                    currentRow.tieCount = BA.NumberToString(Double.parseDouble(priorRow.tieCount) + 1);
                    currentRow.handEvent = BA.NumberToString(enumevents.enumThree);
                    break;
                }
            }
        }
        else {
            // First hand recorded — initialize all counters
            int tallyBase = 0;
            // Counters start at 0, except 1 for the side that won. A first tie leaves
            // lastNonTieHand empty and firstNonTieHandPlayed at "0". computeOrCount then keeps the
            // O/R count unchanged for as long as only ties have been played.
            currentRow.handCount = 1;

            switch (BA.switchObjectToInt(currentRow.Hand, "P", "B", "T")) {

                case 0: {
                    currentRow.player = handString;
                    currentRow.playerCount = BA.NumberToString(1);
                    currentRow.banker = "";
                    currentRow.bankerCount = BA.NumberToString(tallyBase);
                    currentRow.tieCount = BA.NumberToString(tallyBase);
                    currentRow.orCount = BA.NumberToString(tallyBase);
                    currentRow.firstNonTieHandPlayed = BA.NumberToString(currentRow.handCount);
                    currentRow.lastNonTieHand = "P";
                    break;
                }
                case 1: {
                    currentRow.banker = handString;
                    currentRow.bankerCount = BA.NumberToString(1);
                    currentRow.player = "";
                    currentRow.playerCount = BA.NumberToString(tallyBase);
                    currentRow.tieCount = BA.NumberToString(tallyBase);
                    currentRow.orCount = BA.NumberToString(tallyBase);
                    currentRow.firstNonTieHandPlayed = BA.NumberToString(currentRow.handCount);
                    currentRow.lastNonTieHand = "B";
                    break;
                }
                case 2: {
                    currentRow.player = "T";
                    currentRow.banker = "T";
                    currentRow.playerCount = BA.NumberToString(tallyBase);
                    currentRow.bankerCount = BA.NumberToString(tallyBase);
                    currentRow.tieCount = BA.NumberToString(1);
                    currentRow.orCount = BA.NumberToString(tallyBase);
                    currentRow.firstNonTieHandPlayed = "0";
                    currentRow.lastNonTieHand = "";
                    currentRow.handEvent = BA.NumberToString(enumevents.enumThree);
                    break;
                }
            }
        }

        // The natural and default flags start false. ResumableSub_RunAutoMode overwrites them from
        // the n and d markers after this method returns.
        currentRow.isPlayerNatural = BA.ObjectToString(false);
        currentRow.isPlayerNumericDefault = BA.ObjectToString(false);
        currentRow.isBankerNatural = BA.ObjectToString(false);
        currentRow.isBankerNumericDefault = BA.ObjectToString(false);
        return currentRow;
    }

    // Determines whether the current hand
    // increments, keeps, or decrements the running OR count.
    public String computeOrCount(datatypes._handrow currentRow, datatypes._handrow priorRow) throws Exception {
        int result;

        boolean currentIsTie = currentRow.Hand.equals("T");
        boolean priorIsTie   = priorRow.Hand.equals("T");

        // A hand that repeats the previous result lowers the count by one, and a change raises it;
        // after a tie, the previous result is the last non-tie hand. With a prior orCount of 3:
        // prior B and now P gives 4; prior B and now B gives 2; prior T with lastNonTieHand P and
        // now P gives 2.
        if (currentIsTie != true && priorIsTie == true) {
            // Live hand vs. prior tie: compare with the last non-tie hand
            String trimmedLast = utility._trim(ba, priorRow.lastNonTieHand);
            // Only ties came before this hand, so there is no result to compare with and the count
            // is carried over. Example: T, T, P leaves the count at 0.
            if (trimmedLast.equals("")) {
                result = (int) Double.parseDouble(priorRow.orCount);
            }
            else if (currentRow.Hand.equals(priorRow.lastNonTieHand)) {
                result = (int) Double.parseDouble(priorRow.orCount) - 1;
            }
            else if (currentRow.Hand.equals(priorRow.lastNonTieHand) == false) {
                result = (int) Double.parseDouble(priorRow.orCount) + 1;
            }
            else {
                result = 0;
            }
        }
        else {
            // Current hand is a tie, or prior hand is not a tie
            if (currentRow.Hand.equals(priorRow.Hand)) {
                result = (int) Double.parseDouble(priorRow.orCount) - 1;
            }
            else if (currentRow.Hand.equals(priorRow.Hand) == false) {
                result = (int) Double.parseDouble(priorRow.orCount) + 1;
            }
            else {
                result = 0;
            }
        }
        // The int result is turned back into the string form used by the other counts.
        return BA.NumberToString(result);
    }

    // ------------------------------------------------------------------
    // Inflates the TBL item layout panel, populates three labels
    // (hand count, player column, banker column) from a _handrow,
    // applies color coding, and returns the ready-made panel.
    // ------------------------------------------------------------------
    public B4XViewWrapper buildTableItem(datatypes._tblitemvalue paramTBLitemvalue, datatypes._handrow paramHand) throws Exception {
        B4XViewWrapper itemPanel = new B4XViewWrapper();
        // A new panel is made for every row: 99% of the screen width and rowHeight tall, laid out
        // over animationDuration.
        itemPanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        itemPanel.SetLayoutAnimated(animationDuration, 0, 0,
                                    Common.PerXToCurrent(99f, ba), rowHeight);
        // Loading the item layout rebinds the _lbltbl* fields to this row's labels. That is why
        // the texts are set right after the load, before another row is built.
        itemPanel.LoadLayout("BTC.TBLItemLayout", ba);

        // Hand number being displayed
        _lbltblhandcount.setText(BA.ObjectToCharSequence(paramHand.handCount));
        _lbltblplayer.setText(BA.ObjectToCharSequence(paramHand.player));
        _lbltblbanker.setText(BA.ObjectToCharSequence(paramHand.banker));

        // Only the winning side keeps its text and colour, while the other column is blanked and
        // set neutral. A tie shows "T" in both columns in the accent colour.
        switch (BA.switchObjectToInt(paramHand.Hand, "P", "B", "T")) {

            case 0: { // Player side won
                _lbltblplayer.setText(BA.ObjectToCharSequence(paramHand.player));
                _lbltblplayer.setColor(playerColor);
                _lbltblbanker.setText(BA.ObjectToCharSequence(""));
                _lbltblbanker.setColor(colorNeutral);
                break;
            }
            case 1: { // Banker side won
                _lbltblplayer.setText(BA.ObjectToCharSequence(""));
                _lbltblplayer.setColor(colorNeutral);
                _lbltblbanker.setText(BA.ObjectToCharSequence(paramHand.banker));
                _lbltblbanker.setColor(bankerColor);
                break;
            }
            case 2: { // Tie
                _lbltblplayer.setText(BA.ObjectToCharSequence(paramHand.Hand));
                _lbltblplayer.setColor(accentColor);
                _lbltblbanker.setText(BA.ObjectToCharSequence(paramHand.Hand));
                _lbltblbanker.setColor(accentColor);
                break;
            }
        }

        // The row's labels are kept in the item value, because the next LoadLayout points the
        // fields at another row.
        paramTBLitemvalue.lblTBLHandCount = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(
            new LabelWrapper(), (TextView)(_lbltblhandcount.getObject())));
        paramTBLitemvalue.lblTBLPlayer = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(
            new LabelWrapper(), (TextView)(_lbltblplayer.getObject())));
        paramTBLitemvalue.lblTBLBanker = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(
            new LabelWrapper(), (TextView)(_lbltblbanker.getObject())));

        return itemPanel;
    }

    // ------------------------------------------------------------------
    // Variant of buildTableItem that shows the player and banker values
    // (or their tie values) in the columns, applies color based on
    // which side is ahead, and appends "n" (natural) and "d" (default)
    // flags.
    // ------------------------------------------------------------------
    public B4XViewWrapper buildTableItemDetailed(datatypes._tblitemvalue paramTBLitemvalue, datatypes._handrow paramHand) throws Exception {
        B4XViewWrapper itemPanel = new B4XViewWrapper();
        itemPanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        itemPanel.SetLayoutAnimated(animationDuration, 0, 0,
                                    Common.PerXToCurrent(99f, ba), rowHeight);
        itemPanel.LoadLayout("BTC.TBLItemLayout", ba);

        // Each column shows its score when isNumericValue accepts it and the tie value otherwise.
        // Tie rows from ResumableSub_RunAutoMode carry their scores in playerTie and bankerTie.
        _lbltblhandcount.setText(BA.ObjectToCharSequence(paramHand.handCount));

        // Player column: show player value if numeric, else the tie value
        if (utility.isNumericValue(ba, paramHand.player)) {
            _lbltblplayer.setText(BA.ObjectToCharSequence(paramHand.player));
        } else {
            _lbltblplayer.setText(BA.ObjectToCharSequence(paramHand.playerTie));
        }

        // Banker column: show banker value if numeric, else the tie value
        if (utility.isNumericValue(ba, paramHand.banker)) {
            _lbltblbanker.setText(BA.ObjectToCharSequence(paramHand.banker));
        } else {
            _lbltblbanker.setText(BA.ObjectToCharSequence(paramHand.bankerTie));
        }

        // Color-code based on totals
        double playerTotal = Double.parseDouble(_lbltblplayer.getText());
        double bankerTotal = Double.parseDouble(_lbltblbanker.getText());

        // Both texts are parsed before the suffixes are added, and Double.parseDouble throws on a
        // text that is not a number. Example: 6 against 3 colours only the player label, leaving
        // the banker label as the layout had it. "5" and "5" colour both with the accent. "5" and
        // "5.0" are equal as numbers but not as text, so both turn neutral.
        if (playerTotal > bankerTotal) {
            _lbltblplayer.setColor(playerColor);
        }
        else if (bankerTotal > playerTotal) {
            _lbltblbanker.setColor(bankerColor);
        }
        else if (_lbltblplayer.getText().equals(_lbltblbanker.getText())) {
            _lbltblplayer.setColor(accentColor);
            _lbltblbanker.setColor(accentColor);
        }
        else {
            _lbltblplayer.setColor(colorNeutral);
            _lbltblbanker.setColor(colorNeutral);
        }

        // Append natural flag ("n") and default flag ("d") as suffixes
        if (BA.ObjectToBoolean(paramHand.isPlayerNatural)) {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_lbltblplayer.getText() + "n"));
        }
        if (BA.ObjectToBoolean(paramHand.isBankerNatural)) {
            _lbltblbanker.setText(BA.ObjectToCharSequence(_lbltblbanker.getText() + "n"));
        }
        // Default markers are appended after natural markers, e.g. a natural default player score
        // of 8 shows "8nd".
        if (BA.ObjectToBoolean(paramHand.isPlayerNumericDefault)) {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_lbltblplayer.getText() + "d"));
        }
        if (BA.ObjectToBoolean(paramHand.isBankerNumericDefault)) {
            _lbltblbanker.setText(BA.ObjectToCharSequence(_lbltblbanker.getText() + "d"));
        }

        paramTBLitemvalue.lblTBLHandCount = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(
            new LabelWrapper(), (TextView)(_lbltblhandcount.getObject())));
        paramTBLitemvalue.lblTBLPlayer = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(
            new LabelWrapper(), (TextView)(_lbltblplayer.getObject())));
        paramTBLitemvalue.lblTBLBanker = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(
            new LabelWrapper(), (TextView)(_lbltblbanker.getObject())));

        return itemPanel;
    }

    /**
     * Resets the table adapter when the item-type adapter is selected.
     */
    public String refreshTableIfVisible() throws Exception {
        if (appContext.selectedIndex == enumadapters.itemType) {
            tableAdapter.reset();
        }
        return "";
    }

    /**
     * Entry point from the page framework. Everything else needs the ba that innerInitialize
     * creates here.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

    /**
     * Initializes the helper components that are not initialized yet.
     */
    public String initializeIfNeeded() throws Exception {
        // The table adapter is set up only when the TBL adapter is selected. The processors and
        // the MQTT helper are set up whenever they are not yet initialized, so repeated calls add
        // nothing.
        if (appContext.selectedIndex == enumadapters.itemType && !(tableAdapter.IsInitialized()))
            tableAdapter._initialize(ba);
        if (!(numericProcessor.IsInitialized()))
            numericProcessor._initialize(ba);
        if (!(emailProcessor.IsInitialized()))
            emailProcessor._initialize(ba);
        if (!(mqttClient2.IsInitialized()))
            mqttClient2._initialize(ba);
        return "";
    }
    /**
     * Resets the database and clears both hand tables.
     */
    public String resetAndReload() throws Exception {
        // Page setup calls this on every start, so both hand tables begin empty each time the page
        // is created.
        sqlbase.resetDatabase(ba);
        clearTables();
        return "";
    }
    /**
     * Clears both hand tables in the database.
     */
    public String clearTables() throws Exception {
        sqlbase.clearTable(ba, sqlbase.handsTable);
        sqlbase.clearTable(ba, sqlbase.resultsTable);
        return "";
    }
    /**
     * Prepares the database and its setup table.
     */
    public String prepareDatabase() throws Exception {
        sqlbase.prepareDatabase(ba);
        sqlbase.prepareTable(ba, sqlbase.infoTableName);
        sqlbase.completeSetup(ba);
        return "";
    }
    /**
     * Loads the stored settings from the database.
     */
    public String loadSettings() throws Exception {
        sqlbase.loadSettings(ba);
        sqlbase.loadTable(ba, sqlbase.settingsTableName);
        return "";
    }

    /**
     * Click and long click behave the same: haptic feedback on the page root, then the subscriptions
     * URL opened in a browser.
     */
    public String _lblclickmoreinfo_click() throws Exception{
        utility._performhaptic(ba, _root.getObject());
        Common.StartActivity(ba, (new Phone.PhoneIntents()).OpenBrowser(appContext._subscripsurl));
        return "";
    }
    public String _lblclickmoreinfo_longclick() throws Exception{
        utility._performhaptic(ba, _root.getObject());
        Common.StartActivity(ba, (new Phone.PhoneIntents()).OpenBrowser(appContext._subscripsurl));
        return "";
    }


    /**
     * The map is created on first use and emptied on later calls, so no title from an earlier
     * adapter choice remains.
     */
    public String _loadadapterlayout() throws Exception {
        if (!_loadedlayouts.IsInitialized()) {
            _loadedlayouts.Initialize();
        } else {
            _loadedlayouts.Clear();
        }
        if (appContext.selectedIndex == enumadapters.itemType) {
            // The layout goes into the tab strip of the page registered as main page in b4xpages.
            // Tab 0 is then recorded as "TBL" for the banner.
            b4xpages._mainpage(ba)._tsmain.LoadLayout("BTC.TBL", BA.ObjectToCharSequence("TBL"));
            _loadedlayouts.Put(0, "TBL");
        }
        return "";
    }

    public String _panelads_click() throws Exception {
        // Haptic feedback first, then a browser intent for appContext._subscripsurl is started.
        // The other ad-panel click and long-click handlers below do the same.
        utility._performhaptic(ba, _root.getObject());
        new Phone.PhoneIntents();
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser(appContext._subscripsurl));
        return "";
    }

    public String _panelads_longclick() throws Exception {
        utility._performhaptic(ba, _root.getObject());
        new Phone.PhoneIntents();
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser(appContext._subscripsurl));
        return "";
    }

    public String _paneltransads_click() throws Exception {
        utility._performhaptic(ba, _root.getObject());
        new Phone.PhoneIntents();
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser(appContext._subscripsurl));
        return "";
    }

    public String _paneltransads_longclick() throws Exception {
        utility._performhaptic(ba, _root.getObject());
        new Phone.PhoneIntents();
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser(appContext._subscripsurl));
        return "";
    }

    /**
     * Same steps as the ad handlers, but it opens a fixed address instead of
     * appContext._subscripsurl.
     */
    public String _pnlbtcsplash_longclick() throws Exception {
        utility._performhaptic(ba, _root.getObject());
        new Phone.PhoneIntents();
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("https://forum.example/subscriptions/"));
        return "";
    }

    public String navigateTo(String _pgname, boolean _recreate) throws Exception {
        // Closes the drawer, then stores the letter and the long-press flag in starter.
        // showGameScreen reads both fields and clears them.
        if (drawer._getleftopen()) {
            drawer._setleftopen(false);
        }
        starter.pendingHand = _pgname;
        starter.isCreated = _recreate;
        utility._getpagecount(ba);
        showGameScreen();
        return "";
    }

    public String _onhandrow(datatypes._handrow _hand) throws Exception {
        _processhand(_hand);
        return "";
    }

    public String _processhand(datatypes._handrow _hand) throws Exception {
        // With the TBL adapter, the row is replaced by the one tableAdapter._preparerow returns
        // before it is saved. That same row also feeds the next-hand labels.
        if (appContext.selectedIndex == enumadapters.itemType) {
            _hand = tableAdapter._preparerow(_hand);
        }
        // The save must come first, because ResumableSub_ProcessAddHandsStep4 reads the last
        // stored row back from the table to show it.
        sqlbase._savehand(ba, _hand, sqlbase.handsTable);
        updateNextLabels(_hand);
        _processaddhandsstep4();
        return "";
    }

    public void _processaddhandsstep4() throws Exception {
        // Starts the display step and returns when it reaches its first Sleep. Callers do not wait
        // for the row to appear.
        new ResumableSub_ProcessAddHandsStep4(this).resume(ba, null);
    }

    public void _redraw(boolean _resetgame) throws Exception {
        // _resetgame is passed on as the redraw's _haschanged flag; false makes the redraw do
        // nothing.
        new ResumableSub_RedrawAfterChanges(this, _resetgame).resume(ba, null);
    }

    public void resetGame(boolean _bypassprompt, String _optionaltoastmessage) throws Exception {
        // With _bypassprompt false, a Yes/No dialog decides. With true, the reset runs at once and
        // the message is shown in a toast.
        new ResumableSub_ResetGame(this, _bypassprompt, _optionaltoastmessage).resume(ba, null);
    }

    // Adds a row showing only the winning side (P, B or T) to the table list.
    public String _addtblhandrow(datatypes._handrow _hand) throws Exception {
        datatypes._tblitemvalue _itemvalue = new datatypes._tblitemvalue();
        _itemvalue.Initialize();
        new B4XViewWrapper();
        B4XViewWrapper _panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _panel.SetLayoutAnimated(animationDuration, 0, 0, Common.PerXToCurrent(99.0F, ba), rowHeight);
        _panel.LoadLayout("BTC.TBLItemLayout", ba);
        _lbltblhandcount.setText(BA.ObjectToCharSequence(_hand.handCount));
        _lbltblplayer.setText(BA.ObjectToCharSequence(_hand.player));
        _lbltblbanker.setText(BA.ObjectToCharSequence(_hand.banker));
        int _handindex = BA.switchObjectToInt(_hand.Hand, "P", "B", "T");
        // Same colouring as buildTableItem: the winning side keeps its text and colour, the other
        // is blanked, and a tie shows "T" twice.
        if (_handindex != 0) {
            if (_handindex != 1) {
                if (_handindex == 2) {
                    _lbltblplayer.setText(BA.ObjectToCharSequence(_hand.Hand));
                    _lbltblplayer.setColor(accentColor);
                    _lbltblbanker.setText(BA.ObjectToCharSequence(_hand.Hand));
                    _lbltblbanker.setColor(accentColor);
                }
            } else {
                _lbltblplayer.setText(BA.ObjectToCharSequence(""));
                _lbltblplayer.setColor(colorNeutral);
                _lbltblbanker.setText(BA.ObjectToCharSequence(_hand.banker));
                _lbltblbanker.setColor(bankerColor);
            }
        } else {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_hand.player));
            _lbltblplayer.setColor(playerColor);
            _lbltblbanker.setText(BA.ObjectToCharSequence(""));
            _lbltblbanker.setColor(colorNeutral);
        }
        _itemvalue.lblTBLHandCount = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblhandcount.getObject());
        _itemvalue.lblTBLPlayer = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblplayer.getObject());
        _itemvalue.lblTBLBanker = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblbanker.getObject());
        // The item at the last visible index is removed and the rebuilt row is appended. This lets
        // undoLastHand replace the shown last row with its updated version.
        int _lastindex = _tblclv._getlastvisibleindex();
        _tblclv._removeat(_lastindex);
        _tblclv._add(_panel, _itemvalue);
        return "";
    }

    // Adds a row showing both scores, marked "n" for naturals and "d" for numeric defaults.
    public String _addtblscorerow(datatypes._handrow _hand) throws Exception {
        datatypes._tblitemvalue _itemvalue = new datatypes._tblitemvalue();
        _itemvalue.Initialize();
        new B4XViewWrapper();
        B4XViewWrapper _panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _panel.SetLayoutAnimated(animationDuration, 0, 0, Common.PerXToCurrent(99.0F, ba), rowHeight);
        _panel.LoadLayout("BTC.TBLItemLayout", ba);
        _lbltblhandcount.setText(BA.ObjectToCharSequence(_hand.handCount));
        if (utility.isNumericValue(ba, _hand.player)) {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_hand.player));
        } else {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_hand.playerTie));
        }
        if (utility.isNumericValue(ba, _hand.banker)) {
            _lbltblbanker.setText(BA.ObjectToCharSequence(_hand.banker));
        } else {
            _lbltblbanker.setText(BA.ObjectToCharSequence(_hand.bankerTie));
        }
        // Same comparison as buildTableItemDetailed. Both texts must parse as numbers at this
        // point, before the n and d suffixes are added.
        if (Double.parseDouble(_lbltblplayer.getText()) > Double.parseDouble(_lbltblbanker.getText())) {
            _lbltblplayer.setColor(playerColor);
        } else if (Double.parseDouble(_lbltblbanker.getText()) > Double.parseDouble(_lbltblplayer.getText())) {
            _lbltblbanker.setColor(bankerColor);
        } else if (_lbltblplayer.getText().equals(_lbltblbanker.getText())) {
            _lbltblplayer.setColor(accentColor);
            _lbltblbanker.setColor(accentColor);
        } else {
            _lbltblplayer.setColor(colorNeutral);
            _lbltblbanker.setColor(colorNeutral);
        }
        if (BA.ObjectToBoolean(_hand.isPlayerNatural)) {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_lbltblplayer.getText() + "n"));
        }
        if (BA.ObjectToBoolean(_hand.isBankerNatural)) {
            _lbltblbanker.setText(BA.ObjectToCharSequence(_lbltblbanker.getText() + "n"));
        }
        if (BA.ObjectToBoolean(_hand.isPlayerNumericDefault)) {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_lbltblplayer.getText() + "d"));
        }
        if (BA.ObjectToBoolean(_hand.isBankerNumericDefault)) {
            _lbltblbanker.setText(BA.ObjectToCharSequence(_lbltblbanker.getText() + "d"));
        }
        _itemvalue.lblTBLHandCount = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblhandcount.getObject());
        _itemvalue.lblTBLPlayer = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblplayer.getObject());
        _itemvalue.lblTBLBanker = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblbanker.getObject());
        // The same replacement of the last visible item as in _addtblhandrow.
        int _lastindex = _tblclv._getlastvisibleindex();
        _tblclv._removeat(_lastindex);
        _tblclv._add(_panel, _itemvalue);
        return "";
    }

    // Sizes for larger screens above 7, smaller ones otherwise.
    public String _setfontsizes() throws Exception {
        float _size = _screensize;
        // Exactly 7.0 takes the smaller sizes. The large branch also moves the TBL list to start
        // right below the header list. The smaller branch leaves _lblbanner and the list position
        // as they are. Page setup sets _screensize before calling this.
        if (_size > 7.0F) {
            _btnplayer.setTextSize(48.0F);
            _btnbanker.setTextSize(48.0F);
            _btntie.setTextSize(48.0F);
            _btnundolast.setTextSize(18.0F);
            _lblbanner.setTextSize(24.0F);
            _lbltblnext.setTextSize(96.0F);
            _lblotblnext.setTextSize(96.0F);
            _lbltbltext.setTextSize(24.0F);
            _lblotbltext.setTextSize(24.0F);
            _lbltblwl.setTextSize(18.0F);
            _lblotblwl.setTextSize(18.0F);
            if (appContext.selectedIndex == enumadapters.itemType) {
                _tblclv._asview().setTop(_tblheaderclv._asview().getTop() + _tblheaderclv._asview().getHeight());
            }
        } else if (_size <= 7.0F) {
            _btnplayer.setTextSize(24.0F);
            _btnbanker.setTextSize(24.0F);
            _btntie.setTextSize(24.0F);
            _btnundolast.setTextSize(9.0F);
            _lbltblnext.setTextSize(36.0F);
            _lblotblnext.setTextSize(36.0F);
            _lbltbltext.setTextSize(16.0F);
            _lblotbltext.setTextSize(16.0F);
            _lbltblwl.setTextSize(10.0F);
            _lblotblwl.setTextSize(10.0F);
        }
        return "";
    }


	// Walks the panel tree and undoes the user's font scale on labels, "tbl" buttons and spinners.
	public String normalizeFontSizes(PanelWrapper panel) throws Exception {
		new ConcreteViewWrapper();
		// Each text size is divided by the user's font scale, then an offset is added: 2 for
		// labels, 4 for buttons tagged "tbl", none for spinners. Example: a label at 20 with a
		// font scale of 1.25 becomes 18. Every call divides again, so page setup runs it once over
		// the activity tree.
		int size = panel.getSize();
		LabelWrapper label = null;
		for (int i = 0; i < size; i++) {
			ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					(View) panel.Get(i));
			// Containers are entered first and handled before the leaf checks, so nested labels
			// are reached at any depth. A spinner is a view group too, and a button a text view:
			// each keeps to its own branch below.
			if (view.getObjectOrNull() instanceof ViewGroup && !(view.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner)) {
				normalizeFontSizes((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
						(ViewGroup) view.getObject()));
			} else if (view.getObjectOrNull() instanceof TextView && !(view.getObjectOrNull() instanceof Button)) {
				new LabelWrapper();
				label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
						(TextView) view.getObject());
				double textSize = label.getTextSize();
				double fontScale = Accessibility.Accessibility2.GetUserFontScale();
				label.setTextSize((float) (textSize / fontScale + 2.0));
			} else if (view.getObjectOrNull() instanceof Button) {
				// The tag is lower-cased before the check, so "TBL" and "tbl" both match. Buttons
				// without that text keep their size.
				if (BA.ObjectToString(view.getTag()).toLowerCase().contains("tbl")) {
					new ButtonWrapper();
					ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
							(Button) view.getObject());
					double textSize = button.getTextSize();
					double fontScale = Accessibility.Accessibility2.GetUserFontScale();
					button.setTextSize((float) (textSize / fontScale + 4.0));
				}
			} else if (view.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
				new SpinnerWrapper();
				SpinnerWrapper spinner = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
						(SpinnerWrapper.B4ASpinner) view.getObject());
				double textSize = spinner.getTextSize();
				double fontScale = Accessibility.Accessibility2.GetUserFontScale();
				spinner.setTextSize((float) (textSize / fontScale));
			}
		}
		return "";
	}

	public void runAdLoop() throws Exception {
		// The rotation keeps running for the life of the page. Page setup starts it after its
		// final sleep.
		new ResumableSub_RunAdLoop(this).resume(ba, null);
	}

	public void runAutoMode(List hands, int firstIndex, int lastIndex, int sleepDelay) throws Exception {
		// firstIndex and lastIndex are positions in hands, and both are included. The sub saves a
		// row per entry and waits sleepDelay ms between entries.
		new ResumableSub_RunAutoMode(this, hands, firstIndex, lastIndex, sleepDelay).resume(ba, null);
	}

	public void runEmailAuthorization() throws Exception {
		new ResumableSub_RunEmailAuthorization(this).resume(ba, null);
	}

	public void setAllowNextHand(boolean value) throws Exception {
		// Disabling takes effect before this call returns. Enabling is skipped while the TBL list
		// is hidden.
		new ResumableSub_SetAllowNextHand(this, value).resume(ba, null);
	}

	public void setAppBanner(int whichtab, boolean fromTabSwitch) throws Exception {
		// The banner text is written only after the current event has returned, because the sub
		// begins with Sleep(0).
		new ResumableSub_SetAppBanner(this, whichtab, fromTabSwitch).resume(ba, null);
	}

	public void addSingleHandRowToDisplay(datatypes._handrow hr) throws Exception {
		new ResumableSub_AddSingleHandRowToDisplay(this, hr).resume(ba, null);
	}

	public String showAppBanner(int whichtab, boolean fromTabSwitch) throws Exception {
		setAppBanner(whichtab, fromTabSwitch);
		return "";
	}

	// Builds the header row of the TBL list ("#", "P", "B").
	public B4XViewWrapper buildTblHeaderView(datatypes._tblitemvalue item) throws Exception {
		new B4XViewWrapper();
		B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
		// The row is 99% of the screen width and rowHeight tall, animated over
		// animationDuration.
		panel.SetLayoutAnimated(animationDuration, 0, 0, Common.PerXToCurrent(99.0F, ba), rowHeight);
		panel.LoadLayout("BTC.TBLItemLayout", ba);
		_lbltblhandcount.setText(BA.ObjectToCharSequence("#"));
		_lbltblplayer.setText(BA.ObjectToCharSequence("P"));
		_lbltblbanker.setText(BA.ObjectToCharSequence("B"));
		item.lblTBLHandCount = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) _lbltblhandcount.getObject());
		item.lblTBLPlayer = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) _lbltblplayer.getObject());
		item.lblTBLBanker = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) _lbltblbanker.getObject());
		return panel;
	}

	public String updateNextLabels(datatypes._handrow handRow) throws Exception {
		// Shows the TBLNext and OTBLNext letters of the given row. P gets playerColor, B gets
		// bankerColor, and anything else, including an empty value, gets colorNeutral. The
		// win/loss labels are refreshed afterwards.
		_lbltblnext.setText(BA.ObjectToCharSequence(handRow.TBLNext));
		_lblotblnext.setText(BA.ObjectToCharSequence(handRow.OTBLNext));
		if (_lbltblnext.getText().equals("P")) {
			_lbltblnext.setTextColor(playerColor);
		} else if (_lbltblnext.getText().equals("B")) {
			_lbltblnext.setTextColor(bankerColor);
		} else {
			_lbltblnext.setTextColor(colorNeutral);
		}
		if (_lblotblnext.getText().equals("P")) {
			_lblotblnext.setTextColor(playerColor);
		} else if (_lblotblnext.getText().equals("B")) {
			_lblotblnext.setTextColor(bankerColor);
		} else {
			_lblotblnext.setTextColor(colorNeutral);
		}
		updateWinLossLabels();
		return "";
	}

	// Shows the win/loss counts of TBL and OTBL and highlights the better one.
	public String updateWinLossLabels() throws Exception {
		// The results table is refreshed from the hands recorded so far before it is counted.
		sqlbase.updateStatistics(ba);
		// All counts are taken at the highest hand number found in the results table.
		int handCount = sqlbase._querymaxhandcount(ba, sqlbase.resultsTable);
		int tblWins = sqlbase.countTblResults(ba, true, BA.NumberToString(handCount), sqlbase.resultsTable);
		int tblLosses = sqlbase.countTblResults(ba, false, BA.NumberToString(handCount), sqlbase.resultsTable);
		int otblWins = sqlbase.countOtblResults(ba, true, BA.NumberToString(handCount), sqlbase.resultsTable);
		int otblLosses = sqlbase.countOtblResults(ba, false, BA.NumberToString(handCount), sqlbase.resultsTable);
		// The net values decide the highlight. Example: TBL at 5/3 (net 2) against OTBL at 4/4
		// (net 0) highlights TBL; equal nets leave both labels neutral.
		int tblNet = tblWins - tblLosses;
		int otblNet = otblWins - otblLosses;
		StringBuilderWrapper sbTbl = new StringBuilderWrapper();
		sbTbl.Initialize();
		sbTbl.Append("W/L: ");
		sbTbl.Append(BA.NumberToString(tblWins)).Append("/").Append(BA.NumberToString(tblLosses));
		StringBuilderWrapper sbOtbl = new StringBuilderWrapper();
		sbOtbl.Initialize();
		sbOtbl.Append("W/L: ");
		sbOtbl.Append(BA.NumberToString(otblWins)).Append("/").Append(BA.NumberToString(otblLosses));
		_lbltblwl.setText(BA.ObjectToCharSequence(sbTbl.ToString()));
		_lblotblwl.setText(BA.ObjectToCharSequence(sbOtbl.ToString()));
		if (tblNet > otblNet) {
			_lbltblwl.setColor(highlightColor);
			_lblotblwl.setColor(colorNeutral);
		} else if (otblNet > tblNet) {
			_lbltblwl.setColor(colorNeutral);
			_lblotblwl.setColor(highlightColor);
		} else {
			_lbltblwl.setColor(colorNeutral);
			_lblotblwl.setColor(colorNeutral);
		}
		return "";
	}

	/**
	 * Changing tabs hides the keyboard, closes the drawer and passes the new page index straight
	 * to the banner.
	 */
	public String _tsmain_pageselected(int position) throws Exception {
		utility.hideKeyboard(ba, _root.getObject());
		if (drawer._getleftopen()) {
			drawer._setleftopen(false);
		}
		showAppBanner(position, true);
		return "";
	}

	// Removes the last hand from both tables and refreshes the display.
	public String undoLastHand() throws Exception {
		datatypes._handrow lastHand = sqlbase.getLastHandRow(ba, sqlbase.handsTable);
		// Undo needs at least two hands. With no hand or a single hand, the game is reset without
		// a prompt and the toast reports an empty collection. Example: one recorded hand followed
		// by Undo gives a fresh game.
		if (lastHand != null && lastHand.handCount >= 2) {
			new List();
			// All stored rows of the last hand are collected. Each one is deleted by its hand
			// number, first from the results table and then from the hands table.
			List rows = sqlbase.getRowsForHand(ba, lastHand, sqlbase.handsTable);
			if (rows.getSize() > 0) {
				int size = rows.getSize();
				for (int i = 0; i < size; i++) {
					datatypes._handrow row = (datatypes._handrow) rows.Get(i);
					sqlbase.deleteHand(ba, BA.NumberToString(row.handCount), sqlbase.resultsTable);
					sqlbase.deleteHand(ba, BA.NumberToString(row.handCount), sqlbase.handsTable);
					// A list row is removed only when tableAdapter reports the hand's position in
					// the list.
					if (appContext.selectedIndex == enumadapters.itemType && _tblclv._getsize() > 0) {
						int index = tableAdapter.indexOfHand(row);
						// 9999 means the hand is not in the list
						if (index != 9999) {
							_tblclv._removeat(index);
						}
					}
				}
			}
			if (appContext.selectedIndex == enumadapters.itemType && _tblclv._getsize() > 0) {
				// Scrolls to the new last row.
				_tblclv._scrolltoitem(_tblclv._getsize() - 1);
			}
			new datatypes._handrow().Initialize();
			sqlbase.getLastHandRow(ba, sqlbase.resultsTable);
			new datatypes._handrow().Initialize();
			sqlbase.getHands(ba, sqlbase.resultsTable);
			// Statistics are recomputed from the hands that remain.
			sqlbase.updateStatistics(ba);
			datatypes._handrow newLastHand = sqlbase.getLastHandRow(ba, sqlbase.handsTable);
			if (newLastHand != null) {
				// The undone hand had written its win or loss into this row: it goes with that hand.
				newLastHand.TBLWL = "";
				newLastHand.OTBLWL = "";
				sqlbase.saveRow(ba, newLastHand, sqlbase.handsTable);
			}
			// With Ties off a tie stays off the list, as when it was recorded.
			if (newLastHand != null && (starter._showties || !newLastHand.Hand.equals("T"))) {
				// Rows with scores get the score layout and other rows the letter layout. Either
				// way, the row replaces the last visible item.
				if (utility.isColoredHand(ba, newLastHand)) {
					_addtblscorerow(newLastHand);
				} else {
					_addtblhandrow(newLastHand);
				}
			}
			updateNextLabels(newLastHand);
			setAppBanner(_tsmain.getCurrentPage(), false);
			// The Undo handler disabled input; this turns it back on.
			setAllowNextHand(true);
			return "";
		}
		resetGame(true, " Hands Collection Empty.");
		return "";
	}

	@Override
	public Object callSub(String s, Object sender, Object[] args) throws Exception {
		// The sender is stored first so the called sub can read it. Only B4XPAGE_CREATED is
		// dispatched here; for any other name, SubNotFound leaves the lookup to BA.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(s, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public void _complete(int result) throws Exception {}

	public void _jobdone(httpjob job) throws Exception {}

	public void _msgbox_result(int result) throws Exception {}

	/**
	 * Adds one row to the TBL list and scrolls to it when needed. As in every ResumableSub here,
	 * resume loops over state. A Sleep schedules a later resume and returns, and the state set
	 * just before the return says where the sub continues.
	 */
	public static class ResumableSub_AddSingleHandRowToDisplay extends BA.ResumableSub {
		public ResumableSub_AddSingleHandRowToDisplay(b4xmainpage parent, datatypes._handrow hr) {
			this.parent = parent;
			this._hr = hr;
		}
		b4xmainpage parent;
		datatypes._handrow _hr;
		datatypes._tblitemvalue _ivtbl = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					state = 1;
					continue;

				case 1:
					// only the TBL list shows single hand rows
					state = 12;
					if (parent.appContext.selectedIndex == enumadapters.itemType) {
						state = 3;
					}
					continue;

				case 3:
					state = 4;
					_ivtbl = new datatypes._tblitemvalue();
					_ivtbl.Initialize();
					// isColoredHand picks the score layout for rows with points and the letter
					// layout otherwise. The item value receives the new row's labels.
					parent._tblclv._add((utility.isColoredHand(ba, _hr) ? parent.buildTableItemDetailed(_ivtbl, _hr) : parent.buildTableItem(_ivtbl, _hr)), _ivtbl);
					// After a 1 ms sleep, the sub continues at state 13 and then at state 4.
					Common.Sleep(ba, this, 1);
					this.state = 13;
					return;

				case 13:
					state = 4;
					continue;

				case 4:
					state = 11;
					// The list scrolls only while allowNextHand is false and it holds more than 10
					// rows. Example: with 11 rows it scrolls to index 10; with 10 or fewer it
					// stays where it is.
					if (!parent.allowNextHand) {
						state = 6;
					}
					continue;

				case 6:
					state = 7;
					continue;

				case 7:
					state = 10;
					if (parent._tblclv._getsize() > 10) {
						state = 9;
					}
					continue;

				case 9:
					state = 10;
					parent._tblclv._scrolltoitem(parent._tblclv._getsize() - 1);
					continue;

				case 10:
					state = 11;
					continue;

				case 11:
					state = 12;
					continue;

				case 12:
					state = -1;
					continue;

				default:
					continue;
				}
			}
		}
	}


// Downloads url with an httpjob and, on success, saves it as fileName in the internal folder and lists it in loadedImages.
public static class ResumableSub_DownloadAndSaveFile extends BA.ResumableSub {
    public ResumableSub_DownloadAndSaveFile(b4xmainpage parent, String url, String fileName) {
        this.parent = parent;
        this._url = url;
        this._filename = fileName;
    }
    b4xmainpage parent;
    String _url;
    String _filename;
    httpjob _j = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        switch (state) {
            case 0:
                _j = new httpjob();
                // The page is the job's event target. WaitFor resumes this sub at state 1 when
                // jobdone is raised for this job.
                _j._initialize(ba, "", parent);
                _j._download(_url);
                Common.WaitFor("jobdone", ba, this, _j);
                state = 1;
                return;
            case 1:
                state = -1;
                // On failure nothing is written or listed. On success the bytes go to the internal
                // folder, replacing any file of that name, and the name is added to loadedImages
                // for the ad loop. The job is released in both cases.
                if (_j._success) {
                    java.nio.file.Files.write(new java.io.File(Common.File.getDirInternal(), _filename).toPath(), _j._getbytes());
                    parent.appContext.loadedImages.Add(_filename);
                }
                _j._release();
        }
    }
}

/**
 * Page setup after the layout is loaded. The order is: colours and screen size, settings and
 * database, the optional email prompt, the MQTT connect, the drawer, dialogs and drawables, the
 * TBL header, then the splash and the ad loop. _screensize and the colours are set before the
 * fonts and drawables read them.
 */
public static class ResumableSub_AfterPageCreated extends BA.ResumableSub {
    public ResumableSub_AfterPageCreated(b4xmainpage parent) {
        this.parent = parent;
    }
    b4xmainpage parent;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            try {
                switch (state) {
                    case -1: // TERMINAL STATE
                        return;

                    case 0: // MAIN PROCEDURE START
                        state = 1;
                        parent.dateHelper = "true";
                        parent.defaultFlag = "false";

                        // Set before _setfontsizes and the dialogs read it.
                        parent._screensize = parent.getScreenDiagonal();

                        parent.borderColor = 0xffffd700;     /* Gold */
                        parent.colorNeutral = 0xff000000;    /* Black */
                        parent.bankerColor = 0xffdc143c;     /* Crimson */
                        parent.colorWin = 0xff89001b;        /* Dark red */
                        parent.playerColor = 0xff1e90ff;     /* Dodger Blue */
                        parent.accentColor = 0xff32cd32;     /* Lime Green */
                        // The win/loss highlight reuses the border colour.
                        parent.highlightColor = parent.borderColor;
                        parent.yellowColor = 0xffffff00;     /* Yellow */
                        parent.darkPurpleColor = 0xff1e0036; /* Dark purple */
                        parent.darkGreenColor = 0xff113600;  /* Dark green */
                        parent.animationDuration = 100;

                        parent._lblbanner.setText(BA.ObjectToCharSequence(starter.bannerText));
                        // fall through to next case

                    case 1:
                        // appContext is initialized here only if it is not initialized yet.
                        if (!parent.appContext.IsInitialized()) {
                            state = 3; // Go initialize app context
                        } else {
                            state = 4; // Skip initialize
                        }
                        break;

                    case 3:
                        state = 4;
                        parent.appContext._initialize(ba);
                        // fall through to next case

                    case 4:
                        state = 5;
                        parent.appContext.setDefaultSelection();
                        parent.initializeIfNeeded();
                        // The stored hands are cleared on every page creation, before the database
                        // and its info table are prepared.
                        parent.resetAndReload();
                        parent.prepareDatabase();
                        // The defaults are what a first start stores in the new settings table.
                        parent.appContext._backupsettings();
                        parent.loadSettings();
                        parent.appContext.loadSettings();
                        // The adapter layout is loaded after the settings, because it depends on
                        // selectedIndex.
                        parent._loadadapterlayout();
                        break;

                    case 5:
                        // Without a stored email, the collection dialog is started. Setup does not
                        // wait for the answer; it goes on once the dialog sub reaches its WaitFor.
                        if (!parent.appContext.hasEmail) {
                            state = 7; // run email auth
                        } else {
                            state = 8; // skip
                        }
                        break;

                    case 7:
                        state = 8;
                        parent.runEmailAuthorization();
                        break;

                    case 8: // try...catch start
                        state = 13;   // after the catch block
                        catchState = 12; // catch handler state
                        state = 10;   // try body
                        break;

                    case 10:
                        state = 13; // after try body
                        catchState = 12; // error goes to catch state
                        // A failed connect lands in state 12 through catchState and is dropped, so
                        // setup continues without MQTT.
                        parent.mqttClient2.connect();
                        break;

                    case 12: // catch: the exception is ignored
                        state = 13;
                        catchState = 0; // no nested try-catch
                        break;

                    case 13: // end of try/catch
                        state = 14;
                        catchState = 0;
                        // register dialog + initialize drawer & confirm dialog
                        parent.appContext.registerDialog();
                        // The drawer is created 250 dip wide and loads its own layout.
                        // setDrawerSize then receives 250 dip and 35% of the screen height.
                        parent.drawer._initialize(ba, parent, "DrawerPageLeft",
                                parent._root, anywheresoftware.b4a.keywords.Common.DipToCurrent(250));
                        parent.drawer.getPanel().LoadLayout("DrawerPageLeft", ba);
                        parent.drawer.setDrawerSize(
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(250),
                                anywheresoftware.b4a.keywords.Common.PerYToCurrent(35f, ba));
                        parent.confirmDialog._initialize(ba, parent._root);

                        // Initialize drawables & state list drawables
                        parent._playerbuttonbackground.Initialize();
                        parent._bankerbuttonbackground.Initialize();

                        // Both button drawables use a 10 dip corner radius and a 2 dip border in
                        // borderColor. Each is added to its state list for the enabled state only.
                        parent.playerDrawable.Initialize2(parent.playerColor,
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(10),
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(2),
                                parent.borderColor);
                        parent.bankerDrawable.Initialize2(parent.bankerColor,
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(10),
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(2),
                                parent.borderColor);

                        parent._playerbuttonbackground.AddState(android.R.attr.state_enabled,
                                parent.playerDrawable.getObject());
                        parent._bankerbuttonbackground.AddState(android.R.attr.state_enabled,
                                parent.bankerDrawable.getObject());

                        parent.confirmDialog.colorBackground = parent.colorNeutral;
                        parent.confirmDialog.borderColor = parent.borderColor;
                        parent.confirmDialog.highlightColor = parent.borderColor;
                        parent.confirmDialog.cornerRadius = 2;
                        parent.confirmDialog.buttonColor = 10;
                        parent.confirmDialog.titleColor = parent.colorNeutral;
                        parent.confirmDialog.textColor = parent.borderColor;

                        // The tie button follows the Ties setting. Font sizes use the _screensize
                        // set at the start of setup.
                        parent._settiesenable(parent.appContext.tiesEnable);
                        parent._setfontsizes();
                        break;

                    case 14:
                        if (parent.appContext.selectedIndex == enumadapters.itemType) {
                            state = 16; // run custom tbl setup
                        } else {
                            state = 17; // skip
                        }
                        break;

                    case 16:
                        state = 17;
                            parent.tableAdapter.reset();
                            // The header row is added once per page creation, after the adapter
                            // reset.
                            parent.addTableHeaderRow();
                            break;

                    case 17:
                            // Font scaling is undone once over the whole activity tree, before the
                            // banner and splash are set.
                            state = -1;
                            // final UI setup tasks
                            parent.normalizeFontSizes((anywheresoftware.b4a.objects.PanelWrapper)
                                    anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
                                            new anywheresoftware.b4a.objects.PanelWrapper(),
                                            (ViewGroup) parent.activity.getObject()));
                            parent.refreshTableIfVisible();
                            parent.setAppBanner(parent._tsmain.getCurrentPage(), false);
                            // The splash stays visible and the game labels stay hidden until
                            // showGameScreen runs after the first hand button.
                            parent._pnlbtcsplash.setVisible(true);
                            // allowNextHand starts false. setAllowNextHand(true) then enables the
                            // buttons and adsEnabled, provided the TBL list is visible or another
                            // adapter is selected.
                            parent.allowNextHand = false;
                            parent.setAllowNextHand(true);
                            parent._btnstop.setEnabled(false);
                            parent._btnstop.setVisible(false);
                            parent._lbltblnext.setVisible(false);
                            parent._lbltbltext.setVisible(false);
                            parent._lbltblwl.setVisible(false);
                            parent._lblotblnext.setVisible(false);
                            parent._lblotbltext.setVisible(false);
                            parent._lblotblwl.setVisible(false);
                            parent._bctoast1._initialize(ba,
                                    (anywheresoftware.b4a.objects.B4XViewWrapper)
                                            anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
                                                    new anywheresoftware.b4a.objects.B4XViewWrapper(),
                                                    parent.activity.getObject()));
                            // The toast copies the duration at this moment; a later change to
                            // _toastvalue does not reach it.
                            parent._bctoast1._durationms = parent._toastvalue;
                            // The tab strip is moved to page 1.
                            parent._tsmain.ScrollTo(1, true);
                            parent._panelads.setVisible(false);
                            parent._panelads.setEnabled(false);
                            // small delay before calling runAdLoop
                            anywheresoftware.b4a.keywords.Common.Sleep(ba, this, 500);
                        // After the 500 ms sleep, the sub resumes at state 18, which starts the ad
                        // loop.
                        state = 18;
                        return;

                    case 18:
                        state = -1;
                        parent.runAdLoop();
                        break;
                }
            } catch (Exception e) {
                // Inside a try block jump to its catch state; otherwise rethrow
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}



/**
 * Shows the row just saved. It reads the last row of the hands table and adds it to the list
 * unless ties are hidden and the row is a tie. It then waits animationDuration and refreshes the
 * banner and input.
 */
public static class ResumableSub_ProcessAddHandsStep4 extends BA.ResumableSub {
    datatypes._handrow _lasthandshr = null;
    b4xmainpage parent;

    public ResumableSub_ProcessAddHandsStep4(b4xmainpage parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {

            switch (state) {
                case -1:
return;

            case 0:
//C
this.state = 1;
 break;

case 1:
//try
this.state = 16;
this.catchState = 15;
this.state = 3;
 break;

case 3:
//C
this.state = 4;
this.catchState = 15;
// The last row is read back from storage, so this step shows what _processhand has just saved.
parent.database.prepareDatabase(ba);
_lasthandshr = parent.database.getLastHandRow(ba,parent.database.handsTable /*String*/ );
 break;

case 4:
//if
this.state = 13;
// With no stored row, nothing is shown and control goes on toward the final state.
if (_lasthandshr!= null) { 
this.state = 6;
} break;

case 6:
//C
this.state = 7;
 break;

case 7:
//if
this.state = 12;
// With ties shown, the row is always shown. With ties hidden, a row whose handEvent is the
// enumThree text is not shown, but the sleep at state 12 still runs.
if (parent.starterModule._showties /*boolean*/ ==parent.__c.True) { 
this.state = 9;
}else if(parent.starterModule._showties /*boolean*/ ==parent.__c.False && _lasthandshr.handEvent.equals(BA.NumberToString(parent.enumEvents.enumThree))==false) { 
this.state = 11;
} break;

case 9:
//C
this.state = 12;
parent.addSingleHandRowToDisplay(_lasthandshr);
 break;

case 11:
//C
this.state = 12;
parent.addSingleHandRowToDisplay(_lasthandshr);
 break;

case 12:
//C
this.state = 13;
// Runs after both display branches and after a hidden tie, before the banner update.
parent.__c.Sleep(ba,this, parent.animationDuration /*int*/ );
this.state = 17;
return;

case 13:
//C
this.state = 16;
 break;

case 15:
//C
this.state = 16;
this.catchState = 0;
 break;

case 16:
//C
this.state = -1;
this.catchState = 0;
// State 16 is reached after the display and also from catch state 15. An error in the try part
// therefore still refreshes the banner and asks for input to be re-enabled.
parent.setAppBanner(parent._tsmain.getCurrentPage(),parent.__c.False);
parent.setAllowNextHand(parent.__c.True);
 break;

case 17:
//C
this.state = 13;
 break;

default:
 break;
            }
        } 
        catch (Exception e) {
            if (catchState == 0) 
                throw e;

            state = catchState;
            ba.setLastException(e);
        }
    } 

}
}

/**
 * Rebuilds the list and the results by replaying every stored hand. It reads them, clears both
 * tables and the adapter, and saves each row again with short sleeps. Finally it shows the list,
 * updates the labels and banner, and enables input.
 */
public static class ResumableSub_RedrawAfterChanges extends BA.ResumableSub {
    BA.IterableList handGroup;
    int handGroupLength;
    int handGroupIndex;
    List _temphandlist = null;
    datatypes._handrow _lasthand = null;
    int _i = 0;
    int _c = 0;
    datatypes._handrow _hr = null;
    b4xmainpage parent;
    boolean _haschanged;

    public ResumableSub_RedrawAfterChanges(b4xmainpage parent,
            boolean _haschanged) {
        this.parent = parent;
        this._haschanged = _haschanged;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {

            switch (state) {
                case -1:
return;

            case 0:
//C
this.state = 1;
 break;

case 1:
//try
this.state = 51;
this.catchState = 50;
this.state = 3;
 break;

case 3:
//C
this.state = 4;
this.catchState = 50;
 break;

case 4:
//if
this.state = 7;
// With _haschanged false, the sub returns without scheduling a Sleep, so it is never resumed and
// nothing is redrawn.
if (_haschanged==parent.__c.False) { 
this.state = 6;
} break;

case 6:
//C
this.state = 7;
return;

case 7:
//C
this.state = 8;
// A progress indicator with the starter's title is shown, then the sub sleeps animationDuration
// before the work starts.
parent.utilityModule.showProgress(ba,parent.starterModule._progresstitle /*String*/ );
parent.__c.Sleep(ba,this, parent.animationDuration /*int*/ );
this.state = 52;
return;

case 8:
//if
this.state = 11;
if (parent.appContext.selectedIndex==parent.enumAdapters.itemType) { 
this.state = 10;
} break;

case 10:
//C
this.state = 11;
// The list is hidden and emptied first. While it is hidden, setAllowNextHand(true) leaves input
// unchanged.
parent._tblclv._asview().setVisible(parent.__c.False);
parent._tblclv._clear();
parent.__c.Sleep(ba,this, 1);
this.state = 53;
return;

case 11:
//C
this.state = 12;
_temphandlist = new List();
_temphandlist.Initialize();
// The hands are copied into memory before both tables are cleared, because the replay writes them
// back through the normal save path.
_temphandlist = parent.database.getHands(ba,parent.database.handsTable /*String*/ );
parent.database.clearTable(ba,parent.database.handsTable /*String*/ );
parent.database.clearTable(ba,parent.database.resultsTable /*String*/ );
parent.refreshTableIfVisible();
// allowNextHand is set true here and turned false only before the last hand is saved. The scroll
// step in ResumableSub_AddSingleHandRowToDisplay runs only when it reads false.
parent.allowNextHand = parent.__c.True;
_lasthand = new datatypes._handrow();
_lasthand.Initialize();
// _i holds the number of hands and _c the 1-based position of the current one. Example: with 5
// hands, the fifth (_c = 5) takes the last-hand branch.
_i = _temphandlist.getSize();
_c = 1;
 break;

case 12:
//for each
this.state = 27;
handGroup = _temphandlist;
handGroupIndex = 0;
handGroupLength = handGroup.getSize();
this.state = 54;
 break;

case 14:
//C
this.state = 15;
parent.__c.Sleep(ba,this, 0);
this.state = 56;
return;

case 15:
//if
this.state = 20;
// The last hand waits twice animationDuration before it is saved; the other hands wait it once.
if (_c>=_i) { 
this.state = 17;
}else { 
this.state = 19;
} break;

case 17:
//C
this.state = 20;
parent.allowNextHand = parent.__c.False;
parent.__c.Sleep(ba,this, parent.animationDuration * 2);
this.state = 57;
return;

case 19:
//C
this.state = 20;
parent.__c.Sleep(ba,this, parent.animationDuration /*int*/ );
this.state = 58;
return;

case 20:
//C
this.state = 21;
parent.__c.Sleep(ba,this, 0);
this.state = 59;
return;

case 21:
//if
this.state = 26;
// Rows with numeric points (player/banker or the tie pair) are saved through saveHandRowAndClearFlag, which also resets startedOnce.
if (parent.utilityModule._hasnumericplayerandbanker(ba,_hr) || parent.utilityModule._hasnumericties(ba,_hr)) { 
this.state = 23;
}else { 
this.state = 25;
} break;

case 23:
//C
this.state = 26;
parent.saveHandRowAndClearFlag(_hr);
 break;

case 25:
//C
this.state = 26;
parent.saveHandRow(_hr);
 break;

case 26:
//C
this.state = 55;
_c = _c + 1;
// _lasthand ends as the final replayed row and feeds updateNextLabels at the end. With no hands,
// it stays the empty row made above.
_lasthand = _hr;
 break;

case 27:
//C
this.state = 28;
// The replay is done: allowNextHand goes false and the progress indicator is hidden.
parent.allowNextHand = parent.__c.False;
parent.utilityModule.hideProgress(ba);
 break;

case 28:
//if
this.state = 48;
if (parent.appContext.selectedIndex==parent.enumAdapters.itemType) { 
this.state = 30;
} break;

case 30:
//C
this.state = 31;
 break;

case 31:
//if
this.state = 44;
// allowNextHand was just set false, so this branch runs whenever the TBL adapter is selected. A
// failure while scrolling is caught in state 42, and state 46 still makes the list visible.
if (parent.allowNextHand==parent.__c.False) { 
this.state = 33;
} break;

case 33:
//C
this.state = 34;
 break;

case 34:
//try
this.state = 43;
this.catchState = 42;
this.state = 36;
 break;

case 36:
//C
this.state = 37;
this.catchState = 42;
 break;

case 37:
//if
this.state = 40;
if (parent._tblclv._getsize()>0) { 
this.state = 39;
} break;

case 39:
//C
this.state = 40;
parent._tblclv._asview().setVisible(parent.__c.True);
parent._tblclv._scrolltoitem((int) (parent._tblclv._getsize()-1));
 break;

case 40:
//C
this.state = 43;
 break;

case 42:
//C
this.state = 43;
this.catchState = 50;
 break;

case 43:
//C
this.state = 44;
this.catchState = 50;
 break;

case 44:
//if
this.state = 47;
if (parent._tblclv._asview().getVisible()==parent.__c.False) { 
this.state = 46;
} break;

case 46:
//C
this.state = 47;
parent._tblclv._asview().setVisible(parent.__c.True);
 break;

case 47:
//C
this.state = 48;
 break;

case 48:
//C
this.state = 51;
 break;

case 50:
//C
this.state = 51;
this.catchState = 0;
 break;

case 51:
//C
this.state = -1;
this.catchState = 0;
// State 51 is reached on success and also from the outer catch state 50, so the labels, banner and
// input are restored either way.
parent.updateNextLabels(_lasthand);
parent.setAppBanner(parent._tsmain.getCurrentPage(),parent.__c.False);
parent.setAllowNextHand(parent.__c.True);
 break;

case 52:
//C
this.state = 8;
 break;

case 53:
//C
this.state = 11;
 break;

case 54:
//C
this.state = 27;
if (handGroupIndex < handGroupLength) {
this.state = 14;
_hr = (datatypes._handrow) handGroup.Get(handGroupIndex);
} break;

case 55:
//C
this.state = 54;
handGroupIndex++;
 break;

case 56:
//C
this.state = 15;
 break;

case 57:
//C
this.state = 20;
 break;

case 58:
//C
this.state = 20;
 break;

case 59:
//C
this.state = 21;
 break;

default:
 break;
            }
        } 
        catch (Exception e) {
            if (catchState == 0) 
                throw e;

            state = catchState;
            ba.setLastException(e);
        }
    } 

}
}


	/**
	 * Resets the game. It asks Yes/No unless bypassed, and on Yes clears the TBL list, the adapter
	 * and both tables and refreshes the banner. The splash is shown after a prompted reset and
	 * hidden after a bypassed one.
	 */
	public static class ResumableSub_ResetGame extends BA.ResumableSub {
		public ResumableSub_ResetGame(btc.btcclassic.b4xmainpage parent,boolean _bypassprompt,String _optionaltoastmessage) {
			this.parent = parent;
			this._bypassprompt = _bypassprompt;
			this._optionaltoastmessage = _optionaltoastmessage;
		}
		btc.btcclassic.b4xmainpage parent;
		boolean _bypassprompt;
		String _optionaltoastmessage;
		int _userresponse = 0;
		anywheresoftware.b4a.objects.B4XViewWrapper dialogPanel = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
					case -1:
						return;
					case 0: {
						this.state = 1;
						if (true) break;
					}
					case 1: {
						//try block: any failure jumps to state 30
						this.state = 31;
						this.catchState = 30;
						this.state = 3;
						if (true) break;
					}
					case 3: {
						this.state = 4;
						this.catchState = 30;
						// _userresponse starts at -9999, which is not DialogResponse_Positive, so
						// nothing is cleared unless a Yes arrives.
						_userresponse = -9999;
						if (true) break;
					}
					case 4: {
						//if
						this.state = 15;
						if (!_bypassprompt) {
							this.state = 6;
						}
						else if (_bypassprompt) {
							this.state = 14;
						}
						if (true) break;
					}
					case 6: {
						this.state = 7;
						dialogPanel = new B4XViewWrapper();
						dialogPanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
						dialogPanel.setColor(parent._panelcolor);
						if (true) break;
					}
					case 7: {
						//if
						this.state = 12;
						// Larger screens get a 500 by 100 dip dialog panel and smaller ones 350 by
						// 80 dip. At exactly 7.0 neither branch runs, so the panel keeps the size
						// CreatePanel gave it.
						if (parent._screensize > 7.0F) {
							this.state = 9;
						}
						else if (parent._screensize < 7.0F) {
							this.state = 11;
						}
						if (true) break;
					}
					case 9: {
						this.state = 12;
						dialogPanel.SetLayoutAnimated(parent.animationDuration,(int) (0),(int) (0),Common.DipToCurrent((int) (500)),Common.DipToCurrent((int) (100)));
						if (true) break;
					}
					case 11: {
						this.state = 12;
						dialogPanel.SetLayoutAnimated(parent.animationDuration,(int) (0),(int) (0),Common.DipToCurrent((int) (350)),Common.DipToCurrent((int) (80)));
						if (true) break;
					}
					case 12: {
						this.state = 15;
						dialogPanel.SetColorAndBorder(parent._panelcolor,Common.DipToCurrent((int) (2)),parent.borderColor,Common.DipToCurrent((int) (10)));
						dialogPanel.LoadLayout("CustomDialog",ba);
						parent.confirmDialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1 = true;
						//wait for the user to answer the dialog
						Common.WaitFor("complete", ba, this, parent.confirmDialog._showcustom(dialogPanel,"Yes","No",""));
						this.state = 32;
						return;
					}
					case 14: {
						this.state = 15;
						parent._bctoast1._show("Restarting Game: "+_optionaltoastmessage);
						// A bypassed reset counts as a Yes.
						_userresponse = B4XViewWrapper.XUI.DialogResponse_Positive;
						if (true) break;
					}
					case 15: {
						//if
						this.state = 28;
						if (_userresponse == B4XViewWrapper.XUI.DialogResponse_Positive) {
							this.state = 17;
						}
						if (true) break;
					}
					case 17: {
						this.state = 18;
						if (true) break;
					}
					case 18: {
						//if
						this.state = 21;
						if (parent.appContext.selectedIndex == enumadapters.itemType) {
							this.state = 20;
						}
						if (true) break;
					}
					case 20: {
						this.state = 21;
						parent._tblclv._clear();
						parent.tableAdapter.reset();
						if (true) break;
					}
					case 21: {
						this.state = 22;
						// Both tables are emptied with the clear queries held by sqlbase.
						sqlbase._execnonquery(ba, sqlbase._clearhandsquery);
						sqlbase._execnonquery(ba, sqlbase._clearresultsquery);
						parent.setAppBanner(parent._tsmain.getCurrentPage(), false);
						if (true) break;
					}
					case 22: {
						//if
						this.state = 27;
						if (!_bypassprompt) {
							this.state = 24;
						}
						else
						{this.state = 26;}
						if (true) break;
					}
					case 24: {
						this.state = 27;
						parent._pnlbtcsplash.setVisible(true);
						parent._panelads.setVisible(false);
						if (true) break;
					}
					case 26: {
						this.state = 27;
						parent._pnlbtcsplash.setVisible(false);
						if (true) break;
					}
					case 27: {
						this.state = 28;
						if (true) break;
					}
					case 28: {
						this.state = 31;
						if (true) break;
					}
					case 30: {
						//catch
						this.state = 31;
						this.catchState = 0;
						if (true) break;
					}
					case 31: {
						//always runs at the end, also after an error
						this.state = -1;
						this.catchState = 0;
						// This runs on every path, including No and a caught error: the stop
						// button and the prediction and win/loss labels are hidden, and input is
						// enabled again.
						parent._btnstop.setEnabled(false);
						parent._btnstop.setVisible(false);
						parent._lbltblnext.setVisible(false);
						parent._lbltbltext.setVisible(false);
						parent._lbltblwl.setVisible(false);
						parent._lblotblnext.setVisible(false);
						parent._lblotbltext.setVisible(false);
						parent._lblotblwl.setVisible(false);
						parent.setAllowNextHand(true);
						if (true) break;
					}
					case 32: {
						this.state = 15;
						// The dialog answer arrives in result[0]. The root view is refreshed, and
						// the answer is checked in state 15.
						_result = (Integer) result[0];
						utility._refreshview(ba, parent._root.getObject());
						_userresponse = _result;
						if (true) break;
					}
					}
				} catch (Exception e) {
					if (catchState == 0)
						throw e;
					else {
						state = catchState;
						ba.setLastException(e);
					}
				}
			}
		}
	}

/**
 * Rotates ad images in _panelads for as long as the page lives. It shows the bundled default,
 * starts one download per URL in appContext.imageUrls, then loops over loadedImages, showing each
 * image for about 30 seconds, or the default when none is loaded.
 */
public static class ResumableSub_RunAdLoop extends BA.ResumableSub {
public ResumableSub_RunAdLoop(btc.btcclassic.b4xmainpage parent) {
this.parent = parent;
}
btc.btcclassic.b4xmainpage parent;
BA.IterableList urlList;
BA.IterableList imageList;
int urlCount;
int imageCount;
int urlIndex;
int imageIndex;
boolean _firstrun = false;
int _filenamecounter = 0;
String _s = "";
int _xx = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_firstrun = parent.__c.True;
// The media manager is initialized and, after a 1 s sleep, given the neutral colour as its
// background.
parent._mediamanager._initialize(ba);
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 55;
return;
case 55:
this.state = 1;
parent._mediamanager._defaultbackgroundcolor = parent.colorNeutral;
parent._mediamanager._colorneutral = parent.colorNeutral;
if (true) break;

case 1:
//if
this.state = 4;
// While _firstrun is true, the panel is hidden while an image is switched and shown again
// afterwards. It stays true until the end of the first pass.
if (_firstrun) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._panelads.setVisible(parent.__c.False);
if (true) break;

case 4:
// show the bundled default ad while the ad images are downloaded
this.state = 5;
parent._mediamanager._showimage(parent._panelads,parent.__c.File.getDirAssets(),"DefaultAd.jpg","image/jpeg",parent.__c.createMap(new Object[] {(Object)(parent._mediamanager._request_resize_mode),(Object)("FIT"),(Object)(parent._mediamanager._request_background),(Object)(parent.xui.Color_Black)}));
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 56;
return;
case 56:
this.state = 5;
parent._panelads.setVisible(parent.__c.True);
_filenamecounter = (int) (1);
 if (true) break;

case 5:
//for
this.state = 8;
// Files are named 1.jpg, 2.jpg and so on in URL order, with the downloads started 1 s apart. They
// finish and enter loadedImages on their own schedule, so an image may first appear in a later
// pass.
urlList = parent.appContext.imageUrls;
urlIndex = 0;
urlCount = urlList.getSize();
this.state = 57;
if (true) break;

case 57:
this.state = 8;
if (urlIndex < urlCount) {
this.state = 7;
_s = BA.ObjectToString(urlList.Get(urlIndex));}
if (true) break;

case 58:
this.state = 57;
urlIndex++;
if (true) break;

case 7:
// download each ad image as 1.jpg, 2.jpg, ...
this.state = 58;
parent.downloadFile(_s,BA.NumberToString(_filenamecounter)+".jpg");
_filenamecounter++;
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 59;
return;
case 59:
this.state = 58;
if (true) break;

case 8:
this.state = 9;
_xx = (int) (0);
if (true) break;

case 9:
// loops for as long as xx is not 1, which it never becomes
this.state = 54;
if (_xx != 1) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
//if
this.state = 53;
if (parent.appContext.loadedImages.getSize() > 0) { 
this.state = 14;
}else {
this.state = 41;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
//for
this.state = 39;
imageList = parent.appContext.loadedImages;
imageIndex = 0;
// The image count is fixed when a pass starts, so names added during the pass wait for the next
// one.
imageCount = imageList.getSize();
this.state = 60;
if (true) break;

case 60:
this.state = 39;
if (imageIndex < imageCount) {
this.state = 17;
_s = BA.ObjectToString(imageList.Get(imageIndex));}
if (true) break;

case 61:
this.state = 60;
imageIndex++;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
//if
this.state = 21;
if (_firstrun) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent._panelads.setVisible(parent.__c.False);
if (true) break;

case 21:
this.state = 22;
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 62;
return;
case 62:
this.state = 22;
if (true) break;

case 22:
//if
this.state = 35;
// A listed image whose file is missing from the internal folder is replaced by the default ad.
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),_s)) { 
this.state = 24;
}else {
this.state = 30;
}if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
//if
this.state = 28;
// A new image is shown only while adsEnabled is true; otherwise the current picture stays and the
// 1 s pause after showing is skipped. Example: a pass over 3 images takes about 3 × 32 + 1 = 97 s
// when enabled.
if (parent.adsEnabled) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
parent._mediamanager._showimage(parent._panelads,parent.__c.File.getDirInternal(),_s,"image/jpeg",parent.__c.createMap(new Object[] {(Object)(parent._mediamanager._request_resize_mode),(Object)("FIT"),(Object)(parent._mediamanager._request_background),(Object)(parent.xui.Color_Black)}));
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 63;
return;
case 63:
this.state = 28;
 if (true) break;

case 28:
this.state = 35;
 if (true) break;

case 30:
// the downloaded image is missing: fall back to the default ad
this.state = 31;
if (true) break;

case 31:
//if
this.state = 34;
if (parent.adsEnabled) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._mediamanager._showimage(parent._panelads,parent.__c.File.getDirAssets(),"DefaultAd.jpg","image/jpeg",parent.__c.createMap(new Object[] {(Object)(parent._mediamanager._request_resize_mode),(Object)("FIT"),(Object)(parent._mediamanager._request_background),(Object)(parent.xui.Color_Black)}));
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 64;
return;
case 64:
this.state = 34;
 if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
//if
this.state = 38;
if (_firstrun) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
parent._panelads.setVisible(parent.__c.True);
if (true) break;

case 38:
// keep each ad on screen for 30 seconds
this.state = 61;
parent.__c.Sleep(ba,this,(int) (30000));
this.state = 65;
return;
case 65:
this.state = 61;
 if (true) break;

case 39:
this.state = 53;
 if (true) break;

case 41:
// no images loaded: show the default ad
this.state = 42;
if (true) break;

case 42:
//if
this.state = 45;
if (_firstrun) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
parent._panelads.setVisible(parent.__c.False);
if (true) break;

case 45:
this.state = 46;
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 66;
return;
case 66:
this.state = 46;
if (true) break;

case 46:
//if
this.state = 49;
if (parent.adsEnabled) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
parent._mediamanager._showimage(parent._panelads,parent.__c.File.getDirAssets(),"DefaultAd.jpg","image/jpeg",parent.__c.createMap(new Object[] {(Object)(parent._mediamanager._request_resize_mode),(Object)("FIT"),(Object)(parent._mediamanager._request_background),(Object)(parent.xui.Color_Black)}));
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 67;
return;
case 67:
this.state = 49;
 if (true) break;

case 49:
//if
this.state = 52;
if (_firstrun) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
parent._panelads.setVisible(parent.__c.True);
if (true) break;

case 52:
this.state = 53;
parent.__c.Sleep(ba,this,(int) (30000));
this.state = 68;
return;
case 68:
this.state = 53;
 if (true) break;

case 53:
this.state = 9;
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 69;
return;
case 69:
this.state = 9;
// After the first pass, _firstrun stays false, and the media manager is reset before every
// following pass.
_firstrun = parent.__c.False;
parent._mediamanager._resetads();
 if (true) break;

case 54:
this.state = -1;
if (true) break;
 }
}
}
}


	// Replays the hands in _tl from _starthandnumber to _stophandnumber. An entry is either
	// "player/banker" (n marks a natural, d a numeric default) or a single hand string.
	public static class ResumableSub_RunAutoMode extends BA.ResumableSub {
		public ResumableSub_RunAutoMode(btc.btcclassic.b4xmainpage parent,List _tl,int _starthandnumber,int _stophandnumber,int _sleepdelay) {
			this.parent = parent;
			this._tl = _tl;
			this._starthandnumber = _starthandnumber;
			this._stophandnumber = _stophandnumber;
			this._sleepdelay = _sleepdelay;
		}
		btc.btcclassic.b4xmainpage parent;
		List _tl;
		int _starthandnumber;
		int _stophandnumber;
		int _sleepdelay;
		int limit3;
		int step3;
		List _worklist = null;
		int _i = 0;
		int _x = 0;
		String _s = "";
		boolean _isplayernatural = false;
		boolean _isbankernatural = false;
		boolean _isplayernumericdefault = false;
		boolean _isbankernumericdefault = false;
		String _p = "";
		String _b = "";
		String _pbt = "";
		datatypes._handrow _hr = null;
		String _p1 = "";
		String _b1 = "";
		String _hand = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_worklist = new List();
						_worklist.Initialize();
						break;
					case 1:
						//for
						this.state = 60;
						// _i runs from _starthandnumber to _stophandnumber inclusive and is used
						// directly as a list index, so both are zero-based positions. Example: 0
						// and 2 replay the first three entries.
						step3 = 1;
						limit3 = _stophandnumber;
						_i = _starthandnumber ;
						this.state = 61;
						if (true) break;

					case 61:
						this.state = 60;
						if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
						if (true) break;

					case 62:
						this.state = 61;
						_i = ((int)(0 + _i + step3)) ;
						if (true) break;

					case 3:
						this.state = 4;
						if (true) break;

					case 4:
						//if
						this.state = 11;
						if (_stophandnumber!=0) { 
						this.state = 6;
						}if (true) break;

					case 6:
						this.state = 7;
						if (true) break;

					case 7:
						//if
						this.state = 10;
						if (_i==12) { 
						this.state = 9;
						}if (true) break;

					case 9:
						this.state = 10;
						_x = (int) (0);
						;
						if (true) break;

					case 10:
						this.state = 11;
						;
						if (true) break;

					case 11:
						this.state = 12;
						;
						parent._counterl = _i;
						if (true) break;

					case 12:
						//if
						this.state = 15;
						// Once _mqttconnected is true, the loop ends at this entry without saving
						// it.
						if (parent._mqttconnected) { 
						this.state = 14;
						}if (true) break;

					case 14:
						this.state = 15;
						
						this.state = 60;
						if (true) break;

					case 15:
						this.state = 16;
						_s /*String*/  = BA.ObjectToString(_tl.Get(_i));
						// The entry is split on "/". Two parts are a score pair, one part is a
						// single hand, and any other number of parts is skipped.
						_worklist = Common.ArrayToList(Common.Regex.Split("/",_s));
						if (true) break;

					case 16:
						//select
						this.state = 59;
						switch (BA.switchObjectToInt(_worklist.getSize(),2,1)) {
							case 0: {
								this.state = 18;
								break;
							}
							case 1: {
								this.state = 58;
								break;
							}
						}
						if (true) break;

					case 18:
						this.state = 19;
						_isplayernatural /*boolean*/  = false;
						_isbankernatural /*boolean*/  = false;
						_isplayernumericdefault /*boolean*/  = false;
						_isbankernumericdefault /*boolean*/  = false;
						if (true) break;

					case 19:
						//if
						this.state = 22;
						// The n and d markers may sit anywhere in a part.
						if (BA.ObjectToString(_worklist.Get((int) (0))).contains("n")) { 
						this.state = 21;
						}if (true) break;

					case 21:
						this.state = 22;
						_isplayernatural /*boolean*/  = true;
						if (true) break;

					case 22:
						//if
						this.state = 25;
						if (BA.ObjectToString(_worklist.Get((int) (0))).contains("d")) { 
						this.state = 24;
						}if (true) break;

					case 24:
						this.state = 25;
						_isplayernumericdefault /*boolean*/  = true;
						if (true) break;

					case 25:
						//if
						this.state = 28;
						if (BA.ObjectToString(_worklist.Get((int) (1))).contains("n")) { 
						this.state = 27;
						}if (true) break;

					case 27:
						this.state = 28;
						_isbankernatural /*boolean*/  = true;
						if (true) break;

					case 28:
						//if
						this.state = 31;
						if (BA.ObjectToString(_worklist.Get((int) (1))).contains("d")) { 
						this.state = 30;
						}if (true) break;

					case 30:
						this.state = 31;
						_isbankernumericdefault /*boolean*/  = true;
						if (true) break;

					case 31:
						this.state = 32;
						// Markers and spaces are removed, and a part that is still not a number
						// counts as "0". Example: "8n/6" gives 8 and 6 with a player natural, so
						// the hand becomes "P".
						_p = BA.ObjectToString(_worklist.Get((int) (0))).replace("/","").replace("n","").replace("d","").trim();
						_b = BA.ObjectToString(_worklist.Get((int) (1))).replace("/","").replace("n","").replace("d","").trim();
						_pbt = "";
						_p1 = (BA.ObjectToString((utility.isNumericValue(ba,_p) ? _p : "0")));
						_b1 = (BA.ObjectToString((utility.isNumericValue(ba,_b) ? _b : "0")));
						if (true) break;

					case 32:
						//if
						this.state = 39;
						// A part that is not a number counts as 0. Values are
						// truncated to int first, so "5.5" against "5.2" counts as a tie "T".
						if ((int)(Double.parseDouble(_p1)) > (int)(Double.parseDouble(_b1))) { 
						this.state = 34;
						}else if((int)(Double.parseDouble(_b1)) > (int)(Double.parseDouble(_p1))) { 
						this.state = 36;
						}else if((int)(Double.parseDouble(_p1)) == (int)(Double.parseDouble(_b1))) { 
						this.state = 38;
						}if (true) break;

					case 34:
						this.state = 39;
						_pbt = "P";
						if (true) break;

					case 36:
						this.state = 39;
						_pbt = "B";
						if (true) break;

					case 38:
						this.state = 39;
						_pbt = "T";
						if (true) break;

					case 39:
						//if
						this.state = 42;
						if (_pbt.equals("")) { 
						this.state = 41;
						}if (true) break;

					case 41:
						this.state = 42;
						this.state = 59;
						if (true) break;

					case 42:
						this.state = 43;
						// The row first takes its counts from buildHandRow; the score fields below
						// are written over the letters that method set.
						_hr = parent.buildHandRow(_pbt);
						if (true) break;

					case 43:
						//if
						this.state = 56;
						if ((_hr.Hand /*String*/ ).equals("T")) { 
						this.state = 45;
						}else {
						this.state = 55;}
						if (true) break;

					case 45:
						this.state = 46;
						if (true) break;

					case 46:
						//if
						this.state = 53;
						// A tie stores both scores in the tie fields. Example: "5.5/5.2" gives
						// playerTie 5.5 and bankerTie 5.2, because their integer parts decided the
						// tie.
						if ((int)(Double.parseDouble(_p1)) == (int)(Double.parseDouble(_b1))) { 
						this.state = 48;
						}else if(Double.parseDouble(_p1) > Double.parseDouble(_b1)) { 
						this.state = 50;
						}else if(Double.parseDouble(_b1) > Double.parseDouble(_p1)) { 
						this.state = 52;
						}if (true) break;

					case 48:
						this.state = 53;
						_hr.playerTie /*String*/  = _p1;
						_hr.bankerTie /*String*/  = _b1;
						if (true) break;

					case 50:
						this.state = 53;
						_hr.playerTie /*String*/  = _p1;
						_hr.bankerTie /*String*/  = _p1;
						if (true) break;

					case 52:
						this.state = 53;
						_hr.playerTie /*String*/  = _b1;
						_hr.bankerTie /*String*/  = _b1;
						if (true) break;

					case 53:
						this.state = 56;
						;
						if (true) break;

					case 55:
						this.state = 56;
						// Non-tie rows get the scores in player and banker, replacing the letter
						// and the empty side set by buildHandRow.
						_hr.player /*String*/  = _p1;
						_hr.banker /*String*/  = _b1;
						if (true) break;

					case 56:
						this.state = 59;
						_hr.isPlayerNatural = BA.ObjectToString(_isplayernatural);
						_hr.isBankerNatural = BA.ObjectToString(_isbankernatural);
						_hr.isPlayerNumericDefault = BA.ObjectToString(_isplayernumericdefault);
						_hr.isBankerNumericDefault = BA.ObjectToString(_isbankernumericdefault);
						// The row is saved like a keypad result, which also clears startedOnce.
						// The sub then sleeps _sleepdelay ms.
						parent.saveHandRowAndClearFlag(_hr);
						Common.Sleep(ba,this,_sleepdelay);
						this.state = 63;
						return;
					case 63:
						this.state = 59;
						;
						if (true) break;

					case 58:
						this.state = 59;
						// A single hand loses any markers and is saved as a letter row, e.g. "Bd"
						// becomes "B".
						_hand = _s.replace("/","").replace("n","").replace("d","").trim();
						parent.saveHand(_hand);
						Common.Sleep(ba,this,_sleepdelay);
						this.state = 64;
						return;
					case 64:
						this.state = 59;
						if (true) break;

					case 59:
						this.state = 62;
						if (true) break;

					case 60:
						this.state = -1;
						if (true) break;
				}
			}
		}
	}

	// Shows the e-mail collection dialog and stores the entered address in the info row.
	public static class ResumableSub_RunEmailAuthorization extends BA.ResumableSub {
		public ResumableSub_RunEmailAuthorization(btc.btcclassic.b4xmainpage parent) {
			this.parent = parent;
		}
		btc.btcclassic.b4xmainpage parent;
		B4XViewWrapper _p = null;
		Common.ResumableSubWrapper _rs = null;
		StringBuilderWrapper _sb = null;
		int _result = 0;
		List _irlist = null;
		String _s = "";
		datatypes._inforow _ir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						if (true) break;

					case 1:
						//if
						this.state = 4;
						if (!parent._dialog.IsInitialized()) { 
						this.state = 3;
						}if (true) break;

					case 3:
						this.state = 4;
						// The dialog is created over the activity only once and reused afterwards.
						parent._dialog._initialize(ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.activity.getObject()));
						if (true) break;

					case 4:
						this.state = 5;
						_p = new B4XViewWrapper();
						_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
						// The content panel is 98% of the screen width and 40% of its height.
						_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.PerXToCurrent((float) (98),ba),Common.PerYToCurrent((float) (40),ba));
						_p.LoadLayout("BTC.EmailAuthDialog",ba);
						parent._dialog._title = "Thank You & Welcome";
						parent._dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1 = true;
						parent.appContext._isdialogvisible = true;
						_rs = new Common.ResumableSubWrapper();
						// The dialog is shown here, before its message text is set. Its result is
						// awaited later, in state 10.
						_rs = parent._dialog._showcustom(_p,(Object)("OK"),(Object)("NO"),(Object)(""));
						_sb = new StringBuilderWrapper();
						_sb.Initialize();
						_sb.Append("Thank you for downloading Baccarat IQ: Edge! ");
						_sb.Append("We would like to get to know you. ");
						_sb.Append("Please enter your Email address for communication and app support. ").Append("\n").Append("\n");
						_sb.Append("Web:         www.example").Append("\n");
						_sb.Append("Email:       support@vendor.example").Append("\n");
						_sb.Append("Call/Text: +1(000) 0-000-555-0100").Append("\n");
						if (true) break;

					case 5:
						//if
						this.state = 10;
						// A larger title text is used when the screen diagonal is above 7 inches.
						if (parent._screensize > 7) { 
						this.state = 7;
						}else {
						this.state = 9;}
						if (true) break;

					case 7:
						this.state = 10;
						parent._lblemailcollecttitle.setTextSize((float) (21));
						if (true) break;

					case 9:
						this.state = 10;
						parent._lblemailcollecttitle.setTextSize((float) (16));
						if (true) break;

					case 10:
						this.state = 11;
						parent._lblemailcollecttitle.setText(BA.ObjectToCharSequence(_sb.ToString()));
						parent._textemailcollect.RequestFocus();
						// The message and the focus on the text field are set before the sub waits
						// for the answer.
						Common.WaitFor("complete", ba, this, _rs);
						this.state = 24;
						return;
					case 24:
						this.state = 11;
						_result = (Integer) result[0];
						_irlist = new List();
						_irlist = sqlbase._dbread_info(ba,sqlbase.infoTableName);
						// The starter's userEmail is kept unless the text field holds usable text.
						_s = starter.userEmail;
						if (true) break;

					case 11:
						//if
						this.state = 18;
						if (parent._textemailcollect.IsInitialized()) { 
						this.state = 13;
						}if (true) break;

					case 13:
						this.state = 14;
						if (true) break;

					case 14:
						//if
						this.state = 17;
						// Text made only of spaces counts as empty and keeps the default.
						if (!parent._textemailcollect.getText().trim().equals("") && !parent._textemailcollect.getText().equals("null") && !parent._textemailcollect.getText().equals("Null")) { 
						this.state = 16;
						}if (true) break;

					case 16:
						this.state = 17;
						// The entered text is stored trimmed.
						_s = parent._textemailcollect.getText().trim();
						if (true) break;

					case 17:
						this.state = 18;
						;
						if (true) break;

					case 18:
						//if
						this.state = 23;
						// An existing first info row only gets the email and a one-space license
						// key. Without a row, a new one is inserted with the app version from
						// starter, both run times set to now, isauthorized from the main page's
						// defaultFlag and a one-space game email.
						if (_irlist.getSize() > 0) { 
						this.state = 20;
						}else {
						this.state = 22;}
						if (true) break;

					case 20:
						this.state = 23;
						_ir = (datatypes._inforow) _irlist.Get((int) (0));
						_ir.useremail = _s;
						_ir.licensekey = " ";
						sqlbase.updateInfoRow(ba,_ir,sqlbase.infoTableName);
						if (true) break;

					case 22:
						this.state = 23;
						_ir = new datatypes._inforow();
						_ir.Initialize();
						_ir.appversion = starter._datakey5;
						_ir.firstrun = utility.getDateTimeNow(ba);
						_ir.lastrun = utility.getDateTimeNow(ba);
						_ir.isauthorized = b4xpages._mainpage(ba).defaultFlag;
						_ir.gameemail = " ";
						_ir.licensekey = " ";
						_ir.useremail = _s;
						sqlbase.insertInfoRow(ba,_ir,sqlbase.infoTableName);
						if (true) break;

					case 23:
						this.state = -1;
						if (true) break;
				}
			}
		}
	}


/**
 * Turns the six input buttons and adsEnabled on or off together. Disabling happens before the
 * first Sleep, so it is in place when the call returns. Enabling is skipped while the TBL adapter
 * is selected and its list is hidden, because the collected flag is then "f" and _go becomes
 * false.
 */
public static class ResumableSub_SetAllowNextHand extends BA.ResumableSub {
public ResumableSub_SetAllowNextHand(b4xmainpage parent,boolean _allow) {
this.parent = parent;
this._allow = _allow;
}
b4xmainpage parent;
boolean _allow;
boolean _go = false;
List _golist = null;
String _s = "";
BA.IterableList loopGroup;
int loopLength;
int loopIndex;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 26;
if (_allow) { 
this.state = 3;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
_go = parent.__c.True;
_golist = new List();
_golist.Initialize();
if (true) break;

case 4:
this.state = 13;
if (parent.appContext.selectedIndex==parent.enumAdapters.itemType) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// One flag is collected per check: "t" when the list is visible and "f" otherwise. Any "f" stops
// the enable.
if (parent._tblclv._asview().getVisible()) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_golist.Add((Object)("t"));
if (true) break;

case 11:
this.state = 12;
_golist.Add((Object)("f"));
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// loop over the collected flags
this.state = 20;
loopGroup = _golist;
loopIndex = 0;
loopLength = loopGroup.getSize();
this.state = 27;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
if ((_s).equals("f")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_go = parent.__c.False;
// leave the loop
this.state = 20;
if (true) break;

case 19:
this.state = 28;
if (true) break;

case 20:
this.state = 23;
if (_go) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent._btnplayer.setEnabled(_allow);
parent._btnbanker.setEnabled(_allow);
parent._btntie.setEnabled(_allow);
parent._btnsendfeedback.setEnabled(_allow);
parent._btnstartnewgame.setEnabled(_allow);
parent._btnundolast.setEnabled(_allow);
parent.adsEnabled = _allow;
// The trailing sleep only delays the end of the sub; nothing runs after it.
parent.__c.Sleep(ba,this,parent.animationDuration);
this.state = 29;
return;
case 29:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
parent._btnplayer.setEnabled(_allow);
parent._btnbanker.setEnabled(_allow);
parent._btntie.setEnabled(_allow);
parent._btnsendfeedback.setEnabled(_allow);
parent._btnstartnewgame.setEnabled(_allow);
parent._btnundolast.setEnabled(_allow);
parent.adsEnabled = _allow;
parent.__c.Sleep(ba,this,parent.animationDuration);
this.state = 30;
return;
case 30:
this.state = 26;
if (true) break;

case 26:
this.state = -1;
if (true) break;
case 27:
this.state = 20;
if (loopIndex < loopLength) {
this.state = 15;
_s = BA.ObjectToString(loopGroup.Get(loopIndex));}
if (true) break;
case 28:
this.state = 27;
loopIndex++;
if (true) break;

            }
        }
    }
}
/**
 * Writes the banner: the starter's banner text, the title of the current tab from _loadedlayouts,
 * and the P, B, T and O/R counts of the last stored hand.
 */
public static class ResumableSub_SetAppBanner extends BA.ResumableSub {
public ResumableSub_SetAppBanner(b4xmainpage parent,int _i,boolean _fromtabswitch) {
this.parent = parent;
this._i = _i;
this._fromtabswitch = _fromtabswitch;
}
b4xmainpage parent;
int _i;
boolean _fromtabswitch;
String _s = "";
datatypes._handrow _hr = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sleeping 0 ms first means the text is set only after the caller's event has finished.
parent.__c.Sleep(ba,this,(int)(0));
this.state = 13;
return;
case 13:
this.state = 1;
_s = "";
if (true) break;

case 1:
this.state = 6;
// A tab switch supplies the page index in _i. Otherwise the tab strip's current page is looked up
// in _loadedlayouts.
if (_fromtabswitch) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_s = BA.ObjectToString(parent._loadedlayouts.Get(_i));
 if (true) break;

case 5:
this.state = 6;
_s = BA.ObjectToString(parent._loadedlayouts.Get(parent._tsmain.getCurrentPage()));
 if (true) break;

case 6:
this.state = 7;
_hr = parent.database.getLastHandRow(ba,parent.database.handsTable);
if (true) break;

case 7:
this.state = 12;
if (_hr!= null) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// A missing count shows as "0". Example: counts 5, 3, 1 and 2 on the TBL tab give "...: TBL | P:5
// B:3  T:1  O/R:2".
parent._lblbanner.setText(BA.ObjectToCharSequence(("")+parent.__c.SmartStringFormatter("",(Object)(parent.starterModule.bannerText))+": "+parent.__c.SmartStringFormatter("",(Object)(_s))+" | P:"+parent.__c.SmartStringFormatter("",(Object)((_hr.playerCount != null)?(_hr.playerCount):("0")))+"  B:"+parent.__c.SmartStringFormatter("",(Object)((_hr.bankerCount != null)?(_hr.bankerCount):("0")))+"  T:"+parent.__c.SmartStringFormatter("",(Object)((_hr.tieCount != null)?(_hr.tieCount):("0")))+"  O/R:"+parent.__c.SmartStringFormatter("",(Object)((_hr.orCount != null)?(_hr.orCount):("0")))+("")));
 if (true) break;

case 11:
this.state = 12;
// With no stored hand, every count shows 0.
parent._lblbanner.setText(BA.ObjectToCharSequence(parent.__c.SmartStringFormatter("",(Object)(parent.starterModule.bannerText))+": "+parent.__c.SmartStringFormatter("",(Object)(_s))+" | P:0  B:0  T:0  O/R:0"));
 if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
    }
}
}

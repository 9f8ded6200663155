package btc.btcclassic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import b4a.example3.customlistview;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public context appContext = null;
	public TabStripViewPager _tsmain = null;
	public int neutralColor = 0;
	public int playerColor = 0;
	public int bankerColor = 0;
	public int highlightColor = 0;
	public int itemAnimationDuration = 0;
	public int itemHeight = 0;
	public B4XViewWrapper rootPanel = null;
	public adaptertbl tblAdapter = null;
	public b4xdrawer drawer = null;
	public customlistview _tblclv = null;
	public B4XViewWrapper _lbltblhandcount = null;
	public B4XViewWrapper _lbltblplayer = null;
	public B4XViewWrapper _lbltblbanker = null;
	public B4XViewWrapper _lbltblnext = null;
	public B4XViewWrapper _lblotblnext = null;
	public B4XViewWrapper _lblotblwl = null;
	public B4XViewWrapper _lbltblwl = null;
	public boolean allowNextHand = false;
	public enumadapters enumAdapters = null;

	// Walks the panel tree and undoes the user's font scale on labels, "tbl" buttons and spinners.
	public String normalizeFontSizes(PanelWrapper panel) throws Exception {
		new ConcreteViewWrapper();
		int size = panel.getSize();
		LabelWrapper label = null;
		for (int i = 0; i < size; i++) {
			ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					(View) panel.Get(i));
			// Containers are entered first and handled before the leaf checks, so nested labels
			// are reached at any depth.
			if (view.getObjectOrNull() instanceof ViewGroup) {
				normalizeFontSizes((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
						(ViewGroup) view.getObject()));
			} else if (view.getObjectOrNull() instanceof TextView) {
				new LabelWrapper();
				label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
						(TextView) view.getObject());
				double textSize = label.getTextSize();
				double fontScale = Accessibility.Accessibility2.GetUserFontScale();
				// Undoes the user's font scale and adds 2; for example, 16 at a scale of 1.25
				// becomes 16 / 1.25 + 2 = 14.8.
				label.setTextSize((float) (textSize / fontScale + 2.0));
			} else if (view.getObjectOrNull() instanceof Button) {
				if (BA.ObjectToString(view.getTag()).toLowerCase().contains("tbl")) {
					new ButtonWrapper();
					ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
							(Button) view.getObject());
					double textSize = button.getTextSize();
					double fontScale = Accessibility.Accessibility2.GetUserFontScale();
					// Only buttons whose tag contains "tbl" in any letter case are resized, and
					// they get 4 added instead of 2; for example, 20 at a scale of 1.0 becomes 24.
					button.setTextSize((float) (textSize / fontScale + 4.0));
				}
			} else if (view.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
				new SpinnerWrapper();
				SpinnerWrapper spinner = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
						(SpinnerWrapper.B4ASpinner) view.getObject());
				double textSize = spinner.getTextSize();
				double fontScale = Accessibility.Accessibility2.GetUserFontScale();
				// Spinners only lose the font scale and get no extra size added.
				spinner.setTextSize((float) (textSize / fontScale));
			}
		}
		return "";
	}

	public void runAdLoop() throws Exception {
		new ResumableSub_RunAdLoop(this).resume(ba, null);
	}

	public void runAutoMode(List availableBtns, int leastIndex, int startingAt, int counter) throws Exception {
		new ResumableSub_RunAutoMode(this, availableBtns, leastIndex, startingAt, counter).resume(ba, null);
	}

	public void runEmailAuthorization() throws Exception {
		new ResumableSub_RunEmailAuthorization(this).resume(ba, null);
	}

	public void setAllowNextHand(boolean value) throws Exception {
		new ResumableSub_SetAllowNextHand(this, value).resume(ba, null);
	}

	public void setAppBanner(int whichtab, boolean exitApp) throws Exception {
		new ResumableSub_SetAppBanner(this, whichtab, exitApp).resume(ba, null);
	}

	public String showAppBanner(int whichtab, boolean exitApp) throws Exception {
		// Returns as soon as the resumable sub reaches its first wait. It does not wait for the
		// banner to finish.
		setAppBanner(whichtab, exitApp);
		return "";
	}

	// Builds the header row of the TBL list ("#", "P", "B").
	public B4XViewWrapper buildTblHeaderView(datatypes._tblitemvalue item) throws Exception {
		new B4XViewWrapper();
		B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
		// The row is 99% of the screen width and itemHeight tall, animated over
		// itemAnimationDuration.
		panel.SetLayoutAnimated(itemAnimationDuration, 0, 0, Common.PerXToCurrent(99.0F, ba), itemHeight);
		// LoadLayout rebinds the _lbltbl label fields to this panel's views, so the texts below go
		// to the new header and not to an earlier row.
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
		_lbltblnext.setText(BA.ObjectToCharSequence(handRow.TBLNext));
		_lblotblnext.setText(BA.ObjectToCharSequence(handRow.OTBLNext));
		// Any value other than "P" or "B", including an empty one, gets the neutral color.
		if (_lbltblnext.getText().equals("P")) {
			_lbltblnext.setTextColor(playerColor);
		} else if (_lbltblnext.getText().equals("B")) {
			_lbltblnext.setTextColor(bankerColor);
		} else {
			_lbltblnext.setTextColor(neutralColor);
		}
		if (_lblotblnext.getText().equals("P")) {
			_lblotblnext.setTextColor(playerColor);
		} else if (_lblotblnext.getText().equals("B")) {
			_lblotblnext.setTextColor(bankerColor);
		} else {
			_lblotblnext.setTextColor(neutralColor);
		}
		// The win/loss labels are refreshed every time the next labels change, so both stay in
		// step.
		updateWinLossLabels();
		return "";
	}

	// Shows the win/loss counts of TBL and OTBL and highlights the better one.
	public String updateWinLossLabels() throws Exception {
		// All four counts are bounded by the current highest hand count in the results table.
		int handCount = sqlbase.getMaxHandCount(ba, sqlbase.resultsTable);
		int tblWins = sqlbase.countTblResults(ba, true, BA.NumberToString(handCount), sqlbase.resultsTable);
		int tblLosses = sqlbase.countTblResults(ba, false, BA.NumberToString(handCount), sqlbase.resultsTable);
		int otblWins = sqlbase.countOtblResults(ba, true, BA.NumberToString(handCount), sqlbase.resultsTable);
		int otblLosses = sqlbase.countOtblResults(ba, false, BA.NumberToString(handCount), sqlbase.resultsTable);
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
		// Compares net results (wins minus losses), not raw wins. For example, TBL 5/3 (net 2)
		// beats OTBL 4/4 (net 0). On a tie both labels stay neutral.
		if (tblNet > otblNet) {
			_lbltblwl.setColor(highlightColor);
			_lblotblwl.setColor(neutralColor);
		} else if (otblNet > tblNet) {
			_lbltblwl.setColor(neutralColor);
			_lblotblwl.setColor(highlightColor);
		} else {
			_lbltblwl.setColor(neutralColor);
			_lblotblwl.setColor(neutralColor);
		}
		return "";
	}

	public String _tsmain_pageselected(int position) throws Exception {
		// The keyboard is hidden and the drawer closed before the banner for the new page is
		// shown.
		utility.hideKeyboard(ba, rootPanel.getObject());
		if (drawer._getleftopen()) {
			drawer._setleftopen(false);
		}
		showAppBanner(position, true);
		return "";
	}

	// Removes the last hand from both tables and refreshes the display.
	public String undoLastHand() throws Exception {
		datatypes._handrow lastHand = sqlbase.getLastHandRow(ba, sqlbase.handsTable);
		// Undo needs at least two hands. With no hand, or only the first one, the game is reset
		// instead.
		if (lastHand != null && lastHand.handCount >= 2) {
			new List();
			List rows = sqlbase.getRowsForHand(ba, lastHand, sqlbase.resultsTable);
			if (rows.getSize() > 0) {
				int size = rows.getSize();
				for (int i = 0; i < size; i++) {
					datatypes._handrow row = (datatypes._handrow) rows.Get(i);
					// Each matching row is removed from both the results table and the hands table
					// by its hand count.
					sqlbase.deleteHand(ba, BA.NumberToString(row.handCount), sqlbase.resultsTable);
					sqlbase.deleteHand(ba, BA.NumberToString(row.handCount), sqlbase.handsTable);
					// The visible list is only touched when the TBL adapter is selected and the
					// list is not empty.
					if (appContext.selectedIndex == enumadapters.itemType && _tblclv._getsize() > 0) {
						int index = tblAdapter.indexOfHand(row);
						// 9999 means the hand is not in the list
						if (index != 9999) {
							_tblclv._removeat(index);
						}
					}
				}
			}
			// After removal the view jumps to the new last item.
			if (appContext.selectedIndex == enumadapters.itemType && _tblclv._getsize() > 0) {
				_tblclv._scrolltoitem(_tblclv._getsize() - 1);
			}
			new datatypes._handrow().Initialize();
			sqlbase.getLastHandRow(ba, sqlbase.resultsTable);
			new datatypes._handrow().Initialize();
			sqlbase.queryHandRows(ba, sqlbase.resultsTable);
			sqlbase.updateStatistics(ba);
			// The last hand is read again after the deletes, so the row added and the next labels
			// reflect the state after undo.
			datatypes._handrow newLastHand = sqlbase.getLastHandRow(ba, sqlbase.handsTable);
			if (newLastHand != null) {
				if (utility.isColoredHand(ba, newLastHand)) {
					addTblRowColored(newLastHand);
				} else {
					addTblRow(newLastHand);
				}
			}
			updateNextLabels(newLastHand);
			setAppBanner(_tsmain.getCurrentPage(), false);
			// Input is re-enabled once the undo has been shown.
			setAllowNextHand(true);
			return "";
		}
		resetGame(true, " Hands Collection Empty.");
		return "";
	}

	@Override
	public Object callSub(String s, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// Only B4XPAGE_CREATED is routed by name. Any other name returns SubNotFound.
		if (BA.fastSubCompare(s, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public void _complete(int result) throws Exception {}

	public void _jobdone(httpjob job) throws Exception {}

	public void _msgbox_result(int result) throws Exception {}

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
					parent._tblclv._add(parent.buildHandRowView(_ivtbl, _hr), _ivtbl);
					// Yields to the message queue for 1 ms after adding the row. On resume,
					// execution continues at state 13.
					Common.Sleep(ba, this, 1);
					this.state = 13;
					return;

				case 13:
					state = 4;
					continue;

				case 4:
					state = 11;
					// While allowNextHand is true, the scroll step is skipped entirely.
					if (!parent.allowNextHand) {
						state = 6;
					}
					continue;

				case 6:
					state = 7;
					continue;

				case 7:
					state = 10;
					// Auto-scroll runs only when the next hand is not yet allowed and the list
					// holds more than 10 items.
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
}

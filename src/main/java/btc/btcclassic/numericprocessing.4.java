package btc.btcclassic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class numericprocessing extends B4AClass.ImplB4AClass implements BA.SubDelegator{

		// State machine behind btnNumericEnter_Click; resumes after each Sleep while a warning is shown.
		public static class ResumableSub_btnNumericEnter_Click extends BA.ResumableSub {
			boolean _enablenumericdefault = false;
			datatypes._handrow _hr = null;
			numericprocessing parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
		while (true) {
			switch (state) {
				case -1:
			return;

			case 0:
			state = 1;
			// The haptic fires before any check, so a rejected entry still gives feedback.
			utility.PerformHaptic(ba,b4xpages._mainpage(ba)._hapticTarget.getObject());
			// Both counts are written into the hand up front, as "0" when the count string is not
			// numeric. Later branches overwrite them with side letters, tie markers or derived
			// counts. Branches that touch neither field save these values.
			parent._currentHand.player = BA.ObjectToString((utility.IsNumericValue(ba,BA.NumberToString(parent._playerCount))?BA.NumberToString(parent._playerCount):"0"));
			parent._currentHand.banker = BA.ObjectToString((utility.IsNumericValue(ba,BA.NumberToString(parent._bankerCount))?BA.NumberToString(parent._bankerCount):"0"));
			// Natural and numeric-default flags start false on every entry. Only the
			// default-derivation steps set one of them true.
			parent._currentHand.isPlayerNatural = BA.ObjectToString(false);
			parent._currentHand.isBankerNatural = BA.ObjectToString(false);
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			// This is read once and chooses between the numeric-default path (state 3) and the
			// plain path (state 206).
			_enablenumericdefault = b4xpages._mainpage(ba)._config._enableNumericDefault;
			if (true) break;

			case 1:
			state = 255;
			if (_enablenumericdefault) {
				state = 3;
			}
			else {
				state = 206;
			}
			if (true) break;

			case 3:
			state = 4;
			if (true) break;

			case 4:
			state = 23;
			// Every path from state 6 ends in a return, so a "T" hand never reaches state 23 or
			// later.
			if (parent._currentHand.Hand.equals("T")) {
				state = 6;
			}
			if (true) break;

			case 6:
			state = 7;
			// The entered flags and counts are read before they are tested below.
			parent._readCounts();
			if (true) break;

			case 7:
			// Tie hand: the tie counts come from whichever count was entered
			state = 22;
			// The four branches cover every combination of the two entered flags, so one is always
			// taken.
			if (parent._playerEntered && !parent._bankerEntered) {
				state = 9;
			}
			else if (parent._bankerEntered && !parent._playerEntered) { 
				state = 11;
			}
			else if (parent._bankerEntered && parent._playerEntered) { 
				state = 13;
			}
			else if (!parent._bankerEntered && !parent._playerEntered) { 
				state = 21;
			}
			if (true) break;

			case 9:
			state = 22;
			// With only the player count entered, both tie fields copy it: player 6 gives
			// playerTie "6" and bankerTie "6".
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.playerTie = BA.NumberToString(parent._playerCount);
			parent._currentHand.bankerTie = BA.NumberToString(parent._playerCount);
			if (true) break;

			case 11:
			state = 22;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.playerTie = BA.NumberToString(parent._bankerCount);
			parent._currentHand.bankerTie = BA.NumberToString(parent._bankerCount);
			if (true) break;

			case 13:
			state = 14;
			if (true) break;

			case 14:
			state = 19;
			if (parent._playerCount!=parent._bankerCount) { 
				state = 16;
			}
			else {
				state = 18;
			}
			if (true) break;

			case 16:
			state = 19;
			// Unequal tie counts are rejected, but the hand is still saved as a tie, without tie
			// counts.
			utility.showProgress(ba,"Tie Count Must Be Equal.");
			Common.Sleep(ba,this,1500);
			this.state = 256;
			return;
		case 256:
			this.state = 19;
			utility.hideProgress(ba);
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 18:
			state = 19;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.playerTie = BA.NumberToString(parent._playerCount);
			parent._currentHand.bankerTie = BA.NumberToString(parent._bankerCount);
			if (true) break;

			case 19:
			state = 22;
			if (true) break;

			case 21:
			state = 22;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			if (true) break;

			case 22:
			state = 23;
			// This tie exit is the only one that refreshes rows before saving.
			parent._refreshRows();
			parent._saveHand();
			parent._resetInput();
			return;

			case 23:
			state = 24;
			_hr = new datatypes._handrow();
			_hr.Initialize();
			// The freshly initialized row is replaced by the lookup result. A null result runs
			// states 26 to 113. Any other result skips to state 114 and runs the matching checks
			// in states 116 to 203. Only one of the two blocks runs per entry.
			_hr = sqlbase._returnPreviousHand(ba,sqlbase._currentTable);
			if (true) break;

			case 24:
			state = 114;
			if (_hr== null) { 
				state = 26;
			}
			if (true) break;

			case 26:
			state = 27;
			parent._readCounts();
			if (true) break;

			case 27:
			state = 32;
			// The winning side has no count while the losing side has one. The user is warned and
			// only the side letter is kept.
			if (parent._currentHand.Hand.equals("P") && !parent._playerEntered && parent._bankerEntered) { 
				state = 29;
			}
			else if (parent._currentHand.Hand.equals("B") && parent._playerEntered && !parent._bankerEntered) { 
				state = 31;
			}
			if (true) break;

			case 29:
			state = 32;
			// Each warning shows for 1500 ms (2500 ms for the zero warning). After it the hand is
			// saved anyway, with only the side letter, and input is reset through
			// _resetInputAfterWarning.
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 257;
			return;
		case 257:
			this.state = 32;
			utility.hideProgress(ba);
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 31:
			state = 32;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 258;
			return;
		case 258:
			this.state = 32;
			utility.hideProgress(ba);
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 32:
			state = 113;
			// This catches the case where exactly one count is entered and it is 0. It is tested
			// before the one-sided branches, so those only derive a default from a nonzero entered
			// count.
			if (((parent._playerEntered && parent._playerCount==0) || (parent._bankerEntered && parent._bankerCount==0))
					&& ((parent._playerEntered && !parent._bankerEntered) || (!parent._playerEntered && parent._bankerEntered))) { 
				state = 34;
			}
			else if (parent._playerEntered && !parent._bankerEntered) { 
				state = 42;
			}
			else if (parent._bankerEntered && !parent._playerEntered) { 
				state = 62;
			}
			else if (parent._bankerEntered && parent._playerEntered) { 
				// Both counts are entered. The winning side must be strictly ahead, and when it
				// is, the counts written in case 0 are kept.
				state = 82;
			}
			else {
				// No count is entered, so only the side letter is recorded.
				state = 104;
			}
			if (true) break;

			case 34:
			state = 35;
			utility.showProgress(ba,"Winning hand cannot be 0 with default setting enabled.");
			Common.Sleep(ba,this,2500);
			this.state = 259;
			return;
		case 259:
			this.state = 35;
			utility.hideProgress(ba);
			if (true) break;

			case 35:
			state = 40;
			// A Hand other than "P" or "B" leaves both fields as written in case 0.
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 37;
				break;
			case 1:
				state = 39;
				break;
			}
			if (true) break;

			case 37:
			state = 40;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 39:
			state = 40;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 40:
			state = 113;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 42:
			state = 43;
			if (true) break;

			case 43:
			state = 60;
			// Only the player count is entered, and it does not exceed _bankerCount. The user is
			// warned and only the side letter is kept.
			if (parent._playerCount<=parent._bankerCount) { 
				state = 45;
			}
			else {
				state = 53;
			}
			if (true) break;

			case 45:
			state = 46;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 260;
			return;
		case 260:
			this.state = 46;
			utility.hideProgress(ba);
			if (true) break;

			case 46:
			state = 51;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 48;
				break;
			case 1:
				state = 50;
				break;
			}
			if (true) break;

			case 48:
			state = 51;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 50:
			state = 51;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 51:
			state = 60;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 53:
			state = 54;
			if (true) break;

			case 54:
			// The losing banker count defaults to the configured value, or one below the player count
			state = 59;
			// Example with _defaultLosingCount 5: player 7 gives banker 5, player 5 gives banker
			// 4, and player 1 gives banker 0. Either way the derived losing count ends up strictly
			// below the winning count.
			if (Double.parseDouble(parent._currentHand.player)>parent._defaultLosingCount) { 
				state = 56;
			}
			else {
				state = 58;
			}
			if (true) break;

			case 56:
			state = 59;
			parent._currentHand.banker = BA.NumberToString(parent._defaultLosingCount);
			if (true) break;

			case 58:
			state = 59;
			parent._currentHand.banker = BA.NumberToString(Double.parseDouble(parent._currentHand.player)-1.0);
			if (true) break;

			case 59:
			state = 60;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			// This marks the banker count as derived rather than entered.
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(true);
			if (true) break;

			case 60:
			state = 113;
			if (true) break;

			case 62:
			state = 63;
			if (true) break;

			case 63:
			state = 80;
			// This mirrors the player-only branch: with only the banker count entered, it must
			// exceed _playerCount.
			if (parent._playerCount>=parent._bankerCount) { 
				state = 65;
			}
			else {
				state = 73;
			}
			if (true) break;

			case 65:
			state = 66;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 261;
			return;
		case 261:
			this.state = 66;
			utility.hideProgress(ba);
			if (true) break;

			case 66:
			state = 71;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 68;
				break;
			case 1:
				state = 70;
				break;
			}
			if (true) break;

			case 68:
			state = 71;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 70:
			state = 71;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 71:
			state = 80;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 73:
			state = 74;
			if (true) break;

			case 74:
			// The losing player count defaults to the configured value, or one below the banker count
			state = 79;
			// Example with _defaultLosingCount 5: banker 8 gives player 5, and banker 3 gives
			// player 2.
			if (Double.parseDouble(parent._currentHand.banker)>parent._defaultLosingCount) { 
				state = 76;
			}
			else {
				state = 78;
			}
			if (true) break;

			case 76:
			state = 79;
			parent._currentHand.player = BA.NumberToString(parent._defaultLosingCount);
			if (true) break;

			case 78:
			state = 79;
			parent._currentHand.player = BA.NumberToString(Double.parseDouble(parent._currentHand.banker)-1.0);
			if (true) break;

			case 79:
			state = 80;
			// This marks the player count as derived rather than entered.
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(true);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 80:
			state = 113;
			if (true) break;

			case 82:
			state = 83;
			if (true) break;

			case 83:
			state = 102;
			// Both counts are entered. The winning count must be strictly greater, and when it is,
			// the counts from case 0 are kept with both default flags false.
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B","T")) {
			case 0:
				state = 85;
				break;
			case 1:
				state = 91;
				break;
			case 2:
				state = 97;
				break;
			}
			if (true) break;

			case 85:
			state = 86;
			if (true) break;

			case 86:
			state = 89;
			// Equal counts fail here too, because a win needs a strict lead.
			if (parent._playerCount<=parent._bankerCount) { 
				state = 88;
			}
			if (true) break;

			case 88:
			state = 89;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 262;
			return;
		case 262:
			this.state = 89;
			utility.hideProgress(ba);
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 89:
			state = 102;
			if (true) break;

			case 91:
			state = 92;
			if (true) break;

			case 92:
			state = 95;
			// Equal counts fail here too, because a win needs a strict lead.
			if (parent._playerCount>=parent._bankerCount) { 
				state = 94;
			}
			if (true) break;

			case 94:
			state = 95;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 263;
			return;
		case 263:
			this.state = 95;
			utility.hideProgress(ba);
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 95:
			state = 102;
			if (true) break;

			case 97:
			state = 98;
			if (true) break;

			case 98:
			state = 101;
			if (parent._playerCount!=parent._bankerCount) { 
				state = 100;
			}
			if (true) break;

			case 100:
			state = 101;
			utility.showProgress(ba,"Tie Count Must Be Equal.");
			Common.Sleep(ba,this,1500);
			this.state = 264;
			return;
		case 264:
			this.state = 101;
			utility.hideProgress(ba);
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 101:
			state = 102;
			if (true) break;

			case 102:
			state = 113;
			if (true) break;

			case 104:
			state = 105;
			if (true) break;

			case 105:
			state = 112;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B","T")) {
			case 0:
				state = 107;
				break;
			case 1:
				state = 109;
				break;
			case 2:
				state = 111;
				break;
			}
			if (true) break;

			case 107:
			state = 112;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 109:
			state = 112;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 111:
			state = 112;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 112:
			state = 113;
			if (true) break;

			case 113:
			state = 114;
			parent._saveHand();
			parent._resetInput();
			return;

			case 114:
			state = 204;
			// With a non-null previous hand, the same checks as states 26 to 113 run and end at
			// state 203.
			if (_hr!= null) { 
				state = 116;
			}
			if (true) break;

			case 116:
			state = 117;
			parent._readCounts();
			if (true) break;

			case 117:
			state = 122;
			if (parent._currentHand.Hand.equals("P") && !parent._playerEntered && parent._bankerEntered) { 
				state = 119;
			}
			else if (parent._currentHand.Hand.equals("B") && parent._playerEntered && !parent._bankerEntered) { 
				state = 121;
			}
			if (true) break;

			case 119:
			state = 122;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 265;
			return;
		case 265:
			this.state = 122;
			utility.hideProgress(ba);
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 121:
			state = 122;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 266;
			return;
		case 266:
			this.state = 122;
			utility.hideProgress(ba);
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 122:
			state = 203;
			// This catches the case where exactly one count is entered and it is 0. It is tested
			// before the one-sided branches below.
			if (((parent._playerEntered && parent._playerCount==0) || (parent._bankerEntered && parent._bankerCount==0))
					&& ((parent._playerEntered && !parent._bankerEntered) || (!parent._playerEntered && parent._bankerEntered))) { 
				state = 124;
			}
			else if (parent._playerEntered && !parent._bankerEntered) { 
				state = 132;
			}
			else if (parent._bankerEntered && !parent._playerEntered) { 
				state = 152;
			}
			else if (parent._bankerEntered && parent._playerEntered) { 
				state = 172;
			}
			else {
				state = 194;
			}
			if (true) break;

			case 124:
			state = 125;
			utility.showProgress(ba,"Winning hand cannot be 0 with default setting enabled.");
			Common.Sleep(ba,this,2500);
			this.state = 267;
			return;
		case 267:
			this.state = 125;
			utility.hideProgress(ba);
			if (true) break;

			case 125:
			state = 130;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 127;
				break;
			case 1:
				state = 129;
				break;
			}
			if (true) break;

			case 127:
			state = 130;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 129:
			state = 130;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 130:
			state = 203;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 132:
			state = 133;
			if (true) break;

			case 133:
			state = 150;
			if (parent._playerCount<=parent._bankerCount) { 
				state = 135;
			}
			else {
				state = 143;
			}
			if (true) break;

			case 135:
			state = 136;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 268;
			return;
		case 268:
			this.state = 136;
			utility.hideProgress(ba);
			if (true) break;

			case 136:
			state = 141;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 138;
				break;
			case 1:
				state = 140;
				break;
			}
			if (true) break;

			case 138:
			state = 141;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 140:
			state = 141;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 141:
			state = 150;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 143:
			state = 144;
			if (true) break;

			case 144:
			state = 149;
			// Example with _defaultLosingCount 5: player 7 gives banker 5, and player 4 gives
			// banker 3.
			if (Double.parseDouble(parent._currentHand.player)>parent._defaultLosingCount) { 
				state = 146;
			}
			else {
				state = 148;
			}
			if (true) break;

			case 146:
			state = 149;
			parent._currentHand.banker = BA.NumberToString(parent._defaultLosingCount);
			if (true) break;

			case 148:
			state = 149;
			parent._currentHand.banker = BA.NumberToString(Double.parseDouble(parent._currentHand.player)-1.0);
			if (true) break;

			case 149:
			state = 150;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(true);
			if (true) break;

			case 150:
			state = 203;
			if (true) break;

			case 152:
			state = 153;
			if (true) break;

			case 153:
			state = 170;
			if (parent._playerCount>=parent._bankerCount) { 
				state = 155;
			}
			else {
				state = 163;
			}
			if (true) break;

			case 155:
			state = 156;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 269;
			return;
		case 269:
			this.state = 156;
			utility.hideProgress(ba);
			if (true) break;

			case 156:
			state = 161;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 158;
				break;
			case 1:
				state = 160;
				break;
			}
			if (true) break;

			case 158:
			state = 161;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 160:
			state = 161;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 161:
			state = 170;
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 163:
			state = 164;
			parent._readCounts();
			if (true) break;

			case 164:
			state = 169;
			// Example with _defaultLosingCount 5: banker 9 gives player 5, and banker 2 gives
			// player 1.
			if (Double.parseDouble(parent._currentHand.banker)>parent._defaultLosingCount) { 
				state = 166;
			}
			else {
				state = 168;
			}
			if (true) break;

			case 166:
			state = 169;
			parent._currentHand.player = BA.NumberToString(parent._defaultLosingCount);
			if (true) break;

			case 168:
			state = 169;
			parent._currentHand.player = BA.NumberToString(Double.parseDouble(parent._currentHand.banker)-1.0);
			if (true) break;

			case 169:
			state = 170;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(true);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 170:
			state = 203;
			if (true) break;

			case 172:
			state = 173;
			parent._readCounts();
			if (true) break;

			case 173:
			state = 192;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B","T")) {
			case 0:
				state = 175;
				break;
			case 1:
				state = 181;
				break;
			case 2:
				state = 187;
				break;
			}
			if (true) break;

			case 175:
			state = 176;
			if (true) break;

			case 176:
			state = 179;
			if (parent._playerCount<=parent._bankerCount) { 
				state = 178;
			}
			if (true) break;

			case 178:
			state = 179;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 270;
			return;
		case 270:
			this.state = 179;
			utility.hideProgress(ba);
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 179:
			state = 192;
			if (true) break;

			case 181:
			state = 182;
			if (true) break;

			case 182:
			state = 185;
			if (parent._playerCount>=parent._bankerCount) { 
				state = 184;
			}
			if (true) break;

			case 184:
			state = 185;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 271;
			return;
		case 271:
			this.state = 185;
			utility.hideProgress(ba);
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 185:
			state = 192;
			if (true) break;

			case 187:
			state = 188;
			if (true) break;

			case 188:
			state = 191;
			if (parent._playerCount!=parent._bankerCount) { 
				state = 190;
			}
			if (true) break;

			case 190:
			state = 191;
			utility.showProgress(ba,"Tie Count Must Be Equal.");
			Common.Sleep(ba,this,1500);
			this.state = 272;
			return;
		case 272:
			this.state = 191;
			utility.hideProgress(ba);
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 191:
			state = 192;
			if (true) break;

			case 192:
			state = 203;
			if (true) break;

			case 194:
			state = 195;
			if (true) break;

			case 195:
			state = 202;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B","T")) {
			case 0:
				state = 197;
				break;
			case 1:
				state = 199;
				break;
			case 2:
				state = 201;
				break;
			}
			if (true) break;

			case 197:
			state = 202;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 199:
			state = 202;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 201:
			state = 202;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 202:
			state = 203;
			if (true) break;

			case 203:
			state = 204;
			parent._saveHand();
			parent._resetInput();
			return;

			case 204:
			state = 255;
			if (true) break;

			case 206:
			state = 207;
			if (true) break;

			case 207:
			// Numeric default disabled: with no counts entered only the winning side is recorded
			state = 254;
			// When neither count is entered, a Hand other than "P", "B" or "T" leaves state 254.
			// That saves the counts written in case 0.
			if (!parent._playerEntered && !parent._bankerEntered) { 
				if (parent._currentHand.Hand.equals("P")) { 
					state = 249;
				}
				else if (parent._currentHand.Hand.equals("B")) { 
					state = 251;
				}
				else if (parent._currentHand.Hand.equals("T")) { 
					state = 253;
				}
			}
			else {
				// At least one count is entered from here on, so the final else branches below
				// mean only the other side's count is present.
				state = 209;
			}
			if (true) break;

			case 209:
			state = 210;
			parent._readCounts();
			if (true) break;

			case 210:
			state = 247;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B","T")) {
			case 0:
				state = 212;
				break;
			case 1:
				state = 224;
				break;
			case 2:
				state = 236;
				break;
			}
			if (true) break;

			case 212:
			state = 213;
			if (true) break;

			case 213:
			state = 222;
			// A player win with both counts entered and the player not ahead is warned and saved
			// with the side letter only.
			if (parent._playerEntered && parent._bankerEntered && parent._playerCount<=parent._bankerCount) { 
				state = 215;
			}
			else if (parent._playerEntered && !parent._bankerEntered) { 
				// With numeric defaults off, a lone player count is dropped and only "P" is kept.
				state = 217;
			}
			else if (parent._playerEntered && parent._bankerEntered && parent._bankerCount<parent._playerCount) { 
				// Both counts are entered and the player is ahead, so both counts are stored as
				// entered.
				state = 219;
			}
			else {
				// Only the banker count is entered, so just "P" is recorded.
				state = 221;
			}
			if (true) break;

			case 215:
			state = 222;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 273;
			return;
		case 273:
			this.state = 222;
			utility.hideProgress(ba);
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 217:
			state = 222;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 219:
			state = 222;
			parent._currentHand.player = BA.NumberToString(parent._playerCount);
			parent._currentHand.banker = BA.NumberToString(parent._bankerCount);
			if (true) break;

			case 221:
			state = 222;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 222:
			state = 247;
			if (true) break;

			case 224:
			state = 225;
			if (true) break;

			case 225:
			state = 234;
			// A banker win with both counts entered and the banker not ahead is warned and saved
			// with the side letter only.
			if (parent._playerEntered && parent._bankerEntered && parent._bankerCount<=parent._playerCount) { 
				state = 227;
			}
			else if (parent._bankerEntered && !parent._playerEntered) { 
				state = 229;
			}
			else if (parent._playerEntered && parent._bankerEntered && parent._playerCount<parent._bankerCount) { 
				state = 231;
			}
			else {
				// Only the player count is entered, so just "B" is recorded.
				state = 233;
			}
			if (true) break;

			case 227:
			state = 234;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 274;
			return;
		case 274:
			this.state = 234;
			utility.hideProgress(ba);
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 229:
			state = 234;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 231:
			state = 234;
			parent._currentHand.player = BA.NumberToString(parent._playerCount);
			parent._currentHand.banker = BA.NumberToString(parent._bankerCount);
			if (true) break;

			case 233:
			state = 234;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 234:
			state = 247;
			if (true) break;

			case 236:
			state = 237;
			if (true) break;

			case 237:
			state = 246;
			// A tie with two different entered counts is warned and saved as a tie without tie
			// counts.
			if (parent._playerEntered && parent._bankerEntered && parent._playerCount!=parent._bankerCount) { 
				state = 239;
			}
			else if (parent._bankerEntered && !parent._playerEntered) { 
				state = 241;
			}
			else if (parent._playerCount==parent._bankerCount) { 
				state = 243;
			}
			else {
				state = 245;
			}
			if (true) break;

			case 239:
			state = 246;
			utility.showProgress(ba,"Tie Count Must Be Equal.");
			Common.Sleep(ba,this,1500);
			this.state = 275;
			return;
		case 275:
			this.state = 246;
			utility.hideProgress(ba);
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 241:
			state = 246;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			if (true) break;

			case 243:
			state = 246;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.playerTie = BA.NumberToString(parent._playerCount);
			parent._currentHand.bankerTie = BA.NumberToString(parent._bankerCount);
			if (true) break;

			case 245:
			state = 246;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			if (true) break;

			case 246:
			state = 247;
			if (true) break;

			case 247:
			state = 254;
			if (true) break;

			case 249:
			state = 254;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 251:
			state = 254;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 253:
			state = 254;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			if (true) break;

			// Every non-warning path of the plain mode saves and resets input here.
			case 254:
			state = 255;
			parent._saveHand();
			parent._resetInput();
			return;

			case 255:
			state = -1;
			if (true) break;
			}
			}
		}
		}
}

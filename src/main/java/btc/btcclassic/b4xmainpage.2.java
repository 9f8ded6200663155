package btc.btcclassic;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.phone.Phone;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public context appContext = null;
    public mqtt mqttClient2 = null;
    public int colorNeutral = 0;
    public int bankerScore = 0;
    public int altFillColor = 0;
    public int accentColor = 0;
    public int animationDuration = 0;
    public int rowHeight = 0;
    public B4XViewWrapper adsPanel = null;
    public adaptertbl tableAdapter = null;
    public numericprocessing counterK = null;
    public emailprocessing emailProcessor = null;
    public B4XViewWrapper _lbltblhandcount = null;
    public B4XViewWrapper _lbltblplayer = null;
    public B4XViewWrapper _lbltblbanker = null;

    // ------------------------------------------------------------------
    // Routine 1: buildHandRow
    // Parses a single hand string ("P", "B", or "T") and builds a
    // _handrow struct populated with cumulative win-counts derived
    // from the previous hand stored in the database.
    // ------------------------------------------------------------------
    public datatypes._handrow buildHandRow(String handString) throws Exception {
        datatypes._handrow currentRow = new datatypes._handrow();
        currentRow.Initialize();
        currentRow.Hand = handString;
        currentRow.handEvent = BA.NumberToString(enumevents.enumZero);

        // An empty hand table means this is the first hand, so every counter starts from this hand
        // alone; otherwise each count carries over from the last stored row.
        boolean isFirstHand = (sqlbase.getRowCount(ba, sqlbase.handTable) == 0);

        if (isFirstHand == false) {
            datatypes._handrow priorRow = sqlbase.getLastHandRow(ba, sqlbase.handTable);
            int handIdx = priorRow == null ? 1 : priorRow.handCount + 1;
            currentRow.handCount = handIdx;

            // A Hand other than "P", "B" or "T" matches no case and keeps only the handCount set
            // above plus whatever Initialize left.
            switch (BA.switchObjectToInt(currentRow.Hand, "P", "B", "T")) {

                case 0: { // Player wins
                    currentRow.player = handString;
                    double playerWins = Double.parseDouble(priorRow.playerCount);
                    currentRow.playerCount = BA.NumberToString(playerWins + 1);
                    currentRow.banker = "";
                    currentRow.bankerCount = priorRow.bankerCount;
                    currentRow.tieCount = priorRow.tieCount;
                    // computeOrCount reads only Hand and the prior row, so it can run before the
                    // remaining fields of this row are set.
                    currentRow.orCount = computeOrCount(currentRow, priorRow);
                    // firstNonTieHandPlayed counts the non-tie hands so far: ties keep it, and "P"
                    // and "B" add one. For T, P, T, B it reads 0, 1, 1, 2.
                    int tally = (int)Double.parseDouble(priorRow.firstNonTieHandPlayed);
                    currentRow.firstNonTieHandPlayed = BA.NumberToString(tally + 1);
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
                    currentRow.player = handString;
                    currentRow.banker = handString;
                    currentRow.playerCount = priorRow.playerCount;
                    currentRow.bankerCount = priorRow.bankerCount;
                    currentRow.firstNonTieHandPlayed = priorRow.firstNonTieHandPlayed;
                    currentRow.lastNonTieHand = priorRow.lastNonTieHand;
                    // A tie carries lastNonTieHand and orCount forward, so the next non-tie hand
                    // is compared with the hand before the run of ties.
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
                    // No non-tie hand has been played yet. The empty lastNonTieHand makes
                    // computeOrCount keep orCount unchanged on the next live hand.
                    currentRow.firstNonTieHandPlayed = "0";
                    currentRow.lastNonTieHand = "";
                    currentRow.handEvent = BA.NumberToString(enumevents.enumThree);
                    break;
                }
            }
        }

        // Every new row starts with the natural and default flags false, stored as strings.
        currentRow.isPlayerNatural = BA.ObjectToString(false);
        currentRow.isPlayerNumericDefault = BA.ObjectToString(false);
        currentRow.isBankerNatural = BA.ObjectToString(false);
        currentRow.isBankerNumericDefault = BA.ObjectToString(false);
        return currentRow;
    }

    // Routine: computeOrCount — determines whether the current hand
    // increments, keeps, or decrements the running OR count.
    public String computeOrCount(datatypes._handrow currentRow, datatypes._handrow priorRow) throws Exception {
        int result;

        boolean currentIsTie = currentRow.Hand.equals("T");
        boolean priorIsTie   = priorRow.Hand.equals("T");

        // This is reached from buildHandRow only for "P" or "B", so the current hand is never a
        // tie here. After a tie the hand is judged against the last non-tie hand; otherwise it is
        // judged against the prior hand itself.
        if (currentIsTie != true && priorIsTie == true) {
            // Live hand vs. prior tie: compare with the last non-tie hand
            String trimmedLast = utility.trimToEmpty(ba, priorRow.lastNonTieHand);
            // An empty last non-tie hand means every hand so far was a tie, so there is nothing to
            // compare with and the count carries over.
            if (trimmedLast.equals("")) {
                // Counts are stored as strings, and parsing as double then casting to int drops
                // any fraction.
                result = (int) Double.parseDouble(priorRow.orCount);
            }
            else if (currentRow.Hand.equals(priorRow.lastNonTieHand)) {
                // Repeating the last non-tie side lowers the count and switching sides raises it.
                // With prior orCount "2" and lastNonTieHand "P", a current "P" gives 1 and a
                // current "B" gives 3.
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
                // The same rule applies against a prior non-tie hand: prior "B" with orCount "2"
                // gives 1 for "B" and 3 for "P". Nothing clamps the result, so it can go below
                // zero.
                result = (int) Double.parseDouble(priorRow.orCount) - 1;
            }
            else if (currentRow.Hand.equals(priorRow.Hand) == false) {
                result = (int) Double.parseDouble(priorRow.orCount) + 1;
            }
            else {
                result = 0;
            }
        }
        return BA.NumberToString(result);
    }

    // ------------------------------------------------------------------
    // Routine 2: buildTableItem
    // Inflates the TBL item layout panel, populates three labels
    // (hand count, player column, banker column) from a _handrow,
    // applies color coding, and returns the ready-made panel.
    // ------------------------------------------------------------------
    public B4XViewWrapper buildTableItem(datatypes._tblitemvalue paramTBLitemvalue, datatypes._handrow paramHand) throws Exception {
        B4XViewWrapper itemPanel = new B4XViewWrapper();
        itemPanel = (B4XViewWrapper) (B4XViewWrapper.XUI.CreatePanel(ba, ""));
        // The row width is 99% of the current parent width, and its height is rowHeight.
        itemPanel.SetLayoutAnimated(animationDuration, 0, 0,
                                    Common.PerXToCurrent(99f, ba), rowHeight);
        // LoadLayout assigns the new panel's labels to the _lbltbl fields. The labels can only be
        // filled after this call, and each call rebinds the fields to the latest row.
        itemPanel.LoadLayout("BTC.TBLItemLayout", ba);

        // Hand number being displayed
        _lbltblhandcount.setText(BA.ObjectToCharSequence(paramHand.handCount));
        // These are the defaults for any Hand other than "P", "B" or "T", which also leaves the
        // layout's colors as they are.
        _lbltblplayer.setText(BA.ObjectToCharSequence(paramHand.player));
        _lbltblbanker.setText(BA.ObjectToCharSequence(paramHand.banker));

        // On a win only that side shows text, each side in its own color. A tie shows "T" in both
        // columns, both in accentColor.
        switch (BA.switchObjectToInt(paramHand.Hand, "P", "B", "T")) {

            case 0: { // Player side won
                _lbltblplayer.setText(BA.ObjectToCharSequence(paramHand.player));
                _lbltblplayer.setColor(bankerScore);
                _lbltblbanker.setText(BA.ObjectToCharSequence(""));
                _lbltblbanker.setColor(colorNeutral);
                break;
            }
            case 1: { // Banker side won
                _lbltblplayer.setText(BA.ObjectToCharSequence(""));
                _lbltblplayer.setColor(colorNeutral);
                _lbltblbanker.setText(BA.ObjectToCharSequence(paramHand.banker));
                _lbltblbanker.setColor(altFillColor);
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

        // The fields are rebound on the next call, so the caller keeps this row's labels through
        // paramTBLitemvalue.
        paramTBLitemvalue.lblTBLHandCount = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(
            new LabelWrapper(), (TextView)(_lbltblhandcount.getObject())));
        paramTBLitemvalue.lblTBLPlayer = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(
            new LabelWrapper(), (TextView)(_lbltblplayer.getObject())));
        paramTBLitemvalue.lblTBLBanker = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(
            new LabelWrapper(), (TextView)(_lbltblbanker.getObject())));

        return itemPanel;
    }

    // ------------------------------------------------------------------
    // Routine 3: buildTableItemDetailed
    // Variant of buildTableItem that shows the player and banker values
    // (or their tie values) in the columns, applies color based on
    // which side is ahead, and appends "n" (natural) and "d" (default)
    // flags.
    // ------------------------------------------------------------------
    public B4XViewWrapper buildTableItemDetailed(datatypes._tblitemvalue paramTBLitemvalue, datatypes._handrow paramHand) throws Exception {
        B4XViewWrapper itemPanel = new B4XViewWrapper();
        itemPanel = (B4XViewWrapper) (B4XViewWrapper.XUI.CreatePanel(ba, ""));
        itemPanel.SetLayoutAnimated(animationDuration, 0, 0,
                                    Common.PerXToCurrent(99f, ba), rowHeight);
        itemPanel.LoadLayout("BTC.TBLItemLayout", ba);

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

        // Only the leading side is recolored; the other label keeps its layout color.
        if (playerTotal > bankerTotal) {
            _lbltblplayer.setColor(bankerScore);
        }
        else if (bankerTotal > playerTotal) {
            _lbltblbanker.setColor(altFillColor);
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
     * Returns the value reported by the starter service.
     */
    public int getStarterValue() throws Exception {
        return starter.getAdapterCount();
    }

    /**
     * Resets the table adapter when the item-type adapter is selected.
     */
    public String refreshTableIfVisible() throws Exception {
        // For any other selection the adapter is left untouched.
        if (appContext.selectedIndex == enumadapters.itemType) {
            tableAdapter.reset();
        }
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

    /**
     * Initializes the helper components that are not initialized yet.
     */
    public String initializeIfNeeded() throws Exception {
        // The table adapter is initialized only while the item-type adapter is selected. The other
        // helpers always are, and each one only if it is not yet initialized.
        if (appContext.selectedIndex == enumadapters.itemType && !(tableAdapter.IsInitialized()))
            tableAdapter._initialize(ba);
        if (!(counterK.IsInitialized()))
            counterK._initialize(ba);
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
        sqlbase.resetDatabase(ba);
        clearTables();
        return "";
    }
    /**
     * Clears both hand tables in the database.
     */
    public String clearTables() throws Exception {
        // Only the hand table and the TBL table are emptied; this method does not touch the setup
        // and settings tables.
        sqlbase.clearTable(ba, sqlbase.handTable);
        sqlbase.clearTable(ba, sqlbase.tblTable);
        return "";
    }
    /**
     * Prepares the database and its setup table.
     */
    public String prepareDatabase() throws Exception {
        sqlbase.prepareDatabase(ba);
        sqlbase.prepareTable(ba, sqlbase.setupTable);
        sqlbase.completeSetup(ba);
        return "";
    }
    /**
     * Loads the stored settings from the database.
     */
    public String loadSettings() throws Exception {
        sqlbase.loadSettings(ba);
        sqlbase.loadTable(ba, sqlbase.settingsTable);
        return "";
    }

    /**
     * Click and long click behave the same: haptic feedback on adsPanel, then the subscriptions
     * URL opened in a browser.
     */
    public String _lblclickmoreinfo_click() throws Exception{
        utility.performHaptic(ba, adsPanel.getObject());
        Common.StartActivity(ba, (new Phone.PhoneIntents()).OpenBrowser(appContext.subscriptionsUrl));
        return "";
    }
    public String _lblclickmoreinfo_longclick() throws Exception{
        utility.performHaptic(ba, adsPanel.getObject());
        Common.StartActivity(ba, (new Phone.PhoneIntents()).OpenBrowser(appContext.subscriptionsUrl));
        return "";
    }
}

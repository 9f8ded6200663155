/*
 * Fills in the derived fields of a hand row before it is stored, and finds where a hand sits in
 * the main page's list. _preparerow drives the work. For any hand after the second, it first
 * scores the previous saved row against the current hand through updateWinLoss. It then loads the
 * last saved row and derives handEvent, TBLNext and OTBLNext from it. It either copies the next
 * fields when the event is enumThree, or chains setHandEvent, setTblNext and setOtblNext, each of
 * which changes and returns the same row object. Rows are read and written through sqlbase on its
 * hands table.
 */
package btc.btcclassic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class adaptertbl extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: filled once from the first instance's BA and reused afterwards, so
     * the sub table is built only once per class.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public datatypes _datatypes = null;
    public enumadapters _enumadapters = null;
    public enumevents _enumevents = null;
    public helpers _helpers = null;
    public sqlbase _sqlbase = null;
    public sqlhands _sqlhands = null;
    public strectypes _strectypes = null;
    public utility _utility = null;
    public utilityfunctions _utilityfunctions = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public dbutils _dbutils = null;
    public xuiviewsutils _xuiviewsutils = null;

    private void innerInitialize(BA ba) throws Exception {
        // The BA is created only on the first call for an instance; a later call keeps it and only
        // reruns the class globals.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "btc.btcclassic.adaptertbl");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is found by reflection; otherwise it is raised as the
        // class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", adaptertbl.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Returns the list item index of the row whose first child label shows handRow's handCount. It
     * returns 9999 when handRow is null, the list is uninitialised or empty, or no row matches.
     * Hand 1 maps to index 0 without looking at the list.
     */
    public int indexOfHand(datatypes._handrow handRow) throws Exception {

        if (handRow == null) return 9999;

        if (handRow.handCount == 1) {
            return 0;
        }

        if (b4xpages._mainpage(getActivityBA())._tblclv.IsInitialized() == true && b4xpages._mainpage(getActivityBA())._tblclv._getsize() > 0) {

            // Search the list from the last item backwards for the row showing this hand number
            for (int i = b4xpages._mainpage(getActivityBA())._tblclv._getsize() - 1; i >= 0; i--) {

                B4XViewWrapper p;
                p = new B4XViewWrapper();
                p = b4xpages._mainpage(getActivityBA())._tblclv._getpanel(i);

                B4XViewWrapper lbl;
                lbl = new B4XViewWrapper();
                lbl = p.GetView(0);

                // The label text is parsed as a double and compared numerically, so text such as
                // "7.0" matches hand 7; non-numeric text makes parseDouble throw instead of
                // skipping the row.
                String value = lbl.getText();

                if (handRow.handCount == Double.parseDouble(value)) {

                    // The index is asked of the list for the matched panel, not taken from the
                    // loop counter.
                    return b4xpages._mainpage(getActivityBA())._tblclv._getitemfromview(p);
                }
            }

            return 9999;
        } else {
            return 9999;
        }

    }

    public String updateWinLoss(datatypes._handrow handRow) throws Exception {

        //Updates the TBLWL and OTBLWL fields
        //of the previous row

        //IMPORTANT, 'updateWinLoss' will not be called for the first hand of a shoe.

        //pRow is the previous row record and handRow is the current row record

        datatypes._handrow pRow = sqlbase.findRow(getActivityBA(), BA.NumberToString(handRow.handCount - 1), sqlbase.handsTable);

        // The previous row is looked up by handCount minus one; with no saved row for that number,
        // nothing is scored or saved.
        if (pRow == null) return "";

        //Tie

        // Updates the TBLWL field for the Table
        // Updates the OTBLWL field  for the Other Table

        switch (BA.switchObjectToInt(handRow.Hand.toUpperCase(),"T")) {
            // A tie scores neither prediction: the -1 marks go on the current row, and pRow is
            // saved unchanged.
            case 0: {
                handRow.TBLWL = "-1"; //Cannot bet on tie
                handRow.OTBLWL = "-1"; //Cannot bet on tie
                break;
            }
            default: {

                // An empty trimmed prediction marks the current row with -1 and leaves pRow.TBLWL
                // as it was; otherwise pRow gets 1 or 0. The match is case-sensitive: Hand "B"
                // against TBLNext "B" gives 1, against "P" gives 0.
                if (utility._trim(getActivityBA(), pRow.TBLNext).equals("")==true) {
                    handRow.TBLWL = "-1"; //No Table prediction on the previous row
                } else {
                    if (handRow.Hand.equals(pRow.TBLNext)) {
                        pRow.TBLWL = "1"; //Win
                    } else {
                        pRow.TBLWL = "0"; //Loose
                    }
                }

                if (utility._trim(getActivityBA(), pRow.OTBLNext).equals("")==true) {
                    handRow.OTBLWL = "-1"; //No Other Table prediction on the previous row
                } else {

                    if (handRow.Hand.equals(pRow.OTBLNext)) {
                        pRow.OTBLWL = "1"; //Win
                    } else {
                        pRow.OTBLWL = "0"; //Loose
                    }
                }
            }
        }

        // Only pRow is written here; any -1 set on handRow stays on the object for the caller.
        sqlbase.saveRow(getActivityBA(), pRow, sqlbase.handsTable);
        return "";
    }

    /**
     * Returns the row ready to store. Hand 1 gets enumZero unless it already carries enumThree,
     * and its next fields are left as they are.
     */
    public datatypes._handrow _preparerow(datatypes._handrow h) throws Exception {
        datatypes._handrow refRow = null;

        // Set's the handEvent, TBLNext and OTBLNext for the current hand

        if (h.handCount == 1) {
            if (!h.handEvent.equals(BA.NumberToString(enumevents.enumThree))) {
                h.handEvent = BA.NumberToString(enumevents.enumZero);
            }

            return h;
        } else {
            // Hand 2 skips scoring, so the row of hand 1 is never given win/loss values here; from
            // hand 3 on, the previous row is scored before the last row is loaded.
            if (h.handCount > 2) {
                //Call updateWinLoss
                updateWinLoss(h);
            }

            //Load the last saved row
            refRow = sqlbase.getLastHandRow(getActivityBA(), sqlbase.handsTable);


            if (h != null && refRow != null) {

                // An enumThree row keeps its event and inherits both predictions unchanged from
                // the last row.
                if (h.handEvent.equals(BA.NumberToString(enumevents.enumThree))) {
                    h = copyNextFields(h, refRow);
                } else {

                    // setHandEvent runs first, then the two predictions; each prediction reads
                    // only refRow and h.Hand, so their order does not change the result.
                    h = setOtblNext(setTblNext(setHandEvent(h, refRow), refRow), refRow);
                }
            }


            return h;
        }
    }

    /**
     * enumThree is always kept. With no usable last non-tie hand (blank, the text "null", or
     * firstNonTieHandPlayed below 1), the event is enumZero; otherwise it is enumOne when the
     * hands differ and enumTwo when they are equal. Example: lastNonTieHand "B",
     * firstNonTieHandPlayed "1", Hand "P" gives enumOne; a Tie hand also differs and gets enumOne.
     */
    public datatypes._handrow setHandEvent(datatypes._handrow h, datatypes._handrow refRow) throws Exception {

        // Because of short-circuiting, firstNonTieHandPlayed is parsed only when lastNonTieHand is
        // set, and it must then be numeric or parseDouble throws.
        if ((refRow.lastNonTieHand.toLowerCase().equals("null") || refRow.lastNonTieHand.trim().equals("")) || !((int) (Double.parseDouble(refRow.firstNonTieHandPlayed)) >= 1)) {
            if (h.handEvent.equals(BA.NumberToString(enumevents.enumThree))) {
                h.handEvent = BA.NumberToString(enumevents.enumThree);
            } else {
                h.handEvent = BA.NumberToString(enumevents.enumZero);
            }
        } else {
            if (h.handEvent.equals(BA.NumberToString(enumevents.enumThree))) {
                h.handEvent = BA.NumberToString(enumevents.enumThree);
            }
            else if (h.Hand.equals( refRow.lastNonTieHand)==false) {
                h.handEvent = BA.NumberToString(enumevents.enumOne);
            } else if (h.Hand.equals( refRow.lastNonTieHand)) {
                h.handEvent = BA.NumberToString(enumevents.enumTwo);
            }
        }
        return h;
    }

    public datatypes._handrow setTblNext(datatypes._handrow h, datatypes._handrow refRow) throws Exception {
        //The Table follows the previous hand, or the last non-Tie hand when the previous hand was a Tie

        if (h.Hand.equals("T")==false && refRow.Hand.equals("T")) {
            switch (BA.switchObjectToInt(refRow.lastNonTieHand.toUpperCase(),"P","B")) {
                case 0: {
                    h.TBLNext = "P";
                    break;
                }
                case 1: {
                    h.TBLNext = "B";
                    break;
                }
                // When lastNonTieHand is neither P nor B, the previous prediction is carried
                // forward.
                default: {
                    h.TBLNext = refRow.TBLNext;
                    break;
                }
            }
        } else {
            // Also reached when both hands are ties; refRow.Hand "T" then falls to default and the
            // previous prediction carries over.
            switch (BA.switchObjectToInt(refRow.Hand.toUpperCase(),"P","B")) {
                case 0: {
                    h.TBLNext = "P";
                    break;
                }
                case 1: {
                    h.TBLNext = "B";
                    break;
                }
                default: {
                    h.TBLNext = refRow.TBLNext;
                    break;
                }
            }
        }

        return h;

    }

    /**
     * Mirrors setTblNext with P and B swapped in each matched case, so outside the default
     * branches OTBLNext is the opposite of TBLNext; e.g. refRow.Hand "P" gives OTBLNext "B".
     */
    public datatypes._handrow setOtblNext(datatypes._handrow  h, datatypes._handrow refRow) throws Exception {
        //The Other Table takes the opposite of the previous hand, or of the last non-Tie hand when the previous hand was a Tie

        if (h.Hand.equals("T")==false && refRow.Hand.equals("T")) {

            switch (BA.switchObjectToInt(refRow.lastNonTieHand.toUpperCase(),"P","B")) {
                case 0: {
                    h.OTBLNext = "B";
                    break;
                }
                case 1: {
                    h.OTBLNext = "P";
                    break;
                }
                default: {
                    h.OTBLNext = refRow.OTBLNext;
                    break;
                }
            }
        } else {
            switch (BA.switchObjectToInt(refRow.Hand.toUpperCase(),"P","B")) {
                case 0: {
                    h.OTBLNext = "B";
                    break;
                }
                case 1: {
                    h.OTBLNext = "P";
                    break;
                }
                default: {
                    h.OTBLNext = refRow.OTBLNext;
                    break;
                }
            }
        }
        return h;

    }

    /**
     * Copies only the two prediction fields; handEvent and the win/loss fields of h are not
     * touched.
     */
    public datatypes._handrow copyNextFields(datatypes._handrow h, datatypes._handrow refRow) throws Exception {

        h.TBLNext = refRow.TBLNext;
        h.OTBLNext = refRow.OTBLNext;


        return h;

    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        // Returning this lets the call be chained after construction.
        return this;
    }

    public String _b4xpage_created(B4XViewWrapper root) throws Exception {

        return "";

    }

    public String _class_globals() throws Exception {

        return "";

    }

    public String reset() throws Exception {


        return "";



    }

    @Override
    public Object callSub(String subName, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so the called sub can read it.
        BA.senderHolder.set(sender);
        // Only B4XPAGE_CREATED is dispatched, with its first argument cast to a view; every other
        // name reports SubNotFound.
        if (BA.fastSubCompare(subName, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}

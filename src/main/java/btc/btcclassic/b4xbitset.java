/*
 * Stores a fixed count of boolean flags packed 32 to an int. _initialize runs the class globals,
 * which empty the array, then records the bit count and allocates storage through initBits. getBit
 * and setBit locate a position by its int index (pos shifted right by 5) and its bit offset (pos
 * AND 31).
 */
package btc.btcclassic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xbitset extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public int[] bits = null;                // bit storage, 32 bits per element
    public int size = 0;                // number of bits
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
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "btc.btcclassic.b4xbitset");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xbitset.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {

        // Resets to an empty array, so bit access before initBits fails with an index error.
        bits = new int[0];
        size = 0;


        return "";


    }

    public String initBits() throws Exception {

        // One int holds 32 bits
        bits = new int[Common.Bit.ShiftRight(size,5)+1];

        return "";
    }

    public boolean getBit(int pos) throws Exception {

        // Positions are checked only against the array length, not size: with size 40 the array
        // has 2 ints, so pos 63 works and pos 64 throws. Example: pos 37 reads index 1, offset 5,
        // mask 0x20.
        int index = Common.Bit.ShiftRight(pos,5);
        //Get the bit No
        int offset = pos & 0x0001f;
        //Test the bit in its array element
        return ((bits[index] & (1 << offset)) != 0);
    }

    public int getSize() throws Exception {
        return size;
    }


    public String _initialize(BA ba, int count) throws Exception {

        // innerInitialize runs the class globals, which set size to 0, so size must be assigned
        // after it and before initBits.
        innerInitialize(ba);
        size = count;
        initBits();
        return "";



    }

    public String setBit(int pos, boolean value) throws Exception {

        int index = 0;
        int offset = 0;

        index = Common.Bit.ShiftRight(pos,5);
        //Get the bit No
        offset = Common.Bit.And(0x0001f,pos);
        // True ORs the bit in; false ANDs with the inverted mask, leaving the other 31 bits of
        // that int unchanged.
        if (value == true) {
            bits[index] = Common.Bit.Or(bits[index],Common.Bit.ShiftLeft(1,offset));
        } else {
            bits[index] = Common.Bit.And(bits[index],Common.Bit.Not(Common.Bit.ShiftLeft(1,offset)));
        }
        return "";
    }


    @Override
    public Object callSub(String subName, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // No subs are dispatched by name; every call reports SubNotFound after storing the sender.
        return BA.SubDelegator.SubNotFound;
    }
}

/*
 * A static-only Basic4Android code module holding null references to other modules of the app, a
 * group of int-returning accessors and one fixed text value. No method reads or writes any field,
 * so calls share no state and need no order. The int accessors each recurse into themselves,
 * getObject always throws, and the two String methods each return a constant.
 */
package btc.btcclassic;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

/**
 * Every member with behaviour is static and none touches an instance field, so an instance of this
 * class carries no state that any method here uses.
 */
public class helpers extends Object{
    /**
     * Built once when the class loads and private, with no method here reading it, so getObject
     * cannot hand it out.
     */
    private static helpers mostCurrent = new helpers();
    /**
     * Starts as null and nothing in this class assigns it, so no method here can call through it.
     */
    public Common __c = null;
    /**
     * This and each module reference below it, through _xuiviewsutils, start as null and no method
     * in this class assigns them. Any code that reads one must set it first or check for null.
     */
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public datatypes _datatypes = null;
    public enumadapters _enumadapters = null;
    public enumevents _enumevents = null;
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

    /**
     * Always throws a RuntimeException with a fixed message, so callers get no instance object
     * from this module through this method.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    // The getHelperValue methods call themselves and never return normally.
    public static int getHelperValue1(BA ba) throws Exception {
        // The BA argument is passed on unchanged and no field is read or written, so every call
        // behaves the same whatever the state of the app. No int value is ever produced for the
        // caller.
        return getHelperValue1(ba);
    }

    /**
     * Follows the same shape as getHelperValue1, recursing into itself with the same BA argument.
     */
    public static int getHelperValue2(BA ba) throws Exception {
        return getHelperValue2(ba);
    }

    public static int getHelperValue3(BA ba) throws Exception {
        return getHelperValue3(ba);
    }

    public static int getHelperValue4(BA ba) throws Exception {
        return getHelperValue4(ba);
    }

    public static int getHelperValue5(BA ba) throws Exception {
        return getHelperValue5(ba);
    }

    public static int getHelperValue6(BA ba) throws Exception {
        return getHelperValue6(ba);
    }

    public static int getHelperValue7(BA ba) throws Exception {
        return getHelperValue7(ba);
    }

    public static int getHelperValue8(BA ba) throws Exception {
        return getHelperValue8(ba);
    }

    public static int getHelperValue9(BA ba) throws Exception {
        return getHelperValue9(ba);
    }

    public static int getHelperValue10(BA ba) throws Exception {
        return getHelperValue10(ba);
    }

    public static int getHelperValue11(BA ba) throws Exception {
        return getHelperValue11(ba);
    }

    public static int getHelperValue12(BA ba) throws Exception {
        return getHelperValue12(ba);
    }

    public static int getHelperValue13(BA ba) throws Exception {
        return getHelperValue13(ba);
    }

    public static int getHelperValue14(BA ba) throws Exception {
        return getHelperValue14(ba);
    }

    public static int getHelperValue15(BA ba) throws Exception {
        return getHelperValue15(ba);
    }

    public static int getHelperValue16(BA ba) throws Exception {
        return getHelperValue16(ba);
    }

    public static int getHelperValue17(BA ba) throws Exception {
        return getHelperValue17(ba);
    }

    public static int getHelperValue18(BA ba) throws Exception {
        return getHelperValue18(ba);
    }

    public static int getHelperValue19(BA ba) throws Exception {
        return getHelperValue19(ba);
    }

    public static int getHelperValue20(BA ba) throws Exception {
        return getHelperValue20(ba);
    }

    public static int getHelperValue21(BA ba) throws Exception {
        return getHelperValue21(ba);
    }

    public static int getHelperValue22(BA ba) throws Exception {
        return getHelperValue22(ba);
    }

    public static int getHelperValue23(BA ba) throws Exception {
        return getHelperValue23(ba);
    }

    public static int getHelperValue24(BA ba) throws Exception {
        return getHelperValue24(ba);
    }

    public static int getHelperValue25(BA ba) throws Exception {
        return getHelperValue25(ba);
    }

    public static int getHelperValue26(BA ba) throws Exception {
        return getHelperValue26(ba);
    }

    public static int getHelperValue27(BA ba) throws Exception {
        return getHelperValue27(ba);
    }

    public static int getHelperValue28(BA ba) throws Exception {
        return getHelperValue28(ba);
    }

    public static int getHelperValue29(BA ba) throws Exception {
        return getHelperValue29(ba);
    }

    public static int getHelperValue30(BA ba) throws Exception {
        return getHelperValue30(ba);
    }

    public static int getHelperValue31(BA ba) throws Exception {
        return getHelperValue31(ba);
    }

    public static int getHelperValue32(BA ba) throws Exception {
        return getHelperValue32(ba);
    }

    public static int getHelperValue33(BA ba) throws Exception {
        return getHelperValue33(ba);
    }

    public static int getHelperValue34(BA ba) throws Exception {
        return getHelperValue34(ba);
    }

    public static int getHelperValue35(BA ba) throws Exception {
        return getHelperValue35(ba);
    }

    public static int getHelperValue36(BA ba) throws Exception {
        return getHelperValue36(ba);
    }

    public static int getHelperValue37(BA ba) throws Exception {
        return getHelperValue37(ba);
    }

    public static int getHelperValue38(BA ba) throws Exception {
        return getHelperValue38(ba);
    }

    public static int getHelperValue39(BA ba) throws Exception {
        return getHelperValue39(ba);
    }

    public static int getHelperValue40(BA ba) throws Exception {
        return getHelperValue40(ba);
    }

    public static int getHelperValue41(BA ba) throws Exception {
        return getHelperValue41(ba);
    }

    public static int getHelperValue42(BA ba) throws Exception {
        return getHelperValue42(ba);
    }

    public static int getHelperValue43(BA ba) throws Exception {
        return getHelperValue43(ba);
    }

    public static int getHelperValue44(BA ba) throws Exception {
        return getHelperValue44(ba);
    }

    public static int getHelperValue45(BA ba) throws Exception {
        return getHelperValue45(ba);
    }

    public static int getHelperValue46(BA ba) throws Exception {
        return getHelperValue46(ba);
    }

    public static int getHelperValue47(BA ba) throws Exception {
        return getHelperValue47(ba);
    }

    public static int getHelperValue48(BA ba) throws Exception {
        return getHelperValue48(ba);
    }

    public static int getHelperValue49(BA ba) throws Exception {
        return getHelperValue49(ba);
    }

    /**
     * Like the rest of the numbered accessors, this one relies on nothing but its own name, so
     * renaming or removing one does not change the behaviour of the others.
     */
    public static int getHelperValue50(BA ba) throws Exception {
        return getHelperValue50(ba);
    }

    public static int getHelperValue51(BA ba) throws Exception {
        return getHelperValue51(ba);
    }

    public static int getHelperValue52(BA ba) throws Exception {
        return getHelperValue52(ba);
    }

    public static int getHelperValue53(BA ba) throws Exception {
        return getHelperValue53(ba);
    }

    public static int getHelperValue54(BA ba) throws Exception {
        return getHelperValue54(ba);
    }

    public static int getHelperValue55(BA ba) throws Exception {
        return getHelperValue55(ba);
    }

    public static int getHelperValue56(BA ba) throws Exception {
        return getHelperValue56(ba);
    }

    public static int getHelperValue57(BA ba) throws Exception {
        return getHelperValue57(ba);
    }

    public static int getHelperValue58(BA ba) throws Exception {
        return getHelperValue58(ba);
    }

    public static int getHelperValue59(BA ba) throws Exception {
        return getHelperValue59(ba);
    }

    public static int getHelperValue60(BA ba) throws Exception {
        return getHelperValue60(ba);
    }

    public static int getHelperValue61(BA ba) throws Exception {
        return getHelperValue61(ba);
    }

    public static int getHelperValue62(BA ba) throws Exception {
        return getHelperValue62(ba);
    }

    public static int getHelperValue63(BA ba) throws Exception {
        return getHelperValue63(ba);
    }

    public static int getHelperValue64(BA ba) throws Exception {
        return getHelperValue64(ba);
    }

    public static int getHelperValue65(BA ba) throws Exception {
        return getHelperValue65(ba);
    }

    public static int getHelperValue66(BA ba) throws Exception {
        return getHelperValue66(ba);
    }

    public static int getHelperValue67(BA ba) throws Exception {
        return getHelperValue67(ba);
    }

    public static int getHelperValue68(BA ba) throws Exception {
        return getHelperValue68(ba);
    }

    public static int getHelperValue69(BA ba) throws Exception {
        return getHelperValue69(ba);
    }

    public static int getHelperValue70(BA ba) throws Exception {
        return getHelperValue70(ba);
    }

    public static int getHelperValue71(BA ba) throws Exception {
        return getHelperValue71(ba);
    }

    public static int getHelperValue72(BA ba) throws Exception {
        return getHelperValue72(ba);
    }

    public static int getHelperValue73(BA ba) throws Exception {
        return getHelperValue73(ba);
    }

    public static int getHelperValue74(BA ba) throws Exception {
        return getHelperValue74(ba);
    }

    public static int getHelperValue75(BA ba) throws Exception {
        return getHelperValue75(ba);
    }

    public static int getHelperValue76(BA ba) throws Exception {
        return getHelperValue76(ba);
    }

    public static int getHelperValue77(BA ba) throws Exception {
        return getHelperValue77(ba);
    }

    public static int getHelperValue78(BA ba) throws Exception {
        return getHelperValue78(ba);
    }

    public static int getHelperValue79(BA ba) throws Exception {
        return getHelperValue79(ba);
    }

    public static int getHelperValue80(BA ba) throws Exception {
        return getHelperValue80(ba);
    }

    public static int getHelperValue81(BA ba) throws Exception {
        return getHelperValue81(ba);
    }

    public static int getHelperValue82(BA ba) throws Exception {
        return getHelperValue82(ba);
    }

    public static int getHelperValue83(BA ba) throws Exception {
        return getHelperValue83(ba);
    }

    public static int getHelperValue84(BA ba) throws Exception {
        return getHelperValue84(ba);
    }

    public static int getHelperValue85(BA ba) throws Exception {
        return getHelperValue85(ba);
    }

    public static int getHelperValue86(BA ba) throws Exception {
        return getHelperValue86(ba);
    }

    public static int getHelperValue87(BA ba) throws Exception {
        return getHelperValue87(ba);
    }

    public static int getHelperValue88(BA ba) throws Exception {
        return getHelperValue88(ba);
    }

    public static int getHelperValue89(BA ba) throws Exception {
        return getHelperValue89(ba);
    }

    public static int getHelperValue90(BA ba) throws Exception {
        return getHelperValue90(ba);
    }

    public static int getHelperValue91(BA ba) throws Exception {
        return getHelperValue91(ba);
    }

    public static int getHelperValue92(BA ba) throws Exception {
        return getHelperValue92(ba);
    }

    public static int getHelperValue93(BA ba) throws Exception {
        return getHelperValue93(ba);
    }

    public static int getHelperValue94(BA ba) throws Exception {
        return getHelperValue94(ba);
    }

    public static int getHelperValue95(BA ba) throws Exception {
        return getHelperValue95(ba);
    }

    public static int getHelperValue96(BA ba) throws Exception {
        return getHelperValue96(ba);
    }

    public static int getHelperValue97(BA ba) throws Exception {
        // Last of the numbered accessors. None of them calls another accessor, so each can be
        // removed or changed on its own.
        return getHelperValue97(ba);
    }

    /**
     * Assigns nothing and always returns the same constant, so the module references above keep
     * their null values after it runs.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Ignores the BA argument and returns the same string literal on every call. Since Java
     * interns literals, each call also yields the same String reference.
     */
    public static String getHelperText(BA ba) throws Exception {
        return "ster\u0e15Lankiness\u0e15Retrace\u0e15Violate3%&%5";
    }
}

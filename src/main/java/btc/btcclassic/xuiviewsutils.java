/*
 * Provides static view helpers for setting alpha, text or a bitmap, for haptic feedback, for
 * padding a short list and for building a label or an image view. _process_globals creates the
 * shared XUI object, and panel creation in _fillremaininglistspace and _createroundimageview
 * relies on it. It therefore has to run before those two helpers. _initialize only flips the
 * _initialized flag, which _process_globals resets to false. _hapticfeedback calls _initialize on
 * each use.
 */
package btc.btcclassic;

public class xuiviewsutils {
private static xuiviewsutils mostCurrent = new xuiviewsutils();
public static boolean _initialized = false;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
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

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Resets the flag and creates the XUI instance that the panel-creating helpers use.
 */
public static String  _process_globals() throws Exception{
_initialized = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Runs only once per process
if (_initialized) {
return "";
}
_initialized = true;
return "";
}
public static String  _setviewalpha(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,float _alpha) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Wraps the native view in a JavaObject so that setAlpha can be called on it by reflection.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject());
_jo.RunMethod("setAlpha",new Object[]{(Object)(_alpha)});
return "";
}
public static String  _setviewtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,Object _value) throws Exception{
// ObjectToCharSequence turns any value into text, so callers can pass numbers as well as strings.
_v.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_value));
return "";
}
public static String  _setviewbitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_v.SetBitmap((android.graphics.Bitmap)(_b.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The native view is cast to ImageView here, so v must wrap an ImageView or the cast throws.
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView) (_v.getObject()));
// FILL stretches the bitmap to cover the whole view.
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static String  _hapticfeedback(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_initialize(_ba);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject());
// The integer is passed as is to the view's performHapticFeedback method.
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(1)});
return "";
}
public static String  _fillremaininglistspace(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _clv,int _remaining_space_color) throws Exception{
b4a.example3.customlistview._clvitem _li = null;
anywheresoftware.b4a.objects.B4XViewWrapper _stub = null;
int _newh = 0;
// An empty list has no last item to measure, so nothing is added.
if (_clv._getsize()==0) { 
return "";}
_li = _clv._getrawlistitem((int) (_clv._getsize()-1));
// Adds a colored stub panel below the last item when the list does not fill the view
if (_li.Offset+_li.Panel.getHeight()<_clv._asview().getHeight()) { 
_stub = new anywheresoftware.b4a.objects.B4XViewWrapper();
_stub = _xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"stub");
_stub.setColor(_remaining_space_color);
// Example: a view height of 800, an offset of 500, an item height of 200 and 3 dip at scale 1 give
// a stub of 800 - 500 - 200 - 3 = 97 pixels.
_newh = (int) (_clv._asview().getHeight()-_li.Offset-_li.Panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
// On B4J the stub is made 5 pixels taller.
if (_xui.getIsB4J()) { 
_newh = (int) (_newh+5);};
_stub.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_newh);
// The stub goes in with an empty value, like any other list item.
_clv._add(_stub,(Object)(""));
// The stub must not add a divider to the content height
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
 };
return "";
}
/**
 * The label is created with an empty event name and returned as a generic B4XView.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabel(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject());
}
public static b4ximageview  _createroundimageview(anywheresoftware.b4a.BA _ba) throws Exception{
b4ximageview _riv = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
_riv = new b4ximageview();
// The image view is initialized with a Null callback and an empty event name before its base panel
// exists.
_riv._initialize(_ba,anywheresoftware.b4a.keywords.Common.Null,"");
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"");
// The base panel is 100 by 100 dip and is meant to be resized by the caller.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// Passes Round as false, the FIT resize mode, a gray background and a corner radius of 0 as
// designer properties.
_riv._designercreateview(_pnl.getObject(),(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null)),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Round"),(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)("ResizeMode"),(Object)("FIT"),(Object)("BackgroundColor"),(Object)(0xffaaaaaa),(Object)("CornersRadius"),(Object)(0)}));
return _riv;
}
}

package btc.btcclassic;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public btc.btcclassic.context _appcontext = null;
public int _colorneutral = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public boolean _adsenabled = false;
public btc.btcclassic.simplemediamanager _mediamanager = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panelads = null;
/**
 * Resumable sub: every Sleep stores the state to continue from and returns, and resume re-enters
 * the switch there, so loop variables are kept as fields to survive each pause.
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
// The media manager is initialized before any _showimage call below uses it.
parent._mediamanager._initialize(ba);
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 55;
return;
case 55:
this.state = 1;
parent._mediamanager._appcontext = parent._colorneutral;
parent._mediamanager._colorneutral = parent._colorneutral;
if (true) break;

case 1:
//if
this.state = 4;
// On the first run the panel is hidden while the image is set, then shown again after a 1 second
// pause.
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
parent._mediamanager._showimage(parent._panelads,parent.__c.File.getDirAssets(),"DefaultAd.jpg","image/jpeg",parent.__c.createMap(new Object[] {(Object)(parent._mediamanager._request_resize_mode),(Object)("FIT"),(Object)(parent._mediamanager._request_background),(Object)(parent._xui.Color_Black)}));
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 56;
return;
case 56:
this.state = 5;
parent._panelads.setVisible(parent.__c.True);
// Files are numbered from 1, so three URLs give 1.jpg, 2.jpg and 3.jpg and leave the counter at 4.
_filenamecounter = (int) (1);
 if (true) break;

case 5:
//for
this.state = 8;
urlList = parent._appcontext.imageUrls;
urlIndex = 0;
// The size is read once, so URLs added during the loop are not downloaded, and an empty list skips
// straight to the display loop.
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
parent._downloadfile(_s,BA.NumberToString(_filenamecounter)+".jpg");
_filenamecounter++;
// Each download call is followed by a 1 second pause before the next one.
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
// The list is checked again on every pass, so images loaded later are picked up on the next pass.
if (parent._appcontext.loadedImages.getSize() > 0) { 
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
imageList = parent._appcontext.loadedImages;
imageIndex = 0;
// The count is fixed for this pass.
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
// Entries in loadedImages are used as file names in the internal folder.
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
// With ads disabled nothing is shown, but the 30 second wait still runs, so the rotation keeps its
// timing.
if (parent._adsenabled) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
parent._mediamanager._showimage(parent._panelads,parent.__c.File.getDirInternal(),_s,"image/jpeg",parent.__c.createMap(new Object[] {(Object)(parent._mediamanager._request_resize_mode),(Object)("FIT"),(Object)(parent._mediamanager._request_background),(Object)(parent._xui.Color_Black)}));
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
if (parent._adsenabled) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._mediamanager._showimage(parent._panelads,parent.__c.File.getDirAssets(),"DefaultAd.jpg","image/jpeg",parent.__c.createMap(new Object[] {(Object)(parent._mediamanager._request_resize_mode),(Object)("FIT"),(Object)(parent._mediamanager._request_background),(Object)(parent._xui.Color_Black)}));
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
// With ads enabled each image takes about 32 seconds, so three images make a pass of about 96
// seconds plus the 1 second pause at the end.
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
if (parent._adsenabled) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
parent._mediamanager._showimage(parent._panelads,parent.__c.File.getDirAssets(),"DefaultAd.jpg","image/jpeg",parent.__c.createMap(new Object[] {(Object)(parent._mediamanager._request_resize_mode),(Object)("FIT"),(Object)(parent._mediamanager._request_background),(Object)(parent._xui.Color_Black)}));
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
// After the first full pass the panel is no longer hidden and reshown around each image.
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
}

// Stand-in for the B4X library class SimpleMediaManager (btc.btcclassic.simplemediamanager), written from this app's callers;
// not the original library.
package btc.btcclassic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Shows image files in panels: _showimage decodes the file (from the assets when dir is File.DirAssets), keeps the bitmap in
 * a cache, and shows it in an ImageView that fills the target panel, with the requested resize mode and background colour.
 */
public class simplemediamanager {
	/** Keys of the options map of _showimage. */
	public String _request_resize_mode = "REQUEST_RESIZE_MODE";
	public String _request_background = "REQUEST_BACKGROUND";
	/** Default background colour of the target (used when the options give none). */
	public int _defaultbackgroundcolor;
	/** Colour shown in the target when the file cannot be read. */
	public int _colorneutral;
	private BA ba;
	private final java.util.HashMap<String, Bitmap> cache = new java.util.HashMap<String, Bitmap>();

	public String _initialize(BA ba) {
		this.ba = ba;
		return "";
	}

	/** Shows dir/file (mimeType: an image type) in target; options: resize mode (FIT, FILL, ...) and background colour. */
	public String _showimage(B4XViewWrapper target, String dir, String file, String mimeType, Map options) {
		View t = (View) target.getObject();
		String mode = "FIT";
		Integer background = null;
		if (options != null && options.IsInitialized()) {
			Object m = options.Get(_request_resize_mode);
			if (m != null) mode = String.valueOf(m);
			Object b = options.Get(_request_background);
			if (b instanceof Number) background = ((Number) b).intValue();
		}
		ImageView iv = imageView(t);
		if (iv == null) return "";
		iv.setScaleType(b4ximageview.scaleType(mode));
		Bitmap bmp = load(dir, file);
		iv.setBackgroundColor(background != null ? background : bmp == null ? _colorneutral : _defaultbackgroundcolor);
		iv.setImageBitmap(bmp);
		return "";
	}

	/** Forgets the cached bitmaps (files that changed are read again on the next _showimage). */
	public String _resetads() {
		cache.clear();
		return "";
	}

	/** The ImageView that shows media in t: t itself, or one that this class put into the panel t. */
	private static ImageView imageView(View t) {
		if (t instanceof ImageView) return (ImageView) t;
		if (!(t instanceof ViewGroup)) return null;
		ViewGroup g = (ViewGroup) t;
		for (int i = 0; i < g.getChildCount(); i++)
			if ("simplemediamanager".equals(g.getChildAt(i).getTag())) return (ImageView) g.getChildAt(i);
		ImageView iv = new ImageView(g.getContext());
		iv.setTag("simplemediamanager");
		ViewGroup.LayoutParams lp = g instanceof BALayout
				? new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
				: new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		g.addView(iv, 0, lp);
		return iv;
	}

	private Bitmap load(String dir, String file) {
		String key = dir + "/" + file;
		Bitmap b = cache.get(key);
		if (b != null) return b;
		try (java.io.InputStream in = open(dir, file)) {
			b = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			if (ba != null) ba.setLastException(e);
			b = null;
		}
		if (b != null) cache.put(key, b);
		return b;
	}

	private static java.io.InputStream open(String dir, String file) throws java.io.IOException {
		if (dir != null && dir.equals(Common.File.getDirAssets())) {
			android.content.res.AssetManager am = BA.applicationContext.getAssets();
			try {
				return am.open(file);
			} catch (java.io.IOException e) {
				return am.open(file.toLowerCase());
			}
		}
		return new java.io.FileInputStream(new java.io.File(dir, file));
	}
}

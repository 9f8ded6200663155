// Stand-in for the B4A runtime's ImageViewWrapper (anywheresoftware.b4a.objects.ImageViewWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

/** An ImageView. Gravity maps to the scale type: FILL stretches, CENTER keeps the size, others fit. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView createNative(Context c) {
		return new ImageView(c);
	}

	public void setGravity(int gravity) {
		ImageView.ScaleType t;
		if (gravity == Gravity.FILL) t = ImageView.ScaleType.FIT_XY;
		else if (gravity == Gravity.CENTER) t = ImageView.ScaleType.CENTER;
		else t = ImageView.ScaleType.FIT_CENTER;
		getObject().setScaleType(t);
	}
}

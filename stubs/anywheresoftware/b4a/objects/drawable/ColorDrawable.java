// Stand-in for the B4A runtime's ColorDrawable (anywheresoftware.b4a.objects.drawable.ColorDrawable), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A solid colour with rounded corners and an optional border (a GradientDrawable). */
public class ColorDrawable extends AbsObjectWrapper<Drawable> {
	public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadius(cornerRadius);
		if (borderWidth > 0) d.setStroke(borderWidth, borderColor);
		setObject(d);
	}
}

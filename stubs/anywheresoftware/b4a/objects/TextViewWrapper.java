// Stand-in for the B4A runtime's TextViewWrapper (anywheresoftware.b4a.objects.TextViewWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

/** Text members shared by labels and buttons. TextSize is in sp, as in B4A. */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() { return getObject().getText().toString(); }
	public void setText(CharSequence text) { getObject().setText(text); }
	public int getTextColor() { return getObject().getCurrentTextColor(); }
	public void setTextColor(int color) { getObject().setTextColor(color); }
	public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
	public void setTextSize(float size) { getObject().setTextSize(size); }
	public int getGravity() { return getObject().getGravity(); }
	public void setGravity(int gravity) { getObject().setGravity(gravity); }
	public void setSingleLine(boolean singleLine) { getObject().setSingleLine(singleLine); }
	public void setTypeface(android.graphics.Typeface tf) { getObject().setTypeface(tf); }
	public android.graphics.Typeface getTypeface() { return getObject().getTypeface(); }
}

// Stand-in for the B4A runtime's TextViewWrapper (anywheresoftware.b4a.objects.TextViewWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

/** Text members shared by labels and buttons. TextSize is in sp, as in B4A. */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(CharSequence text) { getObject().setText(text); }
	public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
	public void setTextSize(float size) { getObject().setTextSize(size); }
}

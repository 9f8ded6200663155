// Stand-in for the B4A runtime's LabelWrapper (anywheresoftware.b4a.objects.LabelWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** A Label: a TextView, by default text left and vertically centred as in B4A. */
public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView createNative(Context c) {
		TextView t = new TextView(c);
		t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		return t;
	}
}

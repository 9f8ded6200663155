// Stand-in for the B4A runtime's ButtonWrapper (anywheresoftware.b4a.objects.ButtonWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/** A Button (text members from TextViewWrapper; Background/Color from ViewWrapper). */
public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button createNative(Context c) {
		return new Button(c);
	}
}

// Stand-in for the B4A runtime's SpinnerWrapper (anywheresoftware.b4a.objects.SpinnerWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Spinner;

/** A Spinner whose item text size (sp) is kept on the view. */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	public static class B4ASpinner extends Spinner {
		public float textSize = 16;

		public B4ASpinner(Context context) {
			super(context);
		}
	}

	@Override
	protected B4ASpinner createNative(Context c) {
		return new B4ASpinner(c);
	}

	public float getTextSize() { return getObject().textSize; }

	public void setTextSize(float size) {
		getObject().textSize = size;
		getObject().requestLayout();
	}
}

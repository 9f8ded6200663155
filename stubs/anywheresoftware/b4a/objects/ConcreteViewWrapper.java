// Stand-in for the B4A runtime's ConcreteViewWrapper (anywheresoftware.b4a.objects.ConcreteViewWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.view.View;

/** A wrapper for any view (the type of a view whose kind is not known). */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}

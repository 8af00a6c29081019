// Stand-in for Android-PickerView's CustomListener.
package unnamed;

import android.view.View;

/** Given a picker's custom layout once it is inflated, to fill it and wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}

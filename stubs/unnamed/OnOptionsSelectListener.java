// Stand-in for Android-PickerView's OnOptionsSelectListener.
package unnamed;

import android.view.View;

/** Receives the chosen index of each wheel when an options picker is confirmed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

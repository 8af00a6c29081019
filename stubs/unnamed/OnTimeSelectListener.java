// Stand-in for Android-PickerView's OnTimeSelectListener.
package unnamed;

import android.view.View;

import java.util.Date;

/** Receives the chosen date when a time picker is confirmed. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

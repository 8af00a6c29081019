// Stand-in for Android-PickerView's OnOptionsSelectChangeListener.
package unnamed;

/** Told the wheels' indices whenever one of them is turned. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}

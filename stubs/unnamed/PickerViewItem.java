// Stand-in for Android-PickerView's IPickerViewData (the app's copy names it PickerViewItem).
package unnamed;

/** An option that gives the text a picker wheel shows for it. */
public interface PickerViewItem {
    String getPickerViewText();
}

// Stand-in for Android-PickerView's WheelOptions: up to three linked wheels.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Three wheels side by side, added to the given view. The second wheel lists items2 of the first
 * wheel's index, the third items3 of the first two; turning a wheel refills the ones after it.
 */
public class WheelOptions<T> {

    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private OnOptionsSelectChangeListener changeListener;

    public WheelOptions(View view, boolean isRestoreItem) {
        LinearLayout row = new LinearLayout(view.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        wv1 = new WheelView(view.getContext());
        wv2 = new WheelView(view.getContext());
        wv3 = new WheelView(view.getContext());
        for (WheelView wv : new WheelView[]{wv1, wv2, wv3}) {
            row.addView(wv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wv1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
                selectionChanged();
            }
        });
        wv2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird();
                selectionChanged();
            }
        });
        wv3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectionChanged();
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        wv1.setItems(items1);
        wv2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        fillSecond();
    }

    private void fillSecond() {
        if (items2 != null) {
            int o1 = wv1.getCurrentItem();
            wv2.setItems(o1 < items2.size() ? items2.get(o1) : null);
        }
        fillThird();
    }

    private void fillThird() {
        if (items3 != null) {
            int o1 = wv1.getCurrentItem();
            int o2 = wv2.getCurrentItem();
            wv3.setItems(o1 < items3.size() && o2 < items3.get(o1).size() ? items3.get(o1).get(o2) : null);
        }
    }

    private void selectionChanged() {
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(wv1.getCurrentItem(), wv2.getCurrentItem(), wv3.getCurrentItem());
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        fillSecond();
        wv2.setCurrentItem(option2);
        fillThird();
        wv3.setCurrentItem(option3);
    }

    public int[] getCurrentItems() {
        return new int[]{wv1.getCurrentItem(), wv2.getCurrentItem(), wv3.getCurrentItem()};
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv1.setCyclic(cyclic1);
        wv2.setCyclic(cyclic2);
        wv3.setCyclic(cyclic3);
    }

    /** Look only: the wheels keep the platform look. */
    public void setTextContentSize(int textSize) {
    }

    /** Look only: the wheels keep the platform look. */
    public void setDividerColor(int dividerColor) {
    }

    /** Look only: the wheels keep the platform look. */
    public void setDividerType(WheelView.DividerType dividerType) {
    }

    /** Look only: the wheels keep the platform look. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    }

    /** Look only: the wheels keep the platform look. */
    public void setTextColorOut(int textColorOut) {
    }

    /** Look only: the wheels keep the platform look. */
    public void setTextColorCenter(int textColorCenter) {
    }

    /** Look only: labels are not shown on these wheels. */
    public void isCenterLabel(boolean isCenterLabel) {
    }
}

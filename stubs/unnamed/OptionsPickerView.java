// Stand-in for Android-PickerView's OptionsPickerView: only the members the app calls.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * An options picker: the custom layout given to the builder, or up to three linked wheels under a
 * title bar whose submit returns the wheels' indices to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private WheelOptions<T> wheelOptions;

    OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.decorView, builder.outSideCancelable);
        this.listener = builder.listener;
        if (builder.layoutRes != 0) {
            View layout = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
            contentContainer.addView(layout);
            builder.customListener.customLayout(layout);
        } else {
            wheelOptions = new WheelOptions<>(addDefaultLayout(builder.titleText, builder.submitText, builder.cancelText), false);
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
    }

    public void setSelectOptions(int option1) {
        wheelOptions.setCurrentItems(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    @Override
    protected void returnData(View v) {
        int[] options = wheelOptions.getCurrentItems();
        listener.onOptionsSelect(options[0], options[1], options[2], v);
    }
}

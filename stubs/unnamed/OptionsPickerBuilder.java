// Stand-in for Android-PickerView's OptionsPickerBuilder: only the members the app calls.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Collects the settings of an options picker; build makes the picker. */
public class OptionsPickerBuilder {

    final Context context;
    final OnOptionsSelectListener listener;
    int layoutRes;
    CustomListener customListener;
    boolean outSideCancelable = true;
    ViewGroup decorView;
    String titleText = "";
    String submitText = "确定";
    String cancelText = "取消";

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shows this layout instead of the default one; customListener fills it and wires its buttons. */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /** The view the picker is shown over; the activity's content by default. */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        this.titleText = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String textContentConfirm) {
        this.submitText = textContentConfirm;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String textContentCancel) {
        this.cancelText = textContentCancel;
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}

// Stand-in for Android-PickerView's TimePickerBuilder: only the members the app calls.
package unnamed;

import android.content.Context;

import java.util.Calendar;

/** Collects the settings of a time picker; build makes the picker. */
public class TimePickerBuilder {

    final Context context;
    final OnTimeSelectListener listener;
    boolean[] type = new boolean[]{true, true, true, false, false, false};
    boolean cyclic;
    boolean outSideCancelable = true;
    Calendar startDate;
    Calendar endDate;
    String[] labels = new String[]{"", "", "", "", "", ""};
    String titleText = "";

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /** The first and last date the picker offers. */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** The unit written after each wheel's numbers, e.g. "年". */
    public TimePickerBuilder setLabel(String label_year, String label_month, String label_day, String label_hours, String label_mins, String label_seconds) {
        this.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        this.titleText = textContentTitle;
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public TimePickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public TimePickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public TimePickerBuilder setTextColorOut(int textColorOut) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public TimePickerBuilder setCancelColor(int textColorCancel) {
        return this;
    }

    /** Look only: the stand-in keeps its default look. */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    /** Look only: the labels are written after each number. */
    public TimePickerBuilder setCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerDialog build() {
        return new TimePickerDialog(this);
    }
}

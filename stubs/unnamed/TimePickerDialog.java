// Stand-in for Android-PickerView's TimePickerView (the app's copy names it TimePickerDialog): only
// the members the app calls.
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date and time picker: year, month, day, hour, minute and second wheels (those the type
 * shows) under a title bar; submit returns the date, kept within the range, to the
 * OnTimeSelectListener.
 */
public class TimePickerDialog extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final String[] labels;
    private final WheelView[] wheels = new WheelView[6];

    TimePickerDialog(TimePickerBuilder builder) {
        super(builder.context, null, builder.outSideCancelable);
        this.listener = builder.listener;
        this.labels = builder.labels;
        this.startDate = builder.startDate != null ? builder.startDate : dateOf(1900, 0, 1);
        this.endDate = builder.endDate != null ? builder.endDate : dateOf(2100, 11, 31);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setCyclic(builder.cyclic);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addDefaultLayout(builder.titleText, "确定", "取消").addView(row);
        NumberPicker.OnValueChangeListener refillDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(wheels[2].getCurrentItem());
            }
        };
        wheels[0].setOnValueChangedListener(refillDays);
        wheels[1].setOnValueChangedListener(refillDays);
        setDate(Calendar.getInstance());
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private void fill(int wheel, int from, int to, int selected) {
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            // The label is built into each item's text in this stub, whereas Android-PickerView
            // draws labels apart from the wheel items.
            items.add(v + labels[wheel]);
        }
        wheels[wheel].setItems(items);
        wheels[wheel].setCurrentItem(Math.max(0, Math.min(selected - from, to - from)));
    }

    private void fillDays(int dayIndex) {
        Calendar month = dateOf(startDate.get(Calendar.YEAR) + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        fill(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH), dayIndex + 1);
    }

    /** Turns the wheels to this date. */
    public void setDate(Calendar date) {
        fill(0, startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR), date.get(Calendar.YEAR));
        fill(1, 1, 12, date.get(Calendar.MONTH) + 1);
        fillDays(date.get(Calendar.DAY_OF_MONTH) - 1);
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
    }

    @Override
    protected void returnData(View v) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(FIELDS[0], startDate.get(Calendar.YEAR) + wheels[0].getCurrentItem());
        for (int i = 1; i < 6; i++) {
            chosen.set(FIELDS[i], wheels[i].getCurrentItem() + (i == 2 ? 1 : 0));
        }
        // The month wheel always offers 1 to 12 and the day wheel every day of the month, even in
        // the first and last year, so a date outside the range can be picked and is clamped here
        // on submit. Android-PickerView instead narrows the month and day wheels at the ends of
        // the range.
        if (chosen.before(startDate)) chosen = startDate;
        if (chosen.after(endDate)) chosen = endDate;
        listener.onTimeSelect(chosen.getTime(), v);
    }

    /** The picker is shown over the activity, not in a dialog of its own. */
    public Dialog getDialog() {
        return null;
    }

    public ViewGroup getDialogContainer() {
        return contentContainer;
    }
}

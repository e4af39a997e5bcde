package unnamed;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * The time picked after a date on the event form: sets the hour and minute and shows the result.
 */
public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final EventFragment fragment;
    public final Calendar calendar;
    public final TextView display;

    public TimePickedListener(EventFragment fragment, Calendar calendar, TextView display) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.display = display;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        display.setText(fragment.formatter.format(calendar.getTime()));
    }
}

package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {

   public final EventFragment fragment;
   public final Calendar calendar;
   public final TextView display;

   public DatePickedListener(EventFragment fragment, Calendar calendar, TextView display) {
      this.fragment = fragment;
      this.calendar = calendar;
      this.display = display;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      Calendar calendar = this.calendar;
      // The month stays zero-based as the picker delivers it.
      calendar.set(Calendar.YEAR, year);
      calendar.set(Calendar.MONTH, month);
      calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      EventFragment fragment = this.fragment;
      boolean allDay = fragment.allDayCheckBox.isChecked();
      TextView display = this.display;
      // Unless the event is all day, a 24-hour time picker follows, seeded with HOUR_OF_DAY
      // and MINUTE. Otherwise the date is shown at once.
      if (!allDay) {
         TimePickedListener listener = new TimePickedListener(fragment, calendar, display);
         (new TimePickerDialog(fragment.getActivity(), listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)).show();
      } else {
         display.setText(fragment.formatter.format(calendar.getTime()));
      }
   }
}

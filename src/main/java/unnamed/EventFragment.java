/*
 * Builds an iCalendar VEVENT from the form and hands it to process. The two Calendars are the
 * state everything shares: the initializer sets them, a DatePickedListener changes one of them
 * along with its TextView, showDates redraws both with the current formatter, and isInputValid and
 * submit read them. onViewCreated binds the views that showDates, isInputValid and submit read, so
 * it has to run before any of them. One UrlTextWatcher listens to the title and both date views.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The calendar event form: title, start and end (picked with a date picker, then a time picker
 * unless the event is all day), location and description. The code holds an iCalendar VEVENT;
 * times are local ("floating"), all-day dates are DATE values with the end day exclusive.
 */
public abstract class EventFragment extends InputFragment {
    /** The title. */
    public EditText inputField;
    public EditText locationInput;
    public EditText descriptionInput;
    /** Checked: all day, dates only. */
    public CheckBox allDayCheckBox;
    public TextView startView;
    public TextView endView;
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();
    /** Shows the picked dates: date and time, or the date alone for an all-day event. */
    public DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    {
        // A new event starts at the next full hour and lasts one hour.
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        // Calendar.add carries into the next day. At 14:25 the cleared fields give 14:00, the add
        // gives 15:00, and the end is 16:00. At 23:40 the start becomes 00:00 the next day.
        startCalendar.add(Calendar.HOUR_OF_DAY, 1);
        endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        endCalendar.add(Calendar.HOUR_OF_DAY, 1);
    }

    @Override
    public final String getTitle() {
        return getString(R.string.event);
    }

    @Override
    public final boolean isInputValid() {
        // before is strict, so an end equal to the start passes and only an earlier end fails.
        // All-day events are compared with their time of day too, so an end on the same day but at
        // an earlier hour still fails.
        return inputField.getText().toString().trim().length() > 0
                && !endCalendar.before(startCalendar);
    }

    @Override
    public final void submit() {
        StringBuilder sb = new StringBuilder("BEGIN:VEVENT\n");
        sb.append("SUMMARY:").append(TextEscaper.escapeValue(inputField.getText().toString().trim())).append('\n');
        if (allDayCheckBox.isChecked()) {
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
            // The end is cloned so that endCalendar and the date shown stay as picked. Moving
            // endCalendar itself would push the end one more day on each submit. A one-day event
            // ending on the 5th is written with DTEND on the 6th.
            Calendar end = (Calendar) endCalendar.clone();
            end.add(Calendar.DAY_OF_MONTH, 1);
            sb.append("DTSTART;VALUE=DATE:").append(day.format(startCalendar.getTime())).append('\n');
            sb.append("DTEND;VALUE=DATE:").append(day.format(end.getTime())).append('\n');
        } else {
            // Locale.US keeps the digits ASCII whatever the device language is. There is no zone
            // or 'Z' suffix, so both times are written as local times.
            SimpleDateFormat time = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
            sb.append("DTSTART:").append(time.format(startCalendar.getTime())).append('\n');
            sb.append("DTEND:").append(time.format(endCalendar.getTime())).append('\n');
        }
        // An empty location or description leaves its line out of the event.
        String location = locationInput.getText().toString().trim();
        if (!location.isEmpty()) {
            sb.append("LOCATION:").append(TextEscaper.escapeValue(location)).append('\n');
        }
        String description = descriptionInput.getText().toString().trim();
        if (!description.isEmpty()) {
            sb.append("DESCRIPTION:").append(TextEscaper.escapeValue(description)).append('\n');
        }
        sb.append("END:VEVENT");
        process(sb.toString());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_generator_event, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputField = view.findViewById(R.id.edtTitle);
        locationInput = view.findViewById(R.id.edtLocation);
        descriptionInput = view.findViewById(R.id.edtDescription);
        allDayCheckBox = view.findViewById(R.id.cbAllDay);
        startView = view.findViewById(R.id.tvStart);
        endView = view.findViewById(R.id.tvEnd);


        // A single watcher is shared, so a change in any of the three views reaches the same kind
        // 7 handler.
        UrlTextWatcher watcher = new UrlTextWatcher(this, 7);
        inputField.addTextChangedListener(watcher);
        startView.addTextChangedListener(watcher);
        endView.addTextChangedListener(watcher);
        allDayCheckBox.setOnCheckedChangeListener((button, allDay) -> {
            // Only the display format changes; both calendars keep their time of day. Unticking
            // the box brings the earlier times back unchanged.
            formatter = allDay ? DateFormat.getDateInstance(DateFormat.MEDIUM)
                    : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            showDates();
        });
        startView.setOnClickListener(v -> pickDate(startCalendar, startView));
        endView.setOnClickListener(v -> pickDate(endCalendar, endView));
        showDates();
    }

    private void showDates() {
        startView.setText(formatter.format(startCalendar.getTime()));
        endView.setText(formatter.format(endCalendar.getTime()));
    }

    private void pickDate(Calendar calendar, TextView display) {
        // DatePickerDialog counts months from 0, as Calendar.MONTH does, so the fields are passed
        // as they are. The picker opens on the date the calendar already holds.
        new DatePickerDialog(getActivity(), new DatePickedListener(this, calendar, display),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        inputField.post(new Callback2(this, 12));
    }
}

/*
 * Location form whose code text is geo: followed by the trimmed latitude and longitude joined by a
 * comma; both fields share one text watcher, and isInputValid accepts only numbers within the
 * coordinate ranges.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The location form (the syravex generator's): the code holds geo:<latitude>,<longitude>.
 */
public class LocationQrFragment extends InputFragment {
    public EditText latitudeInput;
    public EditText longitudeInput;

    @Override
    public final String getTitle() {
        return getString(R.string.location);
    }

    @Override
    public final boolean isInputValid() {
        try {
            double latitude = Double.parseDouble(latitudeInput.getText().toString().trim());
            double longitude = Double.parseDouble(longitudeInput.getText().toString().trim());
            // Latitude must lie in -90..90 and longitude in -180..180; for example 91,10 is
            // refused while 45.5,-73.6 is accepted.
            return Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180;
        } catch (NumberFormatException e) {
            // Empty or non-numeric text lands here, so a blank field counts as invalid.
            return false;
        }
    }

    @Override
    public final void submit() {
        // Sends the trimmed text as typed, so 45.50 stays 45.50 rather than the parsed double's
        // form.
        process("geo:" + latitudeInput.getText().toString().trim() + "," + longitudeInput.getText().toString().trim());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_generator_location, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        latitudeInput = view.findViewById(R.id.edtLatitude);
        longitudeInput = view.findViewById(R.id.edtLongitude);
        UrlTextWatcher watcher = new UrlTextWatcher(this, 7);
        latitudeInput.addTextChangedListener(watcher);
        longitudeInput.addTextChangedListener(watcher);
    }

    @Override
    public final void onResume() {
        super.onResume();
        latitudeInput.post(new Callback2(this, 17));
    }
}

package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorActivity;
import com.syravex.vision.barcode.qrgenerator.QrCodeResultFragment;
import com.syravex.vision.barcode.qrgenerator.QrGeneratorActivity;

/**
 * Base of the generator's input forms. On resume it puts the form's title in the host's toolbar
 * and makes the toolbar's right icon the Done button, enabled while the input is valid. Done
 * builds the form's content, which the host shows as a QR code and saves to the created-codes
 * history. A form implements one name of each pair: isValid/isInputValid,
 * buildContent/submit/buildQrContent; submitContent = process = publishContent.
 */
public abstract class BaseFragment extends Fragment {

    public abstract String getTitle();

    public boolean isValid() {
        return isInputValid();
    }

    public boolean isInputValid() {
        return isValid();
    }

    public void buildContent() {
        submit();
    }

    public void submit() {
        buildQrContent();
    }

    public void buildQrContent() {
        buildContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity instanceof HostActivity) {
            HostActivity host = (HostActivity) activity;
            host.setToolbarTitle(getTitle());
            ImageView done = host.getRightOptionView();
            done.setVisibility(View.VISIBLE);
            done.setImageResource(R.drawable.ic_done);
            done.setContentDescription(getString(R.string.create));
            done.setOnClickListener(v -> {
                if (isValid()) {
                    buildContent();
                }
            });
            updateDoneButton();
        }
    }

    /** Done is enabled only while the input is valid. */
    public void updateDoneButton() {
        Activity activity = getActivity();
        if (activity instanceof HostActivity) {
            ImageView done = ((HostActivity) activity).getRightOptionView();
            boolean valid = isValid();
            done.setEnabled(valid);
            done.setAlpha(valid ? 1f : 0.4f);
        }
    }

    /** Shows content as a QR code in the host and saves it to the created-codes history. */
    public void submitContent(String content) {
        Activity activity = getActivity();
        View view = getView();
        if (view != null) {
            ThemeUtil.hideKeyboard(activity, view);
        }
        if (activity instanceof Qr2GeneratorActivity) {
            Qr2GeneratorActivity host = (Qr2GeneratorActivity) activity;
            host.showFragment(QrCodeResultFragment.instance(content, BarcodeFormat2.QR_CODE));
            host.saveHistory(content);
        } else if (activity instanceof QrGeneratorActivity) {
            QrGeneratorActivity host = (QrGeneratorActivity) activity;
            host.showFragment(QrCodeResultFragment.instance(content, BarcodeFormat2.QR_CODE));
            host.generateQrCode(content);
        }
    }

    public void process(String content) {
        submitContent(content);
    }

    public void publishContent(String content) {
        submitContent(content);
    }
}

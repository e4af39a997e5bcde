/*
 * Shows a generated code for the string and format passed in its arguments, labels the content
 * with a type name and icon, and lets the user save or share the image. Both buttons take the
 * bitmap from the QrImageView and post a task to one lazily created ImageSaveThread. The result
 * returns through onImageSaved, where isShareClicked decides whether the saved image is shared or
 * opened in a viewer. Below Android 10, saving first needs storage permission, and a granted
 * request resumes the save from onRequestPermissionsResult.
 */
package com.syravex.vision.barcode.qrgenerator;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.galdelia.qrcode.barcode.reader.R;
import com.syravex.vision.barcode.qrgenerator.view.QrImageView;

import unnamed.AppUtils;
import unnamed.BarcodeFormat2;
import unnamed.ContentType;
import unnamed.ContentTypeUtil;
import unnamed.EncodedResult;
import unnamed.EventFormatter;
import unnamed.HostActivity;
import unnamed.ImageSaveListener;
import unnamed.ImageSaveThread;
import unnamed.InsetsListener;
import unnamed.Logger2;
import unnamed.MultiTask;
import unnamed.PendingTask;
import unnamed.QrContentParser;
import unnamed.RatingHost;
import unnamed.SaveImageRunnable;
import unnamed.SupportedApp;
import unnamed.ThemeUtil;
import unnamed.ToastUtil;
import unnamed.AppServices;
import unnamed.UiUtils;

@Keep
public class QrCodeResultFragment extends Fragment implements ImageSaveListener {

    private QrImageView mQrImageView;
    private static final String ARG_QR_CODE_STRING = "qr_string";
    private static final String ARG_CODE_TYPE = "code_type";
    /**
     * Created on the first save or share and reused after that; quit in onDestroy.
     */
    private ImageSaveThread saveImageHandlerThread;
    /**
     * Set by the button that started the save and read again when the result arrives, so it picks
     * the follow-up action in onImageSaved.
     */
    private boolean isShareClicked;

    /**
     * The format is stored as its integer code and turned back into a BarcodeFormat2 by fromValue
     * in onViewCreated.
     */
    public static QrCodeResultFragment instance(String qrString, BarcodeFormat2 barcodeFormat) {
        QrCodeResultFragment fragment = new QrCodeResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_QR_CODE_STRING, qrString);
        bundle.putInt(ARG_CODE_TYPE, barcodeFormat.code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_code_result, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared before quitting so the thread keeps no reference back to a
        // destroyed fragment.
        if (saveImageHandlerThread != null) {
            saveImageHandlerThread.listener = null;
            saveImageHandlerThread.quitSafely();
        }
    }

    private void saveClick() {
        isShareClicked = false;
        // From Android 10 no storage permission is requested. On older versions saving starts now
        // only if requestPermissionsIfNeeded returns true; otherwise onRequestPermissionsResult
        // resumes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || AppUtils.requestPermissionsIfNeeded(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 44)) {
            startSaveImage();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The first callback retries the save; the second reports the denial with a toast.
        AppUtils.handlePermissionResult(getActivity(), requestCode, permissions, grantResults, () -> startSaveImage(), () -> ToastUtil.showToast(getActivity(), R.string.permission_denied_title, Toast.LENGTH_SHORT));
    }

    private void shareClick() {
        isShareClicked = true;
        // Sharing goes straight to the save step with no permission check.
        startSaveImage();
    }

    private void shareImageUri(Uri imageUri) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The read grant lets the receiving app open the content URI it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/jpeg");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(getActivity(), R.string.share_error, Toast.LENGTH_SHORT);
        }
    }

    private void startSaveImage() {
        Bitmap qrCodeBitmap = mQrImageView.getBitmap();
        // Without a bitmap the click does nothing and shows no message.
        if (qrCodeBitmap == null) {
            return;
        }
        if (saveImageHandlerThread == null) {
            saveImageHandlerThread = new ImageSaveThread();
            saveImageHandlerThread.listener = this;
        }
        Activity activity = getActivity();
        Context context = activity.getApplicationContext();
        // Share and save post different tasks; only the save task gets a file name, made unique
        // per millisecond with the current time.
        if (isShareClicked) {
            saveImageHandlerThread.handler.post(new PendingTask(saveImageHandlerThread, context, qrCodeBitmap, 5));
        } else {
            String fileName = "qr_code_" + System.currentTimeMillis();
            saveImageHandlerThread.handler.post(new SaveImageRunnable(saveImageHandlerThread, context, qrCodeBitmap, fileName, 1));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String qrString = getArguments().getString(ARG_QR_CODE_STRING);
        BarcodeFormat2 barcodeFormat = BarcodeFormat2.fromValue(getArguments().getInt(ARG_CODE_TYPE, 8));
        Activity activity = getActivity();
        // A missing or empty string leaves nothing to show, so the host activity is closed.
        if (qrString == null || qrString.isEmpty()) {
            activity.finish();
            return;
        }

        final TextView tvType = view.findViewById(R.id.tvType);
        final TextView tvContent = view.findViewById(R.id.tvContent);
        Button btnSave = view.findViewById(R.id.btnSave);
        Button btnShare = view.findViewById(R.id.btnShare);

        mQrImageView = view.findViewById(R.id.qrImageView);
        // The error delegate is attached before generate, so a failure during generation can reach
        // it along with both buttons.
        mQrImageView.setErrorDelegate(new MultiTask(15, btnSave, btnShare));
        mQrImageView.generate(qrString, barcodeFormat);

        // Display data comes from parsing the string again: a raw value, a content type, a format
        // and display text.
        final EncodedResult encoded = QrContentParser.encode(qrString, barcodeFormat);
        final String rawValue = encoded.value;
        final ContentType contentType = encoded.type;

        final int contentColor = ThemeUtil.resolveColor(activity, R.attr.colorOnPrimary);

        // Only URLs are matched to a SupportedApp, after normalizeUrl has normalised them.
        final SupportedApp supportedApp =
                (contentType == ContentType.URL)
                        ? QrContentParser.findAppForUrl(EventFormatter.normalizeUrl(rawValue))
                        : null;

        // A matched app shows its own icon untinted; every other case uses the content type's icon
        // tinted with colorOnPrimary.
        final Drawable iconDrawable =
                (supportedApp != null)
                        ? activity.getResources().getDrawable(supportedApp.iconRes)
                        : UiUtils.getTintedDrawable(activity, ContentTypeUtil.iconFor(contentType), contentColor);

        tvType.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);

        Context c = view.getContext();
        String typeText;
        // Per-type labels apply only when the parsed format is QR_CODE; other formats are labelled
        // by format. A URL repeats the app lookup and prefers the app's label.
        if (encoded.format == BarcodeFormat2.QR_CODE) {
            typeText = switch (contentType) {
                case SMS -> c.getString(R.string.sms);
                case PHONE -> c.getString(R.string.phone);
                case EMAIL -> c.getString(R.string.email);
                case CALENDAR_EVENT -> c.getString(R.string.event);
                case CONTACT_INFO -> c.getString(R.string.contact);
                case URL -> {
                    final SupportedApp urlApp = QrContentParser.findAppForUrl(EventFormatter.normalizeUrl(rawValue));
                    yield (urlApp != null) ? urlApp.label : c.getString(R.string.url);
                }
                case TEXT -> c.getString(R.string.text);
                case WIFI -> c.getString(R.string.wifi);
                default -> c.getString(R.string.qr_code);
            };
        } else {
            typeText = ContentTypeUtil.labelFor(c, encoded.format);
        }

        tvType.setText(typeText);
        tvContent.setText(encoded.text);
        try {
            // The auto-link mask only takes effect on the next setText, so the same text is set
            // again.
            tvContent.setAutoLinkMask(Linkify.ALL);
            tvContent.setText(tvContent.getText());
        } catch (Exception e) {
            Logger2.printError(e);
        }

        btnSave.setOnClickListener(v -> saveClick());
        btnShare.setOnClickListener(v -> shareClick());

        // Hides any soft keyboard still open for this view's window.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // The rate icon is shown only when the host is both a HostActivity and a RatingHost that
        // allows rating. Any other HostActivity hides the icon, and hosts that are not a
        // HostActivity leave it untouched.
        if (activity instanceof HostActivity) {
            final HostActivity hostActivity = (HostActivity) activity;
            hostActivity.prepareRatingView();
            final ImageView ratingView = hostActivity.ratingView();
            if (activity instanceof RatingHost) {
                final RatingHost ratingHost = (RatingHost) activity;
                if (ratingHost.isRatingAllowed()) {
                    ratingView.setVisibility(View.VISIBLE);
                    ratingView.setContentDescription(getString(R.string.rate_this_app));
                    ratingView.setImageResource(R.drawable.ic_like);
                    // Tapping skips the rating and hides the icon on this screen.
                    ratingView.setOnClickListener(v -> {
                        ratingHost.skipRating();
                        ratingView.setVisibility(View.GONE);
                    });
                } else {
                    ratingView.setVisibility(View.GONE);
                }
            } else {
                ratingView.setVisibility(View.GONE);
            }
        }

        final View root = view.findViewById(R.id.llContent);
        root.setOnApplyWindowInsetsListener(new InsetsListener(root, 1));
    }

    /** The code can't be drawn: nothing to save or share. */
    public static void disableButtons(Button save, Button share) {
        save.setEnabled(false);
        share.setEnabled(false);
    }

    /** The rate icon was tapped: the store page opens and the icon goes. */
    public static void dismissRatingPrompt(Activity activity, ImageView ratingView, View clicked) {
        AppUtils.openPlayStore(activity, activity.getPackageName());
        ratingView.setVisibility(View.GONE);
    }

    @Override
    public void onImageSaved(Uri imageUri) {
        Activity activity = getActivity();
        // A null URI is reported as an error toast, and nothing is shared or opened.
        if (imageUri == null) {
            ToastUtil.showToast(activity, R.string.error, Toast.LENGTH_SHORT);
            return;
        }
        if (isShareClicked) {
            shareImageUri(imageUri);
        } else {
            ToastUtil.showToast(activity, R.string.qr_code_saved, Toast.LENGTH_SHORT);
            // After saving, the image is opened in any app that views image URIs.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(imageUri, "image/*");
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no viewer exists, the URI is put into AppServices.configBuilder before the
                // error is logged.
                AppServices.configBuilder.put("uri", imageUri.toString());
                Logger2.printError(e);
                ToastUtil.showTextToast(activity, activity.getString(R.string.error) + ": no app has been found to open this image!", Toast.LENGTH_SHORT);
            }
        }
    }
}

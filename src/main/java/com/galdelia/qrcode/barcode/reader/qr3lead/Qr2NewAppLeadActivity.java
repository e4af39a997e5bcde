/*
 * Shows a promotional screen for another app with a back button, an open button, a logo and a
 * large image picked by device language, both loaded in the background. Remote config supplies
 * both image URLs, and built-in URLs replace any empty or missing value. The two loader tasks live
 * in fields because onCreate starts them and onDestroy must later detach and cancel them, so
 * onCreate has to run first.
 */
package com.galdelia.qrcode.barcode.reader.qr3lead;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galdelia.qrcode.barcode.reader.R;

import java.util.Locale;

import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.ImageLoaderTask;
import unnamed.ImageViewCallback;
import unnamed.OpenButtonListener;
import unnamed.RemoteConfig;

public class Qr2NewAppLeadActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Held as fields so onDestroy can reach the task that onCreate starts.
     */
    public ImageLoaderTask imageLoadTask;
    public ImageLoaderTask logoLoadTask;

    /**
     * Wires the buttons, then starts the logo load and the language-specific image load, which run
     * in parallel on the shared thread pool.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr2_theme_option_activity);

        View back = findViewById(R.id.ivBack);
        back.setOnClickListener(new BackClickListener(this, 3));

        // getStringExtra returns null when the launching intent lacks "SOURCE", and that null goes
        // to the open listener unchanged.
        String source = getIntent().getStringExtra("SOURCE");
        View open = findViewById(R.id.btnOpen);
        open.setOnClickListener(new OpenButtonListener(this, source, 6));

        ImageView logo = findViewById(R.id.ivLogo);
        logoLoadTask = new ImageLoaderTask();
        // The callback is attached before execution starts so the loaded result has a view to go
        // to.
        logoLoadTask.callback = new ImageViewCallback(logo, 0);
        String logoUrl = RemoteConfig.getInstance().getString("app_lead_logo_url");
        // TextUtils.isEmpty treats both null and "" as missing, so an unset remote key falls back
        // to the built-in logo URL.
        logoLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                TextUtils.isEmpty(logoUrl) ? "https://play-lh.googleusercontent.com/211xNRI3bkddaLY0PS48hkv_P4iRo0L-v3DTQA_Y9PoOad8ns5sPvVyXJdqQKnxUwA=s180-rw" : logoUrl);


        ImageView image = findViewById(R.id.ivImage);
        imageLoadTask = new ImageLoaderTask();
        imageLoadTask.callback = new ImageViewCallback(image, 1);


        // The language code builds the remote key, for example a German device gives "de" and
        // looks up "app_lead_image_url_de".
        String language = Locale.getDefault().getLanguage().toLowerCase();
        String key = String.format(Locale.ROOT, "app_lead_image_url_%s", language);
        String model_image = RemoteConfig.getInstance().getString(key);

        // No remote image configured: fall back to a built-in image for the device language
        if (TextUtils.isEmpty(model_image)) {
            // Each listed language has its own built-in image; "ru" and "uk" share one URL, and
            // any other language, for example "zh", gets the default case.
            switch (language) {
                case "ar":
                    model_image = "https://play-lh.googleusercontent.com/a3jBecB3iEWCEibzWg2l-Q9-M2PqKv0EmnMuscW0eIdYnYlY2KDun-J9jcsPf9deqm8=w1440-h702-rw";
                    break;
                case "de":
                    model_image = "https://play-lh.googleusercontent.com/nMOXUEhap0AO-pXuif7m2WqEk9bf7ZtpUP8mbZ6HxWdzUbI4KSfDubNgxNUsKIOYn-Jw=w1440-h702-rw";
                    break;
                case "es":
                    model_image = "https://play-lh.googleusercontent.com/ZBnaL7u6KktIDkrXdvE8iOm6qKPGqnTrZhAy3Q5RZkRvxOgXA5Z0quF_oDYN3p4t3il8=w1440-h702-rw";
                    break;
                case "fr":
                    model_image = "https://play-lh.googleusercontent.com/lv2cmNu8TQHTAynXZ3LhrUwaZ_CqNJNufAR9H-4Kg7p-FTvUQcYtV0e-aVr8UU7tFA=w1440-h702-rw";
                    break;
                case "hi":
                    model_image = "https://play-lh.googleusercontent.com/VXSqHcW73_2sSxKRx_qrtOymifUtZIEZl-MmuAR4xQWJxAB-_f7k10gR2GrC_Oh8mD0M=w1440-h702-rw";
                    break;
                // Java reports Indonesian as "in" rather than "id" from Locale.getLanguage, so
                // this case is keyed on "in".
                case "in":
                    model_image = "https://play-lh.googleusercontent.com/Q_PKNNiX95uSwF54G4BuVYF1DSTwjBVZi18PcGl2pJc1AOsbbmTMKz5QxKBUT3A5Pwn9=w1440-h702-rw";
                    break;
                case "it":
                    model_image = "https://play-lh.googleusercontent.com/MGPOfkDzO9uZWRtm4ObYTy39wIDNnep-jHfGjD2hktF8-FB3skZBAs9rnVlI-15jGA=w1440-h702-rw";
                    break;
                case "ja":
                    model_image = "https://play-lh.googleusercontent.com/07fZoA6B_R3LH2xEmQcwCWAEXyA11kJR9i5d9G7cp_66lDNaRMPPtlIvDJLF9bsvt8I=w1440-h702-rw";
                    break;
                case "ko":
                    model_image = "https://play-lh.googleusercontent.com/ucmaga49-Dj-zmradZU9WabzB5CbZd5jN47FY6nJz68ialiHq_gLHpRw5eDnVtyamOw=w1440-h702-rw";
                    break;
                case "nl":
                    model_image = "https://play-lh.googleusercontent.com/pIxOW06S1M_Z9ARHphPqppT9aPLPhQ1y9cq2FO_iMuXw-fkv7ZN7QSl_94pu7NbH_Ho=w1440-h702-rw";
                    break;
                case "pl":
                    model_image = "https://play-lh.googleusercontent.com/I09v_21dJHhvV9bHMlPZY_YiaRvk3BWqUNxzfHRjA7mxwY8BY2sLO38J3u4Dbwr2Etc=w1440-h702-rw";
                    break;
                case "pt":
                    model_image = "https://play-lh.googleusercontent.com/YFxomZj5PoJqFrFCkEdaxipekxmrMWdcyUiUwQjSIWkuiTgAxnhck4hjCcexy8P6u08=w1440-h702-rw";
                    break;
                case "ru":
                case "uk":
                    model_image = "https://play-lh.googleusercontent.com/JQzpmJWrTAVDvWDIa-6bXwshNpTly8L7VwQQ7-AYTyAYfc23jFJzyWZncN5mxvTOSGk=w1440-h702-rw";
                    break;
                case "th":
                    model_image = "https://play-lh.googleusercontent.com/xjnR8TYm5lB-giWpAiU2mpxVn-_Q2YG500ZWtB8ma7ihIcrU1wVaXTibK9UvCGDk=w1440-h702-rw";
                    break;
                case "tr":
                    model_image = "https://play-lh.googleusercontent.com/qNdocyWFE_1_zXWQX9VOa6LJ28kF8Ql60QRS-YZzabMVBfAMLBxwIrGLxnhebY_9c4o9=w1440-h702-rw";
                    break;
                case "vi":
                    model_image = "https://play-lh.googleusercontent.com/_XKpVjwc3r33HUB2zMjbcBjrv-1e0nsNpiTQ42OdG9d7GyDV2Vz57KBIR1j_GZ7jMw=w1440-h702-rw";
                    break;
                default:
                    model_image = "https://play-lh.googleusercontent.com/8Wl_fsbsPxpY7LUv-JFpg0yDqtMk1KtVCfp-tbTrqJ829L6yzSAkSsZoQ1hU9NNgrt0=w1440-h702-rw";
                    break;
            }

        }
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets this load run alongside the logo load
        // instead of queuing behind it on AsyncTask's serial default executor.
        imageLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, model_image);
    }

    /**
     * Relies on onCreate having assigned both tasks; each is detached from its view before being
     * cancelled.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the callback first leaves a task that finishes after destruction with no
        // reference to this activity's views.
        imageLoadTask.callback = null;
        // cancel(true) also interrupts the worker thread if the download is already running.
        imageLoadTask.cancel(true);
        logoLoadTask.callback = null;
        logoLoadTask.cancel(true);
    }
}

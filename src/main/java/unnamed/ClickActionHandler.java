/*
 * A single click listener that dispatches on an integer action code fixed at construction. In each
 * case, target and argument are cast to different types, so the code, target and argument must
 * match what that case expects, or the click throws ClassCastException. The cases open the Play
 * Store, start batch-result or generator activities, show a popup menu or dialog, save edited text
 * in the background, store an appearance setting, or dismiss a rating prompt. The two-argument
 * constructor fixes code 5 for generator list items.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.batchresult.Qr2BatchResultActivity;
import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorResultOnlyActivity;
import com.galdelia.qrcode.barcode.reader.history.Qr2HistoryActivity;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.galdelia.qrcode.barcode.reader.settings.Qr2SettingsActivity;
import com.syravex.vision.barcode.qrgenerator.QrCodeResultFragment;

import java.util.ArrayList;
import java.util.Date;

public final class ClickActionHandler implements View.OnClickListener {

    /**
     * Selects the case in onClick. Any value outside 0 to 9 falls through to the default
     * rating-prompt dismissal.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public ClickActionHandler(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                PromptHolder promptHolder = (PromptHolder) target;
                String marketUrl = promptHolder.item.url;
                AppUtils.openPlayStore((Context) argument, marketUrl);
                return;
            }
            case 1: {
                AppUpdateDialogFragment fragment = (AppUpdateDialogFragment) target;
                String marketUrl = (String) argument;
                AppUtils.openPlayStore(fragment.getActivity(), marketUrl);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity().getApplicationContext());
                // Postpones the next update prompt by optOutDays from now. For example, 3 days
                // adds 3 × 86,400,000 = 259,200,000 ms to the current time, computed in long
                // arithmetic.
                long optOutDays = RemoteConfig.getInstance().getLong("update_new_opt_out_long_days");
                long showDate = (new Date()).getTime() + optOutDays * 24L * 60L * 60L * 1000L;
                preferences.edit().putLong("APP_UPDATE_NEW_SHOW_DATE", showDate).apply();
                fragment.dismiss();
                return;
            }
            case 2: {
                BatchController batchHolder = (BatchController) target;
                Qr2MainActivity activity = (Qr2MainActivity) argument;

                Intent intent = new Intent(activity, Qr2BatchResultActivity.class);
                ArrayList<String> texts = new ArrayList<>();
                // Only the raw text of each batch result is passed, in list order. The started
                // activity reports back under request code 111.
                for (EncodedResult result : batchHolder.results) {
                    texts.add(result.raw);
                }

                intent.putStringArrayListExtra("ARG_BARCODE_LIST", texts);
                activity.startActivityForResult(intent, 111);
                return;
            }
            case 3: {
                ResultPreviewFragment fragment = (ResultPreviewFragment) target;
                View anchor = (View) argument;

                HashCodes.showDialog(fragment.getActivity(),
                        new AdOpenActionCallback(anchor, 1));
                return;
            }
            case 4: {
                ResultPreviewFragment fragment = (ResultPreviewFragment) target;
                Context context = (Context) argument;
                EncodedResult result = fragment.result;
                Qr2GeneratorResultOnlyActivity.launch(context, result.raw, result.format);
                return;
            }
            case 5: {
                Context context = (Context) argument;
                GeneratorListItem item = (GeneratorListItem) target;
                EncodedResult result = item.result;
                Qr2GeneratorResultOnlyActivity.launch(context, result.raw, result.format);
                return;
            }
            case 6: {
                Qr2HistoryActivity activity = (Qr2HistoryActivity) target;
                View anchor = (View) argument;
                PopupMenu menu = new PopupMenu(activity, anchor);
                menu.inflate(R.menu.history);
                // PopupMenu.setForceShowIcon exists only from API 29, so older devices show the
                // history menu without forced icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    menu.setForceShowIcon(true);
                }

                menu.setOnMenuItemClickListener(activity);
                menu.show();
                return;
            }
            case 7: {
                EditTextHolder holder = (EditTextHolder) target;
                EditText editText = (EditText) argument;
                DisposableContainer disposables = holder.disposables;
                BarcodeRepository repository = holder.repository;
                String id = holder.item.barcode.rawValue;
                String text = editText.getText().toString();

                // Save the edited text in the background and keep the subscription
                RepositoryCall call = new RepositoryCall(repository, id, text, 0);
                Single single = new CallableSingle(call, 1).subscribeOn(Schedulers.IO);
                IndexedAction onSaved = new IndexedAction(holder, 19);
                SubscriptionHandle observer = new SubscriptionHandle(onSaved);
                single.subscribe(observer);
                // Registering the observer in the holder's container lets the pending save be
                // disposed together with the holder's other subscriptions.
                disposables.add(observer);
                return;
            }
            case 8: {
                ResultListFragment fragment = (ResultListFragment) target;
                EncodedResult result = (EncodedResult) argument;
                Qr2GeneratorResultOnlyActivity
                        .launch(fragment.getActivity(), result.raw, result.format);
                return;
            }
            case 9: {
                Qr2SettingsActivity activity = (Qr2SettingsActivity) target;
                CheckBox checkBox = (CheckBox) argument;
                PreferenceOwner settingsPrefs = activity.settingsPrefs;
                boolean checked = checkBox.isChecked();
                SharedPreferences preferences = settingsPrefs.preferences;
                // Stores 1 when the box is checked and 0 otherwise, then has the activity reapply
                // its appearance.
                preferences.edit().putInt("APPEARANCE_MODE", checked ? 1 : 0).apply();
                activity.refreshAppearance();
                return;
            }
            // Any other code treats target as an Activity and argument as an ImageView, and also
            // passes the clicked view.
            default:
                QrCodeResultFragment.dismissRatingPrompt(
                        (Activity) target,
                        (ImageView) argument, view);
                return;
        }
    }

    /**
     * Convenience form for generator list items: action 5, with the item as target and the context
     * as argument.
     */
    public ClickActionHandler(Context context, GeneratorListItem item) {
        this(5, item, context);
    }
}

/*
 * Handles a value from the settings screen in one of three ways chosen by kind. Kind 0 takes a
 * list of scan records and opens a feedback dialog whose message holds device, app version, SDK,
 * crash id and the first three scans. Kind 1 takes an ordinal, finds the matching SearchEngine,
 * saves it to preferences and calls updateSearchEngine. Any other kind does the same for
 * AmazonDomain and calls updateAmazonCountry.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.settings.Qr2SettingsActivity;

import java.util.ArrayList;
import java.util.List;

public final class SupportFeedbackAction implements Consumer, Supplier {
   public final int kind;
   public final Qr2SettingsActivity activity;


   public SupportFeedbackAction(Qr2SettingsActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      AmazonDomain amazonDomain = null;
      Enum selected = null;
      int index = 0;
      switch(kind) {
      case 0: {
         List records = (List)value;
         // Keeps at most the first three records: 5 records give indices 0 to 2, and an empty list
         // gives no lines and an empty scan section.
         Iterable recent = records.subList(0, Math.min(records.size(), 3));
         ArrayList lines = new ArrayList();

         for(BarcodeRecord record : (Iterable<BarcodeRecord>)recent) {
            lines.add("[" + record.barcode.format.name() + "] " + record.barcode.raw);
         }

         String recentScans = TextUtils.join("\n", lines);
         StringBuilder builder = new StringBuilder().append(Build.MANUFACTURER + " " + Build.MODEL).append("\nApp Version: ");

         // Stays the literal text "null" if the package lookup fails.
         String versionName = "null";
         try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
         } catch (PackageManager.NameNotFoundException ignored) {
         }

         String deviceInfo = builder.append(versionName).toString();
         String crashId = "Crash id: " + PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("KEY_CRASH_REPORT_ID", "");
         int sdk = Build.VERSION.SDK_INT;
         String report = StringFormatter.appendAll(new StringBuilder("---\n").append(deviceInfo).append(" (SDK ").append(sdk).append(""), crashId, "\n---\n", recentScans, "");
         String extras = TextUtils.join("\n", FeedbackExtras.LINES);
         // Extra lines are added only when FeedbackExtras.LINES joins to a non-empty string.
         String message = !TextUtils.isEmpty(extras) ? report.concat("" + extras) : report;

         // The listener carries the full message, while the dialog shows a fixed description and
         // can be dismissed by cancel, back or a touch outside.
         FeedbackSendListener listener = new FeedbackSendListener(activity, message);
         Dialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.feedback_description).setPositiveButton(R.string.send_email, listener).setNegativeButton(R.string.cancel, null).setCancelable(true).create();
         dialog.setCanceledOnTouchOutside(true);
         dialog.setCancelable(true);

         // Any exception from show is swallowed, so a failed dialog leaves no trace.
         try {
            dialog.show();
         } catch (Exception ignored) {
         }

         return;
      }
      case 1: {
         Integer position = (Integer)value;
         int ordinal = position;
         SearchEngine[] engines = SearchEngine.values();
         int count = engines.length;

         // Linear search by ordinal. An ordinal with no matching engine leaves selected null, and
         // nothing is saved.
         for(; index < count; index++) {
            SearchEngine engine = engines[index];
            if(engine.ordinal() == ordinal) {
               selected = engine;
               break;
            }
         }

         // The engine's constant name is stored under SEARCH_ENGINE before updateSearchEngine is
         // called.
         if(selected != null) {
            ((PreferenceHolder)activity.settingsPrefs.preferenceHolder).prefs.edit().putString("SEARCH_ENGINE", selected.name()).apply();
            activity.updateSearchEngine();
         }

         return;
      }
      default: {
         Integer position = (Integer)value;
         int ordinal = position;
         AmazonDomain[] domains = AmazonDomain.values();
         int count = domains.length;

         for(; index < count; index++) {
            AmazonDomain candidate = domains[index];
            if(candidate.ordinal() == ordinal) {
               amazonDomain = candidate;
               selected = amazonDomain;
               break;
            }
         }

         // Stores the domain's host, not its constant name, under AMAZON_DOMAIN, then calls
         // updateAmazonCountry.
         if(selected != null) {
            activity.settingsPrefs.sharedPreferences.edit().putString("AMAZON_DOMAIN", amazonDomain.host).apply();
            activity.updateAmazonCountry();
         }

         return;
      }
      }
   }
}

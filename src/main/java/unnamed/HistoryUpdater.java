/*
 * Drives the recent-history row of the generator list screen. run() hides the row, and accept()
 * fills it from a HistoryEntry with the result text, an icon and click handlers.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorListActivity;

public final class HistoryUpdater implements Job, Consumer {

   public final Qr2GeneratorListActivity activity;

   public HistoryUpdater(Qr2GeneratorListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      // GONE, so the row takes no layout space.
      this.activity.historyLayout.setVisibility(View.GONE);
   }

   @Override
   public void accept(Object value) {
      // value must be a HistoryEntry, or the cast throws ClassCastException.
      HistoryEntry entry = (HistoryEntry) value;
      Qr2GeneratorListActivity activity = this.activity;
      activity.historyLayout.setVisibility(View.VISIBLE);
      activity.recentHistoryText.setText(entry.result.text);
      EncodedResult result = entry.result;
      Preconditions.applyText(activity.recentHistoryText, result);
      int iconColor = ThemeUtil.resolveColor(activity, R.attr.iconColor);
      ContentType type = result.type;
      SupportedApp app;
      // For a URL result, the normalized text is matched to a known app, whose icon is used. Any
      // other type, or a URL with no matching app, gets the type's icon tinted with the theme's
      // iconColor.
      if (type == ContentType.URL) {
         app = QrContentParser.findAppForUrl(EventFormatter.normalizeUrl(result.text));
      } else {
         app = null;
      }

      Drawable icon;
      if (app != null) {
         icon = activity.getResources().getDrawable(app.iconRes);
      } else {
         icon = Preconditions.getTintedDrawable(activity, ContentTypeUtil.iconFor(type), iconColor);
      }

      // Index 2 of the relative drawables is the end slot. It is read back and passed again so
      // that replacing the start icon keeps the existing end drawable.
      Drawable endDrawable = activity.recentHistoryText.getCompoundDrawablesRelative()[2];
      activity.recentHistoryText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, endDrawable, null);
      activity.recentHistoryText.setOnClickListener(new ClickActionHandler(activity, entry));
      activity.viewAllHistoryButton.setOnClickListener(new ViewAllListener(activity, 2));
   }
}

/*
 * Static forwarders that set three things on a notification's big-picture style: the picture from
 * an Icon, the content description, and whether the picture stays visible while the notification
 * is collapsed.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleHelper
{
    public static void setBigPictureIcon(Notification.BigPictureStyle style, Icon icon) {
        style.bigPicture(icon);
    }

    public static void setDescriptionText(Notification.BigPictureStyle style, CharSequence charSequence) {
        style.setContentDescription(charSequence);
    }

    public static void setShowWhenCollapsed(Notification.BigPictureStyle style, boolean z) {
        style.showBigPictureWhenCollapsed(z);
    }
}

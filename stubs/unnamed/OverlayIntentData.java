// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the open request.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** What an ad asks to open: an intent, or its parts. */
public final class OverlayIntentData {
    public Intent intent;
    public boolean openAsUri;
    public Bundle extras;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String intentFlags;
}

/*
 * Passes the flag straight to ActivityOptions.setShareIdentityEnabled on the given options.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ShareIdentityHelper {

	public static void setShareIdentityEnabled(ActivityOptions options, boolean shareIdentity) {
		options.setShareIdentityEnabled(shareIdentity);
	}
}

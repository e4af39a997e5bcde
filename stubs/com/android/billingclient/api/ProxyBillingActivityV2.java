// Stand-in for Play Billing (com.android.billingclient.api), not available here: its proxy activity.
package com.android.billingclient.api;

import android.app.Activity;

/** The billing library proxy activity; never started here. */
public class ProxyBillingActivityV2 extends Activity {
}

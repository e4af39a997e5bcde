// Stand-in for Play Billing (com.android.billingclient.api), not available here: a purchase.
package com.android.billingclient.api;

import org.json.JSONObject;

/** A purchase as Play reports it: its original JSON. */
public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }
}

// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: a scale type receiver.
package com.google.android.gms.internal.ads;

import android.widget.ImageView;

/** Takes the scale type of a media view. */
public interface zzgyv {
    void zza(ImageView.ScaleType scaleType);
}

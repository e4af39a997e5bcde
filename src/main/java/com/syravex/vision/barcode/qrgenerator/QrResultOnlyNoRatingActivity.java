/*
 * Generator screen that refuses rating: isRatingAllowed is false and skipRating does nothing.
 */
package com.syravex.vision.barcode.qrgenerator;

import unnamed.QrCodeGeneratorActivity;

public class QrResultOnlyNoRatingActivity extends QrCodeGeneratorActivity {

    @Override
    public final boolean isRatingAllowed() {
        return false;
    }

    @Override
    public final void skipRating() {

    }
}

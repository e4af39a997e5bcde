// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): an object wrapper.
package unnamed;

import android.widget.ImageView;

import com.google.android.gms.dynamic.IObjectWrapper;

/** An image scale type wrapped for the ads service. */
public final class ScaleTypeWrapper implements IObjectWrapper {
    public final ImageView.ScaleType scaleType;

    public ScaleTypeWrapper(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}

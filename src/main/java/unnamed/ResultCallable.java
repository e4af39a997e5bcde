/*
 * Callable whose behaviour depends on kind. Kind 0 reads MobileVisionBase.k and returns null,
 * kinds 1 to 3 return the matching holder singleton, and any other value returns the fourth
 * holder's instance. INSTANCE is the shared kind-0 object.
 */
package unnamed;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public static final ResultCallable INSTANCE = new ResultCallable(0);

    public final int kind;

    public ResultCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                // Reading the field forces MobileVisionBase to be initialized
                VisionSharedObject value = MobileVisionBase.k;
                return null;
            }
            case 1:
                return FirstInstanceHolder.INSTANCE;
            case 2:
                return SecondInstanceHolder.INSTANCE;
            case 3:
                return ThirdInstanceHolder.INSTANCE;
            // Any kind other than 0 to 3, including negative values, ends up here.
            default:
                return FourthInstanceHolder.INSTANCE;
        }
    }
}

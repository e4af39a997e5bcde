// Stand-in for botX.mod.p.ModLoader, a loader injected into the app from outside; it does nothing here.
package botX.mod.p;

import android.content.Context;

/** An injected mod loader from outside the app; it loads nothing. */
public final class ModLoader {
    private ModLoader() {
    }

    public static void load(Context context) {
    }
}

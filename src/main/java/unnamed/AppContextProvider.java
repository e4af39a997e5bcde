package unnamed;

import android.content.Context;

/**
 * The application context handed to the barcode saver (BarcodeDraft kind 27).
 */
public final class AppContextProvider {

    public final Context context;
    public final Context app;
    public final int kind;

    public AppContextProvider(Context app, int kind) {
        this.context = app;
        this.app = app;
        this.kind = kind;
    }
}

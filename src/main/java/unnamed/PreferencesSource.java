/*
 * Supplies a storage handle when invoked, chosen by kind. Kind 0 builds the DataStore preferences
 * file for a named store, and any other kind opens SharedPreferences by the name in argument. The
 * argument's type therefore depends on kind.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesSource extends LambdaBase implements ValueProvider {
    public final int kind;
    public final Context context;
    public final Object argument;

    public PreferencesSource(Context context, Object argument, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
        this.argument = argument;
    }

    @Override // unnamed.ValueProvider
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                // Context and name must both be non-null.
                NullChecks.requireNonNullValue(context, "applicationContext");
                String str = ((NamedDataStore) this.argument).name;
                NullChecks.requireNonNullParam(str, "name");
                // The file name is the store name plus a suffix, e.g. settings gives
                // settings.preferences_pb.
                return DataStoreFiles.preferencesFile(context, str.concat(".preferences_pb"));
            default:
                // The file is private to this app.
                SharedPreferences sharedPreferences = this.context.getSharedPreferences((String) this.argument, Context.MODE_PRIVATE);
                NullChecks.requireNonNullValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
                return sharedPreferences;
        }
    }
}

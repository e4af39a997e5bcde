package unnamed;

import java.util.List;

/**
 * Kind 3: maps the raw values found by a note search to the Barcode rows of the given content
 * types (MultiTask kind 3). Its library role (the remote-config component: getComponent and
 * subscriptions) never runs here.
 */
public final class ResultSupplier implements Transformer, ConfigComponent {
    public final int kind;
    public final DatabaseHelper helper;
    public final List types;
    public Registry subscriptions;

    public ResultSupplier(int kind, DatabaseHelper helper, List types) {
        this.kind = kind;
        this.helper = helper;
        this.types = types;
    }

    @Override
    public Object apply(Object rawValues) {
        return new MultiTask(3, helper, types).apply(rawValues);
    }

    /** Library role. */
    public ResultSupplier getComponent() {
        return this;
    }
}

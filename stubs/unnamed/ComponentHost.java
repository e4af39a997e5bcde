// Stand-in for ML Kit's component registry (MlKitContext), which can't be had here. ML Kit never
// runs (barhopper_v3 doesn't load), so nothing is registered and every lookup gives null.
package unnamed;

public final class ComponentHost {
    private static final ComponentHost INSTANCE = new ComponentHost();

    public static ComponentHost getInstance() {
        return INSTANCE;
    }

    public Object get(Class type) {
        return null;
    }
}

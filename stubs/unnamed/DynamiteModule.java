// Stand-in for Play services internals in package unnamed (not available here): the dynamite module loader.
package unnamed;

import android.content.Context;

/** A dynamically loaded Play services module; there are none here. */
public final class DynamiteModule {
    /** The version policy that prefers the remote module. */
    public static final Object PREFER_REMOTE = new Object();

    private DynamiteModule() {
    }

    public static DynamiteModule load(Context context, Object policy, String moduleId) throws ModuleLoadException {
        throw new ModuleLoadException(new IllegalStateException("No module " + moduleId));
    }

    public Object instantiate(String className) {
        throw new IllegalStateException("No module");
    }
}

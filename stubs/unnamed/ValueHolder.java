// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a deferred value holder.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A value provided later: a deferred component (Crashlytics' analytics and native component
 * holders) or a value set once with {@link #value} and handed to its {@link #completer}.
 */
public final class ValueHolder implements CrashFilter {
    /** Marks a value that has not been provided yet. */
    public static final Object UNSET = new Object();

    public final AtomicReference valueRef = new AtomicReference();
    public Object value = UNSET;
    public Completer completer;
    public final Object source;

    public ValueHolder(Object source) {
        this.source = source;
    }

    /** The native crash handler is never installed here. */
    @Override
    public boolean isDisabled() {
        return true;
    }
}

// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): a default value.
package unnamed;

/** The value a default provider gives. */
public final class DefaultProviderValue {
    public static final DefaultProviderValue INSTANCE = new DefaultProviderValue();
}

/*
 * Base for formatters that wrap another EventFormatter, which subclasses reach through delegate.
 */
package unnamed;

public abstract class WrapperBase extends EventFormatter {
    public final EventFormatter delegate;

    public WrapperBase(EventFormatter eventFormatter) {
        this.delegate = eventFormatter;
    }
}

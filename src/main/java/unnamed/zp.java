package unnamed;

/**
 * Consumer of a value; the screens' result and error handlers of the reactive chain.
 */
public interface zp extends ValueConsumer {
}

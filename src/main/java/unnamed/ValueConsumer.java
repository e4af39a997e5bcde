package unnamed;

/**
 * Takes one value: the consumer role of the reactive chain (success values, errors) and of the
 * merged callback classes.
 */
public interface ValueConsumer {
    void accept(Object value);
}

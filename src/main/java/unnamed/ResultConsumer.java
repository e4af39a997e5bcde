package unnamed;

/**
 * A consumer of results (the merged callback classes take their accept through it).
 */
public interface ResultConsumer extends ValueConsumer {
}

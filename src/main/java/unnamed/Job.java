package unnamed;

/**
 * An action without a value: the completion role of the reactive chain.
 */
public interface Job extends Runnable {
}

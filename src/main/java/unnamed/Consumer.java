package unnamed;

/**
 * Consumer of a value (HistoryUpdater, SupportFeedbackAction).
 */
public interface Consumer extends ValueConsumer {
}

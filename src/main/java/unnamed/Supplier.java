package unnamed;

/**
 * Marker of SupportFeedbackAction; its only callback is Consumer.accept.
 */
public interface Supplier {
}

package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The preview frames' current receiver: set when a preview starts, cleared when it stops.
 */
public final class PublisherState {
    public final AtomicReference<PreviewFrame> listenerRef = new AtomicReference<>();
}

package unnamed;

import java.util.List;

/**
 * Codes found in a frame, with the frame's source (its getTimestamp() dates the saved rows).
 */
public final class ScanResultEvent extends ScanEvent {
    public final List results;
    public final ServiceFactory source;

    public ScanResultEvent(List results, ServiceFactory source) {
        this.results = results;
        this.source = source;
    }
}

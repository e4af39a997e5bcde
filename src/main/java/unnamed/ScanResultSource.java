package unnamed;

/**
 * A source moved to a scheduler (Stream: kind 0 observeOn, 1 subscribeOn), as ScanResultFilter
 * returns it.
 */
public final class ScanResultSource extends Stream {
    public ScanResultSource(Source source, Scheduler scheduler, int kind) {
        super(source, scheduler, kind);
    }
}

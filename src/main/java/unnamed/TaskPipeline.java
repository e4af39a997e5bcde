package unnamed;

/**
 * The callbacks of a source that gives one value or none: values go to onValue; other, when it is
 * a Job, runs if the source ends without a value, and otherwise takes its error (then handled).
 */
public final class TaskPipeline extends Source {
    private final Source chain;

    public TaskPipeline(Source source, Object onValue, Object other) {
        Runnable onEmpty = other instanceof Job ? (Job) other : null;
        ValueConsumer onError = onEmpty == null ? (ValueConsumer) other : null;
        this.chain = Source.callbacks(source, (ValueConsumer) onValue, onEmpty, onError);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }
}

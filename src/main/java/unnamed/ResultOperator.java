package unnamed;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * A source of the chain. No arguments: the empty list. (task, kind): kinds 1 and 2 the value the
 * task's call() gives (1 is ML Kit's task, which never runs here); kind 0 the list of all values of
 * the source task. (source, mapper, 1): each value of source mapped to a source whose values go on.
 */
public final class ResultOperator extends Source {
    public final int kind;
    private final Source chain;

    public ResultOperator() {
        this.kind = -1;
        this.chain = Source.just(Collections.EMPTY_LIST);
    }

    public ResultOperator(Object task, int kind) {
        this.kind = kind;
        this.chain = kind == 0 ? Source.toList((Source) task) : Source.fromCallable((Callable) task, false);
    }

    public ResultOperator(Source source, Transformer mapper, int kind) {
        this.kind = kind;
        this.chain = Source.concatMap(source, mapper);
    }

    @Override
    public void subscribeActual(Sink sink) {
        chain.subscribeActual(sink);
    }

    @Override
    public Pipeline subscribeOn(Scheduler scheduler) {
        return new Pipeline(this, scheduler, 1);
    }
}

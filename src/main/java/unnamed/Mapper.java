package unnamed;

import java.util.concurrent.Callable;

/**
 * (load): turns the trigger of a load into the source of the load's result (the created-codes
 * history). (kind): kind 15 is the error consumer of that load, which logs the error.
 */
public final class Mapper implements Transformer, ValueConsumer {
    public final int kind;
    public final Callable load;

    public Mapper(Callable load) {
        this.kind = 0;
        this.load = load;
    }

    public Mapper(int kind) {
        this.kind = kind;
        this.load = null;
    }

    @Override
    public Object apply(Object trigger) {
        return Source.fromCallable(load, false);
    }

    @Override
    public void accept(Object value) {
        Logger2.printError((Throwable) value);
    }
}

/*
 * Implements a small push-based pipeline. Static factories make sources, each operator wraps a
 * source and subscribes it with a Relay that forwards to the next sink, and Terminal ends a chain.
 * Subscribing works upstream: each Relay hands itself downstream as the handle, so disposing at
 * the end walks back through upstream handles to the source's Flag or scheduled task. The done and
 * disposed flags make the end signals one-shot and drop signals after disposal. ObserveOn and
 * ConcatMap use a pending counter so that one thread at a time drains their queues, and Zip waits
 * for one value from each of two sources.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the small reactive chain the code builds. A source gives its sink a handle (onSubscribe)
 * that stops the work, then values (onNext), then onComplete or onError. A single result is one
 * value then onComplete; a job without a result completes without a value. The stages the code
 * names (ResultOperator, ScanResultFilter, ...) are sources that hand on to the operators here.
 */
public abstract class Source {

    /** What receives a source's signals. */
    public interface Sink {
        /**
         * This is called before any other signal. The handle lets the sink stop the work, even
         * from inside this call.
         */
        void onSubscribe(Result handle);

        /**
         * It may be called any number of times, including none, before the end signal.
         */
        void onNext(Object value);

        /**
         * In the operators here, the done flag keeps anything from being passed on after onError
         * or onComplete.
         */
        void onError(Throwable error);

        void onComplete();
    }

    /** Starts the work and sends its signals to sink. */
    public abstract void subscribeActual(Sink sink);

    /** The same source, its work started on the scheduler's thread. */
    public Stream subscribeOn(Scheduler scheduler) {
        return new Stream(this, scheduler, 1);
    }

    /** One value: combiner's result for the first values of both sources. */
    public static Source zip(Source first, Source second, Reducer combiner) {
        // Zip uses only the first value of each source; later values from either source are
        // ignored.
        return new Zip(first, second, combiner);
    }

    // ---- sources ----

    static Source just(Object value) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                // A Flag is enough here because there is no running work to interrupt, only
                // emissions to skip.
                Flag handle = new Flag();
                sink.onSubscribe(handle);
                // Disposal is checked before each signal, so a sink that disposes inside onNext
                // gets no onComplete.
                if (!handle.disposed) {
                    sink.onNext(value);
                }
                if (!handle.disposed) {
                    sink.onComplete();
                }
            }
        };
    }

    /** The callable's result; a null result is no value when emptyOnNull, an error otherwise. */
    static Source fromCallable(Callable callable, boolean emptyOnNull) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                Flag handle = new Flag();
                // The handle is given before the callable runs, so a sink can cancel first. If it
                // does, the callable is not called at all.
                sink.onSubscribe(handle);
                if (handle.disposed) {
                    return;
                }
                Object value;
                try {
                    value = callable.call();
                } catch (Throwable error) {
                    // An error that arrives after disposal cannot go to the sink, so it goes to
                    // ErrorHooks.onError instead of being lost.
                    AsyncSource.throwIfFatal(error);
                    if (!handle.disposed) {
                        sink.onError(error);
                    } else {
                        ErrorHooks.onError(error);
                    }
                    return;
                }
                // A result that arrives after the sink disposed is dropped without any signal.
                if (handle.disposed) {
                    return;
                }
                // Example: fromAction's callable returns null with emptyOnNull true, so the sink
                // gets onComplete with no onNext. With emptyOnNull false, the same null becomes a
                // NullPointerException error and no completion follows.
                if (value != null) {
                    sink.onNext(value);
                } else if (!emptyOnNull) {
                    sink.onError(new NullPointerException("The callable returned a null value"));
                    return;
                }
                if (!handle.disposed) {
                    sink.onComplete();
                }
            }
        };
    }

    /** Runs the action; completes without a value. */
    static Source fromAction(Runnable action) {
        // Returning null together with emptyOnNull true makes the action end as a completion
        // without a value.
        return fromCallable(() -> {
            action.run();
            return null;
        }, true);
    }

    // ---- operators ----

    static Source map(Source source, Transformer mapper) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                // The Relay passes itself downstream as the handle, so disposing the map's
                // subscriber reaches the upstream source.
                source.subscribeActual(new Relay(sink) {
                    @Override
                    public void onNext(Object value) {
                        if (done) {
                            return;
                        }
                        Object mapped;
                        try {
                            mapped = mapper.apply(value);
                            // A null mapping is turned into an error, because null is never passed
                            // on as a value here.
                            if (mapped == null) {
                                throw new NullPointerException("The mapper function returned a null value");
                            }
                        } catch (Throwable error) {
                            AsyncSource.throwIfFatal(error);
                            // fail disposes the upstream first, so the source stops producing, and
                            // then sends the error. Values that still arrive are dropped by the
                            // done check.
                            fail(error);
                            return;
                        }
                        downstream.onNext(mapped);
                    }
                });
            }
        };
    }

    /**
     * Each value's mapped source, one after another, in order; their values go on. A mapped value
     * that is not a Source goes on as it is.
     */
    static Source concatMap(Source source, Transformer mapper) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                // A new ConcatMap is made for each subscription, so two subscribers never share a
                // queue or inner state.
                source.subscribeActual(new ConcatMap(sink, mapper));
            }
        };
    }

    /** Each value is an Iterable (after mapper); its elements go on one by one. */
    static Source flatMapIterable(Source source, Transformer mapper) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                source.subscribeActual(new Relay(sink) {
                    @Override
                    public void onNext(Object value) {
                        if (done) {
                            return;
                        }
                        Iterable items;
                        try {
                            // The cast is inside the try, so a mapper result that is not an
                            // Iterable ends the chain with a ClassCastException through fail.
                            items = (Iterable) mapper.apply(value);
                        } catch (Throwable error) {
                            AsyncSource.throwIfFatal(error);
                            fail(error);
                            return;
                        }
                        for (Object item : items) {
                            // The check runs before each element, so disposing in the middle of
                            // the loop stops the remaining elements.
                            if (done || disposed) {
                                return;
                            }
                            downstream.onNext(item);
                        }
                    }
                });
            }
        };
    }

    /** One value: the list of all values, in order. */
    static Source toList(Source source) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                source.subscribeActual(new Relay(sink) {
                    // The list belongs to the Relay made for each subscription, so every
                    // subscriber collects its own values.
                    final List items = new ArrayList();

                    @Override
                    public void onNext(Object value) {
                        if (!done) {
                            items.add(value);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The whole list goes out as one value followed by completion; an empty
                        // source gives an empty list. An error passes through Relay.onError, and
                        // no list is sent.
                        if (done || disposed) {
                            return;
                        }
                        done = true;
                        downstream.onNext(items);
                        downstream.onComplete();
                    }
                });
            }
        };
    }

    /** Drops the values; only the end goes on. */
    static Source ignoreElements(Source source) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                source.subscribeActual(new Relay(sink) {
                    // Values are swallowed, while onError and onComplete go through the inherited
                    // Relay methods unchanged.
                    @Override
                    public void onNext(Object value) {
                    }
                });
            }
        };
    }

    /** An error ends the source as a completion. */
    static Source onErrorComplete(Source source) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                source.subscribeActual(new Relay(sink) {
                    @Override
                    public void onError(Throwable error) {
                        if (done || disposed) {
                            return;
                        }
                        // done is set before completing, so a later signal from the source is
                        // ignored.
                        done = true;
                        downstream.onComplete();
                    }
                });
            }
        };
    }

    /** An error becomes the value mapper gives for it (or fallback when mapper is null). */
    static Source onErrorReturn(Source source, Transformer mapper, Object fallback) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                source.subscribeActual(new Relay(sink) {
                    @Override
                    public void onError(Throwable error) {
                        if (done || disposed) {
                            return;
                        }
                        // done is set before the mapper runs. If the mapper throws, its failure
                        // reaches downstream in place of the original error.
                        done = true;
                        Object value;
                        try {
                            value = mapper != null ? mapper.apply(error) : fallback;
                        } catch (Throwable failure) {
                            AsyncSource.throwIfFatal(failure);
                            downstream.onError(failure);
                            return;
                        }
                        // The recovered value is followed by completion, so an error becomes a
                        // single value.
                        downstream.onNext(value);
                        downstream.onComplete();
                    }
                });
            }
        };
    }

    /** Values and errors are shown to the consumers on their way (either may be null). */
    static Source peek(Source source, ValueConsumer onValue, ValueConsumer onError) {
        // Values go to onValue as in callbacks (whose null onEmpty and onError let the end go on).
        Source values = onValue != null ? callbacks(source, onValue, null, null) : source;
        // The outer relay adds only the error callback; values arrive already seen by onValue
        // inside callbacks.
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                values.subscribeActual(new Relay(sink) {
                    @Override
                    public void onNext(Object value) {
                        if (!done) {
                            downstream.onNext(value);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (done || disposed) {
                            return;
                        }
                        // A consumer that throws goes to ErrorHooks, so the original error is
                        // still the one that reaches downstream below.
                        if (onError != null) {
                            try {
                                onError.accept(error);
                            } catch (Throwable failure) {
                                AsyncSource.throwIfFatal(failure);
                                ErrorHooks.onError(failure);
                            }
                        }
                        super.onError(error);
                    }
                });
            }
        };
    }

    /**
     * The subscriber's callbacks: values go to onValue, a completion without a value runs onEmpty,
     * an error goes to onError and then ends the source as a completion (it is handled). A null
     * callback lets its signal go on unchanged.
     */
    static Source callbacks(Source source, ValueConsumer onValue, Runnable onEmpty, ValueConsumer onError) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                source.subscribeActual(new Relay(sink) {
                    // hasValue records whether any value came, so onEmpty runs only when the
                    // source completes empty.
                    boolean hasValue;

                    @Override
                    public void onNext(Object value) {
                        if (done) {
                            return;
                        }
                        hasValue = true;
                        if (onValue != null) {
                            try {
                                onValue.accept(value);
                            } catch (Throwable error) {
                                AsyncSource.throwIfFatal(error);
                                // fail calls this relay's own onError. A throwing onValue
                                // therefore reaches the onError callback too, and when one is set
                                // the chain ends as a completion.
                                fail(error);
                                return;
                            }
                        }
                        downstream.onNext(value);
                    }

                    @Override
                    public void onComplete() {
                        if (done || disposed) {
                            return;
                        }
                        if (!hasValue && onEmpty != null) {
                            try {
                                onEmpty.run();
                            } catch (Throwable error) {
                                AsyncSource.throwIfFatal(error);
                                // A failing onEmpty goes straight to Relay.onError and skips the
                                // onError callback.
                                super.onError(error);
                                return;
                            }
                        }
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (done || disposed) {
                            return;
                        }
                        if (onError == null) {
                            super.onError(error);
                            return;
                        }
                        // A throwing callback goes to ErrorHooks, and the completion below still
                        // happens, so a handled error never reaches downstream as an error.
                        try {
                            onError.accept(error);
                        } catch (Throwable failure) {
                            AsyncSource.throwIfFatal(failure);
                            ErrorHooks.onError(failure);
                        }
                        super.onComplete();
                    }
                });
            }
        };
    }

    /** first's end, then second: second's signals go on. first's values are dropped. */
    static Source andThen(Source first, Source second) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                // An error from first passes through Relay.onError, and second is then never
                // subscribed.
                first.subscribeActual(new Relay(sink) {
                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onComplete() {
                        if (done || disposed) {
                            return;
                        }
                        // done is set before subscribing second, so a repeated completion from
                        // first cannot subscribe second twice.
                        done = true;
                        Relay outer = this;
                        // The inner relay forwards to the same downstream but does not call
                        // downstream.onSubscribe a second time.
                        second.subscribeActual(new Relay(downstream) {
                            @Override
                            public void onSubscribe(Result handle) {
                                // The downstream already holds the outer handle; disposing it now
                                // reaches this one.
                                upstream = handle;
                                // If the outer relay was already disposed, swapUpstream disposes
                                // second's handle at once.
                                outer.swapUpstream(this);
                            }
                        });
                    }
                });
            }
        };
    }

    /** Work started on the scheduler. */
    static Source subscribeOn(Source source, Scheduler scheduler) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                // The anonymous type is kept through var, so its task field can be read and
                // written below.
                var parent = new Relay(sink) {
                    volatile Result task;

                    @Override
                    public void onSubscribe(Result handle) {
                        // The downstream got this relay as its handle before the work was scheduled.
                        swapUpstream(handle);
                    }

                    @Override
                    public void dispose() {
                        super.dispose();
                        Result scheduled = task;
                        if (scheduled != null) {
                            scheduled.dispose();
                        }
                    }
                };
                // The sink gets the handle before anything is scheduled, so it can cancel before
                // the work starts.
                sink.onSubscribe(parent);
                // scheduleDirect's Result is kept so that dispose cancels the scheduled task as
                // well as the source's handle.
                parent.task = scheduler.scheduleDirect(() -> source.subscribeActual(parent));
                // This covers a dispose that came before task was assigned, when dispose still saw
                // task as null.
                if (parent.disposed) {
                    parent.task.dispose();
                }
            }
        };
    }

    /** Signals delivered on the scheduler, in order. */
    static Source observeOn(Source source, Scheduler scheduler) {
        return new Source() {
            @Override
            public void subscribeActual(Sink sink) {
                // Subscribing and the source's work stay on the calling thread; only the delivery
                // of signals moves to the scheduler.
                source.subscribeActual(new ObserveOn(sink, scheduler));
            }
        };
    }

    // ---- sinks ----

    /** A handle that only records that it was disposed. */
    static class Flag implements Result {
        /**
         * The field is volatile, so a dispose on one thread is seen by the thread that is
         * emitting.
         */
        volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }
    }

    /**
     * The end of a chain: holds the source's handle; disposing it stops the work and drops what
     * still comes. Once ended the handle is let go.
     */
    public abstract static class Terminal extends AtomicReference<Object> implements Sink, Result {
        @Override
        public void onSubscribe(Result handle) {
            // The AtomicReference itself holds the source's handle, or the DISPOSED marker once
            // disposed or ended.
            DisposableHelper.setOnce(this, handle);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        /**
         * A disposed chain and an ended chain both read as DISPOSED here.
         */
        final boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        /** Marks the chain ended; returns false if it was disposed or ended already. */
        final boolean end() {
            // end swaps in DISPOSED without disposing the handle. Its return value lets a caller
            // pass only the first end signal through.
            Object handle = get();
            if (handle == DisposableHelper.DISPOSED) {
                return false;
            }
            lazySet(DisposableHelper.DISPOSED);
            return true;
        }
    }

    /**
     * A stage between a source and its sink: passes signals on until it ends or is disposed;
     * disposing it disposes the source's handle.
     */
    public static class Relay implements Sink, Result {
        final Sink downstream;
        /**
         * upstream is volatile because it is set on the subscribing thread and may be read by
         * dispose on another.
         */
        volatile Result upstream;
        volatile boolean disposed;
        boolean done;

        Relay(Sink downstream) {
            this.downstream = downstream;
        }

        /** Replaces the handle disposing reaches (disposing the new one if already disposed). */
        final void swapUpstream(Result handle) {
            // A relay disposed before the handle arrived disposes the new handle immediately.
            upstream = handle;
            if (disposed && handle != null) {
                handle.dispose();
            }
        }

        /** Ends with error and stops the source. */
        final void fail(Throwable error) {
            // Only the upstream handle is disposed, not this relay, so the onError below still
            // gets past the disposed check.
            Result handle = upstream;
            if (handle != null) {
                handle.dispose();
            }
            onError(error);
        }

        @Override
        public void onSubscribe(Result handle) {
            // The handle is stored before the disposed check, so a dispose racing this call
            // reaches it either way. If already disposed, downstream never gets onSubscribe.
            upstream = handle;
            if (disposed) {
                handle.dispose();
                return;
            }
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object value) {
            if (!done && !disposed) {
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (done || disposed) {
                return;
            }
            // done makes the end one-shot; a second onError or onComplete is ignored.
            done = true;
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            if (done || disposed) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // disposed is set before upstream is read, so a handle that arrives later is disposed
            // by onSubscribe or swapUpstream.
            disposed = true;
            Result handle = upstream;
            if (handle != null) {
                handle.dispose();
            }
        }
    }

    /** Delivers the signals it gets to downstream on the scheduler, one at a time and in order. */
    public static class ObserveOn extends Relay implements Runnable {
        /**
         * These tags mark each queued entry as a value, an error or a completion.
         */
        static final int NEXT = 0;
        static final int ERROR = 1;
        static final int COMPLETE = 2;

        final Scheduler scheduler;
        /**
         * Producers and the drain can run on different threads, so every queue access is
         * synchronized.
         */
        final ArrayDeque<Object[]> queue = new ArrayDeque<>();
        /**
         * pending counts signals queued but not yet processed.
         */
        final AtomicInteger pending = new AtomicInteger();

        ObserveOn(Sink downstream, Scheduler scheduler) {
            super(downstream);
            this.scheduler = scheduler;
        }

        @Override
        public void onNext(Object value) {
            schedule(NEXT, value);
        }

        @Override
        public void onError(Throwable error) {
            schedule(ERROR, error);
        }

        @Override
        public void onComplete() {
            schedule(COMPLETE, null);
        }

        private void schedule(int kind, Object value) {
            synchronized (queue) {
                queue.add(new Object[]{kind, value});
            }
            // Only the change from 0 to 1 schedules run, so a single run is active at a time.
            if (pending.getAndIncrement() == 0) {
                scheduler.scheduleDirect(this);
            }
        }

        @Override
        public void run() {
            // missed is how many queued signals this pass takes; the first pass takes the one that
            // scheduled it.
            int missed = 1;
            while (true) {
                for (int i = 0; i < missed; i++) {
                    Object[] signal;
                    synchronized (queue) {
                        signal = queue.poll();
                    }
                    // After done or disposed, signals are still polled and counted but dropped, so
                    // the counter can get back to zero.
                    if (signal == null || disposed || done) {
                        continue;
                    }
                    int kind = (Integer) signal[0];
                    if (kind == NEXT) {
                        downstream.onNext(signal[1]);
                    } else if (kind == ERROR) {
                        // done is set before the end signal is delivered, so entries left in the
                        // queue are dropped.
                        done = true;
                        downstream.onError((Throwable) signal[1]);
                    } else {
                        done = true;
                        downstream.onComplete();
                    }
                }
                // Example: three onNext calls come quickly, so pending goes 1, 2, 3 with one run
                // scheduled. The pass handles 1, addAndGet(-1) gives 2, the next pass handles 2,
                // and addAndGet(-2) gives 0, so run returns.
                missed = pending.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }

    /** Subscribes each value's mapped source after the previous one ended. */
    static final class ConcatMap extends Relay {
        final Transformer mapper;
        /**
         * values holds outer values waiting for their turn; at most one inner source is subscribed
         * at a time.
         */
        final ArrayDeque<Object> values = new ArrayDeque<>();
        /**
         * pending is the drain's work-in-progress counter, in the same pattern as in ObserveOn.
         */
        final AtomicInteger pending = new AtomicInteger();
        volatile Result innerHandle;
        /**
         * active is true while an inner source is running, and upstreamDone records the outer
         * completion.
         */
        boolean active;
        boolean upstreamDone;

        ConcatMap(Sink downstream, Transformer mapper) {
            super(downstream);
            this.mapper = mapper;
        }

        @Override
        public void onNext(Object value) {
            synchronized (this) {
                if (done) {
                    return;
                }
                // The lock keeps this add consistent with drain's poll, which may run on an inner
                // source's thread.
                values.add(value);
            }
            drain();
        }

        @Override
        public void onComplete() {
            synchronized (this) {
                // The completion is held back: drain completes downstream only once the queue is
                // empty and no inner is active.
                upstreamDone = true;
            }
            drain();
        }

        /**
         * This is synchronized under the same lock as drain's checks of done, so an error and a
         * drain step do not interleave.
         */
        @Override
        public synchronized void onError(Throwable error) {
            super.onError(error);
        }

        @Override
        public void dispose() {
            // The current inner source is disposed too, not only the outer one.
            super.dispose();
            Result handle = innerHandle;
            if (handle != null) {
                handle.dispose();
            }
        }

        void innerComplete() {
            synchronized (this) {
                // Clearing active lets drain take the next queued value.
                active = false;
            }
            drain();
        }

        /** Runs in one thread at a time; an inner that ends at once is followed in the same loop. */
        void drain() {
            // A drain call that arrives while another is running only raises pending, and the
            // running loop picks up the work.
            if (pending.getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            while (true) {
                while (true) {
                    Object value;
                    boolean finished = false;
                    synchronized (this) {
                        if (done || disposed) {
                            return;
                        }
                        // An inner source is still running, so the loop waits for innerComplete.
                        if (active) {
                            break;
                        }
                        if (values.isEmpty()) {
                            if (!upstreamDone) {
                                break;
                            }
                            // done is set under the lock before onComplete, so no further value
                            // can be taken.
                            done = true;
                            finished = true;
                            value = null;
                        } else {
                            value = values.poll();
                            // active is set before the inner source is subscribed, so a concurrent
                            // drain cannot start a second one.
                            active = true;
                        }
                    }
                    if (finished) {
                        downstream.onComplete();
                        return;
                    }
                    // If the inner completes during this call, innerComplete clears active and its
                    // drain only raises pending. This loop then goes on to the next value.
                    subscribeInner(value);
                }
                missed = pending.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        private void subscribeInner(Object value) {
            Object mapped;
            try {
                mapped = mapper.apply(value);
            } catch (Throwable error) {
                AsyncSource.throwIfFatal(error);
                fail(error);
                return;
            }
            // A mapped value that is not a Source is wrapped with just and sent as one value; null
            // is skipped.
            Source inner = mapped instanceof Source ? (Source) mapped : (mapped != null ? just(mapped) : null);
            if (inner == null) {
                synchronized (this) {
                    // A null mapping leaves nothing to wait for, so active is cleared and the loop
                    // moves on.
                    active = false;
                }
                return;
            }
            inner.subscribeActual(new Sink() {
                @Override
                public void onSubscribe(Result handle) {
                    // The handle is stored so dispose reaches the current inner source; it is
                    // disposed at once if the outer relay already was.
                    innerHandle = handle;
                    if (disposed) {
                        handle.dispose();
                    }
                }

                @Override
                public void onNext(Object item) {
                    if (!disposed && !done) {
                        downstream.onNext(item);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // An inner error ends the whole chain and, through fail, also disposes the
                    // outer source.
                    fail(error);
                }

                @Override
                public void onComplete() {
                    // The inner's completion frees the slot for the next queued value.
                    innerComplete();
                }
            });
        }
    }

    /** The first value of each source, combined; the end comes once both gave a value. */
    static final class Zip extends Source {
        final Source first;
        final Source second;
        final Reducer combiner;

        Zip(Source first, Source second, Reducer combiner) {
            this.first = first;
            this.second = second;
            this.combiner = combiner;
        }

        @Override
        public void subscribeActual(Sink sink) {
            // These arrays are shared by the two inner sinks; arrays are used because the
            // anonymous classes can only capture effectively final references.
            Object[] values = new Object[2];
            boolean[] has = new boolean[2];
            Result[] handles = new Result[2];
            // Disposing the zip's handle disposes whichever inner handles are already present.
            Flag handle = new Flag() {
                @Override
                public void dispose() {
                    super.dispose();
                    for (Result inner : handles) {
                        if (inner != null) {
                            inner.dispose();
                        }
                    }
                }
            };
            // This one-element array is a mutable flag: the first end or combination sets it, and
            // later signals are ignored.
            boolean[] finished = new boolean[1];
            sink.onSubscribe(handle);
            Source[] sources = {first, second};
            for (int i = 0; i < 2; i++) {
                int index = i;
                // A first source that fails synchronously disposes the handle, so second is then
                // never subscribed.
                if (handle.disposed) {
                    return;
                }
                sources[i].subscribeActual(new Sink() {
                    @Override
                    public void onSubscribe(Result inner) {
                        handles[index] = inner;
                        if (handle.disposed) {
                            inner.dispose();
                        }
                    }

                    @Override
                    public void onNext(Object value) {
                        Object combined = null;
                        Throwable failure = null;
                        synchronized (values) {
                            // Only the first value from each source counts; later values from the
                            // same source are ignored.
                            if (finished[0] || has[index]) {
                                return;
                            }
                            values[index] = value;
                            has[index] = true;
                            if (!(has[0] && has[1])) {
                                return;
                            }
                            // The combiner runs under the lock, while the signals to sink go out
                            // after the lock is released.
                            finished[0] = true;
                            try {
                                combined = combiner.apply(values[0], values[1]);
                            } catch (Throwable error) {
                                AsyncSource.throwIfFatal(error);
                                failure = error;
                            }
                        }
                        // If the zip was disposed in the meantime, the combined value is dropped.
                        if (handle.disposed) {
                            return;
                        }
                        if (failure != null) {
                            sink.onError(failure);
                        } else {
                            sink.onNext(combined);
                            sink.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        synchronized (values) {
                            if (finished[0]) {
                                return;
                            }
                            // Whichever end comes first wins; finished stops any later combination
                            // or end signal.
                            finished[0] = true;
                        }
                        // Both sources are disposed so the one that did not fail stops too.
                        handle.dispose();
                        sink.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        synchronized (values) {
                            // Example: first emits A and then completes, and that completion is
                            // ignored because has[0] is set. When second emits B, combiner(A, B)
                            // goes out followed by completion.
                            if (finished[0] || has[index]) {
                                return;
                            }
                            finished[0] = true;
                        }
                        // A source that ended without a value leaves nothing to combine.
                        handle.dispose();
                        sink.onComplete();
                    }
                });
            }
        }
    }
}

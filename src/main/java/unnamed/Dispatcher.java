package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A dispatched task: run resumes its continuation with the state recorded for it.
 */
public interface Dispatcher extends Runnable {
    /** The recorded state of each dispatched task (an exception or a value). */
    Map<Object, Object> stateUpdater = Collections.synchronizedMap(new WeakHashMap<>());

    default Throwable getExceptionalResult(Object state) {
        return state instanceof Throwable ? (Throwable) state : null;
    }

    default Object getSuccessfulResult(Object state) {
        return state;
    }
}

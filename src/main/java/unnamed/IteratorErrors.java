package unnamed;

import java.util.Iterator;

/**
 * The error thrown when an iterator that must be empty has an element.
 */
public final class IteratorErrors {

    private IteratorErrors() {
    }

    public static IllegalStateException failedNext(Iterator iterator) {
        return new IllegalStateException("unexpected element: " + iterator.next());
    }
}

/*
 * A checked exception with the usual three constructors: none, a message, or a cause.
 */
package unnamed;

public final class ScanException extends Exception {
    public ScanException() {}

    public ScanException(String str) {
        super(str);
    }

    public ScanException(Throwable th) {
        super(th);
    }
}

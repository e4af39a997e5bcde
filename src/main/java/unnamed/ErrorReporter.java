package unnamed;

/**
 * Error reporting under the syravex generator's name: the error is logged through Logger2.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Logger2.printError(error);
    }
}

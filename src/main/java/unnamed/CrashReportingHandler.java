/*
 * Uncaught-exception handler that reports a crash and then passes it to the handler it replaced.
 * The report is sent only when both thread and throwable are non-null and the filter is not
 * disabled. Whatever happens to the report, the previous handler then receives the same exception,
 * or the process exits with status 1 if there was none. isHandling stays true for the duration.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final AtomicBoolean isHandling;
    public final RequestConfig2 logger;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final AppInfoHolder reporter;
    public final CrashFilter filter;

    public CrashReportingHandler(AppInfoHolder reporter, RequestConfig2 logger, Thread.UncaughtExceptionHandler defaultHandler, CrashFilter filter) {
        this.reporter = reporter;
        this.logger = logger;
        this.defaultHandler = defaultHandler;
        this.isHandling = new AtomicBoolean(false);
        this.filter = filter;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        // Set before any work so other code can see a crash is in progress; every path that
        // returns clears it.
        this.isHandling.set(true);
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (thread != null && th != null) {
            try {
                if (!this.filter.isDisabled()) {
                    this.reporter.reportCrash(this.logger, thread, th);
                }
            } catch (Exception unused) {
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                } else {
                    System.exit(1);
                }
                this.isHandling.set(false);
                return;
            } catch (Throwable th2) {
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                } else {
                    System.exit(1);
                }
                this.isHandling.set(false);
                throw th2;
            }
        }
        // Also the path taken when thread or throwable is null. System.exit does not return, so
        // the flag reset below runs only when a previous handler exists and returns.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        } else {
            System.exit(1);
        }
        this.isHandling.set(false);
    }
}

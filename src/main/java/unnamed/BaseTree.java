package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * A planted tree: takes the one-shot tag set by Logger2.tag, formats the message and appends the
 * stack trace of the throwable, then writes the line through log(priority, tag, message, t).
 */
public abstract class BaseTree extends LogTree {

    public final ThreadLocal<String> tagHolder = new ThreadLocal<>();

    @Override
    protected final void prepareLog(int priority, Throwable t, String message, Object... args) {
        String tag = tagHolder.get();
        if (tag != null) {
            tagHolder.remove();
        }
        if (!isLoggable(tag, priority)) {
            return;
        }
        if (message != null && message.isEmpty()) {
            message = null;
        }
        if (message == null) {
            if (t == null) {
                return;
            }
            message = stackTrace(t);
        } else {
            if (args != null && args.length > 0) {
                message = String.format(message, args);
            }
            if (t != null) {
                message = message + "\n" + stackTrace(t);
            }
        }
        log(priority, tag, message, t);
    }

    protected boolean isLoggable(String tag, int priority) {
        return true;
    }

    private static String stackTrace(Throwable t) {
        StringWriter out = new StringWriter(256);
        PrintWriter writer = new PrintWriter(out, false);
        t.printStackTrace(writer);
        writer.flush();
        return out.toString();
    }

    protected abstract void log(int priority, String tag, String message, Throwable t);
}

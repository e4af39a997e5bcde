// Stand-in for Firebase Remote Config internals in package unnamed (not available here; compile-only): the real-time config stream.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

/** The real-time config stream; compile-only. */
public final class HttpFetcher {
    public HttpURLConnection connection;
    public int retryCount;
    public boolean cancelled;
    public Scheduler scheduler;

    public RequestConfig2 parse(HttpURLConnection connection) {
        RequestConfig2 result = new RequestConfig2();
        result.connection = connection;
        return result;
    }

    public void onConnectionError() {
    }

    public void closeStreams(InputStream input, InputStream error) {
        for (InputStream stream : new InputStream[] {input, error}) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void setConnectionRunning(boolean running) {
    }

    public static boolean isRetryable(int status) {
        return status == HttpURLConnection.HTTP_CLIENT_TIMEOUT || status == 429 || status == HttpURLConnection.HTTP_BAD_GATEWAY
                || status == HttpURLConnection.HTTP_UNAVAILABLE || status == HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
    }

    public void updateBackoff(Date now) {
    }

    /**
     * Empty here, so no reconnect is ever scheduled.
     */
    public void retryConnection() {
    }

    /**
     * Ignores the error stream and always returns this fixed 403 text, unlike Remote Config, which
     * reads the server's message from the stream.
     */
    public static String readErrorMessage(InputStream error) {
        return "Unable to connect to the server. Access is forbidden. HTTP status code: 403";
    }

    public void propagateError(HttpStatusException error) {
    }

    /** Schedules follow-up work. */
    public interface Scheduler {
        void schedule(int delayMillis, Object action);
    }
}

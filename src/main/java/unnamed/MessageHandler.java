package unnamed;

/**
 * Messages of a running job: started, a status, progress, and a request it asks to have resolved.
 */
public interface MessageHandler {
    void onStart();

    void onStatus(int status);

    void onProgress(int progress);

    Object resolve(Request request);
}

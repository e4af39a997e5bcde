package unnamed;

/**
 * Hook run when the database opens. The app registers no callback, so there is nothing to do.
 */
public final class DatabaseCallback {

    public static void onOpen(SqlDatabase db) {
    }
}

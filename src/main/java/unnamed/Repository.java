package unnamed;

/**
 * Hands the barcode repository (helper) to the history's background steps. The library role
 * create(Request) (a component factory) never runs here.
 */
public class Repository {
    public final DatabaseHelper helper;

    public Repository(DatabaseHelper helper) {
        this.helper = helper;
    }

    /** Library role: nothing is created here. */
    public Object create(Request request) {
        return null;
    }
}

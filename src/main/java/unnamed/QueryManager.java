package unnamed;

/**
 * The history's searches over the barcode repository, each a source of one list of history
 * records (newest first) that runs its queries when subscribed. query is the text typed, matched
 * anywhere in a raw value or a note.
 */
public final class QueryManager {
    public final DatabaseHelper databaseHelper;

    public QueryManager(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /** The LIKE pattern that finds the text anywhere. */
    public static String normalizeQuery(String query) {
        return "%" + query + "%";
    }

    /** The scans whose raw value matches. */
    public Source queryAll(String query) {
        return new ResultOperator(new QueryBuilder(databaseHelper, null, normalizeQuery(query), 1), 2);
    }

    /**
     * favorites: the starred scans whose raw value or note matches; otherwise the scans whose note
     * matches.
     */
    public Source query(String query, boolean favorites) {
        return new ResultOperator(new QueryBuilder(databaseHelper, null, normalizeQuery(query), favorites ? 3 : 2), 2);
    }
}

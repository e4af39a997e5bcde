package unnamed;

/**
 * The syravex generator's handle on the created-codes DAO (dao).
 */
public final class CodeRepository {
    public final DatabaseHelper dao;
    public final int kind;

    public CodeRepository(DatabaseHelper dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }
}

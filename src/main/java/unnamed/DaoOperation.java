package unnamed;

/**
 * Kind 5: saves a created code (CodeRecord) with the created-codes DAO and passes it on.
 */
public final class DaoOperation implements Transformer {
    public final CodeDao dao;
    public final int kind;

    public DaoOperation(CodeDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        ((DatabaseHelper) dao).save((ScanResult) value);
        return value;
    }
}

package unnamed;

/**
 * The name the country seeding gives {@link SqlStatement}: a acquires, g releases.
 */
public final class r31 extends SqlStatement {

    r31(int argCount, String sql) {
        super(argCount, sql);
    }

    public static r31 a(int argCount, String sql) {
        return new r31(argCount, sql);
    }

    public void g() {
        release();
    }
}

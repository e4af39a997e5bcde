/*
 * Gives each thread its own initial value chosen by type: Boolean.FALSE for type 0 and a Long zero
 * for any other type.
 */
package unnamed;

public final class DefaultValueThreadLocal extends ThreadLocal {

    public final int type;

    public DefaultValueThreadLocal(int type) {
        this.type = type;
    }

    @Override
    public final Object initialValue() {
        switch (type) {
            case 0:
                return Boolean.FALSE;
            default:
                return 0L;
        }
    }

}

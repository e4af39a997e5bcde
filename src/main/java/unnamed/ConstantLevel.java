/*
 * The level is fixed at construction, and SINGLE_LEVEL is a shared instance at level 1.
 */
package unnamed;

public final class ConstantLevel extends LevelBase {
    public static final ConstantLevel SINGLE_LEVEL = new ConstantLevel(1);

    public ConstantLevel(int level) {
        super(level);
    }
}

/*
 * Function bound to a SkipState receiver: given an item source and an index, it decides whether
 * the item is live, stores that in shouldSkip and returns it.
 */
package unnamed;

public final class ShouldSkipCheck extends BoundFunctionRef implements BinaryFunction {
    @Override
    public final Object invoke(Object first, Object second) {
        ItemSource source = (ItemSource) first;
        int intValue = ((Number) second).intValue();
        SkipState state = (SkipState) this.receiver;
        boolean z = false;
        // isRemoved is checked first, so get is never called for a removed index; the result is
        // true only when the item is not removed and is active.
        if (!source.isRemoved(intValue) && source.get(intValue).isActive()) {
            z = true;
        }
        state.shouldSkip = z;
        return Boolean.valueOf(z);
    }

    public ShouldSkipCheck(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2, i3);
    }
}

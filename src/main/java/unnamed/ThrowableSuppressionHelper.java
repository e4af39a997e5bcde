/*
 * At class load, searches Throwable's public methods by reflection for addSuppressed taking
 * exactly one Throwable, and stores the first match in ADD_SUPPRESSED_METHOD. If no method
 * matches, the field is null, so callers must check for null before invoking it.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppressionHelper
{
    public static final Method ADD_SUPPRESSED_METHOD;

    static {
        Method obj;
        Method[] methods = Throwable.class.getMethods();
        Preconditions.checkNotNull(methods);
        int length = methods.length;
        int i = 0;
        while (true) {
            // The loop has checked all methods without a match, so obj is cleared to null.
            if (i >= length) {
                obj = null;
                break;
            }
            obj = methods[i];
            if (Preconditions.areEqual(obj.getName(), "addSuppressed")) {
                Class[] parameterTypes = obj.getParameterTypes();
                Preconditions.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // When the parameter count is not 1, null is compared with Throwable.class and the
                // match fails.
                if (Preconditions.areEqual((parameterTypes.length == 1 ? parameterTypes[0] : null), Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        ADD_SUPPRESSED_METHOD = obj;

        for (Method candidate : methods) {
            if (Preconditions.areEqual(candidate.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}

/*
 * A single-method callback that takes a CallbackContext and returns an untyped result.
 */
package unnamed;

public interface ContextCallback {
    Object invoke(CallbackContext context);
}

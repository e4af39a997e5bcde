/*
 * Adds an onResume callback to what Continuation requires of implementers.
 */
package unnamed;

public interface Resumable extends Continuation {
    void onResume();
}

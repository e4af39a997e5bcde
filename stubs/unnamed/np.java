// Stand-in for User Messaging Platform internals in package unnamed (not available here): the update failure listener.
package unnamed;

/** Told when the consent info can not be updated. */
public interface np {
    void onConsentInfoUpdateFailure(b80 formError);
}

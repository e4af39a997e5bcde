// Stand-in for User Messaging Platform internals in package unnamed (not available here): the update failure listener (ConsentInformation.OnConsentInfoUpdateFailureListener).
package unnamed;

/** Told when the consent info can not be updated. */
public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
}

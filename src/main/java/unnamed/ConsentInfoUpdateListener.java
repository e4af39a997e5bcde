package unnamed;

/**
 * Callback that is invoked when consentInfoUpdate succeeds.
 */
public interface ConsentInfoUpdateListener {

    /** Called upon a successful consentInfoUpdate. */
    void onConsentInfoUpdateSuccess();

}

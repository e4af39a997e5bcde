package unnamed;

/**
 * The syravex generator's SMS form: SmsQrFragment.
 */
public final class SmsInputFragment extends SmsQrFragment {
}

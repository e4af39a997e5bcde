package unnamed;

/**
 * The syravex generator's phone form: PhoneQrFragment.
 */
public final class PhoneInputFragment extends PhoneQrFragment {
}

package unnamed;

/**
 * The syravex generator's contact form: ContactQrFragment.
 */
public final class VCardInputFragment extends ContactQrFragment {
}

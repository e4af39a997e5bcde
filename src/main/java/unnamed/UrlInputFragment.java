package unnamed;

/**
 * The syravex generator's URL form: UrlQrFragment.
 */
public final class UrlInputFragment extends UrlQrFragment {
}

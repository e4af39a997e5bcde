package unnamed;

/**
 * The syravex generator's text form: TextQrFragment.
 */
public final class TextInputFragment extends TextQrFragment {
}

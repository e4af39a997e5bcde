package unnamed;

/**
 * The syravex generator's e-mail form: EmailQrFragment.
 */
public final class EmailInputFragment extends EmailQrFragment {
}

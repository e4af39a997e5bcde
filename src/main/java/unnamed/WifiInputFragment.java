package unnamed;

/**
 * The syravex generator's Wi-Fi form: WifiQrFragment.
 */
public final class WifiInputFragment extends WifiQrFragment {
}

package unnamed;

/**
 * The syravex generator's location form: LocationQrFragment.
 */
public final class LocationInputFragment extends LocationQrFragment {
}

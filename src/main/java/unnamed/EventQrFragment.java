package unnamed;

/**
 * The event form as the generator screen shows it (see EventFragment).
 */
public class EventQrFragment extends EventFragment {
}

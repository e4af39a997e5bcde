package unnamed;

/**
 * The syravex result-only screen's name for the generator host: see HostActivity.
 */
public interface ResultHost extends HostActivity {
}

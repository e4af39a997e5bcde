package unnamed;

/**
 * The syravex generator's name for the generator host: see HostActivity.
 */
public interface GeneratorHost extends HostActivity {
}

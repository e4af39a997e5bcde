package unnamed;

/**
 * Qr2GeneratorActivity's name for the generator host: see HostActivity.
 */
public interface GeneratorCallbacks extends HostActivity {
}

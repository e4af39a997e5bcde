package unnamed;

/**
 * The screen whose camera the menu's controls (zoom, flash) drive; its menu listener is
 * InitCallback kind 15.
 */
public interface ControlHost {
}

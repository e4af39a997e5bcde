package unnamed;

/**
 * A screen that shows a result's detail and runs its actions (it opens links in its browser).
 */
public interface ResultCallback {
}

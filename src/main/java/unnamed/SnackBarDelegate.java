package unnamed;

/**
 * Listener a SnackBar can be given; the SnackBar keeps none.
 */
public interface SnackBarDelegate {
}

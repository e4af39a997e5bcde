package unnamed;

/**
 * Listener a screen may hand to the cropper (ViewCropper.setDelegate); the cropper keeps none.
 */
public interface CropListener {
}

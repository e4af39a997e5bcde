package unnamed;

/**
 * An effect the cropper draws inside its framing rectangle while scanning.
 */
public interface ScannerEffect extends Animatable {
}

package unnamed;

/**
 * The scanner effect the cropper draws inside its frame: a line sliding over the frame, or a fixed
 * laser line (batch mode's single fading line is the laser).
 */
public enum ScannerMode {
    Sliding,
    Laser,
    SingleLineFading
}

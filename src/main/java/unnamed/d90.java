package unnamed;

/**
 * A function of the reactive chain (ScanResultStep's steps of the image scan).
 */
public interface d90 extends Transformer {
}

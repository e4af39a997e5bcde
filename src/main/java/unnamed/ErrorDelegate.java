package unnamed;

/**
 * What a QrImageView tells when its code can't be drawn: MultiTask kind 15, holding the result
 * screen's save and share buttons, which MultiTask kind 16 then disables.
 */
public interface ErrorDelegate {
}

/*
 * Marker interface extending OptionsBase without declaring any members of its own.
 */
package unnamed;

public interface BarcodeScannerOptions extends OptionsBase {

}

/*
 * Loading the class sets DEFAULT_VALUE to 0, then runs the ColorSpaceSetup white, gamma, luminance
 * and surround setup in that order.
 */
package unnamed;

public abstract class ColorSpaceDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ColorSpaceSetup.initWhite();
        ColorSpaceSetup.initGamma();
        ColorSpaceSetup.initLuminance();
        ColorSpaceSetup.initSurround();
    }

}

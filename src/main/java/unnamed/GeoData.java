/*
 * A mutable point in degrees; the no-argument constructor leaves both coordinates at 0.0.
 */
package unnamed;

/**
 * A geographic point, in degrees.
 */
public final class GeoData {
    public double latitude;
    public double longitude;

    public GeoData() {
    }

    public GeoData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

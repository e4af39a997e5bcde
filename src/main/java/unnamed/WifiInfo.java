package unnamed;

/**
 * A Wi-Fi network of a result. encryptionType: 1 open, 2 WPA/WPA2, 3 WEP.
 */
public final class WifiInfo {
    public final String ssid;
    public final String password;
    public final int encryptionType;

    public WifiInfo(String ssid, String password, int encryptionType) {
        this.ssid = ssid;
        this.password = password;
        this.encryptionType = encryptionType;
    }
}

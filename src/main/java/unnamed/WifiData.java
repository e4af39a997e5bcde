package unnamed;

/**
 * A Wi-Fi network as the Barcode row (wifi_* columns) and the ML Kit stand-in hold it.
 * encryptionType: 1 open, 2 WPA/WPA2, 3 WEP.
 */
public final class WifiData {
    public final String ssid;
    public final String password;
    public final int encryptionType;

    public WifiData(String ssid, String password, int encryptionType) {
        this.ssid = ssid;
        this.password = password;
        this.encryptionType = encryptionType;
    }
}

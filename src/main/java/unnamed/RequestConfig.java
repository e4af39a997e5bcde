package unnamed;

import java.util.Date;

public final class RequestConfig {
    public String url;
    public String format;
    public QrCodeJson mediator;
    public MessageData loader;
    public WifiData listener;
    public MessageData fallbackLoader;
    public GeoData cache;
    public CalendarEventData session;
    public ContactData policy;
    public DriverLicenseData callback;
    public EmailData renderer;
    public Date timestamp;
    public String label;
    public int retryCount;
    public int flags;

    /**
     * Only label, retryCount and flags get defaults. label starts empty rather than null, and
     * every object field starts null.
     */
    public RequestConfig() {
        this.label = "";
        this.retryCount = 0;
        this.flags = 0;
    }
}

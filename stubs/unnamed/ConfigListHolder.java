// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the request configuration.
package unnamed;

import java.util.List;

/** The request configuration: its test device ids. */
public final class ConfigListHolder {
    public final List testDeviceIds;

    public ConfigListHolder(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}

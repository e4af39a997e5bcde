/*
 * Filters file names by a type code fixed at construction. Type 2 accepts names starting with
 * "event".
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {

    public final int filterType;

    public EventFileFilter(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final boolean accept(File file, String fileName) {
        switch (filterType) {
            case 0:
                return fileName.startsWith("");
            case 1:
                return fileName.startsWith("");
            case 2:
                return fileName.startsWith("event");
            // Any type other than 0, 1 or 2 also requires the "event" prefix, and additionally
            // rejects names ending with an underscore.
            default:
                return fileName.startsWith("event") && !fileName.endsWith("_");
        }
    }

}

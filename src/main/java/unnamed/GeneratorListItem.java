package unnamed;

import java.util.Date;

/**
 * A created code as the generator screens list it: the code and when it was created.
 */
public class GeneratorListItem {
    public final EncodedResult result;
    public final Date date;

    public GeneratorListItem(EncodedResult result, Date date) {
        this.result = result;
        this.date = date;
    }
}

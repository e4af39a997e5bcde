package unnamed;

import java.util.ArrayList;

/**
 * Extra lines for the feedback e-mail: the links that no browser could open (written by
 * AppUtils.openUrl as failedUrls, read by the feedback as LINES: one list).
 */
public final class FeedbackExtras {

    public static final ArrayList<String> failedUrls = new ArrayList<>();
    public static final ArrayList<String> LINES = failedUrls;

    private FeedbackExtras() {
    }
}

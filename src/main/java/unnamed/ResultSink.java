package unnamed;

import java.util.HashMap;

/**
 * The detector's verdicts: raw value -> whether its format check accepted it.
 */
public final class ResultSink {
    public HashMap entries;
}

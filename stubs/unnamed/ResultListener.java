// Stand-in for Firebase Remote Config internals in package unnamed (not available here; compile-only): the personalization logger.
package unnamed;

/** Logs which personalized config values were read. */
public final class ResultListener {
    public final BarcodeDraft draft;

    public ResultListener(BarcodeDraft draft) {
        this.draft = draft;
    }
}

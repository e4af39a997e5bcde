package unnamed;

/**
 * The repository (source = helper) of the restore step DispatchAdapter kind 22 builds.
 */
public final class SourceHolder extends Repository {
    public final RatingCallbacks source;

    public SourceHolder(DatabaseHelper helper) {
        super(helper);
        this.source = helper;
    }
}

package unnamed;

/**
 * Completes a history record: MultiTask's two-argument apply reads its note through repository
 * (the notes DAO).
 */
public final class RecordMapper {
    public final PreferenceOwner repository;

    public RecordMapper(PreferenceOwner repository) {
        this.repository = repository;
    }
}

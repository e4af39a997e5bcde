package unnamed;

/**
 * The created-codes DAO as the generator history screen names it (a {@link DatabaseHelper}).
 */
public interface QrAppDao {
}

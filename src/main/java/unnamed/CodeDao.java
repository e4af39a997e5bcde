package unnamed;

/**
 * The created-codes DAO as the syravex generator names it (a {@link DatabaseHelper}).
 */
public interface CodeDao {
}

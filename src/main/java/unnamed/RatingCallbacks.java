package unnamed;

/**
 * A holder of up to three collaborators. A DAO keeps its database in first and its insert
 * adapter in second; the crash reporter's workers and its HTTP request use the same slots.
 */
public class RatingCallbacks {
    public Object first;
    public Object second;
    public Object third;
    public Object queue;

    public RatingCallbacks(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

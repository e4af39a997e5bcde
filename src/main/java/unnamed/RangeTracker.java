/*
 * Narrows earliestSeen to the smaller position for the duration of visit, then resets it to this
 * entry's position afterwards.
 */
package unnamed;

public final class RangeTracker {

    public Position earliestSeen;
    public RangeVisitor visitor;

    public final void track(Node node, Entry entry) {
        Position position = entry.position();
        Position current = this.earliestSeen;
        this.earliestSeen = position.compareTo(current) < 0 ? position : current;

        this.visitor.visit(node, entry);
        this.earliestSeen = position;
    }
}

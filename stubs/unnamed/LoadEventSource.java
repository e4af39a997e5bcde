// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): a load event source.
package unnamed;

/** A source of load events. */
public interface LoadEventSource {
}

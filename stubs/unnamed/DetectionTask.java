// Stand-in for ML Kit internals in package unnamed (ML Kit never runs here; compile-only): a detection task.
package unnamed;

/** An ML Kit detection in progress. */
public final class DetectionTask {
}

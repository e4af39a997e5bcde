package unnamed;

/**
 * A source of a result, as ML Kit's detection names it (SourceWrapper is one).
 */
public abstract class ResultSource extends Source {
}

// Stand-in for Firebase components internals in package unnamed (compile-only): an optional value.
package unnamed;

/** An optional component value. */
public final class MaybeOptional {
}

package unnamed;

/** Mutable boolean holder. */
public final class BooleanHolder2 {
    public boolean value;
}

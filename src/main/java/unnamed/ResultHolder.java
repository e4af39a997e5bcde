package unnamed;

public final class ResultHolder {

    /**
     * Kept as passed in, and null is allowed.
     */
    public final ResultViewModel source;

    public ResultHolder(ResultViewModel source) {
        this.source = source;
    }

}

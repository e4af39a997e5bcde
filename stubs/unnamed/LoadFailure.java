// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): the ad load error (LoadAdError).
package unnamed;

/** Why an ad did not load: the SDK's error code (0 internal, 2 network, 3 no fill) and message. */
public final class LoadFailure {
    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadFailure{code=" + code + ", message=" + message + "}";
    }
}

package unnamed;

/**
 * The Data Matrix Text (kind 0) and ANSI X12 (kind 1) encodation modes.
 */
public final class EncodeStageB implements EncodeStage {
    public final int kind;

    public EncodeStageB(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(EncoderContext context) {
        EncodingRules.encode(context, kind == 0 ? EncodingRules.TEXT : EncodingRules.X12);
    }
}

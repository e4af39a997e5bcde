package unnamed;

/**
 * One Data Matrix encodation mode (ZXing's Encoder): encodes from context.pos on, and sets
 * context.newEncoding when another mode should take over. ServiceFactory.encodeMatrix runs
 * ConfigBuilder(5) ASCII, ConfigBuilder(7) C40, EncodeStageB(0) Text, EncodeStageB(1) X12,
 * MultiCodec(9) EDIFACT and MultiCodec(6) Base256. MultiCodec.kt knows it as SymbolEncoder.
 */
public interface EncodeStage {
    void encode(EncoderContext context);
}

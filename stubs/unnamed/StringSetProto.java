// Stand-in for protobuf-lite internals of DataStore in package unnamed (not available here; compile-only): a string set message.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A set of strings in a preferences file. */
public final class StringSetProto {
    private final List strings = new ArrayList();

    public List stringsList() {
        return strings;
    }

    public static ProtoMessageBuilder newBuilder() {
        return new ProtoMessageBuilder(new StringSetProto());
    }

    public static void addAllStrings(StringSetProto target, Iterable values) {
        for (Object value : values) {
            target.strings.add(value);
        }
    }
}

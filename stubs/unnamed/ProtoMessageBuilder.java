// Stand-in for protobuf-lite internals of DataStore in package unnamed (not available here; compile-only): the message builder.
package unnamed;

/** Builds a message in place: copyOnWrite, then the instance is set, then build. */
public class ProtoMessageBuilder {
    public Object instance;

    public ProtoMessageBuilder(Object instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}

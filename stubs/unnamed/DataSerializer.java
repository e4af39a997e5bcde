// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): the serializer.
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Reads and writes a DataStore value (Serializer); both are suspending. */
public interface DataSerializer<T> {
    T getDefaultValue();

    Object readFrom(InputStream input, Continuation<? super T> continuation);

    Object writeTo(T value, OutputStream output, Continuation<? super Unit> continuation);
}

package app.tasks;

import java.io.Closeable;

/**
 * A registration held by a {@link CancellationSource}. Closing it is not supported and always
 * throws.
 */
public class Registration implements Closeable {

    @Override
    public void close() {
        // Throwing null raises a NullPointerException on every call.
        throw null;
    }
}

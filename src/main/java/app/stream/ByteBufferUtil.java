package app.stream;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public final class ByteBufferUtil {

    private ByteBufferUtil() {
    }

    /** Moves the buffer back to its start and returns it. */
    @NonNull
    public static ByteBuffer rewind(@NonNull ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}

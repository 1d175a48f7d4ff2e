package stream;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

import pool.ByteArrayPool;

/**
 * A buffered stream that supports mark and reset, with its buffer borrowed from a
 * {@link ByteArrayPool}; {@link #release()} gives the buffer back.
 */
public class RewindableInputStream extends RecyclableBufferedInputStream {

    public RewindableInputStream(@NonNull InputStream in, @NonNull ByteArrayPool byteArrayPool) {
        super(in, byteArrayPool);
    }
}

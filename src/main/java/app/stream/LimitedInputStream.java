package app.stream;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An {@link InputStream} that limits the number of bytes that can be read. */
public class LimitedInputStream extends FilterInputStream {

    /**
     * The limit on the number of bytes to be read, or {@link Integer#MIN_VALUE} when there is no limit.
     */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(@NonNull InputStream target) {
        super(target);
    }

    /**
     * Returns the number of bytes to read, given the desired number of bytes to read,
     * or -1 if the limit is used up.
     */
    public final long clampToLimit(long desired) {
        // A limit of zero means the budget is spent, so callers report end of stream without
        // touching the wrapped stream.
        if (limit == 0) {
            return -1;
        }
        // A limit smaller than the request shrinks it. For example, limit 10 and desired 4096
        // gives 10; with no limit, 4096 is returned unchanged.
        if (limit != Integer.MIN_VALUE && desired > limit) {
            return (long) limit;
        }
        return desired;
    }

    @Override
    public int available() throws IOException {
        // With a limit set, the caller is never told more bytes are ready than the limit still
        // allows.
        return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
    }

    /**
     * Decrements the limit after a successful read of the given number of bytes.
     */
    public final void consumeLimit(long amount) {
        // A result of -1 is end of stream and consumes nothing; with no limit set, the sentinel is
        // kept.
        if (limit != Integer.MIN_VALUE && amount != -1) {
            limit = (int) (limit - amount);
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // After mark, reads are capped at readLimit bytes until reset.
        limit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int result = super.read();
        consumeLimit(1);
        return result;
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int numBytes) throws IOException {
        // The result never exceeds numBytes, so the narrowing cast cannot overflow.
        int toRead = (int) clampToLimit(numBytes);
        if (toRead == -1) {
            return -1;
        }
        int readLen = super.read(buffer, offset, toRead);
        consumeLimit(readLen);
        return readLen;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Reset drops the cap entirely, not back to the value before mark.
        limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long numBytes) throws IOException {
        long toSkip = clampToLimit(numBytes);
        // When the limit is spent, this reports zero bytes skipped rather than -1, since skip
        // counts bytes.
        if (toSkip == -1) {
            return 0;
        }
        long skipped = super.skip(toSkip);
        consumeLimit(skipped);
        return skipped;
    }
}

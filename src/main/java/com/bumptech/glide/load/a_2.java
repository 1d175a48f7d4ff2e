package com.bumptech.glide.load;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import pool.ByteArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import stream.RewindableInputStream;

import app.stream.ByteBufferUtil;

/**
 * Static helpers that offer one image source to each ImageHeaderParser in list order and stop at
 * the first usable answer. Orientation lookups report failure as -1, and type lookups report it as
 * ImageType.UNKNOWN.
 */
public final class a_2 {

    /**
     * Returns the orientation read from the file descriptor by the first {@link ImageHeaderParser}
     * that succeeds, rewinding the descriptor after each parser.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static int a(@NonNull List<ImageHeaderParser> parsers,
                        @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
                        @NonNull final ByteArrayPool byteArrayPool) throws IOException {
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                // Declared outside the try so the finally block can see it. It stays null if the
                // constructor throws, which is why release() is guarded.
                RewindableInputStream rewindableInputStream = null;
                try {
                    rewindableInputStream = new RewindableInputStream(
                            new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                            byteArrayPool);
                    return parser.getOrientation(rewindableInputStream, byteArrayPool);
                } finally {
                    if (rewindableInputStream != null) {
                        rewindableInputStream.release();
                    }
                    // Runs after every parser attempt, including one that throws, before the next
                    // parser is tried.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Applies and returns the orientation using the given {@link ImageHeaderParser} list to read
     * the orientation from the image header in the given {@link InputStream}.
     *
     * @param parsers     The list of {@link ImageHeaderParser}s containing to use to read the
     *                    orientation.
     * @param is          An {@link InputStream} to wrap.
     * @param byteArrayPool The pool to use to obtain a byte[] (required).
     */
    public static int b(@NonNull List<ImageHeaderParser> parsers,
                        @Nullable InputStream is,
                        @NonNull final ByteArrayPool byteArrayPool) throws IOException {
        // A null stream yields -1 without consulting any parser.
        if (is == null) {
            return -1;
        }

        // Every parser must read the header from the same start, which needs mark/reset. Streams
        // without it are wrapped so reset() below does not fail.
        if (!is.markSupported()) {
            is = new RewindableInputStream(is, byteArrayPool);
        }

        // The read limit is 5242880 bytes (5 × 1024 × 1024). If a parser reads past it, the mark
        // may be dropped and reset() may throw IOException.
        is.mark(5242880);
        // The anonymous callback can only capture effectively final locals, and `is` may have been
        // reassigned above.
        final InputStream wrapped = is;

        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(wrapped, byteArrayPool);
                } finally {
                    // In finally, so the next parser starts at the marked position even when this
                    // one throws.
                    wrapped.reset();
                }
            }
        });
    }

    /**
     * Applies and returns the orientation using the given {@link ImageHeaderParser} list to read
     * the orientation from the image header in the given {@link ByteBuffer}.
     *
     * @param parsers     The list of {@link ImageHeaderParser}s to iterate over to read the
     *                    orientation.
     * @param buffer      A {@link ByteBuffer} to read from.
     * @param byteArrayPool The pool to use to obtain a byte[] (required).
     */
    public static int c(@NonNull List<ImageHeaderParser> parsers,
                        @Nullable final ByteBuffer buffer,
                        @NonNull final ByteArrayPool byteArrayPool) throws IOException {
        // A null buffer yields -1 without consulting any parser.
        if (buffer == null) {
            return -1;
        }

        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, byteArrayPool);
                } finally {
                    // In finally, so it runs even when the parser throws.
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    /**
     * Returns the orientation for the first parser that is able to successfully return a value
     * other than -1, or -1 if all parsers fail.
     *
     * @param parsers  The list of parsers to iterate over.
     * @param callback The callback to use to perform the parsing operation.
     */
    public static int d(@NonNull List<ImageHeaderParser> parsers,
                        g_2 callback) throws IOException {
        // An empty list returns -1. An IOException from a callback propagates at once, and later
        // parsers are not tried.
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = callback.a(parser);
            // Only -1 counts as failure. Any other value, including 0, is returned as is.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Returns the type of the image by reading the header using the first {@link ImageHeaderParser}
     * that succeeds.
     *
     * @param parsers                        The list of {@link ImageHeaderParser}s to use to parse the type of the image from the file descriptor.
     * @param parcelFileDescriptorRewinder   The {@link ParcelFileDescriptorRewinder} to plug the data provider functionality.
     * @param byteArrayPool                  The {@link ByteArrayPool} to use to obtain a byte[] (required).
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @NonNull
    public static ImageType e(@NonNull List<ImageHeaderParser> parsers,
                              @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
                              @NonNull final ByteArrayPool byteArrayPool) throws IOException {
        return h(parsers, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                // Declared outside the try for the finally block. It is still null if construction
                // throws.
                RewindableInputStream rewindableInputStream = null;
                try {
                    rewindableInputStream = new RewindableInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(rewindableInputStream);
                } finally {
                    if (rewindableInputStream != null) {
                        rewindableInputStream.release();
                    }
                    // Runs after every attempt, including a failed one, before the next parser.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Returns the type of the image by reading the header using the first {@link ImageHeaderParser}
     * that succeeds.
     *
     * @param parsers     The {@link List} of {@link ImageHeaderParser}s to use to parse the type of
     *                    the image from the {@link InputStream}.
     * @param is          An {@link InputStream} to read the header from.
     * @param byteArrayPool The {@link ByteArrayPool} to use to obtain a byte[] (required).
     */
    @NonNull
    public static ImageType f(@NonNull List<ImageHeaderParser> parsers,
                              @Nullable InputStream is,
                              @NonNull final ByteArrayPool byteArrayPool) throws IOException {
        // A null stream yields UNKNOWN without consulting any parser.
        if (is == null) {
            return ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RewindableInputStream(is, byteArrayPool);
        }

        // Same 5242880-byte limit as in b. The mark must survive each parser's read so reset() can
        // return to it.
        is.mark(5242880);
        final InputStream wrapped = is;

        return h(parsers, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(wrapped);
                } finally {
                    // In finally, so each parser starts at the marked position even after an
                    // exception.
                    wrapped.reset();
                }
            }
        });
    }

    /**
     * Returns the type of the image by reading the header using the first {@link ImageHeaderParser}
     * that succeeds.
     *
     * @param parsers The {@link List} of {@link ImageHeaderParser}s to use to parse the type of the
     *                image from the {@link ByteBuffer}.
     * @param buffer  A {@link ByteBuffer} to read from. The buffer will be rewound to the position
     *                it was at when this method was called before the method returns.
     */
    @NonNull
    public static ImageType g(@NonNull List<ImageHeaderParser> parsers,
                              @Nullable final ByteBuffer buffer) throws IOException {
        // A null buffer yields UNKNOWN without consulting any parser.
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }

        return h(parsers, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    /**
     * Returns the first image type returned by a {@link ImageHeaderParser} or {@link
     * ImageType#UNKNOWN} if all parsers fail.
     *
     * @param parsers  The list of image header parsers.
     * @param callback The callback used to obtain image types to check.
     */
    @NonNull
    public static ImageType h(@NonNull List<ImageHeaderParser> parsers,
                              h_2 callback) throws IOException {
        // An empty list returns UNKNOWN. An IOException from a callback stops the loop and
        // propagates.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageType type = callback.a(parser);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageType.UNKNOWN;
    }

    /**
     * Callback used by d. Returning -1 makes d move on to the next parser.
     */
    public interface g_2 {
        /**
         * Returns the orientation, or -1 if the parser cannot parse the orientation.
         */
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Callback used by h. Returning UNKNOWN makes h move on to the next parser.
     */
    public interface h_2 {
        /**
         * Returns the {@link ImageType} parsed by the given {@link ImageHeaderParser} or {@link
         * ImageHeaderParser.ImageType#UNKNOWN} if the parser cannot parse the type.
         */
        ImageType a(ImageHeaderParser parser) throws IOException;
    }
}

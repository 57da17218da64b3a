/*
 * Static helpers ask a list of ImageHeaderParser objects, one at a time, for an int property (b,
 * c, a) or an image type (f, g, e). The source can be an InputStream, a ByteBuffer or a
 * ParcelFileDescriptorRewinder. Each public method wraps its source in a g_2 or h_2 callback and
 * hands it to d or h, which walk the parsers in list order and stop at the first known answer.
 * Stream sources are marked once and reset after every parser, so each parser reads from the same
 * starting point.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.y;

import d4.b_2;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Provides methods to retrieve a property from a list of {@link
 * com.bumptech.glide.load.ImageHeaderParser}s.
 *
 *
 */
public abstract class a_2 {
  /**
   * A null stream gives -1 at once. A stream without mark support is wrapped in y, backed by the
   * pool, so that mark and reset work. The 5242880-byte (5 MiB) mark limit bounds how far a parser
   * can read before reset may fail.
   */
  public static int b(
      List<ImageHeaderParser> parsers,
      final InputStream is,
      final b_2 byteArrayPool)
      throws IOException {
    if (is == null) {
      return -1;
    }

    final InputStream markAwareIs;
    if (!is.markSupported()) {
      markAwareIs = new y(is, byteArrayPool);
    } else {
      markAwareIs = is;
    }

    markAwareIs.mark(5242880);
    return d(
        parsers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.c(markAwareIs, byteArrayPool);
            } finally {
              // Resetting in finally puts the next parser back at the marked start, even when this
              // parser throws or reads partway and returns -1.
              markAwareIs.reset();
            }
          }
        });
  }

  /**
   * A null buffer gives -1. Every parser receives the same ByteBuffer object, and nothing here
   * rewinds it between parsers.
   */
  public static int c(
      List<ImageHeaderParser> parsers,
      final ByteBuffer byteBuffer,
      final b_2 byteArrayPool)
      throws IOException {
    if (byteBuffer == null) {
      return -1;
    }

    return d(
        parsers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            return parser.a(byteBuffer, byteArrayPool);
          }
        });
  }

  /**
   * Each parser opens its own FileInputStream on the descriptor returned by rewinder.a(). The
   * stream is passed through the Sentry file instrumentation helper and wrapped in y before
   * parsing.
   */
  public static int a(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final b_2 byteArrayPool)
      throws IOException {
    return d(
        parsers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              FileDescriptor fileDescriptor = rewinder.a().getFileDescriptor();
              FileInputStream fis =
                  io.sentry.instrumentation.file.h_2.b_2.b(
                      new FileInputStream(fileDescriptor),
                      fileDescriptor);
              is = new y(fis, byteArrayPool);
              return parser.c(is, byteArrayPool);
            } finally {
              // Close failures are swallowed, so the parser's result or exception is what reaches
              // the caller.
              if (is != null) {
                try {
                  is.close();
                } catch (IOException ignored) {
                  // Ignored.
                }
              }
              // Rewind the descriptor again after reading.
              rewinder.a();
            }
          }
        });
  }

  /**
   * The loop stops at the first parser whose result is not -1, and later parsers are never called.
   * For example, results -1 then 6 give 6. An empty list, or one where every parser returns -1,
   * gives -1.
   */
  private static int d(
      List<ImageHeaderParser> parsers, g_2 orientationParser) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      final int result = orientationParser.a(parser);
      // -1 means this parser could not determine the value.
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }

  /**
   * This follows the same steps as b but asks for the image type. A null stream gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType f(
      List<ImageHeaderParser> parsers, final InputStream is, final b_2 byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    final InputStream markAwareIs;
    if (!is.markSupported()) {
      markAwareIs = new y(is, byteArrayPool);
    } else {
      markAwareIs = is;
    }

    markAwareIs.mark(5242880);
    return h(
        parsers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.d(markAwareIs);
            } finally {
              markAwareIs.reset();
            }
          }
        });
  }

  /**
   * A null buffer gives UNKNOWN, and the buffer is passed to each parser without any rewind.
   */
  public static ImageHeaderParser.ImageType g(
      List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return h(
        parsers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            return parser.b(byteBuffer);
          }
        });
  }

  /**
   * Like a, each parser reads through a freshly opened and instrumented stream on the rewinder's
   * descriptor, and that stream is closed afterwards.
   */
  public static ImageHeaderParser.ImageType e(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final b_2 byteArrayPool)
      throws IOException {
    return h(
        parsers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              FileDescriptor fileDescriptor = rewinder.a().getFileDescriptor();
              FileInputStream fis =
                  io.sentry.instrumentation.file.h_2.b_2.b(
                      new FileInputStream(fileDescriptor),
                      fileDescriptor);
              is = new y(fis, byteArrayPool);
              return parser.d(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException ignored) {
                  // Ignored.
                }
              }
              // Rewind the descriptor again after reading.
              rewinder.a();
            }
          }
        });
  }

  /**
   * The first result other than UNKNOWN is returned. If the list is empty or every parser answers
   * UNKNOWN, the result is UNKNOWN.
   */
  private static ImageHeaderParser.ImageType h(
      List<ImageHeaderParser> parsers, h_2 typeParser) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      final ImageHeaderParser.ImageType result = typeParser.a(parser);
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /** Reads an int property from an {@link ImageHeaderParser}; -1 if it is unknown. */
  private interface g_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /** Reads the image type from an {@link ImageHeaderParser}. */
  private interface h_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }
}

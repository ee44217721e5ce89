/*
 * Holds three int buffer size constants, 512, 4096 and 8192, from small to large.
 */
package app.core;

public final class BufferSizes {
//   Buffer size constants
    public static final int BUFFER_SMALL = 512;
    public static final int BUFFER_MEDIUM = 4096;
    public static final int BUFFER_LARGE = 8192;
}

/*
 * Reverses the byte order of primitive values so big-endian Java reads and writes match the
 * little-endian fields of ZIP records. Floats and doubles are swapped through their raw bits, and
 * the array overloads swap every element in place.
 */
package com.tencent.yybsdk.apkpatch.zip;

public class ByteSwapper {

    public static double swap(double value) {
        return Double.longBitsToDouble(swap(Double.doubleToLongBits(value)));
    }

    public static float swap(float value) {
        return Float.intBitsToFloat(swap(Float.floatToIntBits(value)));
    }

    /**
     * Each byte is masked after shifting, so sign extension cannot leak into the result;
     * 0x12345678 becomes 0x78563412.
     */
    public static int swap(int value) {
        int byte0 = value >> 0 & 255;
        int byte1 = value >> 8 & 255;
        int byte2 = value >> 16 & 255;
        int byte3 = value >> 24 & 255;
        return byte3 << 0 | (byte0 << 24 | byte1 << 16 | byte2 << 8);
    }

    /**
     * Same scheme over eight bytes: the lowest byte moves to bits 56 to 63 and the highest to bits
     * 0 to 7.
     */
    public static long swap(long value) {
        long byte0 = value >> 0 & 255L;
        long byte1 = value >> 8 & 255L;
        long byte2 = value >> 16 & 255L;
        long byte3 = value >> 24 & 255L;
        long byte4 = value >> 32 & 255L;
        long byte5 = value >> 40 & 255L;
        long byte6 = value >> 48 & 255L;
        long byte7 = value >> 56 & 255L;
        return byte7 << 0 | (byte0 << 56 | byte1 << 48 | byte2 << 40 | byte3 << 32 | byte4 << 24 | byte5 << 16 | byte6 << 8);
    }

    /**
     * Both bytes are masked before the cast; 0x1234 becomes 0x3412 and 0xFF00 becomes 0x00FF.
     */
    public static short swap(short value) {
        short lowByte = (short)(value >> 0 & 255);
        short highByte = (short)(value >> 8 & 255);
        return (short)(highByte << 0 | lowByte << 8);
    }

    public static void swap(double[] values) {
        for(int i = 0; i < values.length; ++i) {
            values[i] = swap(values[i]);
        }

    }

    public static void swap(float[] values) {
        for(int i = 0; i < values.length; ++i) {
            values[i] = swap(values[i]);
        }

    }

    public static void swap(int[] values) {
        for(int i = 0; i < values.length; ++i) {
            values[i] = swap(values[i]);
        }

    }

    public static void swap(long[] values) {
        for(int i = 0; i < values.length; ++i) {
            values[i] = swap(values[i]);
        }

    }

    public static void swap(short[] values) {
        for(int i = 0; i < values.length; ++i) {
            values[i] = swap(values[i]);
        }

    }
}

/*
 * Static helpers for byte arrays: reading and writing unsigned big-endian ints, comparing one
 * region at the same offsets in two arrays, and uppercase hex output.
 */
package com.altadex.wyxg.lib.codec;

public class BytesUtil {

	/**
	 * Walks back from the last byte and shifts each one 8 bits further than the one after it, so
	 * {0x01, 0x02} gives 258.
	 */
	public static int readBigEndian(byte[] arr, int start, int length) {
		int sum = 0;
		int bits = 0;
		for (int i = start + length - 1; i >= start; i--) {
			sum += (arr[i] & 0xff) << bits;
			bits += 8;
		}
		return sum;
	}

	/**
	 * Fills the array from the right and stops once the value runs out, so toBytes(258, 4) gives
	 * {0, 0, 1, 2}.
	 */
	public static byte[] toBytes(int value, int length) {
		byte[] bs = new byte[length];
		int[] segs = new int[length];
		for (int i = 0; i < length; i++) {
			segs[i] = value & 0xFF;
			bs[length - i - 1] = (byte) segs[i];
			value >>= 8;
			if (value == 0)
				break;
		}
		return bs;
	}

	/**
	 * An index past the end of either array counts as a mismatch, and a length of zero returns
	 * true.
	 */
	public static boolean regionEquals(byte[] arr1, byte[] arr2, int start, int length) {
		boolean b = true;
		for (int i = start; i < start + length; i++) {
			if (i < arr1.length && i < arr2.length && arr1[i] == arr2[i])
				b = true;
			else {
				b = false;
				break;
			}
		}
		return b;
	}

	public static String toHexByte(byte b) {
		String chars = "0123456789ABCDEF";
		String s = "";
		s = s + chars.charAt((b & 0xF0) >> 4);
		s = s + chars.charAt(b & 0x0F);
		return s;
	}

	public static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			sb.append(toHexByte(bytes[i])).append(" ");
		}
		return sb.toString();
	}
}

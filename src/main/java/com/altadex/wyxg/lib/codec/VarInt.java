/*
 * Encodes a non-negative int as up to four 7-bit groups, most significant first, with the high bit
 * set on every byte but the last, and decodes that layout from a stream. Each path sets value,
 * length and encoded together.
 */
package com.altadex.wyxg.lib.codec;

import java.io.IOException;
import java.io.InputStream;

public class VarInt{

	private byte[] encoded;
	private int value;
	private int length;

	public VarInt(int value) {
		setValue(value);
	}

	public VarInt(InputStream stream) throws IOException {
		readFrom(stream);
	}

	public void setValue(int value) {
		this.value = value;
		encode();
	}

	public int getValue() {
		return value;
	}

	public int getLength() {
		return length;
	}

	public byte[] getEncoded() {
		return encoded;
	}

	/**
	 * Stops at a byte without the high bit or after four bytes. Shifting starts at 7*(length-1)
	 * bits, so 0x82 0x2C yields (2<<7)+44 = 300.
	 */
	private void readFrom(InputStream stream) throws IOException {
		int[] bs = new int[4];
		length = 0;
		this.value = 0;

		int v = stream.read();

		while (length < 4) {
			length++;
			boolean b = (v & 0x80) > 0;
			if (!b) {
				bs[length - 1] = v & 0x7F;
				break;
			} else {
				bs[length - 1] = v & 0x7F;
			}
			v = stream.read();
		}
		int bit = 0;
		for (int i = 1; i < length; i++) {
			bit += 7;
		}
		encoded = new byte[length];
		for (int i = 0; i < length; i++) {
			encoded[i] = (byte) bs[i];
			value += bs[i] << bit;
			bit -= 7;
		}
	}

	private void encode() {
		if (value == 0) {
			this.encoded = new byte[1];
			encoded[0] = 0;
			length = 1;
		} else {
			int[] bs = new int[4];
			int v = value;
			length = 0;
			while (length < 4 && v > 0) {
				bs[length] = v & 0x7F;
				length++;
				v >>= 7;
			}
			// Index 0 holds the lowest group and becomes the last byte after reversal, so only it
			// keeps the high bit clear; 300 becomes 0x82 0x2C.
			for (int i = 1; i < length; i++) {
				bs[i] = (bs[i] |= 0x80);
			}
			encoded = new byte[length];
			for (int i = 0; i < length; i++) {
				encoded[i] = (byte) bs[length - i - 1];
			}
		}
	}

	public String toString() {
		return BytesUtil.toHexString(encoded) + " (" + value + ")";
	}
}

/*
 * Converts between bytes and standard Base64 text with '=' padding, using a static alphabet and a
 * 128-entry reverse table built once when the class loads. encode turns every 3 input bytes into 4
 * characters. decode strips trailing '=' and reverses this, rejecting input whose length is not a
 * multiple of 4 and any character outside the table; a space is accepted as '+'.
 */
package app.codec;

/**
 * Base64编解码工具类
 */
public class Base64 {

	/** Mapping table from 6-bit nibbles to Base64 characters. */
	private static char[] alphabet = new char[64];

	/** Mapping table from Base64 characters to 6-bit nibbles. */
	private static byte[] decodeTable = new byte[128];

	static {
		// 填充字母表,大写、小写字母、0~9、+、/
		int i = 0;
		for (int j = 'A'; j <= 'Z'; j++)
			alphabet[i++] = (char) j;
		for (int j = 'a'; j <= 'z'; j++)
			alphabet[i++] = (char) j;
		for (int j = '0'; j <= '9'; j++)
			alphabet[i++] = (char) j;
		alphabet[i++] = '+';
		alphabet[i++] = '/';

		// 将65~90、97~122、48~57、43、47映射为0~63

		// 填充解码表，默认值为-1
		for (i = 0; i < decodeTable.length; i++)
			decodeTable[i] = -1;

		// 此循环执行结束,将65~90映射为0~25;
		// 此循环执行结束,将97~122映射为26~51;
		// 此循环执行结束,将48~57映射为52~61;
		// 此循环执行结束,将43映射为62;
		// 此循环执行结束,将47映射为63;
		for (i = 0; i < 64; i++)
			decodeTable[alphabet[i]] = (byte) i;

		// 这里将空格映射为62
		decodeTable[' '] = decodeTable['+'];
	}

	/**
	 * 解码
	 */
	public static byte[] decode(char[] src) {
		return decode(src, 0, src.length);
	}

	/**
	 * 解码
	 */
	public static byte[] decode(char[] src, int offset, int length) {
		// Checked before padding is stripped, so padded input must still arrive in whole
		// 4-character groups: 8 characters pass, 7 throw.
		if (length % 4 != 0) {
			throw new IllegalArgumentException(
					"Length of Base64 encoded input string is not a multiple of 4.");
		}
		while (length > 0 && src[offset + length - 1] == '=')
			length--;
		// Each 4 characters carry 3 bytes, so 8 characters ending in '==' leave length 6 and give
		// 3*6/4 = 4 output bytes.
		int outLength = 3 * length / 4;
		byte[] out = new byte[outLength];
		int outIndex = 0;
		int end = offset + length;
		while (offset < end) {
			char i0 = src[offset++];
			char i1 = src[offset++];
			// Once padding is gone, the last group may have only 2 or 3 characters; missing ones
			// are filled with 'A', which decodes to 0 and adds no bits.
			char i2 = offset < end ? src[offset++] : 'A';
			char i3 = offset < end ? src[offset++] : 'A';
			if (i0 > 127 || i1 > 127 || i2 > 127 || i3 > 127)
				throw new IllegalArgumentException(
						"Illegal character in Base64 encoded data.");
			int b0 = decodeTable[i0];
			int b1 = decodeTable[i1];
			int b2 = decodeTable[i2];
			int b3 = decodeTable[i3];
			if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0)
				throw new IllegalArgumentException(
						"Illegal character in Base64 encoded data.");
			int o0 = (b0 << 2) | (b1 >>> 4);
			int o1 = ((b1 & 0xf) << 4) | (b2 >>> 2);
			int o2 = ((b2 & 3) << 6) | b3;
			out[outIndex++] = (byte) o0;
			// In the 4-byte example the second group yields only o0, because outIndex then reaches
			// outLength and the filler bits in o1 and o2 are dropped.
			if (outIndex < outLength)
				out[outIndex++] = (byte) o1;
			if (outIndex < outLength)
				out[outIndex++] = (byte) o2;
		}
		return out;
	}

	/**
	 * 编码
	 */
	public static char[] encode(byte[] in) {
		return encode(in, 0, in.length);
	}

	/**
	 * 编码
	 */
	public static char[] encode(byte[] in, int offset, int length) {
		// Characters needed without padding, rounded up: 4 bytes give (16+2)/3 = 6, while the
		// array holds ((4+2)/3)*4 = 8, so positions 6 and 7 become '='.
		int unpaddedLength = (length * 4 + 2) / 3;
		char[] outCharArray = new char[((length + 2) / 3) * 4];
		int end = offset + length;
		int outIndex = 0;
		
		while (offset < end) {// 每次处理三个字节
			int i0 = in[offset++] & 0xff;
			int i1 = offset < end ? in[offset++] & 0xff : 0;// 不足时补0
			int i2 = offset < end ? in[offset++] & 0xff : 0;// 不足时补0
			
			int o0 = i0 >>> 2;// 去掉后两位，得到四个字符中的第一个	i0 = i0&0xfc>>>2
			int o1 = ((i0 & 3) << 4) | (i1 >>> 4);// 取i0后两位乘以16，加上i1前4位，得到四个字符中的第二个
			int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);// i1后四位左移两位并加上i2前两位，得到四个字符中的第三个
			int o3 = i2 & 0x3f;//得到四个字符中的第四个	i2 = i2&0x3f
			
			outCharArray[outIndex++] = alphabet[o0];
			outCharArray[outIndex++] = alphabet[o1];
			// Positions at or past unpaddedLength come only from zero-filled bytes, so they are
			// written as '=' instead of alphabet characters.
			outCharArray[outIndex] = outIndex < unpaddedLength ? alphabet[o2] : '=';
			outIndex++;
			outCharArray[outIndex] = outIndex < unpaddedLength ? alphabet[o3] : '=';
			outIndex++;
		}
		return outCharArray;
	}

}

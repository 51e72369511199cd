/*
 * Hex and digest helpers: bytes become uppercase hex text with two digits per byte, hex text is
 * turned back into bytes through a small lookup table, and md5Hex feeds the platform MD5 digest
 * into that hex encoding.
 */
package app.codec;

import java.security.MessageDigest;

public class HexUtils {

	/**
	 * 获取源数据的md5的散列值
	 */
	public final static String md5Hex(byte[] input) {
		// Any failure, such as the MD5 algorithm being unavailable, is swallowed and leaves null;
		// otherwise the 16-byte digest becomes 32 hex characters.
		String result = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(input);
			result = HexUtils.toHexString(digest.digest());
		} catch (Exception e) {}
		return result;
	}

	/**
	 * 把十六进制字符串转换成byte数组
	 */
	public static byte[] hexToBytes(String s) {
		return hexToBytes(s.toCharArray());
	}

	/**
	 * 把字符数组转换成byte数组
	 */
	public static byte[] hexToBytes(char[] data) {
		// 以 '0' 为起点的字符到数值的映射，-1 表示非十六进制字符
		byte[] hexcodemap = new byte[24];
		hexcodemap[1] = 1;
		hexcodemap[2] = 2;
		hexcodemap[3] = 3;
		hexcodemap[4] = 4;
		hexcodemap[5] = 5;
		hexcodemap[6] = 6;
		hexcodemap[7] = 7;
		hexcodemap[8] = 8;
		hexcodemap[9] = 9;
		hexcodemap[10] = -1;
		hexcodemap[11] = -1;
		hexcodemap[12] = -1;
		hexcodemap[13] = -1;
		hexcodemap[14] = -1;
		hexcodemap[15] = -1;
		hexcodemap[16] = -1;
		hexcodemap[17] = 10;
		hexcodemap[18] = 11;
		hexcodemap[19] = 12;
		hexcodemap[20] = 13;
		hexcodemap[21] = 14;
		hexcodemap[22] = 15;
		hexcodemap[23] = -1;

		// Odd-length input returns null rather than throwing.
		if (data.length % 2 == 1) {
			return null;
		} else {
			byte[] result = new byte[data.length / 2];
			for (int i = 0, j = 0; i < data.length; i += 2, j++) {
				// Each pair becomes one byte, with the first digit as the high nibble. For "3f",
				// '3'-'0' = 3 maps to 3 and the uppercased 'F'-'0' = 22 maps to 15, giving 0x3F;
				// table entry 0 keeps its default 0 for '0'.
				result[j] = (byte) (hexcodemap[(byte) (Character.toUpperCase(data[i]) - '0')] << 4 & 0xf0 | hexcodemap[(byte) (Character.toUpperCase(data[i + 1]) - '0')] & 0xf);
			}
			return result;
		}
	}

	/**
	 * byte数组转字符数组
	 */
	public static char[] bytesToHex(byte b[], int off, int len) {
		char hexDigit[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };
		// Clamps len to the bytes remaining after off.
		if (len > b.length - off) {
			len = b.length - off;
		}
		char[] out = new char[len * 2];
		for (int i = off, j = 0; i < off + len; i++) {
			out[j++] = hexDigit[(b[i] >> 4) & 0x0F];
			out[j++] = hexDigit[b[i] & 0x0F];
		}
		return out;
	}

	/**
	 * 把byte数组转换成字符数组
	 */
	public static char[] bytesToHex(byte b[]) {
		return bytesToHex(b, 0, b.length);
	}

	/**
	 * byte数组转字符串
	 */
	public static String toHexString(byte[] input) {

		return new String(bytesToHex(input));
	}
}

/*
 * Turns decrypted TLV bytes into a packet by switching on the "od" record. A missing or unknown
 * type, including 0x02, yields null.
 */
package app.h5.packet;

import app.codec.TlvMap;

/**
 * 响应数据解析器。
 */
public class PacketParser {

	public static Packet parse(byte[] input) {

		Packet result = null;

		TlvMap tlv = new TlvMap(input);

		switch (tlv.getInt("od", -1)) {
		case 0x00:
			result = new AckPacket(tlv);
			break;
		case 0x01:
			result = new DataPacket(tlv);
			break;
		case 0x63:
			result = new ErrorPacket(tlv);
			break;
		}

		return result;
	}
}

/*
 * Acknowledgement packet of type 0x00 that carries one boolean result, written as the "od" and
 * "rt" records.
 */
package app.h5.packet;

import app.codec.TlvMap;

/**
 * 确认响应数据包
 */
public class AckPacket extends Packet {

	public boolean result = false;

	public AckPacket() {
		super(0x00);
	}

	public AckPacket(TlvMap tlv) {
		super(0x00);
		// The result is read only when "od" is 0x00; otherwise it stays false.
		if (tlv.getInt("od", -1) == 0x00) {
			result = tlv.getBoolean("rt", false);
		}
	}
	
	@Override
	public byte[] serialize() {
		TlvMap tlv = new TlvMap();

		tlv.putInt("od", type);
		tlv.putBoolean("rt", result);

		return tlv.toBytes();
	}

}

/*
 * Error packet of type 0x63 that carries a numeric code under "no" and a message under "mg".
 */
package app.h5.packet;

import app.codec.TlvMap;

/**
 * 出错响应数据包
 */
public class ErrorPacket extends Packet {

	public int code;

	public String message;

	public ErrorPacket() {
		super(0x63);
	}

	public ErrorPacket(TlvMap tlv) {
		super(0x63);
		// "od" and "no" must both exist, since the one-argument getInt has no default.
		if (0x63 == tlv.getInt("od")) {
			code = tlv.getInt("no");
			message = tlv.getString("mg");
		}
	}

	@Override
	public byte[] serialize() {
		TlvMap tlv = new TlvMap();

		tlv.putInt("od", type);
		tlv.putInt("no", code);
		tlv.putString("mg", message);

		return tlv.toBytes();
	}

}

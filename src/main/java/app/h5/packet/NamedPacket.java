/*
 * Request packet of type 0x02 with a name, a password and byte data. PacketParser has no case for
 * 0x02, so this packet is only sent, and null fields are left out.
 */
package app.h5.packet;

import app.codec.TlvMap;

/**
 * 带名称的请求数据包
 */
public class NamedPacket extends Packet {

	public String name = null;

	public String password = null;

	public byte[] data = null;

	public NamedPacket() {
		super(0x02);
	}

	@Override
	public byte[] serialize() {
		TlvMap tlv = new TlvMap();

		tlv.putInt("od", type);
		tlv.putString("nm", name);
		tlv.putString("pd", password);
		tlv.putBytes("dt", data);

		return tlv.toBytes();
	}

}

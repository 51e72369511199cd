/*
 * Registration request of type 0x01 with a user id, password, remark and data. It shares type 0x01
 * with DataPacket, so a parsed 0x01 reply always becomes a DataPacket.
 */
package app.h5.packet;

import app.codec.TlvMap;

/**
 * 注册请求数据包
 */
public class RegisterPacket extends Packet {

	public int userId = 0;

	public String password = null;

	public String remark = null;

	public byte[] data = null;

	public RegisterPacket() {
		super(0x01);
	}

	@Override
	public byte[] serialize() {
		TlvMap tlv = new TlvMap();
		
		tlv.putInt("od", type);
		tlv.putInt("ud", userId);
		tlv.putString("pd", password);
		tlv.putString("rd", remark);
		tlv.putBytes("dt", data);

		return tlv.toBytes();
	}

}

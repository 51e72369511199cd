/*
 * Data packet of type 0x01 that holds a user id, a byte payload and optional session and user
 * records. The two records are nested as byte-array TLV values under "ss" and "if".
 */
package app.h5.packet;

import app.codec.TlvMap;
import app.ads.data.SessionRecord;
import app.ads.data.UserRecord;

/**
 * 带数据载体的消息包
 */
public class DataPacket extends Packet {

	public int userId = 0;

	/** 可选的会话记录。 */
	public SessionRecord session = null;

	/** 可选的用户记录。 */
	public UserRecord token = null;

	public byte[] data;

	public DataPacket() {
		super(0x01);
	}

	public DataPacket(TlvMap tlv) {
		super(0x01);
		if (0x01 == tlv.getInt("od", -1)) {
			// "ud" must be present, because the one-argument getInt throws when it is absent.
			this.userId = tlv.getInt("ud");
			this.data = tlv.getBytes("dt");

			byte[] sess = tlv.getBytes("ss");
			byte[] tkn = tlv.getBytes("if");

			if (tkn != null) {
				this.token = new UserRecord(tkn);
			} else {
				this.token = null;
			}

			if (sess != null) {
				this.session = new SessionRecord(sess);
			} else {
				this.session = null;
			}
		}
	}

	@Override
	public byte[] serialize() {
		TlvMap tlv = new TlvMap();
		
		tlv.putInt("od", type);
		tlv.putInt("ud", userId);
		// A null data array writes no "dt" record, so the decoded side sees null.
		tlv.putBytes("dt", data);
		if(session!=null){
			tlv.putBytes("ss", session.toBytes());			
		}
		if(token!=null){
			tlv.putBytes("if", token.toBytes());
		}

		return tlv.toBytes();
	}

}

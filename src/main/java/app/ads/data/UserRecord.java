package app.ads.data;

import app.codec.TlvMap;

/**
 * 用户记录
 */
public class UserRecord {

	private final TlvMap tlv;

	public UserRecord(byte[] src) {
		tlv = new TlvMap(src);
	}

	public byte[] toBytes() {
		return tlv.toBytes();
	}
}

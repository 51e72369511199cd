package app.ads.data;

import app.codec.TlvMap;

/**
 * 会话记录
 */
public class SessionRecord {

	private final TlvMap tlv;

	/** 会话密钥，十六进制文本 */
	public final String sessionKey;

	/** 会话开始时间，作为 sid 发送 */
	public final int startTime;

	public SessionRecord(byte[] src) {
		tlv = new TlvMap(src);
		sessionKey = tlv.getString("sk");
		startTime = tlv.getInt("st", 0);
	}

	public byte[] toBytes() {
		return tlv.toBytes();
	}
}

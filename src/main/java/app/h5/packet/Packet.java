/*
 * Base packet whose fixed type is serialized as "od", which PacketParser reads to pick the
 * subclass.
 */
package app.h5.packet;

/**
 * 数据包基类
 */
public abstract class Packet {

	public final int type;

	public Packet(int type) {
		this.type = type;
	}

	public abstract byte[] serialize();
}

/*
 * Encodes and decodes a flat list of tagged values. Each record is a type byte, a tag-length byte,
 * a two-byte value length, the UTF-8 tag and then the value, all big-endian as ByteBuffer writes
 * them by default. The put methods append records to a 2048-byte buffer and mirror each value in a
 * map. Parsing refills the same buffer and map from received bytes, and toBytes copies everything
 * from the buffer start up to the current position.
 */
package app.codec;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

/**
 * TLV数组映射。
 */
public class TlvMap {

	/**
	 * Value per tag. A repeated tag keeps only its last value here, although every record stays in
	 * the buffer.
	 */
	private final HashMap values = new HashMap();
	private byte[] buffer = new byte[2048];
	private ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);

	public TlvMap() {
	}

	public TlvMap(byte[] src) {
		this();
		parse(src);
	}

	private void parse(byte[] src) {
		values.clear();
		// The buffer is replaced only for larger input. After parsing, the position sits at the
		// end of the parsed bytes, so later puts append after them.
		if (src.length > buffer.length) {// 数据超过缓冲区时换用更大的缓冲区
			buffer = new byte[src.length];
			byteBuffer = ByteBuffer.wrap(buffer);
		}
		System.arraycopy(src, 0, buffer, 0, src.length);
		int type = 0, tagLength = 0, valueLength = 0;
		String tag = null;
		Object value = null;
		// Fixed-size types read their value by type code and ignore the stored length; only byte
		// arrays and strings use valueLength.
		for (((Buffer) byteBuffer).position(0); byteBuffer.position() < src.length;) {
			type = byteBuffer.get();
			tagLength = byteBuffer.get();
			valueLength = byteBuffer.getShort();
			byte[] data = new byte[tagLength];
			byteBuffer.get(data);
			try {
				tag = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				tag = null;
			}
			switch (type) {
			case 0x00:
				value = new byte[valueLength];
				byteBuffer.get((byte[]) value);
				break;
			case 0x01:
				data = new byte[valueLength];
				byteBuffer.get(data);
				try {
					value = new String(data, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 0x02:
				value = byteBuffer.getLong();
				break;
			case 0x03:
				value = byteBuffer.getInt();
				break;
			case 0x04:
				value = byteBuffer.getShort();
				break;
			case 0x05:
				// Any byte other than 1 reads as false.
				value = (1 == byteBuffer.get());
				break;
			case 0x06:
				value = byteBuffer.getDouble();
				break;
			case 0x07:
				value = byteBuffer.getFloat();
				break;
			case 0x08:
				value = byteBuffer.get();
				break;
			case 0x09:
				value = byteBuffer.getChar();
				break;
			}
			values.put(tag, value);
		}
	}

	private boolean writeHeader(String tag, byte type, int valuelength) {
		try {
			byte[] tagBytes = tag.getBytes("UTF-8");
			byte tagLength = (byte) tagBytes.length;
			// A record needs 4 header bytes plus the tag and the value. If it would pass the
			// buffer limit, nothing is written and false is returned, so the caller drops the
			// value without an error.
			if(byteBuffer.position()+tagLength+4+valuelength<=byteBuffer.limit()){// 写入tag
				byteBuffer.put(type);
				byteBuffer.put(tagLength);
				byteBuffer.putShort((short) valuelength);
				byteBuffer.put(tagBytes);
				return true;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return false;
	}

	public String getString(String tag) {
		return (String) values.get(tag);
	}

	public void putInt(String tag, int value) {
		if (writeHeader(tag, (byte) 0x03, 4)) {
			byteBuffer.putInt(value);
			values.put(tag, value);
		}
	}

	public void putString(String tag, String value) {
		if (value != null) {
			try {
				byte[] data = value.getBytes("UTF-8");
				if (writeHeader(tag, (byte) 0x01, data.length)) {
					byteBuffer.put(data);
					values.put(tag, value);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	public void putBoolean(String tag, boolean value) {
		if (writeHeader(tag, (byte) 0x05, 1)) {
			byteBuffer.put(value ? (byte)0x01 : (byte)0x00);
			values.put(tag, value);
		}
	}

	public void putBytes(String tag, byte[] value) {
		if (value != null) {
			putBytes(tag, value, 0, value.length);
		}
	}

	public void putBytes(String tag, byte[] value, int offset, int length) {
		// The range must fit inside value, otherwise nothing is written.
		if (value != null && (length + offset) <= value.length) {
			if (writeHeader(tag, (byte) 0x00, length)) {
				byteBuffer.put(value, offset, length);
				// Stores a copy of the range, so later changes to the caller's array do not alter
				// the mapped value.
				values.put(tag, Arrays.copyOfRange(value, offset, offset + length));
			}
		}
	}

	public byte[] toBytes() {
		byte[] result = new byte[byteBuffer.position()];
		System.arraycopy(buffer, 0, result, 0, result.length);
		return result;
	}

	public int getInt(String tag) {
		// Unboxing throws NullPointerException when the tag is absent; the two-argument form
		// returns a default instead.
		return (Integer) values.get(tag);
	}

	public int getInt(String tag, int defaultvalue) {
		Object o = values.get(tag);
		return o != null ? ((Integer) o).intValue() : defaultvalue;
	}

	public String getString(String tag, String defaultvalue) {
		Object o = values.get(tag);
		return o != null ? (String) o : defaultvalue;
	}

	public boolean getBoolean(String tag, boolean defaultvalue) {
		Object o = values.get(tag);
		return o != null ? ((Boolean) o).booleanValue() : defaultvalue;
	}

	public byte[] getBytes(String tag) {
		return (byte[]) values.get(tag);
	}
}

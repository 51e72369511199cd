package app.codec;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;

public class CodecTest {

	@Test
	public void base64HexAndMd5() throws Exception {
		byte[] b = { 0, 1, (byte) 0xfe, 'a', 'b' };
		for (int n = 0; n <= b.length; n++) { // every padding case
			byte[] s = Arrays.copyOf(b, n);
			assertArrayEquals(s, Base64.decode(Base64.encode(s)));
			assertArrayEquals(s, HexUtils.hexToBytes(HexUtils.toHexString(s)));
		}
		assertEquals("AAH+YWI=", new String(Base64.encode(b)));
		assertEquals("0001FE6162", HexUtils.toHexString(b));
		assertThrows(IllegalArgumentException.class, () -> Base64.decode("AAH".toCharArray()));
		assertThrows(IllegalArgumentException.class, () -> Base64.decode("AA$=".toCharArray()));
		assertNull(HexUtils.hexToBytes("ABC"));
		assertArrayEquals(HexUtils.hexToBytes("0001FE6162"), HexUtils.hexToBytes("0001fe6162"));
		assertEquals("900150983CD24FB0D6963F7D28E17F72", HexUtils.md5Hex("abc".getBytes("UTF-8")));
	}

	@Test
	public void tlvMapWrittenAndReadBack() {
		TlvMap w = new TlvMap();
		w.putInt("i", -5);
		w.putString("s", "文字");
		w.putBoolean("b", true);
		w.putBytes("d", new byte[] { 1, 2, 3 }, 1, 2);
		w.putString("big", "x".repeat(3000)); // past the 2048-byte buffer: left out
		w.putInt("j", 1);
		TlvMap r = new TlvMap(w.toBytes());
		assertNull(r.getString("big"));
		assertEquals(1, r.getInt("j"));
		assertEquals(-5, r.getInt("i"));
		assertEquals("文字", r.getString("s"));
		assertTrue(r.getBoolean("b", false));
		assertArrayEquals(new byte[] { 2, 3 }, r.getBytes("d"));
		ByteBuffer large = ByteBuffer.allocate(3005).put((byte) 0).put((byte) 1).putShort((short) 3000).put((byte) 'd');
		assertEquals(3000, new TlvMap(large.array()).getBytes("d").length);
	}
}

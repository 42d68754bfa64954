/*
 * Checks the byte layout that MultiTypeHandler.buildPacket produces for a name, a count, a
 * PacketInfo and a short value.
 */
package app.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.common.MultiTypeHandler;

import java.util.Arrays;

import options.PacketOptions;
import packet.PacketInfo;

import org.junit.Test;

/** The packet's length and layout. */
public class PacketBuilderTest {

    @Test
    public void packetHasItsPartsInOrder() throws Exception {
        PacketInfo info = new PacketInfo((byte) 7, (byte) 9, 4);
        // The name has two chars, and the first does not fit in one byte; packet[1] holding 0x41
        // for U+0141 shows that only the low byte of each char is kept.
        byte[] packet = (byte[]) MultiTypeHandler.buildPacket("\u0141B", 2, info, (short) 0x1234, new PacketOptions()).target;

        // version, 2 name bytes, 2 salt, 2 flags, key, 2 payload, 2 salt, 1 zero, 4 salt
        assertEquals(1 + 2 + 2 + 2 + 4 + 2 + 2 + 1 + 4, packet.length);
        // Offsets follow from the sizes: 0 version, 1-2 name, 3-4 salt, 5-6 flags, 7-10 key, 11-12
        // payload, 13-14 salt, 15 zero, 16-19 salt.
        assertEquals(1, packet[0]);
        assertEquals(0x41, packet[1]);
        assertEquals('B', packet[2]);
        assertEquals(7, packet[5]);
        assertEquals(9, packet[6]);
        assertArrayEquals(info.key, Arrays.copyOfRange(packet, 7, 11));
        // The short is written low byte first, so 0x1234 becomes 0x34 and then 0x12.
        assertEquals(0x34, packet[11]);
        assertEquals(0x12, packet[12]);
        assertEquals(0, packet[15]);
    }
}

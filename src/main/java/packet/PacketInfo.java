package packet;

import random.SecureRandomHolder;

/**
 * The two flag bytes and the key that MultiTypeHandler.buildPacket writes into a packet. The key
 * is made by prepare(), once, as keyLength random bytes.
 */
public final class PacketInfo {

    public final byte flagA;
    public final byte flagB;
    public byte[] key;
    private final int keyLength;

    public PacketInfo(byte flagA, byte flagB, int keyLength) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.keyLength = keyLength;
    }

    public void prepare() {
        // A second call keeps the first key; prepare() never replaces it.
        if (key == null) {
            // A keyLength of 0 gives an empty key, and a negative keyLength throws
            // NegativeArraySizeException.
            byte[] bytes = new byte[keyLength];
            SecureRandomHolder.get().nextBytes(bytes);
            key = bytes;
        }
    }
}

package options;

/**
 * Options passed to MultiTypeHandler.buildPacket; the builder reads none of them.
 */
public final class PacketOptions {
}

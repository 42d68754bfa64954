// Stand-in for the crash SDK's crash kinds (outside code that can't be had).
package monitor;

/**
 * The kinds of crash the SDK reports. DataHolder.fillEventHeader builds headers for JAVA, ANR and
 * CUSTOM_JAVA; NATIVE is one it does not handle.
 */
public enum CrashType {
    JAVA,
    ANR,
    CUSTOM_JAVA,
    NATIVE
}

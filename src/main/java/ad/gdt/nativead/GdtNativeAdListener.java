package ad.gdt.nativead;

/**
 * The type of GdtNativeAd's listener field, which nothing sets or calls.
 */
public interface GdtNativeAdListener {
}

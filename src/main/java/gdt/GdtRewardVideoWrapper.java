package gdt;

/**
 * A GDT reward video of one slot; its events are logged under its tag.
 */
public final class GdtRewardVideoWrapper {
    public final String tag;

    public GdtRewardVideoWrapper(String tag) {
        // The tag is final, so one wrapper logs under one tag for its whole life.
        this.tag = tag;
    }
}

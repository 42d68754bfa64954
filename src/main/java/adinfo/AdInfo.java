package adinfo;

/**
 * The ad or page a stat event belongs to, by its key.
 */
public final class AdInfo {
    /**
     * Fixed at construction. Events are matched to their ad or page by this key.
     */
    public final String key;

    public AdInfo(String key) {
        this.key = key;
    }
}

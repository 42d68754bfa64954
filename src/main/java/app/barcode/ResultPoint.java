package app.barcode;

/**
 * A point in image coordinates, e.g. a corner of a found pattern.
 */
public final class ResultPoint {

    /**
     * Floats, so callers cast to int to index pixels, and fractions are truncated.
     */
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

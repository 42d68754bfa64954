/*
 * Describes the image region a barcode occupies by its four corners and caches the integer
 * extremes of those corners. If one side's corners are missing, that side is pinned to the image
 * edge. When both sides are incomplete no region exists and NotFoundException is thrown. The copy
 * constructor shares the same image and point objects.
 */
package app.pdf417;

import com.google.zxing.NotFoundException;
import app.barcode.ResultPoint;
import com.google.zxing.common.BitMatrix;

public final class BoundingBox {

    public final BitMatrix image;
    public final ResultPoint topLeft;
    public final ResultPoint bottomLeft;
    public final ResultPoint topRight;
    public final ResultPoint bottomRight;
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public BoundingBox(BoundingBox boundingBox) {
        this.image = boundingBox.image;
        this.topLeft = boundingBox.topLeft;
        this.bottomLeft = boundingBox.bottomLeft;
        this.topRight = boundingBox.topRight;
        this.bottomRight = boundingBox.bottomRight;
        this.minX = boundingBox.minX;
        this.maxX = boundingBox.maxX;
        this.minY = boundingBox.minY;
        this.maxY = boundingBox.maxY;
    }

    public BoundingBox(BitMatrix bitMatrix, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint bottomRight) throws NotFoundException {
        boolean isRight = false;
        // A side counts as missing if either of its two corners is null, and both corners of that
        // side are then replaced. Example: with width 100, left corners (10,5) and (12,60) and the
        // right side missing, the right corners become (99,5) and (99,60), giving minX 10, maxX
        // 99, minY 5 and maxY 60.
        boolean isLeft = topLeft == null || bottomLeft == null;
        if (topRight == null || bottomRight == null) {
            isRight = true;
        }
        if (!isLeft || !isRight) {
            if (isLeft) {
                topLeft = new ResultPoint(0.0f, topRight.y);
                bottomLeft = new ResultPoint(0.0f, bottomRight.y);
            } else if (isRight) {
                topRight = new ResultPoint(bitMatrix.getWidth() - 1, topLeft.y);
                bottomRight = new ResultPoint(bitMatrix.getWidth() - 1, bottomLeft.y);
            }
            this.image = bitMatrix;
            this.topLeft = topLeft;
            this.bottomLeft = bottomLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.minX = (int) Math.min(topLeft.x, bottomLeft.x);
            this.maxX = (int) Math.max(topRight.x, bottomRight.x);
            this.minY = (int) Math.min(topLeft.y, topRight.y);
            this.maxY = (int) Math.max(bottomLeft.y, bottomRight.y);
            return;
        }
        throw NotFoundException.getNotFoundInstance();
    }
}

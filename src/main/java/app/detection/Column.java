package app.detection;

import app.pdf417.BoundingBox;
import app.pdf417.Codeword;

/**
 * One column of codewords found in a PDF417 image, indexed by image row from the box's minY.
 */
public class Column {

    public final BoundingBox boundingBox;
    public final Codeword[] codewords;

    public Column(BoundingBox boundingBox) {
        this.boundingBox = new BoundingBox(boundingBox);
        // One slot per row, both ends included: minY 10 and maxY 14 give 5 slots.
        this.codewords = new Codeword[boundingBox.maxY - boundingBox.minY + 1];
    }

    /**
     * Returns the codeword index of an image row, e.g. row minY gives 0.
     */
    public int rowIndex(int imageRow) {
        // Expects a row from minY to maxY. Any other row falls outside codewords.
        return imageRow - boundingBox.minY;
    }
}

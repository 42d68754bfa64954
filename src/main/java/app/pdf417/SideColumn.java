package app.pdf417;

import app.detection.Column;

/**
 * A row indicator column at the left or right edge. Its codewords carry the barcode's row count,
 * column count and error-correction level.
 */
public final class SideColumn extends Column {

    public final boolean isLeft;

    public SideColumn(BoundingBox boundingBox, boolean isLeft) {
        super(boundingBox);
        this.isLeft = isLeft;
    }

    /**
     * Nulls out the codewords that disagree with metadata (a Codeword in its layout role, see
     * Codeword). Rows cycle through three indicator kinds; the right column starts two kinds on.
     */
    public void removeInvalid(Codeword[] codewords, Codeword metadata) {
        for (int i = 0; i < codewords.length; i++) {
            Codeword codeword = codewords[i];
            if (codeword == null) {
                continue;
            }
            // Only value % 30 carries the indicator; e.g. a value of 95 gives indicator 5.
            int indicator = codeword.value % 30;
            int row = codeword.rowNumber;
            // A row past metadata.rowNumber is dropped before its kind is checked.
            if (row > metadata.rowNumber) {
                codewords[i] = null;
                continue;
            }
            // The shift of 2 makes right row 0 the column-count kind, where left row 0 is the
            // upper row count.
            if (!isLeft) {
                row += 2;
            }
            switch (row % 3) {
                case 0:
                    // upper part of the row count
                    if (indicator * 3 + 1 != metadata.bucket) {
                        codewords[i] = null;
                    }
                    break;
                case 1:
                    // error-correction level and lower part of the row count
                    if (indicator / 3 != metadata.endX || indicator % 3 != metadata.value) {
                        codewords[i] = null;
                    }
                    break;
                default:
                    // column count
                    if (indicator + 1 != metadata.startX) {
                        codewords[i] = null;
                    }
                    break;
            }
        }
    }
}

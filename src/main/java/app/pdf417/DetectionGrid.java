/*
 * Holds the columns detected across a barcode and cleans up the row numbers of a side column. The
 * layout codeword's startX gives the data column count, and the array keeps two extra slots, index
 * 0 and columnCount + 1, for the outer columns. adjustCodewords computes each codeword's row, then
 * drops the codewords that removeInvalid or a top-to-bottom sequence check reject. toString prints
 * the grid one codeword row per line.
 */
package app.pdf417;

import app.barcode.ResultPoint;
import app.detection.Column;

import java.util.Formatter;

public final class DetectionGrid {

    public final Codeword layout;
    public final Column[] columns;
    public final int columnCount;
    public BoundingBox boundingBox;

    public DetectionGrid(Codeword layout, BoundingBox boundingBox) {
        this.layout = layout;
        this.columnCount = layout.startX;
        this.boundingBox = boundingBox;
        this.columns = new Column[columnCount + 2];
    }

    public void adjustCodewords(Column column) {
        if (column != null) {
            // Only side columns are handled; the cast throws for any other Column.
            SideColumn sideColumn = (SideColumn) column;
            Codeword[] codewords = sideColumn.codewords;
            for (Codeword codeword : codewords) {
                if (codeword != null) {
                    codeword.computeRowNumber();
                }
            }
            Codeword layout1 = layout;
            sideColumn.removeInvalid(codewords, layout1);
            BoundingBox boundingBox = sideColumn.boundingBox;
            ResultPoint top = sideColumn.isLeft ? boundingBox.topLeft : boundingBox.topRight;
            ResultPoint bottom = sideColumn.isLeft ? boundingBox.bottomLeft : boundingBox.bottomRight;
            // The scan covers the rows between the side's top and bottom corners, with the end
            // excluded. lastRow starts at -1, so a first codeword in row 0 continues the sequence.
            int start = sideColumn.rowIndex((int) top.y);
            int end = sideColumn.rowIndex((int) bottom.y);
            int lastRow = -1;
            int rowRepeat = 0;
            int maxRepeat = 1;
            int index = start;
            while (index < end) {
                Codeword current = codewords[index];
                if (current != null) {
                    int row = current.rowNumber;
                    // Rows may rise by only one per step. Repeats of the same row are counted and
                    // a rise of one starts a new run. A drop, a row at or beyond layout's
                    // rowNumber, or a jump larger than the index is removed.
                    int diff = row - lastRow;
                    if (diff == 0) {
                        rowRepeat++;
                    } else {
                        if (diff == 1) {
                            maxRepeat = Math.max(maxRepeat, rowRepeat);
                            lastRow = current.rowNumber;
                            rowRepeat = 1;
                        } else if (diff < 0 || row >= layout1.rowNumber || diff > index) {
                            codewords[index] = null;
                        } else {
                            if (maxRepeat > 2) {
                                // Larger jumps are accepted only if the preceding slots are empty,
                                // and the span checked grows when rows repeated more than twice.
                                // Example: lastRow 4, a row-6 codeword at index 20 and maxRepeat 4
                                // give diff 2 * 2 = 4, so slots 16 to 19 must all be null or it is
                                // dropped.
                                diff *= maxRepeat - 2;
                            }
                            boolean blocked = diff >= index;
                            for (int k = 1; k <= diff && !blocked; k++) {
                                blocked = codewords[index - k] != null;
                            }
                            if (blocked) {
                                codewords[index] = null;
                            } else {
                                lastRow = current.rowNumber;
                                rowRepeat = 1;
                            }
                        }
                    }
                }
                index++;
            }
        }
    }

    public String toString() {
        // The row count comes from the left outer column, or from the right one when the left is
        // unset, so at least one must be present.
        Column column = this.columns[0];
        if (column == null) {
            column = this.columns[this.columnCount + 1];
        }
        Formatter formatter = new Formatter();
        String result;
        try {
            int row = 0;
            while (row < column.codewords.length) {
                formatter.format("CW %3d:", Integer.valueOf(row));
                for (int col = 0; col < this.columnCount + 2; col++) {
                    Column other = this.columns[col];
                    if (other == null) {
                        formatter.format("    |   ", new Object[0]);
                    } else {
                        Codeword codeword = other.codewords[row];
                        if (codeword == null) {
                            formatter.format("    |   ", new Object[0]);
                        } else {
                            formatter.format(" %3d|%3d", Integer.valueOf(codeword.rowNumber), Integer.valueOf(codeword.value));
                        }
                    }
                }
                formatter.format("%n", new Object[0]);
                row++;
            }
            result = formatter.toString();
        } catch (Throwable th) {
            // A failure while closing is attached as suppressed to the original exception, which
            // is then rethrown.
            try {
                formatter.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        formatter.close();
        return result;
    }
}

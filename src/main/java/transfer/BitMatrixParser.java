package transfer;

import app.qr.QrVersion;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

/**
 * Reads the modules of a Data Matrix symbol. bitMatrix is the data region without the finder and
 * alignment patterns; mappingBitMatrix marks the modules already read.
 */
public final class BitMatrixParser {

    public final QrVersion version;
    public final BitMatrix bitMatrix;
    public final BitMatrix mappingBitMatrix;

    /**
     * Throws FormatException when the symbol has no known size.
     */
    public BitMatrixParser(BitMatrix bits) throws FormatException {
        int dimension = bits.getHeight();
        // Only even heights from 8 to 144 get past this. getVersionForDimensions then needs an
        // exact match.
        if (dimension < 8 || dimension > 144 || (dimension & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        version = getVersionForDimensions(bits.getHeight(), bits.getWidth());
        bitMatrix = extractDataRegion(bits);
        // Same size as the data region and all clear. readBit sets a module each time it reads it.
        mappingBitMatrix = new BitMatrix(bitMatrix.getWidth(), bitMatrix.getHeight());
    }

    /**
     * QrVersion's width is the symbol's row count and height its column count.
     */
    private static QrVersion getVersionForDimensions(int numRows, int numColumns) throws FormatException {
        if ((numRows & 1) != 0 || (numColumns & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        // Both counts must match one entry. A size not in VERSIONS throws.
        for (QrVersion qrVersion : QrVersion.VERSIONS) {
            if (qrVersion.width == numRows && qrVersion.height == numColumns) {
                return qrVersion;
            }
        }
        throw FormatException.getFormatInstance();
    }

    /**
     * Reads the module at (row, column) of the data region and marks it read. A negative row or
     * column wraps to the other side, as the placement rules require.
     */
    public boolean readBit(int row, int column, int numRows, int numColumns) {
        // How far the wrap shifts depends on the size. With numRows 12, (12 + 4) & 7 is 0, so
        // column moves by 4. With numRows 10 it is 6, so column moves by -2.
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 7);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        // BitMatrix takes (x, y), so column comes first.
        mappingBitMatrix.set(column, row);
        return bitMatrix.get(column, row);
    }

    /**
     * Reads the 8 modules of the standard codeword shape whose last module is at (row, column).
     */
    public int readByte(int row, int column, int numRows, int numColumns) {
        int value = 0;
        // In this order the first module read becomes bit 7, and the module at (row, column)
        // becomes bit 0.
        int[][] offsets = {{2, 2}, {2, 1}, {1, 2}, {1, 1}, {1, 0}, {0, 2}, {0, 1}, {0, 0}};
        for (int[] offset : offsets) {
            value <<= 1;
            if (readBit(row - offset[0], column - offset[1], numRows, numColumns)) {
                value |= 1;
            }
        }
        return value;
    }

    /**
     * Drops the one-module border of each data region and joins the regions into one matrix.
     */
    private BitMatrix extractDataRegion(BitMatrix bits) {
        int symbolRows = version.width;
        int symbolColumns = version.height;
        int regionRows = version.dataWidth;
        int regionColumns = version.dataHeight;
        // Integer division drops the borders. 32 rows with 14-row regions give 2 regions, since
        // the 4 border rows are fewer than one region.
        int numRegionRows = symbolRows / regionRows;
        int numRegionColumns = symbolColumns / regionColumns;
        BitMatrix result = new BitMatrix(numRegionColumns * regionColumns, numRegionRows * regionRows);
        for (int regionRow = 0; regionRow < numRegionRows; regionRow++) {
            for (int regionColumn = 0; regionColumn < numRegionColumns; regionColumn++) {
                for (int i = 0; i < regionRows; i++) {
                    // Each region takes its size plus 2 in the symbol, and the 1 skips its leading
                    // border. With 14-row regions, region row 1 reads from row 17 and writes from
                    // row 14.
                    int readRow = regionRow * (regionRows + 2) + 1 + i;
                    int writeRow = regionRow * regionRows + i;
                    for (int j = 0; j < regionColumns; j++) {
                        int readColumn = regionColumn * (regionColumns + 2) + 1 + j;
                        if (bits.get(readColumn, readRow)) {
                            result.set(regionColumn * regionColumns + j, writeRow);
                        }
                    }
                }
            }
        }
        return result;
    }
}

package app.barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.pdf417.BoundingBox;
import app.pdf417.Codeword;
import app.pdf417.DetectionGrid;
import app.pdf417.PatternScanner;
import app.pdf417.SideColumn;
import app.pdf417.TextDecoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

import java.util.List;

import org.junit.Test;

/**
 * PDF417 guard-pattern scanning, row-indicator checks and text and numeric compaction.
 */
public class Pdf417PartsTest {

    /**
     * Draws runs of 2-pixel modules, starting with a black run, on rows 5 to 24.
     */
    private static void draw(BitMatrix image, int x, int... modules) {
        // Runs alternate bar and space, and the first run is always a bar.
        boolean black = true;
        for (int run : modules) {
            if (black) {
                image.setRegion(x, 5, run * 2, 20);
            }
            x += run * 2;
            black = !black;
        }
    }

    @Test
    public void scannerFindsStartAndStopCorners() {
        BitMatrix image = new BitMatrix(100, 30);
        // The 17-module start pattern plus one more bar; the start ends at 10 + 17 * 2 = 44, not
        // at the extra bar's end, 46.
        draw(image, 10, 8, 1, 1, 1, 1, 1, 1, 3, 1);
        // The 18-module stop pattern ends at 60 + 18 * 2 = 96.
        draw(image, 60, 7, 1, 1, 3, 1, 1, 1, 2, 1);
        List found = PatternScanner.detectPatterns(image);
        assertEquals(1, found.size());
        ResultPoint[] points = (ResultPoint[]) found.get(0);
        // Pairs in order: start outer top and bottom, stop outer top and bottom, start inner edge,
        // stop inner edge; y 24 is the last drawn row, 5 + 20 - 1.
        float[] expected = {10, 5, 10, 24, 96, 5, 96, 24, 44, 5, 44, 24, 60, 5, 60, 24};
        float[] actual = new float[16];
        for (int i = 0; i < 8; i++) {
            actual[i * 2] = points[i].x;
            actual[i * 2 + 1] = points[i].y;
        }
        assertArrayEquals(expected, actual, 0f);
    }

    /**
     * A 3-row, 2-column barcode at error level 2; each barcode row is 3 image rows tall.
     */
    @Test
    public void sideColumnDropsInconsistentRowIndicators() throws Exception {
        BoundingBox box = new BoundingBox(new BitMatrix(20, 10), new ResultPoint(0, 0),
                new ResultPoint(0, 9), new ResultPoint(19, 0), new ResultPoint(19, 9));
        DetectionGrid grid = new DetectionGrid(new Codeword(2, 1, 2, 2, 0), box);
        SideColumn left = new SideColumn(box, true);
        // Index 4 disagrees with the error level; index 7 fits the metadata but goes back to row 0.
        int[] buckets = {0, 0, 0, 3, 3, 3, 6, 0, 6};
        // For 3 rows, 2 columns and level 2, bucket 0 holds (3 - 1) / 3 = 0, bucket 3 holds 2 * 3
        // + (3 - 1) % 3 = 8, and bucket 6 holds 2 - 1 = 1.
        int[] values = {0, 0, 0, 8, 5, 8, 1, 0, 1};
        for (int i = 0; i < values.length; i++) {
            left.codewords[i] = new Codeword(0, 17, buckets[i], values[i], 1);
        }
        grid.adjustCodewords(left);
        // Image row i belongs to barcode row i / 3; -1 marks a codeword that was dropped.
        int[] rows = {0, 0, 0, 1, -1, 1, 2, -1, 2};
        for (int i = 0; i < rows.length; i++) {
            Codeword codeword = left.codewords[i];
            assertEquals(rows[i], codeword == null ? -1 : codeword.rowNumber);
        }
        // Image row 9 has no codeword.
        assertNull(left.codewords[9]);
    }

    @Test
    public void decodesTextAndDigits() throws Exception {
        StringBuilder text = new StringBuilder();
        // H, to lower, i, space, to mixed, 1, 2, punctuation shift, !, padding
        assertEquals(6, TextDecoder.decodeText(new int[]{6, 237, 266, 841, 89, 329}, 1, text));
        assertEquals("Hi 12!", text.toString());
        StringBuilder digits = new StringBuilder();
        // 11234 = 12 * 900 + 434; the 900 latch ends the run and is left for the caller
        assertEquals(3, TextDecoder.decodeNumeric(new int[]{4, 12, 434, 900}, 1, digits));
        assertEquals("1234", digits.toString());
    }

    @Test(expected = FormatException.class)
    public void rejectsLeadingDigitOtherThanOne() throws Exception {
        // 25 read in base 900 is the number 25, which does not start with a 1.
        TextDecoder.decodeDigits(new int[]{25}, 1);
    }
}

/*
 * Encodes text with zxing's DataMatrixWriter and checks that MultiTypeHandler type 5 decodes it,
 * also after scattered module flips. A 20 by 22 matrix must give FormatException, and eight
 * inverted rows must give ChecksumException.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;

import app.common.MultiTypeHandler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;

import org.junit.Test;

/**
 * Data Matrix symbols made by zxing's encoder, decoded by MultiTypeHandler type 5.
 */
public class DataMatrixDecodeTest {

    private static BitMatrix encode(String text) {
        // A width and height of 0 let the writer use the symbol's own size.
        return new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0);
    }

    @Test
    public void decodesSymbolTextAlsoWithFlippedModules() throws Exception {
        String text = "HELLO WORLD 2026 data matrix!";
        BitMatrix bits = encode(text);
        assertEquals(text, new MultiTypeHandler(5).decodeQr(bits).getText());
        // Flips the diagonal modules at 2, 6, 10 and so on, staying 2 modules inside each edge;
        // error correction must undo them.
        for (int i = 2; i < bits.getWidth() - 2; i += 4) {
            bits.flip(i, i);
        }
        assertEquals(text, new MultiTypeHandler(5).decodeQr(bits).getText());
    }

    @Test(expected = FormatException.class)
    public void rejectsUnknownSize() throws Exception {
        new MultiTypeHandler(5).decodeQr(new BitMatrix(20, 22));
    }

    @Test(expected = ChecksumException.class)
    public void rejectsTooManyErrors() throws Exception {
        BitMatrix bits = encode("TOO MANY ERRORS");
        // Inverting rows 1 to 8 across the inner width damages more than error correction can
        // repair.
        for (int y = 1; y < 9; y++) {
            for (int x = 1; x < bits.getWidth() - 1; x++) {
                bits.flip(x, y);
            }
        }
        new MultiTypeHandler(5).decodeQr(bits);
    }
}

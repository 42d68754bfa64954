package decoder;

/**
 * One Reed-Solomon block: its data codewords followed by its error-correction codewords.
 */
public final class DataBlock {

    /**
     * The first numDataCodewords entries of codewords are data, the rest error correction. The
     * array is stored, not copied.
     */
    public final int numDataCodewords;
    public final byte[] codewords;

    public DataBlock(int numDataCodewords, byte[] codewords) {
        this.numDataCodewords = numDataCodewords;
        this.codewords = codewords;
    }
}

package blocks;

/**
 * A group of equal Reed-Solomon blocks in a Data Matrix symbol.
 */
public final class EcBlock {

    /**
     * count blocks, each holding dataCodewords data codewords.
     */
    public final int count;
    public final int dataCodewords;

    /**
     * tag is 1 at every call and is not read.
     */
    public EcBlock(int count, int dataCodewords, int tag) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}

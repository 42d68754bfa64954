package codeblocks;

import blocks.EcBlock;

/**
 * The block groups of one Data Matrix version and the error-correction codewords of each block.
 */
public final class BlockInfo {

    public final int ecCodewords;
    public final EcBlock[] blocks;

    public BlockInfo(int ecCodewords, EcBlock blocks) {
        this.ecCodewords = ecCodewords;
        // A single group. ecCodewords applies to every block in it.
        this.blocks = new EcBlock[]{blocks};
    }

    /**
     * Two groups are used only by the 144x144 symbol, whose blocks have 62 error-correction
     * codewords each.
     */
    public BlockInfo(EcBlock first, EcBlock second) {
        // Both groups share the same 62 error-correction codewords per block.
        this.ecCodewords = 62;
        this.blocks = new EcBlock[]{first, second};
    }
}

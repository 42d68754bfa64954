/*
 * Holds a fixed table of symbol versions, each with its overall width and height, the size of its
 * data region and its codeword block layout. Construction derives totalCodewords from the blocks,
 * so the table entries carry that count without storing it twice. Versions 1 to 24 are square,
 * while 25 to 30 are rectangular, for example 8 wide by 18 high.
 */
package app.qr;

import codeblocks.BlockInfo;
import blocks.EcBlock;

public final class QrVersion {
    /**
     * Entries are ordered by version number, so version n sits at index n - 1; the array is public
     * and its entries are shared, not copied.
     */
    public static final QrVersion[] VERSIONS = {new QrVersion(1, 10, 10, 8, 8, new BlockInfo(5, new EcBlock(1, 3, 1))),
            new QrVersion(2, 12, 12, 10, 10, new BlockInfo(7, new EcBlock(1, 5, 1))),
            new QrVersion(3, 14, 14, 12, 12, new BlockInfo(10, new EcBlock(1, 8, 1))),
            new QrVersion(4, 16, 16, 14, 14, new BlockInfo(12, new EcBlock(1, 12, 1))),
            new QrVersion(5, 18, 18, 16, 16, new BlockInfo(14, new EcBlock(1, 18, 1))),
            new QrVersion(6, 20, 20, 18, 18, new BlockInfo(18, new EcBlock(1, 22, 1))),
            new QrVersion(7, 22, 22, 20, 20, new BlockInfo(20, new EcBlock(1, 30, 1))),
            new QrVersion(8, 24, 24, 22, 22, new BlockInfo(24, new EcBlock(1, 36, 1))),
            new QrVersion(9, 26, 26, 24, 24, new BlockInfo(28, new EcBlock(1, 44, 1))),
            new QrVersion(10, 32, 32, 14, 14, new BlockInfo(36, new EcBlock(1, 62, 1))),
            new QrVersion(11, 36, 36, 16, 16, new BlockInfo(42, new EcBlock(1, 86, 1))),
            new QrVersion(12, 40, 40, 18, 18, new BlockInfo(48, new EcBlock(1, 114, 1))),
            new QrVersion(13, 44, 44, 20, 20, new BlockInfo(56, new EcBlock(1, 144, 1))),
            new QrVersion(14, 48, 48, 22, 22, new BlockInfo(68, new EcBlock(1, 174, 1))),
            new QrVersion(15, 52, 52, 24, 24, new BlockInfo(42, new EcBlock(2, 102, 1))),
            new QrVersion(16, 64, 64, 14, 14, new BlockInfo(56, new EcBlock(2, 140, 1))),
            new QrVersion(17, 72, 72, 16, 16, new BlockInfo(36, new EcBlock(4, 92, 1))),
            new QrVersion(18, 80, 80, 18, 18, new BlockInfo(48, new EcBlock(4, 114, 1))),
            new QrVersion(19, 88, 88, 20, 20, new BlockInfo(56, new EcBlock(4, 144, 1))),
            new QrVersion(20, 96, 96, 22, 22, new BlockInfo(68, new EcBlock(4, 174, 1))),
            new QrVersion(21, 104, 104, 24, 24, new BlockInfo(56, new EcBlock(6, 136, 1))),
            new QrVersion(22, 120, 120, 18, 18, new BlockInfo(68, new EcBlock(6, 175, 1))),
            new QrVersion(23, 132, 132, 20, 20, new BlockInfo(62, new EcBlock(8, 163, 1))),
            new QrVersion(24, 144, 144, 22, 22, new BlockInfo(new EcBlock(8, 156, 1), new EcBlock(2, 155, 1))),
            new QrVersion(25, 8, 18, 6, 16, new BlockInfo(7, new EcBlock(1, 5, 1))),
            new QrVersion(26, 8, 32, 6, 14, new BlockInfo(11, new EcBlock(1, 10, 1))),
            new QrVersion(27, 12, 26, 10, 24, new BlockInfo(14, new EcBlock(1, 16, 1))),
            new QrVersion(28, 12, 36, 10, 16, new BlockInfo(18, new EcBlock(1, 22, 1))),
            new QrVersion(29, 16, 36, 14, 16, new BlockInfo(24, new EcBlock(1, 32, 1))),
            new QrVersion(30, 16, 48, 14, 22, new BlockInfo(28, new EcBlock(1, 49, 1)))};
    /**
     * Shared by every block group of the version: its ecCodewords value is added to each group's
     * data count.
     */
    public final BlockInfo ecBlocks;
    public final int dataHeight;
    public final int dataWidth;
    public final int height;
    public final int totalCodewords;
    public final int version;
    public final int width;

    /**
     * Arguments run version, width, height, dataWidth, dataHeight; for entry 10 that is 32 by 32
     * overall with a 14 by 14 data region.
     */
    public QrVersion(int version, int width, int height, int dataWidth, int dataHeight, BlockInfo ecBlocks) {
        this.version = version;
        this.width = width;
        this.height = height;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.ecBlocks = ecBlocks;
        EcBlock[] blocks = ecBlocks.blocks;
        int total = 0;
        // Each block group contributes its data and error-correction codewords per block
        for (EcBlock ecBlock : blocks) {
            int count = ecBlock.count;
            // With a group of count 2, dataCodewords 10 and a version ecCodewords of 7, this adds
            // (10 + 7) * 2 = 34; groups are summed, so a two-group version totals both.
            total += (ecBlock.dataCodewords + ecBlocks.ecCodewords) * count;
        }
        totalCodewords = total;
    }

    /**
     * Prints only the version number, for example "25", with no size information.
     */
    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.version);
    }
}

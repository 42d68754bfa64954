package decoder;

/**
 * Character sets and helpers of the Data Matrix C40, Text and Base 256 modes.
 */
public final class DecodeTables {

    /**
     * Entries 0 to 2 stand for the shift values, not characters, so they are never printed as
     * text.
     */
    public static final char[] c40BasicChars = {
            '*', '*', '*', ' ', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    public static final char[] c40Shift2Chars = {
            '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.',
            '/', ':', ';', '<', '=', '>', '?', '@', '[', '\\', ']', '^', '_'};
    public static final char[] textBasicChars = {
            '*', '*', '*', ' ', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
    /**
     * Text's shift 2 set is the same as C40's.
     */
    public static final char[] textShift2Chars = c40Shift2Chars;
    /**
     * Indexed by values 0 to 31.
     */
    public static final char[] textShift3Chars = {
            '`', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '{', '|', '}', '~', (char) 127};

    private DecodeTables() {
    }

    /**
     * Splits two bytes into three values: (first * 256 + second - 1) = v0 * 1600 + v1 * 40 + v2.
     */
    public static void parseTwoBytes(int firstByte, int secondByte, int[] result) {
        // e.g. bytes 1 and 2 give 257 = 0 * 1600 + 6 * 40 + 17, so result is {0, 6, 17}.
        int fullBitValue = (firstByte << 8) + secondByte - 1;
        int temp = fullBitValue / 1600;
        result[0] = temp;
        fullBitValue -= temp * 1600;
        temp = fullBitValue / 40;
        result[1] = temp;
        result[2] = fullBitValue - temp * 40;
    }

    /**
     * Undoes the 255-state randomising of a Base 256 codeword at a 1-based position.
     */
    public static int unrandomize255State(int randomized, int position) {
        // e.g. position 1 gives 149 + 1 = 150, so a randomized 10 gives -140, which becomes 116.
        int pseudoRandom = ((149 * position) % 255) + 1;
        int value = randomized - pseudoRandom;
        // Adding 256 brings a negative difference back into 0 to 255.
        return value >= 0 ? value : value + 256;
    }
}

/*
 * Decodes the numeric and text compaction parts of a PDF417 codeword stream into a StringBuilder.
 * Both decoders read codewords[0] as the stream's length, start at a given index and return the
 * index of the first codeword they did not consume, so a caller can switch decoders there. Numeric
 * runs are base-900 groups turned into decimal through a table of powers of 900. Text codewords
 * split into two base-30 values, which a sub-mode state machine maps to letters, digits and
 * punctuation.
 */
package app.pdf417;

import com.google.zxing.FormatException;
import app.util.Enums;

import java.math.BigInteger;

public abstract class TextDecoder {

    /**
     * Has 29 entries, indexed by values 0 to 28 in the punctuation branches.
     */
    public static final char[] punctuationChars = ";<>@[\\]_`~!\r\t,:\n-.$/\"|*()?{}'".toCharArray();
    /**
     * Has 25 entries, indexed by values 0 to 24 in the mixed branch.
     */
    public static final char[] mixedChars = "0123456789&\r\t,:#-.$/+%*=^".toCharArray();
    /**
     * Entry i holds 900 to the power i, enough for a full group of 15 codewords.
     */
    public static final BigInteger[] exponentTable = new BigInteger[16];

    public static int decodeNumeric(int[] codewords, int codeIndex, StringBuilder result) throws FormatException {
        int[] numericCodewords = new int[15];
        boolean end = false;
        int count = 0;
        while (true) {
            int length = codewords[0];
            if (codeIndex >= length || end) {
                return codeIndex;
            }
            int next = codeIndex + 1;
            int code = codewords[codeIndex];
            // Reaching the last codeword also ends the run, after that codeword is buffered.
            if (next == length) {
                end = true;
            }
            // Values below 900 are base-900 digits. Codes 900, 901, 922, 923, 924 and 928 end the
            // run without being consumed, and any other code, such as 902, is skipped.
            if (code < 900) {
                numericCodewords[count] = code;
                count++;
                codeIndex = next;
            } else {
                switch (code) {
                    case 900:
                    case 901:
                    case 922:
                    case 923:
                    case 924:
                    case 928:
                        end = true;
                        break;
                    default:
                        codeIndex = next;
                        break;
                }
            }
            // Pending digits are flushed every 15 codewords, on 902 and at the end.
            if ((count % 15 == 0 || code == 902 || end) && count > 0) {
                result.append(decodeDigits(numericCodewords, count));
                count = 0;
            }
        }
    }

    public static String decodeDigits(int[] codewords, int count) throws FormatException {
        BigInteger bigInteger = BigInteger.ZERO;
        for (int i = 0; i < count; i++) {
            // Digits are weighted most significant first: codewords {1, 5} give 1 * 900 + 5 = 905.
            bigInteger = bigInteger.add(exponentTable[(count - i) - 1].multiply(BigInteger.valueOf(codewords[i])));
        }
        String digits = bigInteger.toString();
        // The number must start with a 1, which is stripped: codeword 110 alone yields "110" and
        // so the digits "10". Anything else, including zero from an empty group, raises
        // FormatException.
        if (digits.charAt(0) == '1') {
            return digits.substring(1);
        }
        throw FormatException.getFormatInstance();
    }

    public static int decodeText(int[] codewords, int codeIndex, StringBuilder result) {
        // Sized for two values per remaining codeword, the most one codeword can produce.
        int size = (codewords[0] - codeIndex) << 1;
        int[] textCodewords = new int[size];
        int[] byteCodewords = new int[size];
        boolean end = false;
        int count = 0;
        while (codeIndex < codewords[0] && !end) {
            int next = codeIndex + 1;
            int code = codewords[codeIndex];
            if (code < 900) {
                // Each codeword carries two base-30 values.
                textCodewords[count] = code / 30;
                textCodewords[count + 1] = code % 30;
                count += 2;
                codeIndex = next;
            } else if (code == 913) {
                // A byte shift stores the marker plus the raw next codeword in the parallel array
                // at the same slot, and consumes both codewords.
                textCodewords[count] = 913;
                codeIndex += 2;
                byteCodewords[count] = codewords[next];
                count++;
            } else {
                switch (code) {
                    case 900:
                        // 900 is kept as a value so the second pass can reset the sub-mode at that
                        // point.
                        textCodewords[count] = 900;
                        count++;
                        codeIndex = next;
                        break;
                    case 901:
                    case 902:
                    case 922:
                    case 923:
                    case 924:
                    case 928:
                        // These codes end the text run and are left for the caller.
                        end = true;
                        break;
                    default:
                        codeIndex = next;
                        break;
                }
            }
        }
        // subMode starts at 1, and every branch sets it back to 1 on value 900; priorToShiftMode
        // remembers the mode to restore after a one-character shift.
        int subMode = 1;
        int priorToShiftMode = 1;
        for (int i = 0; i < count; i++) {
            int value = textCodewords[i];
            char c = '\0';
            switch (Enums.ordinal(subMode)) {
                case 0:
                    // In this branch 0 to 25 map to A to Z and 26 is a space. Values 27, 28 and 29
                    // switch sub-mode, the last as a shift that remembers the current mode.
                    if (value < 26) {
                        c = (char) (value + 65);
                    } else if (value == 900) {
                        subMode = 1;
                    } else if (value == 913) {
                        result.append((char) byteCodewords[i]);
                    } else {
                        switch (value) {
                            case 26:
                                c = ' ';
                                break;
                            case 27:
                                subMode = 2;
                                break;
                            case 28:
                                subMode = 3;
                                break;
                            case 29:
                                priorToShiftMode = subMode;
                                subMode = 6;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 1:
                    if (value < 26) {
                        // Here the letters are lower case: codeword 214 splits into 7 and 4,
                        // giving 'h' and 'e'.
                        c = (char) (value + 97);
                    } else if (value == 900) {
                        subMode = 1;
                    } else if (value == 913) {
                        result.append((char) byteCodewords[i]);
                    } else {
                        switch (value) {
                            case 26:
                                c = ' ';
                                break;
                            case 27:
                                priorToShiftMode = subMode;
                                subMode = 5;
                                break;
                            case 28:
                                subMode = 3;
                                break;
                            case 29:
                                priorToShiftMode = subMode;
                                subMode = 6;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 2:
                    // Values 0 to 24 come from mixedChars, 25 switches mode and 26 is a space.
                    if (value < 25) {
                        c = mixedChars[value];
                    } else if (value == 900) {
                        subMode = 1;
                    } else if (value == 913) {
                        result.append((char) byteCodewords[i]);
                    } else {
                        switch (value) {
                            case 25:
                                subMode = 4;
                                break;
                            case 26:
                                c = ' ';
                                break;
                            case 27:
                                subMode = 2;
                                break;
                            case 28:
                                subMode = 1;
                                break;
                            case 29:
                                priorToShiftMode = subMode;
                                subMode = 6;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 3:
                    // Punctuation stays in effect until 29 or 900 returns to sub-mode 1.
                    if (value < 29) {
                        c = punctuationChars[value];
                    } else if (value == 29 || value == 900) {
                        subMode = 1;
                    } else if (value == 913) {
                        result.append((char) byteCodewords[i]);
                    }
                    break;
                case 4:
                    // Emits one upper-case letter or space, then restores priorToShiftMode. Any
                    // other value except 900 restores it without output, so a byte shift here
                    // produces no character.
                    if (value < 26) {
                        c = (char) (value + 65);
                        subMode = priorToShiftMode;
                    } else if (value == 26) {
                        c = ' ';
                        subMode = priorToShiftMode;
                    } else if (value == 900) {
                        subMode = 1;
                    } else {
                        subMode = priorToShiftMode;
                    }
                    break;
                case 5:
                    // Emits one punctuation character and restores the prior mode; 29 or 900 go to
                    // sub-mode 1 instead, and a byte shift is written before the mode is restored.
                    if (value < 29) {
                        c = punctuationChars[value];
                        subMode = priorToShiftMode;
                    } else if (value == 29 || value == 900) {
                        subMode = 1;
                    } else {
                        if (value == 913) {
                            result.append((char) byteCodewords[i]);
                        }
                        subMode = priorToShiftMode;
                    }
                    break;
                default:
                    break;
            }
            // Mode switches leave c at '\0', so they add nothing to the result.
            if (c != '\0') {
                result.append(c);
            }
        }
        return codeIndex;
    }

    static {
        // Built once at class load: 900^2 = 810000, and so on up to 900^15.
        exponentTable[0] = BigInteger.ONE;
        BigInteger valueOf = BigInteger.valueOf(900L);
        exponentTable[1] = valueOf;
        int i = 2;
        while (true) {
            BigInteger[] bigIntegerArr = exponentTable;
            if (i < bigIntegerArr.length) {
                bigIntegerArr[i] = bigIntegerArr[i - 1].multiply(valueOf);
                i++;
            } else {
                break;
            }
        }
    }
}

/*
 * Locates two bar patterns in a BitMatrix by matching runs of alternating black and white pixels
 * against fixed width ratios. detectPatterns runs scanFinders once per ratio, the second time
 * starting at the top-right corner of the first match. scanFinders probes rows with findPattern,
 * which slides a run-length window along one row and scores it with patternError. The only state
 * passed between calls is the run-count buffer that scanFinders reuses.
 */
package app.pdf417;

import app.barcode.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PatternScanner {

    /**
     * Slots that receive scanFinders' top-left, top-right, bottom-left and bottom-right points,
     * for the first and second ratio respectively.
     */
    public static final int[] firstOrder = {0, 4, 1, 5};
    public static final int[] secondOrder = {6, 2, 7, 3};
    public static final int[] firstRatio = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] secondRatio = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Returns a list with at most one eight-point array, empty when the matrix has no rows or
     * slots 0 and 3 are both null. Slots 0/1 and 4/5 are the first match's left and right ends at
     * top and bottom; 6/7 and 2/3 are the second match's.
     */
    public static ArrayList detectPatterns(BitMatrix bitMatrix) {
        ArrayList patternsList = new ArrayList();
        int startX = 0;
        int startY = 0;
        int maxY = bitMatrix.getHeight();
        int maxX = bitMatrix.getWidth();
        if (maxY <= 0) {
            return patternsList;
        }
        ResultPoint[] patterns = new ResultPoint[8];
        ResultPoint[] firstPatterns = scanFinders(bitMatrix, maxY, maxX, startY, startX, firstRatio);
        for (int i = 0; i < 4; i++) {
            patterns[firstOrder[i]] = firstPatterns[i];
        }
        ResultPoint mainPattern = patterns[4];
        if (mainPattern != null) {
            startX = (int) mainPattern.x;
            startY = (int) mainPattern.y;
        }
        ResultPoint[] secondPatterns = scanFinders(bitMatrix, maxY, maxX, startY, startX, secondRatio);
        for (int j = 0; j < 4; j++) {
            patterns[secondOrder[j]] = secondPatterns[j];
        }
        if (patterns[0] != null || patterns[3] != null) {
            patternsList.add(patterns);
        }
        return patternsList;
    }

    /**
     * Returns {first pixel of the matching window, pixel just after it or width - 1}, or null;
     * stateCount is zeroed and overwritten on every call.
     */
    public static int[] findPattern(BitMatrix image, int startX, int y, int width, int[] targetRatio, int[] stateCount) {
        Arrays.fill(stateCount, 0, stateCount.length, 0);
        int leftBoundary = startX;
        int searchCount = 0;
        while (image.get(leftBoundary, y) && leftBoundary > 0 && searchCount < 3) {
            leftBoundary--;
            searchCount++;
        }

        int currentState = 0;
        int ratioLength = targetRatio.length;
        boolean inBlackSection = false;
        int startIndex = leftBoundary;

        for (int x = leftBoundary; x < width; x++) {
            boolean isBlack = image.get(x, y);
            // The flag flips at each colour change and a run grows while the pixel differs from
            // it, so even elements count black runs and odd ones white. A scan starting on white
            // leaves element 0 empty, which patternError rejects for both ratios here.
            if (isBlack != inBlackSection) {
                stateCount[currentState]++;
            } else {
                if (currentState == ratioLength - 1) {
                    float error = patternError(stateCount, targetRatio);
                    if (error < 0.42f) {
                        return new int[]{startIndex, x};
                    }
                    // A miss drops the first black and white runs so colours stay aligned with the
                    // ratio: {16,2,2,2,2,2,2,6} becomes {2,2,2,2,2,6,0,0} and counting resumes in
                    // element 6.
                    startIndex += stateCount[0] + stateCount[1];
                    System.arraycopy(stateCount, 2, stateCount, 0, currentState - 1);
                    stateCount[currentState - 1] = 0;
                    stateCount[currentState] = 0;
                    currentState--;
                } else {
                    currentState++;
                }
                stateCount[currentState] = 1;
                inBlackSection = !inBlackSection;
            }
        }

        if (currentState == ratioLength - 1 && patternError(stateCount, targetRatio) < 0.42f) {
            return new int[]{startIndex, width - 1};
        }

        return null;
    }

    public static ResultPoint[] scanFinders(BitMatrix image, int maxY, int maxX, int startY, int startX, int[] targetRatio) {
        ResultPoint[] points = new ResultPoint[4];
        int[] stateCount = new int[targetRatio.length];
        int y = startY;
        boolean foundNew = false;

        while (y < maxY && !foundNew) {
            int[] foundPattern = findPattern(image, startX, y, maxX, targetRatio, stateCount);
            if (foundPattern != null) {
                foundNew = true;
                // walk back up to the topmost row that still matches
                while (y > 0) {
                    y--;
                    int[] nextPattern = findPattern(image, startX, y, maxX, targetRatio, stateCount);
                    if (nextPattern == null) {
                        y++;
                        break;
                    }
                    foundPattern = nextPattern;
                }
                points[0] = new ResultPoint(foundPattern[0], y);
                points[1] = new ResultPoint(foundPattern[1], y);
                break;
            }

            y += 5;
        }

        // With no match y is already at least maxY, so the final check sees a span of 1 and
        // returns four nulls.
        int firstRow = y;
        y += 1;
        if (foundNew) {
            int[] referencePattern = {(int) points[0].x, (int) points[1].x};
            int notFoundCount = 0;
            // follow the pattern downwards, tolerating a limited run of missed rows
            for (; y < maxY; y++) {
                int[] currentPattern = findPattern(image, referencePattern[0], y, maxX, targetRatio, stateCount);
                if (currentPattern != null
                        && Math.abs(referencePattern[0] - currentPattern[0]) < 5
                        && Math.abs(referencePattern[1] - currentPattern[1]) < 5) {
                    referencePattern = currentPattern;
                    notFoundCount = 0;
                } else {
                    // Up to 26 consecutive missed rows are tolerated; the 27th ends the scan.
                    if (notFoundCount > 25) {
                        break;
                    }
                    notFoundCount++;
                }
            }
            // Returns y to the last accepted row: last match at 40, misses at 41 to 66, break at
            // 67 with notFoundCount 26 gives 67 - 27 = 40. The same holds when the loop stops at
            // maxY.
            y -= notFoundCount + 1;
            points[2] = new ResultPoint(referencePattern[0], y);
            points[3] = new ResultPoint(referencePattern[1], y);
        }

        if (y - firstRow < 10) {
            Arrays.fill(points, null);
        }
        return points;
    }

    /**
     * Gives total deviation divided by total pixels, or infinity when the runs hold fewer pixels
     * than there are modules or one run is off by more than 0.8 module. Example:
     * {17,2,2,2,2,2,2,5} against the first ratio gives a 2-pixel module, deviations 1 and 1, and
     * 2/34 ≈ 0.06, under findPattern's 0.42.
     */
    public static float patternError(int[] ratios, int[] targetRatios) {
        int sumActual = 0;
        int sumTarget = 0;
        int length = ratios.length;

        for (int i = 0; i < length; i++) {
            sumActual += ratios[i];
            sumTarget += targetRatios[i];
        }

        if (sumActual >= sumTarget) {
            float unitBarWidth = (float) sumActual / (float) sumTarget;
            float maxIndividualVariance = unitBarWidth * 0.8f;
            float error = 0.0F;

            for (int i = 0; i < length; i++) {
                int actual = ratios[i];
                float target = (float) targetRatios[i] * unitBarWidth;
                float variance = (float) actual > target ? (float) actual - target : target - (float) actual;
                if (variance > maxIndividualVariance) {
                    return Float.POSITIVE_INFINITY;
                }
                error += variance;
            }

            return error / (float) sumActual;
        } else {
            return Float.POSITIVE_INFINITY;
        }
    }
}

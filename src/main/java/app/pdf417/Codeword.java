/*
 * Holds one decoded codeword with its horizontal span, bucket, value and row number; for type 1
 * the row stays -1 until computeRowNumber derives it.
 */
package app.pdf417;

public final class Codeword {

    public final int value;
    public final int startX;
    public final int endX;
    public final int bucket;
    public int rowNumber;
    public final int type;

    public Codeword(int startX, int endX, int bucket, int value, int type) {
        this.type = type;
        // Type 1 stores the arguments as named. Any other type stores them in a different order
        // and sets rowNumber to the sum of the second and third arguments.
        switch (type) {
            case 1:
                this.rowNumber = -1;
                this.startX = startX;
                this.endX = endX;
                this.bucket = bucket;
                this.value = value;
                return;
            default:
                this.startX = startX;
                this.endX = value;
                this.bucket = endX;
                this.value = bucket;
                this.rowNumber = endX + bucket;
                return;
        }
    }

    public boolean isBucket(int rowNumber) {
        if (rowNumber != -1) {
            // Rows cycle through buckets 0, 3 and 6: row 7 gives 7 % 3 * 3 = 3, and row -1 never
            // matches.
            if (this.bucket == rowNumber % 3 * 3) {
                return true;
            }
        }
        return false;
    }

    public void computeRowNumber() {
        // Value 95 with bucket 6 gives 95 / 30 * 3 + 6 / 3 = 9 + 2 = 11.
        this.rowNumber = (this.value / 30) * 3;
        this.rowNumber = (this.bucket / 3) + this.rowNumber;
    }

    public String toString() {
        switch (this.type) {
            case 1:
                return this.rowNumber + "|" + this.value;
            default:
                return super.toString();
        }
    }
}

// Stand-in for the stark framework's single-span row provider (the framework is not served): a
// blank cell of a given size in dp that fills one grid span, of its own item type.
package stark.common.basic.adaptermutil;

public class StkSingleSpanProvider<T> extends StkEmptyProvider<T> {
    /** The item type of the single-span cells. */
    public static final int TYPE_SINGLE_SPAN = -101;

    public StkSingleSpanProvider(int sizeDp) {
        super(sizeDp);
    }

    @Override
    public int getItemViewType() {
        return TYPE_SINGLE_SPAN;
    }
}

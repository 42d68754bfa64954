package callback;

/**
 * The listener type of SendProgressDialog: the object that holds the QR screen the dialog
 * closes when all is sent (lookup.GridSpanLookup, kind 4).
 */
public interface SendProgressListener {
}

package listeners;

/**
 * The actions of the app detail dialog (AppDetailDialog), handed to the screen that opened it.
 */
public interface AppDetailListener {

    /** The app was taken out of the collection. */
    void onCancel();

    /** Open the system's details page of the app. */
    void onDetail();

    /**
     * Share, delete and export all act on the app the dialog shows.
     */
    void onShare();

    void onDelete();

    void onExport();
}

package flc.ast.manager;

/**
 * The records of what this phone sent.
 */
public class SendRecordManager extends RecordStore {

    public SendRecordManager() {
        // This key must differ from the receive records' key, or the two lists would share one
        // stored value.
        super("key_send_record");
    }
}

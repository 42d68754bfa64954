package flc.ast.manager;

/**
 * The records of what this phone received.
 */
public class ReceiveRecordManager extends RecordStore {

    public ReceiveRecordManager() {
        // This key must differ from the send records' key, or the two lists would share one stored
        // value.
        super("key_receive_record");
    }
}

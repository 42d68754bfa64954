package callback;

/**
 * The listener type of ReceiverProgressDialog: the object that holds the scan screen the
 * dialog closes when all is received (app.device.AdDeviceHelper, kind 5).
 */
public interface ReceiveProgressListener {
}

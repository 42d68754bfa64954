package service;

/**
 * Told by the Wi-Fi connector when Wi-Fi is on (FileReceiver.start's listener).
 */
public interface MainService {
    /**
     * This is called once Wi-Fi is on and takes no arguments.
     */
    void uninstallListeners();
}

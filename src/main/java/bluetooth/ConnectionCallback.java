package bluetooth;

/**
 * Told when a classic connection to the reader is lost.
 */
public interface ConnectionCallback {

    void onConnectionLost(BluetoothConnection connection);
}

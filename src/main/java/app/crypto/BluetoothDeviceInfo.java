package app.crypto;

/**
 * Log switch of the card-reader SDK: {@link Logger} writes to the Android log only while
 * {@code enabled} is true.
 */
public final class BluetoothDeviceInfo {

    public static boolean enabled = true;

    private BluetoothDeviceInfo() {
    }
}

/*
 * Connects to one device address over RFCOMM, starts a daemon SocketReader, and pairs each
 * writeData with a blocking readData. writeData stores the wait in seconds and zeroes
 * receivedCount under the lock. readData then waits on that lock until the count is nonzero, the
 * connection drops or the deadline passes, and copies that many bytes from the start of
 * receiveBuffer. The reader thread reaches the buffer, indexes and flags through the
 * package-private static accessors, and clearConnected and releaseWriteLock notify the lock so a
 * waiting readData checks again. closeConnection sets closed before closing the socket, which
 * keeps its own shutdown from reaching the listener.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import app.crypto.Logger;

/**
 * The classic Bluetooth channel to the reader: an RFCOMM socket on the serial port profile. A
 * {@link SocketReader} thread collects each reply frame; {@link #readData()} waits for it.
 */
public final class BluetoothConnection {

    /**
     * createRfcommSocketToServiceRecord uses this UUID to find the device's service record, so the
     * reader must offer this exact service.
     */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Static, so one size serves every instance; setBufferSize affects buffers allocated later, by
     * field initialization or by connect, not one already in use.
     */
    private static int bufferSize = 1024;

    public boolean connected = false;
    public BluetoothDevice device;

    private String address;
    private ConnectionCallback listener;
    private BluetoothSocket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    private boolean closed = false;

    private byte[] receiveBuffer = new byte[bufferSize];
    private int readIndex = 0;
    private int bufferIndex = 0;
    private boolean sendPending = false;
    private volatile boolean receiving = false;
    /**
     * Zero means no frame is ready; writeData zeroes it before each send and readData zeroes it
     * after copying, so a frame is returned at most once.
     */
    private volatile int receivedCount = 0;
    private long lastReceiveTime = 0;
    private byte lockState = 0;
    /**
     * Monitor for the frame handoff: readData waits on it, and closeConnection, clearConnected and
     * releaseWriteLock call notifyAll on it.
     */
    private final Object lock = new Object();
    /** Seconds readData waits for a reply, as given to the last writeData. */
    private int timeout = 30;

    public BluetoothConnection() {
    }

    public BluetoothConnection(String address) {
        this.address = address;
    }

    public BluetoothConnection(String address, ConnectionCallback listener) {
        this.address = address;
        this.listener = listener;
    }

    /**
     * Opens the socket to the device at this address; gives up after timeout milliseconds.
     */
    public boolean connect(long timeout) {
        // getDefaultAdapter gives null on hardware without Bluetooth, and an instance built
        // without an address has nothing to dial, so both cases return false at once.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null) {
            return false;
        }
        try {
            device = adapter.getRemoteDevice(address);
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            adapter.cancelDiscovery();
            // A one-element array lets the opener thread hand its IOException back, since a lambda
            // can only capture effectively final locals.
            final IOException[] failure = new IOException[1];
            // socket.connect blocks with no timeout of its own, so it runs on this thread while
            // the caller limits the wait with join.
            Thread opener = new Thread(() -> {
                try {
                    socket.connect();
                } catch (IOException e) {
                    failure[0] = e;
                }
            });
            opener.start();
            // join(0) waits without limit, so a timeout of 0 or below never gives up;
            // connect(5000) waits at most five seconds.
            opener.join(timeout > 0 ? timeout : 0);
            // A live opener means the wait ran out; closing the socket aborts its blocked connect,
            // so that thread ends.
            if (opener.isAlive() || failure[0] != null) {
                Logger.error("BlueSocket", "connect failed::" + failure[0]);
                socket.close();
                return false;
            }
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            // Each connection gets a fresh buffer, sized from bufferSize as it stands now.
            receiveBuffer = new byte[bufferSize];
            connected = true;
            // Reset so that after a reconnect on the same object, later losses reach the listener
            // again.
            closed = false;
            SocketReader reader = new SocketReader(this);
            // Daemon, so a reader still blocked on the stream does not keep the runtime alive.
            reader.setDaemon(true);
            reader.start();
            return true;
        } catch (IOException | IllegalArgumentException | InterruptedException | SecurityException e) {
            Logger.error("BlueSocket", "connect failed::" + e);
            return false;
        }
    }

    public void closeConnection() {
        // closed is set first, so a loss the reader thread reports while the socket closes skips
        // the listener.
        closed = true;
        receiving = false;
        connected = false;
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
            Logger.error("BlueSocket", "close::" + e);
        }
        // Wakes a waiting readData, which sees connected false and returns null.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Sends a frame; the timeout (seconds) is how long the following readData waits.
     * Returns the number of bytes written, 0 on failure.
     */
    public int writeData(byte[] data, int timeout) {
        // Stored before the connection check, so it sets the next readData's wait even when this
        // send fails.
        this.timeout = timeout;
        if (!connected || outputStream == null) {
            return 0;
        }
        // Clearing the count before sending keeps a frame left over from an earlier exchange from
        // being taken as this reply.
        synchronized (lock) {
            receivedCount = 0;
        }
        try {
            outputStream.write(data);
            outputStream.flush();
            return data.length;
        } catch (IOException e) {
            Logger.error("BlueSocket", "write::" + e);
            return 0;
        }
    }

    /**
     * Waits for the reply frame; null when none came in time or the connection closed.
     */
    public byte[] readData() {
        // 1000L makes the product a long, so large timeouts don't overflow int; a timeout of 30
        // gives a deadline 30000 ms ahead.
        long deadline = System.currentTimeMillis() + timeout * 1000L;
        synchronized (lock) {
            while (receivedCount == 0 && connected) {
                // Recomputed on each pass, so wakeups that find no frame don't stretch the total
                // wait past the deadline.
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            // The loop also ends when the connection drops; with no frame that gives null, but a
            // frame already counted is still returned.
            if (receivedCount == 0) {
                return null;
            }
            // Copies exactly receivedCount bytes, so the caller gets the frame at its own length
            // and the buffer can be refilled.
            byte[] data = new byte[receivedCount];
            System.arraycopy(receiveBuffer, 0, data, 0, receivedCount);
            receivedCount = 0;
            return data;
        }
    }

    // ---- state shared with the SocketReader thread ----

    static byte[] getReceiveBuffer(BluetoothConnection c) { return c.receiveBuffer; }
    static void setReceiveBuffer(BluetoothConnection c, byte[] buffer) { c.receiveBuffer = buffer; }
    static int getReadIndex(BluetoothConnection c) { return c.readIndex; }
    static void setReadIndex(BluetoothConnection c, int index) { c.readIndex = index; }
    static int getBufferIndex(BluetoothConnection c) { return c.bufferIndex; }
    static void setBufferIndex(BluetoothConnection c, int index) { c.bufferIndex = index; }
    static boolean isSendPending(BluetoothConnection c) { return c.sendPending; }
    static void setSendPending(BluetoothConnection c, boolean pending) { c.sendPending = pending; }
    static boolean isReceiving(BluetoothConnection c) { return c.receiving; }
    static void setReceiving(BluetoothConnection c, boolean receiving) { c.receiving = receiving; }
    static int getReceivedCount(BluetoothConnection c) { return c.receivedCount; }
    static void setReceivedCount(BluetoothConnection c, int count) { c.receivedCount = count; }
    static boolean isConnectedOf(BluetoothConnection c) { return c.connected; }
    static InputStream getInputStream(BluetoothConnection c) { return c.inputStream; }
    static int getBufferSize() { return bufferSize; }
    static void setBufferSize(int size) { bufferSize = size; }
    static void setLastReceiveTime(BluetoothConnection c, long time) { c.lastReceiveTime = time; }
    static long getReceiveTimestamp(BluetoothConnection c) { return c.lastReceiveTime; }
    static ConnectionCallback getListener(BluetoothConnection c) { return c.listener; }
    static boolean isClosed(BluetoothConnection c) { return c.closed; }
    /**
     * These setters replace the streams and the socket; a null output stream makes writeData
     * return 0.
     */
    static void clearInputStream(BluetoothConnection c, InputStream stream) { c.inputStream = stream; }
    static void clearOutputStream(BluetoothConnection c, OutputStream stream) { c.outputStream = stream; }
    static void clearSocket(BluetoothConnection c, BluetoothSocket socket) { c.socket = socket; }

    /** Marks the connection lost (the reader thread's I/O failed) and wakes a waiting readData. */
    static void clearConnected(BluetoothConnection c, boolean connected) {
        synchronized (c.lock) {
            c.connected = connected;
            c.lock.notifyAll();
        }
        // Only a loss the caller didn't ask for reaches the listener: closeConnection sets closed
        // first, passing true never calls back, and the callback runs after the lock is released.
        if (!connected && !c.closed && c.listener != null) {
            c.listener.onConnectionLost(c);
        }
    }

    /** The reader thread takes the lock (state 3) while it hands over a frame. */
    static void acquireWriteLock(BluetoothConnection c, byte state) {
        synchronized (c.lock) {
            c.lockState = state;
        }
    }

    /** Releases it (state 4) and wakes readData. */
    static void releaseWriteLock(BluetoothConnection c, byte state) {
        synchronized (c.lock) {
            // Notifying under the lock wakes readData to check receivedCount again.
            c.lockState = state;
            c.lock.notifyAll();
        }
    }
}

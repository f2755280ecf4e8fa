/*
 * Background reader for a BluetoothConnection: it pulls bytes from the connection's input stream
 * in chunks of up to 1024 and appends them to the connection's receive buffer until a whole framed
 * packet has arrived. On a complete packet it takes the connection's write lock, records the
 * packet size as the received count and resets the buffer and header indexes, so the next packet
 * starts at offset zero. All state lives in the connection and is reached through static
 * accessors, so the consumer sees the same counters. A read failure or end of stream tears down
 * the socket and streams and ends the thread.
 */
package bluetooth;

import app.crypto.Logger;
import util.StringUtil;

import java.io.IOException;

public final class SocketReader extends Thread {
    private static int bufferSize = 1024;
    private static int stateReady = 1;
    private static int stateError = 2;
    private BluetoothConnection connection;
    /**
     * Scratch space for a single read; the loop copies its contents out before the next read
     * overwrites them.
     */
    private byte[] buffer = new byte[1024];

    public SocketReader(BluetoothConnection connection) {
        this.connection = connection;
        setPriority(Thread.MAX_PRIORITY);
    }

    // A packet starts with 'A' 'F' followed by a two-byte big-endian payload length.
    private void parseHeader() {
        char c = (char)(BluetoothConnection.getReceiveBuffer(this.connection)[0] & 0xff);
        char c1 = (char)(BluetoothConnection.getReceiveBuffer(this.connection)[1] & 0xff);
        if(c == 65 && c1 == 70) {
            c = (char)(BluetoothConnection.getReceiveBuffer(this.connection)[2] & 0xff);
            c1 = (char)(BluetoothConnection.getReceiveBuffer(this.connection)[3] & 0xff);
            Logger.debug("BlueSocket", StringUtil.newBuilder("lenH::").append((int) c).append(">>>lenL::").append((int) c1).toString());
            // The two length bytes combine as high*256 + low. For example, 0x00 and 0x0A give a
            // payload length of 10, so the packet is complete once 16 bytes are buffered.
            BluetoothConnection.setReadIndex(this.connection, (c << 8) + c1);
            Logger.debug("BlueSocket", "dataLen::" + BluetoothConnection.getReadIndex(this.connection));
            // sendPending tells run that the frame is already complete and can be published
            // without waiting for more reads.
            if(BluetoothConnection.getBufferIndex(this.connection) >= BluetoothConnection.getReadIndex(this.connection) + 6) {
                BluetoothConnection.setSendPending(this.connection, true);
                return;
            }

            BluetoothConnection.setSendPending(this.connection, false);
            return;
        }

        // Without the 'A' 'F' prefix, resetting both indexes drops the buffered bytes, and the
        // next read is taken as a fresh frame start.
        BluetoothConnection.setReadIndex(this.connection, 0);
        BluetoothConnection.setBufferIndex(this.connection, 0);
    }

    @Override
    public final void run() {
        // All indexes start at zero before the first read, so the first bytes read are treated as
        // the start of a frame.
        BluetoothConnection.setReceiving(this.connection, true);
        BluetoothConnection.setReceivedCount(this.connection, 0);
        BluetoothConnection.setBufferIndex(this.connection, 0);
        BluetoothConnection.setReadIndex(this.connection, 0);
        receiveLoop:
        while(BluetoothConnection.isConnectedOf(this.connection) && BluetoothConnection.isReceiving(this.connection)) {
            try {
                while(true) {
                    Logger.debug("BlueSocket", "starting receive data...");
                    int len = BluetoothConnection.getInputStream(this.connection).read(this.buffer, 0, 1024);
                    Logger.debug("BlueSocket", "len::" + len + ">>>miBufDataSite::" + BluetoothConnection.getReceivedCount(this.connection));
                    // End of stream is turned into an IOException so that it goes through the same
                    // teardown as a read error.
                    if(len < 0) {
                        throw new IOException("stream closed");
                    }
                    // Bytes are appended only while the received count is 0. While it is nonzero,
                    // as after a packet is published, this read's bytes stay in the scratch buffer
                    // and the next read overwrites them.
                    if(len > 0 && BluetoothConnection.getReceivedCount(this.connection) == 0) {
                        BluetoothConnection.setBufferIndex(this.connection, BluetoothConnection.getBufferIndex(this.connection) + len);
                        // The buffer grows by 1024 at most once per read, which is enough because
                        // a read adds at most 1024 bytes. The check uses this connection's own
                        // buffer length, since the static size is shared across connections.
                        if(BluetoothConnection.getBufferIndex(this.connection) > BluetoothConnection.getReceiveBuffer(this.connection).length) {
                            byte[] oldBuffer = new byte[BluetoothConnection.getReceiveBuffer(this.connection).length];
                            System.arraycopy(BluetoothConnection.getReceiveBuffer(this.connection), 0, oldBuffer, 0, oldBuffer.length);
                            BluetoothConnection.setBufferSize(BluetoothConnection.getBufferSize() + 1024);
                            BluetoothConnection.setReceiveBuffer(this.connection, new byte[oldBuffer.length + 1024]);
                            System.arraycopy(oldBuffer, 0, BluetoothConnection.getReceiveBuffer(this.connection), 0, oldBuffer.length);
                        }

                        // bufferIndex already includes len, so this copy lands at the old end of
                        // the buffered data.
                        System.arraycopy(this.buffer, 0, BluetoothConnection.getReceiveBuffer(this.connection), BluetoothConnection.getBufferIndex(this.connection) - len, len);
                        if(BluetoothConnection.getBufferIndex(this.connection) >= 5) {
                            if(BluetoothConnection.getReadIndex(this.connection) == 0) {
                                this.parseHeader();
                            }

                            if(BluetoothConnection.isSendPending(this.connection)) {
                                BluetoothConnection.setSendPending(this.connection, false);
                            }
                            else {
                                // If no header length is known yet, or fewer than payload length
                                // plus six bytes are buffered, the inner loop reads again without
                                // rechecking the connection flags.
                                if(BluetoothConnection.getReadIndex(this.connection) == 0 || BluetoothConnection.getBufferIndex(this.connection) < BluetoothConnection.getReadIndex(this.connection) + 6) {
                                    continue;
                                }

                                BluetoothConnection.setReadIndex(this.connection, 0);
                            }

                            BluetoothConnection.acquireWriteLock(this.connection, ((byte)3));
                            BluetoothConnection.setLastReceiveTime(this.connection, BluetoothConnection.getReceiveTimestamp(this.connection) + BluetoothConnection.getBufferIndex(this.connection));
                            if(BluetoothConnection.getReceiveBuffer(this.connection) != null) {
                                Logger.debug("BlueSocket", "iReadCnt::" + BluetoothConnection.getBufferIndex(this.connection));
                                // The consumer learns the packet size from the received count, and
                                // resetting both indexes makes the next packet start at offset
                                // zero.
                                BluetoothConnection.setReceivedCount(this.connection, BluetoothConnection.getBufferIndex(this.connection));
                                BluetoothConnection.setBufferIndex(this.connection, 0);
                                BluetoothConnection.setReadIndex(this.connection, 0);
                                BluetoothConnection.releaseWriteLock(this.connection, ((byte)4));
                            }

                            // Goes back to the outer loop so that connected and receiving are
                            // checked again before the next packet.
                            continue receiveLoop;
                        }
                    }
                }
            }
            catch(IOException e) {
                Logger.error("BlueSocket", StringUtil.newBuilder("IOException e").append(e.toString()).toString());
                // Both branches clear the streams, socket and connected flag and stop receiving.
                // The first returns directly and the second falls through to the break below, so
                // the thread ends either way.
                if(BluetoothConnection.getListener(this.connection) != null && !BluetoothConnection.isClosed(this.connection)) {
                    BluetoothConnection.clearInputStream(this.connection, null);
                    BluetoothConnection.clearOutputStream(this.connection, null);
                    BluetoothConnection.clearSocket(this.connection, null);
                    BluetoothConnection.clearConnected(this.connection, false);
                    BluetoothConnection.setReceiving(this.connection, false);
                    return;
                }

                BluetoothConnection.clearInputStream(this.connection, null);
                BluetoothConnection.clearOutputStream(this.connection, null);
                BluetoothConnection.clearSocket(this.connection, null);
                BluetoothConnection.clearConnected(this.connection, false);
                BluetoothConnection.setReceiving(this.connection, false);
            }

            break;
        }
    }
}

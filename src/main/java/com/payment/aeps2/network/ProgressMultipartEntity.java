/*
 * Extends the HTTP multipart entity so that sending its body reports a running byte count. writeTo
 * wraps the real output stream in a counting filter stream, which forwards every write and then
 * calls the listener with the total so far; the parts, boundary and content length come unchanged
 * from the parent.
 */
package com.payment.aeps2.network;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class ProgressMultipartEntity extends MultipartEntity {
    private final ProgressListener listener;

    public interface ProgressListener {
        void onProgress(long bytesWritten);
    }

    public ProgressMultipartEntity(ProgressListener listener) {
        super();
        this.listener = listener;
    }

    public ProgressMultipartEntity(HttpMultipartMode mode, ProgressListener listener) {
        super(mode);
        this.listener = listener;
    }

    public ProgressMultipartEntity(HttpMultipartMode mode, String boundary, Charset charset, ProgressListener listener) {
        super(mode, boundary, charset);
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // Each writeTo call gets a new wrapper, so the count starts again at zero if the entity is
        // written a second time.
        super.writeTo(new ProgressOutputStream(outstream, listener));
    }

    public static class ProgressOutputStream extends FilterOutputStream {
        private final ProgressListener listener;
        private long bytesWritten;

        public ProgressOutputStream(OutputStream out, ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.bytesWritten = 0;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            // Bulk writes go to the underlying stream as one call; FilterOutputStream's default
            // would split them into single-byte writes.
            out.write(b, off, len);
            bytesWritten += len;
            listener.onProgress(bytesWritten);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            bytesWritten++;
            listener.onProgress(bytesWritten);
        }
    }
}

/*
 * Writes timestamped log lines to a Writer held in static fields, so all callers share one output.
 * Every write first checks that writer is non-null and flushes afterwards; close nulls it, so
 * later writes do nothing. When writer is set, dateFormat must be set too, or the writes fail at
 * format.
 */
package app.crypto;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogWriter {

    private static String TAG ="LogWriter";

    private static LogWriter instance = null;
    private static Writer writer = null;

    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat timeFormat;

    /**
     * Creating any instance resets the shared static writer to null, which stops writing for the
     * whole class.
     */
    public LogWriter() {
        writer = null;
    }

    /**
     * Singleton pattern
     */
    private static LogWriter getInstance(String path, String name) {

        if (instance == null) {
            instance = new LogWriter();
        }
        boolean enabled = BluetoothDeviceInfo.enabled;
        return instance;
    }

    private static void close() throws IOException {
        if (writer == null) {
            return;
        }

        writer.close();
        writer = null;
    }


    private static void writeEntry(Class<?> clazz, String message) throws IOException {

        if (writer == null) {
            return;
        }

        writer.append(dateFormat.format(new Date()));
        writer.append(clazz.getSimpleName() + " ");
        writer.append(message);
        writer.append("\n");

        writer.flush();
    }

    /**
     * Also sends the text to Logger.debug, then writes the timestamp on its own line above the
     * message.
     */
    private static void log(String logStr) throws IOException {
        if (writer == null) {
            return;
        }
        Logger.debug(TAG, "logStr::" + logStr);

        writer.append(dateFormat.format(new Date()) + " ");
        writer.append("\n");
        writer.append(logStr);
        writer.append("\n");
        writer.flush();
    }

}

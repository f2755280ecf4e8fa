/*
 * Runs a firmware update for the reader from a file on disk. It skips the first 45056 bytes, reads
 * the rest into memory, and announces the length with startFirmwareUpdate. It then sends the data
 * in 400-byte blocks plus one shorter final block, and last sends a SHA-256 digest of the same
 * bytes. Progress goes to setProgress, and failures go to the handler as message codes. The busy
 * flag is set at the start and cleared on every exit. On success an UpdateDoneTask is posted to
 * the handler.
 */
package app.cardreader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import app.crypto.HashUtil;
import app.crypto.Logger;

/**
 * Task for updating the firmware of a card reader device.
 * This task handles reading the firmware file, sending the firmware data to the device,
 * and verifying the update process.
 */
public class FirmwareUpdateTask implements Runnable {

    // Reference to the associated SwipeController instance.
    public final SwipeController controller;
    /**
     * Path of the firmware image; only the bytes after offset 45056 are ever sent to the device.
     */
    public final String filePath;

    /**
     * Constructor for FirmwareUpdateTask.
     *
     * @param controller The SwipeController instance associated with this FirmwareUpdateTask.
     * @param filePath   The path to the firmware file to be used for the update.
     */
    public FirmwareUpdateTask(SwipeController controller, String filePath) {
        this.controller = controller;
        this.filePath = filePath;
    }

    /**
     * This method is the entry point for the thread, the thread will stay alive until the task completed.
     * It reads the firmware file and sends it to the device for the update process.
     */
    @Override
    public void run() {

        // Block size for each send; the cycle count and remainder derive from it. For example,
        // 1000 data bytes give 2 full blocks and a 200-byte last block.
        int updatefirmware_block = 400;
        int updatefirmware_cycle = 0;
        int updatefirmware_last = 0;
        // 固件数据在文件中的起始偏移位置
        int dataStartpos = 45056;
        int offset = 0;
        boolean needResponse = false; // 最后一笔应答

        //---------添加升级计时-------------
        long start_time = System.currentTimeMillis();

        // Set before any file work, so callers see the controller as busy even while the file is
        // being read.
        SwipeController.setBusy(this.controller, true);

        FileInputStream firmwareIn;
        try {
            // A file that cannot be opened sends MESSAGE_UPDATE_FIRMWARE_FILE_ERROR and clears busy
            // before returning.
            firmwareIn = new FileInputStream(this.filePath);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            SwipeController.getHandler(this.controller).sendEmptyMessage(SwipeController.MESSAGE_UPDATE_FIRMWARE_FILE_ERROR);
            SwipeController.setBusy(this.controller, false);
            return;
        }

        // Taken from available() before the skip, so at this point it counts the whole file,
        // header included.
        int dataLength = 0;
        byte[] data = null;
        try {
            // 获取文件的字节数
            dataLength = firmwareIn.available();
            // Any skip shorter than the header length ends the update with
            // MESSAGE_UPDATE_FIRMWARE_FILE_ERROR.
            long skip_byte = firmwareIn.skip(dataStartpos);
            // The length check rejects files shorter than the header, so the subtraction below
            // never goes negative. A file of exactly 45056 bytes passes with zero data bytes: no
            // block is sent, and only the start and hash steps run.
            if (skip_byte != dataStartpos || dataLength < dataStartpos) {
                SwipeController.getHandler(this.controller).sendEmptyMessage(SwipeController.MESSAGE_UPDATE_FIRMWARE_FILE_ERROR);
                SwipeController.setBusy(this.controller, false);
                return;
            }

            // 跳过起始位置
            dataLength = dataLength - (int) dataStartpos;
            // 建立一个byte型的一维数组,大小为数据长度
            data = new byte[dataLength - 0];
            // 读入所有数据
            int read_len = firmwareIn.read(data);
            // One read must fill the whole array; a short read is treated as a file error and is
            // not retried.
            if (read_len != dataLength) {
                SwipeController.getHandler(this.controller).sendEmptyMessage(SwipeController.MESSAGE_UPDATE_FIRMWARE_FILE_ERROR);
                SwipeController.setBusy(this.controller, false);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            SwipeController.getHandler(this.controller).sendEmptyMessage(SwipeController.MESSAGE_UPDATE_FIRMWARE_FILE_ERROR);
            SwipeController.setBusy(this.controller, false);
            return;
        } finally {
            // Runs in finally, so the stream is closed on the early returns inside the try as well
            // as on success.
            try {
                firmwareIn.close();
            } catch (IOException ignored) {
            }
        }

        // For example, 1000 bytes give 2 cycles and a remainder of 200. An exact multiple of 400
        // gives a remainder of 0, and the last-block step is skipped.
        updatefirmware_cycle = dataLength / updatefirmware_block;
        updatefirmware_last = dataLength % updatefirmware_block;

        Logger.debug("CAFSwipeController", "updateFirmware block = "
                + updatefirmware_block);
        Logger.debug("CAFSwipeController", "updateFirmware fileSize = " + dataLength);
        Logger.debug("CAFSwipeController", "updateFirmware cycle = "
                + updatefirmware_cycle);
        Logger.debug("CAFSwipeController", "updateFirmware last = "
                + updatefirmware_last);
        // 升级前置设置
        Map<String, String> map = SwipeController.getBlueManager(this.controller).startFirmwareUpdate(dataLength);
        // Status comes from the map's "0000" entry. "0001" sends 1072 and "0002" sends 1075, each
        // clearing busy. Any other value, including a missing entry, lets the update go on. Each
        // later step repeats this check.
        String status = map.get("0000");
        if ("0001".equals(status)) {
            // 开始升级准备指令下载失败
            SwipeController.getHandler(this.controller).sendEmptyMessage(1072);
            SwipeController.setBusy(this.controller, false);
            return;
        } else if ("0002".equals(status)) {
            // 操作超时
            SwipeController.getHandler(this.controller).sendEmptyMessage(1075);
            SwipeController.setBusy(this.controller, false);
            return;
        }

        // Reused for every full block; arraycopy overwrites all 400 bytes each time, so no bytes
        // carry over from the previous block.
        byte[] buffer = new byte[updatefirmware_block];
        for (int i = 0; i < updatefirmware_cycle; i++) {
            Logger.debug("CAFSwipeController", "updateFirmware cycle_block i = " + i);
            // Byte position of this block in data; for i = 1 it is 400.
            offset = i * updatefirmware_block;
            Logger.debug("CAFSwipeController", "updateFirmware cycle_block offset = "
                    + offset);
            System.arraycopy(data, offset, buffer, 0, updatefirmware_block);
            Logger.debug("CAFSwipeController", "updateFirmware needResponse = true");
            long blockStart = System.currentTimeMillis();
            // Full blocks are sent with the response flag true, the same as the last block.
            map = SwipeController.getBlueManager(this.controller).updateFirmwareDown(true, offset, buffer);
            // Records how long the most recent block call took; this is kept through a static
            // setter, not per controller.
            SwipeController.setBlockResponseTime(System.currentTimeMillis() - blockStart);
            Logger.debug("CAFSwipeController", "updateFirmware (updatefirmware_response_time) = "
                    + SwipeController.getBlockResponseTime());
            status = map.get("0000");

            if ("0001".equals(status)) {
                // 升级失败
                SwipeController.getHandler(this.controller).sendEmptyMessage(1072);
                SwipeController.setBusy(this.controller, false);
                return;
            } else if ("0002".equals(status)) {
                // 操作超时
                SwipeController.getHandler(this.controller).sendEmptyMessage(1075);
                SwipeController.setBusy(this.controller, false);
                return;
            }
            // Used only for the log line below.
            double d2 = offset + updatefirmware_last;
            Logger.debug("CAFSwipeController", "level version 2 :"
                    + Logger.ratio(d2, (dataLength + 256), 2));
            // Progress uses the start offset of the block just sent, against dataLength + 256. For
            // 1000 bytes the two calls pass 0 and then 400 against 1256.
            SwipeController.setProgress(this.controller, Logger.ratio(offset, (dataLength + 256), 2));
        }
        if (updatefirmware_last > 0) {
            Logger.debug("CAFSwipeController", "updateFirmware last_block offset = "
                    + (updatefirmware_cycle * updatefirmware_block + updatefirmware_last));
            // A fresh buffer sized to the remainder, so the last send carries exactly that many
            // bytes, for example 200.
            buffer = new byte[updatefirmware_last];
            System.arraycopy(data, updatefirmware_cycle * updatefirmware_block,
                    buffer, 0, updatefirmware_last);
            needResponse = true; // 最后一次包 需要应答
            offset = updatefirmware_cycle * updatefirmware_block;
            map = SwipeController.getBlueManager(this.controller).updateFirmwareDown(needResponse, offset,
                    buffer);
            status = map.get("0000");

            if ("0001".equals(status)) {
                // 升级失败
                SwipeController.getHandler(this.controller).sendEmptyMessage(1072);
                SwipeController.setBusy(this.controller, false);
                return;
            } else if ("0002".equals(status)) {
                // 操作超时
                SwipeController.getHandler(this.controller).sendEmptyMessage(1075);
                SwipeController.setBusy(this.controller, false);
                return;
            }
        }

        // Equals dataLength, the total number of bytes sent.
        double d3 = updatefirmware_cycle * updatefirmware_block + updatefirmware_last;
        Logger.debug("CAFSwipeController", "level version 2 :"
                + Logger.ratio(d3, (dataLength + 256), 2));

        // The digest covers only the bytes after the header, the same bytes that were sent, not
        // the whole file.
        byte[] encryptedData = HashUtil.digest(data, "SHA-256");
        map = SwipeController.getBlueManager(this.controller).updateFirmwareHash(encryptedData);
        status = map.get("0000");

        if ("0001".equals(status)) {
            // 升级失败
            SwipeController.getHandler(this.controller).sendEmptyMessage(1072);
            SwipeController.setBusy(this.controller, false);
            return;
        } else if ("0002".equals(status)) {
            // 操作超时
            SwipeController.getHandler(this.controller).sendEmptyMessage(1075);
            SwipeController.setBusy(this.controller, false);
            return;
        }

        Logger.debug("CAFSwipeController", "level version 3 :"
                + Logger.ratio(d3, (dataLength + 256), 2));
        // Final progress passes dataLength against dataLength + 256, for example 1000 against
        // 1256. It is set only after the device accepts the digest.
        SwipeController.setProgress(this.controller, Logger.ratio(d3, (dataLength + 256), 2));
        //---------添加升级计时-------------
        long finish_time = System.currentTimeMillis();

        // Integer division truncates the time to whole seconds; 2999 ms logs 2.
        Logger.debug("CAFSwipeController", "升级总时长为:" + ((finish_time - start_time) / 1000) + "S");

        // 升级成功后更新界面
        SwipeController.getHandler(this.controller).post(
                new UpdateDoneTask(this));
        // Busy is cleared only after the success task has been posted.
        SwipeController.setBusy(this.controller, false);
    }
}

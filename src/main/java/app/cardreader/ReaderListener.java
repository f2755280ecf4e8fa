package app.cardreader;

import app.crypto.Logger;

/**
 * This class receives events for the reader.
 */
public class ReaderListener implements ConnectionListener {

    /**
     * Every event is forwarded to this controller's handler.
     */
    public final SwipeController controller;

    public ReaderListener(SwipeController controller) {
        this.controller = controller;
    }

    @Override
    public void onMessage(String message) {
        // The callback is reached through the handler, not directly from this method.
        SwipeController.getHandler(this.controller).post(new MessageTask(this, message));
    }

    /**
     * This callback happens when a connected device is disconnected
     */
    @Override
    public void onDisconnected() {
        // The connected flag is cleared even when no handler is set.
        SwipeController.setConnected(this.controller, false);
        // 断开连接
        if (SwipeController.getHandler(this.controller) != null)
            SwipeController.getHandler(this.controller).sendEmptyMessage(1003);

    }

    /**
     * This callback happens when the state of swipe controller changed.
     * state == 1,the swipe controller is scanning devices
     * state == 0,the swipe controller is not scanning devices
     *
     * @param state      the current state
     * @param deviceInfo the DeviceInfo object including the MAC address
     *                   and device name
     *
     */
    @Override
    public void onStateChanged(int state, DeviceInfo deviceInfo) {
        Logger.debug("CAFSwipeController", "state::" + state);
        // Only states 1 and 0 are acted on. Any other state is logged and ignored.
        if (state == 1) {
            // 搜索之前先清空列表
            SwipeController.refreshDevices(this.controller);
            if (SwipeController.getHandler(this.controller) != null) {
                SwipeController.getHandler(this.controller).sendEmptyMessage(1063);
            }
        } else if (state == 0) {
            if (SwipeController.getHandler(this.controller) != null) {
                SwipeController.getHandler(this.controller).sendEmptyMessage(1064);
            }
        }
    }

    @Override
    public void onDeviceStateChanged(int state, DeviceInfo deviceInfo) {
        // deviceInfo must not be null, because it is logged and stored before the state is
        // examined.
        Logger.debug("CAFSwipeController", "state::" + state
                + "device:" + deviceInfo.toString());
        SwipeController.setBluetoothDevice(this.controller, deviceInfo);

        // The device log is created once and then reused. Each state change points it at the
        // latest device.
        if (SwipeController.getKeyManager(this.controller) == null) {
            SwipeController.setKeyManager(this.controller,
                    new DeviceLog(this.controller));
        }
        SwipeController.getKeyManager(this.controller).setDevice(SwipeController.getBluetoothDevice(this.controller));

        if (state == 0) {
            SwipeController.setConnected(this.controller, false);
            if (SwipeController.getHandler(this.controller) == null)
                return;

            SwipeController.getHandler(this.controller).sendEmptyMessage(1002);
        } else if (state == 1) {
            SwipeController.setConnected(this.controller, true);
            if (SwipeController.getHandler(this.controller) == null)
                return;

            SwipeController.getHandler(this.controller).sendEmptyMessage(1001);
        } else {
            // Any state other than 0 or 1 counts as disconnected and sends 1004.
            SwipeController.setConnected(this.controller, false);
            if (SwipeController.getHandler(this.controller) != null) {
                SwipeController.getHandler(this.controller).sendEmptyMessage(1004);
            }
        }
    }

    /**
     * This callback happens when the controller stopped scanning devices.
     */
    @Override
    public void onScanComplete() {
        // Unlike the other handlers here, this one assumes the handler is set.
        SwipeController.getHandler(this.controller).post(new ScanDoneTask(this));
    }
}

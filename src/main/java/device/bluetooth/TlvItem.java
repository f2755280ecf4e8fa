package device.bluetooth;

/**
 * One BER-TLV item of a reader reply: tag and value as upper-case hex.
 */
public class TlvItem {

    public String tag;
    public int length;
    public String value;

    public TlvItem(String tag, int length, String value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }
}

package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggerTest {

    @Test
    public void parsesBerTlvWithTwoByteTagsAndLongLengths() {
        Map<String, String> map = Logger.parseTlvMap(Logger.parseTlvList(Logger.hexToBytes(
                "9F0206000000000100" + "5A084761739001010010" + "DF75029099" + "0181800" + "0".repeat(255))), 2);
        assertEquals("000000000100", map.get("9F02"));
        assertEquals("4761739001010010", map.get("5A"));
        assertEquals("9099", map.get("DF75"));
        assertEquals(256, map.get("01").length());
        assertEquals("AF", Logger.parseTlvMap(Logger.parseTlvList(Logger.hexToBytes("01024146")), 0).get("01"));
        assertNull(Logger.parseTlvList(Logger.hexToBytes("5A084761")));
    }

    @Test
    public void frameCarriesBcdLengthAndXorLrc() {
        byte[] frame = PinBlockFormatter.buildFrame('A', 'F', '/', '\u001e', '\u0005', '\u0003', new byte[]{1, 2}, '\u0003');
        assertEquals("414600062F1E0503010203" + "32", Logger.bytesToHex(frame));
        String tail = new String(Logger.decodeBytes(frame)).substring(2);
        assertTrue(Logger.checkLrc(tail));
        assertFalse(Logger.checkLrc(tail.replace('\u0001', '\u0009')));
    }

    @Test
    public void pinBlockAndFieldVectors() {
        assertEquals("018B6E549EF29890", PinBlockFormatter.encryptPin("1234"));
        assertEquals("3CDE4C19D7F6C375", PinBlockFormatter.encryptPin("123456"));
        assertEquals("\u0081\u00041234", PinBlockFormatter.buildTlvWithLength(4, "1234"));
        assertEquals("", PinBlockFormatter.buildTlvWithLength(99, "x"));
        assertEquals("000000000100", Logger.formatAmount("1.00"));
    }
}

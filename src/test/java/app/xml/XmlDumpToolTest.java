/*
 * Runs XmlDumpTool.main on a temporary file with System.out captured and compares the printed
 * parser events. It also checks that a missing file throws FileNotFoundException naming the path.
 */
package app.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class XmlDumpToolTest {

    @Test
    public void printsTheParserEvents() throws Exception {
        File file = File.createTempFile("dump", ".xml");
        Files.writeString(file.toPath(), "<note id=\"7\">\n  <to>Ann &amp; Bo</to>\n</note>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            XmlDumpTool.main(new String[]{file.getPath()});
        } finally {
            // Restored in finally, so a throwing main still leaves later tests writing to the real
            // console.
            System.setOut(console);
        }
        // The indentation between note and to prints no TEXT line, &amp; comes out decoded, and
        // the trailing empty string makes the output end with a line separator.
        assertEquals(String.join(System.lineSeparator(), "START_DOCUMENT", "START_TAG <note id=\"7\">",
                "START_TAG <to>", "TEXT Ann & Bo", "END_TAG </to>", "END_TAG </note>", "END_DOCUMENT", ""), out.toString());
    }

    @Test
    public void saysWhenTheFileIsMissing() {
        Exception e = assertThrows(FileNotFoundException.class, () -> XmlDumpTool.main(new String[]{"no-such.xml"}));
        assertTrue(e.getMessage().contains("no-such.xml"));
    }
}

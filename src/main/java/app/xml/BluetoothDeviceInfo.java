package app.xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Walks a pull parser to the end of its document and prints each event on standard output:
 * start tags with their attributes, text (whitespace-only text is skipped) and end tags.
 */
public class BluetoothDeviceInfo {

  private final XmlPullParser parser;

  public BluetoothDeviceInfo(XmlPullParser parser) {
    this.parser = parser;
  }

  public void process() throws XmlPullParserException, IOException {
    int event = parser.getEventType();
    while (true) {
      switch (event) {
        case XmlPullParser.START_DOCUMENT:
          System.out.println("START_DOCUMENT");
          break;
        case XmlPullParser.START_TAG:
          StringBuilder line = new StringBuilder("START_TAG <").append(parser.getName());
          for (int i = 0; i < parser.getAttributeCount(); i++) {
            line.append(' ').append(parser.getAttributeName(i))
                .append("=\"").append(parser.getAttributeValue(i)).append('"');
          }
          System.out.println(line.append('>'));
          break;
        case XmlPullParser.TEXT:
          if (!parser.isWhitespace()) {
            System.out.println("TEXT " + parser.getText());
          }
          break;
        case XmlPullParser.END_TAG:
          System.out.println("END_TAG </" + parser.getName() + ">");
          break;
        case XmlPullParser.END_DOCUMENT:
          System.out.println("END_DOCUMENT");
          return;
        default:
          break;
      }
      event = parser.next();
    }
  }
}

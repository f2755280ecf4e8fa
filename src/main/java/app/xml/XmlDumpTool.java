package app.xml;

import java.io.FileReader;

public class XmlDumpTool {
  // Parses the XML file named by the first argument and processes its content.
  public static void main(String[] args) throws Exception {
    // Needs one argument; with none, args[0] throws ArrayIndexOutOfBoundsException.
    org.xmlpull.v1.XmlPullParser xpp = org.xmlpull.v1.XmlPullParserFactory.newInstance().newPullParser();
    xpp.setInput(new FileReader(args[0]));
    new BluetoothDeviceInfo(xpp).process();
  }
}

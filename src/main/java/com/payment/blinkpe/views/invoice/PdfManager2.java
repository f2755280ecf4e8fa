/*
 * Builds the report PDF entirely in memory as raw PDF 1.4 text, with no PDF library, and shows the
 * same table on screen as a TableLayout. onCreate reads the table, renders it, writes the bytes to
 * a file and keeps that file in pdfFile; the print and share buttons only reuse that file.
 * buildPdf lays out each page's content stream first, then wraps the streams in numbered objects
 * and a cross-reference table whose byte offsets it measures while writing.
 */
package com.payment.blinkpe.views.invoice;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.views.invoice.model.InvoiceKeyValueGroups;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActivityPrintPdfBinding;

/**
 * PDF export of a report: the table that the report screen hands over in AppState.pdfData (column
 * headers and one row of values per transaction) is shown and written as a PDF file (A4 landscape)
 * titled with the "title" extra. Print opens the file in a PDF viewer, share sends it.
 */
public class PdfManager2 extends AppCompatActivity {

    /**
     * Sizes are in PDF points: 842 by 595 is A4 landscape. LINE is the vertical step between text
     * lines and FONT_SIZE the Helvetica size used for every line.
     */
    private static final int PAGE_WIDTH = 842, PAGE_HEIGHT = 595, MARGIN = 30, LINE = 14, FONT_SIZE = 8;

    private ActivityPrintPdfBinding binding;
    /**
     * Null when saving failed; openPdf checks it before building a content URI.
     */
    private File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.prepareActivity(this);
        binding = ActivityPrintPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "Report";
        }
        // A missing table becomes an empty one, so the screen and the PDF still come out, the PDF
        // as one page carrying just the title.
        InvoiceKeyValueGroups table = AppState.pdfData;
        if (table == null) {
            table = new InvoiceKeyValueGroups(new String[0], new ArrayList<>());
        }
        showTable(table);
        try {
            File folder = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if (folder == null) {
                folder = getFilesDir();
            }
            folder.mkdirs();
            // Each run of characters other than ASCII letters and digits becomes one underscore,
            // so "Main Wallet Statement" gives Main_Wallet_Statement_ followed by the current
            // millis and .pdf.
            pdfFile = new File(folder, title.replaceAll("[^A-Za-z0-9]+", "_") + "_" + System.currentTimeMillis() + ".pdf");
            try (FileOutputStream out = new FileOutputStream(pdfFile)) {
                out.write(buildPdf(title, table));
            }
            Toast.makeText(this, "PDF saved to " + pdfFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            pdfFile = null;
            Toast.makeText(this, "PDF could not be saved", Toast.LENGTH_SHORT).show();
        }

        binding.closeImage.setOnClickListener(v -> finish());
        binding.printImage.setOnClickListener(v -> openPdf(Intent.ACTION_VIEW));
        binding.shareImage.setOnClickListener(v -> openPdf(Intent.ACTION_SEND));
    }

    /**
     * Header row from the keys, then one row per value list; cells are placed by their position in
     * the row, not matched to keys.
     */
    private void showTable(InvoiceKeyValueGroups table) {
        TableLayout layout = new TableLayout(this);
        TableRow header = new TableRow(this);
        for (String key : table.getKeys()) {
            header.addView(cell(key));
        }
        layout.addView(header);
        for (List<KeyValueItem> row : table.getValueModels()) {
            TableRow tableRow = new TableRow(this);
            for (KeyValueItem item : row) {
                tableRow.addView(cell(item.getValue()));
            }
            layout.addView(tableRow);
        }
        binding.topLayout.addView(layout);
    }

    private TextView cell(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(4, 2, 4, 2);
        return tv;
    }

    private void openPdf(String action) {
        if (pdfFile == null) {
            Toast.makeText(this, "PDF could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority is the package name plus ".provider", which must match a FileProvider the
        // app declares whose paths cover the chosen folder; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", pdfFile);
        Intent intent = new Intent(action);
        // Send carries the file as EXTRA_STREAM, while view sets it as the intent's data. Both get
        // the read grant below so the receiving app can open the URI.
        if (Intent.ACTION_SEND.equals(action)) {
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.setDataAndType(uri, "application/pdf");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Open PDF"));
    }

    /** Text in a PDF string: the rupee sign as "Rs", other characters outside Latin-1 as "?". */
    private static String pdfText(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : String.valueOf(text == null ? "" : text).replace("\u20B9", "Rs").toCharArray()) {
            // Parentheses and backslashes delimit and escape PDF literal strings, so they get a
            // backslash. Control characters and anything above 255 become '?', which keeps each
            // character one byte in ISO-8859-1 and the stream length exact.
            if (c == '(' || c == ')' || c == '\\') sb.append('\\').append(c);
            else if (c < 32 || c > 255) sb.append('?');
            else sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Each call is one self-contained text object that selects font F1 at FONT_SIZE, moves to the
     * absolute point (x, y) measured from the page's bottom-left corner, and shows the text.
     */
    private static void line(StringBuilder content, int x, int y, String text) {
        content.append("BT /F1 ").append(FONT_SIZE).append(" Tf ").append(x).append(' ').append(y)
                .append(" Td (").append(pdfText(text)).append(") Tj ET\n");
    }

    /** A plain PDF: the title, then the header and the rows in columns, as many pages as needed. */
    static byte[] buildPdf(String title, InvoiceKeyValueGroups table) {
        String[] keys = table.getKeys();
        // With no keys the divisor is 1, so the width stays defined. For 5 columns: (842 - 60) / 5
        // = 156 points per column, and maxChars = 156 * 2 / 8 - 1 = 38, treating each character as
        // half the font size wide; 3 is the floor.
        int columns = Math.max(keys.length, 1);
        int columnWidth = (PAGE_WIDTH - 2 * MARGIN) / columns;
        int maxChars = Math.max(columnWidth * 2 / FONT_SIZE - 1, 3);
        // (595 - 60) / 14 = 38 lines fit, less 3 for the title, the gap and the header, so each
        // page holds 35 rows. The last row lands at 537 - 35 * 14 = 47, above the bottom margin.
        int rowsPerPage = (PAGE_HEIGHT - 2 * MARGIN) / LINE - 3;
        List<List<KeyValueItem>> rows = table.getValueModels();
        List<String> pages = new ArrayList<>();
        int index = 0;
        // A do-while, so a table with no rows still yields one page carrying the title and the
        // header.
        do {
            StringBuilder content = new StringBuilder();
            int y = PAGE_HEIGHT - MARGIN;
            // The title sits at y = 565; pages.size() + 1 is the number of the page being built.
            line(content, MARGIN, y, title + "  (" + rows.size() + " rows, page " + (pages.size() + 1) + ")");
            y -= 2 * LINE;
            for (int c = 0; c < keys.length; c++) {
                line(content, MARGIN + c * columnWidth, y, keys[c]);
            }
            // index runs across pages, so each page continues where the previous one stopped.
            for (int r = 0; r < rowsPerPage && index < rows.size(); r++, index++) {
                y -= LINE;
                List<KeyValueItem> row = rows.get(index);
                for (int c = 0; c < row.size(); c++) {
                    String value = String.valueOf(row.get(c).getValue());
                    // Values longer than maxChars are cut to that many characters so they stay
                    // inside their column.
                    line(content, MARGIN + c * columnWidth, y, value.length() > maxChars ? value.substring(0, maxChars) : value);
                }
            }
            pages.add(content.toString());
        } while (index < rows.size());

        // Objects: 1 catalog, 2 page tree, 3 font, then a page and its content stream per page.
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) {
            // Page p is object 4 + 2p and its content stream 5 + 2p, matching the order in which
            // objects are added below; two pages give Kids [4 0 R 6 0 R].
            kids.append(4 + 2 * p).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < pages.size(); p++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + PAGE_WIDTH + " " + PAGE_HEIGHT + "]"
                    + " /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
            String stream = pages.get(p);
            // Length counts ISO-8859-1 bytes, the same encoding write uses, so it equals the bytes
            // between "stream\n" and "endstream", including the final newline that line() leaves.
            objects.add("<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                    + stream + "endstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            // Each entry is the byte offset where object i + 1 starts, taken before writing it, in
            // the fixed 20-byte form a cross-reference entry needs.
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xrefOffset = out.size();
        // Entry 0 is the head of the free list, so Size is the object count plus one; startxref
        // points at the byte where "xref" begins.
        write(out, "xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n" + xref
                + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xrefOffset + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // ISO-8859-1 maps each char to one byte, so out.size() equals the number of characters
        // written, which the offsets rely on.
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}

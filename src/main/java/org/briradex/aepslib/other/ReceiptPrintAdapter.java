/*
 * Print-framework adapter that renders a receipt as a one-page PDF. onLayout stores the
 * PrintAttributes the user chose and reports one page. onWrite then builds a PrintedPdfDocument
 * from those stored attributes, draws the text and writes it to the descriptor it is given.
 * onWrite depends on an earlier onLayout, because the attributes field is set only there.
 */
package org.briradex.aepslib.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.briradex.aepslib.apiService.Body.PrintDataModel;

/**
 * Prints a receipt on one page: the bank and the title on top, then one "label : value" line per
 * row.
 */
public class ReceiptPrintAdapter extends PrintDocumentAdapter {

    private final Context context;
    private final ArrayList<PrintDataModel> rows;
    private final String title;
    private final String bank;
    private PrintAttributes attributes;

    public ReceiptPrintAdapter(Context context, ArrayList<PrintDataModel> rows, String title, String bank) {
        this.context = context;
        this.rows = rows;
        this.title = title;
        this.bank = bank;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        // A cancelled layout leaves attributes as the last completed layout set them.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        attributes = newAttributes;
        PrintDocumentInfo info = new PrintDocumentInfo.Builder("receipt.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(1)
                .build();
        // Always reports the layout as changed, so every layout pass is followed by a new write.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        // Page size and margins come from the attributes stored by the last onLayout.
        PrintedPdfDocument document = new PrintedPdfDocument(context, attributes);
        try {
            PdfDocument.Page page = document.startPage(0);
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            paint.setTextSize(12);
            // Every line goes on page 0 at a left margin of 40 and a spacing of 20. With five
            // rows, for example, the last baseline is at y = 40 + 5 × 20 = 140.
            int y = 40;
            paint.setFakeBoldText(true);
            canvas.drawText(bank + " - " + title, 40, y, paint);
            paint.setFakeBoldText(false);
            for (PrintDataModel row : rows) {
                y += 20;
                canvas.drawText(row.getTitle() + " : " + row.getValue(), 40, y, paint);
            }
            document.finishPage(page);
            document.writeTo(new FileOutputStream(destination.getFileDescriptor()));
            // Reports all pages, since the document always has exactly one.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            callback.onWriteFailed(e.toString());
        } finally {
            // Runs on both success and failure, so the PDF document is released either way.
            document.close();
        }
    }
}

package com.payment.blinkpe.views.pancards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.payment.blinkpe.R;
import com.payment.blinkpe.TestBackend;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.views.invoice.ReportInvoice;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanCardTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        backend.login("9876543210", "ravi@123", "246810");
    }

    @Test
    public void utiTokensReachTheirInvoice() throws Exception {
        PanCard panCard = Robolectric.buildActivity(PanCard.class).setup().get();
        assertEquals("UTI7654321", ((EditText) panCard.findViewById(R.id.edittext_vle_id)).getText().toString());
        ((EditText) panCard.findViewById(R.id.edittext_no_of_tokens)).setText("2");
        assertEquals("214", ((EditText) panCard.findViewById(R.id.textview_amount)).getText().toString());
        panCard.findViewById(R.id.button_purcharge_now).performClick();

        TestBackend.await(() -> shadowOf(panCard).peekNextStartedActivity() != null);
        Intent invoice = shadowOf(panCard).getNextStartedActivity();
        assertEquals(ReportInvoice.class.getName(), invoice.getComponent().getClassName());
        assertEquals("TXN", invoice.getStringExtra("status"));
        assertEquals("UTI7654321", AppState.invoiceItems.get(4).getValue());
        assertEquals(1520.50 - 214, backend.mainWallet(), 0.001);
    }
}

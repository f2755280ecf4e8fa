/*
 * Lists a payout sender's beneficiaries through the shared BeneficiaryListScreen, which fetches
 * the list from the endpoint given in the constructor and calls back into parse, bindRow and
 * showEmpty. Rows are parsed into PayoutBeneficiary objects. Each row is filled by showRow with
 * only the Proceed button left visible, and the no-data panel follows whether the list is empty.
 */
package com.payment.blinkpe.views.moneytransfer.pgpayout;

import android.os.Bundle;
import android.view.View;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.moneytransfer.BeneficiaryListScreen;
import com.payment.blinkpe.views.moneytransfer.model.PayoutBeneficiary;

import java.util.List;

import org.json.JSONArray;

import app.ui.binding.ActivityPdmtBeniListBinding;
import app.ui.binding.DmtBenListRowBinding2;

/**
 * The payout sender's beneficiaries: Proceed opens DMTTransaction with the "data" extra, Add Beneficiary
 * opens PGAddBeneficiary; an empty list shows the no-data panel.
 */
public class PGBeneficiaryList extends BeneficiaryListScreen<PayoutBeneficiary> {

    /**
     * Kept as a field so that showEmpty can reach the no-data views outside onCreate.
     */
    private ActivityPdmtBeniListBinding binding;

    public PGBeneficiaryList() {
        super("https://api.payments.example/api/android/dmt/transaction", PGAddBeneficiary.class, "data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdmtBeniListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUp(binding.tvName, binding.tvContact, binding.tvMin, binding.tvMax, binding.benList,
                R.layout.dmt_ben_list_row_pdmt, binding.btnAddBen);
    }

    @Override
    protected List<PayoutBeneficiary> parse(JSONArray array) {
        return ResponseHelper.parsePayoutBeneficiaries(this, array);
    }

    @Override
    protected void bindRow(View view, PayoutBeneficiary item, int position) {
        DmtBenListRowBinding2 row = DmtBenListRowBinding2.bind(view);
        showRow(item, row.tvName, row.tvAccount, row.tvBank, row.tvTxnId, row.tvMobile, row.btnProceed);
        // Payout rows have no status section and no delete button, so only Proceed remains as an
        // action.
        row.secStatus.setVisibility(View.GONE);
        row.btnDeleteP.setVisibility(View.GONE);
    }

    @Override
    protected void showEmpty(boolean empty) {
        // When rows exist the message is cleared, so no stale text is left behind.
        binding.noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.tvMsg.setText(empty ? "No beneficiary added yet" : "");
    }
}

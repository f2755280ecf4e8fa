/*
 * Binds BeneficiaryListScreen to the money transfer endpoint, its add screen and its extra key,
 * and fills in the two per-screen hooks. onCreate sets the content view before calling setUp so
 * the views exist. parse delegates to ResponseHelper, and bindRow binds one dmt_ben_list_row and
 * passes its views to showRow.
 */
package com.payment.blinkpe.views.moneytransfer;

import android.os.Bundle;
import android.view.View;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.moneytransfer.model.TransferBeneficiary;

import java.util.List;

import org.json.JSONArray;

import app.ui.binding.DmtBenDetailsBinding;
import app.ui.binding.DmtBenListRowBinding;

/**
 * The money transfer sender's beneficiaries: Proceed opens DMTTransaction with the "dataMDMT" extra, Add
 * Beneficiary opens DMTAddBeneficiary.
 */
public class DMTBeneficiaryList extends BeneficiaryListScreen<TransferBeneficiary> {

    public DMTBeneficiaryList() {
        super("https://api.payments.example/api/android/m2money/dmt", DMTAddBeneficiary.class, "dataMDMT");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DmtBenDetailsBinding binding = DmtBenDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This row layout id must be the layout that DmtBenListRowBinding binds in bindRow.
        setUp(binding.tvName, binding.tvContact, binding.tvMin, binding.tvMax, binding.benList,
                R.layout.dmt_ben_list_row, binding.btnAddBen);
    }

    @Override
    protected List<TransferBeneficiary> parse(JSONArray array) {
        // The Activity is passed along with the array to the ResponseHelper parser.
        return ResponseHelper.parseTransferBeneficiaries(this, array);
    }

    @Override
    protected void bindRow(View view, TransferBeneficiary item, int position) {
        DmtBenListRowBinding row = DmtBenListRowBinding.bind(view);
        // The IFSC is shown in the row's tvTxnId view.
        showRow(item, row.tvName, row.tvAccount, row.tvBank, row.tvTxnId, row.tvMobile, row.btnProceed);
    }
}

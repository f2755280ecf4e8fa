/*
 * Binds each Plan in the supplied list to a view_plan_row item showing the rupee-prefixed amount
 * and a description with its validity appended. Taps on the row's select button and on its expand
 * area are forwarded to a PlanClickListener with the position and plan. The list is held by
 * reference, so the count and contents follow whatever the owner puts in it.
 */
package com.payment.blinkpe.views.browseplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.CommonUtils;

import java.util.List;

import listener.PlanClickListener;
import model.Plan;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {

    private Context context;
    private List<Plan> plans;
    private PlanClickListener listener;
    private String type;

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_plan_row, viewGroup, false);
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder planViewHolder, final int i) {

        // Example: type "mobile", description "Unlimited calls" and validity "28 days" render
        // "Unlimited calls", a blank line, then "Validity - 28 days"; any other type uses "Plan -
        // ", and nothing is appended when CommonUtils.isNotBlank rejects the validity.
        final Plan plan = plans.get(i);
        planViewHolder.priceText.setText(context.getString(R.string.rupee) + plans.get(i).getAmount());
        String description = plan.getDescription();

        if(type.equalsIgnoreCase("mobile")){
            if (CommonUtils.isNotBlank(plan.getValidity())) {
                description += "\n\nValidity - " + plan.getValidity();
            }
        }else {
            if (CommonUtils.isNotBlank(plan.getValidity())) {
                description += "\n\nPlan - " + plan.getValidity();
            }
        }
        planViewHolder.detailText.setText(description);

        // Both listeners capture the position i and plan of this bind and report those values.
        planViewHolder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPlanChosen(i, plan);
            }
        });

        planViewHolder.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPlanExpandToggle(i, plan);

            }
        });


    }

    /**
     * Keeps the given list rather than copying it; type picks the validity label used in
     * onBindViewHolder.
     */
    public PlanAdapter(List<Plan> dataList, Context context, PlanClickListener listener, String type) {
        this.plans = dataList;
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Looks up the row views once per inflated row; imgExpand is assigned to a LinearLayout field,
     * so the layout must define it as one.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {
        private View divider;
        private TextView priceText, detailText, selectButton;
        private CardView holderCard;
        private LinearLayout expandLayout;

        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            holderCard = itemView.findViewById(R.id.holderCon);

            priceText = itemView.findViewById(R.id.tvPlanPrice);
            selectButton = itemView.findViewById(R.id.btnSelect);
            divider = itemView.findViewById(R.id.line);
            detailText = itemView.findViewById(R.id.tvDetail);
            expandLayout = itemView.findViewById(R.id.imgExpand);
        }
    }

}

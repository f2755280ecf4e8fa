/*
 * Shows bank logos in a RecyclerView, one row per BankInfo in the list given to the constructor.
 * Each row inflates a layout, loads the bank's image URL into its ImageView with Glide, and
 * reports taps to the supplied listener with the row's position.
 */
package org.briradex.aepslib.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.apiService.DataModel.BankInfo;

public class TopBanksAdapter extends RecyclerView.Adapter<TopBanksAdapter.TopBankViewHolder> {


    // region private properties
    private OnItemClickListener listener=null;
    private ArrayList<BankInfo> banks;
    private Context context;
    // endregion private properties
    public TopBanksAdapter(Context context, ArrayList<BankInfo> values,OnItemClickListener listener) {
        super();
        this.listener=listener;
        this.context=context;
        this.banks = values;

    }
    @Override
    @NonNull
    public TopBanksAdapter.TopBankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.top_banks_view,parent,false);
        return new TopBanksAdapter.TopBankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopBankViewHolder holder, int position) {
        // Holders are marked non-recyclable, so RecyclerView does not reuse them for other
        // positions, and a logo loaded for one bank can't appear on another row.
        holder.setIsRecyclable(false);
        BankInfo bankInfo = this.banks.get(position);
        // Rows whose bank has a null IIN skip the image load, so their ImageView keeps whatever
        // the layout gives it.
        if (bankInfo.getIin() != null) {

            com.bumptech.glide.Glide.with(context)
                    .load(bankInfo.getUrl())
                    .apply(new RequestOptions()
                            .placeholder(AppResources.DrawableRes.icon_bank)
                            .centerCrop()
                            .signature(new com.bumptech.glide.signature.ObjectKey("")))
                            .into(holder.logoView);
        }

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return banks.size();
    }


    public class TopBankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView logoView;
        public TopBankViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            logoView =  itemView.findViewById(AppResources.IdRes.iv_topBanks);
        }

        @Override
        public void onClick(View v) {
            // Needs a non-null listener. getAdapterPosition can return -1 (NO_POSITION) if the tap
            // arrives while the row is being removed.
            listener.onItemClick(itemView,getAdapterPosition());
        }
    }

}

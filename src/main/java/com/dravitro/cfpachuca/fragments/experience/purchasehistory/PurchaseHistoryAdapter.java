/*
 * Fills purchase history rows from a list of Purchase objects: title and cost as text, an image
 * picked by media type, a formatted date, and a status label colored by status code. Tapping a row
 * passes its Purchase to PurchaseHistoryInterface. The list is held by reference, so clearList
 * empties the caller's own list, while updateData swaps in a new reference. Both then redraw every
 * row.
 */
package com.dravitro.cfpachuca.fragments.experience.purchasehistory;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.util.DateConvertUtil;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.databinding.PurchaseHistoryItemBinding;
import com.dravitro.cfpachuca.fragments.experience.model.Purchase;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context context;
    /**
     * Shared with whoever built the adapter; clearList empties this same object.
     */
    private ArrayList<Purchase> purchases;
    /**
     * May be null; the row click handler checks before calling it.
     */
    private PurchaseHistoryInterface purchaseHistoryInterface;

    public PurchaseHistoryAdapter(Context context, ArrayList<Purchase> purchases, PurchaseHistoryInterface purchaseHistoryInterface) {
        this.context = context;
        this.purchases = purchases;
        this.purchaseHistoryInterface = purchaseHistoryInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; passing the parent
        // still lets layout params resolve.
        return new ViewHolder(PurchaseHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView passes a position in 0 to getItemCount() minus one, so get never goes out
        // of range for the current list.
        Purchase purchase = purchases.get(position);
        holder.purchaseHistoryItemBinding.tvXpTitle.setText(purchase.getTitle());
        // Cost is shown exactly as received, with no currency or number formatting.
        holder.purchaseHistoryItemBinding.tvPrice.setText(purchase.getCost());

        // Media type "1" loads the main media URL; any other value loads the thumbnail.
        // getMediaType must be non-null for equals to be called.
        if (purchase.getMediaType().equals("1")) {
            // The ts query parameter and the ObjectKey signature both use the timestamp, so a
            // changed value gives a new cache key; for example ts 5 and then ts 6 are cached as
            // separate images. The same placeholder covers loading and failure.
            Glide.with(context)
                    .load(purchase.getMediaUrl() + "?ts=" + purchase.getMediaTs())
                    .signature(new ObjectKey(purchase.getMediaTs()))
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .placeholder(R.drawable.square_placeholder)
                    .error(R.drawable.square_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.purchaseHistoryItemBinding.ivExperience);
        } else {
            // Same caching scheme as the media branch, keyed on the thumbnail timestamp.
            Glide.with(context)
                    .load(purchase.getThumbUrl() + "?ts=" + purchase.getThumbTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .placeholder(R.drawable.square_placeholder)
                    .error(R.drawable.square_placeholder)
                    .signature(new ObjectKey(purchase.getThumbTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.purchaseHistoryItemBinding.ivExperience);
        }

        // Formatting, including any time zone handling, is left to DateConvertUtil.
        String date = DateConvertUtil.dateFormatForPurchaseHistory(context, purchase.getDateTime());
        holder.purchaseHistoryItemBinding.tvDate.setText(date);

        // The trailing space separates the label from the status value set next to it.
        holder.purchaseHistoryItemBinding.tvStatusTerm.setText(AppUtil.getTerm(AppConstants.xp_history_status) + " ");
        // Codes 0, 1 and 2 map to bought in green, rejected in red and pending in blue. Any other
        // code leaves tvStatusValue as it was, which in a recycled row can be the previous item's
        // text and color.
        if (purchase.getPurchaseStatus().equals("0")) {
            holder.purchaseHistoryItemBinding.tvStatusValue.setText(AppUtil.getTerm(AppConstants.xp_history_bought));
            holder.purchaseHistoryItemBinding.tvStatusValue.setTextColor(Color.parseColor("#49CA34"));
        } else if (purchase.getPurchaseStatus().equals("1")) {
            holder.purchaseHistoryItemBinding.tvStatusValue.setText(AppUtil.getTerm(AppConstants.xp_history_rejected));
            holder.purchaseHistoryItemBinding.tvStatusValue.setTextColor(Color.parseColor("#DE1D1D"));
        } else if (purchase.getPurchaseStatus().equals("2")) {
            holder.purchaseHistoryItemBinding.tvStatusValue.setText(AppUtil.getTerm(AppConstants.xp_history_pending));
            holder.purchaseHistoryItemBinding.tvStatusValue.setTextColor(Color.parseColor("#32B3FF"));
        }

        // Each bind sets a fresh listener that captures this row's Purchase, so recycled views
        // never report a stale item.
        holder.purchaseHistoryItemBinding.getRoot().setOnClickListener(v -> {
            if (purchaseHistoryInterface != null) {
                purchaseHistoryInterface.onPurchaseClicked(purchase);
            }
        });
    }

    public void clearList() {
        // Empties the list passed in by the caller, not a copy.
        purchases.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return purchases.size();
    }

    /**
     * Replaces the reference; later clearList calls then empty this new list.
     */
    public void updateData(ArrayList<Purchase> items) {
        this.purchases = items;
        notifyDataSetChanged();
    }
}

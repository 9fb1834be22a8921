/*
 * Binds a list of Scan items to RecyclerView rows. Each row shows an image loaded with Glide plus
 * the title, description, coin amount and point amount. Tapping a row opens a
 * ScanDetailsDialogFragment for that item through the supplied FragmentManager. The ScanInterface
 * given to the constructor is passed unchanged to every dialog it opens, and updateData replaces
 * the whole backing list and redraws all rows.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.databinding.ScanItemBinding;
import com.dravitro.cfpachuca.fragments.scanner.model.Scan;

import java.util.List;

public class ScanAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Stored by reference and read directly by getItemCount and onBindViewHolder. Changes made to
     * it elsewhere show only after a notify call such as the one in updateData.
     */
    private List<Scan> scanList;
    private Context context;
    private FragmentManager fragmentManager;
    private ScanInterface scanInterface;

    public ScanAdapter(Context context, List<Scan> scanList, FragmentManager fragmentManager,
                       ScanInterface scanInterface) {
        this.scanList = scanList;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.scanInterface = scanInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, and attaching it
        // here as well would add the view twice.
        ScanItemBinding itemBinding = ScanItemBinding.inflate(LayoutInflater.from(context),
                viewGroup, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final Scan scan = scanList.get(i);

        // When the media type equals "1" the media URL is loaded, and any other value loads the
        // thumbnail URL. Each URL gets its timestamp appended as a ts query parameter. The Glide
        // cache signature is built from the media timestamp in both branches, so a new media
        // timestamp gives a new cache key and forces a fresh load.
        if (scan.getMediaType().equals("1")) {
            // RESOURCE disk caching keeps the decoded, center-cropped result rather than the
            // original data. A failed load shows the news placeholder drawable.
            Glide.with(context)
                    .load(scan.getMediaUrl()+"?ts="+scan.getMediaTs())
                    .signature(new ObjectKey(scan.getMediaTs()))
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)))
                    .centerCrop()

                    .error(R.drawable.news_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(viewHolder.scanItemBinding.image);
        } else {
            Glide.with(context)
                    .load(scan.getThumbUrl()+"?ts="+scan.getThumbTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)))
                    .centerCrop()

                    .error(R.drawable.news_placeholder)
                    .signature(new ObjectKey(scan.getMediaTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(viewHolder.scanItemBinding.image);
        }

        viewHolder.scanItemBinding.tvCardTitle.setText(scan.getTitle());
        viewHolder.scanItemBinding.tvCardDescription.setText(scan.getDescription());
        // Each amount is concatenated with an empty string so that setText receives text. Passing
        // an int would make setText treat it as a string resource id.
        viewHolder.scanItemBinding.tvCoinAmount.setText(scan.getQuantityCoins()+"");
        viewHolder.scanItemBinding.tvPointAmount.setText(scan.getQuantityPoints()+"");

        // The lambda captures the scan bound at this position, and a recycled row gets a fresh
        // listener on each bind. Util.handleMultipleClicks runs before the dialog is created.
        viewHolder.scanItemBinding.rlParent.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            ScanDetailsDialogFragment scanDetailsDialogFragment = new ScanDetailsDialogFragment(scan, scanInterface);
            scanDetailsDialogFragment.show(fragmentManager, "scan_details");
        });
    }

    @Override
    public int getItemCount() {
        return scanList.size();
    }

    /**
     * Swaps in the new list and redraws every row with notifyDataSetChanged, so no per-item change
     * animations run.
     */
    public void updateData(List<Scan> scanList) {
        this.scanList = scanList;
        this.notifyDataSetChanged();
    }
}

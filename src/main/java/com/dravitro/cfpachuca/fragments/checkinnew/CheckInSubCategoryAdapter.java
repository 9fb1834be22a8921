/*
 * Binds a list of CheckIn places to card rows showing an image, title, description and reward
 * amounts. Rows with an image load the media URL through Glide, and other rows load a thumbnail
 * URL, each with a timestamp query. Tapping the card opens CheckInNewDetailsDialogFragment for
 * that place. The check-in button hands the place to the CheckInNewInterface, together with a flag
 * saying whether it was already checked today.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.databinding.CheckInSubCategoryItemBinding;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckIn;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.List;

public class CheckInSubCategoryAdapter extends RecyclerView.Adapter<ViewHolder> {
    //Variable
    private List<CheckIn> subCategories;

    //Objects
    private Context context;
    private FragmentManager fragmentManager;
    private CheckInNewInterface checkInNewInterface;

    public CheckInSubCategoryAdapter(Context context, List<CheckIn> subCategories, FragmentManager fragmentManager, CheckInNewInterface checkInNewInterface){
        // The list is kept as given, and getItemCount reads its size live, so changes to it need a
        // matching notify call on the adapter before rows update.
        this.subCategories = subCategories;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.checkInNewInterface = checkInNewInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item binding is wrapped in ViewHolder, and onBindViewHolder reaches it again as
        // checkInSubCategoryItemBinding.
        return new ViewHolder(CheckInSubCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CheckIn subCategory = subCategories.get(position);

        // Media type "1" is treated as an image; any other value takes the thumbnail path. A null
        // media type throws here.
        if(subCategory.getMediaType().equals("1")) {
            // The ts query and the ObjectKey signature make Glide fetch the image again when the
            // media timestamp changes.
            String url = subCategory.getMediaUrl() + "?ts=" + subCategory.getMediaTs();

            DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            // Cross-fades in from the previous drawable, shows the placeholder on failure, and
            // caches only the decoded, center-cropped result on disk.
            Glide.with(context)
                    .load(url)
                    .signature(new ObjectKey(subCategory.getMediaTs()))
                    .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                    .centerCrop()
                    .error(R.drawable.news_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.checkInSubCategoryItemBinding.image);
        }
        else {
            //GET THE THUMB OF THE VIDEOS
            String url = subCategory.getThumbUrl() + "?ts=" + subCategory.getThumbTs();
            // The signature here also uses the media timestamp rather than the thumbnail
            // timestamp, so the cached thumbnail is keyed to the media version.
            DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            Glide.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                    .centerCrop()
                    .error(R.drawable.news_placeholder)
                    .signature(new ObjectKey(subCategory.getMediaTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.checkInSubCategoryItemBinding.image);
        }

        holder.checkInSubCategoryItemBinding.btnCheckIn.setText(AppUtil.getTerm(AppConstants.xpc_checkin_btn));
        holder.checkInSubCategoryItemBinding.tvCardTitle.setText(subCategory.getTitle());
        holder.checkInSubCategoryItemBinding.tvCardDescription.setText(subCategory.getDesc());
        holder.checkInSubCategoryItemBinding.tvCoinAmount.setText(subCategory.getQuantityCoins() + "");
        holder.checkInSubCategoryItemBinding.tvPointAmount.setText(subCategory.getQuantityPoints() + "");

        //CHECKIN ENABLED
        if(subCategory.getAlreadyCheckedToday() == 0){
            // Zero means not yet checked today and gives an orange button. Any other value greys
            // it out, but the button stays clickable.
            holder.checkInSubCategoryItemBinding.btnCheckIn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.main_orange_color));
        }
        else{
            holder.checkInSubCategoryItemBinding.btnCheckIn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_btn_color));
        }

        holder.checkInSubCategoryItemBinding.rlParent.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            // The details dialog receives the same listener, so both entry points report to one
            // CheckInNewInterface.
            CheckInNewDetailsDialogFragment checkInNewDetailsDialogFragment = new CheckInNewDetailsDialogFragment(subCategory, checkInNewInterface);
            checkInNewDetailsDialogFragment.show(fragmentManager, "check_in_details");
        });

        holder.checkInSubCategoryItemBinding.btnCheckIn.setOnClickListener(v -> {
            Util.handleMultipleClicks(holder.checkInSubCategoryItemBinding.btnCheckIn);
            // The flag is true when the place was already checked today, which leaves the decision
            // to the listener. The third argument is always null from this list.
            if(checkInNewInterface != null){
                if(subCategory.getAlreadyCheckedToday() == 0){
                    checkInNewInterface.onBtnCheckInClicked(false, subCategory, null);
                }
                else{
                    checkInNewInterface.onBtnCheckInClicked(true, subCategory, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list held by reference, so the row count always matches its
        // current contents.
        return subCategories.size();
    }
}

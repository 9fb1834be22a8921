/*
 * Binds each cart Experience into a CartItemBinding row showing its title, its cost, an image
 * loaded through Glide and a message built from the item's xpError. The adapter keeps the very
 * list it was given in the constructor or in updateData, so when the owner changes that list the
 * rows follow it. The delete icon asks CartInterface.onRemovedFromCart to drop the item from that
 * shared list, then tells RecyclerView about the removal so later rows rebind at their new
 * positions.
 */
package com.dravitro.cfpachuca.fragments.experience.buyexperience;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.databinding.CartItemBinding;
import com.dravitro.cfpachuca.fragments.experience.model.Experience;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

public class CartAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Used for inflating rows, for Glide requests and for resolving colours.
     */
    private Context context;
    /**
     * Not copied: CartDialogFragment passes its own list, so the removals it makes show up here.
     */
    private ArrayList<Experience> experiences;
    private CartInterface cartInterface;

    public CartAdapter(Context ctx, ArrayList<Experience> experiences, CartInterface cartInterface) {
        this.context = ctx;
        this.experiences = experiences;
        this.cartInterface = cartInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CartItemBinding cartItemBinding = CartItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(cartItemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The experience is captured here, so the delete listener below acts on this item and on
        // the position it had at bind time.
        Experience experience = experiences.get(position);

        holder.cartItemBinding.tvXpTitle.setText(experience.getTitle());
        holder.cartItemBinding.tvPrice.setText(experience.getCost());

        // A media type of "1" loads the media URL, and any other value loads the thumbnail URL.
        // Adding the timestamp as a query parameter and as an ObjectKey signature gives a new
        // cache key whenever the timestamp changes, so Glide fetches the image again instead of
        // reusing the RESOURCE-cached copy.
        if (experience.getMediaType().equals("1")) {
            Glide
                .with(context)
                .load(experience.getMediaUrl() + "?ts=" + experience.getMediaTs())
                .signature(new ObjectKey(experience.getMediaTs()))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .placeholder(R.drawable.square_placeholder)
                .error(R.drawable.square_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.cartItemBinding.ivExperience);
        } else {
            Glide
                .with(context)
                .load(experience.getThumbUrl() + "?ts=" + experience.getThumbTs())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .placeholder(R.drawable.square_placeholder)
                .error(R.drawable.square_placeholder)
                .signature(new ObjectKey(experience.getMediaTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.cartItemBinding.ivExperience);
        }

        // An empty xpError means the item is valid and is drawn at full strength. Every state is
        // set in both branches because recycled holders keep whatever the previous binding left on
        // them.
        if (experience.getXpError().equals("")) {
            holder.cartItemBinding.tvXpTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.cartItemBinding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.cartItemBinding.cvImage.setAlpha(1f);

            holder.cartItemBinding.tvError.setText("");
        } else {
            // An item with an error is greyed and its image is half transparent, so it stands
            // apart from valid rows.
            holder.cartItemBinding.tvXpTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_exp));
            holder.cartItemBinding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.grey_exp));
            holder.cartItemBinding.cvImage.setAlpha(0.5f);

            // The out-of-amount term is a template whose two parts are split on "#". For example,
            // parts ["A", "B"], a max amount of 2, a time limit of 3 and a time term "T" produce
            // "A2B3 T". Text is set only when the term holds "#" and splits into at least two
            // parts.
            if (experience.getXpError().equals("err_out_of_amount")) {
                String term = AppUtil.getTerm(experience.getXpError());

                if (term.contains("#")) {
                    String[] termSplits = term.split("#");

                    if (termSplits.length >= 2) {
                        String amountTerm = termSplits[0] + experience.getMaxCartAmount();
                        String timesTerm;

                        // For the "xp_all_time" id no numeric limit is shown, only the translated
                        // time term.
                        if (experience.getTimeTermId().equals("xp_all_time")) {
                            timesTerm = termSplits[1] + AppUtil.getTerm(experience.getTimeTermId());
                        } else {
                            timesTerm = termSplits[1] + experience.getTimeLimit() + " " + AppUtil.getTerm(experience.getTimeTermId());
                        }

                        holder.cartItemBinding.tvError.setText(amountTerm + timesTerm);
                    }
                }
            } else {
                // Any other error key is shown as its translated term.
                holder.cartItemBinding.tvError.setText(AppUtil.getTerm(experience.getXpError()));
            }
        }

        // The callback runs first because it removes the item from the shared list.
        // notifyItemRemoved then matches the data, and the range change rebinds the rows after it
        // so that their captured positions are refreshed.
        holder.cartItemBinding.ivDelete.setOnClickListener(v -> {
            if (cartInterface != null) {
                cartInterface.onRemovedFromCart(experience.getExperienceId());
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, experiences.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reflects the shared list, so it already counts any removal made by the owner.
        return experiences.size();
    }

    /**
     * Replaces the list reference and redraws every row, since nothing tells the adapter which
     * items changed.
     */
    public void updateData(ArrayList<Experience> experiences) {
        this.experiences = experiences;
        notifyDataSetChanged();
    }
}

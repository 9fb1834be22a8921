/*
 * Binds a list of experience records to card rows in a RecyclerView. For each row it fills in the
 * text fields, loads an image with Glide, and formats a start–end date range. It tints the Buy and
 * Add to cart buttons from purchase, cart and stock counts. Clicks on those buttons go to the
 * supplied CartInterface, but only when AppUtil reports the user as configured and logged in. A
 * tap on the card opens a details dialog through the stored FragmentManager.
 */
package com.dravitro.cfpachuca.fragments.experience;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.databinding.ExperienceItemBinding;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.CartInterface;
import com.dravitro.cfpachuca.fragments.experience.model.Experience;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

/**
 * Each row is an ExperienceItemBinding held in the shared ViewHolder type. The adapter keeps the
 * backing list itself, so updateData is the way to replace it.
 */
public class ExperienceAdapter extends RecyclerView.Adapter<ViewHolder> {

    private CartInterface cartInterface;
    private ArrayList<Experience> experiences;
    private Context context;
    private Button addToCartBtn;
    private FragmentManager fragmentManager;

    /**
     * The list is kept by reference, not copied. cartInterface may be null, because each click
     * handler checks it before calling.
     */
    public ExperienceAdapter(Context context, ArrayList<Experience> experiences, CartInterface cartInterface, FragmentManager fragmentManager) {
        this.context = context;
        this.experiences = experiences;
        this.cartInterface = cartInterface;
        this.fragmentManager=fragmentManager;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        return new ViewHolder(ExperienceItemBinding
                .inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            // experience is captured by the click lambdas below, so each listener acts on the
            // record bound at this position.
            Experience experience = experiences.get(position);
            addToCartBtn=holder.experienceItemBinding.btnAddToCart;
            holder.experienceItemBinding.tvTitle.setText(experience.getTitle());
            holder.experienceItemBinding.tvDesc.setText(experience.getDesc());
            // A media type of exactly "1" loads getMediaUrl. Any other value loads the thumbnail
            // URL. Both branches append the timestamp as a query parameter and use it as the Glide
            // signature. When the timestamp changes, the cache key changes too and the image is
            // fetched again.
            if(experience.getMediaType().equals("1"))
        {
            Glide.with(context)
                    .load(experience.getMediaUrl() + "?ts=" + experience.getMediaTs())
                    .signature(new ObjectKey(experience.getMediaTs()))
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .error(R.drawable.news_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.experienceItemBinding.ivExp);
        }
        else
        {
            Glide.with(context)
                    .load(experience.getThumbUrl() + "?ts=" +experience.getThumbTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .error(R.drawable.news_placeholder)
                    .signature(new ObjectKey(experience.getThumbTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.experienceItemBinding.ivExp);

        }
            String startTime,endTime;
        String dateFormat;
        // Follows the device's 12/24-hour setting. For example, 14:30 shows as "Mar 5, 14:30" in
        // 24-hour mode or "Mar 5, 02:30 PM" otherwise.
        if(android.text.format.DateFormat.is24HourFormat(context))
        {
            dateFormat="MMM d, HH:mm";
        }
        else
        {
            dateFormat="MMM d, hh:mm a";
        }

        // Source strings must be in "yyyy-MM-dd HH:mm:ss" form. The start time is converted
        // without a null or empty check, unlike the end time.
        startTime = DateConvertUtil.dateFormatXp("yyyy-MM-dd HH:mm:ss",
                dateFormat, experience.getDatetimeStart()) ;
        // A null or empty end time is replaced by the localized no-end-time term, so the label
        // reads "start - <term>".
        if(experience.getDatetimeEnd()!=null && !experience.getDatetimeEnd().equals(""))
         endTime= DateConvertUtil.dateFormatXp("yyyy-MM-dd HH:mm:ss",
                    dateFormat,
                    experience.getDatetimeEnd()) ;
        else
            endTime=AppUtil.getTerm(AppConstants.no_end_time);

            holder.experienceItemBinding.tvDate.setText(startTime+" - "+endTime);
            holder.experienceItemBinding.tvQuantityTerm.setText(AppUtil.getTerm(AppConstants.xp_available));
            // getQuantity and getCost are set as text directly, so they must be Strings. A numeric
            // int here would be read as a resource id.
            holder.experienceItemBinding.tvQuantity.setText(experience.getQuantity());
            holder.experienceItemBinding.tvPrice.setText(experience.getCost());

            // getSocioLevel must be non-null, because equals is called on it. An empty string
            // hides the level line entirely.
            if(!experience.getSocioLevel().equals(""))
            {
                holder.experienceItemBinding.tvLevelInfo.setVisibility(View.VISIBLE);
                holder.experienceItemBinding.tvLevelInfo.setText( AppUtil.getTerm(AppConstants.xp_only_for)+" "+experience.getSocioLevel());

            }
            else
            {
                holder.experienceItemBinding.tvLevelInfo.setVisibility(View.GONE);
            }
            int countFrequencyInCart=AppUtil.checkFrequencyInCartIds(experience.getExperienceId(),context); //cantidad de veces que el usuario ha metido la experiencia al carrito

                    //Validando boton Buy
            if(Integer.parseInt(experience.getNumberOfPurchase())>=Integer.parseInt(experience.getMaxCartAmount()))
                  {

                      // Buy is grayed once past purchases reach the max cart amount. Both values
                      // are parsed with Integer.parseInt, so they must be decimal integer strings.
                      // These branches set only the background tint, and the click listeners below
                      // stay attached either way.
                      holder.experienceItemBinding.btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.disabled_btn_color));
                    }
            else{
                      holder.experienceItemBinding.btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.main_blue_color));
                            }
                    //Validando boton Add to cart

                    if(countFrequencyInCart+Integer.parseInt(experience.getNumberOfPurchase())>=Integer.parseInt(experience.getMaxCartAmount()))
                    {
                        // Add to cart also counts copies already in the cart. For example, with
                        // max 3, one purchase and two in the cart, 2+1 ≥ 3 grays it, while Buy
                        // stays blue because 1 < 3.
                        holder.experienceItemBinding.btnAddToCart.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.disabled_btn_color));
                    }
                    else {

                        holder.experienceItemBinding.btnAddToCart.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.main_orange_color));
                        // Only reached when Add to cart is still available. A quantity of exactly
                        // "0" then grays both buttons, overriding the Buy tint set above.
                        if(experience.getQuantity().equals("0")){
                            holder.experienceItemBinding.btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.disabled_btn_color));
                            holder.experienceItemBinding.btnAddToCart.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.disabled_btn_color));

                        }
                        else{
                            holder.experienceItemBinding.btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.main_blue_color));
                            holder.experienceItemBinding.btnAddToCart.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.main_orange_color));

                        }
                    }
                    holder.experienceItemBinding.btnAddToCart.setText(AppUtil.getTerm(AppConstants.xp_add_cart));
                    holder.experienceItemBinding.btnBuy.setText(AppUtil.getTerm(AppConstants.xp_buy));

                    // When getVideoAfterBuy is 1, the button is INVISIBLE rather than GONE, so it
                    // keeps its layout space.
                    if(experience.getVideoAfterBuy()==1)
                    {
                        holder.experienceItemBinding.btnAddToCart.setVisibility(View.INVISIBLE);
                    }
                else
                    {
                        holder.experienceItemBinding.btnAddToCart.setVisibility(View.VISIBLE);

                    }
                // Listeners are set on every bind, replacing the ones left by the row's previous
                // item.
                holder.experienceItemBinding.btnAddToCart.setOnClickListener(v->{
                    Util.handleMultipleClicks(v);
                    // If the user is not configured and logged in, the click does nothing here.
                    if(AppUtil.checkIfUserIsConfAndLoggedIn()) {
                         int currentFrequencyInCart = AppUtil.checkFrequencyInCartIds(experience.getExperienceId(), context);
                        // The cart count is re-read at click time, because it may have changed
                        // since binding. If this add reaches the max exactly, the button is grayed
                        // before the callback. For example, with max 3, one purchase and one in
                        // the cart, 1+1+1 == 3. Either way, onAddToCartClicked is still called.
                        if( currentFrequencyInCart+1+Integer.parseInt(experience.getNumberOfPurchase())==Integer.parseInt(experience.getMaxCartAmount()))
                        {
                            holder.experienceItemBinding.btnAddToCart.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_btn_color));
                            if (cartInterface != null) {
                                cartInterface.onAddToCartClicked(experience,v);
                            }
                        }
                        else {
                            if (cartInterface != null) {
                                cartInterface.onAddToCartClicked(experience,v);
                            }
                        }
                    }
                });

                // Buy passes only the experience, with no view, and uses the same login check as
                // Add to cart.
                holder.experienceItemBinding.btnBuy.setOnClickListener(view -> {
                    Util.handleMultipleClicks(view);
            if(AppUtil.checkIfUserIsConfAndLoggedIn()) {
                if (cartInterface != null) {
                    cartInterface.onBuyClicked(experience);
                }
            }

        });
        // A new dialog is created on each tap and shown under the tag "experience_details". The
        // false flag is passed as-is to ExperienceDetailsDialogFragment.
        holder.experienceItemBinding.expCard.setOnClickListener(view ->{

            ExperienceDetailsDialogFragment experienceDetailsDialogFragment = new
                    ExperienceDetailsDialogFragment(experience,false);
            experienceDetailsDialogFragment.show(fragmentManager,
                    "experience_details");
            });
    }

    @Override
    public int getItemCount() {
        return experiences.size();
    }

    /**
     * Swaps the whole list reference and calls notifyDataSetChanged, so every visible row is
     * rebound and item animations are lost.
     */
    public void updateData(ArrayList<Experience> experiences) {
        this.experiences = experiences;
        notifyDataSetChanged();
    }

}

/*
 * Binds notification rows. Each row shows a message with the sender's nick in bold and tappable, a
 * relative time and an avatar loaded with Glide. Tapping the nick or the avatar opens that user's
 * profile through AppUtil.showSelectedUserProfile. Tapping the row or the text after the nick
 * passes the media id and position to the MediaInfoInterface listener, if one was given.
 */
package com.dravitro.cfpachuca.fragments.profile;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.whatsnew.WhatsNewNotification;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.databinding.WhatsNewNotifItemBinding;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

public class NotificationsProfileAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<WhatsNewNotification> data;
    private Context context;
    private FragmentManager fragmentManager;
    private MediaInfoInterface mediaInfoInterface;

    public NotificationsProfileAdapter(Context context, ArrayList<WhatsNewNotification> data, FragmentManager fragmentManager, MediaInfoInterface mediaInfoInterface) {
        this.context = context;
        this.data = data;
        this.fragmentManager = fragmentManager;
        this.mediaInfoInterface = mediaInfoInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WhatsNewNotifItemBinding whatsNewNotifItemBinding = WhatsNewNotifItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(whatsNewNotifItemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {

        // Captured once per bind so the click lambdas use this row's media id.
        String mediaId = data.get(pos).getMediaId();
        holder.whatsNewNotifItemBinding.tvNotifMessage.setText(showMessageNotification(data.get(pos).getMessage(), data.get(pos).getUserNick(), data.get(pos).getUserId(), mediaId, pos));
        // Without LinkMovementMethod, the ClickableSpans in the message would not receive taps.
        holder.whatsNewNotifItemBinding.tvNotifMessage.setMovementMethod(LinkMovementMethod.getInstance());
        holder.whatsNewNotifItemBinding.tvNotifTime.setText(AppUtil.calculateWhatsNewNotificationTime(data.get(pos).getDatetime()));

        // An empty avatar url shows the placeholder, center-cropped; a real avatar is
        // circle-cropped instead.
        if (data.get(pos).getAvatarUrl().equals("")) {
            Glide.with(context)
                    .load(R.drawable.avatar_placeholder)
                    .centerCrop()
                    .override(150, 150)
                    .into(holder.whatsNewNotifItemBinding.ivNotifAvatar);
        } else {
            // The timestamp appears both in the query string and in the Glide signature. When it
            // changes, the cache key changes and a new image is fetched instead of the cached one.
            // Images are decoded at 150 by 150.
            Glide.with(context)
                    .load(data.get(pos).getAvatarUrl() + "?ts=" + data.get(pos).getAvatarTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)))
                    .signature(new ObjectKey(data.get(pos).getAvatarTs()))
                    .circleCrop()
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(150, 150)
                    .into(holder.whatsNewNotifItemBinding.ivNotifAvatar);
        }

        // A new listener is set on each bind, replacing the one a recycled holder had from its
        // earlier row; pos is the position at bind time.
        holder.whatsNewNotifItemBinding.userHolder.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if (mediaInfoInterface != null) {
                mediaInfoInterface.onItemClicked(mediaId, pos);
            }
        });

        holder.whatsNewNotifItemBinding.ivNotifAvatar.setOnClickListener(view -> {
            AppUtil.showSelectedUserProfile(data.get(pos).getUserId(), fragmentManager);
        });
    }

    /**
     * Only the first occurrence of the nick is styled. Example: for "Ana liked your photo" with
     * nick "Ana", the index is 0, so characters 0 to 3 are bold and open the profile. indexOfNext
     * is 3, which is below the length of 20, so characters 3 to 20 report the media id. When the
     * nick is not in the message, the text has no spans.
     */
    private SpannableString showMessageNotification(String mainString, String subString, String userId, String homeWidgetObj, int pos) {
        SpannableString span = new SpannableString(mainString);

        int indexOfKeyword = mainString.indexOf(subString);

        if (indexOfKeyword != -1) {
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                public void onClick(View v) {
                    AppUtil.showSelectedUserProfile(userId, fragmentManager);
                }

                public void updateDrawState(TextPaint ds) {
                    // Keeps the tappable parts from being underlined.
                    ds.setUnderlineText(false);
                }
            };

            span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), indexOfKeyword, indexOfKeyword + subString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(clickableSpan1, indexOfKeyword, indexOfKeyword + subString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


            int indexOfNext = indexOfKeyword + subString.length();
            int lengthOfStr = mainString.length();

            // When the nick ends the message, there is no text after it, so no media span is
            // added.
            if (indexOfNext<lengthOfStr){
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    public void onClick(View v) {
                        Util.handleMultipleClicks(v);
                        if (mediaInfoInterface != null) {
                            mediaInfoInterface.onItemClicked(homeWidgetObj, pos);
                        }
                    }

                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };

                span.setSpan(clickableSpan2, indexOfNext, lengthOfStr, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else {
            span = SpannableString.valueOf(mainString);
        }

        return span;
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in at construction.
        return data.size();
    }
}

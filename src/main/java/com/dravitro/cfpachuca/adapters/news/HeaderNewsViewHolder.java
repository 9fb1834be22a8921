/*
 * Binds one large news card: it loads the item's first picture with Glide, fills in the title,
 * date and comment count, and sends taps on the card and on the comments area to a details dialog.
 * Both taps go through openNewsDetails, which serializes the HomeNews to JSON for
 * NewsDetailsDialogFragment and then may report the read to NewsActionsInterface with the current
 * adapter position. UserInteraction handles the reaction counts and the like control; it reads the
 * userLiked value that setNewsUserLiked is called to prepare just before. The context passed to
 * onBind must be a MainActivity, because it is cast to get the flying coin.
 */
package com.dravitro.cfpachuca.adapters.news;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.HeaderNewsItemBinding;
import com.dravitro.cfpachuca.databinding.UserInteractionLayoutBinding;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.fragments.news.NewsDetailsDialogFragment;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.UserInteraction;

/**
 * Used by NewsAdapter both for items flagged as big news and for the Facebook news type, so both
 * kinds of row share this layout and logic.
 */
public class HeaderNewsViewHolder extends RecyclerView.ViewHolder implements ReactionsInterface {
    private UserInteractionLayoutBinding interactionBinding;
    private int newsLikes;
    private ReactionsInterface reactionsInterface, thisReactionsInterface;
    private NewsActionsInterface newsActionsInterface;
    private HeaderNewsItemBinding binding;
    private FragmentManager fragmentManager;

    public HeaderNewsViewHolder(@NonNull HeaderNewsItemBinding b, NewsActionsInterface newsActionsInterface,
                                FragmentManager fragmentManager, ReactionsInterface rI) {
        super(b.getRoot());
        this.fragmentManager = fragmentManager;
        this.newsActionsInterface = newsActionsInterface;
        this.binding = b;
        // The interaction sub-binding holds the date, the comment count and the comments tap area
        // that onBind fills and wires.
        this.interactionBinding = b.userInteraction;
        this.reactionsInterface = rI;
        this.thisReactionsInterface = this;
    }

    public void onBind(HomeNews news, Context context) {

        // Only picture index 0 is used. An empty picture list loads the static placeholder
        // instead, so a recycled row does not keep the previous item's image.
        if (news.getHomePictures().getPictures().size() > 0) {
            // The change time is both appended as a ts query value and used as the Glide
            // signature. A picture with a new change time therefore gets a new URL and a new cache
            // key, while an unchanged one can be served from the disk cache of transformed
            // resources.
            Glide
                    .with(context)
                    .load(news.getHomePictures().getPictures().get(0).getPicURL() + "?ts=" + news.getHomePictures().getPictures().get(0).getPicChangeTime())
                    .placeholder(R.drawable.news_placeholder)
                    .centerCrop()
                    .signature(new ObjectKey(news.getHomePictures().getPictures().get(0).getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivPicture);
        } else {
            Glide
                    .with(context)
                    .load(R.drawable.news_placeholder)
                    .centerCrop()
                    .into(binding.ivPicture);
        }

        //comments
        if (!news.getNewsComments().equals("")) {
            // Runs only when the comment value is not an empty string; Util.formaCounts receives
            // the raw string value.
            interactionBinding.tvCommentsCount.setText(Util.formaCounts(news.getNewsComments()));
        }

        // A tap on the card opens the dialog with comments not requested. Items with user level 1
        // open only when AppUtil.checkIfUserIsConfAndLoggedIn() returns true; any other level
        // opens with no check.
        itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);

            if (news.getUserLevel() == 1) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    openNewsDetails(news, newsActionsInterface, false);
                }
            } else {
                openNewsDetails(news, newsActionsInterface, false);
            }

        });

        // Uses the same level gate as the card tap, but passes true so the dialog receives
        // showComments set.
        interactionBinding.llComments.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);

            if (news.getUserLevel() == 1) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    openNewsDetails(news, newsActionsInterface, true);
                }
            } else {
                openNewsDetails(news, newsActionsInterface, true);
            }

        });


        // The stored date and time are joined with a space, read as yyyy-MM-dd HH:mm:ss in UTC,
        // and shown in local time as day.month.year with a trailing dot.
        String d = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.", news.getNewsDate() + " " + news.getNewsTime());
        interactionBinding.tvDate.setText(d);
        binding.tvTitle.setText(news.getNewsTitle());

        //reactions
        UserInteraction.setNewsUserLiked(news);

        // setNewsUserLiked runs just before this call, so the userLiked value read here and in the
        // next call is whatever news holds after it.
        UserInteraction.previewReactions(
                news.getNewsLikes(),
                news.getUserLiked(),
                news.getNewsComments(),
                news.getNewsViews(),
                news.getNewsDate() + " " + news.getNewsTime(),
                context,
                interactionBinding
        );

        // Wires the like control for this news ID with the position taken at bind time. A context
        // that is not a MainActivity makes the cast throw ClassCastException.
        UserInteraction.reactionsFunctionalitySV(
                news.getNewsID(),
                news.getUserLiked(),
                context,
                interactionBinding,
                null,
                null,
                null,
                newsActionsInterface,
                getBindingAdapterPosition(),
                ((MainActivity) context).getFlyingCoin(),
                news.getNewsLikes()
        );

    }

    /**
     * Both ReactionsInterface callbacks are empty, so notifications through this interface change
     * nothing in the holder.
     */
    @Override
    public void onHideReactions() {

    }

    @Override
    public void onReactionClicked(ReactionsInterface reactionsInterface) {

    }

    /**
     * The arguments are the news as JSON under homeNews, the comment flag under showComments, and
     * getAdapterPosition() under adapterPosition. The dialog is shown with a null tag.
     */
    private void openNewsDetails(HomeNews news,NewsActionsInterface newsActionsInterface,boolean openComments){
        NewsDetailsDialogFragment ndf = NewsDetailsDialogFragment.newInstance(newsActionsInterface);
        Gson gson = new Gson();
        String hn = gson.toJson(news);
        Bundle args = new Bundle();
        args.putString("homeNews", hn);
        args.putBoolean("showComments", openComments);
        args.putInt("adapterPosition", getAdapterPosition());
        ndf.setArguments(args);
        ndf.setEnterTransition(new Fade());
        ndf.show(fragmentManager, null);

        // The read is reported only after the dialog has been shown, and only when
        // checkIfUserIsConfAndLoggedInWithoutPopup() returns true.
        if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()) {
            newsActionsInterface .onNewsRead(news.getNewsID(), getAdapterPosition());
        }
    }
}

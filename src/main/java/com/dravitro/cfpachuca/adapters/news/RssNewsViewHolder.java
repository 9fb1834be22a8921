/*
 * Binds one small news card in the same way as the header card, except that it loads picture index
 * 1 and calls the small-news variants of UserInteraction. Taps on the card or on the comments area
 * open NewsDetailsDialogFragment with the news as JSON, gated by user level. After the dialog is
 * shown, openNewsDetails may report the read to NewsActionsInterface with the adapter position.
 * onBind casts the context to MainActivity to get the flying coin.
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
import com.dravitro.cfpachuca.databinding.NewsSmallNewsLayoutBinding;
import com.dravitro.cfpachuca.databinding.UserInteractionSmallNewsLayoutBinding;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.fragments.news.NewsDetailsDialogFragment;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.UserInteraction;

public class RssNewsViewHolder extends RecyclerView.ViewHolder implements ReactionsInterface {

    private UserInteractionSmallNewsLayoutBinding interactionBinding;
    private ReactionsInterface reactionsInterface, thisReactionsInterface;
    private NewsActionsInterface newsActionsInterface;
    private NewsSmallNewsLayoutBinding binding;
    private FragmentManager fragmentManager;

    /**
     * The interaction sub-binding gives onBind the date view and the comments tap area of the
     * small layout.
     */
    public RssNewsViewHolder(@NonNull NewsSmallNewsLayoutBinding b, NewsActionsInterface newsActionsInterface, FragmentManager fragmentManager, ReactionsInterface rI) {
        super(b.getRoot());
        this.fragmentManager = fragmentManager;
        this.newsActionsInterface = newsActionsInterface;
        this.binding = b;
        this.interactionBinding = b.userInteraction;
        this.reactionsInterface = rI;
        this.thisReactionsInterface = this;
    }

    public void onBind(HomeNews news, Context context) {

        // Needs at least two pictures, because index 1 is the one shown. With zero or one picture,
        // the placeholder is loaded, which replaces any image from a recycled row.
        if (news.getHomePictures().getPictures().size() > 1) {
            // The change time serves both as the ts query value and as the Glide signature, so a
            // new change time gives a new URL and a new cache key. The disk cache keeps
            // transformed resources.
            Glide
                    .with(context)
                    .load(news.getHomePictures().getPictures().get(1).getPicURL() + "?ts=" + news.getHomePictures().getPictures().get(1).getPicChangeTime())
                    .placeholder(R.drawable.news_placeholder)
                    .centerCrop()
                    .signature(new ObjectKey(news.getHomePictures().getPictures().get(1).getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivPicture);
        } else {
            Glide
                    .with(context)
                    .load(R.drawable.news_placeholder)
                    .centerCrop()
                    .into(binding.ivPicture);
        }


        news.getNewsComments().equals("");

        // At user level 1, the card opens only when AppUtil.checkIfUserIsConfAndLoggedIn() returns
        // true; other levels open directly with comments not requested.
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

        // Has the same gate as the card tap but sets showComments to true for the dialog.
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


        // The date and time are joined, read as yyyy-MM-dd HH:mm:ss in UTC, and shown in local
        // time in dd.MM.yyyy. form.
        String d = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.", news.getNewsDate() + " " + news.getNewsTime());
        interactionBinding.tvDate.setText(d);
        binding.tvTitle.setText(news.getNewsTitle());

        //reactions
        UserInteraction.setNewsUserLiked(news);

        // Runs after setNewsUserLiked, so the userLiked value passed here and below reflects
        // whatever that call stored on news.
        UserInteraction.previewReactionsSmallNews(
                news.getNewsLikes(),
                news.getUserLiked(),
                news.getNewsComments(),
                news.getNewsViews(),
                news.getNewsDate() + " " + news.getNewsTime(),
                context,
                interactionBinding
        );

        // Uses the binding position taken at bind time. A context other than MainActivity makes
        // the cast throw ClassCastException.
        UserInteraction.reactionsFunctionalitySVsmallNews(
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
     * Both ReactionsInterface callbacks are empty, so the holder ignores these notifications.
     */
    @Override
    public void onHideReactions() {

    }

    @Override
    public void onReactionClicked(ReactionsInterface reactionsInterface) {

    }

    /**
     * Packs the JSON of news under homeNews, the comment flag under showComments and
     * getAdapterPosition() under adapterPosition, then shows the dialog with a null tag.
     */
    private void openNewsDetails(HomeNews news,NewsActionsInterface actionsInterface, boolean openComments) {

        NewsDetailsDialogFragment ndf = NewsDetailsDialogFragment.newInstance(actionsInterface);
        Gson gson = new Gson();
        String hn = gson.toJson(news);
        Bundle args = new Bundle();
        args.putString("homeNews", hn);
        args.putBoolean("showComments", openComments);
        args.putInt("adapterPosition", getAdapterPosition());
        ndf.setArguments(args);
        ndf.setEnterTransition(new Fade());
        ndf.show(fragmentManager, null);

            // The read is reported only after the dialog is shown, and only when
            // checkIfUserIsConfAndLoggedInWithoutPopup() returns true.
            if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()) {
                actionsInterface.onNewsRead(news.getNewsID(), getAdapterPosition());
            }
    }
}

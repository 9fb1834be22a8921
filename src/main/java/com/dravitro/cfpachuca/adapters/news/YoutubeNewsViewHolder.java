/*
 * Binds one video news entry to a card row. onBind loads the first picture or a placeholder with
 * Glide, writes the local date and title, fills the comment and reaction views through
 * UserInteraction, and attaches click listeners that open the entry in a
 * NewsDetailsDialogFragment. The holder keeps the binding, its nested interaction binding and the
 * FragmentManager from construction, so every onBind reuses the same views and replaces their
 * listeners. Entries whose user level is 1 open only after AppUtil.checkIfUserIsConfAndLoggedIn()
 * returns true; others open directly.
 */
package com.dravitro.cfpachuca.adapters.news;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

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
import com.loginmodule.network.userAdd.NewsIds;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.NewsYoutubeItemBinding;
import com.dravitro.cfpachuca.databinding.UserInteractionLayoutBinding;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.fragments.news.NewsDetailsDialogFragment;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.settings.UserInteraction;

import java.util.ArrayList;

public class YoutubeNewsViewHolder extends RecyclerView.ViewHolder implements ReactionsInterface {

    /**
     * Receives onNewsRead from openNewsDetails and is also handed to the details dialog and to the
     * reaction handler, so all three report to the same listener.
     */
    private NewsActionsInterface newsActionsInterface;
    /**
     * Parsed from getNewsLikes in onBind; an empty likes string leaves the value from an earlier
     * bind of this holder.
     */
    private int newsLikes = 0;

    private NewsYoutubeItemBinding binding;
    private UserInteractionLayoutBinding interactionBinding;
    private ReactionsInterface thisReactionsInterface;

    private FragmentManager fragmentManager;

    private ReactionsInterface reactionsInterface;
    private ArrayList<NewsIds> newsIdsArrayList;

    public YoutubeNewsViewHolder(NewsYoutubeItemBinding binding, NewsActionsInterface newsActionsInterface,
                                 FragmentManager fragmentManager, ReactionsInterface reactionsInterface) {
        super(binding.getRoot());
        this.newsActionsInterface = newsActionsInterface;
        this.reactionsInterface = reactionsInterface;
        this.fragmentManager = fragmentManager;
        this.binding = binding;
        // The reaction and comment views live in the nested userInteraction layout; this shortcut
        // lets onBind and UserInteraction work on them directly.
        this.interactionBinding = binding.userInteraction;
        thisReactionsInterface = this;
        newsIdsArrayList = new ArrayList<>();
        // Replaces the fresh list with the object stored under "newsIds" in MyApplication; the
        // cast throws ClassCastException if another type is stored there.
        newsIdsArrayList = (ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds");
        Log.d("TAG", "YoutubeNewsViewHolder: ");
    }

    public void onBind(HomeNews homeNews, Context mContext) {
        // Only the first picture is shown; with an empty picture list the placeholder drawable is
        // loaded as its own request, replacing whatever image the reused card showed.
        if (homeNews.getHomePictures().getPictures().size() > 0) {
            // The change time is both appended as a ts query parameter and used as the cache
            // signature, so a new change time gives a new cache key and a fresh download; for
            // example a change time of 17 loads the URL with ?ts=17 added. RESOURCE caches the
            // decoded, center-cropped image on disk.
            Glide.with(mContext).load(homeNews.getHomePictures().getPictures().get(0).getPicURL() + "?ts="
                            + homeNews.getHomePictures().getPictures().get(0).getPicChangeTime())
                    .placeholder(R.drawable.news_placeholder)
                    .centerCrop()
                    .signature(new ObjectKey(homeNews.getHomePictures().getPictures().get(0).getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivPicture);
        } else {
            Glide.with(mContext).load(R.drawable.news_placeholder)
                    .centerCrop()
                    .into(binding.ivPicture);
        }

        // With an empty comments string the count text is not set here.
        if (!homeNews.getNewsComments().equals("")) {
            interactionBinding.tvCommentsCount.setText(Util.formaCounts(homeNews.getNewsComments()));
        }
        if (!homeNews.getNewsLikes().equals("")) {
            // Integer.parseInt throws NumberFormatException if the likes string is non-empty but
            // not a whole number, such as "1.5" or "1k".
            newsLikes = Integer.parseInt(homeNews.getNewsLikes());
        }
        // Tapping the card opens the details without jumping to comments, while both comment views
        // below pass true. The lambdas capture this homeNews and each bind replaces them, so a
        // reused card opens its current entry.
        itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (homeNews.getUserLevel() == 1) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    openNewsDetails(homeNews, newsActionsInterface, false);
                }
            } else {
                openNewsDetails(homeNews, newsActionsInterface, false);
            }
        });

        interactionBinding.llCommentsCount.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (homeNews.getUserLevel() == 1) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    openNewsDetails(homeNews, newsActionsInterface, true);
                }
            } else {
                openNewsDetails(homeNews, newsActionsInterface, true);
            }
        });

        interactionBinding.llComments.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (homeNews.getUserLevel() == 1) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    openNewsDetails(homeNews, newsActionsInterface, true);
                }
            } else {
                openNewsDetails(homeNews, newsActionsInterface, true);
            }
        });

        // Date and time are joined into one "yyyy-MM-dd HH:mm:ss" string, which uTCToLocal reads
        // as UTC and rewrites in local time as day.month.year with a trailing dot.
        String dateTime = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss",
                "dd.MM.yyyy.", homeNews.getNewsDate() + " " + homeNews.getNewsTime());
        binding.tvDate.setText(dateTime);
        binding.tvTitle.setText(homeNews.getNewsTitle());

        /****************** Set up user interaction UI elements ****************/
        UserInteraction.setNewsUserLiked(homeNews);
        // setNewsUserLiked runs first, so previewReactions and reactionsFunctionalitySV both read
        // getUserLiked() after it.
        UserInteraction.previewReactions(homeNews.getNewsLikes(),
                homeNews.getUserLiked(),
                homeNews.getNewsComments(), homeNews.getNewsViews(),
                homeNews.getNewsDate() + " " + homeNews.getNewsTime(), mContext, interactionBinding);

        // The cast requires mContext to be a MainActivity, whose flying-coin view is handed over;
        // any other Context throws ClassCastException. The position passed is the binding adapter
        // position at bind time.
        UserInteraction.reactionsFunctionalitySV(homeNews.getNewsID(), homeNews.getUserLiked(), mContext,
                interactionBinding, null, null, null, newsActionsInterface, getBindingAdapterPosition(),
                ((MainActivity) mContext).getFlyingCoin(), homeNews.getNewsLikes());

    }


    /**
     * The whole entry goes to the dialog as a Gson JSON string under "homeNews", so the dialog
     * works on a copy, not this object; openComments goes under "showComments".
     */
    private void openNewsDetails(HomeNews homeNews, NewsActionsInterface newsActionsInterface, boolean openComments) {
        NewsDetailsDialogFragment newsDialogFragment = NewsDetailsDialogFragment.newInstance(newsActionsInterface);
        Gson gson = new Gson();
        String gsonString = gson.toJson(homeNews);
        Bundle bundle = new Bundle();
        bundle.putString("homeNews", gsonString);
        bundle.putBoolean("showComments", openComments);
        bundle.putInt("adapterPosition",getAdapterPosition());
        newsDialogFragment.setArguments(bundle);
        newsDialogFragment.setEnterTransition(new Fade());

        // Shown with no tag, so each call adds a new dialog instance.
        newsDialogFragment.show(fragmentManager, null);
        // The read is reported only after the dialog is shown and only when
        // AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup() is true, using the same adapter
        // position placed in the bundle.
        if(AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()){
            newsActionsInterface.onNewsRead(homeNews.getNewsID(),getAdapterPosition());
        }
    }


    @Override
    public void onReactionClicked(ReactionsInterface thisReactionsInterface) {

    }

    @Override
    public void onHideReactions() {

    }
}

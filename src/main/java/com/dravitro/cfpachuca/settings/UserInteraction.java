/*
 * Binds the like, comment, view and date row of a news or gallery item to two layouts, the full
 * row and the small-news row, and toggles the like on tap. The preview methods fill the row from
 * string counts. The reactionsFunctionality methods attach a click handler that updates the shown
 * count and icon at once and reports a like ("1") or unlike ("0") to whichever action callback is
 * given. setNewsUserLiked and setHighlightedNewsUserLiked read the app-wide "newsIds" list to mark
 * which items the user liked, and setNewsLikeIds keeps such a list in step after an action. Each
 * pair of methods runs the same steps on its own binding type.
 */
package com.dravitro.cfpachuca.settings;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.qualania.network.maindata.homepage.HighLightNews;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.loginmodule.network.userAdd.NewsIds;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.UserInteractionLayoutBinding;
import com.dravitro.cfpachuca.databinding.UserInteractionSmallNewsLayoutBinding;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;

import java.util.ArrayList;
import java.util.List;

public class UserInteraction {
    /**
     * Fills the row for one item. Empty counts show as "0", and other counts go through
     * Util.formaCounts. The date is read as UTC "yyyy-MM-dd HH:mm:ss" and shown in local time as
     * "dd MMM yyyy". The filled icon shows when userLikeId parses to a positive number, e.g. "7".
     * An id of "" or "0" shows the empty icon, and a non-numeric id throws NumberFormatException.
     * The count and id strings must not be null, since equals is called on them.
     */
    public static void previewReactions(String reactionCount, String userLikeId, String commentsCount, String viewsCount, String date, Context context, UserInteractionLayoutBinding binding){
        binding.tvDate.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", date));
        if (!commentsCount.equals(""))
            binding.tvCommentsCount.setText(Util.formaCounts(commentsCount));
        else binding.tvCommentsCount.setText("0");

        if (!viewsCount.equals("")) binding.tvNewsViews.setText(Util.formaCounts(viewsCount));
        else binding.tvNewsViews.setText("0");

        if (reactionCount.equals("")) binding.tvReactionCount.setText("0");
        else binding.tvReactionCount.setText(Util.formaCounts(reactionCount));
        if (!userLikeId.equals("") && Integer.parseInt(userLikeId) > 0){
            binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_liked));
        } else {
            binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_like));
        }
    }
    /**
     * Same steps as previewReactions, on the small-news binding.
     */
    public static void previewReactionsSmallNews(String reactionCount, String userLikeId, String commentsCount, String viewsCount, String date, Context context, UserInteractionSmallNewsLayoutBinding binding){
        binding.tvDate.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", date));
        if (!commentsCount.equals(""))
            binding.tvCommentsCount.setText(Util.formaCounts(commentsCount));
        else binding.tvCommentsCount.setText("0");

        if (!viewsCount.equals("")) binding.tvNewsViews.setText(Util.formaCounts(viewsCount));
        else binding.tvNewsViews.setText("0");

        if (reactionCount.equals("")) binding.tvReactionCount.setText("0");
        else binding.tvReactionCount.setText(Util.formaCounts(reactionCount));
        if (!userLikeId.equals("") && Integer.parseInt(userLikeId) > 0){
            binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_liked));
        } else {
            binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_like));
        }
    }

    /**
     * Attaches the like toggle to llLikes. The handler closes over userLiked and reactionCount as
     * passed here, so each tap takes the branch those bind-time values select; nothing in this
     * method changes them. Taps do nothing unless AppUtil.checkIfUserIsConfAndLoggedIn returns
     * true. gai is used when non-null and nai otherwise, so at least one must be given.
     */
    public static void reactionsFunctionalityRV(String newsId, String userLiked, Context context, UserInteractionLayoutBinding binding,
                                                GalleryActionsInterface gai, NewsActionsInterface nai, int newsPosition,
                                                ReactionsInterface reactionsInterface, ReactionsInterface dislikeAnimationListener,
                                                ImageView avatarImageView, String reactionCount) {
        binding.llLikes.setOnClickListener(v -> {
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // Unlike path: a positive userLiked means the item is liked now. setReactionsCount
                // lowers the count, the empty icon is shown and "0" is reported.
                if (!userLiked.equals("") && Integer.parseInt(userLiked) > 0) {
                    setReactionsCount(reactionCount, binding, userLiked);
                    binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_like));
                    if (gai != null)gai.onLikeAction("0", newsId, newsPosition);
                    else nai.onLikeAction("0", newsId, newsPosition);
                } else {
                    // Like path: optimistic count, e.g. "12" becomes 13 before the server answers.
                    // An empty reactionCount counts as 0, as in the preview methods; a non-numeric
                    // one throws here.
                    int count = likesCount(reactionCount) + 1;
                    binding.tvReactionCount.setText(Util.formaCounts(String.valueOf(count)));
                    binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_liked));
                    if (gai != null)gai.onLikeAction("1", newsId, newsPosition);
                    else nai.onLikeAction("1", newsId, newsPosition);

                    // The coin animation runs only on a like and only when an avatar view is
                    // given. It reads the avatar position stored app-wide under
                    // Constants.avatarLocation as an int array.
                    if (avatarImageView != null) {
                        int[] points = (int[]) MyApplication.getInstance().get(Constants.avatarLocation);
                        Util.startCoinPointAnimation(avatarImageView, points, v);
                    }
                }
            }
        });
    }
    /**
     * Same handler as reactionsFunctionalityRV on the small-news binding. Its unlike path uses
     * setReactionsCountSmallNews, which does not trim the count.
     */
    public static void reactionsFunctionalityRVSmallNews(String newsId, String userLiked, Context context, UserInteractionSmallNewsLayoutBinding binding,
                                                         GalleryActionsInterface gai, NewsActionsInterface nai, int newsPosition,
                                                         ReactionsInterface reactionsInterface, ReactionsInterface dislikeAnimationListener,
                                                         ImageView avatarImageView, String reactionCount) {
        binding.llLikes.setOnClickListener(v -> {
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                if (!userLiked.equals("") && Integer.parseInt(userLiked) > 0) {
                    setReactionsCountSmallNews(reactionCount, binding, userLiked);
                    binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_like));
                    if (gai != null)gai.onLikeAction("0", newsId, newsPosition);
                    else nai.onLikeAction("0", newsId, newsPosition);
                } else {
                    int count = likesCount(reactionCount) + 1;
                    binding.tvReactionCount.setText(Util.formaCounts(String.valueOf(count)));
                    binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_liked));
                    if (gai != null)gai.onLikeAction("1", newsId, newsPosition);
                    else nai.onLikeAction("1", newsId, newsPosition);

                    if (avatarImageView != null) {
                        int[] points = (int[]) MyApplication.getInstance().get(Constants.avatarLocation);
                        Util.startCoinPointAnimation(avatarImageView, points, v);
                    }
                }
            }
        });
    }

    /**
     * The shown like count as a number; an empty count is 0, as the preview methods show it.
     */
    private static int likesCount(String reactionCount) {
        return reactionCount.trim().equals("") ? 0 : Integer.parseInt(reactionCount.trim());
    }

    /**
     * Lowers the shown count by one only when userLiked is exactly "1", e.g. "12" becomes 11. A
     * positive id such as "5" leaves the text as it is. The trimmed count must be numeric, so an
     * empty one throws NumberFormatException.
     */
    private static void setReactionsCount(String reactionCount, UserInteractionLayoutBinding binding, String userLiked){
        if (userLiked.equals("1")){
            int count = Integer.parseInt(reactionCount.trim()) - 1;
            binding.tvReactionCount.setText(Util.formaCounts(String.valueOf(count)));
        }
    }
    /**
     * Same as setReactionsCount, but reactionCount is parsed untrimmed, so surrounding spaces also
     * throw.
     */
    private static void setReactionsCountSmallNews(String reactionCount, UserInteractionSmallNewsLayoutBinding binding, String userLiked){
        if (userLiked.equals("1")){
            int count = Integer.parseInt(reactionCount) - 1;
            binding.tvReactionCount.setText(Util.formaCounts(String.valueOf(count)));
        }
    }

    /**
     * Same click handler as reactionsFunctionalityRV on the full binding, with the scroll views as
     * extra parameters.
     */
    public static void reactionsFunctionalitySV(String newsId, String userLiked, Context context, UserInteractionLayoutBinding binding,
                                                ScrollView scrollView, NestedScrollView nestedScrollView,
                                                GalleryActionsInterface gai, NewsActionsInterface nai, int newsPosition,
                                                ImageView avatarImageView, String reactionCount) {
        binding.llLikes.setOnClickListener(v -> {
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                if (!userLiked.equals("") && Integer.parseInt(userLiked) > 0) {
                    setReactionsCount(reactionCount, binding, userLiked);
                    binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_like));
                    if (gai != null)gai.onLikeAction("0", newsId, newsPosition);
                    else nai.onLikeAction("0", newsId, newsPosition);
                } else {
                    int count = likesCount(reactionCount) + 1;
                    binding.tvReactionCount.setText(Util.formaCounts(String.valueOf(count)));
                    binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_liked));
                    if (gai != null)gai.onLikeAction("1", newsId, newsPosition);
                    else nai.onLikeAction("1", newsId, newsPosition);


                    if (avatarImageView != null) {
                        int[] points = (int[]) MyApplication.getInstance().get(Constants.avatarLocation);
                        Util.startCoinPointAnimation(avatarImageView, points, v);
                    }
                }
            }
        });
    }

/**
 * Same click handler on the small-news binding, with setReactionsCountSmallNews on the unlike
 * path.
 */
public static void reactionsFunctionalitySVsmallNews(String newsId, String userLiked, Context context, UserInteractionSmallNewsLayoutBinding binding,
                                                     ScrollView scrollView, NestedScrollView nestedScrollView,
                                                     GalleryActionsInterface gai, NewsActionsInterface nai, int newsPosition, ImageView avatarImageView, String reactionCount) {
    binding.llLikes.setOnClickListener(v -> {
        if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
            if (!userLiked.equals("") && Integer.parseInt(userLiked) > 0) {
                setReactionsCountSmallNews(reactionCount, binding, userLiked);
                binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_like));
                if (gai != null)gai.onLikeAction("0", newsId, newsPosition);
                else nai.onLikeAction("0", newsId, newsPosition);
            } else {
                int count = likesCount(reactionCount) + 1;
                binding.tvReactionCount.setText(Util.formaCounts(String.valueOf(count)));
                binding.ivReaction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_liked));
                if (gai != null)gai.onLikeAction("1", newsId, newsPosition);
                else nai.onLikeAction("1", newsId, newsPosition);


                if (avatarImageView != null) {
                    int[] points = (int[]) MyApplication.getInstance().get(Constants.avatarLocation);
                    Util.startCoinPointAnimation(avatarImageView, points, v);
                }
            }
        }
    });
}

    /**
     * Copies the user's like id for this item from the app-wide "newsIds" list, taking the first
     * entry whose news id matches. With the list [{10,"3"}] and news id 10, userLiked becomes "3".
     * A null or empty list sets "0", but a non-empty list with no match leaves userLiked as it
     * was.
     */
    public static void setNewsUserLiked(HomeNews data){
        // The value stored under "newsIds" is cast unchecked, so an element that is not a NewsIds
        // fails with ClassCastException when read.
        List<NewsIds> newsIdsList = (List<NewsIds>)MyApplication.getInstance().get("newsIds");
        if (newsIdsList != null && newsIdsList.size() > 0){
            for (int i = 0; i < newsIdsList.size(); i++) {
                if (newsIdsList.get(i).getNewsId().equals(data.getNewsID())) {
                    data.setUserLiked(newsIdsList.get(i).getLikeId());
                    break;
                }
            }
        }else {
            data.setUserLiked("0");
        }
    }
    /**
     * Same lookup as setNewsUserLiked, for a highlighted item.
     */
    public static void setHighlightedNewsUserLiked(HighLightNews data){
        List<NewsIds> newsIdsList = (List<NewsIds>)MyApplication.getInstance().get("newsIds");
        if (newsIdsList != null && newsIdsList.size() > 0){
            for (int i = 0; i < newsIdsList.size(); i++) {
                if (newsIdsList.get(i).getNewsId().equals(data.getNewsID())) {
                    data.setUserLiked(newsIdsList.get(i).getLikeId());
                    break;
                }
            }
        } else {
            data.setUserLiked("0");
        }
    }

    /**
     * Updates the given list in place after a like action. A likeId of "0" removes the first entry
     * for newsId, or nothing if none matches. Any other likeId overwrites the first matching
     * entry's like id or, with no match, appends a new entry, so repeated likes add no second
     * entry for the same news id. Example: [{10,"3"}] with ("5","10") becomes [{10,"5"}], and with
     * ("0","10") it becomes empty.
     */
    public static void setNewsLikeIds(ArrayList<NewsIds> newsIdsList, String likeId, String newsId) {
        if (likeId.equals("0")){
            for (int i = 0; i < newsIdsList.size(); i++) {
                if (newsIdsList.get(i).getNewsId().equals(newsId)) {
                    // Stopping after the first removal leaves any later duplicate entries for the
                    // same id in the list.
                    newsIdsList.remove(i);
                    break;
                }
            }
        } else {
            boolean exist = false;
            for (int i = 0; i < newsIdsList.size(); i++) {
                if (newsIdsList.get(i).getNewsId().equals(newsId)) {
                    newsIdsList.get(i).setLikeId(likeId);
                    exist = true;
                    break;
                }
            }
            if (!exist){
                NewsIds ni = new NewsIds();
                ni.setNewsId(newsId);
                ni.setLikeId(likeId);
                newsIdsList.add(ni);
            }
        }
    }
}

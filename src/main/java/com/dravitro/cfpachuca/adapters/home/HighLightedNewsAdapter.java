/*
 * Pages the highlighted news carousel on the home screen, building one page per HighLightNews item
 * from the caller's list, which it changes in place. Each page shows the picture, title, play
 * marker and like, comment and view counts, and wires its reactions through UserInteraction with
 * this adapter as the listener. A tapped page opens NewsDetailsDialogFragment with this adapter as
 * its NewsActionsInterface, so read, like and comment results return here, update the matching
 * item and call notifyDataSetChanged. Since getItemPosition returns POSITION_NONE, each such call
 * destroys and rebuilds every page from the updated data. The newsId field, set in onNewsRead, is
 * the key that onCommentSent, onNewsReadSuccess and onLikeFailure use to find their item.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.homepage.HighLightNews;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.loginmodule.network.userAdd.NewsIds;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.HeaderNewsItemHighlightedBinding;
import com.dravitro.cfpachuca.databinding.UserInteractionLayoutBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.fragments.news.NewsDetailsDialogFragment;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.settings.UserInteraction;

import java.util.ArrayList;
import java.util.HashMap;

public class HighLightedNewsAdapter extends PagerAdapter implements NewsActionsInterface, ReactionsInterface {
    private ArrayList<HighLightNews> highLightNews;
    private Context context;
    /**
     * Overwritten by every instantiateItem call, so it and the fields below always refer to the
     * page inflated most recently, not to every live page.
     */
    private HeaderNewsItemHighlightedBinding binding;
    private UserInteractionLayoutBinding userInteractionLayoutBinding;
    /**
     * Container for the error messages from onEmptyCommentSend and onCommentPostFailed; it belongs
     * to the last page inflated.
     */
    private RelativeLayout rlNotification;
    /**
     * Set in onNewsRead and used afterwards to find the item for comment, view and like-failure
     * updates, no matter what id or position those callbacks receive.
     */
    private String newsId = "";
    private FragmentManager fragmentManager;
    private MainActivityViewModel networkViewModel;

    /**
     * Compared with "0" in onLikeFailure to pick which way to correct the count; nothing in this
     * adapter assigns it after the empty start value.
     */
    private String newsLiked = "";

    public HighLightedNewsAdapter(Context context, ArrayList<HighLightNews> highLightNews, FragmentManager fragmentManager,
                                  MainActivityViewModel networkViewModel) {
        this.highLightNews = highLightNews;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.networkViewModel = networkViewModel;
    }

    @Override
    public int getCount() {
        return highLightNews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE tells ViewPager that no page object is still valid, so
        // notifyDataSetChanged rebuilds all pages instead of keeping stale counts on screen.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page object returned by instantiateItem is its root view, so identity is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; the root is attached by container.addView at the end.
        binding = HeaderNewsItemHighlightedBinding.inflate(LayoutInflater.from(container.getContext()));

        View view = binding.getRoot();
        userInteractionLayoutBinding = binding.userInteraction;
        rlNotification = view.findViewById(R.id.rlNotification);

        // rounds only the top corners by extending the outline below the view
        binding.ivPicture.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 20,
                        20f);
            }
        });
        binding.ivPicture.setClipToOutline(true);
        // Each picture whose uid is "1" or "3" is loaded into the same ImageView, and Glide
        // replaces an earlier request on a target, so the last matching picture in the list is
        // shown; with no match the view keeps its layout default.
        for (int i = 0; i < highLightNews.get(position).getHomePictures().getPictures().size(); i++) {
            if (highLightNews.get(position).getHomePictures().getPictures().get(i).getPicUid().equals("1")
                    ||
                    highLightNews.get(position).getHomePictures().getPictures().get(i).getPicUid().equals("3")) {
                // The change time goes both into the URL and into the cache signature, so a new
                // change time gets a fresh image and an unchanged one reuses the cached resource.
                Glide.with(context)
                        .load(highLightNews.get(position).getHomePictures().getPictures().get(i).getPicURL() +
                                "?ts=" + highLightNews.get(position).getHomePictures().getPictures().get(i).getPicChangeTime())
                        .transition(DrawableTransitionOptions.withCrossFade(
                                new DrawableCrossFadeFactory.Builder()
                                        .setCrossFadeEnabled(true)
                        ))
                        .placeholder(R.drawable.news_placeholder)
                        .error(R.drawable.news_placeholder)
                        .centerCrop()
                        .signature(new ObjectKey(highLightNews.get(position).getHomePictures().getPictures().get(i).getPicChangeTime()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.ivPicture);
            }
        }
        binding.tvTitle.setText(highLightNews.get(position).getNewsTitle());
        // News types "3" and "7" show the play overlay; every other type hides it.
        if (highLightNews.get(position).getNewsType().equals("3") || highLightNews.get(position).getNewsType().equals("7"))
            binding.ivPlay.setVisibility(View.VISIBLE);
        else
            binding.ivPlay.setVisibility(View.GONE);

        // An empty comment count leaves the text view untouched here.
        if (!highLightNews.get(position).getNewsComments().equals(""))
            userInteractionLayoutBinding.tvCommentsCount.setText(Util.formaCounts(highLightNews.get(position).getNewsComments()));

        view.setOnClickListener(v -> {
            Util.handleMultipleClicks(view);
            // Items at user level 1 open only when checkIfUserIsConfAndLoggedIn returns true;
            // every other level opens at once.
            if (highLightNews.get(position).getUserLevel() == 1) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    openNewsDetails(highLightNews.get(position), this, false, position);
                }
            } else {
                openNewsDetails(highLightNews.get(position), this, false, position);
            }
        });


        // Sets up the item's liked state and then fills the counts and the date-and-time text, all
        // before the reaction handlers are attached below.
        UserInteraction.setHighlightedNewsUserLiked(highLightNews.get(position));
        UserInteraction.previewReactions(highLightNews.get(position).getNewsLikes(), highLightNews.get(position).getUserLiked(),
                highLightNews.get(position).getNewsComments(), highLightNews.get(position).getNewsViews(),
                highLightNews.get(position).getNewsDate() + " " + highLightNews.get(position).getNewsTime(), context,
                userInteractionLayoutBinding);
        // This adapter is passed as listener in several slots, and the activity's flying coin view
        // is borrowed, so the context must be MainActivity.
        UserInteraction.reactionsFunctionalityRV(
                highLightNews.get(position).getNewsID(),
                highLightNews.get(position).getUserLiked(), context,
                userInteractionLayoutBinding, null,
                this, position,
                this, this, ((MainActivity) context).getFlyingCoin(), highLightNews.get(position).getNewsLikes());
        // The page must be added to the container before it is returned, or ViewPager would have
        // no view to show.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onLikeSent(String likesCount, String userLiked, int position) {
        // Keeps the app-wide list of liked news ids in step before the item changes; the stored
        // value is cast unchecked to a list of NewsIds.
        UserInteraction.setNewsLikeIds((ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds"),
                userLiked,
                highLightNews.get(position).getNewsID());
        highLightNews.get(position).setUserLiked(userLiked);
        highLightNews.get(position).setNewsLikes(likesCount);
        notifyDataSetChanged();
    }

    @Override
    public void onLikeFailure() {
        // Undoes the last like change on the item matching newsId: if newsLiked is "0" one is
        // added back, otherwise one is taken off, so "12" becomes "13" or "11". A count that is
        // not a number makes parseInt throw, and nothing here catches it.
        for (int i = 0; i < highLightNews.size(); i++) {
            if (highLightNews.get(i).getNewsID().equals(newsId)) {
                int likes = Integer.parseInt(highLightNews.get(i).getNewsLikes());
                if (newsLiked.equals("0")) {
                    likes++;
                } else {
                    likes--;
                }
                highLightNews.get(i).setNewsLikes(String.valueOf(likes));
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onCommentSent(String commentsCount, String newsId, int position) {
        // Matches on the newsId field from onNewsRead; the newsId parameter is not used for the
        // lookup.
        for (int i = 0; i < highLightNews.size(); i++) {
            if (highLightNews.get(i).getNewsID().equals(this.newsId)) {
                highLightNews.get(i).setNewsComments(String.valueOf(commentsCount));
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> moreNews, String pageSize) {

    }

    @Override
    public void getMoreNews(int pageNumber, String newsId, String pageSize) {

    }

    @Override
    public void onDeleteButtonClick(String newsId, String commentId, int position) {

    }

    @Override
    public void onNewsReadSuccess(String newsViews, String newsId, int position) {
        // Finds the item with the field newsId and stores the new view count; with no match only
        // the redraw happens.
        for (int i = 0; i < highLightNews.size(); i++) {
            if (highLightNews.get(i).getNewsID().equals(this.newsId)) {
                highLightNews.get(i).setNewsViews(String.valueOf(newsViews));
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onImageDeleted() {

    }

    @Override
    public void onImageUploadComplete(com.qualania.network.onrequest.usergallerypictures.Picture picture,
                                      UserInfo userInfo) {

    }

    @Override
    public void onLikeButtonClick(String likeId, String newsId, String userLiked, int position) {
    }

    @Override
    public void onNextButtonClick(String newsId, int position) {

    }

    @Override
    public void onNewsRead(String newsId, int position) {
        // Stored first so that onNewsReadSuccess can find the item when the reply comes back.
        this.newsId = newsId;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key", "NEWS_API_KEY_PLACEHOLDER");
        hashMap.put("app_id", "5");
        hashMap.put("user_id", Settings.getUserR(context));
        hashMap.put("news_id", newsId);
        hashMap.put("action", "3");
        // This adapter is the listener, so a successful reply goes to onNewsReadSuccess.
        networkViewModel.readNews(hashMap, this, context);
    }

    /**
     * Serializes the item to JSON for the dialog and passes the listener so the dialog's actions
     * return to it. The read is reported only for a configured, logged-in user, checked without
     * showing a popup, and only after the dialog is shown.
     */
    private void openNewsDetails(HighLightNews highLightNews, NewsActionsInterface newsActionsInterface, boolean openComments, int position) {
        NewsDetailsDialogFragment newsDetailsDialogFragment = NewsDetailsDialogFragment
                .newInstance(newsActionsInterface);
        Gson gson = new Gson();
        String homeNewsDetails = gson.toJson(highLightNews);
        Bundle args = new Bundle();
        args.putString("homeNews", homeNewsDetails);
        args.putBoolean("showComments", openComments);
        args.putInt("adapterPosition", position);
        newsDetailsDialogFragment.setArguments(args);
        newsDetailsDialogFragment.show(fragmentManager, null);
        if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup())
            newsActionsInterface.onNewsRead(highLightNews.getNewsID(), position);
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // The reward dialog is shown only when both the user info and the context are present.
        if (userInfo != null && context != null) {
            ((MainActivity) context).showDailyReward(userInfo);
        }
    }

    @Override
    public void onCoinAnimate() {
    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onEmptyCommentSend() {
        // The message text is looked up by term key and shown in the notification area of the last
        // page inflated.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                context, AppUtil.getTerm("comment_empty_value"),
                rlNotification, 2000, 500);

    }

    @Override
    public void onCommentPostFailed(String error) {
        // The error string from the failed post is used as a term key for the message text.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                context, AppUtil.getTerm(error),
                rlNotification, 2000, 500);
    }

    @Override
    public void onCommentButtonClick(String newsId, int position, String commentId, String commentText) {

    }

    @Override
    public void onLikeAction(String likeId, String newsId, int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key", "NEWS_API_KEY_PLACEHOLDER");
        hashMap.put("app_id", "5");
        hashMap.put("user_id", Settings.getUserR(context));
        hashMap.put("news_id", newsId);
        hashMap.put("action", "0");
        // The news type is read by position, so the position must still index the same item as
        // newsId.
        hashMap.put("news_type", highLightNews.get(position).getNewsType());
        hashMap.put("like_id", likeId);

        // Looked up from the activity instead of using the stored field; both come from
        // MainActivity's ViewModel store.
        MainActivityViewModel networkViewModel = new ViewModelProvider((MainActivity) context)
                .get(MainActivityViewModel.class);
        // The gallery slot is null and this adapter fills the news slot, so the result comes back
        // through onLikeSent or onLikeFailure here.
        networkViewModel.likeAction(hashMap, null, this, position);
    }

    @Override
    public void onReactionClicked(ReactionsInterface reactionsInterface) {

    }

    @Override
    public void onHideReactions() {

    }

    @Override
    public void onItemShare(String url, String titleText) {
        // As NewsFragment does: the text to the share sheet, then the share to the backend.
        Intent intent = new Intent();
        // Plain text share carrying only the title text.
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, titleText);
        context.startActivity(intent);

        // The share record sends the url argument as news_id with action "2".
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("user_id", Settings.getUserR(context));
        data.put("news_id", url);
        data.put("action", "2");
        networkViewModel.shareNews(data, context);
    }
}

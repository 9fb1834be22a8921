/*
 * Binds a list of HomeNews entries to rows that show a cover picture, title and reaction bar, and
 * opens a news details dialog when a row is tapped. The adapter hands itself as the
 * NewsActionsInterface to the reaction bar helper, to each details dialog and to the like request.
 * Callbacks such as onLikeSent and onCommentSent then change the matching HomeNews in the shared
 * list and rebind every row with notifyDataSetChanged. Row positions given out at bind time are
 * later used to index homeNews directly. The context must be a MainActivity, because it is cast to
 * one in the constructor, while binding and in several callbacks.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.network.userAdd.NewsIds;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.databinding.LatestVideoLayoutBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.fragments.news.NewsDetailsDialogFragment;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.settings.UserInteraction;

import java.util.ArrayList;
import java.util.HashMap;

public class LatestVideosAdapter extends RecyclerView.Adapter<ViewHolder> implements NewsActionsInterface {

    /**
     * Held by reference, not copied, so every change the callbacks make to an item is visible to
     * whoever passed the list in.
     */
    private ArrayList<HomeNews> homeNews;
    private FragmentManager fragmentManager;
    private Context context;
    private ArrayList<NewsIds> newsIdsArrayList = new ArrayList<>();
    /**
     * Read by onLikeFailure to pick the row to revert and the direction in which to move its like
     * count.
     */
    private String newsId = "";
    private String newsLiked = "";
    private RelativeLayout rlNotification;

    int newsLikes = 0;
    private HashMap<String, String> data;
    private HashMap<String, String> dataForShareNews;
    private HashMap<String, String> dataForLikeAction;


    public LatestVideosAdapter(Context context,
                               FragmentManager fragmentManager,
                               ArrayList<HomeNews> homeNews) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.homeNews = homeNews;
        // The comment callbacks' messages drop down from the activity's notification area.
        this.rlNotification = ((MainActivity) context).getRlNotification();

        // Takes the object stored under "newsIds" in MyApplication; if that object is not an
        // ArrayList, the cast throws ClassCastException.
        newsIdsArrayList = (ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds");
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LatestVideoLayoutBinding latestVideoLayoutBinding = LatestVideoLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(latestVideoLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.latestVideoLayoutBinding.getRoot().getLayoutParams();

        // Only the first picture is shown. With no pictures no load is started and the ImageView
        // is left as it is.
        if (homeNews.get(position).getHomePictures().getPictures().size()>0){
            // The change time goes into both the URL query and the Glide signature, so a replaced
            // picture gets a new cache key and is fetched again instead of coming from the
            // RESOURCE disk cache.
            Glide.with(context)
                    .load(homeNews.get(position).getHomePictures().getPictures().get(0).getPicURL()+"?ts="+homeNews.get(position).getHomePictures().getPictures().get(0).getPicChangeTime())
                    .placeholder(R.drawable.news_placeholder)
                    .centerCrop()
                    .error(R.drawable.news_placeholder)
                    .signature(new ObjectKey(homeNews.get(position).getHomePictures().getPictures().get(0).getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.latestVideoLayoutBinding.mainImage);
        }
        holder.latestVideoLayoutBinding.title.setText(homeNews.get(position).getNewsTitle());
        holder.latestVideoLayoutBinding.userInteraction.tvCommentsCount.setText(homeNews.get(position).getNewsComments());


        // Runs before the two reaction calls below, which both read getUserLiked from the same
        // HomeNews.
        UserInteraction.setNewsUserLiked(homeNews.get(position));
        UserInteraction.previewReactionsSmallNews(
                homeNews.get(position).getNewsLikes(),
                homeNews.get(position).getUserLiked(),
                homeNews.get(position).getNewsComments(),
                homeNews.get(position).getNewsViews(),
                homeNews.get(position).getNewsDate()+" "+homeNews.get(position).getNewsTime(),
                context,
                holder.latestVideoLayoutBinding.userInteraction);

        // Passes this adapter and the row position, along with the activity's flying coin view;
        // the position-taking callbacks below use such an index directly into homeNews.
        UserInteraction.reactionsFunctionalityRVSmallNews(
                homeNews.get(position).getNewsID(),
                homeNews.get(position).getUserLiked(),
                context,
                holder.latestVideoLayoutBinding.userInteraction,
                null,
                this,
                position,
                null,
                null,
                ((MainActivity) context).getFlyingCoin(),
                homeNews.get(position).getNewsLikes());


        // The lambda captures the position of this bind. Each notifyDataSetChanged in the
        // callbacks rebinds the rows and so installs a fresh listener.
        holder.itemView.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            // News with user level 1 opens only when AppUtil.checkIfUserIsConfAndLoggedIn returns
            // true; news of any other level opens for everyone.
            if (homeNews.get(position).getUserLevel() == 1){
                if (AppUtil.checkIfUserIsConfAndLoggedIn()){
                    openNewsDetails(homeNews.get(position), this, false, position);
                }
            }else {
                openNewsDetails(homeNews.get(position), this, false, position);
            }
        });


    }


    /**
     * The item reaches the dialog as a Gson JSON string together with the showComments flag and
     * the row position, so the dialog gets a serialized snapshot and not the list object itself.
     */
    private void openNewsDetails(HomeNews news, NewsActionsInterface newsActionsInterface, boolean showComments, int position){
        NewsDetailsDialogFragment newsDetailsDialogFragment = NewsDetailsDialogFragment.newInstance(newsActionsInterface);
        String newsToJson = new Gson().toJson(news);

        Bundle bundle = new Bundle();
        bundle.putString("homeNews", newsToJson);
        bundle.putBoolean("showComments", showComments);
        bundle.putInt("adapterPosition", position);
        newsDetailsDialogFragment.setArguments(bundle);

        newsDetailsDialogFragment.show(fragmentManager, null);

        // The read is reported only after the dialog is shown, and only when
        // AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup returns true.
        if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()){
            newsActionsInterface.onNewsRead(news.getNewsID(), position);
        }
    }

    @Override
    public int getItemCount() {
        return homeNews.size();
    }

    @Override
    public void onLikeSent(String newsLikes, String likeId, int position) {
        // Hands the application's "newsIds" list, the new like id and this row's news id to
        // UserInteraction.setNewsLikeIds. It then stores the like id and count on the item at
        // position and rebinds all rows.
        UserInteraction.setNewsLikeIds((ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds"), likeId, homeNews.get(position).getNewsID());
        homeNews.get(position).setUserLiked(likeId);
        homeNews.get(position).setNewsLikes(newsLikes);
        notifyDataSetChanged();
    }

    @Override
    public void onCoinAnimate() { }

    @Override
    public void onLikeFailure() {
        // Reverts the count of the first row whose id equals the newsId field. If newsLiked is "0"
        // the count goes up by one, otherwise it goes down by one; for example, likes "5" with
        // newsLiked "1" becomes "4". Integer.parseInt throws NumberFormatException on a count that
        // is not a plain integer. With no match, the rows are still refreshed.
        for (int index = 0; index < homeNews.size(); index++){
            if (homeNews.get(index).getNewsID().equals(newsId)){
                int likes = Integer.parseInt(homeNews.get(index).getNewsLikes());
                if (newsLiked.equals("0")){
                    likes++;
                }else {
                    likes--;
                }
                homeNews.get(index).setNewsLikes(String.valueOf(likes));
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onCommentSent(String newsComments, String newsId, int position) {
        // The newsId parameter hides the field of the same name, so rows are matched against the
        // id passed in. String.valueOf turns a null count into the text "null".
        for (int index = 0; index < homeNews.size(); index++){
            if (homeNews.get(index).getNewsID().equals(newsId)){
                homeNews.get(index).setNewsComments(String.valueOf(newsComments));
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // Skips the reward display when either value is null; a non-null context must still be a
        // MainActivity.
        if (userInfo != null && context != null){
            ((MainActivity) context).showDailyReward(userInfo);
        }
    }

    @Override
    public void onEmptyCommentSend() {
        // Shows an error banner inside the activity's notification layout, with text looked up
        // from the term key "comment_empty_value".
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm("comment_empty_value"), rlNotification, 2000, 500);
    }

    @Override
    public void onCommentPostFailed(String message) {
        // The message is looked up as a term key through AppUtil.getTerm rather than shown as
        // given.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(message), rlNotification, 2000, 500);
    }

    @Override
    public void onItemShare(String originalUrl, String shortUrl) {
        // As NewsFragment does: the text to the share sheet, then the share to the backend.
        Intent intent = new Intent();
        // A plain-text ACTION_SEND carrying the short URL is started straight from the context,
        // without a chooser.
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shortUrl);
        context.startActivity(intent);

        // The backend gets the original URL as news_id with action "2"; the short URL only goes to
        // the share sheet. ViewModelProvider on the activity returns the activity-scoped
        // MainActivityViewModel, the same instance every other caller on that activity gets.
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("user_id", Settings.getUserR(context));
        data.put("news_id", originalUrl);
        data.put("action", "2");
        new ViewModelProvider(((MainActivity) context)).get(MainActivityViewModel.class).shareNews(data, context);
    }

    @Override
    public void getMoreNews(int sectionType, String category, String fragmentTag) {

    }

    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> newsList, String fragmentTag) {

    }

    @Override
    public void onLikeButtonClick(String newsID, String likeId, String newsType, int position) {

    }

    @Override
    public void onCommentButtonClick(String newsID, int position, String newsType, String newsComments) {

    }

    @Override
    public void onNextButtonClick(String newsId, int currentPostion) {

    }

    @Override
    public void onResumeVideo() { }

    @Override
    public void onNewsRead(String newsId, int position) { }

    @Override
    public void onNewsReadSuccess(String newsId, String newsViews, int position) { }

    @Override
    public void onDeleteButtonClick(String newsId, String commentId, int position) { }

    @Override
    public void onLikeAction(String likeAction, String newsId, int position) {

        // Builds the like request with action "0", the news type read from homeNews at position,
        // and likeAction sent as like_id, so position must still index this row.
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("user_id", Settings.getUserR(context));
        data.put("news_id", newsId);
        data.put("action", "0");
        data.put("news_type", homeNews.get(position).getNewsType());
        data.put("like_id", likeAction);

        // The view model receives this adapter and the position together with the request.
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(((MainActivity) context)).get(MainActivityViewModel.class);
        mainActivityViewModel.likeAction(data, null, this, position);
    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) { }

    @Override
    public void onImageDeleted() { }
}

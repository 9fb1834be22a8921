/*
 * Shows a list of HomeNews rows in a single small-news layout and serves as the
 * NewsActionsInterface callback for the like, read, comment and share requests those rows start.
 * Binding fills in the picture, date, title and counters, then wires two clicks. The like icon
 * updates the row on screen at once and sends the like through MainActivityViewModel. The row
 * itself opens NewsDetailsDialogFragment. Replies arrive through onLikeSent, onNewsReadSuccess,
 * onCommentSent and onLikeFailure, which write the new values into the list's HomeNews objects and
 * redraw all rows.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.loginmodule.network.userAdd.NewsIds;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.fragments.news.NewsDetailsDialogFragment;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.settings.UserInteraction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllNewsAdapter extends RecyclerView.Adapter<ViewHolder> implements NewsActionsInterface {

    private ArrayList<HomeNews> homeNewsArrayList;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Id of the news the last onNewsRead call was made for. onLikeFailure, onCommentSent and
     * onNewsReadSuccess find their row by this id rather than by position.
     */
    private String newsId = "";
    private String newsLiked = "";
    private MainActivityViewModel mainActivityViewModel;

    public AllNewsAdapter(ArrayList<HomeNews> homeNewsArrayList, Context context, FragmentManager fragmentManager, MainActivityViewModel mainActivityViewModel) {
        this.homeNewsArrayList = homeNewsArrayList;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.mainActivityViewModel = mainActivityViewModel;

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored and each holder can show any
        // position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_small_news_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        View view = holder.itemView;
        ImageView ivPicture = view.findViewById(R.id.ivPicture);
        TextView tvDate = view.findViewById(R.id.tvDate);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvReactionCount = view.findViewById(R.id.tvReactionCount);
        TextView tvCommentCount = view.findViewById(R.id.tvCommentsCount);
        TextView tvViewCount = view.findViewById(R.id.tvNewsViews);
        RelativeLayout reactionCount = view.findViewById(R.id.userInteraction);

        // The row picture is the second entry (index 1) of the item's picture list. For example,
        // with three pictures the one at index 1 loads; with zero or one picture the square
        // placeholder is shown instead.
        if (homeNewsArrayList.get(position).getHomePictures().getPictures().size() > 1) {

            // The change time is appended to the URL and also used as the Glide signature. A
            // picture with a new change time therefore gets a new cache key and reloads instead of
            // reusing the cached resource.
            Glide.with(context)
                    .load(homeNewsArrayList.get(position).getHomePictures().getPictures().get(1).getPicURL() + "?ts=" + homeNewsArrayList.get(position).getHomePictures().getPictures().get(1).getPicChangeTime())
                    .placeholder(R.drawable.news_placeholder)
                    .centerCrop()
                    .signature(new ObjectKey(homeNewsArrayList.get(position).getHomePictures().getPictures().get(1).getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivPicture);
        } else {
            ivPicture.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.news_placeholder_square));
        }
        // Date and time are joined with a space to match the "yyyy-MM-dd HH:mm:ss" input pattern,
        // read as UTC, and shown in local time as "dd, MMM, yyyy".
        tvDate.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd, MMM, yyyy", homeNewsArrayList.get(position).getNewsDate() + " " + homeNewsArrayList.get(position).getNewsTime()));
        tvTitle.setText(homeNewsArrayList.get(position).getNewsTitle());


        // This runs before the userLiked check below, so that check sees whatever this call sets
        // on the item.
        UserInteraction.setNewsUserLiked(homeNewsArrayList.get(position));

        // An empty like count is shown as "0"; any other value is passed to Util.formaCounts.
        if (homeNewsArrayList.get(position).getNewsLikes().equals("")) {
            tvReactionCount.setText("0");
        } else
            tvReactionCount.setText(Util.formaCounts(homeNewsArrayList.get(position).getNewsLikes()));

        if (!homeNewsArrayList.get(position).getNewsComments().equals("")) {
            tvCommentCount.setText(Util.formaCounts(homeNewsArrayList.get(position).getNewsComments()));
        }

        ImageView imageView = reactionCount.findViewById(R.id.ivReaction);
        // Only the exact string "1" shows the liked icon; every other value shows the plain icon.
        if (homeNewsArrayList.get(position).getUserLiked().equals("1")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.icon_liked));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.icon_like));
        }


        // The listener captures the bound position, so it acts on whatever list entry is at that
        // index when it is clicked.
        imageView.setOnClickListener(v -> {
            // When the user check fails, the click changes nothing in this adapter.
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // The item counts as not liked when userLiked is empty or parses to 0 or less; a
                // non-numeric value makes parseInt throw. Example: with 12 likes, the count shows
                // formaCounts("13"), the icon turns liked and "1" is sent. The list itself is not
                // changed until onLikeSent.
                if (homeNewsArrayList.get(position).getUserLiked().equals("") || Integer.parseInt(homeNewsArrayList.get(position).getUserLiked()) <= 0) {
                    String likesText = homeNewsArrayList.get(position).getNewsLikes().trim();
                    tvReactionCount.setText(Util.formaCounts(String.valueOf((likesText.isEmpty() ? 0 : Integer.parseInt(likesText)) + 1)));
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_liked));
                    onLikeAction("1", homeNewsArrayList.get(position).getNewsID(), position);
                    // Casts context to MainActivity, so this adapter must be given a MainActivity
                    // as its context.
                    Util.startCoinPointAnimation(((MainActivity) context).getFlyingCoin(), (int[]) MyApplication.getInstance().get(Constants.avatarLocation), view);
                } else {
                    {
                        // The count drops only when userLiked is exactly "1", for example from 13
                        // to 12. Any other positive value changes the icon but leaves the count as
                        // it is.
                        if (homeNewsArrayList.get(position).getUserLiked().equals("1"))
                            tvReactionCount.setText(Util.formaCounts(String.valueOf(Integer.parseInt(homeNewsArrayList.get(position).getNewsLikes().trim()) - 1)));

                        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_like));

                    }
                    // An unlike is sent whether or not the count was lowered above.
                    onLikeAction("0", homeNewsArrayList.get(position).getNewsID(), position);
                }


            }
        });

        tvViewCount.setText(Util.formaCounts(homeNewsArrayList.get(position).getNewsViews()));


        // Util.handleMultipleClicks runs first on every row click, before the level check.
        holder.itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);

            // Items with userLevel 1 open only for a logged-in user; items at any other level open
            // for everyone. Both branches build the same dialog, passing the item as Gson JSON
            // under "homeNews" and its index under "adapterPosition", with this adapter as the
            // callback.
            if (homeNewsArrayList.get(position).getUserLevel() == 1) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    NewsDetailsDialogFragment newsDetailsDialogFragment = NewsDetailsDialogFragment.newInstance(AllNewsAdapter.this);
                    String myJson = new Gson().toJson(homeNewsArrayList.get(position));
                    Bundle bundle = new Bundle();
                    bundle.putString("homeNews", myJson);
                    bundle.putInt("adapterPosition", position);
                    newsDetailsDialogFragment.setArguments(bundle);
                    Fade fade = new Fade();
                    newsDetailsDialogFragment.setEnterTransition(fade);
                    newsDetailsDialogFragment.show(fragmentManager, null);
                    // The read is reported only when the user check passes without a popup. That
                    // call also sets newsId, which the later id-based callbacks rely on.
                    if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup())
                        onNewsRead(homeNewsArrayList.get(position).getNewsID(), position);
                }
            } else {
                NewsDetailsDialogFragment newsDetailsDialogFragment = NewsDetailsDialogFragment.newInstance(AllNewsAdapter.this);
                String myJson = new Gson().toJson(homeNewsArrayList.get(position));
                Bundle bundle = new Bundle();
                bundle.putString("homeNews", myJson);
                bundle.putInt("adapterPosition", position);
                newsDetailsDialogFragment.setArguments(bundle);
                Fade fade = new Fade();
                newsDetailsDialogFragment.setEnterTransition(fade);
                newsDetailsDialogFragment.show(fragmentManager, null);
                if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup())
                    onNewsRead(homeNewsArrayList.get(position).getNewsID(), position);

            }
        });


    }


    @Override
    public int getItemCount() {
        return homeNewsArrayList.size();
    }


    @Override
    public void getMoreNews(int limitPosition, String lastId, String type) {

    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> moreHomeNewsArrayList, String type) {

    }

    @Override
    public void onLikeFailure() {
        // Undoes the optimistic like change for the row whose id equals newsId; an empty stored
        // count counts as 0, and parseInt throws if it is not numeric.
        for (int i = 0; i < homeNewsArrayList.size(); i++) {

            if (homeNewsArrayList.get(i).getNewsID().equals(newsId)) {
                int likes = homeNewsArrayList.get(i).getNewsLikes().equals("") ? 0 : Integer.parseInt(homeNewsArrayList.get(i).getNewsLikes());
                if (newsLiked.equals("0")) {
                    likes = likes + 1;
                } else
                    likes = likes - 1;
                homeNewsArrayList.get(i).setNewsLikes(String.valueOf(likes));
                break;
            }

        }
        // Redraws every row, not only the one that changed.
        notifyDataSetChanged();
    }

    @Override
    public void onLikeSent(String likes, String isLiked, int position) {
        // Records the like in the shared "newsIds" list held by MyApplication, then stores the
        // server's like state and count on the item. These replace the values shown on screen when
        // the icon was clicked.
        UserInteraction.setNewsLikeIds((ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds"), isLiked, homeNewsArrayList.get(position).getNewsID());
        homeNewsArrayList.get(position).setUserLiked(isLiked);
        homeNewsArrayList.get(position).setNewsLikes(likes);
        notifyDataSetChanged();
    }

    @Override
    public void onLikeButtonClick(String reference, String type, String likes, int position) {

    }

    @Override
    public void onCommentSent(String comments, String isCommented, int position) {
        // Ignores the position argument and updates the row whose id equals newsId, which is the
        // news last passed to onNewsRead.
        for (int i = 0; i < homeNewsArrayList.size(); i++) {

            if (homeNewsArrayList.get(i).getNewsID().equals(newsId)) {
                homeNewsArrayList.get(i).setNewsComments(String.valueOf(comments));
                break;
            }

        }

        notifyDataSetChanged();
    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onNewsRead(String reference, int position) {
        // The action codes sent are "3" for read, "2" for share and "0" for like, where like_id
        // carries "1" or "0".
        String action = "3";
        // Set before the request is sent so that onNewsReadSuccess can find the row when the reply
        // arrives.
        newsId = reference;

        HashMap<String, String> readParams = new HashMap<>();
        readParams.put("key", "YOUR_API_KEY");
        readParams.put("app_id", "YOUR_APP_ID");
        readParams.put("user_id", Settings.getUserR(context));
        readParams.put("news_id", reference);
        readParams.put("action", action);
        // Passes this adapter as the callback, so onNewsReadSuccess runs here when the request
        // succeeds.
        this.mainActivityViewModel.readNews(readParams, this, context);

    }

    @Override
    public void onNewsReadSuccess(String views, String isViewed, int position) {
        // Stores the returned view count on the row matching newsId; if no row matches, nothing
        // changes except the redraw.
        for (int i = 0; i < homeNewsArrayList.size(); i++) {

            if (homeNewsArrayList.get(i).getNewsID().equals(newsId)) {
                homeNewsArrayList.get(i).setNewsViews(String.valueOf(views));
                break;
            }

        }

        notifyDataSetChanged();
    }

    @Override
    public void onNextButtonClick(String id, int position) {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // The reward dialog is shown only when both values are present, and context is cast to
        // MainActivity.
        if (userInfo != null && context != null) {
            ((MainActivity) context).showDailyReward(userInfo);
        }
    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onImageDeleted() {

    }

    @Override
    public void onItemShare(String link, String description) {
        // As NewsFragment does: the text to the share sheet, then the share to the backend.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, description);
        context.startActivity(intent);

        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("user_id", Settings.getUserR(context));
        // The link argument is sent as news_id.
        data.put("news_id", link);
        data.put("action", "2");
        mainActivityViewModel.shareNews(data, context);
    }

    @Override
    public void onCommentButtonClick(String id, int position, String usernames, String referenceId) {

    }

    @Override
    public void onDeleteButtonClick(String id, String position, int adapterPosition) {

    }

    @Override
    public void onEmptyCommentSend() {

    }


    @Override
    public void onCommentPostFailed(String error) {

    }


    /**
     * The newsId parameter shadows the field of the same name, so this method leaves the field
     * unchanged.
     */
    @Override
    public void onLikeAction(String likeAction, String newsId, int position) {
        HashMap<String, String> likeParams = new HashMap<>();
        likeParams.put("key", "YOUR_API_KEY");
        likeParams.put("app_id", "YOUR_APP_ID");
        likeParams.put("user_id", Settings.getUserR(context));
        likeParams.put("news_id", newsId);
        likeParams.put("action", "0");
        // news_type is read from the row at position, so position must still be a valid index into
        // the list.
        likeParams.put("news_type", homeNewsArrayList.get(position).getNewsType());
        likeParams.put("like_id", likeAction);
        // Gets the view model scoped to the MainActivity, not from the mainActivityViewModel
        // field.
        MainActivityViewModel model = new ViewModelProvider(((MainActivity) context)).get(MainActivityViewModel.class);
        // Passes this adapter and position along, so onLikeSent receives the same index.
        model.likeAction(likeParams, null, AllNewsAdapter.this, position);
    }


}

/*
 * The news JSON is parsed once in onCreateView into homeNews, which every later step reads and
 * which the like and comment results write back into. displayNews fills the fixed parts,
 * prepareVideo arms the play button, clickListeners wires the header, comments and share buttons,
 * and addComments embeds a CommentsFragment whose next page is fetched from this dialog's scroll
 * position. The dialog is itself the NewsActionsInterface handed to UserInteraction and
 * CommentsFragment, so their callbacks land here first and are passed on to the opener with the
 * stored row position. The player and web view are paused in onPause and released in
 * onDestroyView.
 */
package com.dravitro.cfpachuca.fragments.news;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentNewsDetailsBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.comments.CommentsFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.settings.UserInteraction;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Full news pop-up: picture or video, title, text, likes, share and the comments. The news arrives
 * as JSON under "homeNews" (a HomeNews or a HighLightNews, which has the same fields), with
 * "showComments" to open it at its comments and "adapterPosition", the row it came from.
 * <p>
 * The like and the comments are sent from here; their results update this dialog and are passed
 * on to the opener's NewsActionsInterface with that row position (onLikeSent, onCommentSent), and
 * sharing is left to the opener (onItemShare). Video news play on a tap: club videos (type "7") in
 * the player, YouTube news (type "3") in the web view.
 */
public class NewsDetailsDialogFragment extends DialogFragment implements NewsActionsInterface {

    private DialogFragmentNewsDetailsBinding binding;
    private Context context;
    private HomeNews homeNews;
    private boolean showComments = false;
    /**
     * The opener's row; results are forwarded with this value, not with the position the callback
     * received.
     */
    private int adapterPosition;
    /**
     * The opener, told about likes, comments and shares of this news.
     */
    private NewsActionsInterface newsActionsInterface;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Kept so the scroll listener can ask it for further comments.
     */
    private CommentsFragment commentsFragment;
    /**
     * Kept so onDestroyView can remove the same listener instance it added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    /**
     * Created only when a club video is played; null otherwise, which onPause and onDestroyView
     * check.
     */
    private ExoPlayer player;
    /**
     * True only for an instance rebuilt by the system with the no-argument constructor; it has no
     * opener and closes on attach.
     */
    private boolean close = true;

    /**
     * Used when the system recreates the dialog; close stays true, so onAttach dismisses it.
     */
    public NewsDetailsDialogFragment() {
    }

    /**
     * The constructor for new dialogs; clearing close keeps onAttach from dismissing it.
     */
    public NewsDetailsDialogFragment(NewsActionsInterface newsActionsInterface) {
        this.newsActionsInterface = newsActionsInterface;
        close = false;
    }

    public static NewsDetailsDialogFragment newInstance(NewsActionsInterface newsActionsInterface) {
        return new NewsDetailsDialogFragment(newsActionsInterface);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (close) {
            // A recreated instance has no opener to pass likes, comments and shares to, so it
            // closes as soon as it attaches.
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies the app's WideDialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart, once the dialog and its window exist.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentNewsDetailsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = view.getContext();
        // A view model owned by this dialog, used to send likes.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        if (getArguments() != null) {
            // Parsed as HomeNews whatever class was serialized; Gson fills the fields whose names
            // match.
            homeNews = new Gson().fromJson(getArguments().getString("homeNews"), HomeNews.class);
            showComments = getArguments().getBoolean("showComments");
            adapterPosition = getArguments().getInt("adapterPosition");
        }

        // All four steps read homeNews, so they run only after the arguments are parsed.
        displayNews();
        prepareVideo();
        clickListeners();
        addComments();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delay lets the comments fragment lay out, so the comments' offset is real.
        if (showComments) {
            // The Handler is tied to the main thread's looper, because onViewCreated runs there.
            new Handler().postDelayed(this::scrollToComments, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view is paused and resumed with the dialog, so embedded playback stops while the
        // dialog is hidden.
        binding.webView.onResume();
        // Counted as a video screen only when isVideo holds; otherwise it counts as a news screen.
        Util.collectUserStats(context, isVideo() ? AppConstants.videoDetailsScreen : AppConstants.newsDetailsScreen);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Pauses without releasing, so the loaded media and position are kept.
            player.setPlayWhenReady(false);
        }
        binding.webView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.svRoot.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        if (player != null) {
            // The view is detached first so it doesn't keep a released player.
            binding.playerView.setPlayer(null);
            player.release();
            player = null;
        }
        binding.webView.destroy();
    }

    private boolean isVideo() {
        // Example: type "3" with an empty link is not a video, so no play button appears; type "7"
        // with a link is a video.
        return (homeNews.getNewsType().equals("3") || homeNews.getNewsType().equals("7")) && !homeNews.getNewsYoutubeURL().equals("");
    }

    private void displayNews() {
        binding.tvTitle.setText(homeNews.getNewsTitle());
        if (homeNews.getNewsDescription().equals("")) {
            binding.tvDescription.setVisibility(View.GONE);
        } else {
            // The texts of RSS and admin news carry HTML, links included.
            binding.tvDescription.setVisibility(View.VISIBLE);
            binding.tvDescription.setText(HtmlCompat.fromHtml(homeNews.getNewsDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            binding.tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (homeNews.getHomePictures().getPictures().size() > 0) {
            // The change time is both added to the URL and used as the cache signature, so a
            // replaced picture with a new change time is fetched again while an unchanged one
            // comes from Glide's cache.
            Glide.with(context)
                    .load(homeNews.getHomePictures().getPictures().get(0).getPicURL() + "?ts=" + homeNews.getHomePictures().getPictures().get(0).getPicChangeTime())
                    .placeholder(R.drawable.news_placeholder)
                    .signature(new ObjectKey(homeNews.getHomePictures().getPictures().get(0).getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivNewsPicture);
        } else {
            Glide.with(context).load(R.drawable.news_placeholder).into(binding.ivNewsPicture);
        }
        binding.tvShare.setText(AppUtil.getTerm("news_share"));
        // Called before displayReactions, which reads homeNews.getUserLiked().
        UserInteraction.setNewsUserLiked(homeNews);
        displayReactions();
    }

    /**
     * Called again after every like result, because the like button keeps the state it was set
     * with.
     */
    private void displayReactions() {
        UserInteraction.previewReactions(homeNews.getNewsLikes(), homeNews.getUserLiked(), homeNews.getNewsComments(),
                homeNews.getNewsViews(), homeNews.getNewsDate() + " " + homeNews.getNewsTime(), context, binding.userInteraction);
        // This dialog and adapterPosition are passed in as the listener and the row.
        UserInteraction.reactionsFunctionalitySV(homeNews.getNewsID(), homeNews.getUserLiked(), context, binding.userInteraction,
                binding.svRoot, null, null, this, adapterPosition, binding.flyingCoin, homeNews.getNewsLikes());
    }

    /**
     * The picture stays until the play button is tapped, so nothing streams unasked.
     */
    private void prepareVideo() {
        binding.playerView.setVisibility(View.GONE);
        binding.webView.setVisibility(View.GONE);
        // Only video news show the play button; for the rest the picture stays as the news image.
        binding.ivPlay.setVisibility(isVideo() ? View.VISIBLE : View.GONE);
        binding.ivPlay.setOnClickListener(v -> {
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivNewsPicture.setVisibility(View.GONE);
            // Every video type other than "7" goes to the web view.
            if (homeNews.getNewsType().equals("7")) {
                playClubVideo();
            } else {
                playYoutubeVideo();
            }
        });
    }

    private void playClubVideo() {
        binding.playerView.setVisibility(View.VISIBLE);
        // A new player is built on the tap, and ivPlay is hidden at once, so only one is ever
        // built.
        player = new ExoPlayer.Builder(context).build();
        binding.playerView.setPlayer(player);
        // Club videos share the app's video cache with the stories.
        player.setMediaSource(new ProgressiveMediaSource.Factory(MyApplication.getInstance().getCacheDataSource())
                .createMediaSource(MediaItem.fromUri(Uri.parse(homeNews.getNewsYoutubeURL()))));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * A "watch?v=" link is played through YouTube's embedded player; any other link is opened as
     * it is.
     */
    private void playYoutubeVideo() {
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Lets the embed's autoplay start without a second tap.
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        String link = homeNews.getNewsYoutubeURL();
        if (link.contains("watch?v=")) {
            binding.webView.loadUrl("https://www.youtube.com/embed/" + link.split("watch\\?v=")[1] + "?autoplay=1");
        } else {
            binding.webView.loadUrl(link);
        }
    }

    private void clickListeners() {
        binding.header.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            dismiss();
        });
        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // The cast requires the host activity to be MainActivity.
            if (getActivity() != null)
                ((MainActivity) getActivity()).userProfileClick();
        });
        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userAddSponsorClick();
        });
        binding.userInteraction.llComments.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            scrollToComments();
        });
        binding.llShare.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // Example: title "Goal" with link L shares "Goal L"; with no link, just "Goal".
            String shareText = homeNews.getNewsYoutubeURL().equals("") ? homeNews.getNewsTitle() : homeNews.getNewsTitle() + " " + homeNews.getNewsYoutubeURL();
            // The news id goes into the interface's link parameter, and the text is the one built
            // above.
            newsActionsInterface.onItemShare(homeNews.getNewsID(), shareText);
        });
    }

    /**
     * The comments list lives in this dialog's scroll view, so its next page is asked for when the
     * scroll reaches the bottom.
     */
    private void addComments() {
        // This dialog is passed as the comments' NewsActionsInterface, together with its row
        // position.
        commentsFragment = CommentsFragment.newInstance(null, this);
        Bundle bundle = new Bundle();
        bundle.putString("newsId", homeNews.getNewsID());
        bundle.putString("dateTime", "");
        bundle.putInt("adapterPosition", adapterPosition);
        commentsFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.flComments, commentsFragment).commit();

        scrollChangedListener = () -> {
            // Checked on every scroll change; canScrollVertically(1) turns false once the bottom
            // is reached.
            if (!binding.svRoot.canScrollVertically(1)) {
                commentsFragment.fetchMoreComments();
            }
        };
        binding.svRoot.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    private void scrollToComments() {
        if (binding != null) {
            // Scrolls until the top of the comments container meets the top of the scroll view.
            binding.svRoot.smoothScrollTo(0, binding.flComments.getTop());
        }
    }

    private void showError(String message) {
        // Shown in this dialog's own notification area, not the activity's.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, message, binding.rlNotification, 2000, 500);
    }

    //------------------------------------------------------------------ likes (UserInteraction)

    @Override
    public void onLikeAction(String likeId, String newsId, int position) {
        // Carries the like id from the caller and this news' type; this dialog is the listener
        // passed to likeAction.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "5");
        params.put("user_id", Settings.getUserR(context));
        params.put("news_id", newsId);
        params.put("action", "0");
        params.put("news_type", homeNews.getNewsType());
        params.put("like_id", likeId);
        mainActivityViewModel.likeAction(params, null, this, position);
    }

    @Override
    public void onLikeSent(String likesCount, String liked, int position) {
        // homeNews is updated first, so displayReactions redraws from the server's counts.
        homeNews.setNewsLikes(likesCount);
        homeNews.setUserLiked(liked);
        // The opener updates the shared like list along with its row.
        newsActionsInterface.onLikeSent(likesCount, liked, adapterPosition);
        displayReactions();
    }

    /**
     * Redraws the last confirmed like state over the optimistic one.
     */
    @Override
    public void onLikeFailure() {
        displayReactions();
        showError(AppUtil.getTerm(Constants.basicErrorTxt));
    }

    //--------------------------------------------------------------- comments (CommentsFragment)

    @Override
    public void onCommentSent(String commentsCount, String newsId, int position) {
        homeNews.setNewsComments(commentsCount);
        // Updates only the comment count on screen instead of redrawing all the reactions.
        binding.userInteraction.tvCommentsCount.setText(Util.formaCounts(commentsCount));
        // Forwarded with adapterPosition, the opener's row, not the position the comments fragment
        // sent.
        newsActionsInterface.onCommentSent(commentsCount, newsId, adapterPosition);
    }

    @Override
    public void onCommentPostFailed(String error) {
        // The error is a term key, looked up through AppUtil.getTerm.
        showError(AppUtil.getTerm(error));
    }

    @Override
    public void onEmptyCommentSend() {
        showError(AppUtil.getTerm("comment_empty_value"));
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // The reward shows only while the dialog is attached to an activity and a userInfo came
        // back.
        if (userInfo != null && getActivity() != null) {
            ((MainActivity) getActivity()).showDailyReward(userInfo);
        }
    }

    //------------------------------------------------- not used by the dialog's like and comments

    @Override
    public void getMoreNews(int page, String lastId, String type) {

    }

    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> homeNews, String morePages) {

    }

    @Override
    public void onLikeButtonClick(String newsId, String likeId, String type, int position) {

    }

    @Override
    public void onCommentButtonClick(String newsId, int position, String type, String commentId) {

    }

    @Override
    public void onDeleteButtonClick(String newsId, String commentId, int position) {

    }

    @Override
    public void onNewsRead(String newsId, int position) {

    }

    @Override
    public void onNewsReadSuccess(String viewCounts, String newsId, int position) {

    }

    @Override
    public void onNextButtonClick(String newsId, int position) {

    }

    @Override
    public void onCoinAnimate() {

    }

    /**
     * Left empty: the share button hands sharing to the opener's onItemShare instead.
     */
    @Override
    public void onItemShare(String link, String text) {

    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onImageDeleted() {

    }

    @Override
    public void onResumeVideo() {

    }
}

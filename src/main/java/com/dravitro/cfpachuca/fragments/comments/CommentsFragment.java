/*
 * Turns its arguments into one server key and id, then pages comments through the view model.
 * downloadComments sends a request with a datetime cursor. The first page comes back through
 * onDownloadComplete, from the application store, and replaces the list; later pages come through
 * onMoreCommentsDownloadComplete and are appended. commentsList is shared with CommentsAdapter,
 * and morePages and loadingComments together decide whether fetchMoreComments may ask again. Every
 * request is built by commentParams, which adds the user and the item key; posting adds the text
 * and answers through the OnPostComment callbacks.
 */
package com.dravitro.cfpachuca.fragments.comments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.commentuserimage.OnPostComment;
import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.postcomments.NewsId;
import com.qualania.network.onrequest.userimagecomments.DownloadUserImageCommentsInterface;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.comments.CommentsAdapter;
import com.dravitro.cfpachuca.adapters.comments.EmoticonsAdapter;
import com.dravitro.cfpachuca.databinding.FragmentCommentsBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Comments of one picture, video, podcast or news item, newest first, with an emoticon bar and the
 * box to post a comment. The item comes from the arguments ("pictureId", "videoId", "podcastId" or
 * "newsId"); "dateTime" is where the first page starts ("" for the newest), and "videoPosition" or
 * "adapterPosition" is the item's place in the host's list. Pages are loaded as the list (or, when
 * embedded in a scroll view, the host through fetchMoreComments) reaches the end.
 * <p>
 * Posted comments, their failures and rewards are reported to the news callback when there is one,
 * else to the gallery callback. Mostly embedded in a container; CommentsVideoFragment is the same
 * list shown as a dialog over a video, which is why this is a DialogFragment.
 */
public class CommentsFragment extends DialogFragment implements DownloadUserImageCommentsInterface, OnPostComment {

    /**
     * Callbacks for posts and rewards; the news one is used first when both are set.
     */
    protected GalleryActionsInterface galleryActionsInterface;
    protected NewsActionsInterface newsActionsInterface;
    /**
     * True only for an instance rebuilt by the system, which has lost its callbacks and closes on
     * attach.
     */
    private boolean close = true;

    protected Button btnPostComment;
    protected EditText etUserComment;
    protected ImageView ivUserAvatar;
    protected LinearLayout llNoInternet;
    protected RecyclerView rvEmoticons;
    protected RecyclerView rvComments;
    protected TextView tvCommentFirstTerm;
    protected TextView tvCommentsTitle;
    protected TextView tvNoCommentTerm;

    private Context context;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Server key of the commented item ("gallery_picture_id", "video_id", "p" or "news_id"); the
     * view model picks the endpoint by it.
     */
    private String idKey = "";
    private String id = "";
    /**
     * The item's place in the host's list, handed back with the new comment count.
     */
    private int position;
    /**
     * The same list object backs CommentsAdapter, so it is only changed in place, and each change
     * is followed by a notify call.
     */
    private ArrayList<Comment> commentsList = new ArrayList<>();
    private CommentsAdapter commentsAdapter;
    /**
     * The server's more-pages flag of the last page; "" until the first page has come.
     */
    private String morePages = "";
    /**
     * Set when a further page is asked for and cleared when it arrives. It keeps the scroll
     * listener and the host from asking twice.
     */
    private boolean loadingComments = false;

    public CommentsFragment() {
    }

    public CommentsFragment(GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface) {
        this.galleryActionsInterface = galleryActionsInterface;
        this.newsActionsInterface = newsActionsInterface;
        close = false;
    }

    public static CommentsFragment newInstance(GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface) {
        return new CommentsFragment(galleryActionsInterface, newsActionsInterface);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The no-argument constructor leaves close true, so an instance recreated by the system
        // closes before showing any view.
        if (close) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateLayout(inflater, container);
        context = view.getContext();
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        String dateTime = "";
        Bundle args = getArguments();
        if (args != null) {
            // The first key present wins; with none of them, idKey stays "" and the requests carry
            // an empty key.
            if (args.getString("pictureId") != null) {
                idKey = "gallery_picture_id";
                id = args.getString("pictureId");
            } else if (args.getString("videoId") != null) {
                idKey = "video_id";
                id = args.getString("videoId");
            } else if (args.getString("podcastId") != null) {
                idKey = "p";
                id = args.getString("podcastId");
            } else if (args.getString("newsId") != null) {
                idKey = "news_id";
                id = args.getString("newsId");
            }
            // videoPosition is used when present, else adapterPosition, else 0.
            position = args.getInt("videoPosition", args.getInt("adapterPosition"));
            if (args.getString("dateTime") != null) {
                dateTime = args.getString("dateTime");
            }
        }

        tvCommentsTitle.setText(AppUtil.getTerm("comment_header"));
        etUserComment.setHint(AppUtil.getTerm("comment_placeholder"));
        btnPostComment.setText(AppUtil.getTerm("comment_send"));
        tvNoCommentTerm.setText(AppUtil.getTerm(AppConstants.video_no_comments));
        tvCommentFirstTerm.setText(AppUtil.getTerm(AppConstants.video_add_comments));
        // The empty-state texts stay hidden until a page has shown that the list is empty.
        setNoComments(false);

        // The user's avatar is loaded circle-cropped and is not kept in the disk cache. The
        // placeholder covers both loading and failure.
        Glide.with(context)
                .load(Settings.getUserAvatarImageUrl(context))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivUserAvatar);

        addEmoticons();

        commentsAdapter = new CommentsAdapter(commentsList, context, this, getParentFragmentManager());
        rvComments.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvComments.setItemAnimator(new DefaultItemAnimator());
        rvComments.setAdapter(commentsAdapter);
        rvComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is asked for once the list has come to rest at its bottom.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fetchMoreComments();
                }
            }
        });

        btnPostComment.setOnClickListener(v -> postComment());

        // Offline, no page is requested and nothing here retries later. fetchMoreComments needs
        // morePages, and only a downloaded page sets it.
        if (AppUtil.isNetworkConnected(context)) {
            llNoInternet.setVisibility(View.GONE);
            downloadComments(dateTime);
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Inflates the layout and keeps its views. CommentsVideoFragment inflates its own layout, which
     * has the same views.
     */
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        FragmentCommentsBinding binding = FragmentCommentsBinding.inflate(inflater, container, false);
        btnPostComment = binding.btnPostComment;
        etUserComment = binding.etUserComment;
        ivUserAvatar = binding.ivUserAvatar;
        llNoInternet = binding.llNoInternet;
        rvEmoticons = binding.rvEmoticons;
        rvComments = binding.rvUserImageComments;
        tvCommentFirstTerm = binding.tvCommentFirstTerm;
        tvCommentsTitle = binding.tvCommentsTitle;
        tvNoCommentTerm = binding.tvNoCommentTerm;
        return binding.getRoot();
    }

    private void addEmoticons() {
        // The range gives 0x1F64F - 0x1F601 + 1 = 79 emoticons, and the adapter is given the
        // comment box.
        List<String> emoticons = new ArrayList<>();
        // The emoji block U+1F601 to U+1F64F; each code point is a surrogate pair.
        for (int i = 0x1F601; i <= 0x1F64F; i++) {
            emoticons.add(new String(Character.toChars(i)));
        }
        rvEmoticons.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvEmoticons.setAdapter(new EmoticonsAdapter(emoticons, context, etUserComment));
    }

    private void setNoComments(boolean noComments) {
        tvNoCommentTerm.setVisibility(noComments ? View.VISIBLE : View.GONE);
        tvCommentFirstTerm.setVisibility(noComments ? View.VISIBLE : View.GONE);
    }

    private HashMap<String, String> commentParams(String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "5");
        params.put("user_id", Settings.getUserR(context));
        // idKey names the parameter, so the item id goes under gallery_picture_id, video_id, p or
        // news_id.
        params.put(idKey, id);
        // The action code is "4" for loading comments and "1" for posting one.
        params.put("action", action);
        return params;
    }

    /**
     * dateTime is the paging cursor: "" for the newest page, else the time of the oldest comment
     * shown.
     */
    private void downloadComments(String dateTime) {
        HashMap<String, String> params = commentParams("4");
        params.put("datetime", dateTime);
        mainActivityViewModel.downloadGalleryNewsComments(params, this, dateTime, context);
    }

    /**
     * Loads the next page while the server reports more and no page is on its way. The hosts that
     * embed the list in their own scroll view call this when they reach the bottom.
     */
    public void fetchMoreComments() {
        // Needs no page on its way and a more-pages value above 0. The value "" means no page has
        // arrived yet.
        if (!loadingComments && !morePages.equals("") && Integer.parseInt(morePages) > 0) {
            // Walks back past the trailing "more" row to the last real comment and uses its
            // datetime as the cursor. With [c1, c2, c3, more], c3's time is sent, and
            // loadingComments stays true until the page arrives.
            for (int i = commentsList.size() - 1; i >= 0; i--) {
                if (commentsList.get(i).getView_type() != Comment.VIEW_TYPE.NEXT) {
                    loadingComments = true;
                    onMoreCommentsDownload(commentsList.get(i).getDatetime(), commentsList.size() - 1);
                    return;
                }
            }
        }
    }

    private void postComment() {
        // A user who is not set up and logged in gets no reaction from this method.
        if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
            String comment = etUserComment.getText().toString();
            // Blank or whitespace-only text is reported to the host instead of being sent. Any
            // other text is sent as typed, spaces included.
            if (comment.trim().equals("")) {
                if (newsActionsInterface != null) {
                    newsActionsInterface.onEmptyCommentSend();
                } else if (galleryActionsInterface != null) {
                    galleryActionsInterface.onEmptyCommentSend();
                }
            } else {
                HashMap<String, String> params = commentParams("1");
                params.put("comment", comment);
                mainActivityViewModel.postComment(params, this, context);
                // The keyboard hides as soon as the request is sent; the box is cleared only on
                // success.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(btnPostComment.getWindowToken(), 0);
            }
        }
    }

    /**
     * A "more" row closes the list while the server has further pages; it shows the loading
     * indicator until the next page replaces it.
     */
    private void addMoreRow() {
        // Only the value "1" adds the row, while fetchMoreComments accepts any number above 0.
        if (morePages.equals("1")) {
            Comment more = new Comment();
            more.setView_type(Comment.VIEW_TYPE.NEXT);
            commentsList.add(more);
        }
    }

    private void removeMoreRow() {
        // Drops the row only when it is last, so a call without one leaves the comments untouched.
        if (commentsList.size() > 0 && commentsList.get(commentsList.size() - 1).getView_type() == Comment.VIEW_TYPE.NEXT) {
            commentsList.remove(commentsList.size() - 1);
        }
    }

    /**
     * The first page is handed over in the application store under "commentsList".
     */
    @Override
    public void onDownloadComplete(String morePages) {
        this.morePages = morePages;
        ArrayList<Comment> comments = (ArrayList<Comment>) MyApplication.getInstance().get("commentsList");
        // A first page replaces whatever the list held. A missing stored list leaves it empty and
        // shows the empty-state texts.
        commentsList.clear();
        if (comments != null) {
            commentsList.addAll(comments);
        }
        setNoComments(commentsList.isEmpty());
        addMoreRow();
        if (commentsAdapter != null) {
            commentsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMoreCommentsDownload(String lastCommentDate, int position) {
        // The position is not used here; the cursor alone selects the next page.
        downloadComments(lastCommentDate);
    }

    @Override
    public void onMoreCommentsDownloadComplete(String morePages, ArrayList<Comment> comments) {
        this.morePages = morePages;
        loadingComments = false;
        // The old "more" row goes first, so the new comments follow the last real one, and a new
        // row is added only while the server still reports "1". [c1, c2, c3, more] plus [c4, c5]
        // with "0" gives [c1, c2, c3, c4, c5].
        removeMoreRow();
        commentsList.addAll(comments);
        setNoComments(commentsList.isEmpty());
        addMoreRow();
        if (commentsAdapter != null) {
            commentsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The view model does not report the start of a post.
     */
    @Override
    public void onPost(String comment) {

    }

    /**
     * The new comment goes on top, since the list is newest first, and the host gets the new
     * comment count.
     */
    @Override
    public void onSuccess(Comment comment, NewsId newsId, String commentsCount) {
        etUserComment.setText("");
        // Only one row is inserted, so notifyItemInserted(0) is enough, and the list scrolls up to
        // show it.
        commentsList.add(0, comment);
        setNoComments(false);
        commentsAdapter.notifyItemInserted(0);
        rvComments.scrollToPosition(0);
        // The news callback wins; with neither set, nothing is reported.
        if (newsActionsInterface != null) {
            newsActionsInterface.onCommentSent(commentsCount, id, position);
        } else if (galleryActionsInterface != null) {
            galleryActionsInterface.onCommentSent(commentsCount, id, position);
        }
    }

    @Override
    public void onCommentPostFailed(String message) {
        // Same order as for a success: news first, then gallery.
        if (newsActionsInterface != null) {
            newsActionsInterface.onCommentPostFailed(message);
        } else if (galleryActionsInterface != null) {
            galleryActionsInterface.onCommentPostFailed(message);
        }
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // The reward is passed on in the same order.
        if (newsActionsInterface != null) {
            newsActionsInterface.onReceivedReward(userInfo);
        } else if (galleryActionsInterface != null) {
            galleryActionsInterface.onReceivedReward(userInfo);
        }
    }
}

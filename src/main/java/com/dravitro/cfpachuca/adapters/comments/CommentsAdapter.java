/*
 * Shows a list of Comment objects in a RecyclerView. Each comment's getView_type picks its row: 0
 * gives a full comment row (CommentsViewHolder) and 1 gives a "more comments" row
 * (MoreCommentsViewHolder). The list is shared by reference. updateComment and
 * updateInsertedComment swap in a list before notifying, while updateComments only sends
 * notifications, so the caller must already have changed the list to match.
 */
package com.dravitro.cfpachuca.adapters.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.network.onrequest.userimagecomments.DownloadUserImageCommentsInterface;
import com.dravitro.cfpachuca.R;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Comment> commentArrayList;
    /**
     * These values equal the view_type numbers that getItemViewType passes through from Comment.
     */
    private static final int INITIAL_COMMENTS = 0;
    private static final int NEXT = 1;
    private DownloadUserImageCommentsInterface downloadUserImageCommentsInterface;
    private Context context;
    private LayoutInflater layoutInflater;
    private FragmentManager fragmentManager;

    public CommentsAdapter(ArrayList<Comment> commentArrayList, Context context, DownloadUserImageCommentsInterface downloadUserImageCommentsInterface, FragmentManager fragmentManager) {
        this.commentArrayList = commentArrayList;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.downloadUserImageCommentsInterface = downloadUserImageCommentsInterface;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case INITIAL_COMMENTS:
                view = layoutInflater.inflate(R.layout.comment_item, parent, false);
                viewHolder = new CommentsViewHolder(view, fragmentManager);
                break;
            case NEXT:
                view = layoutInflater.inflate(R.layout.more_comments_item, parent, false);
                viewHolder = new MoreCommentsViewHolder(view, downloadUserImageCommentsInterface);
                break;
            // An unrecognised view_type reaches here as -1 and gets a normal comment layout.
            // onBindViewHolder has no case for -1, so such a row is never bound.
            default:
                view = layoutInflater.inflate(R.layout.comment_item, parent, false);
                viewHolder = new CommentsViewHolder(view, fragmentManager);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case INITIAL_COMMENTS:
                ((CommentsViewHolder) holder).onBind(commentArrayList, position, context);
                break;
            case NEXT:
                ((MoreCommentsViewHolder) holder).onBind(commentArrayList);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Values 0 and 1 are returned unchanged; any other value becomes -1.
        switch (commentArrayList.get(position).getView_type()) {
            case 0:
                return 0;
            case 1:
                return 1;

        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return commentArrayList.size();
    }


    /**
     * Replaces the list and redraws every row, with no item animations.
     */
    public void updateComment(ArrayList<Comment> commentArrayList) {
        this.commentArrayList = commentArrayList;
        notifyDataSetChanged();
    }

    /**
     * The new list must already hold the new comment at position. Only that single row is
     * announced as inserted.
     */
    public void updateInsertedComment(ArrayList<Comment> commentArrayList, int position) {
        this.commentArrayList = commentArrayList;
        notifyItemInserted(position);
    }

    /**
     * With previousPageNext "0", the row at initialIndex, such as a trailing "more" row, is
     * reported removed, and then amountInserted rows are reported inserted from that same index.
     * For example, with 10 comments and a more row at 10, inserting 10 reports removal of 10 and
     * insertion at 10..19. A null previousPageNext throws NullPointerException.
     */
    public void updateComments(int initialIndex, int amountInserted, String previousPageNext) {
        if (previousPageNext.equals("0")) {
            notifyItemRemoved(initialIndex);
        }
        notifyItemRangeInserted(initialIndex, amountInserted);
    }
}

/*
 * Holds the row used for comments whose view_type is 1 in CommentsAdapter. It keeps a text-view
 * field and an interface field, and its onBind receives the full comment list.
 */
package com.dravitro.cfpachuca.adapters.comments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.network.onrequest.userimagecomments.DownloadUserImageCommentsInterface;

import java.util.ArrayList;

public class MoreCommentsViewHolder extends RecyclerView.ViewHolder {
    private TextView tvImageCommentNextPage;
    DownloadUserImageCommentsInterface downloadUserImageCommentsInterface;

    public MoreCommentsViewHolder(@NonNull final View itemView, DownloadUserImageCommentsInterface downloadUserImageCommentsInterface) {
        super(itemView);
    }

    public void onBind(ArrayList<Comment> commentArrayList) {
    }
}

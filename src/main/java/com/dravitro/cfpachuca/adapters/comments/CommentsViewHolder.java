/*
 * Binds one comment row. It dims unapproved comments, shows the nick, text and a localised date,
 * loads the avatar, opens the author's profile on tap, and sets up the report dialog for comments
 * by other users. The blocked-user step runs last, so it overwrites the nick, text, avatar and
 * click listener set earlier for that comment. Holders are recycled between comments, which is why
 * the approval branch sets both alpha and visibility on each path.
 */
package com.dravitro.cfpachuca.adapters.comments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentsViewHolder extends RecyclerView.ViewHolder {
    private TextView tvUserNick, tvCommentValue, tvCommentDateTime, tvApprove;
    private ImageView ivAvatar;
    private FragmentManager fragmentManager;
    private RelativeLayout rlComments;

    public CommentsViewHolder(@NonNull View itemView, FragmentManager fragmentManager) {
        super(itemView);
        this.fragmentManager = fragmentManager;
        initViews(itemView);
    }

    private void initViews(View itemView) {
        tvUserNick = itemView.findViewById(R.id.tvUserNick);
        tvCommentValue = itemView.findViewById(R.id.tvCommentValue);
        tvCommentDateTime = itemView.findViewById(R.id.tvCommentDateTime);
        rlComments = itemView.findViewById(R.id.rlComments);
        ivAvatar = itemView.findViewById(R.id.ivAvatar);
        tvApprove = itemView.findViewById(R.id.tvApprove);
    }

    public void onBind(ArrayList<Comment> comments, final int position, Context context) {
        String time = "";
        // An empty list hides the whole row. Otherwise position must be a valid index.
        if (comments.size() > 0) {
            final Comment comment = comments.get(position);
            rlComments.setVisibility(View.VISIBLE);
            // Only the exact string "1" counts as approved. Any other value, such as "0", draws
            // the row at half opacity with an approval notice.
            if (comment.getApproved().equals("1")) {
                rlComments.setAlpha(1f);
                tvApprove.setVisibility(View.GONE);
            } else {
                rlComments.setAlpha(0.5f);
                tvApprove.setText(AppUtil.getTerm("approve_comment"));
                tvApprove.setVisibility(View.VISIBLE);
            }

            tvUserNick.setText(comment.getUserNick());
            tvCommentValue.setText(comment.getComment());

            // The stored datetime is parsed as "yyyy-MM-dd HH:mm:ss" and shown as a local "MMM dd"
            // date. It is joined with the localised "at" term and the converted time.
            String uTcdateStr = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "MMM dd", comment.getDatetime());

            String uTCtimeStr = DateConvertUtil.conDateWithTimeZoneTotime(context, comment.getDatetime());
            time = uTcdateStr + " " + AppUtil.getTerm("fantasy_at") + " " + uTCtimeStr;
            tvCommentDateTime.setText(time);
            // An empty avatar URL loads the placeholder directly. Otherwise the "?ts=" query and
            // the matching ObjectKey signature make a changed avatar timestamp bypass the cached
            // image. Both paths decode the image at 150x150.
            if (comment.getAvatarUrl().equals("")) {
                Glide.with(context).load(R.drawable.avatar_placeholder).centerCrop().override(150, 150).into(ivAvatar);
            } else {
                Glide.with(context).load(comment.getAvatarUrl() + "?ts=" + comment.getAvatarTs())
                        .error(R.drawable.avatar_placeholder)
                        .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                        .apply(new RequestOptions().placeholder(R.drawable.avatar_placeholder).circleCrop())
                        .circleCrop()
                        .signature(new ObjectKey(comment.getAvatarTs()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(150, 150)
                        .into(ivAvatar);
            }

            // The listener is set again on each bind, so a recycled row opens the profile of the
            // comment it now shows.
            itemView.setOnClickListener((View view) -> {
                Util.handleMultipleClicks(view);
                AppUtil.showSelectedUserProfile(comment.getUserId(), fragmentManager);
            });

            // The report dialog is set up only when the comment's author differs from the
            // logged-in user id held in Settings.
            if (!comments.get(position).getUserId().equals(Settings.getUserR(context))) {
                AppUtil.openReportDialog(itemView, fragmentManager, AppConstants.stComment, comments.get(position).getCommentId(), comments.get(position).getUserId(), comments.get(position).getUserNick());
            }

            // A null or empty blocked map skips masking entirely.
            HashMap<String, String> blockedUsers = SharedSettings.getBlockedUsersIds(context);
            if (blockedUsers != null && blockedUsers.size() > 0) {
                boolean isBlocked = AppUtil.checkInBlockedIds(blockedUsers, comment.getUserId());
                if (isBlocked) {
                    tvUserNick.setText(AppUtil.getTerm(AppConstants.blocked_user));
                    itemView.setAlpha(0.6f);
                    itemView.setOnClickListener(null);
                    // Clearing cancels the avatar request started above, so a load finishing late
                    // cannot replace the placeholder set next.
                    Glide.with(context).clear(ivAvatar);
                    ivAvatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder));
                    tvCommentValue.setText("");
                }
            }
        } else {
            rlComments.setVisibility(View.GONE);
        }
    }
}

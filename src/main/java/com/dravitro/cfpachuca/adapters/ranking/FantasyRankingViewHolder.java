/*
 * Fills one fantasy ranking row from a User: rank, nickname, points and a round avatar loaded by
 * Glide. The row is highlighted when it belongs to the current user and that user's rank is no
 * greater than usersListSize; otherwise it gets the plain colors. Tapping the row opens that
 * user's profile through the fragment manager. The blocked-user check runs last so that it can
 * override the nickname, avatar and click handler set earlier, and it has to stay after them.
 */
package com.dravitro.cfpachuca.adapters.ranking;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.onrequest.betting.User;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.HashMap;

public class FantasyRankingViewHolder extends RecyclerView.ViewHolder {

    private View decorationView;
    private LinearLayout llUsers;
    private TextView tvPosition, tvUsername, tvPoints;
    private ImageView ivUserAvatar;
    private FragmentManager fragmentManager;
    private String userId;
    private int usersListSize;

    public FantasyRankingViewHolder(View itemView, FragmentManager fragmentManager, String userId, int usersListSize) {
        super(itemView);

        this.fragmentManager = fragmentManager;
        this.userId = userId;
        this.usersListSize = usersListSize;

        initViews(itemView);
    }

    /**
     * Views are looked up once, when the holder is created, so binding only changes their content.
     */
    private void initViews(View view) {
        tvPosition = view.findViewById(R.id.tvPosition);
        tvUsername = view.findViewById(R.id.tvUsername);
        tvPoints = view.findViewById(R.id.tvPoints);

        ivUserAvatar = view.findViewById(R.id.ivUserAvatar);

        llUsers = view.findViewById(R.id.llUsers);
        decorationView = view.findViewById(R.id.decorationView);

    }

    /**
     * Colors and the decoration view are set in both branches because a recycled holder keeps the
     * previous row's look.
     */
    public void onBind(User user, Context context) {
        // Highlight the current user's row when it is within the shown ranking
        if (user.getUserId().equals(userId) && Integer.parseInt(user.getRn()) <= usersListSize) {

            // getRn must parse as an integer, or parseInt throws; for example, with usersListSize
            // 10, rank "7" is highlighted and rank "12" is not.
            llUsers.setBackgroundColor(context.getResources().getColor(R.color.main_blue_color));
            tvPosition.setTextColor(context.getResources().getColor(R.color.main_orange_color));
            tvUsername.setTextColor(context.getResources().getColor(R.color.main_white_color));
            tvPoints.setTextColor(context.getResources().getColor(R.color.main_white_color));

            decorationView.setVisibility(View.VISIBLE);

        } else {

            llUsers.setBackgroundColor(context.getResources().getColor(R.color.main_white_color));
            tvPosition.setTextColor(context.getResources().getColor(R.color.dark_gray_color));
            tvUsername.setTextColor(context.getResources().getColor(R.color.dark_gray_color));
            tvPoints.setTextColor(context.getResources().getColor(R.color.dark_gray_color));

            decorationView.setVisibility(View.GONE);

        }

        tvPosition.setText(user.getRn());
        tvPoints.setText(user.getPoints());
        tvUsername.setText(user.getUserNick());

        // The avatar timestamp is used both in the query string and as the Glide signature, so a
        // changed avatar loads fresh instead of coming from cache; for example, timestamp 5 gives
        // url?ts=5.
        String avatarUrl = user.getAvatarUrl() + "?ts=" + user.getAvatarTs();
        Glide.with(context)
                .load(avatarUrl)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .signature(new ObjectKey(user.getAvatarTs()))
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .override(150, 150)
                .into(ivUserAvatar);


        // The click listener is replaced on every bind so a recycled row never opens the previous
        // user's profile.
        itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            AppUtil.showSelectedUserProfile(user.getUserId(), fragmentManager);
        });

        // A blocked user gets the blocked-user term as the name, the placeholder avatar, 0.6 alpha
        // and no click. Clearing Glide first stops the pending avatar load from replacing the
        // placeholder.
        HashMap<String, String> blockedIds = SharedSettings.getBlockedUsersIds(context);
        if (blockedIds != null && blockedIds.size() > 0) {
            if (AppUtil.checkInBlockedIds(blockedIds, user.getUserId())) {
                tvUsername.setText(AppUtil.getTerm(AppConstants.blocked_user));
                itemView.setAlpha(0.6f);
                Glide.with(context).clear(ivUserAvatar);
                ivUserAvatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder));
                itemView.setOnClickListener(null);
            } else {
                itemView.setAlpha(1f);
            }
        }
    }


}

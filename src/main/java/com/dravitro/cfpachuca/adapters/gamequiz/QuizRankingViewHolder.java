/*
 * Binds one row of a quiz ranking list. It colors the row to mark the chosen or signed-in user,
 * fills in the nickname, points and list position, loads the avatar through Glide, and opens that
 * user's profile on tap. The constructor fixes which user id gets the highlight, and onBind runs
 * once per row. Its blocked-user check comes last, so it can override the text, image and click
 * listener set earlier in the same call.
 */
package com.dravitro.cfpachuca.adapters.gamequiz;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.quizranking.User;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.QuizRankingItemBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.HashMap;

public class QuizRankingViewHolder extends RecyclerView.ViewHolder {

    private QuizRankingItemBinding binding;
    private String selectedUserId;
    private FragmentManager fragmentManager;
    private int usersListSize;
    private String userId;

    public QuizRankingViewHolder(QuizRankingItemBinding binding, String selectedUserId, FragmentManager fragmentManager, int usersListSize) {
        super(binding.getRoot());
        this.binding = binding;
        this.selectedUserId = selectedUserId;
        this.fragmentManager = fragmentManager;
        this.usersListSize = usersListSize;

        // A non-null selectedUserId wins; otherwise the highlighted row belongs to the signed-in
        // user, read once when the holder is created.
        if (selectedUserId != null) {
            userId = selectedUserId;
        } else {
            userId = Settings.getUserR(binding.getRoot().getContext());
        }
    }

    public void onBind(Context mContext, User user, int pos) {
        // The rank is parsed only when the ids match, because && short-circuits. The row is
        // highlighted only if that rank is at most usersListSize.
        if (user.getUserId().equals(userId) && Integer.parseInt(user.getRankNumber()) <= usersListSize) {

            binding.llUsers.setBackgroundColor(mContext.getResources().getColor(R.color.main_blue_color));
            binding.tvPosition.setTextColor(mContext.getResources().getColor(R.color.main_orange_color));
            binding.tvUsername.setTextColor(mContext.getResources().getColor(R.color.main_white_color));
            binding.tvPoints.setTextColor(mContext.getResources().getColor(R.color.main_white_color));
            binding.decorationView.setVisibility(View.VISIBLE);
        } else {
            binding.llUsers.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            binding.tvPosition.setTextColor(mContext.getResources().getColor(R.color.dark_gray_color));
            binding.tvUsername.setTextColor(mContext.getResources().getColor(R.color.dark_gray_color));
            binding.tvPoints.setTextColor(mContext.getResources().getColor(R.color.dark_gray_color));
            binding.decorationView.setVisibility(View.GONE);
        }

        binding.tvUsername.setText(user.getUserNick());
        binding.tvPoints.setText(user.getPoints());
        // The shown number comes from the adapter position, not from getRankNumber: position 0
        // shows "1.".
        binding.tvPosition.setText(String.valueOf(pos + 1) + ".");

        // The avatar timestamp goes into both the URL query and the cache signature. A new
        // timestamp misses Glide's cache and refetches, while the same timestamp reuses the stored
        // 150 by 150 circle-cropped resource.
        Glide.with(mContext)
                .load(user.getAvatarUrl() + "?ts=" + user.getAvatarTs())
                .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.avatar_placeholder)
                        .circleCrop())
                .circleCrop()
                .signature(new ObjectKey(user.getAvatarTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(150, 150)
                .into(binding.ivUserAvatar);

        binding.llUsers.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            AppUtil.showSelectedUserProfile(user.getUserId(), fragmentManager);
        });

        // Blocked rows keep their place but show the blocked-user term, a placeholder avatar, 60
        // percent opacity and no click action. When the blocked map is null or empty, this whole
        // block is skipped.
        HashMap<String, String> blockedUsersIds = SharedSettings.getBlockedUsersIds(mContext);
        if (blockedUsersIds != null && blockedUsersIds.size() > 0) {
            if (AppUtil.checkInBlockedIds(blockedUsersIds, user.getUserId())) {
                binding.tvUsername.setText(AppUtil.getTerm(AppConstants.blocked_user));
                binding.llUsers.setAlpha((float) 0.6);
                // Clearing the Glide request first stops the avatar load started above from later
                // replacing the placeholder.
                Glide.with(mContext).clear(binding.ivUserAvatar);
                binding.ivUserAvatar.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.avatar_placeholder));
                binding.llUsers.setOnClickListener(null);
            } else {
                binding.llUsers.setAlpha((float) 1.0);
            }
        }
    }
}

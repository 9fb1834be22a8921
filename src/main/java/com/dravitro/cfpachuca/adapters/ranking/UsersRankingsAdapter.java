/*
 * Binds a profile ranking list of RankUser rows through view binding and marks the row whose rank
 * equals that of the single RankUserUnique. On each bind it loads the avatar with Glide and writes
 * the rank, nickname and points. It shows a goblet on the first limit positions and sets a click
 * that opens that row's profile. Blocked ids from shared settings are checked last so they can
 * replace the name and avatar and remove the click. The list, the current entry and the limit are
 * set only in the constructor.
 */
package com.dravitro.cfpachuca.adapters.ranking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.profile.RankUser;
import com.qualania.network.profile.RankUserUnique;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.databinding.RankingItemBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class UsersRankingsAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context context;
    /**
     * The entry used for highlighting; rows are matched to it by rank string, not by user id.
     */
    private RankUserUnique rankUser;
    private ArrayList<RankUser> rankUsers;
    private FragmentManager fragmentManager;
    /**
     * Number of top positions that show the goblet; it is kept as a string, parsed on every bind,
     * and must hold an integer.
     */
    private String limit;

    public UsersRankingsAdapter(Context context, ArrayList<RankUser> rankUsers, RankUserUnique rankUser, FragmentManager fragmentManager, String limit) {
        this.context = context;
        this.rankUsers = rankUsers;
        this.rankUser = rankUser;
        this.fragmentManager = fragmentManager;
        this.limit = limit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates a RankingItemBinding so the holder reaches its views through rankingItemBinding
        // instead of findViewById.
        return new ViewHolder(
                RankingItemBinding.inflate(
                        LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        View itemView = holder.itemView;

        // The timestamp in both the URL and the signature makes Glide treat a new avatar as a new
        // image. The RESOURCE strategy caches only the transformed 150x150 result.
        Glide
                .with(context)
                .load(rankUsers.get(position).getAvatarUrl() + "?ts=" + rankUsers.get(position).getAvatarTs())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .signature(new ObjectKey(rankUsers.get(position).getAvatarTs()))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(150, 150)
                .into(holder.rankingItemBinding.avatarPlaceholder);
        holder.rankingItemBinding.number.setText(rankUsers.get(position).getRn());
        holder.rankingItemBinding.changeAvatarTxt.setText(rankUsers.get(position).getUserNick());
        holder.rankingItemBinding.points.setText(rankUsers.get(position).getPoints());

        // Rows inside the limit get the goblet icon
        if (position < Integer.parseInt(limit)) {
            // Compares the zero-based position; for example, limit "3" shows the goblet at
            // positions 0, 1 and 2, which are the first three rows.
            holder.rankingItemBinding.ivGoblet.setVisibility(View.VISIBLE);
        } else {
            holder.rankingItemBinding.ivGoblet.setVisibility(View.GONE);
        }

        // The highlight is chosen by equal rank strings; for example, if rankUser has rank "4",
        // the row whose getRn is "4" turns blue with an orange number.
        if (rankUsers.get(position).getRn().equals(rankUser.getRn())) {
            holder.rankingItemBinding.rankingItem.setBackgroundResource(R.color.main_blue_color);
            holder.rankingItemBinding.number.setTextColor(context.getResources().getColor(R.color.main_orange_color));
            holder.rankingItemBinding.changeAvatarTxt.setTextColor(context.getResources().getColor(R.color.main_white_color));
            holder.rankingItemBinding.points.setTextColor(context.getResources().getColor(R.color.main_white_color));

            holder.rankingItemBinding.decorationView.setVisibility(View.VISIBLE);

        } else {

            // These values are reset here because a recycled holder may still carry a highlight
            // from an earlier row.
            holder.rankingItemBinding.rankingItem.setBackgroundResource(R.color.main_white_color);
            holder.rankingItemBinding.number.setTextColor(context.getResources().getColor(R.color.dark_gray_color));
            holder.rankingItemBinding.changeAvatarTxt.setTextColor(context.getResources().getColor(R.color.dark_gray_color));
            holder.rankingItemBinding.points.setTextColor(context.getResources().getColor(R.color.dark_gray_color));

            holder.rankingItemBinding.decorationView.setVisibility(View.GONE);

        }
        // The lambda captures position at bind time and looks up the user id in rankUsers only
        // when the row is tapped.
        itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            AppUtil.showSelectedUserProfile(rankUsers.get(position).getUserId(), fragmentManager);
        });

        HashMap<String, String> blockedIds = SharedSettings.getBlockedUsersIds(context);
        if (blockedIds != null && blockedIds.size() > 0) {
            // Clearing the Glide request before setting the placeholder stops the earlier avatar
            // load from overwriting it.
            if (AppUtil.checkInBlockedIds(blockedIds, rankUsers.get(position).getUserId())) {
                holder.rankingItemBinding.changeAvatarTxt.setText(AppUtil.getTerm(AppConstants.blocked_user));
                Glide.with(context).clear(holder.rankingItemBinding.avatarPlaceholder);
                holder.rankingItemBinding.avatarPlaceholder.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder));
                itemView.setOnClickListener(null);
                holder.rankingItemBinding.rankingItem.setAlpha(0.6f);
            } else {
                holder.rankingItemBinding.rankingItem.setAlpha(1f);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return rankUsers.size();
    }

}

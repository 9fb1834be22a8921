/*
 * Shows a rolling list of live stream comments, each with a round avatar, the sender's nickname
 * and the message text. addItem appends a comment, drops the oldest once there are more than five,
 * and refreshes the whole list. Each bind reads the blocked user ids from SharedSettings; for a
 * blocked sender, it replaces the row's content with a dimmed blocked-user label.
 */
package com.dravitro.cfpachuca.adapters.livecomments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qualania.util.SharedSettings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Holder;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.text.StringEscapeUtils;

public class LiveCommentsAdapter extends RecyclerView.Adapter<Holder> {

  private Context context;
  /**
   * Every entry must be a LiveComment, because onBindViewHolder casts to it; addItem caps the list
   * at five items.
   */
  private ArrayList<Item> mItems = new ArrayList<>();


  public LiveCommentsAdapter(Context context) {
    this.context = context;
  }


  @Override
  public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.comment_item, parent, false);
    return new Holder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, int position) {
    View itemView = holder.itemView;
    LiveComment liveComment = (LiveComment) mItems.get(position);
    ImageView ivAvatar = (ImageView) itemView.findViewById(R.id.ivAvatar);
    TextView tvUserNick = (TextView) itemView.findViewById(R.id.tvUserNick);
    TextView tvMessage = (TextView) itemView.findViewById(R.id.tvCommentValue);
    // override(150, 150) asks Glide for a 150 by 150 pixel image before the circle crop.
    Glide.with(context)
            .load(liveComment.getCommentLiveData().getAvatarUrl())
            .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
            .circleCrop()
            .placeholder(R.drawable.avatar_placeholder)
            .error(R.drawable.avatar_placeholder)
            .diskCacheStrategy
                    (DiskCacheStrategy.RESOURCE)
            .override(150, 150)
            .into(ivAvatar);

    // unescapeJava turns escape text back into characters; for example, a backslash followed by n
    // becomes a line break.
    tvUserNick.setText(StringEscapeUtils.unescapeJava(liveComment.getCommentLiveData().getNickName()));
    tvMessage.setText(StringEscapeUtils.unescapeJava(liveComment
            .getCommentLiveData().getMessage()));

    //check if the liveComment is in  blocked Ids List
    HashMap<String, String> blockedUsersIdsMap = SharedSettings.getBlockedUsersIds(context);
    // A null or empty map skips the lookup, so every comment shows as it was sent.
    if (blockedUsersIdsMap != null && blockedUsersIdsMap.size() > 0 &&
            AppUtil.checkInBlockedIds(blockedUsersIdsMap,
                    liveComment.getCommentLiveData().getUserId())) {

      tvUserNick.setText(AppUtil.getTerm(AppConstants.blocked_user));
      itemView.setAlpha(0.6f);
      itemView.setOnClickListener(null);
      // Cancels the avatar load started above, so its result cannot later overwrite the
      // placeholder.
      Glide.with(context).clear(ivAvatar);
      ivAvatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder));
      tvMessage.setText("");
    }

  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  public void addItem(Item item) {
    mItems.add(item);
    //keep the latest 5 posts
    if (mItems.size() > 5) {
      mItems.remove(0);
    }
    // A full refresh rebinds every row, and each rebind re-reads the blocked ids.
    notifyDataSetChanged();

  }

}

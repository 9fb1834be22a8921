/*
 * Binds fragment_survey_entry, whose tree contains two nested layouts reached through their own
 * binding classes: UserInfoLayoutBinding for header and NoGamesAvailableBinding for noGames. bind
 * first finds each nested root as a plain View, then passes it to that class's bind before moving
 * on to the next id. The root RelativeLayout is exposed twice, once through getRoot and once as
 * pullToRefresh. Any missing id checked here ends bind with a NullPointerException that names the
 * resource.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentSurveyEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included header view rather than pointing at it directly; the views inside it are
   * reached through this nested binding.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final NoGamesAvailableBinding noGames;

  @NonNull
  public final RelativeLayout noGamesLayout;

  /**
   * This is the same object as rootView, reached under a second name.
   */
  @NonNull
  public final RelativeLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvPolls;

  @NonNull
  public final TextView tvGameTitle;

  private FragmentSurveyEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivBackground,
      @NonNull NoGamesAvailableBinding noGames, @NonNull RelativeLayout noGamesLayout,
      @NonNull RelativeLayout pullToRefresh, @NonNull RecyclerView rvPolls,
      @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivBackground = ivBackground;
    this.noGames = noGames;
    this.noGamesLayout = noGamesLayout;
    this.pullToRefresh = pullToRefresh;
    this.rvPolls = rvPolls;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs right away, before ivBackground and the later ids are checked, so
      // anything it raises comes ahead of this method's own checks for those views.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.noGames;
      View noGames = ViewBindings.findChildViewById(rootView, id);
      if (noGames == null) {
        break missingId;
      }
      // The nested bind for noGames receives only the view found by id, not this file's root.
      NoGamesAvailableBinding binding_noGames = NoGamesAvailableBinding.bind(noGames);

      id = R.id.noGamesLayout;
      RelativeLayout noGamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noGamesLayout == null) {
        break missingId;
      }

      // pullToRefresh is the root view itself, so it needs no lookup and can never be the missing
      // id. The cast is the same as the one applied to rootView below.
      RelativeLayout pullToRefresh = (RelativeLayout) rootView;

      id = R.id.rvPolls;
      RecyclerView rvPolls = ViewBindings.findChildViewById(rootView, id);
      if (rvPolls == null) {
        break missingId;
      }

      id = R.id.tvGameTitle;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // binding_header and binding_noGames are stored in place of the raw included views, so
      // callers reach header content through those objects.
      return new FragmentSurveyEntryBinding((RelativeLayout) rootView, binding_header, ivBackground,
          binding_noGames, noGamesLayout, pullToRefresh, rvPolls, tvGameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated fragment_quiz_entry layout and holds typed references to its six required
 * child views, with a FrameLayout as root. Both inflate methods build the view tree and pass it to
 * bind. bind looks up each id in a fixed order and wraps the header and noGames views in their own
 * binding classes. It builds an instance only when every view is found, so each field is set once
 * and is never null.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentQuizEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding that UserInfoLayoutBinding.bind makes from the header view, not the raw
   * view.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final NoGamesAvailableBinding noGames;

  @NonNull
  public final RelativeLayout noGamesLayout;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvGameTitle;

  private FragmentQuizEntryBinding(@NonNull FrameLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivBackground,
      @NonNull NoGamesAvailableBinding noGames, @NonNull RelativeLayout noGamesLayout,
      @NonNull RecyclerView rvGames, @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivBackground = ivBackground;
    this.noGames = noGames;
    this.noGamesLayout = noGamesLayout;
    this.rvGames = rvGames;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can apply its layout parameters; attaching is left to the
    // check below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_quiz_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in this order, so when several views are missing only the first is named, e.g.
    // ivBackground is reported ahead of rvGames.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method unchanged, without the missing-view
      // message below.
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
      NoGamesAvailableBinding binding_noGames = NoGamesAvailableBinding.bind(noGames);

      id = R.id.noGamesLayout;
      RelativeLayout noGamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noGamesLayout == null) {
        break missingId;
      }

      id = R.id.rvGames;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tvGameTitle;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentQuizEntryBinding((FrameLayout) rootView, binding_header, ivBackground,
          binding_noGames, noGamesLayout, rvGames, tvGameTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // e.g. one ending in id/rvGames.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

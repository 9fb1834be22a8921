/*
 * Binds the poll entry screen, which mixes plain child views with two sub-layouts that are each
 * wrapped in their own binding type. bind looks up the header and no-games roots first as plain
 * views, hands each to the nested binding's bind, and then resolves the background image, the
 * no-games container, the polls RecyclerView and the game title. Any id that cannot be found stops
 * the process and is reported by name. The root is a FrameLayout.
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

public final class FragmentPollEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the header's own children are reached through
   * header's fields.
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
  public final RecyclerView rvPolls;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Private; bind supplies the two nested bindings already built from their found root views.
   */
  private FragmentPollEntryBinding(@NonNull FrameLayout rootView, @NonNull UserInfoLayoutBinding header,
      @NonNull ImageView ivBackground, @NonNull NoGamesAvailableBinding noGames,
      @NonNull RelativeLayout noGamesLayout, @NonNull RecyclerView rvPolls,
      @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivBackground = ivBackground;
    this.noGames = noGames;
    this.noGamesLayout = noGamesLayout;
    this.rvPolls = rvPolls;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_poll_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because only its presence is checked here; typing happens in the
      // nested bind call below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the header is turned into a binding even when a
      // later id, say rvPolls, turns out to be absent.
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
      // Same pattern as the header: the found view becomes the root of a NoGamesAvailableBinding.
      NoGamesAvailableBinding binding_noGames = NoGamesAvailableBinding.bind(noGames);

      id = R.id.noGamesLayout;
      RelativeLayout noGamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noGamesLayout == null) {
        break missingId;
      }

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

      // All six ids were found; the root passed in must be a FrameLayout or the cast throws.
      return new FragmentPollEntryBinding((FrameLayout) rootView, binding_header, ivBackground,
          binding_noGames, noGamesLayout, rvPolls, tvGameTitle);
    }
    // Names the id from the failed lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

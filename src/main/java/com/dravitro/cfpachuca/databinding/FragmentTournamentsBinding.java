/*
 * Wraps the fragment_tournaments layout in a holder of typed view references. inflate builds the
 * tree and passes its root to bind, which searches the six child IDs in order and stops at the
 * first missing one; otherwise it fills final fields through the private constructor. Two members
 * hold nested bindings instead of views: header through UserInfoLayoutBinding and rlNoDataMain
 * through NoGamesAvailableBinding, so their inner views are reached through those objects.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualania.fonts.AutoResizeBoldTextView;
import com.dravitro.cfpachuca.R;

public final class FragmentTournamentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * rlNoData and rlNoDataMain are separate lookups under different IDs; the first is kept as a raw
   * RelativeLayout, the second only as its nested binding.
   */
  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final NoGamesAvailableBinding rlNoDataMain;

  @NonNull
  public final RecyclerView rvTournaments;

  /**
   * The lookup result is assigned to AutoResizeBoldTextView, so a tvTitle of another view class
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final AutoResizeBoldTextView tvTitle;

  private FragmentTournamentsBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlNoData, @NonNull NoGamesAvailableBinding rlNoDataMain,
      @NonNull RecyclerView rvTournaments, @NonNull AutoResizeBoldTextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.rlHeader = rlHeader;
    this.rlNoData = rlNoData;
    this.rlNoDataMain = rlNoDataMain;
    this.rvTournaments = rvTournaments;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only supplies layout params; the addView below attaches
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_tournaments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlNoData;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rlNoDataMain;
      // Fetched as a plain View and handed to NoGamesAvailableBinding.bind, which runs before
      // rvTournaments and tvTitle are searched.
      View rlNoDataMain = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataMain == null) {
        break missingId;
      }
      NoGamesAvailableBinding binding_rlNoDataMain = NoGamesAvailableBinding.bind(rlNoDataMain);

      id = R.id.rvTournaments;
      RecyclerView rvTournaments = ViewBindings.findChildViewById(rootView, id);
      if (rvTournaments == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoResizeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTournamentsBinding((RelativeLayout) rootView, binding_header, rlHeader,
          rlNoData, binding_rlNoDataMain, rvTournaments, tvTitle);
    }
    // id keeps the ID that failed: if rlNoData is found but rlNoDataMain is not, the message names
    // rlNoDataMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

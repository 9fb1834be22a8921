/*
 * Binds the club rankings layout: the club's icon, name and rank, a list, four more texts and the
 * included header. inflate creates the view tree and passes its root to bind. bind checks nine
 * required children by id in order, binds the header view through UserInfoLayoutBinding, and
 * constructs the binding only if every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentClubRankingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AppCompatImageView; bind casts the found view to this type, so a plain ImageView under
   * club_icon would throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView clubIcon;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubRank;

  /**
   * Binding of the included header, built from the view with id header; the header's children are
   * read through its fields.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvClubRankingTitle;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvGuestTitle;

  @NonNull
  public final TextView tvHomeTitle;

  /**
   * Private, so only bind creates instances, after each argument has passed its null check.
   */
  private FragmentClubRankingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView clubIcon, @NonNull TextView clubName, @NonNull TextView clubRank,
      @NonNull UserInfoLayoutBinding header, @NonNull RecyclerView recycler,
      @NonNull TextView tvClubRankingTitle, @NonNull TextView tvGeneral,
      @NonNull TextView tvGuestTitle, @NonNull TextView tvHomeTitle) {
    this.rootView = rootView;
    this.clubIcon = clubIcon;
    this.clubName = clubName;
    this.clubRank = clubRank;
    this.header = header;
    this.recycler = recycler;
    this.tvClubRankingTitle = tvClubRankingTitle;
    this.tvGeneral = tvGeneral;
    this.tvGuestTitle = tvGuestTitle;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; with attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_club_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubRankingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break carries the failing id out of the block to
    // the throw below.
    missingId: {
      id = R.id.club_icon;
      AppCompatImageView clubIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubIcon == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_rank;
      TextView clubRank = ViewBindings.findChildViewById(rootView, id);
      if (clubRank == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View and then bound as the included layout; the resulting nested binding
      // replaces the view in the constructor call.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvClubRankingTitle;
      TextView tvClubRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClubRankingTitle == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvGuestTitle;
      TextView tvGuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeTitle;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentClubRankingsBinding((RelativeLayout) rootView, clubIcon, clubName,
          clubRank, binding_header, recycler, tvClubRankingTitle, tvGeneral, tvGuestTitle,
          tvHomeTitle);
    }
    // If club_rank is missing after club_icon and club_name were found, id holds R.id.club_rank
    // and the message ends in :id/club_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

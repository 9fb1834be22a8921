/*
 * Binds a table row layout with a LinearLayout root to ten child views looked up by id: a
 * RelativeLayout, a RecyclerView and eight TextViews. It also exposes the root a second time as
 * llRoot. The inflate overloads build the row and forward it to bind. bind casts the root first,
 * then resolves the children in order. A missing child stops construction with an exception naming
 * its id, so a returned binding has every field set.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HomeTableInnerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llLayout;

  /**
   * Not a separate child: bind assigns the root itself here, so llRoot and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tableTxt;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvGamesDraw;

  @NonNull
  public final TextView tvGamesLost;

  @NonNull
  public final TextView tvGamesPlayed;

  @NonNull
  public final TextView tvGamesWon;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPosition;

  private HomeTableInnerRowBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llLayout,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView recycler, @NonNull TextView tableTxt,
      @NonNull TextView tvClubName, @NonNull TextView tvGamesDraw, @NonNull TextView tvGamesLost,
      @NonNull TextView tvGamesPlayed, @NonNull TextView tvGamesWon, @NonNull TextView tvPoints,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.llRoot = llRoot;
    this.recycler = recycler;
    this.tableTxt = tableTxt;
    this.tvClubName = tvClubName;
    this.tvGamesDraw = tvGamesDraw;
    this.tvGamesLost = tvGamesLost;
    this.tvGamesPlayed = tvGamesPlayed;
    this.tvGamesWon = tvGamesWon;
    this.tvPoints = tvPoints;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTableInnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the row has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTableInnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here. Attaching is decided by the check
    // below, keeping the returned root equal to the layout's root.
    View root = inflater.inflate(R.layout.home_table_inner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTableInnerRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // llLayout is checked first; if it and tvPosition were both missing, the message would name
      // llLayout.
      id = R.id.llLayout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView and never returns rootView itself, so
      // llRoot is taken by casting the root. This cast runs before the remaining lookups, so a
      // non-LinearLayout root throws ClassCastException even when later children are also absent.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.table_txt;
      TextView tableTxt = ViewBindings.findChildViewById(rootView, id);
      if (tableTxt == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvGamesDraw;
      TextView tvGamesDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesDraw == null) {
        break missingId;
      }

      id = R.id.tvGamesLost;
      TextView tvGamesLost = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesLost == null) {
        break missingId;
      }

      id = R.id.tvGamesPlayed;
      TextView tvGamesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesPlayed == null) {
        break missingId;
      }

      id = R.id.tvGamesWon;
      TextView tvGamesWon = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesWon == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // rootView and llRoot are the same object passed twice, which is how both accessors end up
      // on the root.
      return new HomeTableInnerRowBinding((LinearLayout) rootView, llLayout, llRoot, recycler,
          tableTxt, tvClubName, tvGamesDraw, tvGamesLost, tvGamesPlayed, tvGamesWon, tvPoints,
          tvPosition);
    }
    // id holds whichever lookup broke out; getResourceName converts it to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

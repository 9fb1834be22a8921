/*
 * Binds all_news_layout, whose top view is a CardView. It exposes two RelativeLayout headers, a
 * header TextView, a see-all TextView and a RecyclerView. inflate creates the views, and bind
 * resolves the five children by id in declaration order, returning the binding only when all are
 * present. Nothing is cached: each inflate or bind call returns a new binding object.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class AllNewsLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot typed as CardView, so callers get the concrete type
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final TextView newsHeader;

  @NonNull
  public final TextView newsSeeAllTxt;

  @NonNull
  public final RecyclerView recycler;

  private AllNewsLayoutBinding(@NonNull CardView rootView, @NonNull RelativeLayout header,
      @NonNull RelativeLayout header2, @NonNull TextView newsHeader,
      @NonNull TextView newsSeeAllTxt, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.header = header;
    this.header2 = header2;
    this.newsHeader = newsHeader;
    this.newsSeeAllTxt = newsSeeAllTxt;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the card itself rather than the
    // parent and bind can cast it.
    View root = inflater.inflate(R.layout.all_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllNewsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.header;
      // The search covers descendants of rootView, so header may sit at any depth, not only as a
      // direct child.
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.news_header;
      TextView newsHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsHeader == null) {
        break missingId;
      }

      id = R.id.news_see_all_txt;
      TextView newsSeeAllTxt = ViewBindings.findChildViewById(rootView, id);
      if (newsSeeAllTxt == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new AllNewsLayoutBinding((CardView) rootView, header, header2, newsHeader,
          newsSeeAllTxt, recycler);
    }
    // Example: if header2 is absent, header has already matched and id still equals R.id.header2
    // when control lands here. The message then names header2, and the later three lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_news layout. bind searches the root's children for four views in field order
 * and builds the binding only if each one is present. The inflate overloads create the tree from
 * the layout and feed its root into bind. Any absent view ends binding with a NullPointerException
 * naming it, so the public final fields stay non-null for the whole life of the object.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Binding for fragment_news: the news list, its empty state and the notification strip.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the empty-state views. The binding sets no visibility, so choosing between this and
   * rvNews is up to the caller.
   */
  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvNews;

  /**
   * The empty-state text; the id is shared with other list screens.
   */
  @NonNull
  public final TextView tvNoBets;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout noData,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvNews,
      @NonNull TextView tvNoBets) {
    this.rootView = rootView;
    this.noData = noData;
    this.rlNotification = rlNotification;
    this.rvNews = rvNews;
    this.tvNoBets = tvNoBets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater builds no LayoutParams for the root from its
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are used, but the view joins the parent only after inflation.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so that a failure can name the view.
    int id;
    // The labelled block lets every failed lookup jump to the same error report below.
    missingId: {
      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tvNoBets;
      TextView tvNoBets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBets == null) {
        break missingId;
      }

      // Only a complete set of views gets this far, so no field of the binding is ever null.
      return new FragmentNewsBinding((RelativeLayout) rootView, noData, rlNotification, rvNews,
          tvNoBets);
    }
    // Turns the numeric id into package:id/name for the message; an id without a resource entry
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rvNews were absent, noData and rlNotification are found first, id stays
    // R.id.rvNews and the exception message ends in id/rvNews. tvNoBets is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fixtures layout, giving callers typed, non-null references to its seven named
 * children, among them a ProgressBar and a RecyclerView. inflate builds the view tree and hands
 * the root to bind. bind resolves each id in order and either returns a complete instance or
 * throws, naming the first absent view.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentFixturesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvFixtureEvents;

  @NonNull
  public final TextView tvNoFixtureEvent;

  /**
   * Typed only as View, so bind merely checks that some view with this id exists, and any subclass
   * is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private FragmentFixturesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvFixtureEvents,
      @NonNull TextView tvNoFixtureEvent, @NonNull View view) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.progressBar = progressBar;
    this.rlNoData = rlNoData;
    this.rlNotification = rlNotification;
    this.rvFixtureEvents = rvFixtureEvents;
    this.tvNoFixtureEvent = tvNoFixtureEvent;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is this layout's own top view, which
    // bind needs; the parent, if given, only supplies LayoutParams. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fixtures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixturesBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the failing id behind for the error
    // message. The root's descendants are searched, and a match of the wrong class throws
    // ClassCastException on assignment.
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNoData;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvFixtureEvents;
      RecyclerView rvFixtureEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvFixtureEvents == null) {
        break missingId;
      }

      id = R.id.tvNoFixtureEvent;
      TextView tvNoFixtureEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFixtureEvent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentFixturesBinding((RelativeLayout) rootView, ivNoData, progressBar,
          rlNoData, rlNotification, rvFixtureEvents, tvNoFixtureEvent, view);
    }
    // Converts the failing id to its resource name so the exception text identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

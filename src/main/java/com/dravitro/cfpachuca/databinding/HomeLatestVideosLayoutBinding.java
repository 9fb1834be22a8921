/*
 * Binds a LinearLayout-rooted section made of a RelativeLayout header, a horizontal RecyclerView,
 * a heading text and a see-all text. inflate creates the tree from the layout resource and sends
 * it to bind. bind resolves the four children by id in a fixed order and constructs the binding
 * only if every lookup succeeds; otherwise it throws a NullPointerException naming the first id
 * not found.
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

public final class HomeLatestVideosLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView horizontalRecycler;

  @NonNull
  public final TextView latestVideosTxt;

  @NonNull
  public final TextView seeFullVideosTxt;

  private HomeLatestVideosLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout header, @NonNull RecyclerView horizontalRecycler,
      @NonNull TextView latestVideosTxt, @NonNull TextView seeFullVideosTxt) {
    this.rootView = rootView;
    this.header = header;
    this.horizontalRecycler = horizontalRecycler;
    this.latestVideosTxt = latestVideosTxt;
    this.seeFullVideosTxt = seeFullVideosTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLatestVideosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLatestVideosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent provide layout params; when attachToParent is true the
    // view is added manually, so a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.home_latest_videos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLatestVideosLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the value of the view just searched, which the code after the block
    // turns into a readable name.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.latest_videos_txt;
      TextView latestVideosTxt = ViewBindings.findChildViewById(rootView, id);
      if (latestVideosTxt == null) {
        break missingId;
      }

      id = R.id.see_full_videos_txt;
      TextView seeFullVideosTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeFullVideosTxt == null) {
        break missingId;
      }

      // Every child has been found at this point; the root itself must be a LinearLayout for the
      // cast.
      return new HomeLatestVideosLayoutBinding((LinearLayout) rootView, header, horizontalRecycler,
          latestVideosTxt, seeFullVideosTxt);
    }
    // Example: if header and horizontal_recycler exist but latest_videos_txt does not, id is
    // R.id.latest_videos_txt and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a gallery card layout whose root is a CardView, keeping typed, non-null references to its
 * title, event text, description, see-all text, horizontal RecyclerView and two container layouts.
 * inflate creates the view tree from the layout resource and passes it to bind, and a caller with
 * an existing tree can call bind directly. bind looks up each child by id and builds the instance
 * only when all seven are found. The references are final, so they describe the tree as it was
 * when bound.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HomeGalleryLatestLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as CardView because bind casts the view it is
   * given to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView galleryDesc;

  @NonNull
  public final TextView galleryEventTxt;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final RecyclerView horizontalRecycler;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView seeFullGalleryTxt;

  @NonNull
  public final RelativeLayout titleLayout;

  private HomeGalleryLatestLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView galleryDesc, @NonNull TextView galleryEventTxt,
      @NonNull TextView galleryTitle, @NonNull RecyclerView horizontalRecycler,
      @NonNull LinearLayout linear, @NonNull TextView seeFullGalleryTxt,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.galleryDesc = galleryDesc;
    this.galleryEventTxt = galleryEventTxt;
    this.galleryTitle = galleryTitle;
    this.horizontalRecycler = horizontalRecycler;
    this.linear = linear;
    this.seeFullGalleryTxt = seeFullGalleryTxt;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGalleryLatestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGalleryLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params; the view is then
    // added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_gallery_latest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGalleryLatestLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup the code breaks out of this labeled block while id still holds the id
    // being searched, so the code after the block can name the missing view.
    missingId: {
      id = R.id.gallery_desc;
      TextView galleryDesc = ViewBindings.findChildViewById(rootView, id);
      if (galleryDesc == null) {
        break missingId;
      }

      id = R.id.gallery_event_txt;
      TextView galleryEventTxt = ViewBindings.findChildViewById(rootView, id);
      if (galleryEventTxt == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      TextView galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.see_full_gallery_txt;
      TextView seeFullGalleryTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeFullGalleryTxt == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a CardView makes this
      // cast throw ClassCastException.
      return new HomeGalleryLatestLayoutBinding((CardView) rootView, galleryDesc, galleryEventTxt,
          galleryTitle, horizontalRecycler, linear, seeFullGalleryTxt, titleLayout);
    }
    // Example: if gallery_desc and gallery_event_txt are found but gallery_title is not, id is
    // still R.id.gallery_title here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

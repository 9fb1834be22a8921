/*
 * Holds typed references to the views of the gallery images dialog layout, so callers reach each
 * child without repeated id lookups. Both inflate overloads inflate
 * R.layout.fragment_gallery_images_dialog and pass the root to bind. bind resolves each required
 * child by id in a fixed order, wraps the included header view in a UserInfoLayoutBinding, and
 * then builds the instance. The first id that is not found stops binding with a
 * NullPointerException naming that id. Every field is final and is set once in the private
 * constructor.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dravitro.cfpachuca.R;

public final class FragmentGalleryImagesDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot is the only member that exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabUpload;

  @NonNull
  public final ImageView flyingCoin;

  /**
   * A nested binding rather than a raw View, so the included layout's children are reached through
   * header's own fields.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivNoImages;

  @NonNull
  public final ImageView ivZoomableImage;

  @NonNull
  public final LinearLayout llNoImages;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlZoomable;

  @NonNull
  public final RecyclerView rvUserPictures;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoImagesTerm;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private FragmentGalleryImagesDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton fabUpload, @NonNull ImageView flyingCoin,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivNoImages,
      @NonNull ImageView ivZoomableImage, @NonNull LinearLayout llNoImages,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlZoomable,
      @NonNull RecyclerView rvUserPictures, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoImagesTerm) {
    this.rootView = rootView;
    this.fabUpload = fabUpload;
    this.flyingCoin = flyingCoin;
    this.header = header;
    this.ivNoImages = ivNoImages;
    this.ivZoomableImage = ivZoomableImage;
    this.llNoImages = llNoImages;
    this.rlNotification = rlNotification;
    this.rlZoomable = rlZoomable;
    this.rvUserPictures = rvUserPictures;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.swipeRefresh = swipeRefresh;
    this.tvNoImagesTerm = tvNoImagesTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryImagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to turn into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryImagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent still supplies LayoutParams
    // from the XML while the view is added explicitly below.
    View root = inflater.inflate(R.layout.fragment_gallery_images_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails by throwing rather than returning null; a root that is not a RelativeLayout fails at the
   * constructor cast with a ClassCastException.
   */
  @NonNull
  public static FragmentGalleryImagesDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so after a break id still holds the id that failed. For
    // example, if flying_coin is absent, id equals R.id.flying_coin and the message names it.
    missingId: {
      id = R.id.fabUpload;
      ExtendedFloatingActionButton fabUpload = ViewBindings.findChildViewById(rootView, id);
      if (fabUpload == null) {
        break missingId;
      }

      id = R.id.flying_coin;
      ImageView flyingCoin = ViewBindings.findChildViewById(rootView, id);
      if (flyingCoin == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is an included layout; the typed binding for its
      // contents is built from it next.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.ivNoImages;
      ImageView ivNoImages = ViewBindings.findChildViewById(rootView, id);
      if (ivNoImages == null) {
        break missingId;
      }

      id = R.id.iv_zoomable_image;
      ImageView ivZoomableImage = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomableImage == null) {
        break missingId;
      }

      id = R.id.llNoImages;
      LinearLayout llNoImages = ViewBindings.findChildViewById(rootView, id);
      if (llNoImages == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_zoomable;
      RelativeLayout rlZoomable = ViewBindings.findChildViewById(rootView, id);
      if (rlZoomable == null) {
        break missingId;
      }

      id = R.id.rvUserPictures;
      RecyclerView rvUserPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvUserPictures == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoImagesTerm;
      TextView tvNoImagesTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImagesTerm == null) {
        break missingId;
      }

      return new FragmentGalleryImagesDialogBinding((RelativeLayout) rootView, fabUpload,
          flyingCoin, binding_header, ivNoImages, ivZoomableImage, llNoImages, rlNotification,
          rlZoomable, rvUserPictures, shimmerFrameLayout, swipeRefresh, tvNoImagesTerm);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated purchase history dialog layout rooted at a RelativeLayout, exposing a nested
 * header binding, two plain views, an image, text and linear container, a progress bar, a
 * RecyclerView of history items, a shimmer container, a relative container and a title. inflate
 * loads the layout, and bind resolves the twelve required children in a fixed order, wrapping the
 * header in its own binding as soon as it is found. Either all twelve are present and an instance
 * with final references is returned, or the first missing ID is reported through a
 * NullPointerException.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dravitro.cfpachuca.R;

public final class DialogFragmentPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the header child rather than the raw view, so the header's children are
   * reached through it.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final View headerLine;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rlNoItems;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvHistoryItems;

  @NonNull
  public final RelativeLayout rvRoot;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so its shimmer methods are callable without
   * a cast.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes it views that were all found.
   */
  private DialogFragmentPurchaseHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull View headerLine, @NonNull ImageView ivNoData,
      @NonNull View line, @NonNull ProgressBar progressBar, @NonNull LinearLayout rlNoItems,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvHistoryItems,
      @NonNull RelativeLayout rvRoot, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.headerLine = headerLine;
    this.ivNoData = ivNoData;
    this.line = line;
    this.progressBar = progressBar;
    this.rlNoItems = rlNoItems;
    this.rlNotification = rlNotification;
    this.rvHistoryItems = rvHistoryItems;
    this.rvRoot = rvRoot;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the addView call below is what attaches
   * the root.
   */
  @NonNull
  public static DialogFragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPurchaseHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The header is looked up first: if it is missing, id still equals R.id.header at the break
    // and the message names it.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, before any later child is searched.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // line and headerLine are bound as plain View, so no subtype cast is applied to them.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNoItems;
      LinearLayout rlNoItems = ViewBindings.findChildViewById(rootView, id);
      if (rlNoItems == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rv_history_items;
      RecyclerView rvHistoryItems = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryItems == null) {
        break missingId;
      }

      id = R.id.rv_root;
      RelativeLayout rvRoot = ViewBindings.findChildViewById(rootView, id);
      if (rvRoot == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogFragmentPurchaseHistoryBinding((RelativeLayout) rootView, binding_header,
          headerLine, ivNoData, line, progressBar, rlNoItems, rlNotification, rvHistoryItems,
          rvRoot, shimmerFrameLayout, tvNoData, tvTitle);
    }
    // The resource name of the failing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

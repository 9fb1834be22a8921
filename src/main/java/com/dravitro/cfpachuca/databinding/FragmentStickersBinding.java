/*
 * Binds fragment_stickers, giving typed access to a sticker pack RecyclerView, a progress bar, an
 * error text and a no-data panel with its image and text. Both inflate overloads inflate the
 * layout and then call bind, which checks six ids in a fixed order, starting with error_message
 * and ending with tvNoBets. The first id that cannot be found stops the checks, and its resource
 * name goes into a NullPointerException, so a partly filled binding is never returned.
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

public final class FragmentStickersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView stickerPackList;

  @NonNull
  public final TextView tvNoBets;

  private FragmentStickersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessage, @NonNull ImageView ivNoData,
      @NonNull RelativeLayout noData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView stickerPackList, @NonNull TextView tvNoBets) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.ivNoData = ivNoData;
    this.noData = noData;
    this.progressBar = progressBar;
    this.stickerPackList = stickerPackList;
    this.tvNoBets = tvNoBets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stickers, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.no_data;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // This layout uses the id progress_bar, while the details layout uses progressBar, yet both
      // fill a field named progressBar. The resource id, not the field name, is what must match
      // the layout.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id name matches the one used by the pack list binding. Each bind searches only under
      // the root it is given, so the two never reach each other's views.
      id = R.id.sticker_pack_list;
      RecyclerView stickerPackList = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackList == null) {
        break missingId;
      }

      id = R.id.tvNoBets;
      TextView tvNoBets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBets == null) {
        break missingId;
      }

      // All six views have been found by this point; the cast of the root to RelativeLayout is the
      // last step that can still fail.
      return new FragmentStickersBinding((RelativeLayout) rootView, errorMessage, ivNoData, noData,
          progressBar, stickerPackList, tvNoBets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

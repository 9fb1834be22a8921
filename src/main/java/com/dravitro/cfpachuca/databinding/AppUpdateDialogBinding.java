/*
 * Binds the app_update_dialog layout, a RelativeLayout with nine required children: a button, a
 * card, an image and its LinearLayout holder, a progress bar, an inner RelativeLayout and three
 * TextViews. inflate builds the tree, and bind finds each child by id in field order, returning
 * the binding only after all nine are found. The first absent child ends the search and is named
 * in the thrown NullPointerException. The binding keeps view references only, with no other state.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class AppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDownloadFromStore;

  /**
   * Declared and looked up as a TextView, not a button, so the layout view with this id must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView btnStartWithoutUpdate;

  @NonNull
  public final CardView cardViewNickname;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final LinearLayout llImageHolderLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSplashScreenMessageNotification;

  @NonNull
  public final TextView tvAppUpdateInfo;

  @NonNull
  public final TextView tvAppUpdateTitle;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null.
   */
  private AppUpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDownloadFromStore, @NonNull TextView btnStartWithoutUpdate,
      @NonNull CardView cardViewNickname, @NonNull ImageView imgUpdate,
      @NonNull LinearLayout llImageHolderLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlSplashScreenMessageNotification,
      @NonNull TextView tvAppUpdateInfo, @NonNull TextView tvAppUpdateTitle) {
    this.rootView = rootView;
    this.btnDownloadFromStore = btnDownloadFromStore;
    this.btnStartWithoutUpdate = btnStartWithoutUpdate;
    this.cardViewNickname = cardViewNickname;
    this.imgUpdate = imgUpdate;
    this.llImageHolderLayout = llImageHolderLayout;
    this.progressBar = progressBar;
    this.rlSplashScreenMessageNotification = rlSplashScreenMessageNotification;
    this.tvAppUpdateInfo = tvAppUpdateInfo;
    this.tvAppUpdateTitle = tvAppUpdateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root stays the dialog's own RelativeLayout. If attachToParent is true,
    // parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.app_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be applied to a view inflated elsewhere. The lookups change nothing on the views, so
   * binding twice to one tree yields two bindings over the same views.
   */
  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.btnDownloadFromStore;
      AppCompatButton btnDownloadFromStore = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFromStore == null) {
        break missingId;
      }

      id = R.id.btnStartWithoutUpdate;
      TextView btnStartWithoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWithoutUpdate == null) {
        break missingId;
      }

      id = R.id.card_view_nickname;
      CardView cardViewNickname = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNickname == null) {
        break missingId;
      }

      id = R.id.img_update;
      ImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.ll_image_holder_layout;
      LinearLayout llImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolderLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlSplashScreenMessageNotification;
      // An inner RelativeLayout, distinct from rootView. Unlike the root, it is found by id, so
      // the layout must give it this id.
      RelativeLayout rlSplashScreenMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlSplashScreenMessageNotification == null) {
        break missingId;
      }

      id = R.id.tvAppUpdateInfo;
      TextView tvAppUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvAppUpdateTitle;
      TextView tvAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateTitle == null) {
        break missingId;
      }

      return new AppUpdateDialogBinding((RelativeLayout) rootView, btnDownloadFromStore,
          btnStartWithoutUpdate, cardViewNickname, imgUpdate, llImageHolderLayout, progressBar,
          rlSplashScreenMessageNotification, tvAppUpdateInfo, tvAppUpdateTitle);
    }
    // Worked case: if img_update is missing, the first three lookups succeed and the fourth breaks
    // with id equal to R.id.img_update. The message becomes the prefix joined to that id's
    // resource name, such as package:id/img_update. The five later ids are not checked, so another
    // absent view would only show up after this one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

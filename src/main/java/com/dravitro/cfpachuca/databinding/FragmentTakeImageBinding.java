/*
 * Gives callers typed references to the 21 child views of the fragment_take_image layout under its
 * RelativeLayout root. The inflate overloads build the view tree and hand the root to bind. bind
 * searches each id in a fixed order, from btEnablePerms to videoView, and aborts with an exception
 * at the first one absent. Only when all are found does it call the private constructor, so every
 * field of an instance is non-null and the whole set is bound together.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualania.customelements.AutoFitTextureView;
import com.dravitro.cfpachuca.R;

public final class FragmentTakeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btEnablePerms;

  @NonNull
  public final FrameLayout flAr;

  @NonNull
  public final ImageView ivChooseAr;

  @NonNull
  public final ImageView ivChoosePhoto;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llAr;

  @NonNull
  public final LinearLayout llEnablePerms;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarBg;

  @NonNull
  public final ImageView recordVideo;

  /**
   * Typed as LinearLayout, so the view with id rlHeader must be a LinearLayout or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RecyclerView rvAr;

  /**
   * The field has the AutoFitTextureView type rather than the platform TextureView, so the view
   * under textureView must be that class or a subclass of it.
   */
  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final TextView tvChooseAlbumTerm;

  @NonNull
  public final TextView tvChooseArTerm;

  @NonNull
  public final TextView tvSettingsTerm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last in the lookup order; a layout missing only videoView runs all 20 earlier searches before
   * failing on it.
   */
  @NonNull
  public final VideoView videoView;

  private FragmentTakeImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btEnablePerms,
      @NonNull FrameLayout flAr, @NonNull ImageView ivChooseAr, @NonNull ImageView ivChoosePhoto,
      @NonNull ImageView ivClose, @NonNull ImageView ivSwitchCamera, @NonNull LinearLayout llAr,
      @NonNull LinearLayout llEnablePerms, @NonNull ImageView playVideo,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarBg,
      @NonNull ImageView recordVideo, @NonNull LinearLayout rlHeader,
      @NonNull RelativeLayout rlRecord, @NonNull RecyclerView rvAr,
      @NonNull AutoFitTextureView textureView, @NonNull TextView tvChooseAlbumTerm,
      @NonNull TextView tvChooseArTerm, @NonNull TextView tvSettingsTerm, @NonNull TextView tvTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btEnablePerms = btEnablePerms;
    this.flAr = flAr;
    this.ivChooseAr = ivChooseAr;
    this.ivChoosePhoto = ivChoosePhoto;
    this.ivClose = ivClose;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llAr = llAr;
    this.llEnablePerms = llEnablePerms;
    this.playVideo = playVideo;
    this.progressBar = progressBar;
    this.progressBarBg = progressBarBg;
    this.recordVideo = recordVideo;
    this.rlHeader = rlHeader;
    this.rlRecord = rlRecord;
    this.rvAr = rvAr;
    this.textureView = textureView;
    this.tvChooseAlbumTerm = tvChooseAlbumTerm;
    this.tvChooseArTerm = tvChooseArTerm;
    this.tvSettingsTerm = tvSettingsTerm;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add getRoot to a container itself
    // if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that the inflater returns the layout root
    // instead of parent; when attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_take_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeImageBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below, reporting its id.
    int id;
    // id is updated before each search, so after a break it still holds the id of the first
    // missing view.
    missingId: {
      id = R.id.btEnablePerms;
      Button btEnablePerms = ViewBindings.findChildViewById(rootView, id);
      if (btEnablePerms == null) {
        break missingId;
      }

      id = R.id.flAr;
      FrameLayout flAr = ViewBindings.findChildViewById(rootView, id);
      if (flAr == null) {
        break missingId;
      }

      id = R.id.ivChooseAr;
      ImageView ivChooseAr = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAr == null) {
        break missingId;
      }

      id = R.id.ivChoosePhoto;
      ImageView ivChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePhoto == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.llAr;
      LinearLayout llAr = ViewBindings.findChildViewById(rootView, id);
      if (llAr == null) {
        break missingId;
      }

      id = R.id.llEnablePerms;
      LinearLayout llEnablePerms = ViewBindings.findChildViewById(rootView, id);
      if (llEnablePerms == null) {
        break missingId;
      }

      id = R.id.playVideo;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarBg;
      ProgressBar progressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBg == null) {
        break missingId;
      }

      id = R.id.recordVideo;
      ImageView recordVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordVideo == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      // The view returned is assigned as a LinearLayout, so a view of another type under rlHeader
      // throws ClassCastException here rather than reaching the missing-view error.
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlRecord;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rvAr;
      RecyclerView rvAr = ViewBindings.findChildViewById(rootView, id);
      if (rvAr == null) {
        break missingId;
      }

      id = R.id.textureView;
      // Same rule for the custom type: a plain TextureView under textureView fails this
      // assignment.
      AutoFitTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tvChooseAlbumTerm;
      TextView tvChooseAlbumTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAlbumTerm == null) {
        break missingId;
      }

      id = R.id.tvChooseArTerm;
      TextView tvChooseArTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseArTerm == null) {
        break missingId;
      }

      id = R.id.tvSettingsTerm;
      TextView tvSettingsTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTerm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast to RelativeLayout, so
      // bind throws ClassCastException for any other root type.
      return new FragmentTakeImageBinding((RelativeLayout) rootView, btEnablePerms, flAr,
          ivChooseAr, ivChoosePhoto, ivClose, ivSwitchCamera, llAr, llEnablePerms, playVideo,
          progressBar, progressBarBg, recordVideo, rlHeader, rlRecord, rvAr, textureView,
          tvChooseAlbumTerm, tvChooseArTerm, tvSettingsTerm, tvTitle, videoView);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

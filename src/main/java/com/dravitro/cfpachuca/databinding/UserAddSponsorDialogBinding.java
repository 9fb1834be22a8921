/*
 * Maps user_add_sponsor_dialog onto fields: a CardView, two ImageViews and four TextViews under a
 * RelativeLayout root. Instances are built only through bind, which checks the seven children in
 * the order cv_sponsor, iv_sponsor, iv_sponsor_banner, tv_maybe_later, tv_sponsor_name,
 * tv_subtitle, tv_title. Any missing child aborts with a NullPointerException naming that id. The
 * two inflate methods create the tree from the layout resource and then call bind.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class UserAddSponsorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the androidx CardView, so the layout must use that class for cv_sponsor or the
   * lookup's cast fails.
   */
  @NonNull
  public final CardView cvSponsor;

  @NonNull
  public final ImageView ivSponsor;

  @NonNull
  public final ImageView ivSponsorBanner;

  @NonNull
  public final TextView tvMaybeLater;

  @NonNull
  public final TextView tvSponsorName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. All seven children are non-null here, because bind calls this only after every lookup
   * has succeeded.
   */
  private UserAddSponsorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvSponsor, @NonNull ImageView ivSponsor, @NonNull ImageView ivSponsorBanner,
      @NonNull TextView tvMaybeLater, @NonNull TextView tvSponsorName, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvSponsor = cvSponsor;
    this.ivSponsor = ivSponsor;
    this.ivSponsorBanner = ivSponsorBanner;
    this.tvMaybeLater = tvMaybeLater;
    this.tvSponsorName = tvSponsorName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAddSponsorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no parent at hand; the root comes back unattached and without
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddSponsorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.user_add_sponsor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddSponsorDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cv_sponsor;
      CardView cvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (cvSponsor == null) {
        break missingId;
      }

      id = R.id.iv_sponsor;
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_banner;
      ImageView ivSponsorBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorBanner == null) {
        break missingId;
      }

      id = R.id.tv_maybe_later;
      TextView tvMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybeLater == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_name;
      TextView tvSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorName == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If tv_subtitle is missing, tv_title is not checked even
      // when it is also missing, and the message names only tv_subtitle.
      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout, or ClassCastException
      // is thrown after every child check has passed.
      return new UserAddSponsorDialogBinding((RelativeLayout) rootView, cvSponsor, ivSponsor,
          ivSponsorBanner, tvMaybeLater, tvSponsorName, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

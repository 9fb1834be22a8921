/*
 * Binds the fragment_male_female layout, a RelativeLayout root with fifteen required descendants,
 * to typed final fields. inflate turns the layout into a view tree and hands the root to bind.
 * bind finds each descendant by id in a fixed order and either returns an instance holding them
 * all or throws naming the first missing id. Besides those references the instance holds no state,
 * and getRoot returns the root view.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.dravitro.cfpachuca.R;

/**
 * The private constructor means bind is the only way to obtain an instance, so every field is
 * guaranteed non-null once one exists.
 */
public final class FragmentMaleFemaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarPlaceholder;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RecyclerView collections;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPiggy;

  /**
   * Typed as plain View, so any view class placed under this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSplashScreenMessageNotification;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView subTxt;

  @NonNull
  public final TextView tvCoinsAmount;

  @NonNull
  public final TextView tvYouHave;

  /**
   * Only assigns fields; bind has already rejected any null before calling this.
   */
  private FragmentMaleFemaleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarPlaceholder, @NonNull LinearLayout bottom,
      @NonNull RecyclerView collections, @NonNull TextView headerTxt, @NonNull RecyclerView items,
      @NonNull ImageView ivBack, @NonNull ImageView ivPiggy, @NonNull View line1,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlSplashScreenMessageNotification, @NonNull Button save,
      @NonNull TextView subTxt, @NonNull TextView tvCoinsAmount, @NonNull TextView tvYouHave) {
    this.rootView = rootView;
    this.avatarPlaceholder = avatarPlaceholder;
    this.bottom = bottom;
    this.collections = collections;
    this.headerTxt = headerTxt;
    this.items = items;
    this.ivBack = ivBack;
    this.ivPiggy = ivPiggy;
    this.line1 = line1;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rlSplashScreenMessageNotification = rlSplashScreenMessageNotification;
    this.save = save;
    this.subTxt = subTxt;
    this.tvCoinsAmount = tvCoinsAmount;
    this.tvYouHave = tvYouHave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaleFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaleFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when parent is given, it
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_male_female, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaleFemaleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding that view's id; success on all fifteen
    // reaches the return at the end of the block.
    missingId: {
      // Order matters for error reporting: if avatar_placeholder and save are both absent, the
      // block is left at avatar_placeholder, and save is never checked.
      id = R.id.avatar_placeholder;
      ImageView avatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (avatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.collections;
      // The lookup result is cast to the declared type on assignment, so a view with this id that
      // is not a RecyclerView throws ClassCastException here instead of reaching the missing-id
      // path.
      RecyclerView collections = ViewBindings.findChildViewById(rootView, id);
      if (collections == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPiggy;
      ImageView ivPiggy = ViewBindings.findChildViewById(rootView, id);
      if (ivPiggy == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlSplashScreenMessageNotification;
      RelativeLayout rlSplashScreenMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlSplashScreenMessageNotification == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.subTxt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.tv_coins_amount;
      TextView tvCoinsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsAmount == null) {
        break missingId;
      }

      id = R.id.tv_you_have;
      TextView tvYouHave = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHave == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a tree whose root is not a
      // RelativeLayout.
      return new FragmentMaleFemaleBinding((RelativeLayout) rootView, avatarPlaceholder, bottom,
          collections, headerTxt, items, ivBack, ivPiggy, line1, mainLayout, progressBar,
          rlSplashScreenMessageNotification, save, subTxt, tvCoinsAmount, tvYouHave);
    }
    // Reached only after a break; getResourceName turns the numeric id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not as a checked or layout-specific
    // exception, so callers must catch that type to handle a wrong layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds jersey_layout_item, keeping its RelativeLayout root plus an image, a progress bar, an
 * inner RelativeLayout and two text views. Instances are reached only through bind, either
 * directly or through the inflate overloads. Those overloads inflate the layout unattached,
 * optionally add it to parent, and then call bind. Unlike the other fields, mainLayout is not
 * looked up by id; it is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class JerseyLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView, so changes made through mainLayout and through getRoot
   * affect one view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeHolder;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  private JerseyLayoutItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeHolder, @NonNull TextView txtName,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.image = image;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.relativeHolder = relativeHolder;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JerseyLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JerseyLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root stays the layout's own root; with attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.jersey_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JerseyLayoutItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Only the return inside this block builds an instance; any break falls through to the
    // exception below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // mainLayout is the root itself, cast rather than looked up; a root that is not a
      // RelativeLayout throws ClassCastException here, before progress_bar is searched.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relative_holder;
      RelativeLayout relativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (relativeHolder == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      return new JerseyLayoutItemBinding((RelativeLayout) rootView, image, mainLayout, progressBar,
          relativeHolder, txtName, txtNumber);
    }
    // Reached only by a break; the resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated poll dialog layout rooted at a RelativeLayout, exposing the close and poll
 * images, a progress bar, two relative containers, the RecyclerView of answers and the question
 * text. inflate loads the layout and passes its root to bind, which resolves the seven required
 * children in a fixed order. A complete set yields an instance with final references into that
 * tree; otherwise the first missing ID raises a NullPointerException naming it.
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

public final class DialogFragmentPollBinding implements ViewBinding {
  /**
   * Root returned by getRoot, the same view bind was handed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPoll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPoll;

  @NonNull
  public final RecyclerView rvPollAnswers;

  @NonNull
  public final TextView tvPollQuestion;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private DialogFragmentPollBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPoll, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlPoll,
      @NonNull RecyclerView rvPollAnswers, @NonNull TextView tvPollQuestion) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPoll = ivPoll;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.rlPoll = rlPoll;
    this.rvPollAnswers = rvPollAnswers;
    this.tvPollQuestion = tvPollQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach; attaching is done by the addView call below, which
   * needs a non-null parent.
   */
  @NonNull
  public static DialogFragmentPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means the break leaves id on the ID that failed. For example,
    // a missing rlPoll breaks with id equal to R.id.rlPoll after the first four lookups succeeded.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPoll;
      ImageView ivPoll = ViewBindings.findChildViewById(rootView, id);
      if (ivPoll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rlPoll;
      RelativeLayout rlPoll = ViewBindings.findChildViewById(rootView, id);
      if (rlPoll == null) {
        break missingId;
      }

      id = R.id.rvPollAnswers;
      RecyclerView rvPollAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvPollAnswers == null) {
        break missingId;
      }

      id = R.id.tvPollQuestion;
      TextView tvPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPollQuestion == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned a view.
      return new DialogFragmentPollBinding((RelativeLayout) rootView, ivClose, ivPoll, progressBar,
          rlNotification, rlPoll, rvPollAnswers, tvPollQuestion);
    }
    // The resource name of the saved ID forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_radio layout, a RelativeLayout root with 12 required child views including a
 * WebView, an EditText, a Button and two RecyclerViews, to typed public final fields. inflate
 * creates the tree and passes it to bind. bind finds each id under the root in order and builds
 * the instance only if every view is there. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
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

public final class FragmentRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPostComment;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final EditText etUserComment;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAddComment;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar radioProgressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * rvComments and rvEmoticons share a type, so only the argument order in bind and the
   * constructor keeps them apart.
   */
  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvEmoticons;

  @NonNull
  public final TextView tvCommentsTitle;

  /**
   * Typed as android.webkit.WebView, so a view of another class under the webView id fails the
   * cast in bind.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to get an instance; every field is assigned once here and
   * never changes.
   */
  private FragmentRadioBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPostComment,
      @NonNull LinearLayout commentsLayout, @NonNull EditText etUserComment,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llAddComment,
      @NonNull LinearLayout llRoot, @NonNull ProgressBar radioProgressBar,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvEmoticons, @NonNull TextView tvCommentsTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnPostComment = btnPostComment;
    this.commentsLayout = commentsLayout;
    this.etUserComment = etUserComment;
    this.ivUserAvatar = ivUserAvatar;
    this.llAddComment = llAddComment;
    this.llRoot = llRoot;
    this.radioProgressBar = radioProgressBar;
    this.rlNotification = rlNotification;
    this.rvComments = rvComments;
    this.rvEmoticons = rvEmoticons;
    this.tvCommentsTitle = tvCommentsTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Setting id before each lookup lets a break report exactly the view that failed; e.g. if
    // etUserComment is absent, id still holds R.id.etUserComment when the block exits.
    missingId: {
      id = R.id.btnPostComment;
      Button btnPostComment = ViewBindings.findChildViewById(rootView, id);
      if (btnPostComment == null) {
        break missingId;
      }

      id = R.id.comments_layout;
      LinearLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.etUserComment;
      EditText etUserComment = ViewBindings.findChildViewById(rootView, id);
      if (etUserComment == null) {
        break missingId;
      }

      // This uses the same R.id.ivUserAvatar constant as FragmentQuizRankingBinding, but each
      // lookup searches only under its own root view.
      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llAddComment;
      LinearLayout llAddComment = ViewBindings.findChildViewById(rootView, id);
      if (llAddComment == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.radioProgressBar;
      ProgressBar radioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (radioProgressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rvEmoticons;
      RecyclerView rvEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoticons == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only after all 12 lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new FragmentRadioBinding((RelativeLayout) rootView, btnPostComment, commentsLayout,
          etUserComment, ivUserAvatar, llAddComment, llRoot, radioProgressBar, rlNotification,
          rvComments, rvEmoticons, tvCommentsTitle, webView);
    }
    // Converts the stored id back into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, and the failing resource name is in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

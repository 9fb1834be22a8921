/*
 * Holds typed references to the child views of the podcast layout, so callers reach the play/pause
 * image, seek bar, time labels, web view and the rest through fields instead of repeated lookups.
 * Both inflate methods end in bind, and bind can also be given a root that was inflated elsewhere.
 * bind resolves the thirteen child ids in a fixed order and builds the holder only when every one
 * is found. Otherwise it throws, naming the first id it could not find. getRoot returns the
 * LinearLayout that bind received.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dravitro.cfpachuca.R;

public final class FragmentPodcastBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as LinearLayout because bind casts the passed root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final FrameLayout flComments;

  @NonNull
  public final ImageView ivPodcastBg;

  @NonNull
  public final ImageView playePauseBtn;

  @NonNull
  public final TextView podcastDate;

  @NonNull
  public final TextView podcastDescription;

  @NonNull
  public final TextView podcastTitle;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RelativeLayout rlMp3Radio;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only place instances come from, and bind calls it only after every
   * lookup succeeded; that is what lets each field carry NonNull.
   */
  private FragmentPodcastBinding(@NonNull LinearLayout rootView, @NonNull TextView currentTime,
      @NonNull TextView duration, @NonNull FrameLayout flComments, @NonNull ImageView ivPodcastBg,
      @NonNull ImageView playePauseBtn, @NonNull TextView podcastDate,
      @NonNull TextView podcastDescription, @NonNull TextView podcastTitle,
      @NonNull LinearProgressIndicator progressBar, @NonNull RelativeLayout rlMp3Radio,
      @NonNull SeekBar seekbar, @NonNull ScrollView svRoot, @NonNull WebView webView) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.duration = duration;
    this.flComments = flComments;
    this.ivPodcastBg = ivPodcastBg;
    this.playePauseBtn = playePauseBtn;
    this.podcastDate = podcastDate;
    this.podcastDescription = podcastDescription;
    this.podcastTitle = podcastTitle;
    this.progressBar = progressBar;
    this.rlMp3Radio = rlMp3Radio;
    this.seekbar = seekbar;
    this.svRoot = svRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so the root's
    // layout_ attributes from XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters; attaching, when
    // asked, happens in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers must pass a real parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and lands on the error code after it, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.current_time;
      // The returned view is cast to the receiving variable's type, so a view with this id that is
      // not a TextView fails with a ClassCastException rather than returning null.
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.flComments;
      FrameLayout flComments = ViewBindings.findChildViewById(rootView, id);
      if (flComments == null) {
        break missingId;
      }

      id = R.id.ivPodcastBg;
      ImageView ivPodcastBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastBg == null) {
        break missingId;
      }

      id = R.id.playe_pause_btn;
      ImageView playePauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playePauseBtn == null) {
        break missingId;
      }

      id = R.id.podcast_date;
      TextView podcastDate = ViewBindings.findChildViewById(rootView, id);
      if (podcastDate == null) {
        break missingId;
      }

      id = R.id.podcast_description;
      TextView podcastDescription = ViewBindings.findChildViewById(rootView, id);
      if (podcastDescription == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlMp3Radio;
      RelativeLayout rlMp3Radio = ViewBindings.findChildViewById(rootView, id);
      if (rlMp3Radio == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast requires the layout's root
      // to be a LinearLayout, or it throws a ClassCastException.
      return new FragmentPodcastBinding((LinearLayout) rootView, currentTime, duration, flComments,
          ivPodcastBg, playePauseBtn, podcastDate, podcastDescription, podcastTitle, progressBar,
          rlMp3Radio, seekbar, svRoot, webView);
    }
    // getResourceName gives the package:type/entry form, so if the seek bar were missing the
    // message would end in ":id/seekbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

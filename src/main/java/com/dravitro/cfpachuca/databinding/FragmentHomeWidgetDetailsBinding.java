/*
 * Builds the binding for the home widget detail screen from fragment_home_widget_details. Four of
 * its five fields are bindings of included layouts. bind finds each included root by id, passes it
 * to that layout's own bind and stores the result; only rlNotification is kept as a plain view.
 * Lookups run in the order header, rlNotification, stadium, statistic, widget_game_pregame_row,
 * and the first missing id aborts the bind with NullPointerException.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Binding for fragment_home_widget_details. Apart from the notification strip it consists of
 * four included layouts, each bound to its own binding class: the header, the match row, the
 * stadium data and the live statistics.
 */
public final class FragmentHomeWidgetDetailsBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The shared top bar (back, avatar and sponsor) is an included layout, exposed through its
   * own binding so its views are reached as header.vBack and so on.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  /**
   * The only field here that holds a plain view rather than a nested binding.
   */
  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * Built by StadiumDataLayoutBinding.bind from the root of the included stadium layout.
   */
  @NonNull
  public final StadiumDataLayoutBinding stadium;

  /**
   * The statistics block reuses fragment_statistics_live; its root is shown or hidden
   * through statistic.getRoot().
   */
  @NonNull
  public final FragmentStatisticsLiveBinding statistic;

  /**
   * Its resource id is widget_game_pregame_row; the field name drops the underscores.
   */
  @NonNull
  public final WidgetGamePregameRowBinding widgetGamePregameRow;

  /**
   * Private; each nested binding argument is already built when bind calls this.
   */
  private FragmentHomeWidgetDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull RelativeLayout rlNotification,
      @NonNull StadiumDataLayoutBinding stadium, @NonNull FragmentStatisticsLiveBinding statistic,
      @NonNull WidgetGamePregameRowBinding widgetGamePregameRow) {
    this.rootView = rootView;
    this.header = header;
    this.rlNotification = rlNotification;
    this.stadium = stadium;
    this.statistic = statistic;
    this.widgetGamePregameRow = widgetGamePregameRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWidgetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWidgetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_home_widget_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWidgetDetailsBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn and the first one that is missing aborts the bind.
    int id;
    // Each lookup walks the whole subtree below rootView, so nested views are found too.
    missingId: {
      id = R.id.header;
      // Fetched as a plain View because it is only handed to UserInfoLayoutBinding.bind, which
      // expects the included layout's root.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.stadium;
      View stadium = ViewBindings.findChildViewById(rootView, id);
      if (stadium == null) {
        break missingId;
      }
      // Created before statistic is looked up, so a missing statistic id still throws after this
      // nested bind has already run.
      StadiumDataLayoutBinding binding_stadium = StadiumDataLayoutBinding.bind(stadium);

      id = R.id.statistic;
      // A failure inside the nested bind is reported with the nested id, before the
      // remaining ids here are checked.
      View statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
        break missingId;
      }
      FragmentStatisticsLiveBinding binding_statistic =
          FragmentStatisticsLiveBinding.bind(statistic);

      id = R.id.widget_game_pregame_row;
      View widgetGamePregameRow = ViewBindings.findChildViewById(rootView, id);
      if (widgetGamePregameRow == null) {
        break missingId;
      }
      WidgetGamePregameRowBinding binding_widgetGamePregameRow =
          WidgetGamePregameRowBinding.bind(widgetGamePregameRow);

      // All lookups succeeded; a root of another type would throw ClassCastException here.
      return new FragmentHomeWidgetDetailsBinding((RelativeLayout) rootView, binding_header,
          rlNotification, binding_stadium, binding_statistic, binding_widgetGamePregameRow);
    }
    // getResourceName gives the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if rlNotification is absent, header has already been bound and the message
    // names rlNotification.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

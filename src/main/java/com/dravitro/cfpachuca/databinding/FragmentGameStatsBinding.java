/*
 * Binds the game stats layout, whose three children are all included layouts exposed as nested
 * bindings. inflate loads R.layout.fragment_game_stats and calls bind. bind finds each included
 * root by id and wraps it with that layout's own bind method. A missing include stops binding with
 * a NullPointerException naming its id.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentGameStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so callers reach the statistics field's views through statistic's own
   * members.
   */
  @NonNull
  public final GameStatsFieldBinding statistic;

  @NonNull
  public final WidgetGameHistoryRowBinding widgetGameHistory;

  @NonNull
  public final WidgetGameRowBinding widgetGameLive;

  private FragmentGameStatsBinding(@NonNull LinearLayout rootView,
      @NonNull GameStatsFieldBinding statistic,
      @NonNull WidgetGameHistoryRowBinding widgetGameHistory,
      @NonNull WidgetGameRowBinding widgetGameLive) {
    this.rootView = rootView;
    this.statistic = statistic;
    this.widgetGameHistory = widgetGameHistory;
    this.widgetGameLive = widgetGameLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies LayoutParams; attachToParent alone controls
    // the add.
    View root = inflater.inflate(R.layout.fragment_game_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.statistic;
      // Found as a plain View, then wrapped by GameStatsFieldBinding.bind on the next step.
      View statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
        break missingId;
      }
      GameStatsFieldBinding binding_statistic = GameStatsFieldBinding.bind(statistic);

      id = R.id.widget_game_history;
      View widgetGameHistory = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameHistory == null) {
        break missingId;
      }
      WidgetGameHistoryRowBinding binding_widgetGameHistory =
          WidgetGameHistoryRowBinding.bind(widgetGameHistory);

      id = R.id.widget_game_live;
      View widgetGameLive = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameLive == null) {
        break missingId;
      }
      // Built only after widget_game_live was found, like the two nested bindings before it.
      WidgetGameRowBinding binding_widgetGameLive = WidgetGameRowBinding.bind(widgetGameLive);

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new FragmentGameStatsBinding((LinearLayout) rootView, binding_statistic,
          binding_widgetGameHistory, binding_widgetGameLive);
    }
    // id still holds the include whose lookup returned null, for example R.id.widget_game_history
    // if that include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

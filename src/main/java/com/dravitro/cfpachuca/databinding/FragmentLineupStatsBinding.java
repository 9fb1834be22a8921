/*
 * Wraps the inflated lineup statistics layout, whose root is a LinearLayout, holding one reference
 * per named child plus a nested LineupDisplayBinding built from one child view. inflate builds the
 * hierarchy and passes it to bind. bind resolves each child by id in a fixed order and constructs
 * the binding only when all of them succeed. The first missing id ends the search and is reported
 * by name in a NullPointerException. The nested binding is created during the same bind call, from
 * the view found under lineup_display.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentLineupStatsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout because bind casts the received view
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivAwayLogoSelector;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivHomeLogoSelector;

  /**
   * Unlike the other fields, this is not a view but a binding object, created by
   * LineupDisplayBinding.bind from the child view with id lineup_display.
   */
  @NonNull
  public final LineupDisplayBinding lineupDisplay;

  @NonNull
  public final LinearLayout llAwaySelect;

  @NonNull
  public final LinearLayout llChangesHolder;

  @NonNull
  public final LinearLayout llDataDisplay;

  @NonNull
  public final LinearLayout llDataWithSelector;

  @NonNull
  public final LinearLayout llHomeSelect;

  @NonNull
  public final LinearLayout llManagersHolder;

  @NonNull
  public final LinearLayout llScores;

  @NonNull
  public final TextView middle;

  @NonNull
  public final RecyclerView rvBenchPlayers;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvAwayNameSelector;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvBenchTerm;

  @NonNull
  public final TextView tvChangesTerm;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeNameSelector;

  @NonNull
  public final TextView tvHomeScore;

  /**
   * Private; instances come only from bind, which supplies non-null values for every parameter,
   * including the already-built nested binding.
   */
  private FragmentLineupStatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAwayLogo,
      @NonNull ImageView ivAwayLogoSelector, @NonNull ImageView ivHomeLogo,
      @NonNull ImageView ivHomeLogoSelector, @NonNull LineupDisplayBinding lineupDisplay,
      @NonNull LinearLayout llAwaySelect, @NonNull LinearLayout llChangesHolder,
      @NonNull LinearLayout llDataDisplay, @NonNull LinearLayout llDataWithSelector,
      @NonNull LinearLayout llHomeSelect, @NonNull LinearLayout llManagersHolder,
      @NonNull LinearLayout llScores, @NonNull TextView middle,
      @NonNull RecyclerView rvBenchPlayers, @NonNull TextView tvAwayName,
      @NonNull TextView tvAwayNameSelector, @NonNull TextView tvAwayScore,
      @NonNull TextView tvBenchTerm, @NonNull TextView tvChangesTerm, @NonNull TextView tvHomeName,
      @NonNull TextView tvHomeNameSelector, @NonNull TextView tvHomeScore) {
    this.rootView = rootView;
    this.ivAwayLogo = ivAwayLogo;
    this.ivAwayLogoSelector = ivAwayLogoSelector;
    this.ivHomeLogo = ivHomeLogo;
    this.ivHomeLogoSelector = ivHomeLogoSelector;
    this.lineupDisplay = lineupDisplay;
    this.llAwaySelect = llAwaySelect;
    this.llChangesHolder = llChangesHolder;
    this.llDataDisplay = llDataDisplay;
    this.llDataWithSelector = llDataWithSelector;
    this.llHomeSelect = llHomeSelect;
    this.llManagersHolder = llManagersHolder;
    this.llScores = llScores;
    this.middle = middle;
    this.rvBenchPlayers = rvBenchPlayers;
    this.tvAwayName = tvAwayName;
    this.tvAwayNameSelector = tvAwayNameSelector;
    this.tvAwayScore = tvAwayScore;
    this.tvBenchTerm = tvBenchTerm;
    this.tvChangesTerm = tvChangesTerm;
    this.tvHomeName = tvHomeName;
    this.tvHomeNameSelector = tvHomeNameSelector;
    this.tvHomeScore = tvHomeScore;
  }

  /**
   * Returns the root view that bind received; repeated calls yield the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLineupStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineupStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done manually below, so inflate returns the layout root
    // itself rather than parent, and bind receives the view whose children it expects. Passing a
    // non-null parent still lets LayoutInflater give the root layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_lineup_stats, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records its id in id before searching, so a null result followed by break leaves
   * that id available to the reporting code after the labeled block. Lookups stop at the first
   * missing view in the order written, so each call reports only one missing id even if several
   * are absent.
   */
  @NonNull
  public static FragmentLineupStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_away_logo;
      ImageView ivAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayLogo == null) {
        break missingId;
      }

      id = R.id.iv_away_logo_selector;
      ImageView ivAwayLogoSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayLogoSelector == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_logo_selector;
      ImageView ivHomeLogoSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogoSelector == null) {
        break missingId;
      }

      id = R.id.lineup_display;
      // Typed as a plain View rather than a specific widget class, since it is only passed on to
      // LineupDisplayBinding.bind.
      View lineupDisplay = ViewBindings.findChildViewById(rootView, id);
      if (lineupDisplay == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, the exception leaves this
      // method directly, so none of the ids after lineup_display are checked and this method does
      // not build its own missing-id message.
      LineupDisplayBinding binding_lineupDisplay = LineupDisplayBinding.bind(lineupDisplay);

      id = R.id.ll_away_select;
      LinearLayout llAwaySelect = ViewBindings.findChildViewById(rootView, id);
      if (llAwaySelect == null) {
        break missingId;
      }

      id = R.id.ll_changes_holder;
      LinearLayout llChangesHolder = ViewBindings.findChildViewById(rootView, id);
      if (llChangesHolder == null) {
        break missingId;
      }

      id = R.id.ll_data_display;
      LinearLayout llDataDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llDataDisplay == null) {
        break missingId;
      }

      id = R.id.ll_data_with_selector;
      LinearLayout llDataWithSelector = ViewBindings.findChildViewById(rootView, id);
      if (llDataWithSelector == null) {
        break missingId;
      }

      id = R.id.ll_home_select;
      LinearLayout llHomeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSelect == null) {
        break missingId;
      }

      id = R.id.ll_managers_holder;
      LinearLayout llManagersHolder = ViewBindings.findChildViewById(rootView, id);
      if (llManagersHolder == null) {
        break missingId;
      }

      id = R.id.ll_scores;
      LinearLayout llScores = ViewBindings.findChildViewById(rootView, id);
      if (llScores == null) {
        break missingId;
      }

      id = R.id.middle;
      TextView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rv_bench_players;
      // Only the RecyclerView instance is captured; no adapter is attached here, so the caller
      // must set one before any bench rows can appear.
      RecyclerView rvBenchPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvBenchPlayers == null) {
        break missingId;
      }

      id = R.id.tv_away_name;
      TextView tvAwayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tv_away_name_selector;
      TextView tvAwayNameSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayNameSelector == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_bench_term;
      TextView tvBenchTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvBenchTerm == null) {
        break missingId;
      }

      id = R.id.tv_changes_term;
      TextView tvChangesTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvChangesTerm == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_home_name_selector;
      TextView tvHomeNameSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNameSelector == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's LinearLayout root; a
      // different view type fails here with ClassCastException once every child has been found.
      return new FragmentLineupStatsBinding((LinearLayout) rootView, ivAwayLogo,
          ivAwayLogoSelector, ivHomeLogo, ivHomeLogoSelector, binding_lineupDisplay, llAwaySelect,
          llChangesHolder, llDataDisplay, llDataWithSelector, llHomeSelect, llManagersHolder,
          llScores, middle, rvBenchPlayers, tvAwayName, tvAwayNameSelector, tvAwayScore,
          tvBenchTerm, tvChangesTerm, tvHomeName, tvHomeNameSelector, tvHomeScore);
    }
    // getResourceName yields the full resource name (package, type and entry) for the id left by
    // the failing lookup. The NullPointerException means bind never returns a partially filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

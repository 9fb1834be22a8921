/*
 * Binds the home_tournament_widget_layout resource to typed references: a RelativeLayout root,
 * plus a LinearLayout, a RadioGroup, an AutoResizeLatoTextView and a ViewPager2 found beneath it.
 * Callers either inflate the layout, which parses it and hands the root to bind, or call bind on a
 * root that is already inflated. Both paths end in the private constructor, so every public field
 * is set once and is never null.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.fonts.AutoResizeLatoTextView;
import com.dravitro.cfpachuca.R;

public final class HomeTournamentWidgetLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts it to RelativeLayout, so
   * a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAllGames;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AutoResizeLatoTextView textAllGames;

  @NonNull
  public final ViewPager2 viewPager;

  private HomeTournamentWidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAllGames, @NonNull RadioGroup radioGroup,
      @NonNull AutoResizeLatoTextView textAllGames, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAllGames = btnAllGames;
    this.radioGroup = radioGroup;
    this.textAllGames = textAllGames;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTournamentWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so parent only supplies layout parameters for the root and
   * the returned view is the layout root, not the parent. The root is then added by hand, and
   * passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static HomeTournamentWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tournament_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTournamentWidgetLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID, which is reported below.
    int id;
    // Children are looked up in field order, and the first one not found ends the search. If both
    // radio_group and viewPager are absent, the message names only radio_group.
    missingId: {
      id = R.id.btnAllGames;
      LinearLayout btnAllGames = ViewBindings.findChildViewById(rootView, id);
      if (btnAllGames == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text_all_games;
      AutoResizeLatoTextView textAllGames = ViewBindings.findChildViewById(rootView, id);
      if (textAllGames == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeTournamentWidgetLayoutBinding((RelativeLayout) rootView, btnAllGames,
          radioGroup, textAllGames, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout-rooted highlighted-news block to its heading text, a RadioGroup and a
 * HeightWrappingViewPager. inflate builds the tree and passes it to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first id not found.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.customviews.HeightWrappingViewPager;

public final class HomeListHighlightedNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView highlightedTxt;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final HeightWrappingViewPager viewPager;

  private HomeListHighlightedNewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView highlightedTxt, @NonNull RadioGroup radioGroup,
      @NonNull HeightWrappingViewPager viewPager) {
    this.rootView = rootView;
    this.highlightedTxt = highlightedTxt;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListHighlightedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListHighlightedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is then added manually, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_list_highlighted_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListHighlightedNewsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id on the view whose lookup returned null.
    missingId: {
      id = R.id.highlighted_txt;
      TextView highlightedTxt = ViewBindings.findChildViewById(rootView, id);
      if (highlightedTxt == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Assigning the result to this typed variable makes a view of another class under this id
      // fail with ClassCastException instead of a null check.
      HeightWrappingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new HomeListHighlightedNewsBinding((LinearLayout) rootView, highlightedTxt, radioGroup,
          viewPager);
    }
    // Example: if radio_group is the first absent view, id is R.id.radio_group and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

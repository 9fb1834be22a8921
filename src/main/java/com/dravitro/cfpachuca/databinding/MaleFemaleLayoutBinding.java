/*
 * Binds the male_female_layout: a LinearLayoutCompat root with a header text, a RelativeLayout
 * named first, and two RadioButton and label pairs. inflate creates the tree and hands the root to
 * bind. bind requires all six children and throws, naming the first one it cannot find.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class MaleFemaleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind only finds the two RadioButton views and sets no listeners. Whether checking one clears
   * the other is left to the layout or the caller.
   */
  @NonNull
  public final RadioButton femaleBtn;

  @NonNull
  public final TextView femaleTxt;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final RadioButton maleBtn;

  @NonNull
  public final TextView maleTxt;

  /**
   * Parameter order must match bind's call. Four parameters are TextView or RadioButton pairs, so
   * a swap would still compile.
   */
  private MaleFemaleLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton femaleBtn, @NonNull TextView femaleTxt, @NonNull RelativeLayout first,
      @NonNull TextView headerTxt, @NonNull RadioButton maleBtn, @NonNull TextView maleTxt) {
    this.rootView = rootView;
    this.femaleBtn = femaleBtn;
    this.femaleTxt = femaleTxt;
    this.first = first;
    this.headerTxt = headerTxt;
    this.maleBtn = maleBtn;
    this.maleTxt = maleTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MaleFemaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaleFemaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the inflated root as what bind receives. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.male_female_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaleFemaleLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Suppose female_btn and male_txt are both missing. The block exits at this first lookup
      // with id equal to R.id.female_btn, and the remaining five children are never searched.
      id = R.id.female_btn;
      RadioButton femaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (femaleBtn == null) {
        break missingId;
      }

      id = R.id.female_txt;
      TextView femaleTxt = ViewBindings.findChildViewById(rootView, id);
      if (femaleTxt == null) {
        break missingId;
      }

      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.male_btn;
      RadioButton maleBtn = ViewBindings.findChildViewById(rootView, id);
      if (maleBtn == null) {
        break missingId;
      }

      id = R.id.male_txt;
      TextView maleTxt = ViewBindings.findChildViewById(rootView, id);
      if (maleTxt == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat comes last, so a root of another type fails here only after
      // all six lookups succeed.
      return new MaleFemaleLayoutBinding((LinearLayoutCompat) rootView, femaleBtn, femaleTxt, first,
          headerTxt, maleBtn, maleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

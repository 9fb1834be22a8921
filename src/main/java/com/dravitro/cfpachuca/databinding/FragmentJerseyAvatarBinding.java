/*
 * Binds the fragment_jersey_avatar layout to typed fields: two text inputs with their labels, a
 * radio group, a save button, a back image, a progress bar and a paging view inside a scroll view.
 * inflate builds the layout from R.layout.fragment_jersey_avatar and passes its root to bind. bind
 * finds fourteen views by id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find; the private constructor runs only when all are present. Several field names
 * differ from their ids, such as editName from edit_name and ivBack from iv_back.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravitro.cfpachuca.R;

public final class FragmentJerseyAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final LinearLayout edittexts;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final Button save;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView subTxt;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView typeNumber;

  /**
   * The older androidx.viewpager ViewPager, not ViewPager2, so callers must use that class's
   * adapter and listener API.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentJerseyAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editName, @NonNull EditText editNumber, @NonNull LinearLayout edittexts,
      @NonNull TextView headerTxt, @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlNotification, @NonNull Button save,
      @NonNull ScrollView scroll, @NonNull TextView subTxt, @NonNull TextView typeName,
      @NonNull TextView typeNumber, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.editName = editName;
    this.editNumber = editNumber;
    this.edittexts = edittexts;
    this.headerTxt = headerTxt;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.rlNotification = rlNotification;
    this.save = save;
    this.scroll = scroll;
    this.subTxt = subTxt;
    this.typeName = typeName;
    this.typeNumber = typeNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJerseyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and layout attributes on the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJerseyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, since it would then return the parent; the addView below
    // attaches and bind still gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_jersey_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJerseyAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so after any break it holds the id of the view that was
    // not found, which the message below reports.
    missingId: {
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_number;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.edittexts;
      LinearLayout edittexts = ViewBindings.findChildViewById(rootView, id);
      if (edittexts == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.subTxt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.type_number;
      TextView typeNumber = ViewBindings.findChildViewById(rootView, id);
      if (typeNumber == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the layout's top
      // element to be a RelativeLayout.
      return new FragmentJerseyAvatarBinding((RelativeLayout) rootView, editName, editNumber,
          edittexts, headerTxt, ivBack, progressBar, radioGroup, rlNotification, save, scroll,
          subTxt, typeName, typeNumber, viewPager);
    }
    // Resolves the numeric id into its resource name, for example one ending in id/edit_number
    // when that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

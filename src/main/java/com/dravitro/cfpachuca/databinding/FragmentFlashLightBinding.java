/*
 * Binds the flash-light layout into typed references. It holds ten child views found by id, a
 * nested UserInfoLayoutBinding built over the view with the header id, and the root itself,
 * exposed again as rlRootLayout. inflate delegates to bind, which looks ids up in a fixed order
 * and either returns a complete instance or throws, naming the first absent one. The private root
 * returned by getRoot and the public rlRootLayout field refer to the same object.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentFlashLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeLight;

  @NonNull
  public final AppCompatButton btnTurnOnFlashlight;

  /**
   * A nested binding rather than a view: bind finds the header view and passes it to
   * UserInfoLayoutBinding.bind, so that binding's own views are reached through this field.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView imgApps;

  @NonNull
  public final LinearLayout llImageHolderLayout;

  @NonNull
  public final LinearLayout llOrLayout;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * The same object as rootView; it is not looked up by id, so it is always set whenever bind
   * succeeds.
   */
  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView tvChooseYourLight;

  @NonNull
  public final TextView tvLightDescription;

  @NonNull
  public final TextView tvLightOption;

  @NonNull
  public final TextView tvOrStatic;

  /**
   * Private; bind is the only caller, and it passes the root cast to RelativeLayout both as
   * rootView and as rlRootLayout.
   */
  private FragmentFlashLightBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChangeLight, @NonNull AppCompatButton btnTurnOnFlashlight,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView imgApps,
      @NonNull LinearLayout llImageHolderLayout, @NonNull LinearLayout llOrLayout,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlRootLayout,
      @NonNull TextView tvChooseYourLight, @NonNull TextView tvLightDescription,
      @NonNull TextView tvLightOption, @NonNull TextView tvOrStatic) {
    this.rootView = rootView;
    this.btnChangeLight = btnChangeLight;
    this.btnTurnOnFlashlight = btnTurnOnFlashlight;
    this.header = header;
    this.imgApps = imgApps;
    this.llImageHolderLayout = llImageHolderLayout;
    this.llOrLayout = llOrLayout;
    this.rlNotification = rlNotification;
    this.rlRootLayout = rlRootLayout;
    this.tvChooseYourLight = tvChooseYourLight;
    this.tvLightDescription = tvLightDescription;
    this.tvLightOption = tvLightOption;
    this.tvOrStatic = tvOrStatic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent,
    // and the optional attach happens through addView. A null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_flash_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashLightBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every lookup, so a break reports the view that was not
    // found. Lookups search below the root and cast each result to the declared widget class.
    missingId: {
      id = R.id.btnChangeLight;
      AppCompatButton btnChangeLight = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLight == null) {
        break missingId;
      }

      id = R.id.btnTurnOnFlashlight;
      AppCompatButton btnTurnOnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnFlashlight == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because it is handed on to UserInfoLayoutBinding.bind rather than
      // stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception raised by the nested bind surfaces
      // ahead of a missing id later in this sequence.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.img_apps;
      ImageView imgApps = ViewBindings.findChildViewById(rootView, id);
      if (imgApps == null) {
        break missingId;
      }

      id = R.id.ll_image_holder_layout;
      LinearLayout llImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolderLayout == null) {
        break missingId;
      }

      id = R.id.ll_or_layout;
      LinearLayout llOrLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOrLayout == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it leaves id unchanged and cannot trigger the
      // missing-view path. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      id = R.id.tvChooseYourLight;
      TextView tvChooseYourLight = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseYourLight == null) {
        break missingId;
      }

      id = R.id.tvLightDescription;
      TextView tvLightDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLightDescription == null) {
        break missingId;
      }

      id = R.id.tvLightOption;
      TextView tvLightOption = ViewBindings.findChildViewById(rootView, id);
      if (tvLightOption == null) {
        break missingId;
      }

      id = R.id.tv_or_static;
      TextView tvOrStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvOrStatic == null) {
        break missingId;
      }

      return new FragmentFlashLightBinding((RelativeLayout) rootView, btnChangeLight,
          btnTurnOnFlashlight, binding_header, imgApps, llImageHolderLayout, llOrLayout,
          rlNotification, rlRootLayout, tvChooseYourLight, tvLightDescription, tvLightOption,
          tvOrStatic);
    }
    // Reached only by a break; the name comes from the last id written, which belongs to the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bets and tournaments holder layout, a LinearLayout holding a header view and a frame
 * container. bind finds the header, wraps it in a UserInfoLayoutBinding, then finds the frame. The
 * inflate overloads load the layout and pass its root to bind.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentBetsTournamentsHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final FrameLayout wallStickerHost;

  private FragmentBetsTournamentsHolderBinding(@NonNull LinearLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull FrameLayout wallStickerHost) {
    this.rootView = rootView;
    this.header = header;
    this.wallStickerHost = wallStickerHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetsTournamentsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetsTournamentsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent, if any, only shapes its
    // layout params and is joined by addView below.
    View root = inflater.inflate(R.layout.fragment_bets_tournaments_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetsTournamentsHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.header;
      // Header is checked first; if absent, id stays at R.id.header and wall_sticker_host is never
      // searched.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built at once from the found view, and any exception from it leaves
      // bind before the frame is looked up.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.wall_sticker_host;
      FrameLayout wallStickerHost = ViewBindings.findChildViewById(rootView, id);
      if (wallStickerHost == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise a ClassCastException is thrown instead of
      // the null-view exception.
      return new FragmentBetsTournamentsHolderBinding((LinearLayout) rootView, binding_header,
          wallStickerHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

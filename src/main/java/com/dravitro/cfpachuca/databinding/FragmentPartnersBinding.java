/*
 * Binds fragment_partners, whose header is an included layout with its own binding class. bind
 * checks the four ids in field order. For the header it hands the found view to
 * UserInfoLayoutBinding.bind before moving on, so the nested binding is built even if a later
 * lookup then fails. Any absent id raises a NullPointerException naming it. The inflate overloads
 * only create the view tree and pass its root to bind.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Views of fragment_partners: the shared header, the partner list and its empty state.
 */
public final class FragmentPartnersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The shared top bar (back, avatar and sponsor) is an included layout, exposed through its
   * own binding so its views are reached as header.vBack and so on.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RecyclerView rvPartners;

  @NonNull
  public final TextView tvNoBets;

  /**
   * Private, so every instance comes from bind with the nested header binding already built.
   */
  private FragmentPartnersBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull RelativeLayout noData,
      @NonNull RecyclerView rvPartners, @NonNull TextView tvNoBets) {
    this.rootView = rootView;
    this.header = header;
    this.noData = noData;
    this.rvPartners = rvPartners;
    this.tvNoBets = tvNoBets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no LayoutParams from LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind() always gets the
    // inflated root whether or not the view ends up in the parent.
    View root = inflater.inflate(R.layout.fragment_partners, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked for attachment, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnersBinding bind(@NonNull View rootView) {
    // The shape of this method follows the generated bindings rather than hand-written style.
    int id;
    // Searches run in field order. A missing view ends the block with id still naming it.
    missingId: {
      id = R.id.header;
      // Typed as a plain View because the included root's type is handled by the nested binding;
      // only its presence is checked here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included view is bound by the nested class. If that call throws, the exception leaves
      // this method before noData is searched, and id is not used for any message.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rvPartners;
      RecyclerView rvPartners = ViewBindings.findChildViewById(rootView, id);
      if (rvPartners == null) {
        break missingId;
      }

      id = R.id.tvNoBets;
      TextView tvNoBets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBets == null) {
        break missingId;
      }

      // Every view was found. The cast requires the layout root to be a RelativeLayout.
      return new FragmentPartnersBinding((RelativeLayout) rootView, binding_header, noData,
          rvPartners, tvNoBets);
    }
    // Same message format as the other bindings, so a broken layout reads the same everywhere.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout has header and noData but no rvPartners, the nested header binding is
    // built and then discarded, id stays R.id.rvPartners and the message ends in id/rvPartners.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

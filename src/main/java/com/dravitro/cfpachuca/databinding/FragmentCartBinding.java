/*
 * Binds the views of the cart layout to typed, final fields so callers can reach them without
 * doing their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and wraps the included header in its own
 * UserInfoLayoutBinding. Only after that does it call the private constructor, so any instance it
 * returns has every field set. If a lookup comes back null, bind throws instead of returning a
 * partial binding.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the passed view to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Button btnBuy;

  /**
   * Not a view but the binding of the included header layout, built by UserInfoLayoutBinding.bind
   * from the view with id header; the header's children are reached through its fields.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final View headerLine;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final RelativeLayout rlBottomView;

  /**
   * Holds a LinearLayout, while rlBottomView, rlNotification and rlTotal are RelativeLayouts; code
   * that treats it as a specific layout type must use LinearLayout.
   */
  @NonNull
  public final LinearLayout rlNoExperiences;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final TextView tvItemsInfo;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNumberItems;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalTerm;

  /**
   * Private, so bind is the only way to create an instance; it only stores references that bind
   * has already checked for null.
   */
  private FragmentCartBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull Button btnBuy, @NonNull UserInfoLayoutBinding header, @NonNull View headerLine,
      @NonNull ImageView ivNoData, @NonNull View line, @NonNull View lineTitle,
      @NonNull RelativeLayout rlBottomView, @NonNull LinearLayout rlNoExperiences,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlTotal,
      @NonNull RecyclerView rvCartItems, @NonNull TextView tvItemsInfo, @NonNull TextView tvNoData,
      @NonNull TextView tvNumberItems, @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalTerm) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnBuy = btnBuy;
    this.header = header;
    this.headerLine = headerLine;
    this.ivNoData = ivNoData;
    this.line = line;
    this.lineTitle = lineTitle;
    this.rlBottomView = rlBottomView;
    this.rlNoExperiences = rlNoExperiences;
    this.rlNotification = rlNotification;
    this.rlTotal = rlTotal;
    this.rvCartItems = rvCartItems;
    this.tvItemsInfo = tvItemsInfo;
    this.tvNoData = tvNoData;
    this.tvNumberItems = tvNumberItems;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalTerm = tvTotalTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated standalone and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent; the parent is still passed so its layout parameters apply, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the missing view, and
    // reaching the return means all were found; only the first missing id in this order is
    // reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      // The generic lookup result is assigned to a Button, so a view with this id of another type
      // throws ClassCastException here instead of being reported as missing.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is found as a plain View and handed to UserInfoLayoutBinding.bind, which binds
      // the included layout's children; the nested binding, not the view, is what gets stored.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.rl_bottom_view;
      RelativeLayout rlBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomView == null) {
        break missingId;
      }

      id = R.id.rlNoExperiences;
      LinearLayout rlNoExperiences = ViewBindings.findChildViewById(rootView, id);
      if (rlNoExperiences == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_total;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.rv_cart_items;
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.tv_items_info;
      TextView tvItemsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsInfo == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_number_items;
      TextView tvNumberItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_term;
      TextView tvTotalTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTerm == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen children were found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new FragmentCartBinding((RelativeLayout) rootView, bottomLine, btnBuy, binding_header,
          headerLine, ivNoData, line, lineTitle, rlBottomView, rlNoExperiences, rlNotification,
          rlTotal, rvCartItems, tvItemsInfo, tvNoData, tvNumberItems, tvTitle, tvTotalPrice,
          tvTotalTerm);
    }
    // getResourceName turns the int id into its full name, the app package followed by :id/ and
    // the entry, so a missing Buy button gives a message ending in :id/btn_buy.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a null reference, so binding a wrong or partial
    // layout fails at once instead of leaving any field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

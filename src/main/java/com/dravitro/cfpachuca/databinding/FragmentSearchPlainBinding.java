/*
 * Binds the fragment_search_plain layout, which holds a search EditText, a RecyclerView, a
 * progress bar and several text and container views. inflate creates the view tree and sends its
 * root to bind. bind finds the ten required children by id in a fixed order, and either builds the
 * binding from them or throws an exception naming the first one absent. All references are final
 * and set once in the private constructor.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentSearchPlainBinding implements ViewBinding {
  /**
   * The same view that bind received. getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCurrentSearch;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * Only the reference is held. No adapter or layout manager is set in this binding.
   */
  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvCurrentSearch;

  @NonNull
  public final TextView tvNoResults;

  private FragmentSearchPlainBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchInput, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llCurrentSearch, @NonNull LinearLayout llHeader,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNotification,
      @NonNull RecyclerView rvResults, @NonNull TextView tvCurrentSearch,
      @NonNull TextView tvNoResults) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llCurrentSearch = llCurrentSearch;
    this.llHeader = llHeader;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.rvResults = rvResults;
    this.tvCurrentSearch = tvCurrentSearch;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPlainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so that bind gets the inflated root. parent, when given,
    // still lets the root's XML layout attributes be applied, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPlainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check assigns id first, so when a lookup returns null the break leaves id on that view.
    // For example, if only rv_results is missing, the first seven lookups pass and the error names
    // rv_results.
    missingId: {
      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_current_search;
      LinearLayout llCurrentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentSearch == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rv_results;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.tv_current_search;
      TextView tvCurrentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSearch == null) {
        break missingId;
      }

      id = R.id.tv_no_results;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      // Reached only after all ten lookups are non-null. The cast assumes the root is a
      // RelativeLayout.
      return new FragmentSearchPlainBinding((RelativeLayout) rootView, etSearchInput, ivBack,
          ivSearch, llCurrentSearch, llHeader, progressBar, rlNotification, rvResults,
          tvCurrentSearch, tvNoResults);
    }
    // Maps the stored id to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_sticker_pack_list, whose LinearLayoutCompat root holds one RecyclerView exposed
 * as stickerPackList. inflate builds the view tree and passes it to bind. bind finds
 * sticker_pack_list under the root and throws a NullPointerException naming that id if it is
 * absent.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentStickerPackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView stickerPackList;

  private FragmentStickerPackListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView stickerPackList) {
    this.rootView = rootView;
    this.stickerPackList = stickerPackList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerPackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sticker_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerPackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sticker_pack_list;
      RecyclerView stickerPackList = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackList == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a root of any other type fails here with
      // ClassCastException rather than at the id check.
      return new FragmentStickerPackListBinding((LinearLayoutCompat) rootView, stickerPackList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the avatar kind pager. Four fixed items are made in onCreateView and shown by a
 * horizontal RecyclerView, which a PagerSnapHelper makes page-like. The items go to
 * AvatarsPagerAdapter together with this fragment and two fragment managers. Besides the pages,
 * the only controls are the arrow and the skip button, and skip closes the enclosing
 * AvatarFragment. Permission results reach this fragment and are passed to EasyPermissions, which
 * calls back the granted and denied methods here; only a permanent denial leads anywhere, to the
 * app settings dialog.
 */
package com.dravitro.cfpachuca.fragments.avatars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.qualania.network.maindata.avatars.AvatarViewPagerItem;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.avatars.AvatarsPagerAdapter;
import com.dravitro.cfpachuca.databinding.FragmentAvatarHolderBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * First screen of the avatar editor: the avatar kinds (face builder, jersey, selfie, AR) as
 * swipeable pages. A tap on a page opens its screen (see AvatarsPagerAdapter). It lives in
 * AvatarFragment's container, so its parent fragment manager is the one the kind screens replace
 * it in.
 */
public class AvatarHolderFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    private FragmentAvatarHolderBinding binding;
    /**
     * Kept as a field so the arrow can ask which page is fully on screen.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAvatarHolderBinding.inflate(inflater, container, false);

        binding.headerTxt.setText(AppUtil.getTerm(AppConstants.avatar_types_header));
        binding.skipForNow.setText(AppUtil.getTerm(AppConstants.avatar_skip_btn));

        // List order is page order. The first argument of each item is the same string that is
        // looked up as that page's title term.
        ArrayList<AvatarViewPagerItem> avatarViewPagerItems = new ArrayList<>();
        avatarViewPagerItems.add(new AvatarViewPagerItem("avatar_face_builder", R.drawable.avatar_placeholder_change,
                AppUtil.getTerm("avatar_face_builder"), AppUtil.getTerm(AppConstants.avatar_face_builder_desc)));
        avatarViewPagerItems.add(new AvatarViewPagerItem("avatar_jersey", R.drawable.shirt_placeholder,
                AppUtil.getTerm("avatar_jersey"), AppUtil.getTerm(AppConstants.avatar_jersey_desc)));
        avatarViewPagerItems.add(new AvatarViewPagerItem("avatar_selfie", R.drawable.user_photo_placeholder,
                AppUtil.getTerm("avatar_selfie"), AppUtil.getTerm(AppConstants.avatar_selfie_desc)));
        avatarViewPagerItems.add(new AvatarViewPagerItem("avatar_AR", R.drawable.hat_a,
                AppUtil.getTerm("avatar_AR"), AppUtil.getTerm(AppConstants.avatar_AR_decs)));

        // One page at a time, snapping like a pager.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvAvatarsType.setLayoutManager(linearLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(binding.rvAvatarsType);
        // The kind screens go into AvatarFragment's container; the AR screen is a dialog of its
        // own on the activity's manager.
        binding.rvAvatarsType.setAdapter(new AvatarsPagerAdapter(this, avatarViewPagerItems,
                getParentFragmentManager(), requireActivity().getSupportFragmentManager()));

        // The arrow moves on to the next kind, and from the last one back to the first.
        binding.ivArrow.setOnClickListener(v -> {
            // findFirstCompletelyVisibleItemPosition gives -1 while no page is fully shown, such
            // as mid-swipe, so next becomes 0. On the last page, index 3, next is 4, which is not
            // below the size 4, so the list scrolls back to 0.
            int next = linearLayoutManager.findFirstCompletelyVisibleItemPosition() + 1;
            binding.rvAvatarsType.smoothScrollToPosition(next < avatarViewPagerItems.size() ? next : 0);
        });

        // The cast below needs the parent fragment to be an AvatarFragment; under any other parent
        // the tap throws a ClassCastException.
        binding.skipForNow.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            ((AvatarFragment) getParentFragment()).dismiss();
        });

        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which sorts the permissions and calls
        // onPermissionsGranted or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The only request here is the AR page's camera request (code 123). Nothing opens by itself:
     * with the camera granted, the next tap on the AR page opens it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Once the user chose never to be asked again, only the app settings can grant the camera.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain denial shows nothing here; the settings dialog opens only after a permanent
        // denial.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(AppUtil.getTerm(AppConstants.cameraLibDenied))
                    .build()
                    .show();
        }
    }
}

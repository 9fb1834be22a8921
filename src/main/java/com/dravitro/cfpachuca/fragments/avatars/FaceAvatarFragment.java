/*
 * Shows the gender choice with its localized texts. A tap pushes the face builder into the avatar
 * container, with the chosen id as its argument. One helper does the transaction for both buttons,
 * so the two paths differ only in the id.
 */
package com.dravitro.cfpachuca.fragments.avatars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentFaceAvatarBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

/**
 * Face builder, first step: male or female. The choice opens MaleFemaleFragment with the gender id
 * under "key" (1 male, 2 female), which must match a gender_id of the cached "faceAvatarItems".
 */
public class FaceAvatarFragment extends Fragment {

    private static final int MALE = 1;
    private static final int FEMALE = 2;

    private FragmentFaceAvatarBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFaceAvatarBinding.inflate(inflater, container, false);

        binding.headerTxt.setText(AppUtil.getTerm(AppConstants.avatar_custom_title));
        binding.subTxt.setText(AppUtil.getTerm(AppConstants.avatar_custom_desc));
        binding.maleTxt.setText(AppUtil.getTerm(AppConstants.avatar_gender_male));
        binding.femaleTxt.setText(AppUtil.getTerm(AppConstants.avatar_gender_female));
        binding.tvOr.setText(AppUtil.getTerm(AppConstants.avatar_custom_or));
        // The take-photo and upload-photo image views serve as the male and female pictures of
        // this screen.
        binding.takePhotoLogo.setImageResource(R.drawable.men_placeholder);
        binding.uploadPhotoLogo.setImageResource(R.drawable.woman_placeholder);

        binding.maleLinear.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            openFaceBuilder(MALE);
        });
        binding.femaleLinear.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            openFaceBuilder(FEMALE);
        });

        return binding.getRoot();
    }

    /**
     * Replaces this screen in the avatar container; Back returns to the gender choice.
     */
    private void openFaceBuilder(int genderId) {
        MaleFemaleFragment maleFemaleFragment = new MaleFemaleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", genderId);
        maleFemaleFragment.setArguments(bundle);
        // The same fade pair is set for entering and for popping, so Back fades the gender screen
        // in again. The replace goes through the parent manager, so its fragment_avatar container
        // must be in the parent's view.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity,
                R.anim.fade_in_activity, R.anim.fade_out_activity).replace(R.id.fragment_avatar, maleFemaleFragment).addToBackStack(null).commit();
    }
}

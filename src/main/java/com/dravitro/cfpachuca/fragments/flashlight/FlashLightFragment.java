/*
 * Shows a dialog that toggles the device torch and opens a full-screen color-light screen. Tapping
 * the torch button first checks hasCameraFlash, then checks the camera permission through
 * EasyPermissions. With the permission, checkFlashLightStatus flips the torch; without it, a
 * request goes out whose result comes back through onRequestPermissionsResult, or through
 * onActivityResult after the settings screen. turnFlashLightOn and turnFlashLightOff are the only
 * writers of flashLightStatus and flashOn, setting both together along with the button style, and
 * onDestroyView switches the torch off if it is still on.
 */
package com.dravitro.cfpachuca.fragments.flashlight;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.transition.Fade;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentFlashLightBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class FlashLightFragment extends DialogFragment implements EasyPermissions.PermissionCallbacks {

    private Context context;
    private FragmentFlashLightBinding binding;
    /**
     * True while this fragment has the torch on; it decides the toggle direction and whether
     * onDestroyView must switch the torch off.
     */
    private boolean flashLightStatus = false;
    private boolean hasCameraFlash;
    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult before the
     * torch is toggled.
     */
    private static final int CAMERA_REQUEST = 50;
    private String permission = Manifest.permission.CAMERA;
    /**
     * Mirrors flashLightStatus; read only by the change-light button to decide whether to switch
     * the torch off first.
     */
    private boolean flashOn = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFlashLightBinding.inflate(inflater, container, false);

        context = getContext();

            // Checked once per view; without a flash the torch button shows an error instead of
            // asking for the permission.
            hasCameraFlash = getActivity().getPackageManager().
                    hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            setTermsAndData();
            clickListeners();

            // Registered with the view lifecycle owner, so this back handling goes away with the
            // view; back pops the activity's back stack.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stats are sent only when a context was captured in onCreateView.
        if(context != null) {
            Util.collectUserStats(context, "343");
        }
    }

    private void clickListeners() {
        binding.btnTurnOnFlashlight.setOnClickListener(v -> {
            if (hasCameraFlash) {
                // With the permission already granted the torch toggles at once; otherwise the
                // system request runs and the toggle happens in onRequestPermissionsResult.
                if (EasyPermissions.hasPermissions(context, permission))
                    checkFlashLightStatus();
                else
                        EasyPermissions.requestPermissions(this,
                                AppUtil.getTerm(AppConstants.enableCamera),
                                CAMERA_REQUEST,
                                permission);
            } else {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR,context, AppUtil.getTerm(AppConstants.flash_not_available),binding.rlNotification,2000,500);
            }
        });
        binding.btnChangeLight.setOnClickListener(v -> {
            // A torch that is on is switched off before the color screen opens, which also resets
            // the button style.
            if(flashOn && hasCameraFlash){
                turnFlashLightOff();
            }
            TurnLightsOnFragment turnLightsOnFragment = TurnLightsOnFragment.newInstance();
            turnLightsOnFragment.setEnterTransition(new Fade());
            // Shown through the parent fragment manager with no tag, so it is a sibling dialog
            // rather than a child of this one.
            turnLightsOnFragment.show(getParentFragmentManager(),null);
        });

        binding.header.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // getDialog is null when the fragment is not shown as a dialog, and then the back icon
            // does nothing.
            Dialog dialog = getDialog();

            if (dialog != null) {

                dialog.dismiss();
            }
        });

        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // Header actions go to the host activity, which must be a MainActivity for the cast to
            // hold.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userProfileClick();
            }
        });

        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userAddSponsorClick();
            }
        });
    }

    private void setTermsAndData() {
        binding.tvChooseYourLight.setText(AppUtil.getTerm("flash_title"));
        binding.tvLightOption.setText(AppUtil.getTerm("flash_changecolor_desc"));
        binding.tvLightDescription.setText(AppUtil.getTerm("flash_flashlight_desc"));
        binding.btnChangeLight.setText(AppUtil.getTerm("flash_changecolor_btn"));
        binding.btnTurnOnFlashlight.setText(AppUtil.getTerm("flash_flashlight_btn"));
        binding.tvOrStatic.setText(AppUtil.getTerm("flash_or_text"));
    }

    private void turnFlashLightOn() {
        CameraManager camManager = (CameraManager) getActivity().
                getSystemService(Context.CAMERA_SERVICE);
        try {
            // Torch mode needs API 23; on older versions the call does nothing, and the state
            // flags and the button stay unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                // The first id in the camera list is the one whose torch is switched.
                String cameraId = camManager.getCameraIdList()[0];
                camManager.setTorchMode(cameraId, true);   //Turn ON
                // The flags are set only after setTorchMode returns, so a CameraAccessException
                // leaves the recorded state as it was.
                flashLightStatus = true;
                flashOn = true;
                binding.btnTurnOnFlashlight.setBackgroundResource(R.drawable.rounded_orange);
                binding.btnTurnOnFlashlight.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } catch (CameraAccessException e){
            e.printStackTrace();
        }
    }

    private void turnFlashLightOff() {
        CameraManager camManager = (CameraManager) getActivity().
                getSystemService(Context.CAMERA_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                String cameraId = camManager.getCameraIdList()[0];
                camManager.setTorchMode(cameraId, false);   //Turn OFF
                flashLightStatus = false;
                flashOn = false;
                binding.btnTurnOnFlashlight.setBackgroundResource(R.drawable.rounded_corners_edit_text);
                binding.btnTurnOnFlashlight.setTextColor(Color.parseColor("#979797"));
            }
        } catch (CameraAccessException e){
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached when the user comes back from the settings screen opened by AppSettingsDialog;
        // if the permission was granted there, the torch toggles straight away.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if(EasyPermissions.hasPermissions(context, permission))
                checkFlashLightStatus();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches to onPermissionsGranted or onPermissionsDenied; the check
        // below toggles the torch on a grant, so the granted callback needs no body.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if(requestCode == CAMERA_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            if(flashLightStatus) // on
                turnFlashLightOff();
            else // off
                turnFlashLightOn();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows the settings dialog; its result returns to
        // onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            new AppSettingsDialog.Builder(this).setTitle(AppUtil.getTerm(AppConstants.cameraLibDenied)).build().show();
    }

    /**
     * Flips the torch based on flashLightStatus: on goes off, and off goes on.
     */
    private void checkFlashLightStatus() {
        if(flashLightStatus) // on
            turnFlashLightOff();
        else // off
            turnFlashLightOn();
    }

    public static FlashLightFragment newInstance() {
        Bundle args = new Bundle();

        FlashLightFragment fragment = new FlashLightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView while the binding still exists, so the torch is not left
        // on after the screen closes.
        if(flashLightStatus)
            turnFlashLightOff();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Window animations are set in onStart, once the dialog window exists.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An untitled dialog using the WideDialog style.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }
}

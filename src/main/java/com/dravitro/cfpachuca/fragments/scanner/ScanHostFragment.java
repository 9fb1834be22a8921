/*
 * Full-screen dialog that loads scan categories through the view model, shows them as tabs over a
 * pager, and opens the camera scanner once camera permission is granted. onCreateView wires the
 * header and scan button and calls getData, which passes this fragment as the ScanInterface
 * callback; onResultsReceived or onError then replace the loading shimmer with the pager or with
 * the no-data message. A scan press stores the caller's ScanDetailsInterface and runs the
 * permission check. A direct grant or the system prompt's answer leads to onAllPermissionsChecked;
 * otherwise a dialog sends the user to app settings and the check runs again on return. The last
 * selected tab index is kept in the application-wide store so the pager can restore it.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentScanHostBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.scanner.model.ScanCategories;
import com.dravitro.cfpachuca.fragments.scanner.model.ScanCategory;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import pub.devrel.easypermissions.EasyPermissions;

public class ScanHostFragment extends DialogFragment implements EasyPermissions.PermissionCallbacks, ScanInterface {
    private Context context;
    private View view;
    private ViewGroup container;
    private FragmentScanHostBinding binding;
    private FragmentManager fragmentManager;
    private static final String[] BASICPERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.VIBRATE, Manifest.permission.INTERNET};
    private String[] CAMERAPERMISSIONS = {Manifest.permission.CAMERA};
    private static final int REQUEST_CAMERA_PERMISSION = 11;
    private static final int SETTINGS_ACTIVITY_CODE = 15;

    private ArrayList<String> categoriesTabs = new ArrayList<>();
    private ArrayList<View> tabs = new ArrayList<>();
    /**
     * Set to true only when camera permission is seen as granted, and it stays true for this
     * fragment instance; onAllPermissionsChecked reads it to decide whether to open the camera.
     */
    private boolean wasCameraPermissionsAccepted = false;
    private SharedPreferences prefs;
    private HashMap<String, String> data;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Mirrors the persisted flag of the same name: it is false until the system prompt has been
     * shown once, and after that a missing permission leads to the custom settings dialog instead.
     */
    private boolean shouldCustomCameraDialogBeDisplayed = false;
    /**
     * Type code for showCustomPermDialog that selects the camera title and message.
     */
    private static final int CUSTOM_CAMERA_DIALOG = 3;
    private List<ScanCategory> scanCategoryList;
    /**
     * Callback set by onBtnScanClicked and passed on to the camera fragment; the floating scan
     * button passes null. refreshData notifies it before reloading.
     */
    private ScanDetailsInterface scanDetailsInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScanHostBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = getContext();
        this.container = container;
        fragmentManager = getParentFragmentManager();
        // Scoped to this fragment rather than the activity, so it is created and cleared along
        // with this dialog.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // Prefs file holding the camera-dialog flag, read and written only through
        // getFromSharedprefs and saveToSharedPrefs.
        prefs = context.getSharedPreferences("CheckInNewPrefs", Context.MODE_PRIVATE);

        binding.fabScan.setOnClickListener(v -> {
            Util.handleMultipleClicks(binding.fabScan);
            // The permission flow starts only for a configured, logged-in user; null means the
            // camera screen gets no detail callback.
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                onBtnScanClicked(null);
            }
        });
        binding.header.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getDialog() != null)
                getDialog().dismiss();
        });

        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userProfileClick();
        });

        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userAddSponsorClick();
        });
        // Starts the request. The shimmer stays visible until onResultsReceived or onError hides
        // it.
        getData();
        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.scan_title));
        return view;
    }



    /**
     * Builds the form fields for the scan-list request and hands them to the view model with this
     * fragment as the callback. The user id comes from Settings, and the timezone is the device's
     * default zone ID, such as Europe/Madrid.
     */
    private void getData() {
        data = new HashMap<>();
        data.put("app_id", "YOUR_APP_ID");
        data.put("user_id", Settings.getUserR(context));
        data.put("key", "YOUR_API_KEY");
        data.put("device_timezone", TimeZone.getDefault().getID());
        mainActivityViewModel.getScans(data, this);
    }

    @Override
    public void onResultsReceived(ScanCategories scanCategories) {
        // Results that arrive after the fragment is detached are dropped.
        if (isAdded()) {
            if (scanCategories != null) {
                // Only a non-empty list shows the tabs, pager and scan button. A null wrapper, a
                // null list or an empty list all show the no-data view, and the button is made
                // INVISIBLE, so it keeps its layout space.
                if (scanCategories.getScanCategories() != null && scanCategories.getScanCategories().size() > 0) {
                    binding.shimmerFrameLayout.setVisibility(View.GONE);
                    binding.tabLayoutScan.setVisibility(View.VISIBLE);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    binding.fabScan.setVisibility(View.VISIBLE);
                    binding.rlNoScans.setVisibility(View.GONE);
                    setData(scanCategories.getScanCategories());
                } else {
                    binding.shimmerFrameLayout.setVisibility(View.GONE);
                    binding.rlNoScans.setVisibility(View.VISIBLE);
                    binding.tvNoData.setText(AppUtil.getTerm(AppConstants.scan_no_data));
                    binding.fabScan.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.shimmerFrameLayout.setVisibility(View.GONE);
                binding.rlNoScans.setVisibility(View.VISIBLE);
                binding.tvNoData.setText(AppUtil.getTerm(AppConstants.scan_no_data));
                binding.fabScan.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onError(String message) {
        // Shows the same no-data state as an empty result, then an error notification whose text
        // is the message looked up as a term.
        binding.shimmerFrameLayout.setVisibility(View.GONE);
        binding.rlNoScans.setVisibility(View.VISIBLE);
        binding.tvNoData.setText(AppUtil.getTerm(AppConstants.scan_no_data));
        binding.fabScan.setVisibility(View.INVISIBLE);
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(message),
                binding.rlNotification, 2000, 500);
    }

    /**
     * Stores the list for the camera fragment and binds an adapter with one page per category. It
     * then builds one custom tab view per category name in list order, so tab i matches page i.
     * Both tab lists are cleared first so that a refresh does not append to the old tabs.
     */
    private void setData(List<ScanCategory> scanCategoryList) {
        this.scanCategoryList = scanCategoryList;
        ScanFragmentAdapter scanFragmentAdapter = new ScanFragmentAdapter(this, scanCategoryList, this);
        binding.viewPager.setUserInputEnabled(true);
        binding.viewPager.setPageTransformer(new CompositePageTransformer());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Leaves the pager out of its parent's saved-state pass, so old page state is not restored
        // over the adapter set here.
        binding.viewPager.setSaveFromParentEnabled(false);
        binding.viewPager.setAdapter(scanFragmentAdapter);
        categoriesTabs.clear();
        tabs.clear();
        for (ScanCategory item : scanCategoryList) {
            categoriesTabs.add(item.getName());
        }
        for (String itemMenu : categoriesTabs) {
            View view = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
            TextView tabTextView = view.findViewById(R.id.tvTab);
            tabTextView.setText(itemMenu);
            tabTextView.setTextColor(Color.parseColor("#FFFFFF"));
            tabs.add(view);
        }

        // Restores the tab last saved by onPageScrolled only while it is still in range. For
        // example, a stored 3 with only 2 categories is ignored, and the pager stays on page 0.
        if (MyApplication.getInstance().get(AppConstants.scanTab) != null && (int) (MyApplication.getInstance().get(AppConstants.scanTab)) < scanCategoryList.size()) {
            binding.viewPager.setCurrentItem((int) MyApplication.getInstance().get(AppConstants.scanTab));
        }

        // Uses no auto-refresh and smooth scrolling; each tab takes the prebuilt view at its
        // position, so tabs must hold exactly one view per page.
        new TabLayoutMediator(binding.tabLayoutScan, binding.viewPager, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(tabs.get(position));
            }
        }).attach();

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On every scroll step the position is saved, all labels are reset to white
                // regular, and the label of the pager's current item turns orange medium.
                MyApplication.getInstance().set(AppConstants.scanTab, position);
                for (int i = 0; i < binding.tabLayoutScan.getTabCount(); i++) {
                    TextView tv = binding.tabLayoutScan.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setTypeface(ResourcesCompat.getFont(context, R.font.oswald_regular));
                }
                int tab_position = binding.viewPager.getCurrentItem();
                TextView tv = (TextView) binding.tabLayoutScan.getTabAt(tab_position).getCustomView().findViewById(R.id.tvTab);
                tv.setTextColor(getResources().getColor(R.color.main_orange_color));
                tv.setTypeface(ResourcesCompat.getFont(context, R.font.oswald_medium));
            }
        });
    }

    /**
     * Does nothing until categories have loaded. The camera dialog receives the category list and
     * the stored detail callback and is shown on the parent fragment manager.
     */
    private void openScannerCameraFragment() {
        if (scanCategoryList != null) {
            Bundle bundleData = new Bundle();
            bundleData.putString("next_event", "test");
            ScannerCameraFragment scannerCameraFragment = new ScannerCameraFragment(scanCategoryList, scanDetailsInterface);
            scannerCameraFragment.setArguments(bundleData);
            scannerCameraFragment.show(fragmentManager, "ScannerCamera");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The entry animation is set again each time the dialog starts.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void checkPermissions() {
        // Reloads the flag from prefs before each check, so the decision follows what was saved,
        // including after a return from settings.
        shouldCustomCameraDialogBeDisplayed = getFromSharedprefs("shouldCustomCameraDialogBeDisplayed", false);
        checkCameraPermission();
    }


    /**
     * If permission is already granted, the camera opens at once. If it is missing and was never
     * requested, the flag is saved and the system prompt is shown, answered in
     * onRequestPermissionsResult. If it was requested before, the custom dialog pointing to app
     * settings is shown.
     */
    private void checkCameraPermission() {
        if (EasyPermissions.hasPermissions(context, CAMERAPERMISSIONS)) {
            wasCameraPermissionsAccepted = true;
            onAllPermissionsChecked();
        } else if (!shouldCustomCameraDialogBeDisplayed) {
            shouldCustomCameraDialogBeDisplayed = true;
            // Saved before the request, so any later check with the permission still missing takes
            // the settings-dialog path.
            saveToSharedPrefs("shouldCustomCameraDialogBeDisplayed", true);
            requestPerMissionCall(CAMERAPERMISSIONS, REQUEST_CAMERA_PERMISSION);
        } else {
            showCustomPermDialog(CUSTOM_CAMERA_DIALOG);
        }
    }

    private void requestPerMissionCall(String[] permissions, int permissionCode) {
        requestPermissions(permissions, permissionCode);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        EasyPermissions.somePermissionPermanentlyDenied(this, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also forwards to EasyPermissions, which reports to onPermissionsGranted or
        // onPermissionsDenied; the camera flow itself is decided below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Only the first result is checked because the request holds the single camera
            // permission. A denial still calls onAllPermissionsChecked, which then opens nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                wasCameraPermissionsAccepted = true;
                onAllPermissionsChecked();
            } else {
                onAllPermissionsChecked();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registers this dialog in the application-wide store as the current dialog fragment;
        // onDestroy clears it.
        MyApplication.getInstance().set(Constants.dialogFragment, this);
        if (context != null) {
            Util.collectUserStats(context, "1033");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().set(Constants.dialogFragment, null);
    }

    /**
     * Hides the content and shows the shimmer, notifies the detail callback, then reruns getData,
     * whose callbacks restore the visible state.
     */
    public void refreshData() {
        binding.rlNoScans.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.INVISIBLE);
        binding.tabLayoutScan.setVisibility(View.INVISIBLE);
        binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
        if (scanDetailsInterface != null)
            scanDetailsInterface.onDataRefreshed();
        getData();
    }


    private void saveToSharedPrefs(String key, boolean value) {
        // commit writes synchronously, so the flag is stored before the permission request starts.
        prefs.edit().putBoolean(key, value).commit();
    }

    private boolean getFromSharedprefs(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. On return from the settings screen, whatever the result, the
     * background flag is cleared and the permission check runs again.
     */
    ActivityResultLauncher<Intent> settingsActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    MyApplication.wasInBackground = false;
                    checkPermissions();
                }
            });

    /**
     * Only CUSTOM_CAMERA_DIALOG sets a title and message; any other type shows empty strings. OK
     * opens this app's details page in system settings through settingsActivityResultLauncher,
     * while cancel or back only closes the dialog.
     */
    private void showCustomPermDialog(int permType) {
        String title = "";
        String message = "";
        if (permType == CUSTOM_CAMERA_DIALOG) {
            title = AppUtil.getTerm(AppConstants.scan_err_camera_title);
            message = AppUtil.getTerm(AppConstants.scan_err_camera_desc_android);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.PermissionDialog)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {

                    }
                })
                .setNegativeButton(AppUtil.getTerm("cancel_text"), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(AppUtil.getTerm(AppConstants.ok_btn), (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:com.dravitro.cfpachuca"));
                    settingsActivityResultLauncher.launch(intent);
                })
                .create();
        alertDialog.show();
    }

    @Override
    public void onAllPermissionsChecked() {
        // Opens the camera only if permission was granted during this check or an earlier one.
        if (wasCameraPermissionsAccepted) {
            openScannerCameraFragment();
        }
    }

    @Override
    public void onBtnScanClicked(ScanDetailsInterface scanDetailsInterface) {
        // Stored before the check because openScannerCameraFragment reads it when the camera
        // opens.
        this.scanDetailsInterface = scanDetailsInterface;
        checkPermissions();
    }

}

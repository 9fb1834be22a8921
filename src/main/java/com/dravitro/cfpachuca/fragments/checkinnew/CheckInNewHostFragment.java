/*
 * Loads the user's check-in categories, shows them as tabs over a pager that cannot be swiped, and
 * turns check-in taps into a chained permission check that opens the map dialog or registers enter
 * geofences. Loading goes through the view model, which reports back through onResultsReceived or
 * onError. A successful load builds the pager and flattens every check-in into subCategoryList and
 * three parallel lists that are sent as broadcast extras. The chain always runs in one order:
 * notifications, then basic location, then background location, then onAllPermissionsChecked. It
 * is steered by the was*Accepted flags and isFromBtnCheckInClicked, and system prompts are only
 * requested when the chain starts from a tap. Denials and the combined result are stored in the
 * "CheckInNewPrefs" shared preferences, so each system prompt is requested at most once.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentHostCheckInBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckIn;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckInCategories;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckInCategory;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements CheckInNewInterface so the view model and the pager pages report back here; the
 * permission request codes are handled directly in onRequestPermissionsResult.
 */
public class CheckInNewHostFragment extends DialogFragment implements CheckInNewInterface, EasyPermissions.PermissionCallbacks {
    private FragmentHostCheckInBinding binding;
    /**
     * Category names and their inflated tab views are index-aligned with the adapter's pages, and
     * the mediator picks tabs.get(position) for each page.
     */
    private ArrayList<String> categoriesTabs = new ArrayList<>();
    private ArrayList<View> tabs = new ArrayList<>();
    private Context context;
    private MainActivityViewModel mainActivityViewModel;
    private HashMap<String, String> data;
    private View view;
    private ViewGroup container;
    /**
     * Request codes that onRequestPermissionsResult uses to tell which step of the chain a result
     * belongs to.
     */
    private static final int REQUEST_BACKGROUND_LOCATION_PERMISSION = 1;
    private static final int REQUEST_BASIC_PERMISSIONS = 2;
    private static final int REQUEST_POST_NOTIFICATIONS_PERMISSION = 3;
    private static final int SETTINGS_ACTIVITY_CODE = 15;
    /**
     * Requested as one batch; checkBasicPermissions passes only when all four are held.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.VIBRATE,
            Manifest.permission.INTERNET
    };

    /**
     * Preference key holding whether the last finished chain had all three groups granted; it lets
     * geofencing start without re-running the chain.
     */
    private static final String WAS_ALL_PERMS_ACCEPTED = "was_all_perms_accepted";
    /**
     * These three flags are only ever set to true, so once a group is seen as granted it stays
     * counted for the fragment's lifetime.
     */
    private boolean wasBasicPermissionsAccepted = false;
    private boolean wasNotifPermissionsAccepted = false;
    private boolean wasLocationPermissionsAccepted = false;
    private boolean wasCustomPermDialogDisplayed = false;
    boolean wasAllPermsAccepted = false;
    private boolean isGeofenceAlreadyStarted = false;
    /**
     * True when the chain was started by a tap, which allows system prompts and the settings
     * dialog and opens the map at the end; false on the automatic run after loading, which only
     * checks current grants.
     */
    private boolean isFromBtnCheckInClicked = false;

    private PendingIntent geofencePendingIntent;
    private GeofencingClient geofencingClient;
    /**
     * Index-aligned with subCategoryList: entry j of each list describes check-in j, and each list
     * is sent to the receiver as a JSON array.
     */
    private List<Integer> alreadyCheckedTodayList;
    private List<CheckIn> subCategoryList;
    private List<String> titlesList;
    private List<Integer> checkinIdsList;

    private Intent intent;
    private SharedPreferences prefs;
    private CheckInNewDetailsInterface checkInNewDetailsInterface;
    /**
     * The check-in whose button was tapped; openNewMapFragment clears it so one tap opens the map
     * at most once.
     */
    private CheckIn selectedSubCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHostCheckInBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        this.container = container;
        // Scoped to this fragment, so the view model lives and dies with this dialog rather than
        // the activity.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        prefs = context.getSharedPreferences("CheckInNewPrefs", Context.MODE_PRIVATE);
        initUI();
        // Runs after initUI because the result callbacks write into the binding's views.
        getData();
        return view;
    }

    private void initUI() {
        binding.header.vBack.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            // getDialog is null when the fragment is not being shown as a dialog, so the back
            // button then does nothing.
            if (getDialog() != null) getDialog().dismiss();
        });

        binding.header.vAvatar.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            // Assumes the host activity is MainActivity; any other host would fail with a
            // ClassCastException.
            if (getActivity() != null)
                ((MainActivity) getActivity()).userProfileClick();
        });

        binding.header.vSponsor.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userAddSponsorClick();
        });

        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.xpc_title));
        // Swiping is off, so pages change only through tab taps or setCurrentItem.
        binding.viewPager.setUserInputEnabled(false);
    }

    private void getData() {
        data = new HashMap<>();
        data.put("app_id", "5");
        data.put("key", "YOUR_API_KEY");
        data.put("user_id", Settings.getUserR(context));
        // Sends the zone ID, e.g. "America/Mexico_City", rather than an offset.
        data.put("device_timezone", TimeZone.getDefault().getID());
        // The answer arrives asynchronously in onResultsReceived or onError of this fragment.
        mainActivityViewModel.getCheckIn(data, context, this);
    }

    private void setData(List<CheckInCategory> checkInList) {
        CheckInNewFragmentAdapter checkInNewFragmentAdapter = new CheckInNewFragmentAdapter(this, checkInList, this);

        binding.viewPager.setPageTransformer(new CompositePageTransformer());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps the pager from restoring its own saved state with the parent; the last tab is
        // restored from checkInTab below instead.
        binding.viewPager.setSaveFromParentEnabled(false);
        binding.viewPager.setAdapter(checkInNewFragmentAdapter);

        // Both lists are cleared so that a reload through refreshData does not append a second set
        // of tabs and break the index alignment with the new pages.
        categoriesTabs.clear();
        tabs.clear();
        for (CheckInCategory checkInCategory : checkInList) {
            categoriesTabs.add(checkInCategory.getName());
        }

        for (String tabStr : categoriesTabs) {
            View tab = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
            TextView tvTab = tab.findViewById(R.id.tvTab);
            tvTab.setText(tabStr);
            // Starts semi-transparent grey; the first onPageScrolled repaints every tab white and
            // the current one orange.
            tvTab.setTextColor(Color.parseColor("#802B2B2B"));
            tabs.add(tab);
        }

        // Restores the last page from the app-wide store only if it is still in range, e.g. a
        // stored 3 with three categories (0 to 2) is ignored and the pager stays on page 0.
        if (MyApplication.getInstance().get(AppConstants.checkInTab) != null) {
            if ((int)MyApplication.getInstance().get(AppConstants.checkInTab) < checkInList.size())
                binding.viewPager.setCurrentItem((int)MyApplication.getInstance().get(AppConstants.checkInTab));
        }

        // autoRefresh false means the tabs are not rebuilt when the adapter changes; smoothScroll
        // true animates page changes from tab taps.
        new TabLayoutMediator(binding.tabLayoutCheckIn, binding.viewPager, false, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setCustomView(tabs.get(position));
                    }
                }
        ).attach();

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Saved on every scroll frame so that reopening the dialog lands on the same tab.
                MyApplication.getInstance().set(AppConstants.checkInTab, position);
                // All tabs are first reset to white and regular, then only the current one is
                // styled; getCurrentItem is used because during a scroll position is the page on
                // the left, not the target.
                for (int j = 0; j < binding.tabLayoutCheckIn.getTabCount(); j++) {
                    TextView tv = binding.tabLayoutCheckIn.getTabAt(j).getCustomView().findViewById(R.id.tvTab);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setTypeface(ResourcesCompat.getFont(context, R.font.oswald_regular));
                }

                int position2 = binding.viewPager.getCurrentItem();
                TextView tv = binding.tabLayoutCheckIn.getTabAt(position2).getCustomView().findViewById(R.id.tvTab);
                tv.setTextColor(getResources().getColor(R.color.main_orange_color));
                tv.setTypeface(ResourcesCompat.getFont(context, R.font.oswald_medium));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Set in onStart because the dialog's window exists by then.
        if (dialog != null) dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The app-wide reference is set on every resume and cleared only on destroy, so it stays
        // set while the dialog is paused.
        MyApplication.getInstance().set(Constants.dialogFragment, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().set(Constants.dialogFragment, this);
        if (context != null) {
            Util.collectUserStats(context, "1030");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onResultsReceived(CheckInCategories checkInCategories) {
        // The result comes back asynchronously, and the fragment may have been detached by then;
        // in that case no views are touched.
        if (isAdded()) {
            // A null or empty list shows the no-data panel and skips geofencing, leaving
            // subCategoryList as it was from any earlier load.
            if (checkInCategories.getCheckInCategoryList() == null || checkInCategories.getCheckInCategoryList().size() <= 0) {
                binding.shimmerFrameLayout.setVisibility(View.GONE);
                binding.rlNoCheckIns.setVisibility(View.VISIBLE);
                binding.tvNoData.setText(AppUtil.getTerm(AppConstants.xpc_no_data));
                return;
            }

            binding.shimmerFrameLayout.setVisibility(View.GONE);
            binding.tabLayoutCheckIn.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.rlNoCheckIns.setVisibility(View.GONE);
            setData(checkInCategories.getCheckInCategoryList());

            // Must run before the branch below, because startGeofencing reads the lists built
            // here.
            populateAllSubCategoriesInOneList(checkInCategories.getCheckInCategoryList());

            // Automatic run after loading, gated on the push flag (true when never stored): with
            // the tutorial already shown the chain runs silently with no prompts and no map;
            // otherwise geofences start only if an earlier chain stored all-granted.
            if (getFromSharedprefs("was_check_in_push_messages_enabled", true))
                if (Settings.wasCheckInTutorialDisplayed(context)) {
                    isFromBtnCheckInClicked = false;
                    checkPostNotificationsPermission();
                } else {
                    if (getFromSharedprefs(WAS_ALL_PERMS_ACCEPTED, false))
                        startGeofencing();
                }
        }
    }

    @Override
    public void onError(String term) {
        binding.shimmerFrameLayout.setVisibility(View.GONE);
        binding.rlNoCheckIns.setVisibility(View.VISIBLE);
        binding.tvNoData.setText(AppUtil.getTerm(AppConstants.xpc_no_data));
        // Shows the same empty state as a successful load with no categories, plus an error banner
        // with the term looked up through AppUtil.getTerm.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(term), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onBtnCheckInClicked(boolean isAlreadyCheckedToday, CheckIn checkIn, CheckInNewDetailsInterface interfaceListener) {
        this.selectedSubCategory = checkIn;
        this.checkInNewDetailsInterface = interfaceListener;
        // A repeat check-in on the same day is reported through the details listener when one was
        // passed, otherwise as a banner here.
        if (isAlreadyCheckedToday) {
            if (interfaceListener != null)
                interfaceListener.onError();
            else
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.err_checkin_duplicate), binding.rlNotification, 2000, 500);
        } else {
            // Set before the chain starts so that each step may prompt.
            isFromBtnCheckInClicked = true;
            if (Settings.wasCheckInTutorialDisplayed(context)) {
                checkPostNotificationsPermission();
            } else {
                // On the first tap, unless all permissions were granted before, the tutorial is
                // shown and marked as shown; the chain then resumes in onPermissionTutorialClosed.
                if (!getFromSharedprefs(WAS_ALL_PERMS_ACCEPTED, false)) {
                    CheckInNewPermissionTutorialDialog tutorialDialog = new CheckInNewPermissionTutorialDialog(context, this);
                    tutorialDialog.showDialog();
                    Settings.setWasCheckInTutorialDisplayed(context, true);
                } else
                    checkPostNotificationsPermission();
            }

        }
    }

    @Override
    public void onPermissionTutorialClosed() {
        checkPostNotificationsPermission();
    }

    @Override
    public void onAllPermissionsChecked() {
        // Geofencing needs all three groups, while opening the map needs only the basic ones; e.g.
        // basic granted and background denied stores false and registers no geofences, but a tap
        // still opens the map.
        if (wasNotifPermissionsAccepted && wasBasicPermissionsAccepted && wasLocationPermissionsAccepted) {
            wasAllPermsAccepted = true;
            saveToSharedPrefs(WAS_ALL_PERMS_ACCEPTED, true);
            if (getFromSharedprefs("was_check_in_push_messages_enabled", true))
                startGeofencing();
        } else {
            wasAllPermsAccepted = false;
            saveToSharedPrefs(WAS_ALL_PERMS_ACCEPTED, false);
        }

        // selectedSubCategory is only set by a tap, and the map opens only on a tap-started chain,
        // so the automatic run after loading never opens it.
        if (selectedSubCategory != null) {
            if (!wasBasicPermissionsAccepted)
                return;

            if (isFromBtnCheckInClicked == true)
                openNewMapFragment();
        }
    }

    /**
     * Shown on a tap once the basic permissions were denied before; OK opens this app's system
     * settings page, and on return the launcher re-runs the chain from the basic step.
     */
    private void showCustomPermDialog() {
        wasCustomPermDialogDisplayed = true;
        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.xpc_title));
        new AlertDialog.Builder(getActivity(), R.style.PermissionDialog)
                .setTitle(AppUtil.getTerm(AppConstants.xpc_location_req))
                .setMessage(AppUtil.getTerm(AppConstants.xpc_location_setting))
                .setCancelable(true)
                .setNegativeButton(AppUtil.getTerm("cancel_text"), (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(AppUtil.getTerm(AppConstants.ok_btn), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:com.dravitro.cfpachuca");
                    intent.setData(uri);
                    settingsActivityResultLauncher.launch(intent);
                }).create().show();
    }

    private void requestPerMissionCall(String permissions[], int resultCode) {
        // The result arrives in onRequestPermissionsResult, where resultCode is the requestCode.
        requestPermissions(permissions, resultCode);
    }

    private void checkPostNotificationsPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older devices it counts
        // as granted.
        if (Build.VERSION.SDK_INT >= 33)
            if (EasyPermissions.hasPermissions(context, Manifest.permission.POST_NOTIFICATIONS)) {
                wasNotifPermissionsAccepted = true;
                checkBasicPermissions();
            } else {
                // Prompts only on a tap, and only if it was not denied before; otherwise the chain
                // moves on with the notification flag unchanged.
                if (isFromBtnCheckInClicked == true)
                    if (!getFromSharedprefs("wasNotifPermissionsDenied", false))
                        requestPerMissionCall(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_POST_NOTIFICATIONS_PERMISSION);
                    else
                        checkBasicPermissions();
                else
                    checkBasicPermissions();
            }
        else {
            wasNotifPermissionsAccepted = true;
            checkBasicPermissions();
        }
    }

    private void checkBasicPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (EasyPermissions.hasPermissions(context, PERMISSIONS)) {
                wasBasicPermissionsAccepted = true;
                checkBackgroundServicePermission();
            } else {
                if (isFromBtnCheckInClicked == true) {
                    // After a recorded denial a tap shows the settings dialog instead, and the
                    // chain pauses until the settings screen returns; a non-tap run skips to the
                    // background step with the basic flag still false.
                    if (!getFromSharedprefs("wasBasicPermissionsDenied", false))
                        requestPerMissionCall(PERMISSIONS, REQUEST_BASIC_PERMISSIONS);
                    else if (isFromBtnCheckInClicked == true)
                        showCustomPermDialog();
                } else
                    checkBackgroundServicePermission();
            }
    }

    private void checkBackgroundServicePermission() {
        // Background location is only checked from API 29; below that it counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            if (EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                wasLocationPermissionsAccepted = true;
                onAllPermissionsChecked();
            } else {
                // Same rule as the other steps: prompt once on a tap, otherwise go straight to the
                // final step with the flag unchanged.
                if (isFromBtnCheckInClicked == true)
                    if (!getFromSharedprefs("wasLocationPermissionsDenied", false))
                        requestPerMissionCall(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, REQUEST_BACKGROUND_LOCATION_PERMISSION);
                    else
                        onAllPermissionsChecked();
                else
                    onAllPermissionsChecked();
            }
        else {
            wasLocationPermissionsAccepted = true;
            onAllPermissionsChecked();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied;
        // the chain itself moves on in the branches below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        if (requestCode == REQUEST_POST_NOTIFICATIONS_PERMISSION) {
            // An empty grantResults, as when the request is interrupted, is treated as a denial
            // and recorded.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                wasNotifPermissionsAccepted = true;
                checkBasicPermissions();
            } else {
                saveToSharedPrefs("wasNotifPermissionsDenied", true);
                checkBasicPermissions();
            }
        }

        if (requestCode == REQUEST_BASIC_PERMISSIONS) {
            // All-or-nothing: one denied entry, e.g. fine location refused while coarse is
            // granted, marks the whole batch as denied.
            boolean permissionAccepted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (!(grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                    permissionAccepted = false;
                    break;
                }
            }
            // A denial still continues to the background step, so onAllPermissionsChecked runs and
            // stores the result, but the map stays closed because the basic flag is false.
            if (!permissionAccepted) {
                saveToSharedPrefs("wasBasicPermissionsDenied", true);
                wasCustomPermDialogDisplayed = false;
                checkBackgroundServicePermission();
            } else {
                wasBasicPermissionsAccepted = true;
                checkBackgroundServicePermission();
            }
        }

        if (requestCode == REQUEST_BACKGROUND_LOCATION_PERMISSION)
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MyApplication.wasInBackground = false;
                wasLocationPermissionsAccepted = true;
                onAllPermissionsChecked();
            } else {
                saveToSharedPrefs("wasLocationPermissionsDenied", true);
                MyApplication.wasInBackground = false;
                onAllPermissionsChecked();
            }
    }

    /**
     * Registered as a field initializer, i.e. during construction, since registerForActivityResult
     * must be called before the fragment is created; the result code is ignored and the basic
     * check re-reads the actual grants.
     */
    ActivityResultLauncher<Intent> settingsActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    MyApplication.wasInBackground = false;
                    checkBasicPermissions();
                }
            });

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Hides content, shows the shimmer, tells the details listener, and reloads; the new result
     * rebuilds the tabs through onResultsReceived.
     */
    public void refreshData() {
        binding.rlNoCheckIns.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.INVISIBLE);
        binding.tabLayoutCheckIn.setVisibility(View.INVISIBLE);
        binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
        if (checkInNewDetailsInterface != null)
            checkInNewDetailsInterface.onDataRefreshed();
        getData();
    }

    private void openNewMapFragment() {
        // Passes the tapped check-in and its details listener, then clears the selection so later
        // chain runs do not reopen the map.
        CheckInNewMapDialogFragment newFragment = new CheckInNewMapDialogFragment(selectedSubCategory, checkInNewDetailsInterface);
        newFragment.show(getParentFragmentManager(), "CheckInNewMapDialogFragment");
        selectedSubCategory = null;
    }

    private void startGeofencing() {
        // With no check-ins there is nothing to register, so no client or broadcast is set up.
        if (subCategoryList.isEmpty())
            return;
        isGeofenceAlreadyStarted = true;
        geofencingClient = LocationServices.getGeofencingClient(getActivity());
        intent = new Intent(context, GeofenceBroadcastReceiver.class);

        // Index-aligned JSON arrays, e.g. titles ["A","B"], already_checked_today [0,1] and
        // check_in_ids [12,40] describe two check-ins.
        intent.putExtra("check_in_title", getOneStringFromStringList(titlesList));
        intent.putExtra("already_checked_today", getOneStringFromIntegerList(alreadyCheckedTodayList));
        intent.putExtra("check_in_ids", getOneStringFromIntegerList(checkinIdsList));
        // The action lets the receiver recognize these geofence broadcasts.
        intent.setAction("com.dravitro.cfpachuca.ACTION_RECEIVE_GEOFENCE");

        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and
        // swaps in the new extras. Mutable, so the location service can add the geofencing event.
        geofencePendingIntent = PendingIntent.getBroadcast(
                getActivity(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Geofences with the same request ID as already registered ones replace them, so a reload
        // updates rather than duplicates; the listeners are tied to the activity's lifecycle.
        geofencingClient.addGeofences(getGeofencingRequest(), geofencePendingIntent)
                .addOnSuccessListener(getActivity(), new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void void1) {
                    }
                })
                .addOnFailureListener(getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
    }

    private void unregisterPendingIntent() {
        // Looks up the existing broadcast without creating a new one
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, this.intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        if (pendingIntent != null)
            pendingIntent.cancel();
    }

    /**
     * Builds one circular geofence per check-in, with the check-in id as its request ID (e.g. 12
     * becomes "12"); it fires on entry only, never expires, and INITIAL_TRIGGER_ENTER fires at
     * once if the device is already inside.
     */
    private GeofencingRequest getGeofencingRequest() {
        List<Geofence> geofenceList = new ArrayList<>();
        for (CheckIn checkIn : subCategoryList) {
            geofenceList.add(new Geofence.Builder()
                    .setRequestId(checkIn.getCheckInId() + "")
                    .setCircularRegion(
                            checkIn.getLatitude(),
                            checkIn.getLongitude(),
                            checkIn.getRadius()
                    )
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build());
        }
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofenceList);
        return builder.build();
    }

    /**
     * Flattens categories, then subcategories, then check-ins, in order into one list; that order
     * fixes the indices used by the geofence extras.
     */
    private void populateAllSubCategoriesInOneList(List<CheckInCategory> list) {
        subCategoryList = new ArrayList<>();
        for (int j = 0; j < list.size(); j++)
            for (int i = 0; i < list.get(j).getCheckInSubCategoryList().size(); i++)
                subCategoryList.addAll(list.get(j).getCheckInSubCategoryList().get(i).getCheckInList());

        populateGeofenceData();
    }

    /**
     * Rebuilt from scratch on each load so the three lists stay the same length as
     * subCategoryList.
     */
    private void populateGeofenceData() {
        titlesList = new ArrayList<>();
        alreadyCheckedTodayList = new ArrayList<>();
        checkinIdsList = new ArrayList<>();
        for (int j = 0; j < subCategoryList.size(); j++) {
            titlesList.add(subCategoryList.get(j).getTitle());
            alreadyCheckedTodayList.add(subCategoryList.get(j).getAlreadyCheckedToday());
            checkinIdsList.add(subCategoryList.get(j).getCheckInId());
        }
    }

    private String getOneStringFromIntegerList(List<Integer> list) {
        // Gson writes the list as a JSON array, e.g. [3, 7] becomes "[3,7]".
        return new Gson().toJson(list);
    }

    private String getOneStringFromStringList(List<String> list) {
        return new Gson().toJson(list);
    }

    private void saveToSharedPrefs(String key, boolean value) {
        // commit writes synchronously on the calling thread, so the flag is on disk before the
        // chain continues; its success result is ignored.
        prefs.edit().putBoolean(key, value).commit();
    }

    private boolean getFromSharedprefs(String key, boolean defValue) {
        // defValue applies when the key was never written, e.g. the push flag reads true and the
        // denial flags false.
        return prefs.getBoolean(key, defValue);
    }
}

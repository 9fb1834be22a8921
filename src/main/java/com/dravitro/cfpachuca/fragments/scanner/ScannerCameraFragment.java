/*
 * Shows a full-width dialog with the back camera preview and reads barcodes from the camera
 * frames. When the first barcode in a frame matches the scan code of a known scan, it sends a scan
 * insert request through the view model. Scans from all categories are merged into one list at
 * construction. A scan whose latitude and longitude are both nonzero first needs location
 * permission and a last known device position inside its radius. Permission results and the return
 * from app settings both lead to onAllPermissionsChecked, which reads the scan held in savedScan.
 * Success shows a reward dialog, while errors and unknown codes show a notification that stays
 * silent while the same code keeps being scanned.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentScannerCameraBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.checkinnew.CheckInSuccessfullInterface;
import com.dravitro.cfpachuca.fragments.checkinnew.model.ExperienceInfo;
import com.dravitro.cfpachuca.fragments.scanner.model.Scan;
import com.dravitro.cfpachuca.fragments.scanner.model.ScanCategory;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pub.devrel.easypermissions.EasyPermissions;

public class ScannerCameraFragment extends DialogFragment implements ScanInsertInterface, CheckInSuccessfullInterface, EasyPermissions.PermissionCallbacks, ScannerCameraInterface {
    private static final String TAG = "testlogs";

    /**
     * All four are checked together by hasPermissions. If any one is missing, the check goes to
     * the system request or to the custom settings dialog.
     */
    private static final String[] BASICPERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.VIBRATE,
            Manifest.permission.INTERNET
    };

    /**
     * Only results carrying this code are handled in onRequestPermissionsResult.
     */
    private static final int REQUEST_BASIC_LOCATION_PERMISSIONS = 10;

    private static final int SETTINGS_ACTIVITY_CODE = 11;
    /**
     * Set by onPause unless a permission prompt was just shown. The next onResume then dismisses
     * the dialog.
     */
    private boolean wasOnPauseCalled = false;
    /**
     * Stays false while an insert request is pending, so repeated frames of the same code do not
     * send more requests. onError sets it back to true.
     */
    private boolean wasInsertResponseFinished = true;
    private boolean wasSettingsClosed = false;
    /**
     * Mirrors a flag stored in preferences. Once the system prompt has been requested, later
     * checks without the permissions show the custom dialog that leads to app settings.
     */
    private boolean shouldCustomLocationDialogBeDisplayed = false;
    private boolean wasLocationPermissionsAccepted = false;
    private boolean wasPermsDisplayed = false;
    /**
     * True from the start of checkLocationPermission until onAllPermissionsChecked, so frames that
     * arrive in between do not start a second check.
     */
    private boolean isPermissionCurrentlyChecking = false;
    private Context context;
    private View view;
    private ViewGroup container;
    private FragmentManager fragmentManager;
    private FragmentScannerCameraBinding binding;
    private CameraSelector cameraSelector;
    private ImageAnalysis imageAnalysis;
    private ProcessCameraProvider processCameraProvider;
    private CameraXViewModel cameraXViewModelJava;
    private Preview cameraPreview;
    /**
     * Last decoded value. It is compared with errorSentBarcodeValue, the last value that produced
     * an error notification. Example: unknown code A notifies once and then stays silent on later
     * frames. An unknown B notifies and replaces it, after which A notifies again.
     */
    private String scannedBarcodeValue;
    private String errorSentBarcodeValue;
    private List<ScanCategory> scanCategoryList;
    private List<Scan> allScansList;
    private FusedLocationProviderClient fusedLocationClient;
    private boolean isWithinRadius = false;
    private MainActivityViewModel mainActivityViewModel;
    private HashMap<String, String> data;
    private SharedPreferences prefs;
    /**
     * The located scan that waits on permission and location. onAllPermissionsChecked reads it
     * later.
     */
    private Scan savedScan;
    /**
     * Null when the no-arg constructor is used. When it is null, closing the dialog asks
     * MainActivity to refresh its open dialog fragments.
     */
    private ScanDetailsInterface scanDetailsInterface;

    /**
     * Categories are merged once here, so later changes to the categories are not seen. A null
     * list fails at size().
     */
    public ScannerCameraFragment(List<ScanCategory> scanCategoryList, ScanDetailsInterface scanDetailsInterface) {
        this.scanCategoryList = scanCategoryList;
        this.scanDetailsInterface = scanDetailsInterface;
        populateAllScansInOneList(scanCategoryList);
    }

    /**
     * Used by the system to re-create the dialog. The scans are not kept, so such an instance
     * closes on attach.
     */
    public ScannerCameraFragment() {
        this(new ArrayList<>(), null);
        close = true;
    }

    /**
     * Set only by the no-arg constructor and read in onAttach.
     */
    private boolean close = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (close) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScannerCameraBinding.inflate(inflater, container, false);
        this.view = binding.getRoot();
        this.context = getContext();
        this.container = container;
        this.fragmentManager = getParentFragmentManager();
        // Private preferences that keep whether the system permission prompt was already
        // requested, so this survives recreation of the dialog.
        this.prefs = this.context.getSharedPreferences("ScannerCameraPrefs", Context.MODE_PRIVATE);
        // Back lens only. Both preview and analysis bind with this selector.
        this.cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.context);
        // ViewModelProvider(this) scopes both view models to this fragment, not to the activity.
        this.mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        this.cameraXViewModelJava = new ViewModelProvider(this).get(CameraXViewModel.class);


        // Camera binding waits until the provider LiveData emits. Each emission binds preview and
        // then analysis, observed with this fragment as lifecycle owner.
        this.cameraXViewModelJava.getProcessCameraProvider().observe(this, processCameraProvider -> {
            this.processCameraProvider = processCameraProvider;
            bindCameraPreview();
            bindInputAnalyzer();
        });



        // The same close rule applies to the system back press in onCreateDialog.
        binding.ivBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if(scanDetailsInterface == null && getActivity() != null){
                ((MainActivity)getActivity()).refreshOpenedDialogFragments();
            }
            dismiss();
        });

        return this.view;
    }

    /**
     * Target rotation is read from the PreviewView's display, so this depends on the view being
     * attached. A failed bind is logged and leaves the preview unbound.
     */
    private void bindCameraPreview() {
        this.cameraPreview = new Preview.Builder()
                .setTargetRotation(binding.previewView.getDisplay().getRotation()).build();

        this.cameraPreview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

        try {
            // Repeated bindToLifecycle calls with the same owner add use cases, so this bind and
            // the analysis bind together run preview plus analysis.
            this.processCameraProvider.bindToLifecycle(this, cameraSelector, cameraPreview);
        } catch (IllegalStateException e) {
            Log.e(TAG, (e.getMessage() != null ? e.getMessage() : "IllegalStateException"));
        } catch (IllegalArgumentException e) {
            Log.e(TAG, (e.getMessage() != null ? e.getMessage() : "IllegalArgumentException"));
        }
    }

    private void bindInputAnalyzer() {
        // Accepts every barcode format.
        BarcodeScanner barcodeScanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().
                setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build());

        imageAnalysis = new ImageAnalysis.Builder().setTargetRotation(binding.previewView.getDisplay().getRotation()).build();
        // A new single-thread executor is made on each call, so frames are analysed one at a time.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        // processImageProxy takes each frame and is responsible for closing it.
        imageAnalysis.setAnalyzer(executor, imageProxy -> {
            processImageProxy(barcodeScanner, imageProxy);
        });

        try {
            processCameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis);
        } catch (IllegalStateException e) {
            Log.e(TAG, (e.getMessage() != null ? e.getMessage() : "IllegalStateException"));
        } catch (IllegalArgumentException e) {
            Log.e(TAG, (e.getMessage() != null ? e.getMessage() : "IllegalArgumentException"));
        }
    }

    private void processImageProxy(BarcodeScanner barcodeScanner, ImageProxy imageProxy) {
        // ML Kit reads the frame's media image together with the rotation CameraX reports, so
        // codes decode whatever way the device is held.
        InputImage inputImage = InputImage.fromMediaImage(imageProxy.getImage(), imageProxy.getImageInfo().getRotationDegrees());

        barcodeScanner.process(inputImage).addOnSuccessListener(barcodes -> {
            if (barcodes != null && !barcodes.isEmpty()) {
                // Only the first detected barcode is handled, even when a frame holds several.
                processScannedBarcode(barcodes.get(0));
            }
        }).addOnFailureListener(e -> {
            // A failure is only logged. The complete listener still closes the frame.
            Log.e(TAG, (e.getMessage() != null ? e.getMessage() : e.toString()));
        }).addOnCompleteListener(task -> {
            /* Delay releasing the frame to avoid fast repeated processing of the same scan */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // CameraX's default backpressure delivers no new frame until this one is
                    // closed. So analysis runs about once per two seconds plus detection time.
                    imageProxy.close();
                }
            }, 2000);
        });
    }


    /**
     * Linear search on the display value, where the first matching scan wins because of the break.
     * Example: latitude 19.4 and longitude -98.7 goes through the location check, while latitude 0
     * goes straight to the insert call.
     */
    private void processScannedBarcode(Barcode barcode) {
        boolean doesBarcodeScanExists = false;
        this.scannedBarcodeValue = barcode.getDisplayValue();
        for (int i = 0; i < allScansList.size(); i++) {
            Scan scan = allScansList.get(i);
            if (barcode.getDisplayValue().equals(scan.getScanCode())) {
                // Scan found
                doesBarcodeScanExists = true;
                if (scan.getLatitude() != 0d && scan.getLongitude() != 0d) {
                    this.savedScan = scan;
                    // savedScan is replaced even while a check runs, so a finishing check uses the
                    // most recently scanned located scan.
                    if (!isPermissionCurrentlyChecking) {
                        checkLocationPermission();
                    }
                } else {
                    makeScanInsertCall(scan.getScanId());
                }
                break;
            }
        }

        // An unknown code notifies only when it differs from the last value that produced an
        // error.
        if (!doesBarcodeScanExists && !this.scannedBarcodeValue.equals(this.errorSentBarcodeValue)) {
            // Scan not identified in list
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.scan_item_error), binding.rlNotification, 2000, 500);
            this.errorSentBarcodeValue = this.scannedBarcodeValue;
        }
    }

    /**
     * Three outcomes. With all permissions held it proceeds at once. If the prompt was never
     * requested, it stores the flag and asks the system. Otherwise it shows the custom dialog.
     * wasPermsDisplayed stops the pause caused by a prompt from dismissing this dialog.
     */
    private void checkLocationPermission() {
        this.isPermissionCurrentlyChecking = true;
        // Read on each check, so the flag survives recreation of the fragment.
        shouldCustomLocationDialogBeDisplayed = getFromSharedprefs("shouldCustomLocationDialogBeDisplayed", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (EasyPermissions.hasPermissions(this.context, BASICPERMISSIONS)) {

                wasLocationPermissionsAccepted = true;
                onAllPermissionsChecked();
            } else {
                if (!shouldCustomLocationDialogBeDisplayed) {
                    shouldCustomLocationDialogBeDisplayed = true;
                    // commit writes synchronously, so the flag is stored before the prompt opens.
                    saveToSharedPrefs("shouldCustomLocationDialogBeDisplayed", true);
                    requestPerMissionCall(BASICPERMISSIONS, REQUEST_BASIC_LOCATION_PERMISSIONS);
                    wasPermsDisplayed = true;

                } else {
                    showCustomPermDialog();
                    wasPermsDisplayed = true;

                }
            }

        }

    }

    /**
     * commit blocks until the write is done, unlike apply.
     */
    private void saveToSharedPrefs(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    private boolean getFromSharedprefs(String key, boolean defaultReturnValue) {
        return prefs.getBoolean(key, defaultReturnValue);
    }

    private void requestPerMissionCall(String[] permissions, int requestCode) {
        // The fragment version sends the result to this fragment's onRequestPermissionsResult with
        // the same code.
        this.requestPermissions(permissions, requestCode);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions calls back into the empty granted and denied methods below. The real
        // handling follows here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        if (requestCode == REQUEST_BASIC_LOCATION_PERMISSIONS) {
            boolean requiredPermDenied = false;
            // A single non-granted entry counts as denied. Example: results granted, denied,
            // granted, granted give a denial.
            for (int permissionGranted : grantResults) {
                if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
                    requiredPermDenied = true;
                    break;
                }
            }

            if (requiredPermDenied) {
                // Still called on denial so the in-progress flag is cleared. Location is skipped
                // because the accepted flag was not set here.
                onAllPermissionsChecked();

            } else {
                wasLocationPermissionsAccepted = true;
                onAllPermissionsChecked();
            }
        }
    }

    /**
     * No handling here. All handling is in onRequestPermissionsResult.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Cancel and back only close the dialog. OK opens this app's system details page through the
     * launcher, and its result runs the check again.
     */
    private void showCustomPermDialog() {
        String title = AppUtil.getTerm(AppConstants.scan_err_location_title);
        String desc = AppUtil.getTerm(AppConstants.scan_err_location_desc);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.PermissionDialog)
                .setTitle(title)
                .setMessage(desc)
                .setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialogInterface) {
                    }
                })
                .setNegativeButton(AppUtil.getTerm("cancel_text"), (dialog, id) -> dialog.dismiss())
                .setPositiveButton(AppUtil.getTerm(AppConstants.ok_btn), (dialog, which) -> {
                    dialog.dismiss();
                    Intent myAppSettings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.dravitro.cfpachuca"));
                    settingsActivityResultLauncher.launch(myAppSettings);
                });

        AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.show();
    }


    /**
     * Declared as a field initializer, so it registers during construction, before the fragment is
     * created, as the Activity Result API requires. The result code is ignored, and on return the
     * permission check simply runs again.
     */
    ActivityResultLauncher<Intent> settingsActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    wasSettingsClosed = true;
                    MyApplication.wasInBackground = false;
                    checkLocationPermission();
                }
            });

    /**
     * Clears the in-progress flag in every outcome, whether or not a location lookup starts.
     */
    @Override
    public void onAllPermissionsChecked() {
        if (wasLocationPermissionsAccepted) {
            getLastLocation(this.savedScan);
        }
        isPermissionCurrentlyChecking = false;
    }

    /**
     * Uses the cached last location. When none is known, the location is null and the flow ends
     * with no notification. The listener is tied to the activity, so it is removed when the
     * activity stops.
     */
    private void getLastLocation(Scan scan) {
        fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    LatLng userlocation = new LatLng(latitude, longitude);
                    checkIfUserIsInsideRadius(scan, userlocation);
                }
            }
        });
    }

    /**
     * Example: a scan at 19.40, -98.70 with radius 50 and a user 30 m away sends the insert. A
     * user 80 m away gets the location error once per code.
     */
    private void checkIfUserIsInsideRadius(Scan scan, LatLng userlocation) {

        double scanLatitude = Double.valueOf(scan.getLatitude());
        double scanLongitude = Double.valueOf(scan.getLongitude());

        LatLng scanLocation = new LatLng(scanLatitude, scanLongitude);

        if (isLatLngWithinRadius(userlocation, scanLocation, scan.getRadius())) {

            makeScanInsertCall(scan.getScanId());
        } else {

            if (!this.scannedBarcodeValue.equals(this.errorSentBarcodeValue)) {
                // User is outside the scan radius
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.scan_item_location_error), binding.rlNotification, 2000, 500);
                this.errorSentBarcodeValue = this.scannedBarcodeValue;
            }
        }
    }

    /**
     * While a request is pending, further calls do nothing. The device time zone goes as an ID
     * such as America/Mexico_City. The reply comes back through onResultsReceived or onError,
     * since this fragment is the ScanInsertInterface.
     */
    private void makeScanInsertCall(int scanId) {
        if (wasInsertResponseFinished) {
            wasInsertResponseFinished = false;
            binding.progressBar.setVisibility(View.VISIBLE);
            data = new HashMap<>();
            data.put("app_id", "5");
            data.put("user_id", Settings.getUserR(this.context));
            data.put("key", "YOUR_API_KEY");
            data.put("action_type", "scan");
            data.put("action_id", String.valueOf(scanId));
            data.put("device_timezone", TimeZone.getDefault().getID());
            mainActivityViewModel.insertScan(data, this.context, this);
        }
    }

    /**
     * Stores the new wallet and points values app-wide and refreshes the header when the host is
     * MainActivity. The reward dialog calls onBtnAcceptClicked back.
     */
    @Override
    public void onResultsReceived(ExperienceInfo experienceInfo) {
        // Show dialog
        binding.progressBar.setVisibility(View.INVISIBLE);
        MyApplication.getInstance().set("walletCoins", experienceInfo.getWallet());
        MyApplication.getInstance().set("virtualPoints", experienceInfo.getPoints());
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateHeaderCoinsAndIconWithoutAvatarRewardDialog("check_in_new_map_dialog");
            }
        }
        String points = experienceInfo.getRewardPoints();
        String coins = experienceInfo.getRewardCoins();
        ScanSuccesfulDialog scanSuccesfulDialog = new ScanSuccesfulDialog(context, points, coins, this);
        scanSuccesfulDialog.showDialog();
    }

    @Override
    public void onError(String errorMessage) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        if (!this.scannedBarcodeValue.equals(this.errorSentBarcodeValue)) {
            // The message passes through AppUtil.getTerm, like the other notification texts.
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(errorMessage), binding.rlNotification, 2000, 500);
            this.errorSentBarcodeValue = this.scannedBarcodeValue;
        }
        // Allows the next insert request.
        this.wasInsertResponseFinished = true;

    }

    @Override
    public void onBtnAcceptClicked() {
        // If the app-wide stored dialog fragment is a ScanHostFragment, its data is refreshed
        // before this dialog closes.
        if(MyApplication.getInstance().get(Constants.dialogFragment) != null){
            if(MyApplication.getInstance().get(Constants.dialogFragment) instanceof ScanHostFragment){
                ((ScanHostFragment)MyApplication.getInstance().get(Constants.dialogFragment)).refreshData();
            }
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * distanceBetween gives metres on the WGS84 ellipsoid, so radius is in metres. The boundary
     * counts as inside: a distance of 50.0 with radius 50 returns true, and 50.2 returns false.
     */
    private boolean isLatLngWithinRadius(LatLng userlocationLatLng, LatLng scanLocationLatLng, double radius) {
        float[] results = new float[1];
        Location.distanceBetween(
                scanLocationLatLng.latitude, scanLocationLatLng.longitude,
                userlocationLatLng.latitude, userlocationLatLng.longitude,
                results
        );
        float distanceInMeters = results[0];
        return distanceInMeters <= radius;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {

            // The entry animation is applied on each start.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog, which builds the dialog with getTheme().
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Util.collectUserStats(context, "1035");
        }

        // A resume after any pause that was not caused by a permission prompt closes the dialog.
        if (wasOnPauseCalled) {
            wasOnPauseCalled = false;
            dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back press follows the same close rule as the back button in onCreateView.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if(scanDetailsInterface == null && getActivity() != null){
                    ((MainActivity)getActivity()).refreshOpenedDialogFragments();
                }
                dismiss();
            }
        };
    }


    @Override
    public void onPause() {
        super.onPause();
        // The first pause after a permission prompt is allowed once. Any other pause marks the
        // dialog to close on the next resume.
        if (!wasPermsDisplayed) {
            wasOnPauseCalled = true;
        } else {
            wasPermsDisplayed = false;
        }
    }

    /**
     * Scans keep the category order, then the order within each category, which sets which
     * duplicate code matches first.
     */
    private void populateAllScansInOneList(List<ScanCategory> scanCategoryList) {
        this.allScansList = new ArrayList<>();
        for (int i = 0; i < scanCategoryList.size(); i++) {
            this.allScansList.addAll(scanCategoryList.get(i).getScans());
        }
    }

}

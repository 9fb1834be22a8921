/*
 * Shows one check-in place on a map inside a wide dialog and lets the user claim its reward only
 * while a live location fix lies inside the place's radius. onCreateView sets up a fused location
 * callback and starts loading the map. Location updates run between onResume and onPause, while
 * the map becomes ready asynchronously; whichever of the two arrives second triggers the radius
 * test that tints the check-in button and moves the camera. Pressing the button sends the insert
 * request through the view model, whose answer comes back through onResultsReceived or onError.
 * Accepting the success dialog closes this one, and so does returning from a pause.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.qualania.network.maindata.menu.Header;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentCheckInNewMapBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckIn;
import com.dravitro.cfpachuca.fragments.checkinnew.model.ExperienceInfo;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as the listener for both the insert request result and the success dialog's accept button,
 * so the whole check-in round trip reports back to this instance.
 */
public class CheckInNewMapDialogFragment extends DialogFragment implements CheckInSuccessfullInterface, CheckInNewInsertInterface {
    //Variabels
    private View view;
    private Context context;
    private ViewGroup container;
    private DialogFragmentCheckInNewMapBinding binding;
    /**
     * Read once from the app-wide header. When it equals 1, pressing check-in shows a success note
     * and closes after two seconds, with no request and no radius test.
     */
    private int reviewMode;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private GoogleMap mMap;
    /**
     * Both flags are rewritten together on every radius test; only isCheckInAllowed gates the
     * insert request.
     */
    private boolean isWithinRadius = false;
    private boolean isCheckInAllowed = false;
    /**
     * Null until the map is ready and addMarker runs; the location callback skips the radius test
     * while it is null.
     */
    private LatLng checkInPoint;
    /**
     * Set by onPause and checked by onResume, which then closes the dialog instead of carrying on.
     */
    private boolean wasOnPauseCalled = false;
    private HashMap<String, String> data;
    /**
     * Latest fix from the location callback. While it is null, addMarker leaves the radius test to
     * the callback.
     */
    private LatLng userLastLocation;
    /**
     * Kept so that a redraw can remove the previous circle before adding a new one.
     */
    private Circle radiusCircle;


    //Objects
    private CheckIn subCategory;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * May be null; in that case the back arrow and the back key also ask MainActivity to refresh
     * its open dialogs before this one closes.
     */
    private CheckInNewDetailsInterface checkInNewDetailsInterface;
    private Location markerLocation;

    public CheckInNewMapDialogFragment(CheckIn subCategory, CheckInNewDetailsInterface checkInNewDetailsInterface){
        this.subCategory = subCategory;
        this.checkInNewDetailsInterface = checkInNewDetailsInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentCheckInNewMapBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        this.container = container;
        reviewMode = ((Header)MyApplication.getInstance().get("mainHeader")).getReviewMode();
        // Scoped to this fragment, so the view model that sends the insert request lives only as
        // long as the dialog.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        //LOCATION
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        // High accuracy with a 10 s interval, never faster than 8 s, and batched deliveries
        // delayed at most 20 s. Updates only flow while the dialog is resumed.
        locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 10000)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(8000)
                .setMaxUpdateDelayMillis(20000)
                .build();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        double currentLatitude = location.getLatitude();
                        double currentLongitude = location.getLongitude();

                        // Each fix replaces the previous one. The radius test and camera move
                        // repeat on every update, so the button tint follows the user.
                        userLastLocation = new LatLng(currentLatitude, currentLongitude);
                        //THE MAP CHECKS AGAIN ONCE THE MARKER IS ADDED
                        if (checkInPoint != null) {
                            checkIfUserIsWithinTargetRadius();
                        }
                    }
                }
            }
        };


        binding.btnCheckIn.setText(AppUtil.getTerm(AppConstants.xpc_checkin_btn));
        binding.tvAdress.setText(subCategory.getTitle());
        binding.tvPointAmount.setText(subCategory.getQuantityPoints() + "");
        binding.tvCoinAmount.setText(subCategory.getQuantityCoins() + "");

        clickListeners();
        // Map loading starts here, and its callback may arrive before or after the first location
        // fix.
        initMap();
        return view;
    }

    private void clickListeners(){
        binding.btnCheckIn.setOnClickListener(v -> {
            Util.handleMultipleClicks(binding.btnCheckIn);
            // The progress bar is shown before branching. The out-of-radius branch hides it again,
            // the review-mode branch leaves it showing until the dialog closes, and the insert
            // branch leaves it to onResultsReceived or onError.
            binding.progressBar.setVisibility(View.VISIBLE);

            if(reviewMode == 1){
                Util.makeNotification(GFMinimalNotificationStyle.SUCCESS, context, AppUtil.getTerm(Constants.checkin_successfully), binding.rlNotification, 2000, 500);

                //IF REVIEW MODE IS 1 CLOSE MAP DIALOG AFTER 2SEC
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Fetched when the delay ends, because the dialog may already be gone by
                        // then.
                        Dialog dialog = getDialog();
                        if(dialog != null){
                            dialog.dismiss();
                        }
                    }
                }, 2000);
            }
            else{
                // Reflects the last radius test. Before any fix, or before the map is ready, it is
                // still false, so the press only shows the out-of-radius note.
                if(isCheckInAllowed){
                    checkInInsertCall();
                }
                else{
                    binding.progressBar.setVisibility(View.INVISIBLE);
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.xpc_not_in_radius), binding.rlNotification, 2000, 500);
                }
            }
        });

        binding.ivBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // With no details screen to return to, MainActivity refreshes its open dialogs; with
            // one, the dialog just closes.
            if(checkInNewDetailsInterface == null){
                if(getActivity() != null){
                    ((MainActivity)getActivity()).refreshOpenedDialogFragments();
                }
            }
            dismiss();
        });
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog whose back key repeats the back arrow's logic, so both exits behave the
        // same.
        return new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                if(checkInNewDetailsInterface == null){
                    if(getActivity() != null){
                        ((MainActivity)getActivity()).refreshOpenedDialogFragments();
                    }
                }

                dismiss();
            }
        };
    }

    private void checkInInsertCall(){
        // A fresh map is built for each request. Its fields identify the app, the user, the action
        // and the device time zone, and the service sends them all as POST form fields.
        data = new HashMap<>();

        data.put("app_id", "YOUR_APP_ID");
        data.put("user_id", Settings.getUserR(context));
        data.put("key", "YOUR_API_KEY");
        data.put("action_type", "check_in");
        data.put("action_id", String.valueOf(subCategory.getCheckInId()));
        // A region ID rather than a numeric offset.
        data.put("device_timezone", TimeZone.getDefault().getID());

        // This fragment is passed as the result listener, so the outcome lands in
        // onResultsReceived or onError.
        mainActivityViewModel.insertCheckIn(data, context, this);
    }

    @Override
    public void onResultsReceived(ExperienceInfo experienceInfo) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        // Updates the app-wide wallet and point totals before the header refresh reads them.
        MyApplication.getInstance().set("walletCoins", experienceInfo.getWallet());
        MyApplication.getInstance().set("virtualPoints", experienceInfo.getPoints());
        // The instanceof check means that if the dialog sits in another activity, the header
        // refresh is skipped.
        if(getActivity() != null && getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).updateHeaderCoinsAndIconWithoutAvatarRewardDialog("check_in_new_map_dialog");
        }
        String rewardPoints = experienceInfo.getRewardPoints();
        String rewardCoins = experienceInfo.getRewardCoins();
        // This fragment listens for the success dialog's accept button, which leads to
        // onBtnAcceptClicked.
        CheckInSuccessfulDialog checkInSuccessfulDialog = new CheckInSuccessfulDialog(context, rewardPoints, rewardCoins, AppUtil.getTerm(AppConstants.xpc_dialog_title), AppUtil.getTerm(AppConstants.xpc_dialog_desc), AppUtil.getTerm(AppConstants.xpc_ok), this);
        checkInSuccessfulDialog.showDialog();
    }

    @Override
    public void onError(String message) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        // The message is passed through AppUtil.getTerm, like every other text shown here.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(message), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onBtnAcceptClicked() {
        // Refreshes MainActivity's open dialogs and then closes this one, ending the check-in
        // round trip.
        if(getActivity() != null){
            ((MainActivity)getActivity()).refreshOpenedDialogFragments();
        }
        Dialog dialog = getDialog();
        if(dialog != null){
            dialog.dismiss();
        }
    }

    //************************************* MAP *************************************

    private void initMap() {
        markerLocation = new Location("");
        markerLocation.setLatitude(subCategory.getLatitude());
        markerLocation.setLongitude(subCategory.getLongitude());

        // Check if Google Play Services are available
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        // Without Play Services the map never loads, so checkInPoint stays null and check-in stays
        // blocked.
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode == com.google.android.gms.common.ConnectionResult.SUCCESS) {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    mMap = googleMap;

                    // Showing the user's location dot requires location permission to be held
                    // already.
                    mMap.setMyLocationEnabled(true);
                    mMap.getUiSettings().setMyLocationButtonEnabled(true);

                    // addMarker needs mMap, so it runs only here, once the map exists.
                    addMarker();
                }
            });
        } else {
            Toast.makeText(context, "Google Play Services not available", Toast.LENGTH_SHORT).show();
        }
    }

    private void addMarker() {
        List<MarkerOptions> markerOptionsList = new ArrayList<>();
        MarkerOptions markerOptions;

        // Setting checkInPoint here is what lets later location updates run the radius test.
        checkInPoint = new LatLng(subCategory.getLatitude(), subCategory.getLongitude());

        markerOptions = new MarkerOptions()
                .position(checkInPoint)
                .title("Marker 1")
                .snippet("Snippet 1");
        mMap.addMarker(markerOptions);

        markerOptionsList.add(markerOptions);

        // CircleOptions takes its radius in metres, the same unit distanceBetween returns, so the
        // drawn circle matches the test.
        addRadiusCircle(checkInPoint, subCategory.getRadius());

        //CHECK IF USER IS IN THE POINT AND ALLOWED TO CHECKIN
        if (userLastLocation != null) {
            // Covers a fix that arrived before the map was ready.
            checkIfUserIsWithinTargetRadius();
        }
    }

    private void addRadiusCircle(LatLng checkInLatLng, double radius) {
        // 2dp converted to pixels for the current screen.
        int strokeWidth = (int) getResources().getDimension(R.dimen._2dp);

        // Removing the old circle keeps at most one on the map if this runs more than once.
        if (radiusCircle != null) {
            radiusCircle.remove();
        }

        CircleOptions circleOptions = new CircleOptions()
                .center(checkInLatLng)
                .radius(radius)
                .strokeWidth(strokeWidth)
                .strokeColor(Color.RED)
                .fillColor(Color.argb(100,255,0, 0));

        radiusCircle = mMap.addCircle(circleOptions);
    }

    private void checkIfUserIsWithinTargetRadius() {
        // The test is inclusive: a user exactly on the edge counts as inside.
        isWithinRadius = isLatLngWithinRadius(userLastLocation, checkInPoint, subCategory.getRadius());
        // The camera moves on every test, so each location update re-centres the map.
        centerMapOnMarkerPoint(isWithinRadius);

        if (isWithinRadius) {
            binding.btnCheckIn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.main_orange_color));
            isCheckInAllowed = true;
        } else {
            binding.btnCheckIn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_btn_color));
            isCheckInAllowed = false;
        }
    }

    private void centerMapOnMarkerPoint(boolean isWithinRadius) {
        double zoomLevel = calculateZoomLevel(subCategory.getRadius());
        //USER IS INSIDE THE POINT
        if(isWithinRadius){
            // Inside the radius the camera zooms onto the check-in point; outside it, the camera
            // fits both the point and the user.
            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(checkInPoint, (float) zoomLevel);
            setOnMapLoadedCallback(center);
        }
        else{
            //DEPENDING ON DISTANCE AND RADIUS
            centerMapBetween2Points(checkInPoint, userLastLocation);
        }
    }

    private void centerMapBetween2Points(LatLng markerPoint, LatLng userPoint){
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(markerPoint);
        builder.include(userPoint);
        // 200 px of padding keeps both points away from the map edges.
        CameraUpdate center = CameraUpdateFactory.newLatLngBounds(builder.build(), 200);

        //ANIMATE THE CAMERA WHEN MAP IS LOADED
        setOnMapLoadedCallback(center);
    }

    /**
     * The zoom grows by one level each time the radius halves, and 150 m gives 16. For example,
     * 300 m gives 16 - log2(2) = 15, and 75 m gives 17.
     */
    private double calculateZoomLevel(double radius) {
        final double SCALE_FACTOR = 150;
        final double LOG2 = Math.log(2);
        return 16 - Math.log(radius / SCALE_FACTOR) / LOG2;
    }

    private void setOnMapLoadedCallback(CameraUpdate cameraUpdate){
        // Replaces any earlier callback, so only the latest camera update is applied when the map
        // reports loaded.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mMap.animateCamera(cameraUpdate);
            }
        });
    }

    private boolean isLatLngWithinRadius(LatLng latLng, LatLng center, double radius) {
        float[] distance = new float[1];
        // The distance in metres is written into distance[0]; the user's point is the second
        // coordinate pair.
        Location.distanceBetween(center.latitude, center.longitude, latLng.latitude, latLng.longitude, distance);
        return distance[0] <= radius;
    }

    //*************************************************************************************************

    @Override
    public void onStart() {
        super.onStart();

        //SET ANIMATION
        Dialog dialog = getDialog();
        if(dialog != null) {
            // Set on every start so that the entry animation applies once the window exists.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created for the style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        wasOnPauseCalled = true;

        if (locationCallback != null) {
            // Stops updates while paused; onResume requests them again.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (locationCallback != null) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }

        //SEND PAGE USED AS STATS
        if(context != null){
            // Reports page use each time the dialog resumes.
            Util.collectUserStats(context, "1032");
        }

        // Any return from a pause closes the dialog, so the updates restarted just above stop
        // again at the following onPause.
        if(wasOnPauseCalled){
            wasOnPauseCalled = false;
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

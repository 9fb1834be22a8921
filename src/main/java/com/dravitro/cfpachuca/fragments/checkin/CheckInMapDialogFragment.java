/*
 * Reads the stadium from its arguments and draws it, with the check-in circle, on a child map. It
 * keeps the user's latest fix from fused location updates that run only while the dialog is
 * resumed. A tap on the button runs checkIn, which tests review mode, then the fix, then the
 * distance, before sending the request through a view model scoped to this dialog. The view model
 * answers through onResultsReceived or onError. On success the balances are stored, the header and
 * a coin animation are updated, and the success dialog is shown; its accept button closes this
 * dialog.
 */
package com.dravitro.cfpachuca.fragments.checkin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.onrequest.eventlineup.LineUpInterface;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentCheckInMapBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.checkinnew.CheckInNewInsertInterface;
import com.dravitro.cfpachuca.fragments.checkinnew.CheckInSuccessfulDialog;
import com.dravitro.cfpachuca.fragments.checkinnew.CheckInSuccessfullInterface;
import com.dravitro.cfpachuca.fragments.checkinnew.model.ExperienceInfo;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.HashMap;
import java.util.TimeZone;

/**
 * Stadium check-in for the next game: a map with the stadium ("coordinates" as "lat,lng",
 * "stadium_name") and the user's position. The check-in for "sportEventId" is sent only from
 * within CHECK_IN_RADIUS metres of the stadium (review mode lets it pass without a request); the
 * reward is shown in the check-in success dialog. The location permission is asked by the entry
 * dialog before this one opens.
 */
public class CheckInMapDialogFragment extends DialogFragment implements CheckInNewInsertInterface, CheckInSuccessfullInterface {

    /**
     * How close to the stadium point the user must be, in metres.
     */
    private static final float CHECK_IN_RADIUS = 1000f;

    private DialogFragmentCheckInMapBinding binding;
    private Context context;
    private MainActivityViewModel mainActivityViewModel;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Parsed once from the arguments; both the map and the distance test use it.
     */
    private LatLng stadiumPoint;
    /**
     * Null until the first fix arrives; checkIn refuses to go on without it.
     */
    private LatLng userLastLocation;
    private String stadiumName;
    private String sportEventId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentCheckInMapBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = view.getContext();
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // The argument must hold two comma-separated numbers, and spaces are allowed: "10.5,
        // -20.25" gives latitude 10.5 and longitude -20.25 after trimming. Without a comma the
        // second index does not exist and this line throws.
        String[] coordinates = getArguments().getString("coordinates").split(",");
        stadiumPoint = new LatLng(Double.parseDouble(coordinates[0].trim()), Double.parseDouble(coordinates[1].trim()));
        stadiumName = getArguments().getString("stadium_name");
        sportEventId = getArguments().getString("sportEventId");

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        // High accuracy every 10 seconds, and never more often than every 8 seconds.
        locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 10000)
                .setMinUpdateIntervalMillis(8000)
                .build();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                // The newest location of the batch; a result without one keeps the previous fix.
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    userLastLocation = new LatLng(location.getLatitude(), location.getLongitude());
                }
            }
        };

        binding.btCheckIn.setText(AppUtil.getTerm(AppConstants.checkin_btn));
        binding.btCheckIn.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            checkIn();
        });

        initMap();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates run only between onResume and onPause, so the stored fix is the last one taken
        // while the dialog was in front.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onPause() {
        super.onPause();
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view. The server callbacks check it for null, since a reply can arrive
        // after the view is gone.
        binding = null;
    }

    /**
     * The map goes into the "map" frame; it shows the stadium, the check-in circle and the user's
     * own position.
     */
    private void initMap() {
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // In the child manager, the map fragment goes away with this dialog. getMapAsync runs its
        // callback once the map is ready, which can be after this method returns.
        getChildFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
        mapFragment.getMapAsync(googleMap -> {
            // Showing the user's own location needs the location permission to be granted already;
            // without it the map throws a SecurityException.
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.addMarker(new MarkerOptions().position(stadiumPoint).title(stadiumName));
            googleMap.addCircle(new CircleOptions()
                    .center(stadiumPoint)
                    .radius(CHECK_IN_RADIUS)
                    .strokeWidth(getResources().getDimension(R.dimen._2dp))
                    .strokeColor(Color.RED)
                    .fillColor(Color.argb(100, 255, 0, 0)));
            // The camera starts centred on the stadium at zoom 14.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(stadiumPoint, 14f));
        });
    }

    private void checkIn() {
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        // Review mode reports success without any location test or request, so onResultsReceived
        // is never reached on this path.
        if (header.getReviewMode() == 1) {
            Util.makeNotification(GFMinimalNotificationStyle.SUCCESS, context, AppUtil.getTerm(Constants.checkin_successfully), binding.rlNotification, 2000, 500);
            return;
        }
        if (userLastLocation == null) {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.checkin_location_error), binding.rlNotification, 2000, 500);
            return;
        }
        // Location.distanceBetween writes the distance in metres into the first slot. At 1200 m
        // the check-in is refused; exactly 1000 m still passes, because only a greater value
        // fails.
        float[] distance = new float[1];
        Location.distanceBetween(stadiumPoint.latitude, stadiumPoint.longitude, userLastLocation.latitude, userLastLocation.longitude, distance);
        if (distance[0] > CHECK_IN_RADIUS) {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.checkin_too_far), binding.rlNotification, 2000, 500);
            return;
        }

        // Disabled while the request is out, so repeated taps send nothing. Only onError enables
        // it again; after a success it stays off until the dialog closes.
        binding.btCheckIn.setEnabled(false);
        HashMap<String, String> data = new HashMap<>();
        data.put("app_id", "5");
        data.put("user_id", Settings.getUserR(context));
        data.put("key", "YOUR_API_KEY");
        data.put("action_type", "event_check_in");
        data.put("action_id", sportEventId);
        // The device's zone id, such as "UTC", goes with the request.
        data.put("device_timezone", TimeZone.getDefault().getID());
        mainActivityViewModel.insertCheckIn(data, context, this);
    }

    @Override
    public void onResultsReceived(ExperienceInfo experienceInfo) {
        if (binding == null) {
            return;
        }
        // The new wallet and point totals are stored in the application store before the header is
        // asked to refresh.
        MyApplication.getInstance().set("walletCoins", experienceInfo.getWallet());
        MyApplication.getInstance().set("virtualPoints", experienceInfo.getPoints());
        if (getActivity() != null) {
            ((MainActivity) getActivity()).updateHeaderCoinsAndIconWithoutAvatarRewardDialog("check_in_map");
        }
        // Animates the flying coin between the button and the avatar location kept in the store
        // under Constants.avatarLocation.
        Util.startCoinPointAnimation(binding.flyingCoin, (int[]) MyApplication.getInstance().get(Constants.avatarLocation), binding.btCheckIn);
        // The dialog reports its accept button back to this fragment, which then dismisses itself.
        new CheckInSuccessfulDialog(context, experienceInfo.getRewardPoints(), experienceInfo.getRewardCoins(),
                AppUtil.getTerm(AppConstants.checkin_popup_title), AppUtil.getTerm(AppConstants.checkin_popup_desc),
                AppUtil.getTerm(AppConstants.checkin_popup_ok), this).showDialog();
    }

    @Override
    public void onError(String term) {
        if (binding == null) {
            return;
        }
        // The button comes back so the user can try again. The error is shown through its term.
        binding.btCheckIn.setEnabled(true);
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(term), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onBtnAcceptClicked() {
        dismiss();
    }

    /**
     * The entry dialog hands over its lineup listener; the check-in reports nothing to it.
     */
    public static CheckInMapDialogFragment newInstance(LineUpInterface lineUpInterface) {
        // onCreateView reads "coordinates", "stadium_name" and "sportEventId" from this bundle, so
        // they must be in it before the view is made.
        Bundle args = new Bundle();
        CheckInMapDialogFragment fragment = new CheckInMapDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

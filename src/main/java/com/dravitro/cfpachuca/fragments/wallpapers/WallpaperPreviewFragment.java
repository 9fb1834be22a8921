/*
 * Shows one wallpaper in a wide dialog and lets the user buy it or download it. The wallpaper and
 * the list of already-owned wallpaper ids arrive as JSON strings in the arguments. They are read
 * once in onCreateView, which then decides whether the buy panel or the owned panel is shown.
 * Buying checks the stored balance and then sends an asynchronous request whose result is reported
 * through the optional WallpapersInterface. Downloading may first ask for storage permission, and
 * a download-complete receiver registered with the view shows a success notification.
 */
package com.dravitro.cfpachuca.fragments.wallpapers;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.wallpaper.WallpaperDetails;
import com.qualania.network.onrequest.wallpapers.BuyWallpaperXml;
import com.qualania.network.onrequest.wallpapers.WallpaperIds;
import com.qualania.network.onrequest.wallpapers.WallpapersInterface;
import com.qualania.network.onrequest.wallpapers.WallpapersService;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.ImageDataUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentWallpaperPreviewBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog fragment that also receives EasyPermissions callbacks for the storage permission request
 * made by askForStoragePermission.
 */
public class WallpaperPreviewFragment extends DialogFragment implements EasyPermissions.PermissionCallbacks {

    private FragmentWallpaperPreviewBinding binding;
    /**
     * Request code used both when asking for the permission (as the literal 1) and when matching
     * the result in onRequestPermissionsResult, so the two values must stay equal.
     */
    private static final int WRITE_EXTERNAL_STORAGE = 1;
    private Context context;
    /**
     * Starts as an empty object but is replaced in getData by the parsed argument, which can be
     * null if the "wallpaperDetails" key is missing.
     */
    private WallpaperDetails wallpaperDetails = new WallpaperDetails();
    private HashMap<String, String> dataForBuyingWallpapers;
    /**
     * Null when the framework recreates the fragment through the no-argument constructor, which is
     * why every callback use is null-checked.
     */
    private WallpapersInterface wallpaperBuyingInterface;
    /**
     * Read from the "buyWithPoints" argument; 1 selects virtual points as the currency and any
     * other value, including the default 0, selects wallet coins.
     */
    private int buyWithPoints;
    private ArrayList<WallpaperIds> wallpaperIds = new ArrayList<>();
    private String walletCoins = "";

    public WallpaperPreviewFragment(WallpapersInterface wallpaperBuyingInterface) {
        this.wallpaperBuyingInterface = wallpaperBuyingInterface;
    }

    /**
     * No-argument constructor the framework needs to recreate the fragment; instances made this
     * way have no buying listener.
     */
    public WallpaperPreviewFragment() {
    }

    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWallpaperPreviewBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        // Runs before the data is bound; onDestroyView later clears FLAG_SECURE from the activity
        // window.
        ImageDataUtil.disableScreenCapture(this);
        context = view.getContext();
        // getData must run before clickListeners is used, because the click handlers read
        // wallpaperDetails.
        getData();
        clickListeners();

        // From Android 13 a runtime-registered receiver must state whether it is exported; the
        // system download broadcast comes from another process, so the receiver is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The receiver is the anonymous onDownloadComplete below and is unregistered from the
            // same context in onDestroyView, so every view creation registers it once.
            context.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the download receiver detect that the view is gone if a
        // broadcast arrives late.
        binding = null;
        // The receiver was registered on the context in onCreateView
        context.unregisterReceiver(onDownloadComplete);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(onDownloadComplete);
        super.onPause();
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(onDownloadComplete);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(onDownloadComplete);
        super.onDestroy();
    }

    private void clickListeners() {

        binding.btnCancel.setOnClickListener(view -> dismiss());

        binding.btnBuy.setOnClickListener(view -> {
            // The purchase runs only for a configured, logged-in user. The button is disabled so
            // repeated taps cannot send a second request, and it is re-enabled only on the
            // insufficient-balance path.
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                binding.btnBuy.setEnabled(false);
                prepareDataForBuyingWallpapers();
            }
        });

        binding.ivDownload.setOnClickListener(view -> {
            // Up to Android 12L the public-folder download needs WRITE_EXTERNAL_STORAGE. On newer
            // versions the download starts without asking.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                askForStoragePermission();
            } else {
                ImageDataUtil.downloadImage(wallpaperDetails.getPicUrl(), context, wallpaperDetails.getName(), AppUtil.getTerm("wallpapers_folder_name"), AppUtil.getTerm(AppConstants.wallpapers_error));
            }
        });
    }

    private void askForStoragePermission() {
        // If the permission is already held, the download starts now. Otherwise the result returns
        // through onRequestPermissionsResult and onPermissionsGranted, which both start the same
        // download.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImageDataUtil.downloadImage(wallpaperDetails.getPicUrl(), context, wallpaperDetails.getName(), AppUtil.getTerm("wallpapers_folder_name"), AppUtil.getTerm(AppConstants.wallpapers_error));
        } else {
            EasyPermissions.requestPermissions(this, AppUtil.getTerm(AppConstants.enablePhoto), 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * Get data that we need
     */
    private void getData() {
        if (getArguments() != null) {
            Gson gson = new Gson();
            // These keys must be put into the arguments by the caller, because newInstance only
            // supplies an empty bundle. A missing key gives a null string, and Gson turns a null
            // string into a null result.
            String wallpaperDetailString = getArguments().getString("wallpaperDetails");
            String wallpaperIdsString = getArguments().getString("wallpaperIds");
            buyWithPoints = getArguments().getInt("buyWithPoints");
            Type custTypeWallpaperIdList = new TypeToken<List<WallpaperIds>>() {
            }.getType();
            wallpaperIds = gson.fromJson(wallpaperIdsString, custTypeWallpaperIdList);
            wallpaperDetails = gson.fromJson(wallpaperDetailString, WallpaperDetails.class);
        }
        // The wallet balance comes from the app-wide store kept in MyApplication; the purchase
        // response writes the new value back there.
        walletCoins = (String) MyApplication.getInstance().get("walletCoins");
        // With null details nothing is shown and the views keep their layout defaults.
        if (wallpaperDetails != null) {
            getFreeWallpapers();
            setData();
        }
    }

    /**
     * If wallpaper price is 0 or user bought that wallpaper
     * user can see the wallpaper in full size
     */
    private void getFreeWallpapers() {
        // A price string of exactly "0" counts as owned. For example, "0" hides the buy panel,
        // while "00" or "0.0" would not match.
        if (wallpaperDetails.getWallpaper_price().equals("0")) {
            wallpaperDetails.setWallpaperPurchased(true);
        }
        // The wallpaper is also owned when its id appears in the owned-ids list. The loop does not
        // stop at the first match, and setting the flag again has no further effect.
        for (int i = 0; i < wallpaperIds.size(); i++) {
            if (wallpaperIds.get(i).getWallpaperId().equals(wallpaperDetails.getWallpaperId())) {
                wallpaperDetails.setWallpaperPurchased(true);
            }
        }
    }

    /**
     * Set data to defined views on xml
     */
    private void setData() {

        // The picture-change time is used as the Glide cache signature, so a new change time makes
        // Glide load the image again instead of using the cached copy.
        Glide.with(context)
                .load(wallpaperDetails.getPicUrl())
                .transition(
                        DrawableTransitionOptions
                                .withCrossFade(
                                        new DrawableCrossFadeFactory.Builder()
                                                .setCrossFadeEnabled(true)))
                .signature(new ObjectKey(wallpaperDetails.getPicChangeTime()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.wallpaper_placeholder)
                .error(R.drawable.wallpaper_placeholder)
                .into(binding.ivWallpaper);

        // Owned wallpapers show their name and description; unowned ones show the buy panel with
        // the wallet balance and the price.
        if (wallpaperDetails.isWallpaperPurchased()) {
            binding.rlBuy.setVisibility(View.GONE);
            binding.rlFreeItems.setVisibility(View.VISIBLE);
            binding.tvWallpaperName.setText(wallpaperDetails.getName());
            binding.tvWallpaperDescription.setText(wallpaperDetails.getDescription());
        } else {
            binding.rlBuy.setVisibility(View.VISIBLE);
            binding.rlFreeItems.setVisibility(View.GONE);

            binding.btnCancel.setText(AppUtil.getTerm("cancel_text"));
            binding.btnBuy.setText(AppUtil.getTerm("buy_text"));

            binding.tvWalletTitle.setText(AppUtil.getTerm("wallet_text") + ":");
            binding.tvItemCostTitle.setText(AppUtil.getTerm("price_text") + ":");

            // This wallet value is overwritten just below by whichever currency buyWithPoints
            // selects.
            binding.tvWalletAmount.setText(walletCoins);
            binding.tvItemCost.setText(wallpaperDetails.getWallpaper_price());

            // Points mode shows the virtual-points balance and point icons; otherwise the current
            // wallet coins and coin icons are shown.
            if (buyWithPoints == 1) {
                binding.tvWalletAmount.setText((String) MyApplication.getInstance().get("virtualPoints"));
                binding.ivCoin.setImageResource(R.drawable.icon_point);
                binding.ivCost.setImageResource(R.drawable.icon_point);
            } else {
                binding.tvWalletAmount.setText((String) MyApplication.getInstance().get("walletCoins"));
                binding.ivCoin.setImageResource(R.drawable.icon_coin);
                binding.ivCost.setImageResource(R.drawable.icon_coin);
            }
        }

        binding.tvWallpaperTitle.setText(Settings.getUserNick(context));

        Glide.with(context)
                .load(Settings.getUserAvatarImageUrl(context))
                .transition(
                        DrawableTransitionOptions
                                .withCrossFade(
                                        new DrawableCrossFadeFactory.Builder()
                                                .setCrossFadeEnabled(true)))
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .circleCrop().into(binding.ivUserAvatar);

    }

    /**
     * Prepare data that we need to pass to server url
     */
    private void prepareDataForBuyingWallpapers() {

        String walletCoinsFromSettings = (String) MyApplication.getInstance().get("walletCoins");
        String virtualPointsFromSettings = (String) MyApplication.getInstance().get("virtualPoints");

        int userCurrency;

        // Both balances are stored as strings and parsed here. The parse of the price and the
        // selected balance assumes numeric text.
        if (buyWithPoints == 1) {
            userCurrency = Integer.parseInt(virtualPointsFromSettings);
        } else {
            userCurrency = Integer.parseInt(walletCoinsFromSettings);
        }

        int wallpapePrice = Integer.parseInt(wallpaperDetails.getWallpaper_price());
        // Example: a price of 50 against a balance of 30 shows the not-enough message for the
        // active currency and re-enables the buy button, without sending any request.
        if (wallpapePrice > userCurrency) {

            // User does not have enough coins for buying of wallpaper
            if (buyWithPoints == 1) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                        AppUtil.getTerm(AppConstants.wallpapers_not_enough_points), binding.rlNotification, 2000, 500);
            } else {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                        AppUtil.getTerm(AppConstants.wallpapers_not_enough_coins), binding.rlNotification, 2000, 500);
            }
            binding.btnBuy.setEnabled(true);

        } else {

            dataForBuyingWallpapers = new HashMap<>();
            dataForBuyingWallpapers.put("key", "YOUR_API_KEY");
            dataForBuyingWallpapers.put("app_id", "5");
            dataForBuyingWallpapers.put("action", "1");
            // The form fields identify the user, the price and the wallpaper id, and they are sent
            // as a map to the buy call.
            dataForBuyingWallpapers.put("user_id", Settings.getUserR(context));
            dataForBuyingWallpapers.put("price", wallpaperDetails.getWallpaper_price());
            dataForBuyingWallpapers.put("wallpaper_id", wallpaperDetails.getWallpaperId());

            if (dataForBuyingWallpapers != null) {
                WallpapersService service = RetrofitClient.getXmlClient().create(WallpapersService.class);
                // The current time in milliseconds is passed as a separate argument alongside the
                // form map on every request.
                String timestamp = String.valueOf(System.currentTimeMillis());
                Call<BuyWallpaperXml> call = service.buyWallpaper(dataForBuyingWallpapers, timestamp);
                // The callback runs after dismiss() has already closed the dialog, so it touches
                // only the app-wide store and the listener, never this fragment's views.
                call.enqueue(new Callback<BuyWallpaperXml>() {
                    @Override
                    public void onResponse(@NonNull Call<BuyWallpaperXml> call, @NonNull Response<BuyWallpaperXml> response) {
                        if (response.isSuccessful()) {
                            String status = response.body().getStatus();
                            // "OK" stores the new coin and point balances and reports the
                            // purchased id. "NOK" reports a failure, and any other status string
                            // leads to neither callback.
                            switch (status) {
                                case "OK":
                                    MyApplication.getInstance().set("walletCoins", response.body().getWalletCoins().getWalletCoins());
                                    MyApplication.getInstance().set("virtualPoints", response.body().getPoints());
                                    if (wallpaperBuyingInterface != null) {
                                        wallpaperBuyingInterface.onBuyingComplete(response.body().getWallpaperId().getWallpaperId());
                                    }
                                    break;
                                case "NOK":
                                    if (wallpaperBuyingInterface != null) {
                                        wallpaperBuyingInterface.onFailure();
                                    }
                                    break;
                            }
                        } else if (wallpaperBuyingInterface != null) {
                            wallpaperBuyingInterface.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BuyWallpaperXml> call, @NonNull Throwable t) {
                        if (wallpaperBuyingInterface != null) {
                            wallpaperBuyingInterface.onFailure();
                        }
                    }
                });
            }
            // The dialog closes right after the request is queued, without waiting for the result.
            dismiss();
        }
    }

    /**
     * Creates the fragment with an empty arguments bundle and the purchase listener; the caller
     * adds the JSON and currency keys that getData reads.
     */
    public static WallpaperPreviewFragment newInstance(WallpapersInterface wallpapersInterface) {
        Bundle args = new Bundle();
        WallpaperPreviewFragment fragment = new WallpaperPreviewFragment(wallpapersInterface);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        // Matches the request code 1 used in askForStoragePermission. The download starts only
        // when the first result is granted.
        if (requestCode == WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageDataUtil.downloadImage(wallpaperDetails.getPicUrl(), context, wallpaperDetails.getName(), AppUtil.getTerm("wallpapers_folder_name"), AppUtil.getTerm(AppConstants.wallpapers_error));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the user comes back from the system settings screen opened by AppSettingsDialog,
        // the permission is checked again and the download starts only if it is now held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // User returned from the app settings screen
            if (EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ImageDataUtil.downloadImage(wallpaperDetails.getPicUrl(), context, wallpaperDetails.getName(), AppUtil.getTerm("wallpapers_folder_name"), AppUtil.getTerm(AppConstants.wallpapers_error));
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImageDataUtil.downloadImage(wallpaperDetails.getPicUrl(), context, wallpaperDetails.getName(), AppUtil.getTerm("wallpapers_folder_name"), AppUtil.getTerm(AppConstants.wallpapers_error));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when a permission was permanently denied; an ordinary
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(AppUtil.getTerm(AppConstants.photoLibDenied)).build().show();
        }
    }

    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Download-complete broadcasts can come from any download. Comparing the broadcast id
            // (defaulting to -1) with the id saved by ImageDataUtil limits the message to this
            // app's wallpaper download.
            long downloadedImageId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            long savedDownloadId = ImageDataUtil.getDownloadId();
            if (savedDownloadId == downloadedImageId) {
                // Skips the notification when the view binding has already been cleared.
                if (binding != null) {
                    Util.makeNotification(GFMinimalNotificationStyle.SUCCESS, context, AppUtil.getTerm(AppConstants.wallpapers_saved), binding.rlNotification, 2000, 500);
                }
            }
        }
    };
}

/*
 * Builds the grid from the wallpaper list cached in MyApplication and marks bought items by
 * matching their ids against the server's purchase list before the adapter is made. The adapter
 * calls back onWallpaperClick and onDownloadClick, and the preview it opens calls back
 * onBuyingComplete or onFailure. Downloads pass through pendingDownload and, when needed, the
 * storage permission flow. The receiver registered in onCreateView and unregistered in
 * onDestroyView announces only the id recorded by download(). binding is null after onDestroyView,
 * which is what the async callbacks test.
 */
package com.dravitro.cfpachuca.fragments.wallpapers;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.wallpaper.Wallpaper;
import com.qualania.network.maindata.wallpaper.WallpaperDetails;
import com.qualania.network.onrequest.wallpapers.BuyWallpaperXml;
import com.qualania.network.onrequest.wallpapers.WallpaperIds;
import com.qualania.network.onrequest.wallpapers.WallpapersInterface;
import com.qualania.network.onrequest.wallpapers.WallpapersService;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.ImageDataUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.adapters.wallpapers.WallpapersAdapter;
import com.dravitro.cfpachuca.databinding.FragmentWallpapersBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wallpapers tab of the wallpapers and stickers hub: a grid of the wallpapers from the main data,
 * with the ones the user already bought (asked from the server) unlocked. A tap opens the preview,
 * where locked ones are bought; free and owned ones download straight from the grid.
 */
public class WallpapersFragment extends Fragment implements WallpapersInterface, EasyPermissions.PermissionCallbacks {

    /**
     * Request code given to EasyPermissions and checked again in onPermissionsGranted.
     */
    private static final int WRITE_EXTERNAL_STORAGE = 1;

    private FragmentWallpapersBinding binding;
    private Context context;
    private WallpapersAdapter wallpapersAdapter;
    /**
     * Replaced by the cached list when there is one; left empty, it leads to the no-data screen.
     */
    private ArrayList<WallpaperDetails> wallpaperDetails = new ArrayList<>();
    /**
     * Stays empty when the purchase request is skipped or fails, so no item is marked bought in
     * showWallpapers.
     */
    private ArrayList<WallpaperIds> wallpaperIds = new ArrayList<>();
    /**
     * 1 when prices are in points, otherwise in coins (from the main header).
     */
    private int buyWithPoints;
    /**
     * Grid position of the wallpaper last opened in the preview, the one a purchase refers to.
     */
    private int clickedPosition;
    /**
     * The wallpaper whose download waits for the storage permission.
     */
    private WallpaperDetails pendingDownload;
    /**
     * Id of the last download started here, so only those completions are announced.
     */
    private long downloadId = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWallpapersBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Used by the callbacks and the receiver registration; onDestroyView unregisters through
        // this same context.
        context = view.getContext();

        // Both values are read from the app-wide store; the header decides the currency the
        // adapter shows prices in.
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        buyWithPoints = header.getBuyWithPoints();
        Wallpaper wallpaper = (Wallpaper) MyApplication.getInstance().get("wallpaper");
        if (wallpaper != null) {
            wallpaperDetails = wallpaper.getWallpaperDetails();
        }

        // Android 13 needs the exported flag; the system download broadcast comes from another
        // process, so the receiver is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        // Each of the three paths below sets the visibility it needs.
        binding.noData.setVisibility(View.GONE);
        // An empty list shows the message without any request. When
        // AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup passes, the grid waits for the purchase
        // list; otherwise it shows at once with no item marked bought.
        if (wallpaperDetails.size() == 0) {
            showNoData();
        } else if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()) {
            downloadPurchasedWallpapers();
        } else {
            showWallpapers();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            // Counted on every resume, not only on the first display.
            Util.collectUserStats(context, AppConstants.wallpapersScreen);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; a receiver left registered would keep this
        // fragment reachable after its view is gone.
        context.unregisterReceiver(onDownloadComplete);
        // The async callbacks test this null to know the view is gone.
        binding = null;
        wallpapersAdapter = null;
    }

    /**
     * Action "0" lists the wallpapers the user owns; the grid is shown whatever the answer, with
     * only the free ones unlocked when the list could not be read.
     */
    private void downloadPurchasedWallpapers() {
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "5");
        data.put("action", "0");
        data.put("user_id", Settings.getUserR(context));

        WallpapersService service = RetrofitClient.getXmlClient().create(WallpapersService.class);
        // A new millisecond timestamp goes with each call, so no two requests carry the same
        // value.
        service.listPurchasedWallpapers(data, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<BuyWallpaperXml>() {
            @Override
            public void onResponse(@NonNull Call<BuyWallpaperXml> call, @NonNull Response<BuyWallpaperXml> response) {
                // Only an OK status replaces the owned list. Any other answer keeps the empty
                // list, and the grid is shown either way.
                if (response.isSuccessful() && response.body().getStatus().equals("OK")) {
                    wallpaperIds = response.body().getWallpaperIds();
                }
                showWallpapers();
            }

            @Override
            public void onFailure(@NonNull Call<BuyWallpaperXml> call, @NonNull Throwable t) {
                showWallpapers();
            }
        });
    }

    private void showWallpapers() {
        // The reply may come after the view is gone.
        if (binding == null) {
            return;
        }
        // Every wallpaper is compared with every owned id, so 40 wallpapers and 5 owned ids make
        // 200 comparisons. Flags are only set to true here and never cleared.
        for (WallpaperDetails details : wallpaperDetails) {
            for (WallpaperIds owned : wallpaperIds) {
                if (owned.getWallpaperId().equals(details.getWallpaperId())) {
                    details.setWallpaperPurchased(true);
                }
            }
        }
        binding.progressBar.setVisibility(View.GONE);
        binding.noData.setVisibility(View.GONE);
        binding.rvWallpapers.setVisibility(View.VISIBLE);
        // A new adapter is built on each call, over the same list objects that onBuyingComplete
        // changes later.
        wallpapersAdapter = new WallpapersAdapter(wallpaperDetails, context, this, buyWithPoints);
        // Two columns.
        binding.rvWallpapers.setLayoutManager(new GridLayoutManager(context, 2));
        binding.rvWallpapers.setAdapter(wallpapersAdapter);
    }

    private void showNoData() {
        binding.progressBar.setVisibility(View.GONE);
        binding.rvWallpapers.setVisibility(View.GONE);
        binding.noData.setVisibility(View.VISIBLE);
        binding.tvNoData.setText(AppUtil.getTerm(AppConstants.wallpapers_no_available_txt));
    }

    @Override
    public void onWallpaperClick(WallpaperDetails wallpaperDetails, int position) {
        // Kept for onBuyingComplete, which refreshes this grid position after a purchase in the
        // preview.
        clickedPosition = position;
        Gson gson = new Gson();
        WallpaperPreviewFragment previewFragment = WallpaperPreviewFragment.newInstance(this);
        Bundle args = previewFragment.getArguments();
        // The preview gets the item and the owned ids as JSON strings in its arguments.
        args.putString("wallpaperDetails", gson.toJson(wallpaperDetails));
        args.putString("wallpaperIds", gson.toJson(wallpaperIds));
        args.putInt("buyWithPoints", buyWithPoints);
        previewFragment.show(getParentFragmentManager(), "wallpaper_preview");
    }

    @Override
    public void onDownloadClick(WallpaperDetails wallpaperDetails) {
        // Kept in a field because, when a permission is asked, download() runs later from
        // onPermissionsGranted and reads it from here.
        pendingDownload = wallpaperDetails;
        // Up to Android 12L saving to shared storage needs WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2
                && !EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, AppUtil.getTerm(AppConstants.enablePhoto), WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // Android 13 and later, or a permission already held, download at once.
            download();
        }
    }

    private void download() {
        ImageDataUtil.downloadImage(pendingDownload.getPicUrl(), context, pendingDownload.getName(),
                AppUtil.getTerm(AppConstants.wallpapers_folder_name), AppUtil.getTerm(AppConstants.wallpapers_error));
        // Read right after downloadImage so the receiver can match the completion broadcast. A
        // later download replaces it, so only the newest one's completion is announced.
        downloadId = ImageDataUtil.getDownloadId();
    }

    /**
     * Called by the preview after a purchase; the bought wallpaper is unlocked in the grid.
     */
    @Override
    public void onBuyingComplete(String wallpaperId) {
        // Matched by id rather than position, so every entry with that id is unlocked.
        for (WallpaperDetails details : wallpaperDetails) {
            if (details.getWallpaperId().equals(wallpaperId)) {
                details.setWallpaperPurchased(true);
            }
        }
        if (wallpapersAdapter != null) {
            // Only the remembered position is redrawn; the adapter is null once the view has been
            // destroyed.
            wallpapersAdapter.updateItem(clickedPosition, wallpaperDetails);
        }
    }

    @Override
    public void onFailure() {
        if (binding != null) {
            // Shown only while the view exists, in this layout's notification area.
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.wallpapers_error), binding.rlNotification, 2000, 500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Downloads the wallpaper stored by onDownloadClick.
        if (requestCode == WRITE_EXTERNAL_STORAGE && pendingDownload != null) {
            download();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial can only be undone from the app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(AppUtil.getTerm(AppConstants.photoLibDenied)).build().show();
        }
    }

    private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every download in the system sends this action, so the completed id is compared with
            // downloadId.
            long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (completedId == downloadId && binding != null) {
                Util.makeNotification(GFMinimalNotificationStyle.SUCCESS, context, AppUtil.getTerm(AppConstants.wallpapers_saved), binding.rlNotification, 2000, 500);
            }
        }
    };
}

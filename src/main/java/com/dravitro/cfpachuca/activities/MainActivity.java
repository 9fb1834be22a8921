/*
 * Hosts the app's main screen: a bottom-navigation bar over the fragment host, a header with
 * coins, points and the user avatar, and a chain of startup dialogs running from email
 * confirmation or validation to an avatar prompt and then sponsor and advertising popups. Nearly
 * all data is read from the shared MyApplication store. downloadMainData refreshes that store, and
 * onDownloadCompleted then redraws the header, refreshes the visible fragment and reruns the
 * validation chain. Coins and points live in the store under "walletCoins" and "virtualPoints".
 * onPause copies them into Settings, and showDelayedReward later compares the two to show a reward
 * for any gain made in between. Most dialogs are held in fields so that onStop can close them.
 */
package com.dravitro.cfpachuca.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.DownloadCallback;
import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.maindata.Advertising;
import com.qualania.network.maindata.Campaign;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.network.onrequest.RewardCoins;
import com.qualania.network.onrequest.RewardPoints;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.schedule.Schedule;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Notification;
import com.qualania.util.NotificationDelegate;
import com.qualania.util.NotificationDialog;
import com.qualania.util.NotificationFullScreenDialog;
import com.qualania.util.ProgressRequestBody;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loginmodule.main.SendToken;
import com.loginmodule.network.delete.DeleteAccountXml;
import com.loginmodule.network.userAdd.DailyOpenApp;
import com.loginmodule.network.userAdd.SponsorUserAdd;
import com.loginmodule.retrofit.RetrofitUtil;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.customviews.MyScaleGestures;
import com.dravitro.cfpachuca.databinding.ActivityMainBinding;
import com.dravitro.cfpachuca.dialogs.AppVersionProtectDialog;
import com.dravitro.cfpachuca.dialogs.AvatarRewardDialog;
import com.dravitro.cfpachuca.dialogs.ChangeEmailDialog;
import com.dravitro.cfpachuca.dialogs.ConfirmEmailDialog;
import com.dravitro.cfpachuca.dialogs.DataDialogResponse;
import com.dravitro.cfpachuca.dialogs.EmailValidationDialog;
import com.dravitro.cfpachuca.dialogs.EmailValidationInterface;
import com.dravitro.cfpachuca.dialogs.LoginDialog;
import com.dravitro.cfpachuca.dialogs.MaintenanceModeDialog;
import com.dravitro.cfpachuca.dialogs.NickNameDialog;
import com.dravitro.cfpachuca.dialogs.NoDataDialog;
import com.dravitro.cfpachuca.dialogs.ProfileDialogLoginFragment;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.download.DownloadMainData;
import com.dravitro.cfpachuca.fragments.HomeFragment;
import com.dravitro.cfpachuca.fragments.MoreFragment;
import com.dravitro.cfpachuca.fragments.avatars.AvatarFragment;
import com.dravitro.cfpachuca.fragments.checkinnew.CheckInNewHostFragment;
import com.dravitro.cfpachuca.fragments.eventstats.StatsHolderDialogFragment;
import com.dravitro.cfpachuca.fragments.experience.ExperienceHostFragment;
import com.dravitro.cfpachuca.fragments.experience.model.Experience;
import com.dravitro.cfpachuca.fragments.experience.purchasehistory.PurchaseHistoryDialogFragment;
import com.dravitro.cfpachuca.fragments.gamecenter.GameCenterHostFragment;
import com.dravitro.cfpachuca.fragments.podcast.PodcastFragment;
import com.dravitro.cfpachuca.fragments.profile.ProfileDialogFragment;
import com.dravitro.cfpachuca.fragments.scanner.ScanHostFragment;
import com.dravitro.cfpachuca.fragments.search.plainsearch.PlainSearchDialogFragment;
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;
import com.dravitro.cfpachuca.pushnotifications.NotificationUtils;
import com.dravitro.cfpachuca.pushnotifications.WhatsNewWorker;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.settings.Toaster;
import com.dravitro.cfpachuca.sponsors.AdvertisingWebDialog;
import com.dravitro.cfpachuca.sponsors.SponsorAdvertisingDialog;
import com.dravitro.cfpachuca.sponsors.SponsorAdvertisingFullScreenDialog;
import com.dravitro.cfpachuca.sponsors.SponsorDialog;
import com.dravitro.cfpachuca.sponsors.SponsorFullScreenDialog;
import com.dravitro.cfpachuca.useraddsponsors.UserAddSponsorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides being the screen, the activity receives callbacks from the email dialogs, the no-data
 * dialog, the main-data download, upload progress, in-app notifications and runtime permission
 * requests. Each interface below is answered by a method of this class.
 */
public class MainActivity extends AppCompatActivity implements
        EmailValidationInterface,
        DataDialogResponse,
        DownloadCallback,
        ProgressRequestBody.UploadCallbacks,
        NotificationDelegate,
        EasyPermissions.PermissionCallbacks
{
    /**
     * Inflated once in onCreate. Every view access in this class goes through it, so no method
     * that touches views may run before onCreate.
     */
    private ActivityMainBinding binding;
    /**
     * Taken from the main header in showEmailValidationDialog and handed to ConfirmEmailDialog as
     * a string, unparsed.
     */
    private String regConfirmMax = "";
    /**
     * Parsed from Settings.getRegConfirmMax in showEmailValidationDialog. It stays 0 if the main
     * header is missing when that method runs.
     */
    private int regConfirm = 0;
    /**
     * Created only on the online path of onCreate, in setupPushNotificationToken. onResume
     * registers it for two actions and onPause unregisters it, skipping when it is null.
     */
    private BroadcastReceiver broadcastReceiver;
    private NickNameDialog nickNameDialog;
    private LoginDialog loginDialog;
    /**
     * Copied from the launching intent's "register_message" extra. It is passed as is to every
     * EmailValidationDialog built in onEmailValidated.
     */
    private String registerMessageText;
    private NoDataDialog noDataDialog;
    /**
     * Replaced with a new instance on every downloadMainData call. Results come back through
     * onDownloadCompleted.
     */
    private DownloadMainData downloadMainData;
    private Context context;
    private FragmentManager fragmentManager;
    private AppVersionProtectDialog appVersionProtectDialog;
    /**
     * Set to true at the end of every onDownloadCompleted call, whatever the result string was.
     */
    private boolean downloadFinished = false;
    private EmailValidationDialog emailValidationDialog;
    private MaintenanceModeDialog maintenanceModeDialog;
    private ConfirmEmailDialog confirmEmailDialog;
    private SponsorDialog sponsorDialog;
    private SponsorFullScreenDialog sponsorFullScreenDialog;
    private AdvertisingWebDialog advertisingWebDialog;
    private ProgressBarDialog progressBarDialog;
    private ChangeEmailDialog changeEmailDialog;
    /**
     * Always this activity. It is passed to the email dialogs so their validation callbacks come
     * back here.
     */
    private EmailValidationInterface emailValidationInterface;
    /**
     * Set from outside through setVideoInterface. It is paused when navigation leaves the user
     * gallery and whenever a header button or the avatar opens a dialog. It is also handed to
     * those dialogs.
     */
    private VideoGalleryInterface videoGalleryInterface;
    private SponsorAdvertisingDialog sponsorAdvertisingDialog;
    private SponsorAdvertisingFullScreenDialog sponsorAdvertisingFullScreenDialog;
    private NotificationDialog notificationDialog;
    private UserAddSponsorDialog userAddSponsorDialog;
    /**
     * Set together with deleteAccountResponse in handleResponseDelete. Both are forwarded as
     * extras when onDownloadCompleted sends a signed-out user to LoginActivity.
     */
    private boolean showDelete = false;
    private String deleteAccountResponse = "";
    /**
     * Filled during the advertising scan in checkAndShowSponsorPopUp and read later by its delayed
     * runnables. Neither field is reset to null there, so a position found on an earlier call
     * stays in place when a later scan finds no match.
     */
    CampaignPosition campaignPositionforDialog = null;
    CampaignPosition campaignPositionForFullScreen = null;
    /**
     * Read from the intent's "whats_new_notif" extra. When true, onCreate opens the profile dialog
     * once and clears the flag.
     */
    private boolean whatsNewNotif = false;
    private Toaster toaster;
    private NavController navController;
    private NotificationFullScreenDialog notificationFullScreenDialog;
    /**
     * The single listener from setReDownloadListener. It receives a copy of every "OK" download
     * result.
     */
    private DownloadCallback downloadCallback;
    /**
     * The request code passed with the notification permission request in
     * checkPostNotificationsPermission.
     */
    private static final int REQUEST_POST_NOTIFICATIONS_PERMISSION = 24;

    /**
     * Wires navigation and the header, then runs the online-only startup steps in a fixed order.
     * Header values and the profile click must exist before prepareValidateUser starts the dialog
     * chain that ends in sponsor popups. With no network, only the no-data dialog is shown. Its
     * retry path, checkData(false), starts a download.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        context = this;
        fragmentManager = getSupportFragmentManager();
        registerMessageText = getIntent().getStringExtra("register_message");
        whatsNewNotif = getIntent().getBooleanExtra("whats_new_notif", false);
        emailValidationInterface = this;
        // Publishes this instance in the shared store under AppConstants.mainActivity, so code
        // that reads that key gets the live activity.
        MyApplication.getInstance().set(AppConstants.mainActivity, this);
        navController = Navigation.findNavController(this, R.id.fragment_main);
        // Binds the menu items to navigation destinations by id. The custom item listener set next
        // replaces the one installed here, which is why it calls onNavDestinationSelected itself.
        NavigationUI.setupWithNavController(binding.activityMainBottomNavigationView, navController);
        // The pages that Home opened in its place leave before the bar navigates, so back from the
        // new page leaves the app as from any Home.
        binding.activityMainBottomNavigationView.setOnItemSelectedListener(item -> {
            // POP_BACK_STACK_INCLUSIVE removes the entry named by AppConstants.homePages along
            // with everything above it. The immediate form finishes before navigation starts.
            getSupportFragmentManager().findFragmentById(R.id.fragment_main).getChildFragmentManager()
                    .popBackStackImmediate(AppConstants.homePages, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Its boolean result tells the bar whether to mark the tapped item as selected.
            return NavigationUI.onNavDestinationSelected(item, navController);
        });
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination nd, @Nullable Bundle arguments) {
                // Any destination whose label is not "fragment_gallery_users" pauses gallery
                // playback, so video stops as soon as the user navigates away from that page.
                if (!nd.getLabel().equals("fragment_gallery_users")) {
                    if (videoGalleryInterface != null) {
                        videoGalleryInterface.pauseVideoPlayback();
                    }
                }
            }
        });
        // The titles come from the server's term table, so they change with appTerms rather than
        // with string resources.
        setMenuTitles();
        // The badge reflects the count of experiences stored in the cart in Settings, not any
        // network data.
        setExperienceBadge();

        if (AppUtil.isNetworkConnected(context)) {
            handleToolbarUserAddSponsor();
            showUserAddSponsorPopup();
            showDelayedReward();

            //daily open app and addUser
            showDailyRewardLoginAddUser();

            // Passing "main_activity" makes updateHeaderCoinsAndIcon skip its avatar-reward
            // branch, which runs only for other callers.
            updateHeaderCoinsAndIcon("main_activity");
            enableProfileClick();

            // The last link in the chain. With no email or confirmation pending, it goes straight
            // to onDialogClosed, which shows the avatar prompt and schedules the sponsor popups.
            prepareValidateUser();

            setupClicks();

            // Also creates broadcastReceiver. Offline starts therefore leave the receiver null.
            setupPushNotificationToken();

            setupUserNotifications();
        } else {
            // A single no-data dialog is kept. A non-null field means one already exists.
            if (noDataDialog == null) {
                showNoDataDialog();
            }
        }

        // Runs whether or not the device is online.
        checkPostNotificationsPermission();

        // The true argument also registers these callbacks for nested child fragments. Any tagged
        // fragment other than "homeFragment" that starts or pauses stops the home advertising
        // timer. Untagged fragments are ignored.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentStarted(fm, f);
                if (f != null && f.getTag() != null && !f.getTag().equals("homeFragment")) {
                    stopAdvertisingTimer();
                }
            }

            @Override
            public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentPaused(fm, f);
                if (f != null && f.getTag() != null && !f.getTag().equals("homeFragment")) {
                    stopAdvertisingTimer();
                }
            }
        }, true);

        // Schedules the periodic background job on every onCreate. The KEEP policy makes repeat
        // calls leave the existing schedule alone.
        runWorker();

        // The flag is cleared before the dialog opens, so the profile dialog is shown once per
        // launch with an empty "screen" argument.
        if (whatsNewNotif) {
            whatsNewNotif = false;
            Bundle bundle = new Bundle();
            ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment(null);
            bundle.putString("screen", "");
            profileDialogFragment.setArguments(bundle);
            profileDialogFragment.show(fragmentManager, "profile_dialog");
        }
    }

    /**
     * Queues WhatsNewWorker as unique work named "whatsNewWork". It repeats every 6 hours, with
     * the first run 10 seconds after scheduling. KEEP means an already queued job of that name
     * keeps its timing.
     */
    private void runWorker() {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(WhatsNewWorker.class, 6, TimeUnit.HOURS)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build();

        WorkManager
                .getInstance(getApplicationContext())
                .enqueueUniquePeriodicWork("whatsNewWork", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
    }

    /**
     * Each id must exist in the bottom menu resource, because findItem returns null for unknown
     * ids and the setTitle call would then fail.
     */
    private void setMenuTitles() {
        binding.activityMainBottomNavigationView.getMenu().findItem(R.id.home).setTitle(AppUtil.getTerm("menu_home"));
        binding.activityMainBottomNavigationView.getMenu().findItem(R.id.news).setTitle(AppUtil.getTerm("menu_news"));
        binding.activityMainBottomNavigationView.getMenu().findItem(R.id.videos).setTitle(AppUtil.getTerm("menu_video_gallery"));
        binding.activityMainBottomNavigationView.getMenu().findItem(R.id.gallery).setTitle(AppUtil.getTerm("menu_photo_gallery"));
        binding.activityMainBottomNavigationView.getMenu().findItem(R.id.more).setTitle(AppUtil.getTerm("menu_more"));
    }

    /**
     * Shows the user-add sponsor popup only when the stored sponsor has popup placement "1". A
     * popup count of "0" means it is shown on every call. Any other value is a threshold compared
     * with a counter stored in SharedSettings. The counter grows by one on each call, whether or
     * not the popup appears.
     */
    private void showUserAddSponsorPopup() {
        SponsorUserAdd sponsorUserAdd = (SponsorUserAdd) MyApplication.getInstance().get(AppConstants.userAddSponsor);
        if (sponsorUserAdd != null) {
            if (sponsorUserAdd.getPlacementPopup().equals("1")) {
                if (sponsorUserAdd.getSponsorPopupCount().equals("0")) {
                    userAddSponsorDialog = new UserAddSponsorDialog(context, fragmentManager, sponsorUserAdd);
                    userAddSponsorDialog.showDialog();
                } else {
                    try {
                        // Example: threshold "2" and stored counter "0". Calls one to three see 0,
                        // 1 and 2, none above 2, so nothing appears. The fourth call sees 3 and
                        // shows the popup, as does every later call.
                        int sponsorPopUpCount = Integer.parseInt(sponsorUserAdd.getSponsorPopupCount());
                        int currentPopUpCount = Integer.parseInt(SharedSettings.getPopUpCounter(context));
                        if (currentPopUpCount > sponsorPopUpCount) {
                            userAddSponsorDialog = new UserAddSponsorDialog(context, fragmentManager, sponsorUserAdd);
                            userAddSponsorDialog.showDialog();
                        }
                        currentPopUpCount += 1;
                        SharedSettings.setPopupCounter(context, String.valueOf(currentPopUpCount));
                    } catch (Exception exception) {
                    }
                }
            }
        }
    }

    /**
     * Shows the sponsor icon in the toolbar when showToolbarAddUserSponsor allows it, and hides it
     * otherwise. It runs at startup and after each successful download, so a change in placement
     * takes effect on refresh.
     */
    private void handleToolbarUserAddSponsor() {
        SponsorUserAdd sponsorUserAdd = (SponsorUserAdd) MyApplication.getInstance().get(AppConstants.userAddSponsor);
        boolean showToolbar = showToolbarAddUserSponsor(sponsorUserAdd);
        if (showToolbar) {
            binding.ivToolbarSponsor.setVisibility(View.VISIBLE);
            // The icon timestamp is appended to the URL and also used as the Glide signature. A
            // new timestamp therefore misses the old cache entry and forces a fresh load. RESOURCE
            // caches only the decoded result on disk.
            Glide
                    .with(context)
                    .load(sponsorUserAdd.getSponsorIcon() + "?=" + sponsorUserAdd.getSponsorIconTs())
                    .signature(new ObjectKey(sponsorUserAdd.getSponsorIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivToolbarSponsor);
            binding.ivToolbarSponsor.setOnClickListener(view -> {
                AppUtil.handleUserAddSponsorClick(context, fragmentManager, null);
            });
        } else {
            binding.ivToolbarSponsor.setVisibility(View.GONE);
        }
    }

    /**
     * True only for a non-null sponsor whose navigation placement is "1". Shared by the toolbar
     * icon and userAddSponsorClick so both follow the same rule.
     */
    private boolean showToolbarAddUserSponsor(SponsorUserAdd sponsorUserAdd) {
        boolean showToolbar = false;
        if (sponsorUserAdd != null) {
            if (sponsorUserAdd.getPlacementNavigation().equals("1")) {
                showToolbar = true;
            }
        }
        return showToolbar;
    }

    /**
     * Returns to SplashActivity when any required store entry is missing. Otherwise it may refresh
     * data and registers the broadcast receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (checkingData()) {
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            // The activity is finished before the splash starts, so back from the splash does not
            // return to this half-empty screen.
            finish();
            startActivity(intent);
        } else {
            // The "openedWebView" entry must already be present in the store, because the cast
            // unboxes it. A true value skips one refresh and is then reset, so coming back from a
            // web view does not trigger a download.
            Boolean openedWebView = (boolean) MyApplication.getInstance().get("openedWebView");
            if (!openedWebView) {
                // Only a return from the background triggers a download. The flag is cleared
                // first, so one return causes one download.
                if (MyApplication.wasInBackground) {
                    MyApplication.wasInBackground = false;
                    //download main data
                    downloadMainData();
                }
            } else {
                MyApplication.getInstance().set("openedWebView", false);
            }

            // The same receiver is registered for two actions. onPause unregisters it once, which
            // removes both filters.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                    new IntentFilter("registrationComplete"));

            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                    new IntentFilter("pushNotification"));

            // clear the notification area when the app is opened
            NotificationUtils.clearNotifications(this);
        }
    }

    /**
     * Static check used by onResume. It returns true when the application instance is missing, the
     * items list is null or empty, or any listed store key holds null. The || chain stops at the
     * first missing entry.
     */
    public static boolean checkingData() {
        MyApplication myApplication = MyApplication.getInstance();
        return (myApplication == null
                || MyApplication.items == null
                || MyApplication.items.size() == 0
                || myApplication.get("mainHeader") == null
                || myApplication.get("quiezzes") == null
                || myApplication.get("appMenus") == null
                || myApplication.get("appTerms") == null
                || myApplication.get("clubTeams") == null
                || myApplication.get("homePage") == null
                || myApplication.get("aggregatedNews") == null
                || myApplication.get("partners") == null
                || myApplication.get(AppConstants.highLightedNews) == null
                || myApplication.get(AppConstants.lastPushes) == null
                || myApplication.get("sponsors") == null
                || myApplication.get("wallpaper") == null
                || myApplication.get("polls") == null
                || myApplication.get("gameDirection") == null
                || myApplication.get("lineUp") == null
                || myApplication.get("userRanking") == null
                || myApplication.get("virtualPoints") == null
                || myApplication.get("walletCoins") == null
                || myApplication.get(Constants.screenWidth) == null);
    }

    /**
     * Counts the experiences in the cart JSON from Settings and returns the count as text. An
     * empty string yields "0". Example: a stored array of two experiences yields "2". Malformed
     * JSON throws from Gson to the caller.
     */
    public String getCartItemNumber() {
        ArrayList<Experience> experienceArrayList = new ArrayList<>();
        String experienceFromJson = Settings.getExperiencesCart(context);
        Gson gson = new Gson();
        int cartItemNumber = 0;
        if (!experienceFromJson.equals("")) {
            experienceArrayList.addAll(gson.fromJson(experienceFromJson, new TypeToken<ArrayList<Experience>>() {
            }.getType()));
            cartItemNumber = experienceArrayList.size();
        }
        return String.valueOf(cartItemNumber);
    }

    /**
     * A count of "0" hides the badge. Any other count is shown as the badge text.
     */
    public void setExperienceBadge() {
        String cartItemNumber = getCartItemNumber();
        if (!cartItemNumber.equals("0")) {
            binding.tvExperienceBadgeValue.setText(cartItemNumber);
            binding.tvExperienceBadgeValue.setVisibility(View.VISIBLE);
        } else {
            hideExperienceBadge();
        }
    }

    /**
     * INVISIBLE keeps the badge's layout space. The null check allows calls made before onCreate
     * has set binding.
     */
    public void hideExperienceBadge() {
        if (binding != null) {
            binding.tvExperienceBadgeValue.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows each stored notification in the drop-down area, in the map's insertion order. It is
     * skipped entirely while the "appTerms" entry is missing, because that term table is passed to
     * the display call.
     */
    private void setupUserNotifications() {
        LinkedHashMap<String, Notification> notificationsMap = SharedSettings.getNotificationsLinkFromGson(context);
        if (notificationsMap.size() > 0) {
            for (Map.Entry<String, Notification> notificationEntry : notificationsMap.entrySet()) {
                Notification notification = notificationEntry.getValue();
                if (MyApplication.getInstance().get("appTerms") != null) {
                    Util.showNotification(this, notification, binding.dropDownNotification,
                            (LinkedHashMap) MyApplication.getInstance().get("appTerms"),
                            this);
                }
            }
        }
    }

    private void setupPushNotificationToken() {
        //Push notification settings
        boolean pushEnabled = Util.isNotificationEnabled(context);
        // The status sent with the token is "7" when notifications are enabled and "0" otherwise.
        // The last argument, "5", is the same app id that deleteAccount sends.
        String status = "0";
        if (pushEnabled) {
            status = "7";
        }
        SendToken sendToken = new SendToken(
                context,
                Settings.getRegIdToken(context),
                status,
                "5");
        sendToken.sendStartToken();
        // Only the "registrationComplete" action has an effect: it subscribes the device to the
        // "global" messaging topic.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                } else if (intent.getAction().equals("pushNotification")) {
                    String message = intent.getStringExtra("message");
                }
            }
        };
    }

    /**
     * Shows a toast for the daily-open reward kept in the store, when both its coin and point
     * reward strings are non-empty. The toast and the store update for "virtualPoints" and
     * "walletCoins" wait 800 ms. The header text written earlier by updateHeaderCoinsAndIcon in
     * onCreate is not rewritten here.
     */
    public void showDailyRewardLoginAddUser() {
        DailyOpenApp dailyOpenApp = (DailyOpenApp) MyApplication.getInstance().get(AppConstants.dailyOpenApp);
        if (dailyOpenApp != null) {
            if (!dailyOpenApp.getUserInfoAddUser().getRewardCoins().equals("")) {
                if (!dailyOpenApp.getUserInfoAddUser().getRewardPoints().equals("")) {
                    new Handler().postDelayed(() -> {
                        if (toaster == null) {
                            toaster = new Toaster();
                        }
                        // The first argument is null because the reward comes from DailyOpenApp.
                        // showCustomRewardPopup uses the opposite slot for a UserInfo.
                        toaster.makeLongToast(
                                null,
                                dailyOpenApp,
                                3000,
                                getApplicationContext(),
                                (ViewGroup) getWindow().getDecorView().getRootView());

                        MyApplication.getInstance().set("virtualPoints", dailyOpenApp.getUserInfoAddUser().getVirtualPoints());
                        MyApplication.getInstance().set("walletCoins", dailyOpenApp.getUserInfoAddUser().getWalletCoins());
                    }, 800);
                }
            }
        }
    }

    /**
     * Chooses the first validation step. A pending email request opens ConfirmEmailDialog. A
     * pending confirmation opens EmailValidationDialog. Otherwise onDialogClosed runs directly.
     * Called from onCreate and after every "OK" download.
     */
    public void prepareValidateUser() {
        if (Settings.getNeedEmail(context).equals("1")) {
            showEmailValidationDialog(true);
        } else {
            if (Settings.getNeedConfirm(context).equals("1")) {
                onEmailValidated(true);
            } else {
                onDialogClosed();
            }
        }
    }

    /**
     * The three header buttons follow one pattern: throttle repeated taps, open the host dialog
     * only for a confirmed, logged-in user, then pause gallery video whether or not a dialog
     * opened.
     */
    private void setupClicks() {
        binding.ivSearch.setOnClickListener(view -> {
            //Prevent multiple clicks
            Util.handleMultipleClicks(view);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                //Search
                new PlainSearchDialogFragment(videoGalleryInterface).show(fragmentManager, "plain_search");
            }
            if (videoGalleryInterface != null) {
                videoGalleryInterface.pauseVideoPlayback();
            }
        });

        binding.ivExperience.setOnClickListener(view -> {
            //Prevent multiple clicks
            Util.handleMultipleClicks(view);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                ExperienceHostFragment experienceHostFragment = new ExperienceHostFragment(videoGalleryInterface);
                experienceHostFragment.show(fragmentManager, "experienceHostFragment");
            }
            if (videoGalleryInterface != null) {
                videoGalleryInterface.pauseVideoPlayback();
            }
        });

        binding.ivGameCenter.setOnClickListener(view -> {
            //Prevent multiple clicks
            Util.handleMultipleClicks(view);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                GameCenterHostFragment gameCenterHostFragment = new GameCenterHostFragment(videoGalleryInterface);
                gameCenterHostFragment.show(fragmentManager, "game_center");
            }
            if (videoGalleryInterface != null) {
                videoGalleryInterface.pauseVideoPlayback();
            }
        });
    }

    /**
     * Closes every dialog held in a field, so none stays attached once the activity is no longer
     * visible. The fields are not cleared, so a later onStop calls the close methods on the same
     * objects again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (notificationDialog != null) {
            notificationDialog.closeDialog();
        }
        if (notificationFullScreenDialog != null) {
            notificationFullScreenDialog.closeDialog();
        }
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }
        if (appVersionProtectDialog != null) {
            appVersionProtectDialog.removeDialog();
        }
        if (maintenanceModeDialog != null) {
            maintenanceModeDialog.removeDialog();
        }
        if (noDataDialog != null) {
            noDataDialog.removeNoDataDialog();
        }
        if (loginDialog != null) {
            loginDialog.removeDialog();
        }
        if (emailValidationDialog != null) {
            emailValidationDialog.dismissDialog();
        }
        if (sponsorDialog != null) {
            sponsorDialog.removeDialog();
        }
        if (sponsorFullScreenDialog != null) {
            // The full-screen DialogFragments use dismissAllowingStateLoss because onStop can run
            // after the instance state is saved, when a plain dismiss throws
            // IllegalStateException.
            sponsorFullScreenDialog.dismissAllowingStateLoss();
        }
        if (confirmEmailDialog != null) {
            confirmEmailDialog.dismissDialog();
        }
        if (changeEmailDialog != null) {
            changeEmailDialog.removeDialog();
        }
        if (sponsorAdvertisingDialog != null) {
            sponsorAdvertisingDialog.removeDialog();
        }
        if (sponsorAdvertisingFullScreenDialog != null) {
            sponsorAdvertisingFullScreenDialog.dismissAllowingStateLoss();
        }
        if (advertisingWebDialog != null) {
            advertisingWebDialog.removeDialog();
        }
        if (userAddSponsorDialog != null) {
            userAddSponsorDialog.removeDialog();
        }
    }

    /**
     * With a main header present, reads the maximum from the header and the current value by
     * parsing Settings. A non-numeric stored value throws here. Without a header, the previous
     * field values are used, initially 0 and "".
     */
    public void showEmailValidationDialog(boolean needEmail) {
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        if (header != null) {
            regConfirmMax = header.getRegConfirmMax();
            regConfirm = Integer.parseInt(Settings.getRegConfirmMax(context));
        }
        confirmEmailDialog = new ConfirmEmailDialog(this, regConfirm, regConfirmMax,
                context, emailValidationInterface, needEmail);
        confirmEmailDialog.createConfirmDialog();

        Window window = getWindow();
        // Changes the animation style of the activity's own window after the dialog is created.
        window.setWindowAnimations(R.style.EntryAnimation);
    }

    @Override
    public void onEmailValidated(boolean openSponsor) {
        // openSponsor is passed into the dialog. prepareValidateUser always passes true.
        emailValidationDialog = new EmailValidationDialog(this, getSupportFragmentManager(),
                emailValidationInterface, context, openSponsor, registerMessageText);
        emailValidationDialog.createEmailValidationDialog();

        Window window = getWindow();
        window.setWindowAnimations(R.style.EntryAnimation);
    }

    public void showNickNameDialog(boolean closableDialog) {
        nickNameDialog = new NickNameDialog(this, context);
        nickNameDialog.showDialog();
    }

    public void showLoginDialog() {
        loginDialog = new LoginDialog(this);
        loginDialog.showDialog();
    }

    /**
     * CLEAR_TOP combined with finish() leaves LoginActivity without this screen behind it.
     */
    public void callLoginActivity() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        //Clear history
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
    }

    /**
     * Starts a fresh download and reuses one progress dialog. An existing no-data dialog is
     * removed as soon as the download starts. Offline, it shows the no-data dialog, or calls
     * removeProgressBar on the one already showing. The result arrives in onDownloadCompleted.
     */
    public void downloadMainData() {
        if (AppUtil.isNetworkConnected(getApplicationContext())) {
            if (progressBarDialog == null) {
                progressBarDialog = new ProgressBarDialog(this);
                progressBarDialog.show();
            } else {
                progressBarDialog.show();
            }
            downloadMainData = new DownloadMainData(getApplicationContext(), this);
            downloadMainData.downloadMainData();
            if (noDataDialog != null) {
                noDataDialog.removeNoDataDialog();
                noDataDialog = null;
            }
        } else {
            if (noDataDialog == null) {
                showNoDataDialog();
            } else {
                noDataDialog.removeProgressBar();
            }
        }
    }

    /**
     * Serves as the anchor view for the banner messages made by Util.makeNotification.
     */
    public RelativeLayout getRlNotification() {
        return binding.rlSplashScreenMessageNotification;
    }

    /**
     * The argument is a term key, not display text. It is translated through AppUtil.getTerm
     * before it is shown.
     */
    public void showErrorMessage(String message) {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                getApplicationContext(), AppUtil.getTerm(message), getRlNotification(), 2000, 500);
    }

    /**
     * Shows "+coins" and "+points" labels: a 500 ms fade-in, a 3000 ms pause, then a 500 ms
     * fade-out. Only after the fade-out does it copy the new wallet totals into the store and, for
     * a user whose id is not "0", into the header. A reward of "0" on both counters shows nothing.
     */
    public void showDailyReward(UserInfo userInfo) {
        if (userInfo.getRewardCoins().getReward().equals("0") && userInfo.getRewardPoints().getReward().equals("0")) {
        } else {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);

            binding.newCoins.setText("+" + userInfo.getRewardCoins().getReward());
            binding.newPoints.setText("+" + userInfo.getRewardPoints().getReward());

            // A small reward, under 3 on both counters, also triggers AppUtil.vibrate. Both
            // reward strings must parse as integers.
            if (Integer.parseInt(userInfo.getRewardCoins().getReward()) < 3
                    && Integer.parseInt(userInfo.getRewardPoints().getReward()) < 3) {
                AppUtil.vibrate(context);
            }
            // The listener is attached in the same call, before the next frame draws, so
            // onAnimationStart still fires and makes both labels visible.
            binding.newCoins.startAnimation(anim);
            binding.newPoints.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.newCoins.setVisibility(View.VISIBLE);
                    binding.newPoints.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // One fade-out animation instance drives both labels, so their end
                            // callbacks match. The store and header update is done once, in its
                            // listener.
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(500);
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    binding.newCoins.setVisibility(View.INVISIBLE);
                                    binding.newPoints.setVisibility(View.INVISIBLE);
                                    binding.newCoins.setText("");
                                    binding.newPoints.setText("");

                                    // Empty wallet or point strings leave the stored totals as
                                    // they are, so the header keeps the previous values.
                                    if (!userInfo.getWalletCoins().getWalletCoins().equals("")) {
                                        MyApplication.getInstance().set("walletCoins", userInfo.getWalletCoins().getWalletCoins());
                                    }
                                    if (!userInfo.getVirtualPoints().getVirtualPoints().equals("")) {
                                        MyApplication.getInstance().set("virtualPoints", userInfo.getVirtualPoints().getVirtualPoints());
                                    }
                                    if (!Settings.getUserR(context).equals("0")) {
                                        binding.tvCoins.setText((String) MyApplication.getInstance().get("walletCoins"));
                                        binding.tvPoints.setText((String) MyApplication.getInstance().get("virtualPoints"));
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            binding.newCoins.startAnimation(alphaAnimation);
                            binding.newPoints.startAnimation(alphaAnimation);
                        }
                    }, 3000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Copies coins and points from the store into the header, reloads the avatar, then records
     * where the avatar sits on screen. Callers other than "main_activity" also close an open
     * AvatarFragment found in the store and show AvatarRewardDialog.
     */
    public void updateHeaderCoinsAndIcon(String caller) {
        if (!Settings.getUserR(context).equals("0")) {
            binding.tvCoins.setText((String) MyApplication.getInstance().get("walletCoins"));
            binding.tvPoints.setText((String) MyApplication.getInstance().get("virtualPoints"));
        }
        // DiskCacheStrategy.NONE makes a new image at an unchanged avatar URL show up on the next
        // call. The 150 by 150 override and circleCrop fix the decoded size and shape.
        Glide
                .with(context)
                .load(Settings.getUserAvatarImageUrl(context))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(150, 150)
                .into(binding.ivUserAvatar);
        // The one-second delay lets layout finish before getLocationOnScreen fills the [x, y] pair
        // stored under Constants.avatarLocation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                binding.ivUserAvatar.getLocationOnScreen(location);
                MyApplication.getInstance().set(Constants.avatarLocation, location);
            }
        }, 1000);
        if (!caller.equals("main_activity")) {
            AvatarFragment avatarFragment = (AvatarFragment) MyApplication.getInstance().get(AppConstants.avatarFragment);
            if (avatarFragment != null) {
                avatarFragment.dismiss();
                AvatarRewardDialog avatarRewardDialog = new AvatarRewardDialog(context);
                avatarRewardDialog.showDialog();
            }
        }
    }

    /**
     * Same header and avatar refresh as updateHeaderCoinsAndIcon, but it never touches
     * AvatarFragment or opens the reward dialog.
     */
    public void updateHeaderCoinsAndIconWithoutAvatarRewardDialog(String caller) {
        if (!Settings.getUserR(context).equals("0")) {
            binding.tvCoins.setText((String) MyApplication.getInstance().get("walletCoins"));
            binding.tvPoints.setText((String) MyApplication.getInstance().get("virtualPoints"));
        }
        Glide
                .with(context)
                .load(Settings.getUserAvatarImageUrl(context))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(150, 150)
                .into(binding.ivUserAvatar);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                binding.ivUserAvatar.getLocationOnScreen(location);
                MyApplication.getInstance().set(Constants.avatarLocation, location);
            }
        }, 1000);
    }

    /**
     * Forwards each touch event to the zoom view and keeps it vertically aligned with the touched
     * picture. The offset is measured from the toolbar: a picture at screen y 500 under a toolbar
     * at y 80 gets setY 420. The image is loaded only while the overlay is GONE, so later events
     * reuse the shown image.
     */
    public void showZoomImage(Picture picture, MotionEvent event, float eventY, float locationY) {
        binding.ivZoomableImage.dispatchTouchEvent(event);
        int[] toolBarLocation = new int[2];
        binding.toolbar.getLocationOnScreen(toolBarLocation);
        binding.ivZoomableImage.setY(locationY - toolBarLocation[1]);
        if (binding.rlZoomable.getVisibility() == View.GONE) {
            String width = picture.getWidth();
            String height = picture.getHeight();
            // An empty width or height keeps the current layout height. Otherwise both strings
            // must parse as floats, and the screen width must be present in the store because the
            // cast unboxes it.
            if (!width.equals("")) {
                if (!height.equals("")) {
                    binding.ivZoomableImage.getLayoutParams().height = Util.getImageRatio(
                            Float.parseFloat(height),
                            Float.parseFloat(width),
                            (int) MyApplication.getInstance().get(Constants.screenWidth));
                    binding.ivZoomableImage.requestLayout();
                }
            }
            Glide
                    .with(context)
                    .load(picture.getUrl() + "?ts=" + picture.getTs())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            binding.ivZoomableImage.setImageDrawable(resource);
                            Util.fadeVisibility(binding.rlZoomable, View.VISIBLE, 100);
                            // The overlay fades in and gets its scale-gesture listener only after
                            // the drawable arrives, so gestures never act on an empty view.
                            binding.ivZoomableImage.setOnTouchListener(new MyScaleGestures(context));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * Resets the scale, releases the Glide image and sets the overlay to GONE. The GONE state is
     * what lets the next showZoomImage load a new picture.
     */
    public void hideImageZoom(boolean hideZoom) {
        if (hideZoom) {
            binding.ivZoomableImage.setScaleX(0);
            binding.ivZoomableImage.setScaleY(0);
            Glide.with(context).clear(binding.ivZoomableImage);
            binding.rlZoomable.setVisibility(View.GONE);
        }
    }

    public ImageView getFlyingCoin() {
        return binding.flyingCoin;
    }

    public void setVideoInterface(VideoGalleryInterface videoGalleryInterface) {
        this.videoGalleryInterface = videoGalleryInterface;
    }

    /**
     * Only the coin text changes. Points and the store stay as they were.
     */
    public void updateHeader(String updatedValue) {
        binding.tvCoins.setText(updatedValue);
    }

    /**
     * A null UserInfo is ignored. Otherwise the animated reward labels are shown.
     */
    public void showReward(UserInfo userInfo) {
        if (userInfo != null) {
            showDailyReward(userInfo);
        }

    }

    /**
     * Same banner as showErrorMessage, but built with the activity context instead of the
     * application context.
     */
    public void showNotification(String message) {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                context, AppUtil.getTerm(message), getRlNotification(), 2000, 500);
    }

    /**
     * The last step of the validation chain. It offers the avatar picker once per user id, closes
     * both email dialogs, then schedules the sponsor popups 800 ms later if the window is still
     * shown.
     */
    @Override
    public void onDialogClosed() {
        HashMap<String, String> avatarsAsked = Settings.getShowAvatar(context);
        // The map is keyed by Settings.getUserR. The entry is saved before the fragment opens, so
        // the picker is never offered twice to the same id, even if it is dismissed. Users with an
        // avatar URL, or with id "0", are skipped.
        if (!avatarsAsked.containsKey(Settings.getUserR(context))) {
            if (Settings.getUserAvatarImageUrl(context).equals("")) {
                if (!Settings.getUserR(context).equals("0")) {
                    //User did not showed avatar dialog yet
                    //Save
                    avatarsAsked.put(Settings.getUserR(context), "1");
                    Settings.setShowAvatar(context, avatarsAsked);
                    AvatarFragment avatarFragment = new AvatarFragment();
                    avatarFragment.show(fragmentManager, "avatar_fragment");
                }
            }
        }
        if (confirmEmailDialog != null) {
            confirmEmailDialog.dismissDialog();
        }
        if (emailValidationDialog != null) {
            emailValidationDialog.dismissDialog();
        }

        //Show sponsors
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the popups if, by the time the delay ends, the activity is finishing or
                // its window is not on screen.
                if (!isFinishing() && getWindow().getDecorView().getRootView().isShown()) {
                    checkAndShowSponsorPopUp();
                }
            }
        }, 800);


    }

    /**
     * Same delayed sponsor check as the end of onDialogClosed, without the avatar prompt or dialog
     * dismissal.
     */
    @Override
    public void openSponsors() {
        //Show sponsors
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && getWindow().getDecorView().getRootView().isShown()) {
                    checkAndShowSponsorPopUp();
                }
            }
        }, 800);
    }

    /**
     * Schedules up to four popups: sponsor banners "1" (dialog) and "3" (full screen), then one
     * advertising position for a dialog and one for full screen. Each waits its own delay in
     * seconds on top of the 800 ms that callers already add. Example: a banner delay of 5 posts at
     * 5000 ms.
     */
    private void checkAndShowSponsorPopUp() {
        LinkedHashMap<String, Banner> listOfSponsors = (LinkedHashMap<String, Banner>) MyApplication.getInstance().get(AppConstants.listOfSponsors);
        if (listOfSponsors != null) {
            if (listOfSponsors.containsKey("1")) {
                Banner banner1 = listOfSponsors.get("1");
                // A banner is shown only when its enabled flag equals 1. A missing key skips that
                // banner.
                if (banner1.getSponsorBannerEnabled() == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.this != null) {
                                if (!isFinishing()) {
                                    sponsorDialog = new SponsorDialog(MainActivity.this, banner1, getSupportFragmentManager());
                                    sponsorDialog.showDialog();
                                }
                            }
                        }
                    }, banner1.getBannerDelay() * 1000);
                }
            }
            if (listOfSponsors.containsKey("3")) {
                Banner banner3 = listOfSponsors.get("3");
                if (banner3.getSponsorBannerEnabled() == 1) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Full-screen popups are skipped if the app went to the background
                            // during the delay, so they do not appear on the next return.
                            if (!MyApplication.wasInBackground) {
                                if (MainActivity.this != null) {
                                    if (!isFinishing()) {
                                        sponsorFullScreenDialog = new SponsorFullScreenDialog();
                                        sponsorFullScreenDialog.setupFragmentManager(getSupportFragmentManager());
                                        // The banner travels as JSON in the fragment's arguments,
                                        // which are kept when the fragment is recreated.
                                        String banner = new Gson().toJson(banner3);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("banner", banner);
                                        sponsorFullScreenDialog.setArguments(bundle);
                                        sponsorFullScreenDialog.show(getSupportFragmentManager(), "sponsor_full_screen");
                                    }
                                }
                            }
                        }
                    }, banner3.getBannerDelay() * 1000);
                }
            }

        }

        //Show advertising
        Advertising advertising = (Advertising) MyApplication.getInstance().get(Constants.advertising);
        if (advertising != null) {
            // Only campaigns and positions whose status is "1" count. Position type "1" goes to
            // the dialog and "3" to full screen, and each must also pass AppUtil.isTimeEnabled.
            // The first match in list order wins for each type, because the found flags block
            // later matches.
            if (AppUtil.isAdvertisingEnabled(context, advertising)) {
                if (advertising.getCampaigns().size() > 0) {
                    boolean dialogCampaignFound = false;
                    boolean fullScreenCampaignFound = false;
                    for (Campaign campaign :
                            advertising.getCampaigns()) {
                        if (campaign != null) {
                            if (campaign.getStatus().equals("1")) {
                                for (CampaignPosition campaignPosition :
                                        campaign.getCampaignPositions()) {
                                    if (!dialogCampaignFound) {
                                        if (campaignPosition.getStatus().equals("1")) {
                                            if (campaignPosition.getPositionType().equals("1")) {
                                                if (AppUtil.isTimeEnabled(context, campaignPosition)) {
                                                    campaignPositionforDialog = campaignPosition;
                                                    dialogCampaignFound = true;
                                                }
                                            }
                                        }
                                    }

                                    if (!fullScreenCampaignFound) {
                                        if (campaignPosition.getStatus().equals("1")) {
                                            if (campaignPosition.getPositionType().equals("3")) {
                                                if (AppUtil.isTimeEnabled(context, campaignPosition)) {
                                                    campaignPositionForFullScreen = campaignPosition;
                                                    fullScreenCampaignFound = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (campaignPositionforDialog != null) {
                // An empty popup HTML string chooses the native advertising dialog. Any HTML
                // chooses the web dialog. Both use the same delay.
                if (campaignPositionforDialog.getPopupHtml().equals("")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                sponsorAdvertisingDialog = new SponsorAdvertisingDialog(MainActivity.this, campaignPositionforDialog, getSupportFragmentManager());
                                sponsorAdvertisingDialog.showDialog();
                            }
                        }
                    }, campaignPositionforDialog.getPopupDelay() * 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                advertisingWebDialog = new AdvertisingWebDialog(MainActivity.this, campaignPositionforDialog, getSupportFragmentManager());
                                advertisingWebDialog.showDialog();
                            }
                        }
                    }, campaignPositionforDialog.getPopupDelay() * 1000);
                }
            }

            if (campaignPositionForFullScreen != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!MyApplication.wasInBackground) {
                            if (MainActivity.this != null) {
                                if (!isFinishing()) {
                                    sponsorAdvertisingFullScreenDialog = new SponsorAdvertisingFullScreenDialog();
                                    sponsorAdvertisingFullScreenDialog.setupFragmentManager(getSupportFragmentManager());
                                    String campaignPositionJson = new Gson().toJson(campaignPositionForFullScreen);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("banner", campaignPositionJson);
                                    sponsorAdvertisingFullScreenDialog.setArguments(bundle);
                                    // Uses the same tag as the full-screen sponsor banner, so both
                                    // full-screen dialogs are registered under one name.
                                    sponsorAdvertisingFullScreenDialog.show(getSupportFragmentManager(), "sponsor_full_screen");
                                }
                            }
                        }
                    }
                }, campaignPositionForFullScreen.getPopupDelay() * 1000);
            }
        }
    }

    /**
     * Acts only while the current destination label is "fragment_home" and the first child of the
     * navigation host is a HomeFragment. In every other case it does nothing, so the lifecycle
     * callbacks in onCreate can call it freely.
     */
    private void stopAdvertisingTimer() {
        if (navController.getCurrentDestination() != null) {
            if (navController.getCurrentDestination().getLabel() != null) {
                if (navController.getCurrentDestination().getLabel().equals("fragment_home")) {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_main);
                    if (fragment != null) {
                        if (fragment.getChildFragmentManager().getFragments() != null) {
                            if (fragment.getChildFragmentManager().getFragments().size() > 0) {
                                Fragment mFragment = fragment.getChildFragmentManager().getFragments().get(0);
                                if (mFragment != null && mFragment instanceof HomeFragment) {
                                    ((HomeFragment) mFragment).stopAdvertisingTimer();
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Lets a change-email dialog created elsewhere be registered, so onStop removes it.
     */
    public void setChangeEmailDialog(ChangeEmailDialog changeEmailDialog) {
        this.changeEmailDialog = changeEmailDialog;
    }

    /**
     * Opens the profile flow for the current user. Unlike enableProfileClick, a signed-in user
     * with an empty nickname gets the login fragment instead of the profile fragment. For users
     * whose id is not "0", the avatar click listener is removed, and only enableProfileClick puts
     * it back.
     */
    public void userProfileClick() {
        Bundle bundle = new Bundle();
        if (!Settings.getUserR(context).equals("0")) {
            if (Settings.getNeedEmail(context).equals("1")) {
                //Login register dialog
                ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                bundle.putString("screen", "");
                profileDialogLoginFragment.setArguments(bundle);
                profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
            } else if (Settings.getNeedConfirm(context).equals("1")) {
                //Confirm registration dialog
                ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                bundle.putString("screen", "");
                profileDialogLoginFragment.setArguments(bundle);
                profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
            } else {
                if (Settings.getUserNick(context).equals("")) {
                    //Login dialog fragment
                    ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                    bundle.putString("screen", "");
                    profileDialogLoginFragment.setArguments(bundle);
                    profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
                } else {
                    //User data dialog fragment
                    ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment(null);
                    bundle.putString("screen", "");
                    profileDialogFragment.setArguments(bundle);
                    profileDialogFragment.show(fragmentManager, "profile_dialog");
                }
            }
            // Clearing the listener stops repeated taps from stacking profile dialogs until
            // enableProfileClick runs again.
            binding.ivUserAvatar.setOnClickListener(null);
        } else {
            //Login dialog fragment
            ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
            bundle.putString("screen", "");
            profileDialogLoginFragment.setArguments(bundle);
            profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
        }
    }

    /**
     * Does nothing unless the stored sponsor has navigation placement "1", the same rule that
     * shows the toolbar icon.
     */
    public void userAddSponsorClick() {
        SponsorUserAdd sponsorUserAdd = (SponsorUserAdd) MyApplication.getInstance().get(AppConstants.userAddSponsor);
        boolean showToolbar = showToolbarAddUserSponsor(sponsorUserAdd);
        if (showToolbar) {
            AppUtil.handleUserAddSponsorClick(context, fragmentManager, null);
        }
    }

    /**
     * Installs the avatar click handler. Each tap throttles repeat clicks, stops any podcast video
     * kept in the store, opens the login or profile dialog based on the email, confirmation and
     * nickname settings, and pauses gallery video. For users whose id is not "0", the handler
     * removes itself after opening, so this method must be called again to restore it.
     */
    public void enableProfileClick() {
        binding.ivUserAvatar.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            //Prevent multiple clicks
            Util.handleMultipleClicks(view);
            if (MyApplication.getInstance().get("fragmentPodcast") != null) {
                PodcastFragment podcastFragment = (PodcastFragment) MyApplication.getInstance().get("fragmentPodcast");
                podcastFragment.stopPlayingVideo();
            }
            if (!Settings.getUserR(context).equals("0")) {
                if (Settings.getNeedEmail(context).equals("1")) {
                    //Login register dialog
                    ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                    bundle.putString("screen", "");
                    profileDialogLoginFragment.setArguments(bundle);
                    profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
                } else if (Settings.getNeedConfirm(context).equals("1")) {
                    //Confirm registration dialog
                    ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                    bundle.putString("screen", "");
                    profileDialogLoginFragment.setArguments(bundle);
                    profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
                } else {
                    if (Settings.getUserNick(context).equals("")) {
                        // Both nickname branches open the same ProfileDialogFragment with the
                        // gallery interface, unlike userProfileClick.
                        ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment(videoGalleryInterface);
                        bundle.putString("screen", "");
                        profileDialogFragment.setArguments(bundle);
                        profileDialogFragment.show(fragmentManager, "profile_dialog");
                    } else {
                        //User data dialog fragment
                        ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment(videoGalleryInterface);
                        bundle.putString("screen", "");
                        profileDialogFragment.setArguments(bundle);
                        profileDialogFragment.show(fragmentManager, "profile_dialog");
                    }
                }
                binding.ivUserAvatar.setOnClickListener(null);
            } else {
                //Login dialog fragment
                ProfileDialogLoginFragment profileDialogLoginFragment = new ProfileDialogLoginFragment();
                bundle.putString("screen", "");
                profileDialogLoginFragment.setArguments(bundle);
                profileDialogLoginFragment.show(fragmentManager, "profile_dialog");
            }

            if (videoGalleryInterface != null) {
                videoGalleryInterface.pauseVideoPlayback();
            }
        });
    }


    /**
     * Returns the first child of the navigation host, or null when the host is missing. The host
     * must hold at least one child, because get(0) throws on an empty list.
     */
    public Fragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        if (fragment == null) {
            return null;
        }
        return fragment.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Clears local settings, signs out of the Facebook and Google login SDKs, then downloads the
     * main data again. When the result arrives, onDownloadCompleted sees user id "0" and opens
     * LoginActivity.
     */
    public void logout() {
        //Delete all settings
        Settings.clearSettings(context);

        //FB logout
        LoginManager.getInstance().logOut();
        //Google logout
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
        mGoogleSignInClient.signOut();

        downloadMainData();
    }

    /**
     * Handles every download result. "OK" refreshes the screen, or routes a user with id "0" to
     * login. The maintenance and version-protect results open their blocking dialogs. Anything
     * else shows the no-data dialog. The progress dialog is dismissed first and the no-data dialog
     * is told the download ended last, whichever branch ran.
     */
    @Override
    public void onDownloadCompleted(String result, HomeWidget homeWidget, Schedule schedule) {
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }

        if (result.equals("OK")) {
            // The delete flags set by handleResponseDelete go along as extras, so LoginActivity
            // can report the account-deletion status.
            if (Settings.getUserR(context).equals("0")) {
                //The call is from logout
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                //Clear history
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("show_delete", showDelete);
                intent.putExtra("delete_account_response", deleteAccountResponse);
                finish();
                startActivity(intent);
            } else {
                if (navController != null) {
                    // Only the fragment for the current destination is refreshed. More and Home
                    // each have their own refresh call, and other destinations get none here.
                    if (navController.getCurrentDestination().getLabel().equals("fragment_more")) {
                    if (getSupportFragmentManager() != null) {
                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_main);
                        if (fragment != null) {
                            if (fragment.getChildFragmentManager().getFragments() != null) {
                                if (fragment.getChildFragmentManager().getFragments().size() > 0) {
                                    Fragment mFragment = fragment.getChildFragmentManager().getFragments().get(0);
                                    if (mFragment != null && mFragment instanceof MoreFragment) {
                                        ((MoreFragment) mFragment).bindHorizontalAdapter();
                                    }
                                }
                            }
                        }
                    }
                } else if (navController.getCurrentDestination().getLabel().equals("fragment_home")) {
                    if (getSupportFragmentManager() != null) {
                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_main);
                        if (fragment != null) {
                            if (fragment.getChildFragmentManager().getFragments() != null) {
                                if (fragment.getChildFragmentManager().getFragments().size() > 0) {
                                    Fragment mFragment = fragment.getChildFragmentManager().getFragments().get(0);
                                    if (mFragment != null && mFragment instanceof HomeFragment) {
                                        ((HomeFragment) mFragment).refreshData();
                                    }
                                }
                            }
                        }
                    }
                }

                    // These two run for any destination while navController is non-null. They
                    // refresh an open experience host and the one dialog fragment kept in the
                    // store.
                    refreshExperienceFragment();
                    refreshOpenedDialogFragments();
                }
                showDelayedReward();
                showUserAddSponsorPopup();
                handleToolbarUserAddSponsor();
                //Update header view from MyApplication
                binding.tvCoins.setText((String) MyApplication.getInstance().get("walletCoins"));
                binding.tvPoints.setText((String) MyApplication.getInstance().get("virtualPoints"));
            }
            // The forwarded callback and the new validation pass run for every "OK" result,
            // including the one that has just started LoginActivity.
            if (downloadCallback != null) {
                downloadCallback.onDownloadCompleted(result, homeWidget, schedule);
            }
            prepareValidateUser();
        } else if (result.equals("app_maintenance_on")) {
            String maintenanceInfo = AppUtil.getTerm("maintenance_info");
            String maintenanceNote = AppUtil.getTerm("maintenance_note");

            maintenanceModeDialog = new MaintenanceModeDialog(MainActivity.this,
                    maintenanceInfo, maintenanceNote, R.drawable.maintenance);
            maintenanceModeDialog.showDialog();
        } else if (result.equals("app_version_protect")) {
            String playStoreLink = "";
            // Uses the store link from the server when present. Otherwise the store URL is built
            // from this app's package name.
            if (MyApplication.getInstance().get("playStoreLink") != null) {
                playStoreLink = (String) MyApplication.getInstance().get("playStoreLink");
            } else {
                playStoreLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
            }

            String newAppVersionTitle = AppUtil.getTerm("app_version_protect");
            String note = AppUtil.getTerm("download_from_store");

            appVersionProtectDialog = new AppVersionProtectDialog(MainActivity.this,
                    newAppVersionTitle, note, playStoreLink, R.drawable.new_app_version);
            appVersionProtectDialog.showDialog();
        } else {
            if (noDataDialog == null) {
                showNoDataDialog();
            } else {
                noDataDialog.removeProgressBar();
            }
        }
        // Runs for every result, so the no-data dialog always learns that the attempt has ended.
        downloadFinished = true;
        if (noDataDialog != null) {
            noDataDialog.updateDownloadDataFinished(true);
        }
    }

    /**
     * Finds the host by the same tag setupClicks uses to show it, so only a host opened from that
     * button is refreshed.
     */
    public void refreshExperienceFragment() {
        ExperienceHostFragment experienceHostFragment = (ExperienceHostFragment) fragmentManager.findFragmentByTag("experienceHostFragment");
        if (experienceHostFragment != null) {
            experienceHostFragment.refreshData();
        }
    }

    /**
     * The fixed Spanish message and retry label are passed directly instead of terms. The field is
     * assigned even when the activity is finishing and nothing is shown, so later calls see a
     * non-null dialog and only call removeProgressBar.
     */
    private void showNoDataDialog() {
        noDataDialog = new NoDataDialog(MainActivity.this, "Algo está mal, por favor intente más tarde.", "Volver a cargar", R.drawable.no_internet);
        // Setting the delegate sends the dialog's data callbacks to checkData in this activity.
        noDataDialog.delegate = MainActivity.this;
        if (!isFinishing()) {
            Window window = getWindow();
            window.setWindowAnimations(R.style.EntryAnimation);
            noDataDialog.noDataDialog();
        }
    }

    /**
     * Same navigation lookup as stopAdvertisingTimer, but it reloads the home banners.
     */
    public void refreshHomeBanners() {
        if (navController.getCurrentDestination().getLabel().equals("fragment_home")) {
            if (getSupportFragmentManager() != null) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_main);
                if (fragment != null) {
                    if (fragment.getChildFragmentManager().getFragments() != null) {
                        if (fragment.getChildFragmentManager().getFragments().size() > 0) {
                            Fragment mFragment = fragment.getChildFragmentManager().getFragments().get(0);
                            if (mFragment != null && mFragment instanceof HomeFragment) {
                                ((HomeFragment) mFragment).refreshBanners();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds one listener. A later call replaces the earlier one.
     */
    public void setReDownloadListener(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    /**
     * Compares the totals saved by onPause with the current store totals and shows a reward popup
     * for a gain made while away. Example: saved 100 coins and 50 points, now 110 and 55. The gain
     * of 10 and 5 is shown, unless the daily reward matches either number. Decreases, no change,
     * or saved values of 0 or less show nothing.
     */
    private void showDelayedReward() {
        try {
            if (!Settings.getCoins(context).equals("")) {
                if (!Settings.getPoints(context).equals("")) {
                    if (!((String) MyApplication.getInstance().get("walletCoins")).equals("")) {
                        if (!((String) MyApplication.getInstance().get("virtualPoints")).equals("")) {
                            // All four values must parse as integers. Only a NullPointerException,
                            // such as a missing store entry, is caught below, so a parse failure
                            // reaches the caller.
                            int savedCoins = Integer.parseInt(Settings.getCoins(context));
                            int savedPoints = Integer.parseInt(Settings.getPoints(context));
                            int currentCoins = Integer.parseInt((String) MyApplication.getInstance().get("walletCoins"));
                            int currentPoints = Integer.parseInt((String) MyApplication.getInstance().get("virtualPoints"));
                            if (savedCoins != currentCoins || savedPoints != currentPoints) {
                                if (savedCoins > 0 && savedPoints > 0) {
                                    int difference = currentCoins - savedCoins;
                                    if (difference >= 0) {
                                        int differencePoints = currentPoints - savedPoints;
                                        if (differencePoints >= 0) {
                                            DailyOpenApp dailyOpenApp = (DailyOpenApp) MyApplication.getInstance().get(AppConstants.dailyOpenApp);
                                            if (dailyOpenApp != null) {
                                                // The && means a gain equal to the daily-open reward
                                                // on either counter is skipped, leaving that toast
                                                // to showDailyRewardLoginAddUser.
                                                if (!dailyOpenApp.getUserInfoAddUser().getRewardCoins().equals(String.valueOf(difference))
                                                        && !dailyOpenApp.getUserInfoAddUser().getRewardPoints().equals(String.valueOf(differencePoints))) {
                                                    UserInfo userInfo = new UserInfo();
                                                    RewardCoins rewardCoins = new RewardCoins();
                                                    rewardCoins.setReward(String.valueOf(difference));
                                                    userInfo.setRewardCoins(rewardCoins);
                                                    RewardPoints rewardPoints = new RewardPoints();
                                                    rewardPoints.setReward(String.valueOf(differencePoints));
                                                    userInfo.setRewardPoints(rewardPoints);
                                                    userInfo.setRewardTermId("reward_delayed_activity");
                                                    showCustomRewardPopup(userInfo);
                                                }
                                            } else {
                                                UserInfo userInfo = new UserInfo();
                                                RewardCoins rewardCoins = new RewardCoins();
                                                rewardCoins.setReward(String.valueOf(difference));
                                                userInfo.setRewardCoins(rewardCoins);
                                                RewardPoints rewardPoints = new RewardPoints();
                                                rewardPoints.setReward(String.valueOf(differencePoints));
                                                userInfo.setRewardPoints(rewardPoints);
                                                userInfo.setRewardTermId("reward_delayed_activity");
                                                showCustomRewardPopup(userInfo);
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }

    }

    /**
     * One dialog fragment at a time is kept under Constants.dialogFragment. Whichever of the four
     * types it is gets its own refresh. The statistics dialog receives true.
     */
    public void refreshOpenedDialogFragments() {
        if (MyApplication.getInstance().get(Constants.dialogFragment) != null) {
            if (MyApplication.getInstance().get(Constants.dialogFragment) instanceof PurchaseHistoryDialogFragment) {
                ((PurchaseHistoryDialogFragment) MyApplication.getInstance().get(Constants.dialogFragment)).refreshData();
            }
            if (MyApplication.getInstance().get(Constants.dialogFragment) instanceof CheckInNewHostFragment) {
                ((CheckInNewHostFragment) MyApplication.getInstance().get(Constants.dialogFragment)).refreshData();
            }
            if (MyApplication.getInstance().get(Constants.dialogFragment) instanceof ScanHostFragment) {
                ((ScanHostFragment) MyApplication.getInstance().get(Constants.dialogFragment)).refreshData();
            }
            if (MyApplication.getInstance().get(Constants.dialogFragment) instanceof StatsHolderDialogFragment) {
                ((StatsHolderDialogFragment) MyApplication.getInstance().get(Constants.dialogFragment)).refreshData(true);
            }
        }
    }

    /**
     * Writes any non-empty wallet and point totals into the store, then shows a toast when either
     * reward is not "0". The UserInfo goes in the first toast slot, with the DailyOpenApp slot
     * left null.
     */
    private void showCustomRewardPopup(UserInfo userInfo) {
        if (!userInfo.getWalletCoins().getWalletCoins().equals("")) {
            MyApplication.getInstance().set("walletCoins", userInfo.getWalletCoins().getWalletCoins());
        }
        if (!userInfo.getVirtualPoints().getVirtualPoints().equals("")) {
            MyApplication.getInstance().set("virtualPoints", userInfo.getVirtualPoints().getVirtualPoints());
        }
        if (!userInfo.getRewardCoins().getReward().equals("0")
                || !userInfo.getRewardPoints().getReward().equals("0")) {
            if (toaster == null) {
                toaster = new Toaster();
            }
            toaster.makeLongToast(
                    userInfo,
                    null,
                    3000,
                    getApplicationContext(),
                    (ViewGroup) getWindow().getDecorView().getRootView());
        }
    }

    /**
     * Clears local settings and signs out before the request, so the account is already signed out
     * locally whether the call succeeds or fails. On success, the status goes to
     * handleResponseDelete. On failure, or on a non-2xx response, only an error banner is shown.
     */
    public void deleteAccount(String reasonId, String otherOptionFlag, String otherText, String recommendText) {
        // The progress dialog is created and shown only when none exists. An existing dialog is
        // not shown again here.
        if (progressBarDialog == null) {
            progressBarDialog = new ProgressBarDialog(this);
            progressBarDialog.show();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("p", "account_deletion");
        params.put("app_id", "5");
        params.put("user_id", Settings.getUserR(context));
        params.put("key", "YOUR_API_KEY");
        params.put("terms_id", reasonId);
        params.put("improve", recommendText);
        // The free-text reason is sent only when the "other" option flag is "1".
        if (otherOptionFlag.equals("1")) {
            params.put("other", otherText);
        }

        Settings.clearSettings(context);

        //FB logout
        LoginManager.getInstance().logOut();
        //Google logout
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
        mGoogleSignInClient.signOut();

        // The current time in milliseconds is sent as the second argument of the delete call.
        Call<DeleteAccountXml> deleteAccount = RetrofitUtil.getDeleteAccountXmlService().sendDeleteAccount(params, String.valueOf(System.currentTimeMillis()));
        deleteAccount.enqueue(new Callback<DeleteAccountXml>() {
            @Override
            public void onResponse(Call<DeleteAccountXml> call, Response<DeleteAccountXml> response) {
                if (progressBarDialog != null) {
                    progressBarDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    try {
                        // Any exception while reading the body, including a null body, is printed,
                        // and the delete status is then never handled.
                        DeleteAccountXml deleteAccountXml = response.body();
                        String status = deleteAccountXml.getStatus();
                        handleResponseDelete(status);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                            getApplicationContext(), AppUtil.getTerm(Constants.basicErrorTxt), getRlNotification(), 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<DeleteAccountXml> call, Throwable t) {
                if (progressBarDialog != null) {
                    progressBarDialog.dismiss();
                }
                Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                        getApplicationContext(), AppUtil.getTerm(Constants.basicErrorTxt), getRlNotification(), 2000, 500);
            }
        });
    }

    /**
     * Stores the status before logout because the follow-up onDownloadCompleted reads both fields
     * to build the LoginActivity extras.
     */
    public void handleResponseDelete(String status) {
        showDelete = true;
        deleteAccountResponse = status;
        logout();
    }

    /**
     * Always returns false. A false argument also starts a new download, which serves as the retry
     * path for the no-data dialog.
     */
    @Override
    public boolean checkData(boolean shouldCheck) {
        if (shouldCheck) {
            //Data is ready return false
            return false;
        } else {
            downloadMainData();
            return false;
        }
    }

    /**
     * Unregisters the receiver and saves the current store totals into Settings. showDelayedReward
     * later compares those saved values with the refreshed store to detect a gain.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }
        Settings.setCoins(context, (String) MyApplication.getInstance().get("walletCoins"));
        Settings.setPoints(context, (String) MyApplication.getInstance().get("virtualPoints"));
    }

    /**
     * Shows the upload bar with a white tint. At 100 percent it is hidden after 2500 ms. Lower
     * values leave it visible.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        binding.progressBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        binding.progressBar.setVisibility(View.VISIBLE);
        if (percentage == 100) {
            new Handler().postDelayed(() -> {
                binding.progressBar.setVisibility(View.GONE);
            }, 2500);
        }
        binding.progressBar.setProgress(percentage);
    }

    public ProgressRequestBody.UploadCallbacks getVideoUploadCallback() {
        // The method reference sends callbacks from this object to the same progress bar on this
        // activity.
        return this::onProgressUpdate;
    }

    public void disableMenuAnimation() {
    }

    /**
     * Stores the dialog so that onStop can close it.
     */
    @Override
    public void registerNotificationDialog(NotificationDialog notificationDialog) {
        this.notificationDialog = notificationDialog;
    }

    /**
     * Stores the full-screen dialog so that onStop can close it.
     */
    @Override
    public void registerNotificationFullScreenDialog(NotificationFullScreenDialog notificationFullScreenDialog) {
        this.notificationFullScreenDialog = notificationFullScreenDialog;
    }

    /**
     * Asks for the notification permission only on API 33 (Tiramisu) and later, and only when it
     * is not already granted. Older versions skip the request entirely.
     */
    private void checkPostNotificationsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
            if (!EasyPermissions.hasPermissions(context, perms)) {
                requestPermissions(perms, REQUEST_POST_NOTIFICATIONS_PERMISSION);
            }
        }
    }

    /**
     * Required by EasyPermissions.PermissionCallbacks. Nothing is done when the permission is
     * granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Nothing is done on denial either. Notifications then depend on whatever the system allows.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}

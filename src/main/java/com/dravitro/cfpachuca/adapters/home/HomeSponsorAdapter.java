/*
 * Fills a ViewPager with sponsor banners. A banner with media type "2" gets a video page, and any
 * other type gets a Glide-loaded image page that can be tapped. Building the adapter reads the
 * webview mode from the shared Advertising object. It then starts a Timer that advances the pager
 * every scrollTime seconds, but only while there are at least two banners. Each page change is
 * posted through a Handler; a touch on the pager or a tap on an image stops the timer, and
 * startAutomaticScroll can start it again because both stop paths null the timer. An image tap
 * records a click hit and then opens the banner target either in an in-app dialog or in an
 * external browser.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.Advertising;
import com.qualania.network.maindata.AdvertisingBanner;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.customviews.VideoSponsorView;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.sponsors.WebViewSponsorDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Custom made pager adapter for our viewpager that represents our sponsor image.
 * This adapter is also used for the video banner.
 */
public class HomeSponsorAdapter extends PagerAdapter {

    /**
     * Banners in pager order; the size is the page count and also decides whether auto-scroll runs
     * at all.
     */
    private ArrayList<AdvertisingBanner> sponsorBannerArrayList;
    private ViewPager viewPager;
    private CampaignPosition banner;
    /**
     * Index the timer moves to next; it resets to 0 when the pager is on its last page.
     */
    private int currentPage = 0;
    /**
     * Non-null only while auto-scroll is scheduled; startAutomaticScroll checks it so a second
     * timer is never scheduled on top of the first.
     */
    private Timer timer;
    private Handler handler;
    private TimerTask task;
    private int scrollTime;
    private String positionId;
    private RecyclerView recyclerView;
    private FragmentManager fragmentManager;
    /**
     * Stays empty when no Advertising is stored, in which case openWebView matches neither mode
     * and a tap only records the click.
     */
    private String webViewDroid = "";
    private Advertising advertising;

    /**
     * Hit-type codes passed to Util.collectAdvertisingStats.
     */
    private final String HIT_TYPE_CLICK = "4", HIT_TYPE_VIEW = "3";

    public HomeSponsorAdapter(FragmentManager fragmentManager, ArrayList<AdvertisingBanner> sponsorBannerArrayList, final ViewPager viewPager,
                              int scrollTime, CampaignPosition banner, String positionId, RecyclerView recyclerView) {
        this.fragmentManager = fragmentManager;
        this.sponsorBannerArrayList = sponsorBannerArrayList;
        this.viewPager = viewPager;
        this.banner = banner;
        this.scrollTime = scrollTime;
        this.positionId = positionId;
        this.recyclerView = recyclerView;
        // Read once from the application-wide store, so the webview mode is fixed for this
        // adapter's lifetime even if the stored object is replaced later.
        advertising = (Advertising) MyApplication.getInstance().get(Constants.advertising);
        if (advertising != null) {
            webViewDroid = advertising.getWebviewDroid();
        }
        // Scrolling is scheduled from the constructor, so the first page change happens scrollTime
        // seconds after the adapter is built.
        startAutomaticScroll();
    }

    /**
     * Marks advertisingTimerRunning as "1" and schedules the scroll task; calling it again while a
     * timer exists does nothing, and with zero or one banner it neither schedules nor sets the
     * flag.
     */
    public void startAutomaticScroll() {
        //We want to scroll only in case that our banner list has two or more records.
        // If this condition is not satisfied there is no much point to even create a scroller.
        if (sponsorBannerArrayList.size() > 1) {

            if (sponsorBannerArrayList.size() > 1 && timer == null) {
                MyApplication.getInstance().set(AppConstants.advertisingTimerRunning, "1");
                timer = new Timer();
                // Created on the calling thread, so the posted page changes run on that thread's
                // looper, which must be the UI thread for the ViewPager calls to be allowed.
                handler = new Handler();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        //The timer runs on a background thread, so the page change is posted to the handler
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Advances one page per tick and wraps to the first page after the
                                // last; currentPage tracks the target index rather than reading the
                                // current item.
                                if (viewPager.getCurrentItem() + 1 < viewPager.getAdapter().getCount()) {
                                    currentPage++;
                                    viewPager.setCurrentItem(currentPage, true);
                                } else if (viewPager.getCurrentItem() + 1 == viewPager.getAdapter().getCount()) {
                                    // With 3 banners and the pager on page 2, current item plus
                                    // one equals the count, so currentPage resets to 0 and the
                                    // pager animates back to the first page; on page 0 or 1 it
                                    // steps forward instead.
                                    currentPage = 0;
                                    viewPager.setCurrentItem(currentPage, true);
                                }
                            }
                        });
                    }
                };
                // Delay and period are both scrollTime seconds; for example, 5 gives a first
                // change after 5000 ms and one every 5000 ms after that. Timer.schedule rejects a
                // period of zero or less, so scrollTime must be positive.
                timer.schedule(task, scrollTime * 1000, scrollTime * 1000); //Every scrollTime seconds
                // Attached only when a timer is created; it replaces any earlier touch listener on
                // the pager.
                viewPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        //This onTouchListener we add here helps us prevent from automatic scrolling when we manually scroll the pager.
                        if (timer != null) {
                            timer.cancel();
                            timer.purge();
                            // Clearing the field lets a later startAutomaticScroll build a new
                            // timer, because a cancelled Timer cannot be scheduled again.
                            timer = null;
                        }
                        if (task != null) {
                            task.cancel();
                        }
                        if (handler != null) {
                            handler.removeCallbacks(null);
                            handler = null;
                        }
                        // Returning false leaves the touch to the ViewPager, so the user's swipe
                        // still moves pages after the timer is stopped.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Sets the flag to "0" before checking for a timer, so the flag is reset even when no timer
     * was running; unlike the touch path it leaves the task object alone.
     */
    public void stopAutomaticScroll() {
        MyApplication.getInstance().set(AppConstants.advertisingTimerRunning, "0");
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }
    }

    @Override
    public int getCount() {
        return sponsorBannerArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        //We simply add our banner to the viewpager
        View view;
        // Media type "2" gets the video layout, whose VideoSponsorView loads the banner itself;
        // any other value falls through to the image layout.
        if (sponsorBannerArrayList.get(position).getMediaType().equals("2")) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.sponsor_home_video_layout, container, false);
            VideoSponsorView videoSponsorView = view.findViewById(R.id.pvSponsor);
            videoSponsorView.loadVideo(container.getContext(), sponsorBannerArrayList.get(position), fragmentManager, banner, recyclerView);
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.sponsor_home_layout, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.sponsor_image);
            // The source timestamp is appended as a query and also used as the Glide signature, so
            // a new timestamp misses both caches. For example, URL "a.jpg" with timestamp "7"
            // loads "a.jpg?=7".
            Glide.with(container.getContext())
                    .load(sponsorBannerArrayList.get(position).getUrlSource() + "?=" + sponsorBannerArrayList.get(position).getSourceTs())
                    .signature(new ObjectKey(sponsorBannerArrayList.get(position).getSourceTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
            imageView.setOnClickListener(v -> {
                // Auto-scroll stops first so the pager does not move away while the target opens;
                // the stats call takes its position id from banner, not from the positionId field.
                stopAutomaticScroll();
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, .4f);
                v.startAnimation(alphaAnimation);
                Util.collectAdvertisingStats(viewPager.getContext(), banner.getPositionId(), sponsorBannerArrayList.get(position).getBannerId(), "0", HIT_TYPE_CLICK);
                openWebView(sponsorBannerArrayList.get(position).getUrlTarget(), container.getContext());
            });
        }
        // The same view is added and returned, because isViewFromObject matches pages by identity
        // with this returned object.
        container.addView(view);
        return view;
    }

    /**
     * Decodes the percent-encoded target, then opens it by webViewDroid: "1" shows
     * WebViewSponsorDialog with the URL under "mainLink", "0" launches a browser intent, and any
     * other value does nothing.
     */
    private void openWebView(String mainLink, Context context) {
        String url = "";
        try {
            url = URLDecoder.decode(mainLink, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (webViewDroid.equals("1")) {
            WebViewSponsorDialog dialog = new WebViewSponsorDialog();
            Bundle bundle = new Bundle();
            bundle.putString("mainLink", url);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "real_money_web");
        } else if (webViewDroid.equals("0")) {
            try {
                // Records in the shared store that an external page was opened, before the browser
                // activity starts.
                MyApplication.getInstance().set("openedWebView", true);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets startActivity work when the context is not an activity.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                // The error banner goes onto MainActivity's notification layout, so this path
                // requires the context to be a MainActivity.
                Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                        context, AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, which is the same object passed in here.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager discard and rebuild every page on
        // notifyDataSetChanged, so banners reload rather than keep stale views.
        return POSITION_NONE;
    }
}

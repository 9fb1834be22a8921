/*
 * Application subclass that keeps a static self-reference, a static key-value map used by other
 * classes through get and set, and the shared video SimpleCache. On start it sets default map
 * entries, registers for whole-process lifecycle events, and replaces any leftover video cache
 * with a new one. When the process goes to the background it raises a flag and sends user stats.
 */
package com.dravitro.cfpachuca.settings;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.loginmodule.settings.Settings;

import java.util.HashMap;

public class MyApplication extends Application implements LifecycleObserver {

    private static MyApplication instance;
    /**
     * Created in onCreate, so get and set work only after the application has been created.
     */
    public static HashMap<String, Object> items;
    private SimpleCache simpleCache;
    public static boolean wasInBackground;
    private CacheDataSourceFactory cacheDataSource;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        items = new HashMap<>();

        FacebookSdk.sdkInitialize(this);

        set("openedWebView", false);
        set(AppConstants.seasonPosition, 0);
        set(Constants.push_news_id, "");
        set(Constants.push_app_page_index, "");

        set(AppConstants.rewardPoints, "");
        set(AppConstants.rewardCoins, "");



        // The process lifecycle reports ON_STOP only when every activity has left the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        //caching video launcher
        cacheDataSource = new CacheDataSourceFactory(getApplicationContext(), 140 * 1024 * 1024, 20 * 1024 * 1024, Constants.video_stream_media);
        // Deletes the cache folder from earlier runs. This factory has not created a cache yet, so
        // only the files go. The second factory then creates a new cache and publishes it through
        // setSimpleCache. The sizes give a 140 MiB limit and 20 MiB fragments.
        cacheDataSource.releaseCache();
        cacheDataSource = new CacheDataSourceFactory(getApplicationContext(), 140 * 1024 * 1024, 20 * 1024 * 1024, Constants.video_stream_media);
        cacheDataSource.createDataSource();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public Object get(String key) {
        return items.get(key);
    }

    public void set(String key, Object value) {
        items.put(key, value);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void setInstance(MyApplication instance) {
        MyApplication.instance = instance;
    }

    public SimpleCache getSimpleCache() {
        return simpleCache;
    }

    public void setSimpleCache(SimpleCache simpleCache) {
        this.simpleCache = simpleCache;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // app moved to foreground
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        // Set on every move to the background; it is not cleared in this class.
        wasInBackground = true;
        Util.sendUserStats(getApplicationContext(), Settings.getUserR(getApplicationContext()));
    }

    public CacheDataSourceFactory getCacheDataSource() {
        return cacheDataSource;
    }

    public void setCacheDataSource(CacheDataSourceFactory cacheDataSource) {
        this.cacheDataSource = cacheDataSource;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void appIsShutingDown() {
        //app terminates
    }
}

/*
 * Builds ExoPlayer data sources that read media over HTTP and keep a copy on disk, in a
 * SimpleCache stored in a folder under the app cache directory. The cache is shared through
 * MyApplication, so each factory reuses the one already published there and only creates a new one
 * when none is held. createDataSource sets up or picks up that shared cache. releaseCache deletes
 * the folder's files and, if this factory holds a cache, releases it and clears the shared
 * reference so the next createDataSource starts a new one.
 */
package com.dravitro.cfpachuca.settings;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.dravitro.cfpachuca.R;

import java.io.File;

public class CacheDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final DefaultDataSourceFactory defaultDatasourceFactory;
    /**
     * maxCacheSize is the eviction limit for the whole folder, while maxFileSize is the fragment
     * size CacheDataSink splits written data into.
     */
    private final long maxFileSize, maxCacheSize;
    private String folderRoot;

    /**
     * The cache this instance last created or picked up; releaseCache releases only this one, so
     * it stays null until createDataSource has run.
     */
    private SimpleCache simpleCache;

    public CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize
            , String folder_root) {
        super();
        this.context = context;
        this.maxCacheSize = maxCacheSize;
        this.maxFileSize = maxFileSize;
        this.folderRoot = folder_root;
        Util.getUserAgent(context, context.getString(R.string.app_name));
        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);

        defaultDatasourceFactory = new DefaultDataSourceFactory(this.context,
                bandwidthMeter,
                new DefaultHttpDataSource.Factory());

    }

    @Override
    public DataSource createDataSource() {
        // Built on every call but only takes effect when a new SimpleCache is created below.
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);

        // A new cache is created and published only when MyApplication holds none, as after
        // releaseCache(). Otherwise the shared cache from MyApplication is used.
        if (MyApplication.getInstance().getSimpleCache() == null) {
            ExoDatabaseProvider exoDatabaseProvider = new ExoDatabaseProvider(context);
            // ExoPlayer allows one SimpleCache per folder at a time, which is why the instance is
            // shared rather than built per screen.
            simpleCache = new SimpleCache(new File(context.getCacheDir(), folderRoot), evictor, exoDatabaseProvider);
            //keep simpleCache in MyApplication in order to be access from other screens..
            MyApplication.getInstance().setSimpleCache(simpleCache);
        } else {
            //get simpleCache from MyApplication in order to be access from this screen...
            simpleCache = MyApplication.getInstance().getSimpleCache();
        }

        // Data comes from upstream through the default factory, cached reads use FileDataSource,
        // and writes go through CacheDataSink. FLAG_BLOCK_ON_CACHE waits while another reader
        // holds a span, and FLAG_IGNORE_CACHE_ON_ERROR falls back to upstream on cache read
        // errors.
        return new CacheDataSource(simpleCache, defaultDatasourceFactory.createDataSource(),
                new FileDataSource(), new CacheDataSink(simpleCache, maxFileSize),
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    /**
     * Files are deleted before the release; if this factory never created or fetched a cache, only
     * the folder is removed and MyApplication's cache is left alone.
     */
    public void releaseCache() {
        deleteDir(new File(context.getCacheDir(), folderRoot));

        if (simpleCache != null) {
            simpleCache.release();
            MyApplication.getInstance().setSimpleCache(null);
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed, returning false. A
     * null path, or one that is neither a file nor a directory, returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory is now empty so delete it
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


}

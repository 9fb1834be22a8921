/*
 * Runs StickerPackLoader.fetchStickerPacks on a background thread for a StickersFragment and hands
 * back the list, or an error text, on the main thread. doInBackground sets errorMessage when
 * reading or JSON parsing fails, and onPostExecute reads it afterwards. AsyncTask orders these two
 * calls and makes the field's value visible between them.
 */
package com.dravitro.cfpachuca.stickers;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads the sticker packs off the main thread and shows them in the StickersFragment, or shows why
 * they could not be loaded. The fragment is held weakly; once it is gone nothing is shown.
 */
public class LoadListAsyncTask extends AsyncTask<Void, Void, ArrayList<StickerPack>> {

    private final WeakReference<StickersFragment> stickersFragmentWeakReference;
    private String errorMessage;

    public LoadListAsyncTask(StickersFragment stickersFragment) {
        this.stickersFragmentWeakReference = new WeakReference<>(stickersFragment);
    }

    /**
     * Null when the packs could not be read, or when the fragment has no context any more.
     */
    @Override
    protected ArrayList<StickerPack> doInBackground(Void... voids) {
        StickersFragment stickersFragment = stickersFragmentWeakReference.get();
        // The context is taken once here. If the fragment has already been collected or detached,
        // the task returns null with no error message, so nothing is shown.
        Context context = stickersFragment == null ? null : stickersFragment.getContext();
        if (context == null) {
            return null;
        }
        try {
            return StickerPackLoader.fetchStickerPacks(context);
        } catch (IOException | JsonParseException e) {
            errorMessage = "no se pudieron cargar los paquetes de stickers (" + e.getMessage() + ")";
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<StickerPack> stickerPacks) {
        StickersFragment stickersFragment = stickersFragmentWeakReference.get();
        if (stickersFragment == null) {
            return;
        }
        if (stickerPacks != null) {
            stickersFragment.showStickerPack(stickerPacks);
        } else if (errorMessage != null) {
            stickersFragment.showErrorMessage(errorMessage);
        }
    }
}

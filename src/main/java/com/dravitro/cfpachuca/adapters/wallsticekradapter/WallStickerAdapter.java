/*
 * Supplies a two-page ViewPager2, with wallpapers at position 0 and stickers at position 1; each
 * request creates a new fragment.
 */
package com.dravitro.cfpachuca.adapters.wallsticekradapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravitro.cfpachuca.fragments.wallpapers.WallpapersFragment;
import com.dravitro.cfpachuca.stickers.StickersFragment;

public class WallStickerAdapter extends FragmentStateAdapter {

    public WallStickerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                WallpapersFragment wallpapersFragment = new WallpapersFragment();
                return wallpapersFragment;
            case 1:
                StickersFragment stickersFragment = new StickersFragment();
                Bundle bundle = new Bundle();
                // Tells the stickers screen it was opened from the menu, via the "screen_key"
                // argument.
                bundle.putString("screen_key", "menu");
                stickersFragment.setArguments(bundle);
                return stickersFragment;
        }
        // Not reached by the pager, because getItemCount limits positions to 0 and 1.
        return null;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}

/*
 * Supplies the two fragments of a ViewPager2 gallery: position 0 shows images, and position 1
 * shows albums with a "galleryType" argument of "3".
 */
package com.dravitro.cfpachuca.adapters.imagegallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravitro.cfpachuca.fragments.imagegallery.GalleryAlbumsFragment;
import com.dravitro.cfpachuca.fragments.imagegallery.GalleryImagesFragment;

public class GalleryPagerAdapter extends FragmentStateAdapter {

  public GalleryPagerAdapter(Fragment fragment) {
    super(fragment);

  }

  @Override
  public Fragment createFragment(int position) {
    Fragment fragment;
    switch (position) {
      case 0:
        fragment = new GalleryImagesFragment();
        break;
      case 1:
        fragment = new GalleryAlbumsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("galleryType", "3");//GALLERY TAB ALBUM TAB
        fragment.setArguments(bundle);
        break;
      // Not reached in use, because getItemCount is 2 and ViewPager2 asks only for positions 0 and
      // 1.
      default:
        fragment = null;

    }
    return fragment;
  }

  @Override
  public int getItemCount() {
    return 2;
  }

}

/*
 * Shows a list of drawable resource ids in a ViewPager as pages, inflating one image item per page
 * and loading it with Glide. instantiateItem adds the inflated root to the container and returns
 * that same view as the page key. isViewFromObject compares views by identity, and destroyItem
 * removes the view again.
 */
package com.dravitro.cfpachuca.fragments.lineup_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dravitro.cfpachuca.R;

import java.util.List;

public class ViewPagerImagesAdapter extends PagerAdapter {
    Context context;
    List<Integer> resourceIds;
    LayoutInflater layoutInflater;

    public ViewPagerImagesAdapter(Context context, List<Integer> resourceIds) {
        this.context = context;
        this.resourceIds = resourceIds;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The page count follows the given list, and ViewPager expects notifyDataSetChanged after
        // that list changes.
        return resourceIds.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The cast requires the item layout's root to be a RelativeLayout, or a ClassCastException
        // follows.
        return view == ((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.images_view_pager_item_layout, container, false);
        AppCompatImageView imageView = view.findViewById(R.id.image);
        // The drawable is resolved from the id at this position, and positions run from 0 to
        // getCount() - 1.
        Glide.with(context).load(ContextCompat.getDrawable(context, resourceIds.get(position))).into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RelativeLayout) object);
    }
}

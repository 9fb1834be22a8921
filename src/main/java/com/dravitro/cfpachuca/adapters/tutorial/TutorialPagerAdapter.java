/*
 * Pages through a list of tutorial items, each page showing an image, a header and a sub text.
 * instantiateItem inflates a page, fills it from the item at that position, adds it to the
 * container and returns the view itself as the page key. isViewFromObject and destroyItem both
 * rely on that key being the view.
 */
package com.dravitro.cfpachuca.adapters.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dravitro.cfpachuca.R;

import java.util.ArrayList;

public class TutorialPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<TutorialViewPagerItem> tutorialItemList;

    public TutorialPagerAdapter(Context context, ArrayList<TutorialViewPagerItem> tutorialItemList) {
        this.context = context;
        this.tutorialItemList = tutorialItemList;
    }
    @Override
    public int getCount() {
        return tutorialItemList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false so that the container's layout params apply. The view
        // is then added by hand below, because the pager shows only the views the adapter adds to
        // the container.
        View viewPagerItem = LayoutInflater.from(context).inflate(R.layout.viewpager_tutorial_layout, container, false);
        ImageView ivImage = viewPagerItem.findViewById(R.id.image);
        TextView tvHeader = viewPagerItem.findViewById(R.id.headerTxt);
        TextView tvSubText = viewPagerItem.findViewById(R.id.subTxt);

        ivImage.setImageResource(tutorialItemList.get(position).getImage());
        tvHeader.setText(tutorialItemList.get(position).getHeaderTxt());
        tvSubText.setText(tutorialItemList.get(position).getSubText());

        container.addView(viewPagerItem);
        return viewPagerItem;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returns the page view itself as the key.
        container.removeView((View) object);
    }
}

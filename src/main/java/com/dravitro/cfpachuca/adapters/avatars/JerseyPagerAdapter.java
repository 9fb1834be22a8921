/*
 * Builds one swipeable page per Jersey. Each page shows a shirt image with a name and number laid
 * over it. instantiateItem inflates the page, colours the two text views and starts a Glide load;
 * when the image arrives, a delayed step hides the progress bar and calls handleTextsPositions to
 * size and place the texts from the jersey's pixel coordinates. The jerseys list is held by
 * reference. Because getItemPosition always returns POSITION_NONE, refreshAdapter makes the pager
 * drop and rebuild every page from the list's current contents.
 */
package com.dravitro.cfpachuca.adapters.avatars;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.avatars.Jersey;
import com.dravitro.cfpachuca.R;

import java.util.ArrayList;

public class JerseyPagerAdapter extends PagerAdapter {

    private Context context;

    private ArrayList<Jersey> jerseys;
    private ArrayList<View> views = new ArrayList<>();


    public JerseyPagerAdapter(Context context, ArrayList<Jersey> jerseys) {
        this.context = context;
        this.jerseys = jerseys;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.jersey_layout_item, container, false);

        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        final ImageView image = (ImageView) view.findViewById(R.id.image);
        final TextView nameTxt = (TextView) view.findViewById(R.id.txt_name);
        final TextView numberTxt = (TextView) view.findViewById(R.id.txt_number);
        final RelativeLayout main_layout = (RelativeLayout) view.findViewById(R.id.main_layout);
        main_layout.setDrawingCacheEnabled(true);

        progressBar.setVisibility(View.VISIBLE);

        // Color.parseColor throws IllegalArgumentException when a colour string is not in a format
        // it accepts, such as "#RRGGBB", so a bad colour from a Jersey fails page creation.
        nameTxt.setTextColor(Color.parseColor(jerseys.get(position).getColorName()));
        numberTxt.setTextColor(Color.parseColor(jerseys.get(position).getColorNUmber()));

        // The timestamp is added to the URL and also used as the cache signature. A changed
        // timestamp therefore misses Glide's cache and reloads, while an unchanged one reuses the
        // cached shirt.
        Glide.with(context)
                .load(jerseys.get(position).getPicUrl() + "?=" + jerseys.get(position).getPicUrlTimeStamp())
                .signature(new ObjectKey(jerseys.get(position).getPicUrlTimeStamp()))
                .placeholder(R.drawable.shirt_placeholder)
                .error(R.drawable.shirt_placeholder)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        image.setImageDrawable(resource);
                        // handleTextsPositions scales by the image view's current width and
                        // height. If those were still 0, every margin and size would come out as
                        // 0, so positioning waits 800 ms after the drawable is set instead of
                        // running at once.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                handleTextsPositions(nameTxt,numberTxt,image,resource,jerseys.get(position));
                            }
                        }, 800);

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });




        // Tags each page with its position, so position 3 becomes "my_view3" and the page can be
        // found with findViewWithTag.
        view.setTag("my_view" + String.valueOf(position));

        container.addView(view);

        return view;
    }


    /**
     * Each coordinates string is read as "x1,y1,x2,y2" in the drawable's own pixels. A missing
     * part throws ArrayIndexOutOfBoundsException, and a non-integer part throws
     * NumberFormatException. For example, a 600x400 view showing a 300x200 drawable gives scale 2
     * on both axes, so "40,50,140,90" becomes margins 80,100 and a box 200 wide and 80 high. The
     * name text is then 72 px tall (80 - 8).
     */
    public void handleTextsPositions(TextView nameTxt, TextView numberTxt, ImageView image, Drawable resource, Jersey jersey) {

        //******************Handle Set name position on load
        String[] backAllCoordinatesNames = jersey.getCoordinatesName().split(",");

        // Drawable pixels are mapped straight onto the view's full width and height, so the boxes
        // line up only when the image is drawn across the whole view.
        float believedResizeWidth = (float) image.getWidth() / resource.getIntrinsicWidth();
        float believedResizeHeight = (float) image.getHeight() / resource.getIntrinsicHeight();


        int newXBack = (int) (Integer.parseInt(backAllCoordinatesNames[0]) * believedResizeWidth);
        int newYBack = (int) (Integer.parseInt(backAllCoordinatesNames[1]) * believedResizeHeight);

        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) nameTxt.getLayoutParams();
        backLayoutParams.setMargins(newXBack, newYBack, 0, 0);

        int backWidth = (int) (believedResizeWidth * (Integer.parseInt(backAllCoordinatesNames[2]) - Integer.parseInt(backAllCoordinatesNames[0])));
        int backHeight = (int) (believedResizeHeight * (Integer.parseInt(backAllCoordinatesNames[3]) - Integer.parseInt(backAllCoordinatesNames[1])));
        backLayoutParams.width = backWidth;
        backLayoutParams.height = backHeight;

        // Text size is in raw pixels, set to the box height minus 8 so the name fits inside its
        // box. The number below uses the full box height.
        nameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (backLayoutParams.height - 8));
        nameTxt.setLayoutParams(backLayoutParams);

        //***************Handle Number position on load

        String[] frontAllCoordinatesNumber = jersey.getCoordinatesNumber().split(",");

        // These are the same factors as for the name, computed again for the number box.
        float believedResizeWidtFront = (float) image.getWidth() / resource.getIntrinsicWidth();
        float believedResizeHeightFront = (float) image.getHeight() / resource.getIntrinsicHeight();

        int newXFront = (int) (Integer.parseInt(frontAllCoordinatesNumber[0]) * believedResizeWidtFront);
        int newYFront = (int) (Integer.parseInt(frontAllCoordinatesNumber[1]) * believedResizeHeightFront);

        RelativeLayout.LayoutParams frontLayoutParams = (RelativeLayout.LayoutParams) numberTxt.getLayoutParams();
        frontLayoutParams.setMargins(newXFront, newYFront, 0, 0);


        int frontWidth = (int) (believedResizeWidtFront * (Integer.parseInt(frontAllCoordinatesNumber[2]) - Integer.parseInt(frontAllCoordinatesNumber[0])));
        int frontHeight = (int) (believedResizeHeightFront * (Integer.parseInt(frontAllCoordinatesNumber[3]) - Integer.parseInt(frontAllCoordinatesNumber[1])));
        frontLayoutParams.width = frontWidth;
        frontLayoutParams.height = frontHeight;

        numberTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, frontLayoutParams.height);

        numberTxt.setLayoutParams(frontLayoutParams);

    }

    @Override
    public int getCount() {
        return jerseys.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough here.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    /**
     * POSITION_NONE tells the pager that every existing page is stale, so each
     * notifyDataSetChanged destroys and re-instantiates all pages.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void refreshAdapter() {
        notifyDataSetChanged();
    }
}

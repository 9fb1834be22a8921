/*
 * Renders a horizontal strip of portrait video-story cards from HomeNews entries, each with a
 * title, a converted date and a cover picture. Card size comes from the screen width stored in
 * MyApplication. When entryScreen is "homeVideos", a tap serializes the whole list to JSON and
 * opens VideoStoriesHolderFragment at the tapped position. On any other screen the cards have no
 * tap action.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Holder;
import com.dravitro.cfpachuca.fragments.VideoStoriesHolderFragment;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class VideoStoriesAdapter extends RecyclerView.Adapter<Holder> {

    /**
     * Used both for inflating rows and as the Glide context, instead of the parent view's context.
     */
    private Context context;
    private ArrayList<HomeNews> videos;
    private String entryScreen;

    private GalleryActionsInterface galleryAndNewsItemsActions;
    private FragmentManager fragmentManager;

    public VideoStoriesAdapter(Context context, ArrayList<HomeNews> videos, FragmentManager fragmentManager, String entryScreen) {
        this.context = context;
        this.videos = videos;
        this.fragmentManager = fragmentManager;
        this.entryScreen = entryScreen;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.video_storie_layout, viewGroup, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        View itemView = holder.itemView;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Width is a third of the screen and height about 1.77 times that: for 1080, the width is
        // 360 and the height is 360 * 1.77 = 637.2, truncated to 637. The division runs on
        // integers before the float multiply.
        params.width = (Integer) MyApplication.getInstance().get(Constants.screenWidth) / 3;
        params.height = (int) ((Integer) MyApplication.getInstance().get(Constants.screenWidth) / 3 * 1.77f);
        itemView.setLayoutParams(params);

        ImageView image = itemView.findViewById(R.id.image);
        TextView header = itemView.findViewById(R.id.header_txt);
        TextView date = itemView.findViewById(R.id.date_txt);

        header.setText(videos.get(position).getNewsTitle());
        // Date and time are joined with a space to match the yyyy-MM-dd HH:mm:ss input pattern,
        // and the result is written in the dd.MM.yyyy. pattern.
        date.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.", videos.get(position).getNewsDate() + " " + videos.get(position).getNewsTime()));

        // Every picture of the entry is loaded into the same ImageView. Glide cancels an earlier
        // request on the same target, so the last picture in the list is the one that stays shown.
        // The picUid check issues the same request in either branch, and an empty picture list
        // starts no load.
        for (int i = 0; i < videos.get(position).getHomePictures().getPictures().size(); i++) {
            if (videos.get(position).getHomePictures().getPictures().get(i).getPicUid().equals("1")) {

                // The ts query and the signature both come from getPicChangeTime, so a changed
                // picture gets a new cache key and is fetched again.
                Glide.with(context)
                        .load(videos.get(position).getHomePictures().getPictures().get(i).getPicURL() + "?ts=" + videos.get(position).getHomePictures().getPictures().get(i).getPicChangeTime())
                        .placeholder(R.drawable.video_story_placeholder)
                        .error(R.drawable.video_story_placeholder)
                        .centerCrop()
                        .signature(new ObjectKey(videos.get(position).getHomePictures().getPictures().get(i).getPicChangeTime()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(image);
            } else {
                Glide.with(context)
                        .load(videos.get(position).getHomePictures().getPictures().get(i).getPicURL() + "?ts=" + videos.get(position).getHomePictures().getPictures().get(i).getPicChangeTime())
                        .placeholder(R.drawable.video_story_placeholder)
                        .error(R.drawable.video_story_placeholder)
                        .centerCrop()
                        .signature(new ObjectKey(videos.get(position).getHomePictures().getPictures().get(i).getPicChangeTime()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(image);
            }
        }


        if (entryScreen.equals("homeVideos")) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The holder fragment receives every story as JSON under "object" and the
                    // tapped index under "position", rather than only the tapped item.
                    Gson gson = new Gson();
                    String strObject = gson.toJson(videos);
                    Bundle bundle = new Bundle();
                    bundle.putString("object", strObject);
                    bundle.putInt("position", position);

                    // Shown as a dialog on the supplied FragmentManager under the tag
                    // "video_stories_frag".
                    VideoStoriesHolderFragment videoStoriesFragmentHolder = new VideoStoriesHolderFragment(null);
                    videoStoriesFragmentHolder.setArguments(bundle);
                    videoStoriesFragmentHolder.show(fragmentManager, "video_stories_frag");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

}

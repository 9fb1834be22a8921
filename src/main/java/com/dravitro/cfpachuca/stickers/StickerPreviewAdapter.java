/*
 * Binds each sticker of one pack into a preview cell and loads its image from the pack's asset
 * URI. When a fragment manager is supplied, tapping a preview opens a details fragment that gets
 * the pack as JSON, the screen key and the points value, added to one of two containers chosen by
 * the key. The item count follows the pack's sticker list, optionally capped by a cell limit.
 */
package com.dravitro.cfpachuca.stickers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppUtil;

public class StickerPreviewAdapter extends RecyclerView.Adapter<StickerPreviewViewHolder> {

    private final LayoutInflater layoutInflater;
    private final int errorResource;
    private final StickerPack stickerPack;
    // 0 means every sticker of the pack is shown
    private final int cellLimit = 0;
    /**
     * May be null; then no click listener is attached and tapping a preview does nothing.
     */
    private FragmentManager fragmentManager;
    private String key;
    private int buyWithPoints;

    StickerPreviewAdapter(final LayoutInflater layoutInflater, final int errorResource, final StickerPack stickerPack, FragmentManager fragmentManager, String key, int buyWithPoints) {
        this.layoutInflater = layoutInflater;
        this.errorResource = errorResource;
        this.stickerPack = stickerPack;
        this.fragmentManager = fragmentManager;
        this.key = key;
        this.buyWithPoints = buyWithPoints;
    }

    @Override
    public StickerPreviewViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View imageRowView = layoutInflater.inflate(R.layout.sticker_image_item, parent, false);
        return new StickerPreviewViewHolder(imageRowView);
    }

    @Override
    public void onBindViewHolder(final StickerPreviewViewHolder holder, final int position) {
        // The error resource is set first as a placeholder; setImageURI then replaces it with the
        // sticker image.
        holder.stickerPreviewView.setImageResource(errorResource);

        // The position indexes getStickers() directly, so it must stay below the count from
        // getItemCount.
        holder.stickerPreviewView.setImageURI(StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.getStickers().get(position).imageFileName));

        if (fragmentManager != null) {
            holder.stickerPreviewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The details fragment opens only when this AppUtil check passes; otherwise
                    // the tap is ignored.
                    if(AppUtil.checkIfUserIsConfAndLoggedIn()) {
                        StickerPackDetailsFragment fragment = new StickerPackDetailsFragment();
                        // The whole pack is serialized with Gson so the details fragment can
                        // rebuild it from the "sticker" argument.
                        String pack = new Gson().toJson(stickerPack);

                        Bundle bundle = new Bundle();
                        bundle.putString("sticker", pack);
                        bundle.putString("screen_key", key);
                        bundle.putInt("buyWithPoints",buyWithPoints);
                        fragment.setArguments(bundle);
                        // A "menu" key puts the details fragment in wall_sticker_host; any other
                        // key puts it in fragment_main.
                        if (key.equals("menu")) {


                            // add keeps the current fragment underneath, and addToBackStack lets
                            // Back pop the details fragment with the same fade animations.
                            fragmentManager.beginTransaction()
                                    .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                                    .add(R.id.wall_sticker_host, fragment)
                                    .addToBackStack(null)
                                    .commit();

                        } else {
                            fragmentManager.beginTransaction()
                                    .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                                    .add(R.id.fragment_main, fragment)
                                    .addToBackStack(null)
                                    .commit();

                        }
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        final int size = stickerPack.getStickers().size();
        // With 12 stickers and cellLimit 0 this returns 12; a limit of 4 would give 4, and a limit
        // of 20 still gives 12.
        return cellLimit > 0 ? Math.min(size, cellLimit) : size;
    }


}

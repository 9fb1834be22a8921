/*
 * Shows one gallery's pictures as three kinds of rows, chosen by each Picture's view type: picture
 * cards, a loading row and a header with a title and description. onCreateViewHolder gives every
 * picture card the action, reaction and zoom callbacks plus the fragment manager. onBindViewHolder
 * then passes each card its Picture, the view's context, the gallery type and the flying icon
 * view. Header and loading rows are ordinary entries in the same list, so positions and the item
 * count include them. refreshPictures swaps the whole list and redraws every row.
 */
package com.dravitro.cfpachuca.adapters.imagegallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.dravitro.cfpachuca.databinding.GalleryImagesHeaderItemBinding;
import com.dravitro.cfpachuca.databinding.GalleryImagesItemBinding;
import com.dravitro.cfpachuca.databinding.LoadingItemBinding;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;
import com.dravitro.cfpachuca.interfaces.ZoomImageInterface;

import java.util.ArrayList;

public class GalleryImagesAdapter extends RecyclerView.Adapter<
        RecyclerView.ViewHolder> {

    private ArrayList<Picture> pictureArrayList;
    private GalleryActionsInterface galleryActionsInterface;
    private static final int INIT = 0;
    private static final int NEXT = 1;
    private static final int CLUB_GALLERY = 2;
    private static final int HEADER = 3;
    /**
     * galleryType is handed unchanged to every picture card on bind, and there it decides whether
     * the uploader is shown.
     */
    private String galleryType, clubMorePages;
    private FragmentManager fragmentManager;
    private ReactionsInterface reactionsInterface;
    private ArrayList<GalleryDetail> albumsArrayList;
    /**
     * The same flying icon view is shared by every picture card and passed on to the reaction
     * handling.
     */
    private ImageView flyingIcon;
    private ZoomImageInterface zoomImageInterface;

    public GalleryImagesAdapter(ArrayList<Picture> pictureArrayList,
                                GalleryActionsInterface galleryActionsInterface,
                                FragmentManager fragmentManager, String galleryType,
                                ReactionsInterface reactionsInterface,
                                ArrayList<GalleryDetail> albumsArrayList,
                                ImageView flyingIcon,
                                String clubMorePages, ZoomImageInterface zoomImageInterface) {
        this.pictureArrayList = pictureArrayList;
        this.galleryActionsInterface = galleryActionsInterface;
        this.galleryType = galleryType;
        this.fragmentManager = fragmentManager;
        this.reactionsInterface = reactionsInterface;
        this.albumsArrayList = albumsArrayList;
        this.flyingIcon = flyingIcon;
        this.clubMorePages = clubMorePages;
        this.zoomImageInterface = zoomImageInterface;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case INIT:
                return new GalleryImagesViewHolder(GalleryImagesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        galleryActionsInterface, fragmentManager, reactionsInterface, zoomImageInterface);

            case NEXT:
                // The loading row gets only its inflated layout and no callbacks.
                return new LoadingViewHolder(LoadingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case HEADER:
                return new GalleryImagesHeaderViewHolder(GalleryImagesHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // Any view type without its own case, including -1 from getItemViewType, is built as a
            // picture card.
            default:
                return new GalleryImagesViewHolder(GalleryImagesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        galleryActionsInterface, fragmentManager, reactionsInterface, zoomImageInterface);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewHolderType = getItemViewType(position);
        switch (viewHolderType) {
            case INIT:
                ((GalleryImagesViewHolder) holder).onBind(pictureArrayList.get(position), holder.itemView.getContext(), galleryType, flyingIcon);
                break;
            case NEXT:
                // Loading rows have nothing to bind.
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                break;

            case HEADER:
                ((GalleryImagesHeaderViewHolder) holder).onBind(pictureArrayList.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count includes header and loading rows, because they are entries in the list.
        return pictureArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Picture picture = pictureArrayList.get(position);
        // Values 0, 1 and 3 map to INIT, NEXT and HEADER. Any other value, such as 2, returns -1;
        // onCreateViewHolder's default then builds a picture card, and onBindViewHolder has no
        // case for it.
        switch (picture.getView_type()) {

            case INIT:
                return 0;
            case NEXT:
                return 1;

            case HEADER:
                return HEADER;

        }
        return -1;
    }

    /**
     * Swaps in the new list before notifying, so the adapter reads the new data when the
     * RecyclerView asks again. The callers refresh both after adding the pagination row and after
     * a page replaced it with its pictures, so every row is redrawn; the other values are not used.
     */
    public void refreshPictures(String liked, int adapterPosition, int position, ArrayList<Picture> pictureArrayList1) {
        pictureArrayList = pictureArrayList1;
        notifyDataSetChanged();

    }
}

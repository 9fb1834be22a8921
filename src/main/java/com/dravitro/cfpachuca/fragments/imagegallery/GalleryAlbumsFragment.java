/*
 * Loads club albums through MainActivityViewModel and lists them in a vertical RecyclerView,
 * asking for more as the user scrolls. The first request, with an empty datetime, answers through
 * onDownloadComplete, which fills galleryDetails and builds the adapter. Later requests answer
 * through onMorePagesDownloadComplete, which swaps the temporary "next" row for the new albums.
 * galleryDetails is the list the adapter was built over, so every change to it is followed by a
 * matching notify call. morePages and loadingAlbums together gate the scroll listener so that only
 * one page request is out at a time, and tapping an album opens GalleryImagesDialogFragment for
 * it.
 */
package com.dravitro.cfpachuca.fragments.imagegallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.imagegallery.GalleryAlbumsAdapter;
import com.dravitro.cfpachuca.databinding.DialogFragmentGalleryAlbumsBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.interfaces.DownloadUserGalleryPicturesInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Club albums tab of the photo gallery: lists the galleries of the type given in the "galleryType"
 * argument page by page (each page anchored on the start date of the last album shown) and opens
 * the photos of a tapped album.
 */
public class GalleryAlbumsFragment extends Fragment implements DownloadUserGalleryPicturesInterface {

    private DialogFragmentGalleryAlbumsBinding binding;
    private Context context;
    private MainActivityViewModel mainActivityViewModel;
    private GalleryAlbumsAdapter galleryAlbumsAdapter;
    /**
     * The list handed to the adapter; albums and the temporary "next" row are added to it and
     * reported with notify calls instead of building a new adapter.
     */
    private ArrayList<GalleryDetail> galleryDetails = new ArrayList<>();
    /**
     * Sent as gallery_type_id; stays null when the fragment has no arguments.
     */
    private String galleryType;
    /**
     * Page flag of the last reply; "1" while more albums remain.
     */
    private String morePages = "0";
    /**
     * Blocks the scroll listener while a page is on its way, and stays true once the server has
     * no more pages.
     */
    private boolean loadingAlbums = false;
    /**
     * Index of the "next" row that the following page replaces.
     */
    private int adapterPosition = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentGalleryAlbumsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = view.getContext();
        // Scoped to this fragment rather than to the activity, so each instance gets its own view
        // model.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        if (getArguments() != null) {
            galleryType = getArguments().getString("galleryType");
        }

        // Club albums take no uploads; the button belongs to the fan gallery.
        binding.fabUpload.setVisibility(View.GONE);
        binding.llNoImages.setVisibility(View.GONE);
        // The shimmer runs until the first page answers; onDownloadComplete stops and hides it
        // whether or not albums came back.
        binding.shimmerFrameLayout.startShimmer();
        binding.rvUserGalleryItems.setLayoutManager(new LinearLayoutManager(context));

        // First page: an empty datetime, answered through onDownloadComplete.
        downloadAlbums("");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Util.collectUserStats(context, AppConstants.clubGalleryScreen);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view starts again from the first page.
        binding = null;
        galleryAlbumsAdapter = null;
        galleryDetails = new ArrayList<>();
        morePages = "0";
        loadingAlbums = false;
    }

    /**
     * An empty dateTime asks for the first page; the view model tells the two apart by it.
     */
    private void downloadAlbums(String dateTime) {
        // Every request carries the same fixed fields; only gallery_type_id and datetime change
        // between pages.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "5");
        params.put("action", "0");
        params.put("user_id", Settings.getUserR(context));
        params.put("gallery_type_id", galleryType);
        params.put("datetime", dateTime);
        // The fragment passes itself as the callback, so the reply arrives in onDownloadComplete
        // or onMorePagesDownloadComplete.
        mainActivityViewModel.downloadGalleriesByPageId(params, this, context);
    }

    @Override
    public void onDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryDetailsPage) {
        // The reply may come after the view is gone.
        if (binding == null) {
            return;
        }
        // Keeps the reply's flag so the scroll listener knows whether a further page exists.
        this.morePages = morePages;
        binding.shimmerFrameLayout.stopShimmer();
        binding.shimmerFrameLayout.setVisibility(View.GONE);

        // An empty first page shows the no-images panel in place of the list, and no adapter or
        // scroll listener is created.
        if (galleryDetailsPage.size() > 0) {
            galleryDetails.addAll(galleryDetailsPage);
            binding.llNoImages.setVisibility(View.GONE);
            binding.rvUserGalleryItems.setVisibility(View.VISIBLE);
            // Builds the adapter over galleryDetails and attaches the paging scroll listener to
            // the list.
            createAdapter();
        } else {
            binding.rvUserGalleryItems.setVisibility(View.GONE);
            binding.tvNoImagesTerm.setText(AppUtil.getTerm(AppConstants.gallery_no_images));
            binding.ivNoImages.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_game_available));
            binding.llNoImages.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMorePagesDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryDetailsPage) {
        if (binding == null) {
            return;
        }
        this.morePages = morePages;
        // The "next" row is replaced by the albums of the new page.
        galleryDetails.remove(adapterPosition);
        galleryAlbumsAdapter.notifyItemRemoved(adapterPosition);
        galleryDetails.addAll(galleryDetailsPage);
        // Example: with 10 albums the next row sits at index 10; it is removed, and a page of 8
        // albums is inserted at indexes 10 to 17, so the list holds 18 albums.
        galleryAlbumsAdapter.notifyItemRangeInserted(adapterPosition, galleryDetailsPage.size());
        // Stays true when the server reports no more pages, so the listener never fires again;
        // otherwise it unlocks for the next time the bottom is reached.
        loadingAlbums = !morePages.equals("1");
    }

    private void createAdapter() {
        galleryAlbumsAdapter = new GalleryAlbumsAdapter(galleryDetails, context, this);
        binding.rvUserGalleryItems.setAdapter(galleryAlbumsAdapter);
        binding.rvUserGalleryItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the bottom, a "next" row is appended and the page after the last album is
                // requested.
                if (!recyclerView.canScrollVertically(1) && !loadingAlbums && morePages.equals("1")) {
                    // Set before the request, so further scroll events at the same bottom don't
                    // append a second next row.
                    loadingAlbums = true;
                    // Taken before the next row is added, since afterwards the last element would
                    // be that placeholder.
                    GalleryDetail lastAlbum = galleryDetails.get(galleryDetails.size() - 1);
                    GalleryDetail nextRow = new GalleryDetail();
                    nextRow.setView_type(GalleryDetail.VIEW_TYPE.NEXT);
                    galleryDetails.add(nextRow);
                    galleryAlbumsAdapter.notifyItemInserted(galleryDetails.size() - 1);
                    // The next row's index becomes adapterPosition; after it is added to 10
                    // albums, size minus one is 10.
                    onNextButtonClick(lastAlbum.getStart_date(), galleryDetails.size() - 1);
                }
            }
        });
    }

    @Override
    public void onNextButtonClick(String dateTime, int position) {
        // Remembered so onMorePagesDownloadComplete knows which row to replace.
        adapterPosition = position;
        downloadAlbums(dateTime);
    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail, int position, String fromWhere) {
        // The album's own type picks the images dialog; its id, name and description go in as
        // arguments.
        GalleryImagesDialogFragment dialogFragment = GalleryImagesDialogFragment.newInstance(galleryDetail.getGalleryType());
        Bundle args = new Bundle();
        args.putString("galleryId", galleryDetail.getId());
        args.putString("galleryName", galleryDetail.getGalleryName());
        args.putString("galleryDesc", galleryDetail.getGallery_description());
        dialogFragment.setArguments(args);
        dialogFragment.show(getParentFragmentManager(), null);
    }
}

/*
 * Shows a dialog listing the user's lineup galleries, loaded page by page from a remote XML
 * service and rendered by GalleryLineupAdapter. getData builds the first request and
 * downloadGalleries sends it. The response goes to onDownloadComplete while dateTime is empty, and
 * to onMorePagesDownloadComplete once onNextButtonClick has set it. Scrolling to the bottom
 * appends a placeholder item of view type NEXT and requests the page starting from the last
 * gallery's start date; the next response removes that placeholder and appends the new items. The
 * scroll listener, the network callback and the adapter all share userGalleries, adapterPosition
 * and loadingImages.
 */
package com.dravitro.cfpachuca.fragments.imagegallery;

import static com.qualania.util.Util.collectUserStats;
import static com.qualania.util.Util.handleMultipleClicks;
import static com.qualania.util.Util.makeNotification;
import static com.dravitro.cfpachuca.settings.AppUtil.getTerm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.RetrofitClient;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.UserGalleryPicturesXml;
import com.qualania.network.onrequest.usergallerypictures.UserGalleryPicturesXmlService;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.imagegallery.GalleryLineupAdapter;
import com.dravitro.cfpachuca.databinding.FragmentGalleryLineupDialogBinding;
import com.dravitro.cfpachuca.databinding.UserInfoLayoutBinding;
import com.dravitro.cfpachuca.interfaces.DownloadUserGalleryPicturesInterface;
import com.dravitro.cfpachuca.settings.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own DownloadUserGalleryPicturesInterface, so the adapter's gallery-tap and
 * next-button callbacks come back into this fragment.
 */
public class GalleryLineupDialogFragment extends DialogFragment implements DownloadUserGalleryPicturesInterface {

    private static final String API_KEY = "YOUR_API_KEY";

    private Context context;
    private FragmentGalleryLineupDialogBinding binding;
    private UserInfoLayoutBinding headerBinding;
    private HashMap<String, String> data;
    private String page = "0";
    private DownloadUserGalleryPicturesInterface downloadUserGalleryPicturesInterface;
    private ArrayList<GalleryDetail> userGalleries = new ArrayList<>();
    private GalleryLineupAdapter galleryLineupAdapter;
    /**
     * adapterPosition is the list index handed to the adapter on each update; galleriesCount is
     * the size of the latest page only, not of the whole list.
     */
    private int adapterPosition = 0, galleriesCount = 0;
    /**
     * Stays empty until onNextButtonClick stores a start date; while it is empty, every successful
     * response is treated as the first page.
     */
    private String dateTime = "";
    /**
     * Set when a next-page load starts, so further scroll events cannot send a second request; it
     * stays true after the last page, so no more loads are tried.
     */
    private boolean loadingImages = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGalleryLineupDialogBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        headerBinding = binding.header;
        context = getContext();
        downloadUserGalleryPicturesInterface = this;

        // Only a caller passing screen = games_adapter gets the extra back control; newInstance
        // passes an empty bundle, so the control stays hidden there.
        Bundle args = getArguments();
        if (args != null &&
                args.getString("screen") != null &&
                args.getString("screen").equals("games_adapter")) {
            binding.llBack.setVisibility(View.VISIBLE);
            binding.llBack.setOnClickListener(v -> {
                handleMultipleClicks(v);
                this.dismiss();
            });
        }
        // getData uses binding and context, so they must be set above before it runs.
        getData();
        clickListeners();
        return view;
    }

    /**
     * Routes header taps to the host MainActivity, or closes the dialog for the back control.
     */
    private void clickListeners() {
        headerBinding.vAvatar.setOnClickListener(v -> {
            handleMultipleClicks(v);
            ((MainActivity) getActivity()).userProfileClick();
        });
        binding.header.vSponsor.setOnClickListener(v -> {
            handleMultipleClicks(v);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userAddSponsorClick();
        });
        headerBinding.vBack.setOnClickListener(view -> {
            handleMultipleClicks(view);
            this.dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the context and a fixed screen code to collectUserStats each time the dialog
        // returns to the foreground.
        collectUserStats(context, "420");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gives the dialog window its entry animation and a transparent background, so the window
        // draws nothing of its own behind the layout.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clears the adapter and list so a recreated view builds a new adapter and scroll listener
        // from an empty list, rather than appending to the old one.
        galleryLineupAdapter = null;
        page = "0";
        userGalleries = new ArrayList<>();
        super.onDestroyView();
    }

    private void getData() {
        binding.titleTV.setText(getTerm("lineup_title_lineup"));

        // First-page request: it sends the same keys as onNextButtonClick, except that no datetime
        // is sent.
        data = new HashMap<>();
        data.put("key", API_KEY);
        data.put("app_id", "5");
        data.put("action", "0");
        data.put("user_id", Settings.getUserR(context));
        data.put("gallery_type_id", "2");
        downloadGalleries();
    }

    /**
     * The first call creates the adapter and attaches the load-more scroll listener, once. Each
     * later call only tells the adapter that the shared list has grown, passing more_pages, the
     * index where new items begin, and the size of the latest page.
     */
    private void createAdapter(ArrayList<GalleryDetail> userGalleries, final String more_pages, int position, int count) {

        if (galleryLineupAdapter == null) {
            galleryLineupAdapter = new GalleryLineupAdapter(userGalleries, context, downloadUserGalleryPicturesInterface);
            binding.rvUserGalleryItems.setAdapter(galleryLineupAdapter);

            // At the bottom of the list, append a "next" item and request the following page
            binding.rvUserGalleryItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(1) is false only when the list sits at its bottom. The
                    // more_pages checked here is the value passed when this listener was created.
                    if (!binding.rvUserGalleryItems.canScrollVertically(1) && !loadingImages)
                        if (!more_pages.equals("") && Integer.parseInt(more_pages) > 0) {
                            loadingImages = true;
                            // Adds the NEXT placeholder only when it is not already last, so
                            // repeated triggers never stack placeholders.
                            if (!userGalleries.get(userGalleries.size() - 1).getView_type().equals(GalleryDetail.VIEW_TYPE.NEXT)) {
                                adapterPosition = userGalleries.size();
                                addMoreImages();
                                createAdapter(userGalleries, more_pages, adapterPosition, count);
                            }
                            adapterPosition = userGalleries.size() - 1;
                            binding.rvUserGalleryItems.smoothScrollToPosition(userGalleries.size() - 1);
                            // The placeholder is last, so size - 2 is the last real gallery. For
                            // example, with 10 galleries the list holds 11 items: the request uses
                            // the start date at index 9 and position 10, where the new page will
                            // begin.
                            GalleryDetail detail = userGalleries.get(userGalleries.size() - 2);
                            onNextButtonClick(detail.getStart_date(), userGalleries.size() - 1);
                        }
                }
            });
        } else
            galleryLineupAdapter.updateGalleryDetailsList(more_pages, adapterPosition, count);
    }

    /**
     * The placeholder has only its view type set; onMorePagesDownloadComplete removes it by
     * position as the last item.
     */
    private void addMoreImages() {
        GalleryDetail detail = new GalleryDetail();
        detail.setView_type(GalleryDetail.VIEW_TYPE.NEXT);
        userGalleries.add(detail);
    }

    @Override
    public void onGalleryClick(GalleryDetail detail, int position, String fromWhere) {
        // Opens the picture dialog for the tapped gallery, with its type passed through
        // newInstance and its id, name and description as arguments; position and fromWhere are
        // not used here.
        GalleryImagesDialogFragment dialogFragment = GalleryImagesDialogFragment.newInstance(detail.getGalleryType());
        Bundle args = new Bundle();
        args.putString("galleryId", detail.getId());
        args.putString("galleryName", detail.getGalleryName());
        args.putString("galleryDesc", detail.getGallery_description());
        dialogFragment.setArguments(args);
        dialogFragment.show(getParentFragmentManager(), null);
    }

    @Override
    public void onNextButtonClick(String startDate, int position) {
        // Setting dateTime here sends every later successful response to
        // onMorePagesDownloadComplete instead of onDownloadComplete.
        adapterPosition = position;
        dateTime = startDate;
        // Rebuilds the request map, with datetime as the anchor for the next page.
        data = new HashMap<>();
        data.put("key", API_KEY);
        data.put("app_id", "5");
        data.put("action", "0");
        data.put("datetime", startDate);
        data.put("gallery_type_id", "2");
        data.put("user_id", Settings.getUserR(context));
        downloadGalleries();
    }

    private void downloadGalleries() {
        UserGalleryPicturesXmlService service = RetrofitClient.getXmlClient().create(UserGalleryPicturesXmlService.class);
        // The current time in milliseconds goes out with every request, alongside the map.
        String time = String.valueOf(System.currentTimeMillis());
        Call<UserGalleryPicturesXml> call = service.downloadUserGalleryPictures(data, time);
        call.enqueue(new Callback<UserGalleryPicturesXml>() {
            @Override
            public void onResponse(@NonNull Call<UserGalleryPicturesXml> call, @NonNull Response<UserGalleryPicturesXml> response) {
                // A NOK status shows the server's term text, and an unsuccessful HTTP response
                // shows the basic error term. Any other status produces no callback and no
                // message.
                if (response.isSuccessful()) {
                    String status = response.body().getStatus();
                    String term = response.body().getTerm();
                    if (status.equals("OK")) {
                        if (dateTime.equals(""))
                            onDownloadComplete(response.body().getUserGalleries().getMore_pages(),
                                    response.body().getUserGalleries().getGalleryDetailArrayList());
                        else
                            onMorePagesDownloadComplete(response.body().getUserGalleries().getMore_pages(),
                                    response.body().getUserGalleries().getGalleryDetailArrayList());
                    } else if (status.equals("NOK"))
                        onError(term);
                } else onError(getTerm(Constants.basicErrorTxt));
            }

            @Override
            public void onFailure(Call<UserGalleryPicturesXml> call, Throwable t) {
                // Clears the loading flag, so a later scroll to the bottom can try the request
                // again.
                loadingImages = false;
                onError(getTerm(Constants.basicErrorTxt));
            }
        });
    }

    private void onError(String error) {
        // Skips the notification when the fragment is detached, since it needs the host
        // MainActivity's notification container.
        if (getActivity() == null)
            return;
        makeNotification(GFMinimalNotificationStyle.ERROR, context, getTerm(error), ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
    }

    @Override
    public void onDownloadComplete(String more_pages, ArrayList<GalleryDetail> userGalleryModels) {
        // galleriesCount holds only this page's size, and adapterPosition is still 0 on the first
        // load.
        galleriesCount = userGalleryModels.size();
        userGalleries.addAll(userGalleryModels);
        // When the first page is empty, the no-data message is shown instead, and no adapter (and
        // so no scroll listener) is created.
        if (null != userGalleries && userGalleries.size() > 0) {
            binding.noGamesLayout.setVisibility(View.GONE);
            createAdapter(userGalleries, more_pages, adapterPosition, galleriesCount);
        } else {
            binding.noGamesLayout.setVisibility(View.VISIBLE);
            binding.noGames.tvNoGamesAvailable.setText(getTerm(AppConstants.no_data));
        }
        binding.rvUserGalleryItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMorePagesDownloadComplete(String more_pages, ArrayList<GalleryDetail> userGalleryModels) {
        galleriesCount = userGalleryModels.size();
        if (null != userGalleries && userGalleries.size() > 0) {
            // When the server reports no more pages, loadingImages stays true, so the scroll
            // listener never requests again; otherwise it is cleared for the next load.
            if (more_pages.equals("") || more_pages.equals("0"))
                loadingImages = true;
            else
                loadingImages = false;
            // Drop the trailing "next" placeholder before appending the new page
            userGalleries.remove(userGalleries.size() - 1);
            userGalleries.addAll(userGalleryModels);
            // The response can arrive after the fragment is detached; the list is then still
            // updated, but the adapter is not touched.
            if (context != null)
                createAdapter(userGalleries, more_pages, adapterPosition, galleriesCount);
        }
    }

    /**
     * Supplies an empty argument bundle, so the dialog opens without the extra back control.
     */
    public static GalleryLineupDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        GalleryLineupDialogFragment fragment = new GalleryLineupDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

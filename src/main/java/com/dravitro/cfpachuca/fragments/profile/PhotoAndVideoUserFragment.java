/*
 * Shows the current user's cached photos or videos in a two-column grid and lets the user pick
 * items and delete them through a server call. onCreateView reads the "object" argument to choose
 * photos or videos, fills a DeletePhotoOrVideoAdapter from the model held in MyApplication, and
 * wires the select/cancel toggle on tvDelete. The adapter reports picks through onMediaSelected,
 * which keeps selectedIds and the button label in step. The delete button opens a
 * DeleteMediaDialog that is handed this fragment as its VideoPictureDeleteInterface, whose
 * onDeleteClick starts the Retrofit request. A successful reply removes the items from the adapter
 * and notifies galleryActionsInterface.
 */
package com.dravitro.cfpachuca.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergallerypictures.Pictures;
import com.qualania.network.onrequest.usergallerypictures.UserGalleryPicturesXml;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.qualania.network.onrequest.usergalleryvideo.Videos;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.profile.DeletePhotoOrVideoAdapter;
import com.dravitro.cfpachuca.dialogs.DeleteMediaDialog;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.fragments.GalleryVideoFragment;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoAndVideoUserFragment extends Fragment implements VideoPictureDeleteInterface {

    private View view;
    private RecyclerView recyclerView;
    private DeletePhotoOrVideoAdapter deletePhotoOrVideoAdapter;
    private RelativeLayout rlNotification;
    private LinearLayout llDelete;
    private Button delete;
    private VideoPictureDeleteInterface videoPictureDeleteInterface;
    /**
     * IDs picked in selection mode, in pick order; its size is the count shown in tvSelectedCount
     * and put into the delete button label. The cancel handler replaces it with a new empty list.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    private LinearLayout llNoData;
    private TextView tvNoData;
    private ImageView ivNoData;
    /**
     * Value of the "object" argument. "photos" selects the photo path and anything else the video
     * path, both when building the grid and when onMediaSelected and onReactionClicked choose
     * labels and models.
     */
    private String photosOrVideos = "";
    /**
     * Photo model read from MyApplication in showPhotos; onReactionClicked edits its entries in
     * place before rebuilding the grid.
     */
    private Pictures pictures;
    /**
     * Callback to the hosting gallery, supplied only by the one-argument constructor; it is
     * notified after deletions and for likes on positions below 3.
     */
    private GalleryActionsInterface galleryActionsInterface;
    private TextView tvDelete;
    private TextView tvSelectedCount;
    private RelativeLayout rlDeleteHeader;
    private Context context;
    private ProgressBarDialog progressBarDialog;

    public PhotoAndVideoUserFragment(GalleryActionsInterface galleryActionsInterface) {
        // The field initializer for close runs before this body, so setting it to false here keeps
        // an instance built this way on the back stack in onAttach.
        close = false;
        this.galleryActionsInterface = galleryActionsInterface;
    }

    /**
     * Used by the system to re-create the fragment. galleryActionsInterface is not kept, so such
     * an instance leaves the back stack on attach.
     */
    public PhotoAndVideoUserFragment() {
    }

    /**
     * True unless the one-argument constructor ran; onAttach pops instances that have no
     * galleryActionsInterface.
     */
    private boolean close = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (close) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_photo_and_video_user, container, false);
        context = view.getContext();
        // Set before initViews and the show methods because each new adapter and delete dialog is
        // given this reference.
        videoPictureDeleteInterface = this;
        progressBarDialog = new ProgressBarDialog(context);
        initViews();

        if (getArguments() != null) {
            photosOrVideos = getArguments().getString("object");
            // A non-null selected_user_id argument hides rlDeleteHeader; the grid is still filled
            // from the same cached models.
            if(getArguments().getString("selected_user_id") != null){
                rlDeleteHeader.setVisibility(View.GONE);
            }
            // Anything other than "photos" falls through to videos. Without arguments, neither
            // list is built and photosOrVideos stays empty.
            if(photosOrVideos.equals("photos")){
                showPhotos();
            }
            else{
                showVideos();
            }
        }
        clickListeners();
        return view;
    }

    /**
     * Installs the toggle on tvDelete. The first tap shows the count, puts the adapter into delete
     * mode and swaps this listener for the cancel one. If no adapter exists, the listener stays
     * and only the count is shown. The else branch hides the count again without touching
     * selectedIds or the label.
     */
    private void clickListeners(){
        tvDelete.setText(AppUtil.getTerm("prof_select"));
        tvDelete.setOnClickListener(view -> {
            if(tvSelectedCount.getVisibility() == View.GONE){
                tvSelectedCount.setVisibility(View.VISIBLE);
                if(deletePhotoOrVideoAdapter != null){
                    deletePhotoOrVideoAdapter.activateDeleteActions();
                    tvDelete.setText(AppUtil.getTerm("prof_cancel_btn"));
                    setCancelListener();
                }
            }
            else{
                tvSelectedCount.setVisibility(View.GONE);
                if(deletePhotoOrVideoAdapter != null){
                    deletePhotoOrVideoAdapter.disableDeleteActions();
                }
            }
        });
    }

    /**
     * Cancel handler: drops all picks, unmarks the adapter's items, leaves delete mode, zeroes the
     * count and restores the select label. It then calls clickListeners so the next tap enters
     * selection mode again. The reset only happens when an adapter exists.
     */
    private void setCancelListener() {
        tvDelete.setOnClickListener(view -> {
            selectedIds = new ArrayList<>();
            tvSelectedCount.setVisibility(View.GONE);
            if(deletePhotoOrVideoAdapter != null){
                deletePhotoOrVideoAdapter.resetAllItems();
                deletePhotoOrVideoAdapter.disableDeleteActions();
                tvSelectedCount.setText("0");
                tvDelete.setText(AppUtil.getTerm("prof_select"));
                clickListeners();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if(context != null){
            // Reports a stats event on each resume once onCreateView has set context.
            Util.collectUserStats(context, "552");
        }
    }

    /**
     * Builds a fresh adapter from the cached Pictures each time it runs, which is how
     * onReactionClicked refreshes the grid. The isAdded check keeps it from using the fragment
     * manager or resources while detached. A null or empty picture list hides llDelete and shows
     * the no-data image and the profile_nodata_photos term instead.
     */
    private void showPhotos(){
        if(isAdded()){
            pictures = (Pictures) MyApplication.getInstance().get(Constants.userImages);
            if(pictures.getPictureArrayList() != null){
                if(pictures.getPictureArrayList().size() > 0){
                    deletePhotoOrVideoAdapter =  new DeletePhotoOrVideoAdapter(llDelete, llNoData, ivNoData, tvNoData, videoPictureDeleteInterface, getParentFragmentManager());
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    recyclerView.setAdapter(deletePhotoOrVideoAdapter);

                    // onReactionClicked treats the position it receives as an index into this same
                    // cached list.
                    for(Picture picture: pictures.getPictureArrayList()){
                        deletePhotoOrVideoAdapter.addItem(new PicturesItem(picture));
                    }
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new DeleteMediaDialog(PhotoAndVideoUserFragment.this.context, videoPictureDeleteInterface, "photo").showDialog();
                        }
                    });
                }
                else{
                    llDelete.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    ivNoData.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_game_available));
                    tvNoData.setText(AppUtil.getTerm("profile_nodata_photos"));
                }
            }
            else{
                llDelete.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_game_available));
                tvNoData.setText(AppUtil.getTerm("profile_nodata_photos"));
            }
        }
    }

    /**
     * Sends the adapter's photo selection as form fields with a fixed app_id and action, a key and
     * the stored user ID. The current time in milliseconds is passed as the call's second
     * argument. The progress dialog shown here is dismissed in both callbacks, so every outcome
     * closes it.
     */
    private void deletePhotos(String photos){
        if(progressBarDialog != null )
            progressBarDialog.show();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key", "YOUR_PHOTO_DELETE_KEY");
        hashMap.put("app_id", "5");
        hashMap.put("action", "3");
        hashMap.put("pictures", photos);
        hashMap.put("user_id", Settings.getUserR(context));

        RetrofitUtil.getUserGalleryPictures().deleteUserPhotos(hashMap,
                String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserGalleryPicturesXml>() {
            @Override
            public void onResponse(Call<UserGalleryPicturesXml> call, Response<UserGalleryPicturesXml> response) {
                if(progressBarDialog != null )
                    progressBarDialog.dismiss();
                // Only an HTTP success reaches the adapter. The server's own deleted list decides
                // what is removed, and the counter is zeroed even when that list is empty.
                if(response.isSuccessful()){
                    deletePhotosFromAdapter(response.body());
                    tvSelectedCount.setText("0");
                }
                else{
                    // Uses the body's term as the message key when a body exists, and the generic
                    // error term otherwise; either is resolved through AppUtil.getTerm.
                    String term = response.body() != null ? response.body().getTerm() : Constants.basicErrorTxt;
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(term), rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<UserGalleryPicturesXml> call, Throwable t) {
                t.printStackTrace();
                if(progressBarDialog != null )
                    progressBarDialog.dismiss();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
            }
        });
    }

    /**
     * Removes the photos named in the server's pipe-separated GalleryDeletedPictures field. The
     * pipe is escaped because split takes a regex, so "a|b" yields {"a", "b"}. A null body does
     * nothing. An empty field hides llDelete but removes nothing and sends no update.
     */
    private void deletePhotosFromAdapter(UserGalleryPicturesXml userGalleryPicturesXml){
        if(userGalleryPicturesXml != null){
            llDelete.setVisibility(View.GONE);
            if(userGalleryPicturesXml.getGalleryDeletedPictures().length() > 0){
                String [] urls = userGalleryPicturesXml.getGalleryDeletedPictures().split("\\|");
                deletePhotoOrVideoAdapter.deletePhotos(urls);
                // Sent with null counts and position -1, unlike the like updates from
                // onReactionClicked, which carry values and a position below 3.
                galleryActionsInterface.onLikeSent(null, null, -1);
            }
        }
    }

    /**
     * The videos removed are the ones the request named, split on the pipe, because the body is
     * only checked for a status; that status must be exactly "OK". After removal, it reloads a
     * GalleryVideoFragment tagged gallery_video_fragment when the host is MainActivity and that
     * fragment exists. It also sets the tiktok_video_deleted flag in MyApplication.
     */
    private void deleteVideosFromAdapter(UserGalleryPicturesXml body, String videos){
            if(body != null){
                if(body.getStatus().equals("OK")){
                    llDelete.setVisibility(View.GONE);
                    String [] videosFinal = videos.split("\\|");
                    deletePhotoOrVideoAdapter.deleteVideos(videosFinal);
                    galleryActionsInterface.onLikeSent(null, null, -1);
                    if(getActivity() instanceof MainActivity) {
                        Fragment genericFragment = ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("gallery_video_fragment");
                        if(genericFragment != null)
                            ((GalleryVideoFragment)genericFragment).reload();
                    }
                    MyApplication.getInstance().set("tiktok_video_deleted", true);
                }
            }
    }

    /**
     * Video counterpart of showPhotos with the same rebuild-on-call behaviour, but without the
     * isAdded check.
     */
    private void showVideos(){
        Videos videos = (Videos) MyApplication.getInstance().get(Constants.userVideos);
        if(videos.getVideoArrayList() != null){
            if(videos.getVideoArrayList().size() > 0){
                deletePhotoOrVideoAdapter =  new DeletePhotoOrVideoAdapter(llDelete, llNoData, ivNoData, tvNoData, videoPictureDeleteInterface, getParentFragmentManager());
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                recyclerView.setAdapter(deletePhotoOrVideoAdapter);

                for(Video video: videos.getVideoArrayList()){
                    deletePhotoOrVideoAdapter.addItem(new VideosItem(video));
                }
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new DeleteMediaDialog(PhotoAndVideoUserFragment.this.context, videoPictureDeleteInterface, "video").showDialog();
                    }
                });
            }
            else{
                llDelete.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_game_available));
                tvNoData.setText(AppUtil.getTerm("profile_nodata_video"));
            }
        }
        else{
            llDelete.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_game_available));
            tvNoData.setText(AppUtil.getTerm("profile_nodata_video"));
        }
    }

    /**
     * Same request shape as deletePhotos, with the selection sent under "videos". The callback
     * keeps this string and reuses it to decide which items leave the grid.
     */
    private void deleteVideos(String videos){
        if(progressBarDialog != null )
            progressBarDialog.show();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("app_id", "5");
        hashMap.put("action", "3");
        hashMap.put("videos", videos);
        hashMap.put("key", "YOUR_VIDEO_DELETE_KEY");
        hashMap.put("user_id", Settings.getUserR(context));

        RetrofitUtil.getUserGalleryPictures().deleteUserVideos(hashMap,
                String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserGalleryPicturesXml>() {
            @Override
            public void onResponse(Call<UserGalleryPicturesXml> call, Response<UserGalleryPicturesXml> response) {
                if(progressBarDialog != null )
                    progressBarDialog.dismiss();
                if(response.isSuccessful()){
                    // A successful HTTP reply can still carry a non-OK status; in that case the
                    // body's term is shown and nothing is removed.
                    if(response.body().getStatus().equals("OK")){
                        deleteVideosFromAdapter(response.body(), videos);
                        tvSelectedCount.setText("0");
                    }
                    else
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(response.body().getTerm()), rlNotification, 2000, 500);
                }
                else {
                    String term = response.body() != null ? response.body().getTerm() : Constants.basicErrorTxt;
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(term), rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<UserGalleryPicturesXml> call, Throwable t) {
                t.printStackTrace();
                if(progressBarDialog != null )
                    progressBarDialog.dismiss();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
            }
        });
    }

    private void initViews(){
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        delete = (Button) view.findViewById(R.id.delete_btn);
        rlNotification = (RelativeLayout) view.findViewById(R.id.rlNotification);

        llNoData = (LinearLayout) view.findViewById(R.id.rlNoData);
        tvNoData = (TextView) view.findViewById(R.id.tvNoData);
        ivNoData = (ImageView) view.findViewById(R.id.ivNoData);

        tvDelete = (TextView) view.findViewById(R.id.tvDelete);
        tvSelectedCount = (TextView) view.findViewById(R.id.tvSelectedCount);
        llDelete = (LinearLayout) view.findViewById(R.id.llDelete);
        rlDeleteHeader = (RelativeLayout) view.findViewById(R.id.rlDeleteHeader);
    }

    @Override
    public void onDeleteClick(String type) {
        if(type.equals("video")){
            delete.setText(AppUtil.getTerm("prof_delete_videos_btn"));
            deleteVideos(deletePhotoOrVideoAdapter.getVideoForDelete());
        }
        else{
            delete.setText(AppUtil.getTerm("prof_delete_images_btn"));
            deletePhotos(deletePhotoOrVideoAdapter.getPhotoForDelete());
        }
    }

    @Override
    public void onMediaSelected(String id, boolean isClicked) {
        if(isClicked)
            selectedIds.add(id);
        else{
            if(selectedIds.size() > 0){
                for(int i =0; i < selectedIds.size(); i++){
                    if(id.equals(selectedIds.get(i))){
                        selectedIds.remove(i);
                        break;
                    }
                }
            }
        }
        tvSelectedCount.setText(String.valueOf(selectedIds.size()));
        String text = photosOrVideos.equals("photos") ? AppUtil.getTerm("prof_delete_images_btn"): AppUtil.getTerm("prof_delete_videos_btn");
        if(text != null){
            text = text.replace("##count##", String.valueOf(selectedIds.size()));
            delete.setText(text);
        }
    }

    @Override
    public void onReactionClicked(String countLikes, String userLiked ,int valuePosition) {
        if(photosOrVideos.equals("photos")){
            pictures.getPictureArrayList().get(valuePosition).setUserLiked(userLiked);
            pictures.getPictureArrayList().get(valuePosition).setCountLikes(countLikes);
            showPhotos();
            if(valuePosition < 3){
                galleryActionsInterface.onLikeSent(countLikes, userLiked, valuePosition);
            }
        }
        else{
            Videos videos = (Videos) MyApplication.getInstance().get(Constants.userVideos);
            videos.getVideoArrayList().get(valuePosition).setUser_liked(userLiked);
            videos.getVideoArrayList().get(valuePosition).setCountLikes(countLikes);
            showVideos();
            if(valuePosition < 3){
                galleryActionsInterface.onLikeSent(countLikes, userLiked, valuePosition);
            }
        }
    }
}

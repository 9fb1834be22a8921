/*
 * Shows a wide dialog listing stored what's-new notifications and, when one is tapped, fetches
 * that media item and opens an image or video preview for it. onCreateView inflates the layout,
 * records the context and builds the list from a JSON array kept in Settings, keeping only entries
 * with a non-empty user id. The adapter reports taps through onItemClicked with a media id and row
 * position. getMediaInfo then sends a Retrofit request, shows a reused progress dialog until the
 * reply or failure arrives, and picks the preview by media type. Both previews get the listener
 * given to the constructor and are shown on the parent fragment manager.
 */
package com.dravitro.cfpachuca.fragments.profile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.mediainfo.Media;
import com.qualania.network.mediainfo.MediaInfoRoot;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.qualania.network.whatsnew.WhatsNewNotification;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.DialogFragmentNotificationsProfileBinding;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.fragments.search.fullsearch.MediaPreviewDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsProfileDialogFragment extends DialogFragment implements MediaInfoInterface {
    /**
     * Taken from the inflated root view in onCreateView, so it is null before that; showData and
     * getMediaInfo both read it.
     */
    private Context context;
    private View view;
    private DialogFragmentNotificationsProfileBinding binding;
    /**
     * Not used by this class itself, only forwarded to ImagePreviewDialogFragment and
     * MediaPreviewDialogFragment.
     */
    private GalleryActionsInterface galleryActionsInterface;
    /**
     * Created on the first request and reused afterwards, so repeated taps show the same progress
     * dialog instead of building a new one each time.
     */
    private ProgressBarDialog progressBarDialog;

    public NotificationsProfileDialogFragment(GalleryActionsInterface galleryActionsInterface) {
        this.galleryActionsInterface = galleryActionsInterface;
    }

    /** Used by the system to re-create the dialog; the previews it opens take a missing listener. */
    public NotificationsProfileDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentNotificationsProfileBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        // showData needs context, so it runs only after context has been assigned from the root
        // view.
        showData();
        binding.ivBack.setOnClickListener(view -> {
            dismiss();
        });
        return view;
    }

    private void showData() {

        String arrayString = Settings.getWhatsNewNotifications(context);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<WhatsNewNotification>>() {
        }.getType();
        // The TypeToken keeps the element type, so Gson builds WhatsNewNotification objects rather
        // than generic maps; the result is then copied into a fresh list.
        ArrayList<WhatsNewNotification> data = new ArrayList<>(gson.fromJson(arrayString, type));
        ArrayList<WhatsNewNotification> newData = new ArrayList<>();

        // Keep only notifications that belong to a user
        for (int i = 0; i < data.size(); i++) {
            // For stored entries with user ids "12", "" and "7", only the first and third reach
            // the adapter.
            if (!data.get(i).getUserId().equals("")) {
                newData.add(data.get(i));
            }
        }

        // Passing this as the last argument makes the adapter report row taps back to
        // onItemClicked.
        NotificationsProfileAdapter adapter = new NotificationsProfileAdapter(context, newData, getParentFragmentManager(), this);
        binding.rvNotifications.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.rvNotifications.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart because the dialog's window exists by then; getDialog returns null
            // when the fragment is shown without a dialog.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which happens after onCreate, so the
        // no-title wide style takes effect here.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onItemClicked(String mediaId, int position) {
        getMediaInfo(mediaId, position);
    }

    private void getMediaInfo(String media_id, int position) {
        // A stored user value of "0" stops the method before any progress dialog or request, so
        // taps do nothing.
        if (Settings.getUserR(context).equals("0")) return;
        if (progressBarDialog == null) {
            progressBarDialog = new ProgressBarDialog(context);
            progressBarDialog.show();
        } else {
            progressBarDialog.show();
        }

        // Form fields for the request; the same stored user value checked above is sent as
        // user_id.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("p", "get_media");
        bodyMap.put("app_id", "YOUR_APP_ID");
        bodyMap.put("user_id", Settings.getUserR(context));
        bodyMap.put("key", "YOUR_API_KEY");
        bodyMap.put("media_id", media_id);
        Call<MediaInfoRoot> call = RetrofitUtil.getWhatsNewService()
                .getMediaInfo(bodyMap, String.valueOf(System.currentTimeMillis()));
        // Retrofit runs the call in the background and delivers these callbacks on the main
        // thread, so the progress dialog can be dismissed directly.
        call.enqueue(new Callback<MediaInfoRoot>() {
            @Override
            public void onResponse(Call<MediaInfoRoot> call, Response<MediaInfoRoot> response) {
                if (progressBarDialog != null) progressBarDialog.dismiss();
                // isAdded prevents opening a preview after this dialog has been dismissed, since
                // getParentFragmentManager would throw then. A type other than "1" or "2", or a
                // missing body or media, leaves nothing opened.
                if (isAdded() && response.isSuccessful()) {
                    if (response.body() != null && response.body().getMedia() != null) {
                        if (response.body().getMedia().getMediaType().equals("1")) {
                            openImagePreviewScreen(response.body().getMedia(), position);
                        } else if (response.body().getMedia().getMediaType().equals("2")) {
                            openVideoPreview(response.body().getMedia(), position);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MediaInfoRoot> call, Throwable t) {
                // Only logs the error; the user sees the progress dialog close with nothing
                // opened.
                t.printStackTrace();
                if (progressBarDialog != null) progressBarDialog.dismiss();
            }
        });
    }

    private void openImagePreviewScreen(Media media, int position) {
        // Copies each Media field onto a Picture, the model the image preview reads back from
        // JSON.
        Picture picture = new Picture();
        picture.setApproved(media.getApproved());
        picture.setAvatarTs(media.getAvatarTs());
        picture.setAvatarUrl(media.getAvatarUrl());
        picture.setCountComments(media.getCountComments());
        picture.setCountLikes(media.getCountLikes());
        picture.setCountViews(media.getCountViews());
        picture.setDateTime(media.getDatetime());
        picture.setDescription(media.getDescription());
        picture.setId(media.getId());
        picture.setUserId(media.getUserId());
        picture.setUserLiked(media.getUserLiked());
        picture.setUserNick(media.getUserNick());
        picture.setUrl(media.getUrl());
        picture.setTs(media.getTs());

        ImagePreviewDialogFragment imagePreviewDialogFragment = ImagePreviewDialogFragment.newInstance(galleryActionsInterface);
        Bundle b = new Bundle();
        Gson gson = new Gson();
        // The picture travels as a JSON string under picJson; the other arguments are fixed values
        // the preview reads by these keys.
        String picJson = gson.toJson(picture);
        b.putString("picJson", picJson);
        b.putInt("adapterPosition", position);
        b.putString("galleryId", "4");
        b.putBoolean("showComments", false);
        b.putString("fullScreen", "1");
        imagePreviewDialogFragment.setArguments(b);
        imagePreviewDialogFragment.show(getParentFragmentManager(), null);
    }

    private void openVideoPreview(Media media, int position) {
        Video video = new Video();
        video.setThumb_ts(media.getThumbTs());
        video.setThumb_url(media.getThumbUrl());
        video.setVideo_ts(media.getTs());
        video.setVideo_url(media.getUrl());
        // Media gives the comment count as text while Video stores an int, so it is parsed here;
        // the other counts are passed on as they are.
        video.setCount_comments(Integer.parseInt(media.getCountComments()));
        video.setCount_views(media.getCountViews());
        video.setDescription(media.getDescription());
        video.setId(media.getId());
        video.setUser_id(media.getUserId());
        video.setUser_liked(media.getUserLiked());
        video.setAvatarTs(media.getAvatarTs());
        video.setAvatarUrl(media.getAvatarUrl());
        video.setDateTime(media.getDatetime());
        video.setUserNick(media.getUserNick());
        video.setApproved(media.getApproved());
        video.setGifUrl(media.getGifUrl());
        video.setGifTs(media.getGifTs());
        video.setCountLikes(media.getCountLikes());

        // Unlike the image path, the video model and row position go straight to newInstance
        // instead of through a JSON Bundle.
        MediaPreviewDialogFragment dialogFragment = MediaPreviewDialogFragment.newInstance(video, null, galleryActionsInterface, position, true);
        dialogFragment.show(getParentFragmentManager(), null);
    }
}

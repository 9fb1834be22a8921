/*
 * Shows a dialog where the user writes a description for a recorded video and then uploads the
 * video with its thumbnail. The video and thumbnail paths come from the arguments Bundle. Pressing
 * post pulls hashtags out of the typed text, starts an asynchronous multipart upload, and
 * dismisses this dialog and the other capture dialogs, which it finds by tag. A global
 * "uploadingVideo" flag in the application object is set when the upload starts and is cleared on
 * every result except a status other than OK or NOK. When the upload ends, onVideoUploaded reloads
 * the gallery through the caller's interface or sets a global flag instead.
 */
package com.dravitro.cfpachuca.fragments.videos;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoInterface;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoService;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoXml;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentAddVideoBinding;
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment acts as its own UserGalleryVideoInterface, so the Retrofit callback reports back
 * through userGalleryVideoInterface. Of the interface methods, only onVideoUploaded has a body.
 */
public class AddVideoFragment extends DialogFragment implements UserGalleryVideoInterface {
    private Context context;
    private View view;
    private String description;
    private String hashTags;
    /**
     * Holds the text fields built by prepareData. onResponse reads the map again to check
     * "action", so it must be filled before the request is sent.
     */
    private HashMap<String, String> data;
    private String videoPath;
    private String thumbnailPath;
    private FragmentAddVideoBinding binding;
    private boolean videoUploaded = false;
    /**
     * Points at this fragment itself and is assigned in onCreateView.
     */
    private UserGalleryVideoInterface userGalleryVideoInterface;
    /**
     * Belongs to the caller and can be null, for example when Android recreates the fragment
     * through the no-argument constructor.
     */
    private UserGalleryVideoInterface refreshVideoInterface;
    private VideoGalleryInterface videoGalleryInterface;

    /**
     * The two callbacks are kept only in fields and not in the Bundle, so a recreated fragment has
     * both as null. In that case onVideoUploaded and onDestroyView take their null paths.
     */
    public AddVideoFragment(UserGalleryVideoInterface pRefreshInt, VideoGalleryInterface videoGalleryInt) {
        this.refreshVideoInterface = pRefreshInt;this.videoGalleryInterface = videoGalleryInt;
    }

    public AddVideoFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the DialogFragment attaches the returned root view
        // itself.
        binding = FragmentAddVideoBinding.inflate(inflater, container, false);
        view = binding.getRoot();


        // The context must be set before initViews, which loads a drawable with it.
        context = view.getContext();
        userGalleryVideoInterface = this;
        initViews();
        clickListeners();
        Bundle bundle = getArguments();
        // newInstance sets an empty Bundle, so the caller has to add "videoPath" and
        // "thumbnailPath". If either one is missing, prepareData sends nothing.
        videoPath = bundle.getString("videoPath");
        thumbnailPath = bundle.getString("thumbnailPath");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a usage statistic each time the dialog resumes. The null check is there because
        // context is only set in onCreateView.
        if (context != null) Util.collectUserStats(context, "504");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // The window animation is set in onStart, because the dialog's window exists by then.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void clickListeners() {
        binding.btPost.setOnClickListener(view -> {
            if (AppUtil.isNetworkConnected(context)) {
                // splitDescAndTag must run before prepareData, because prepareData copies
                // description and hashTags into the request map.
                splitDescAndTag();
                prepareData();
                // Three dialogs are looked up in the parent manager and one in the activity's
                // manager. The upload already queued by prepareData keeps running after they
                // close.
                Fragment fragment = getParentFragmentManager().findFragmentByTag("add_video_fragment");
                if (fragment != null) {
                    ((DialogFragment) fragment).dismiss();
                }
                Fragment fragment2 = getParentFragmentManager().findFragmentByTag("video_preview_fragment");
                if (fragment2 != null) {
                    ((DialogFragment) fragment2).dismiss();
                }
                Fragment fragment3 = getParentFragmentManager().findFragmentByTag("video_record");
                if (fragment3 != null) {
                    ((DialogFragment) fragment3).dismiss();
                }
                Fragment fragment4 = getActivity().getSupportFragmentManager().findFragmentByTag("quick_capture");
                if (fragment4 != null) {
                    ((DialogFragment) fragment4).dismiss();
                }
            } else {
                // When offline, the dialog stays open and shows the error for 2000 and 500 in its
                // own notification layout.
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.err_noInternet), binding.rlNotification, 2000, 500);
                MyApplication.getInstance().set("uploadingVideo", false);

            }
        });
        binding.btCancel.setOnClickListener(view -> {
            // Closes the dialog without uploading anything.
            dismiss();
        });
    }

    private void prepareData() {
        MyApplication.getInstance().set("uploadingVideo", true);
        if (videoPath != null && thumbnailPath != null) {

            data = new HashMap<>();
            // These fields go out as text parts next to the two file parts.
            data.put("key", "YOUR_API_KEY");
            data.put("app_id", "5");
            data.put("action", "1");
            data.put("user_id", Settings.getUserR(context));
            data.put("description", description);
            data.put("hashtag", hashTags);
            data.put("video_thumbnail", thumbnailPath);
            data.put("video", videoPath);
            data.put("source_kind", "1");
            data.put("source_type", "6");
            data.put("media_type", "2");
            // The upload URL comes from the header object cached in the application object.
            Header head = (Header) MyApplication.getInstance().get("mainHeader");
            String baseUrl = head.getMediaUploadUrl();
            UserGalleryVideoService client = RetrofitClient.getXmlClient().create(UserGalleryVideoService.class);

            // The video part gets MainActivity's upload callback. The last argument is the current
            // time in milliseconds as a string, so it differs from one request to the next.
            Call<UserGalleryVideoXml> call = client.uploadVideo(baseUrl,
                    Util.getPhotoFileMultiPart(thumbnailPath, "video_thumbnail"),
                    Util.getVideoFileMultiPart(videoPath, "video", ((MainActivity) getActivity()).getVideoUploadCallback()),
                    Util.getPartMapFromFieldMap(data), String.valueOf(System.currentTimeMillis()));

            call.enqueue(new Callback<UserGalleryVideoXml>() {
                @Override
                public void onResponse(Call<UserGalleryVideoXml> call, Response<UserGalleryVideoXml> response) {
                    // isSuccessful is true for HTTP 2xx codes. Each branch below also reads
                    // response.body().
                    if (response.isSuccessful()) {
                        String status = response.body().getStatus();
                        if (status.equals("OK")) {
                            response.body().getVideoID();
                            UserInfo userInfo = response.body().getUserInfo();
                            ((MainActivity) (MyApplication.getInstance().get(AppConstants.mainActivity))).showDailyReward(userInfo);
                            userGalleryVideoInterface.onVideoUploaded("OK");
                            MyApplication.getInstance().set("uploadingVideo", false);

                            // When "approved" is "1", the returned user info is stored. Otherwise
                            // a success notification is shown.
                            if (response.body().getVideo().getApproved().equals("1")) {
                                MyApplication.getInstance().set("userInfo", response.body().getUserInfo());
                            } else {
                                Util.makeNotification(GFMinimalNotificationStyle.SUCCESS, context, AppUtil.getTerm("uploadSuccess"), ((MainActivity) (MyApplication.getInstance().get(AppConstants.mainActivity))).getRlNotification(), 2000, 500);
                            }
                        } else if (status.equals("NOK")) {
                            // prepareData always puts "1" under "action", so this branch always
                            // clears the flag.
                            if (data.get("action").equals("1")) {
                                MyApplication.getInstance().set("uploadingVideo", false);
                            }
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, response.body().getTerm(), ((MainActivity) (MyApplication.getInstance().get(AppConstants.mainActivity))).getRlNotification(), 2000, 500);
                        } else {
                            // For any other status the server's term is shown, but the
                            // "uploadingVideo" flag is not cleared.
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, response.body().getTerm(), ((MainActivity) (MyApplication.getInstance().get(AppConstants.mainActivity))).getRlNotification(), 2000, 500);
                        }
                    } else {
                        // A response that is not HTTP 2xx shows an error and clears the
                        // "uploadingVideo" flag.
                        MyApplication.getInstance().set("uploadingVideo", false);
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm("uploadingVideo"), ((MainActivity) (MyApplication.getInstance().get(AppConstants.mainActivity))).getRlNotification(), 2000, 500);
                    }
                }

                @Override
                public void onFailure(Call<UserGalleryVideoXml> call, Throwable t) {
                    MyApplication.getInstance().set("uploadingVideo", false);
                    // The error text is stored under "videoNotifError" so other screens can read
                    // it. onVideoUploaded is then called with "NOK".
                    MyApplication.getInstance().set("videoNotifError", AppUtil.getTerm("uploadingVideo"));
                    userGalleryVideoInterface.onVideoUploaded("NOK");
                }
            });
        }
    }

    @Override
    public void onVideoUploaded(String status) {
        // This runs for both "OK" and "NOK", and the status argument is not checked.
        videoUploaded = true;

        if (refreshVideoInterface != null) {
            refreshVideoInterface.reloadVideoGallery();
        } else {
            // Without a refresh callback, the gallery reload is signalled through a global flag in
            // the application object.
            MyApplication.getInstance().set("tiktok_video_deleted", true);
        }


    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onVideoCommentSent(String commentId, int position) {

    }

    @Override
    public void onVideoLikeSent(String type, String galleryID, int position) {

    }

    @Override
    public void fetchMoreVideos(int lastID) {

    }

    @Override
    public void onVideoStream(UserGalleryVideoXml result) {

    }

    @Override
    public void onVideoEnd() {

    }

    @Override
    public void reloadVideoGallery() {

    }

    private void splitDescAndTag() {
        // The text is trimmed. The description keeps the whole text, hashtags included.
        String text = binding.etUserImageDescription.getText().toString().trim();
        hashTags = "";
        this.description = "";
        List<String> hashtags = extractHashtags(text);
        // For example, "Great goal #gol #Final!" gives "#gol, #Final". With no tags the result is
        // an empty string.
        hashTags = TextUtils.join(", ", hashtags);
        this.description = text;
    }

    private List<String> extractHashtags(String text) {
        List<String> hashtags = new ArrayList<>();
        // Regular expression pattern for hashtags
        Pattern pattern = Pattern.compile("#\\w+");
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            hashtags.add(matcher.group()); // Extracts the matched hashtag
        }

        return hashtags;
    }

    private void initViews() {
        // All labels are looked up by key through AppUtil.getTerm.
        binding.tvUploadType.setText(AppUtil.getTerm("video_gallery_prize"));
        binding.tvTitle.setText(AppUtil.getTerm("video_upload_title"));
        binding.etUserImageDescription.setHint(AppUtil.getTerm(AppConstants.video_upload_desc));
        binding.btCancel.setText(AppUtil.getTerm("video_cancel_btn"));
        binding.btPost.setText(AppUtil.getTerm("video_post_btn"));
        binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.upload_video_reward_icon));
    }


    /**
     * The Bundle starts empty, and the callbacks go through the constructor rather than the
     * arguments.
     */
    public static AddVideoFragment newInstance(UserGalleryVideoInterface refreshInterface, VideoGalleryInterface videoGalleryInt) {
        Bundle args = new Bundle();


        AddVideoFragment fragment = new AddVideoFragment(refreshInterface, videoGalleryInt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resumes gallery playback when the dialog's view is destroyed, whether it was closed by
        // post, by cancel or by the system.
        if (videoGalleryInterface != null) {
            videoGalleryInterface.resumeVideoPlayback();

        }
    }
}

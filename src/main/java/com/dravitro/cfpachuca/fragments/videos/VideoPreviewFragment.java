/*
 * Shows a full-width dialog that loops one video, read from a path in its arguments, through the
 * app's shared cache-backed data source. onCreate sets the dialog style. onCreateView inflates the
 * layout, wires the two buttons, and builds and starts the player. onStart then applies the window
 * animation. The done button passes the same video and thumbnail paths to an AddVideoFragment,
 * along with this fragment as its gallery callback, and pauses playback. onPause releases and
 * nulls the player and dismisses the dialog, so each later player call checks for null first.
 */
package com.dravitro.cfpachuca.fragments.videos;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoInterface;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentVideoPreviewBinding;
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;
import com.dravitro.cfpachuca.settings.CacheDataSourceFactory;
import com.dravitro.cfpachuca.settings.MyApplication;

public class VideoPreviewFragment extends DialogFragment implements VideoGalleryInterface {

    private FragmentVideoPreviewBinding binding;
    private Context context;

    private View view;
    private VideoGalleryInterface videoGalleryInterface;
    private UserGalleryVideoInterface userGalleryVideoInterface;
    private PlayerView playerView;
    private String videoPath;
    private String thumbnailPath;
    private SimpleExoPlayer videoPlayer;
    private CacheDataSourceFactory cacheDataSource;

    /**
     * Set in onCreateView to this fragment and handed to AddVideoFragment as its gallery callback,
     * so resumeVideoPlayback can be reached from there.
     */
    private VideoGalleryInterface thisVideoGalleryInterface;

    public VideoPreviewFragment(
            VideoGalleryInterface videoGalleryInterface,
            UserGalleryVideoInterface userGalleryVideoInterface
    ) {
        this.videoGalleryInterface = videoGalleryInterface;
        this.userGalleryVideoInterface = userGalleryVideoInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoPreviewBinding.inflate(inflater,container,false);

        view = binding.getRoot();
        context = view.getContext();

        thisVideoGalleryInterface = this;

        clickListeners();
        // Relies on context and binding, which are assigned above.
        startVideoPlayback();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {

            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void startVideoPlayback() {
        // Arguments must hold "videoPath", because a missing key gives null and Uri.parse below
        // throws on it; "thumbnailPath" may be absent, since it is only forwarded.
        Bundle bundle = getArguments();
        videoPath = bundle.getString("videoPath");
        thumbnailPath = bundle.getString("thumbnailPath");

        videoPlayer = new SimpleExoPlayer.Builder(context).build();

        binding.playerView.requestFocus();
        // ZOOM fills the whole view and crops the video to keep its aspect ratio.
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        binding.playerView.setPlayer(videoPlayer);
        binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT);

        cacheDataSource = MyApplication.getInstance().getCacheDataSource();

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoPath));
        // The progressive source reads the file as one stream through the cache factory, so later
        // loops can be served from the cache instead of being fetched again.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSource).createMediaSource(mediaItem);

        videoPlayer.setMediaSource(mediaSource);
        // REPEAT_MODE_ONE replays the single item without end; playWhenReady below starts it as
        // soon as enough is buffered.
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        videoPlayer.prepare();
        videoPlayer.setPlayWhenReady(true);
    }

    private void clickListeners() {
        binding.btDone.setOnClickListener(view -> {
            Bundle homeFragBundle = new Bundle();
            // Uses the same keys this fragment read, so AddVideoFragment receives the arguments in
            // the shape it is given here.
            homeFragBundle.putString("videoPath",videoPath);
            homeFragBundle.putString("thumbnailPath",thumbnailPath);

            AddVideoFragment addVideoFragment =
                    AddVideoFragment.newInstance(
                            userGalleryVideoInterface,
                            thisVideoGalleryInterface
                    );
            addVideoFragment.setArguments(homeFragBundle);
            addVideoFragment.show(getParentFragmentManager(),"add_video_fragment");

            // The player may already have been released and nulled by onPause.
            if (videoPlayer != null) {
                videoPlayer.setPlayWhenReady(false);
            }
        });

        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        videoPlayer.setPlayWhenReady(false);
        // After release the player cannot be restarted, so the dialog closes itself rather than
        // waiting for onResume.
        videoPlayer.release();
        videoPlayer = null;
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume the player is already set to play; after onPause it is null and this
        // does nothing.
        if(videoPlayer != null) {
            videoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static VideoPreviewFragment newInstance(
            VideoGalleryInterface videoGalleryInterface,
            UserGalleryVideoInterface userGalleryVideoInterface
    ) {
        // Starts empty, so the caller must add "videoPath", and "thumbnailPath" if used, before
        // the view is created.
        Bundle args = new Bundle();
        VideoPreviewFragment fragment = new VideoPreviewFragment(
                videoGalleryInterface,
                userGalleryVideoInterface
        );
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void pauseVideoPlayback() {}

    @Override
    public void resumeVideoPlayback() {
        // Resumes only while the player is still alive, that is, before onPause has released it.
        if(videoPlayer != null) {
            videoPlayer.setPlayWhenReady(true);
        }
    }
}

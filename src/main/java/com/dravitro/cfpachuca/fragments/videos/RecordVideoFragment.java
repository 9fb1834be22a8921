/*
 * Runs a full-screen dialog that shows the device camera through CameraX. It records clips of at
 * most 15 seconds into app storage, or lets the user pick a video from the gallery instead. Camera
 * and microphone permissions are checked on each normal resume: the first miss triggers a system
 * request, and later misses show a panel linking to app settings and dim the controls. A recorded
 * file goes to a preview dialog. A picked video is measured and handed to a fixed 15-second
 * trimmer, after which onResume reads the trimmer's output paths from the application store and
 * opens an add-video dialog.
 */
package com.dravitro.cfpachuca.fragments.videos;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoInterface;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.common.util.concurrent.ListenableFuture;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentRecordVideoBinding;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The two callbacks arrive only through the two-argument constructor; the user-gallery one is
 * passed on to the dialogs this fragment opens.
 */
public class RecordVideoFragment extends DialogFragment {
    private FragmentRecordVideoBinding binding;
    private UserGalleryVideoInterface userGalleryVideoInterface;
    private GalleryActionsInterface galleryActionsInterface;
    private View view;
    private Context context;
    /**
     * False until the first runtime permission request is sent; once true, a still-missing
     * permission shows the settings panel instead of asking again.
     */
    private boolean showEnablePerms = false;
    /**
     * Set just before the trimmer is launched for a picked video; onResume uses it to open the
     * add-video dialog instead of re-checking permissions, and onDestroy uses it to skip the
     * gallery resume callback.
     */
    private boolean openAddVideoFragment = false;

    /**
     * Replaced by a new single-thread executor on each bindPreview; CameraX delivers the save
     * callbacks on it, off the main thread.
     */
    Executor executor;
    ActivityResultLauncher<String> getContent;
    /**
     * Rebuilt on every camera bind, so recording always acts on the use case bound to the current
     * lens.
     */
    VideoCapture videoCapture;
    /**
     * True from startRecording until stopRecording; the record button, the auto-stop task and
     * onDestroyView all branch on it.
     */
    Boolean isRecording = false;
    /**
     * Lens used by the next bind; it starts on the back camera and flips each time the rotate
     * button is tapped.
     */
    int lensOrientation = CameraSelector.LENS_FACING_BACK;
    private ObjectAnimator animator;
    /**
     * Main-thread handler that runs the 15-second auto-stop; stopRecording clears all of its
     * pending posts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Either callback may be null; onDestroy checks the gallery one before use.
     */
    public RecordVideoFragment(UserGalleryVideoInterface userGalleryVideoInterface, GalleryActionsInterface galleryActionsInterface){
        this.userGalleryVideoInterface = userGalleryVideoInterface;
        this.galleryActionsInterface = galleryActionsInterface;
    }

    /**
     * Used when the framework recreates the fragment, in which case both callbacks stay null.
     */
    public RecordVideoFragment() {
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
      binding = FragmentRecordVideoBinding.inflate(inflater, container, false);
      view = binding.getRoot();
      context = view.getContext();

      // Toggles recording. The upload and rotate buttons are hidden while recording, so the lens
      // cannot be switched or the gallery opened mid-capture, and they are shown again when
      // recording stops.
      binding.rlRecord.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if(isRecording){
                  binding.buttonUpload.setVisibility(View.VISIBLE);
                  binding.buttonRotate.setVisibility(View.VISIBLE);
                  stopRecording();
              }else{
                  binding.buttonUpload.setVisibility(View.GONE);
                  binding.buttonRotate.setVisibility(View.GONE);
                  startRecording();
              }
          }
      });

      // Flipping the lens value alone changes nothing on screen; startCamera rebinds the preview
      // and capture use cases to the new lens.
      binding.buttonRotate.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if(lensOrientation == CameraSelector.LENS_FACING_BACK) {
                  lensOrientation = CameraSelector.LENS_FACING_FRONT;
              }else {
                  lensOrientation = CameraSelector.LENS_FACING_BACK;
              }

              startCamera();
          }
      });
      binding.buttonUpload.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              openGalery();
          }
      });

      // The panel holding this button appears only after a denied request; the button opens this
      // app's system settings page so the user can grant camera and microphone there, and the next
      // onResume re-checks them.
      binding.btEnablePerms.setOnClickListener(view -> {
          Intent i = new Intent(
                  android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                  Uri.parse("package:com.dravitro.cfpachuca"));
          i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(i);
      });

        // Registration happens while the view is created, before the fragment is started, as the
        // Activity Result API requires; openGalery later launches it with a video MIME filter.
        getContent = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri result) {
                        // A null result means the picker was closed without a choice, and nothing
                        // happens.
                        if (result != null) {
                            // Reads the picked file's size in bytes from the content resolver,
                            // then its duration in milliseconds through MediaMetadataRetriever.
                            long fileSize = 0;
                            String[] projection = { MediaStore.Images.Media.SIZE };
                            Cursor cursor = context.getContentResolver().query(result, projection, null, null, null);
                            cursor.moveToFirst();
                            int columIndex = cursor.getColumnIndex(projection[0]);
                            fileSize = cursor.getLong(columIndex);
                            cursor.close();

                            MediaMetadataRetriever retrievar = new MediaMetadataRetriever();
                            retrievar.setDataSource(context, result);
                            String duration = retrievar.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            // Duration metadata is in milliseconds. A missing value counts as
                            // zero.
                            long videoDuration = duration != null ? Long.parseLong(duration) : 0;
                            try {
                                retrievar.release();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }

                            // Size is compared in whole megabytes and duration in whole seconds,
                            // both by integer division; for example 52,428,800 bytes gives 50,
                            // which does not exceed 50, and 14,999 ms gives 14.
                            if (fileSize/1024/1024 > 50 && videoDuration/1000 < 15){
                                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                                        AppUtil.getTerm("err_video_too_big"), binding.rlNotification, 4000, 500);
                            }else{
                                // Set before the trimmer starts, so that returning to this
                                // fragment takes the add-video path in onResume rather than the
                                // permission path.
                                openAddVideoFragment = true;
                                // The source width and height feed the compression option; the
                                // trimmer is set to a fixed 15-second trim and writes under the
                                // app cache directory.
                                int[] vWH = TrimmerUtils.getVideoWidthHeight(getActivity(), result);
                                TrimVideo.activity(String.valueOf(result))
                                        .setCompressOption(new CompressOption(30,"10M", vWH[0], vWH[1]))
                                        .setDestination(context.getCacheDir() + File.separator + Constants.video_stream_media).setTrimType(TrimType.FIXED_DURATION).setFixedDuration(15L)
                                        .start(getActivity());
                            }
                        }
                    }
                });
      return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The trimmer's output is picked up through two application-wide keys. Both must be
        // present; otherwise nothing opens, and with the flag still set permissions are not
        // re-checked either.
        if (openAddVideoFragment && MyApplication.getInstance().get("tikTokPath") != null && MyApplication.getInstance().get("tikTokThumbPath") != null) {
            Bundle bundle = new Bundle();
            bundle.putString("videoPath", ((String) MyApplication.getInstance().get("tikTokPath")));
            bundle.putString("thumbnailPath", ((String) MyApplication.getInstance().get("tikTokThumbPath")));
            AddVideoFragment addVideoFragment = new AddVideoFragment(userGalleryVideoInterface,  null);
            addVideoFragment.setArguments(bundle);
            addVideoFragment.show(getParentFragmentManager(), "add_video_fragment");
            // Clearing the flag and both keys makes this a one-shot hand-off, so a later resume
            // neither reopens the dialog nor reuses stale paths.
            openAddVideoFragment = false;
            MyApplication.getInstance().set("tikTokPath", null);
            MyApplication.getInstance().set("tikTokThumbPath", null);
        }else if (!openAddVideoFragment) {
            // Each normal resume re-checks permissions, which also starts or restarts the camera
            // once they are granted.
            requestUserPermissions();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The gallery is told to resume video only when this dialog closes without handing off to
        // the add-video flow.
        if (!openAddVideoFragment && galleryActionsInterface != null) {
            galleryActionsInterface.onResumeVideo();
        }
    }

    /**
     * Collects whichever of camera and microphone are missing. With none missing, the controls are
     * enabled and the camera starts. Otherwise the first call asks the system and marks the
     * request as made, while later calls show the settings panel and dim the controls.
     */
    private void requestUserPermissions() {
        int audioPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        int cameraPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (audioPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            if (showEnablePerms) {
                binding.tvSettingsTerm.setText(AppUtil.getTerm("camera_video_permission"));
                binding.btEnablePerms.setText(AppUtil.getTerm("camera_settings"));
                binding.llEnablePerms.setVisibility(View.VISIBLE);
                disableAllViews();
            } else {
                // Request code 1 is the value onRequestPermissionsResult matches.
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
                showEnablePerms = true;
            }
        } else {
            enableAllViews();
            binding.llEnablePerms.setVisibility(View.GONE);
            startCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denial shows the settings panel here, since showEnablePerms was set when the request
        // went out.
        if (requestCode == 1) {
            if (allPermissionsGranted(grantResults)) {
                enableAllViews();
                startCamera();
            } else if (showEnablePerms) {
                binding.tvSettingsTerm.setText(AppUtil.getTerm("camera_video_permission"));
                binding.btEnablePerms.setText(AppUtil.getTerm("camera_settings"));
                binding.llEnablePerms.setVisibility(View.VISIBLE);
                disableAllViews();
            }
        }
    }

    /**
     * Returns false at the first denied entry and true otherwise, including for an empty array.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dims the three controls and stops them taking touch or focus while the permission panel is
     * up; enableAllViews is its exact reverse.
     */
    private void disableAllViews() {
        binding.buttonUpload.setFocusable(false);
        binding.buttonUpload.setClickable(false);
        binding.buttonUpload.setAlpha(0.3f);

        binding.buttonRotate.setFocusable(false);
        binding.buttonRotate.setClickable(false);
        binding.buttonRotate.setAlpha(0.3f);

        binding.rlRecord.setFocusable(false);
        binding.rlRecord.setClickable(false);
        binding.rlRecord.setAlpha(0.3f);
    }

    private void enableAllViews() {
        binding.buttonUpload.setFocusable(true);
        binding.buttonUpload.setClickable(true);
        binding.buttonUpload.setAlpha(1f);

        binding.buttonRotate.setFocusable(true);
        binding.buttonRotate.setClickable(true);
        binding.buttonRotate.setAlpha(1f);

        binding.rlRecord.setFocusable(true);
        binding.rlRecord.setClickable(true);
        binding.rlRecord.setAlpha(1f);
    }

    /**
     * Builds a full-screen thumbnail from the saved file's path, resizes it through Util, and
     * opens the preview dialog with both the video path and the thumbnail path.
     */
    private void openVideoPreview(Uri uri){
        Bitmap tBmp = ThumbnailUtils.createVideoThumbnail(uri.getPath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);

        String tPath   = Util.getResizedImagePath(tBmp, 500, context);

        Bundle bundle = new Bundle();
        bundle.putString("videoPath", uri.getPath());
        bundle.putString("thumbnailPath", tPath);
        VideoPreviewFragment videoPreviewFragment = VideoPreviewFragment.newInstance(null,
                userGalleryVideoInterface);
        videoPreviewFragment.setArguments(bundle);
        videoPreviewFragment.show(getParentFragmentManager(), "video_preview_fragment");
    }
  /**
   * Fetches the process-wide camera provider asynchronously and binds on the main executor once it
   * is ready; if the future fails, nothing is bound.
   */
  private void startCamera() {
      ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);

      cameraProviderFuture.addListener(new Runnable() {
          @Override
          public void run() {
              try {
                  ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                  bindPreview(cameraProvider);
              } catch (ExecutionException | InterruptedException ignored) {
              }
          }
      }, ContextCompat.getMainExecutor(context));
  }

  /**
   * The suppression covers the capture call; microphone permission is checked in code below before
   * capture starts.
   */
  @SuppressLint("MissingPermission")
  void startRecording() {
      isRecording = true;

      // Recordings go to <filesDir>/Videos/<epoch millis>.mp4, so each start yields a new file
      // name.
      File filePath = new File(context.getFilesDir(), "Videos");
      if (!filePath.exists()) {
          filePath.mkdir();
      }

      if (!filePath.exists()) {
          filePath.mkdir();
      }

      Date date = new Date();
      String timestamp = String.valueOf(date.getTime());
      String videoFullName = filePath.getAbsolutePath() + "/" + timestamp + ".mp4";

      File videoCaptureFile = new File(videoFullName);
      int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);

      // Returns before scheduling the auto-stop or starting capture when the microphone is not
      // granted.
      if (permission != PackageManager.PERMISSION_GRANTED)
          return;

      // Stop automatically after 15 seconds
      // The auto-stop is cancelled by stopRecording, which also clears isRecording.
      mainHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
              if (isRecording) {
                  binding.buttonUpload.setVisibility(View.VISIBLE);
                  binding.buttonRotate.setVisibility(View.VISIBLE);
                  stopRecording();
              }
          }
      }, 15000L);

      // The save callbacks arrive on the executor thread, so both hop to the UI thread, and only
      // while the fragment is still attached to an activity.
      videoCapture.startRecording(new VideoCapture.OutputFileOptions.Builder(videoCaptureFile).build(),
              executor, new VideoCapture.OnVideoSavedCallback() {
                  public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                      if (getActivity() != null) {
                          getActivity().runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  openVideoPreview(outputFileResults.getSavedUri());
                              }
                          });
                      }
                  }

                  public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                      if (getActivity() != null) {
                          getActivity().runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  Toast.makeText(context, "Error saving video: " + message, Toast.LENGTH_SHORT).show();
                              }
                          });
                      }
                  }
              });

      // The bar animation runs for the same 15 seconds as the auto-stop.
      animateProgressBar();
  }

  void stopRecording() {
      isRecording = false;
      // Passing null removes every pending post on this handler, which cancels the auto-stop when
      // the user stops early.
      mainHandler.removeCallbacksAndMessages(null);
      // Stopping finalizes the file, which later fires onVideoSaved and opens the preview.
      videoCapture.stopRecording();
      // Cancelling the animator resets the progress bar to zero through its listener.
      animator.cancel();
  }

  /**
   * Builds a 4:3 preview and a 30 fps video capture for the current lens. unbindAll comes first so
   * that rebinding after a lens flip or a resume does not clash with the previous use cases.
   * Binding to this fragment's lifecycle lets CameraX stop the camera when the fragment stops.
   */
  void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
      Preview preview = new Preview.Builder()
              .setTargetAspectRatio(AspectRatio.RATIO_4_3)
              .build();

      CameraSelector cameraSelector = new CameraSelector.Builder()
              .requireLensFacing(lensOrientation)
              .build();

      executor = Executors.newSingleThreadExecutor();
      cameraProvider.unbindAll();
      videoCapture = new VideoCapture.Builder().setVideoFrameRate(30).build();
      preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

      cameraProvider.bindToLifecycle(this, cameraSelector, preview, videoCapture);
  }

  /**
   * Opens the system content picker filtered to video; the result lands in the callback registered
   * in onCreateView.
   */
  void openGalery() {
      getContent.launch("video/*");
  }

  @Override
  public void onStart() {
      super.onStart();
      Dialog dialog = getDialog();
      // Applies the entry animation to the dialog window each time the fragment starts, when a
      // dialog exists.
      if (dialog != null) {
          dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
      }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Selects a title-less dialog with the wide dialog theme; setStyle has to run before the
      // dialog is created.
      setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
  }

    /**
     * Animates the bar's progress property linearly over 15 seconds from its current value to the
     * fixed target. A normal end and a cancel both reset it to zero, so the bar is empty between
     * recordings.
     */
    private void animateProgressBar(){
        // Animación de progreso en ProgressBar
        animator = ObjectAnimator.ofInt(binding.progressBar, "progress", 1001);
        animator.setDuration(15000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {}

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        binding.progressBar.setProgress(0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        binding.progressBar.setProgress(0);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {}
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops an active recording when the view goes away, so capture and the auto-stop do not
        // keep running against a destroyed binding.
        if (isRecording) {
            stopRecording();
        }
    }
}

/*
 * Lets the user pick an avatar photo, either by taking one with the camera (asking for the front
 * lens) or by choosing one from the gallery. It shows the photo in a square, zoomable preview and
 * uploads the part that is visible. Each button leads to an activity-result launcher. Its callback
 * decodes the bitmap, corrects the EXIF rotation and swaps the choice buttons for the preview.
 * Save reads the preview's drawing cache, writes a resized file and posts it as a multipart
 * request. On an "OK" response the fragment stores the new avatar URL and the reward totals in
 * app-wide state, then refreshes the main header and the profile holder. Camera permission goes
 * through EasyPermissions, and takePhotoClicked remembers an action to resume once permission is
 * granted.
 */
package com.dravitro.cfpachuca.fragments.avatars;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.qualania.CameraUtils;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.avatars.AvatarMeritum;
import com.qualania.network.avatars.UploadAvatarImage;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.fragments.profile.ProfileHolderFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoAvatarFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    private View view;
    private Context context;
    private LinearLayout takePhoto, uploadPhoto, linearPhotos;
    private RoundedCornerLayout cardImage;
    private RelativeLayout imageHolder;
    private TouchImageView imageShow;
    private Bitmap bitmap;
    private TextView headerTxt, subTxt, takePhotoTxt, uploadPhotoTxt;
    private Button cancel, save;

    /**
     * Set only when the camera button finds permission missing; the grant callbacks run
     * takePhotoCode once and clear it.
     */
    private boolean takePhotoClicked;

    /**
     * Only CAMERA is requested, and this array drives both the hasPermissions checks and every
     * EasyPermissions request.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA};
    /**
     * One request code for every permission request here; onRequestPermissionsResult reacts only
     * to this code.
     */
    private final int CAM_STORAGE_PERM_CODE = 123;
    private final int PICK_IMAGE_CAMERA = 1;
    private final int PICK_IMAGE_GALLERY = 2;
    private boolean uploadPhotoClicked = false;
    /**
     * Written by createImageFile just before the camera launches; the camera callback decodes the
     * photo from this path, so both must run on the same fragment instance.
     */
    private String currentPhotoPath;
    /**
     * Records which source filled the preview, so the edit icon reopens that same source.
     */
    private boolean isSelfie = false;
    private ProgressBar progressBar;
    private RelativeLayout rlNotification;
    private ImageView ivEditPhoto;
    /**
     * Last camera bitmap that was shown; decides whether a camera return that yields no bitmap
     * keeps the preview or falls back to the choice buttons.
     */
    private Bitmap previousSelfieBitmap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_photo_avatar, container, false);
        // Kept from the inflated view because the click handlers, the launchers and the network
        // callbacks all use it later.
        context = view.getContext();

        initViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is only set once onCreateView has run, so the stats call is skipped before that.
        if (context != null) {
            Util.collectUserStats(context, "110");
        }
    }

    private void initViews() {
        rlNotification = (RelativeLayout) view.findViewById(R.id.rlNotification);
        takePhoto = (LinearLayout) view.findViewById(R.id.take_photo_linear);
        uploadPhoto = (LinearLayout) view.findViewById(R.id.upload_photo_linear);

        headerTxt = (TextView) view.findViewById(R.id.headerTxt);
        subTxt = (TextView) view.findViewById(R.id.subTxt);
        takePhotoTxt = (TextView) view.findViewById(R.id.take_photo_txt);
        uploadPhotoTxt = (TextView) view.findViewById(R.id.upload_photo_txt);
        linearPhotos = (LinearLayout) view.findViewById(R.id.linear_photos);
        imageHolder = (RelativeLayout) view.findViewById(R.id.image_holder);
        imageShow = (TouchImageView) view.findViewById(R.id.image_show);
        cancel = (Button) view.findViewById(R.id.cancel);
        save = (Button) view.findViewById(R.id.save);
        TextView tvOrText = (TextView) view.findViewById(R.id.tvOrText);
        ivEditPhoto = (ImageView) view.findViewById(R.id.iv_edit_photo);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);


        //TERMS
        headerTxt.setText(AppUtil.getTerm("avatar_photo_title"));
        subTxt.setText(AppUtil.getTerm("avatar_photo_desc"));
        takePhotoTxt.setText(AppUtil.getTerm("avatar_photo_takePic"));
        uploadPhotoTxt.setText(AppUtil.getTerm("avatar_photo_uploadPic"));
        tvOrText.setText(AppUtil.getTerm("avatar_photo_or"));
        cancel.setText(AppUtil.getTerm("avatar_photo_cancel"));
        save.setText(AppUtil.getTerm("avatar_photo_save"));

        //Circle Image
        cardImage = (RoundedCornerLayout) view.findViewById(R.id.cardImage);

        // The drawing cache lets save read back exactly what TouchImageView currently shows,
        // including zoom and pan, rather than the raw bitmap field.
        imageShow.setDrawingCacheEnabled(true);
        imageShow.buildDrawingCache(true);
        // Makes the clipped preview a square whose side is the stored screen width minus 40 px,
        // e.g. 1080 becomes 1040 x 1040; the value stored under screenWidth must be an Integer or
        // the cast throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardImage.getLayoutParams();
        params.width = ((Integer) MyApplication.getInstance().get(Constants.screenWidth)).intValue() - 40;
        params.height = ((Integer) MyApplication.getInstance().get(Constants.screenWidth)).intValue() - 40;
        cardImage.setLayoutParams(params);

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With permission the camera opens at once; without it the flag lets
                // onPermissionsGranted or onRequestPermissionsResult open it after the user
                // grants.
                if (AppUtil.hasPermissions(context, permissions)) {
                    takePhotoCode();
                } else {
                    takePhotoClicked = true;
                    EasyPermissions.requestPermissions(PhotoAvatarFragment.this, AppUtil.getTerm(AppConstants.enableCamera),
                            CAM_STORAGE_PERM_CODE, permissions);
                }
            }
        });

        // The gallery path asks for no permission before launching the picker.
        uploadPhoto.setOnClickListener(view -> {
            uploadPhotoCode();
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only swaps visibility back; bitmap and preview content are left as they
                // were.
                linearPhotos.setVisibility(View.VISIBLE);
                imageHolder.setVisibility(View.GONE);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareImageAndSendToServer();
            }
        });

        // The edit icon repeats whichever flow produced the current image, using isSelfie.
        ivEditPhoto.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if (isSelfie) {
                takePhotoCode();
            } else {
                uploadPhotoCode();
            }
        });

    }

    private void uploadPhotoCode() {
        // The same app-state flag is set before the camera launch, so both flows mark it before
        // leaving for another activity.
        MyApplication.getInstance().set("openedWebView", true);
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // launch returns at once and the result arrives later in galleryResultLauncher, so setting
        // isSelfie after it still takes effect first.
        galleryResultLauncher.launch(intent);
        isSelfie = false;
    }

    private void takePhotoCode() {
        // Set before the permission check, so even a request for permission marks the camera as
        // the source.
        isSelfie = true;
        if (AppUtil.hasPermissions(context, permissions)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can handle image capture, nothing happens and no message is shown.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                Util.collectUserStats(context, "111");
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    // An IOException leaves photoFile null, which skips the launch below.
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    ex.printStackTrace();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority string must match the FileProvider declared for the app, or
                    // getUriForFile throws.
                    Uri photoURI = FileProvider.getUriForFile(context,
                            "com.dravitro.cfpachuca.fileprovider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // These extras only hint at a front-facing camera, and a camera app may ignore
                    // them; API 22 and up just adds two more keys.
                    if (android.os.Build.VERSION.SDK_INT >= 22) {
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                    } else {
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                    }
                    MyApplication.getInstance().set("openedWebView", true);
                    // With EXTRA_OUTPUT set, the camera writes the full photo into photoFile
                    // instead of returning it in the result intent.
                    cameraResultLauncher.launch(intent);
                }
            }
        } else {
            EasyPermissions.requestPermissions(this, AppUtil.getTerm(AppConstants.enableCamera),
                    CAM_STORAGE_PERM_CODE, permissions);
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // createTempFile inserts random digits between prefix and suffix, giving names like
        // IMG_<timestamp>_<digits>.jpg that stay unique within the same second.
        String imageFileName = "IMG_" + timeStamp + "_";
        // App-specific external Pictures folder; if this returns null, createTempFile falls back
        // to the default temp directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the camera result can load the photo
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // there are no request codes
                        Intent data = result.getData();

                        // The result intent is not used; the photo is decoded from the file the
                        // camera wrote to currentPhotoPath.
                        try {
                            File f = new File(currentPhotoPath);
                            bitmap = android.provider.MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.fromFile(f));
                            if (bitmap != null) {
                                linearPhotos.setVisibility(View.GONE);
                                imageHolder.setVisibility(View.VISIBLE);
                                // Rotation is read from the EXIF data of that same file.
                                bitmap = rotateImageIfRequired(context, bitmap, Uri.fromFile(f));
                                imageShow.setImageBitmap(bitmap);
                                previousSelfieBitmap = bitmap;
                            } else {
                                //Todo: Need to handle when user back from camera FragmentActivity.
                                // Below code might not be great idea.
                                if (previousSelfieBitmap == null) {
                                    // A camera return with no bitmap and no earlier selfie goes
                                    // back to the choice buttons; otherwise the previous preview
                                    // stays.
                                    imageHolder.setVisibility(View.GONE);
                                    linearPhotos.setVisibility(View.VISIBLE);
                                } else {
                                    imageHolder.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception e) {
                            // Any decode or rotation error is only printed, leaving the layout as
                            // it was.
                            e.printStackTrace();
                        }
                    }
                }
            });

    private ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // there are no request codes
                        Intent data = result.getData();
                        // A null result intent means no image was picked, and nothing changes.
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

                        if (data != null) {
                            try {
                                Uri selectedImage = data.getData();
                                // Decodes through the host activity's resolver, so this assumes
                                // the fragment is still attached.
                                bitmap = android.provider.MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                                linearPhotos.setVisibility(View.GONE);
                                // Visibility switches before rotation; if rotateImageIfRequired
                                // throws, the empty catch leaves the preview visible with whatever
                                // image it held.
                                imageHolder.setVisibility(View.VISIBLE);
                                bitmap = rotateImageIfRequired(context, bitmap, selectedImage);
                                imageShow.setImageBitmap(bitmap);
                            } catch (Exception e) {
                            }

                        }
                    }
                }
            });


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Checks again that every permission in the array is granted, then resumes the remembered
        // action and clears its flag so it runs only once.
        if (AppUtil.hasPermissions(context, permissions)) {
            if (uploadPhotoClicked) {
                uploadPhotoCode();
                uploadPhotoClicked = false;
            }
            if (takePhotoClicked) {
                takePhotoCode();
                takePhotoClicked = false;
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                int counter = 0;
                // Counts storage permissions and shows the photo-library dialog only on the second
                // one; every other entry shows the camera dialog. For example, [CAMERA] gives one
                // camera dialog and [READ, WRITE] gives one library dialog.
                for (int x = 0; x < perms.size(); x++) {
                    if (perms.get(x).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            perms.get(x).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        counter++;
                        if (counter == 2) {
                            new AppSettingsDialog.Builder(this)
                                    .setTitle(AppUtil.getTerm(AppConstants.photoLibDenied))
                                    .build()
                                    .show();
                        }
                    } else {
                        new AppSettingsDialog.Builder(this)
                                .setTitle(AppUtil.getTerm(AppConstants.cameraLibDenied))
                                .build()
                                .show();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == CAM_STORAGE_PERM_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (uploadPhotoClicked) {
                    uploadPhotoCode();
                    uploadPhotoClicked = false;
                }
                if (takePhotoClicked) {
                    takePhotoCode();
                    takePhotoClicked = false;
                }
            }
        }
    }

    /**
     * Reads the EXIF orientation and turns the bitmap upright; only the 90, 180 and 270 cases
     * rotate, and every other value, including mirrored ones, returns the input unchanged.
     */
    private static Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) throws IOException {
        InputStream input = context.getContentResolver().openInputStream(selectedImage);
        ExifInterface ei;
        // The ExifInterface stream constructor needs API 24; older versions read from the URI
        // path, which only works when the URI points at a file.
        if (Build.VERSION.SDK_INT > 23)
            ei = new ExifInterface(input);
        else
            ei = new ExifInterface(selectedImage.getPath());

        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                // Glide's TransformationUtils returns a bitmap rotated clockwise by the given
                // degrees.
                return TransformationUtils.rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return TransformationUtils.rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return TransformationUtils.rotateImage(img, 270);
            default:
                return img;
        }
    }

    private void prepareImageAndSendToServer() {
        progressBar.setVisibility(View.VISIBLE);
        // The local variable shadows the field, so what is uploaded is the visible, zoomed crop
        // from the preview rather than the decoded photo.
        Bitmap bitmap = imageShow.getDrawingCache(true);

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The bitmap is resized and written to a file whose path comes back; that file becomes the
        // multipart "image" part below.
        String imagePath = CameraUtils.getResizedImagePath(bitmap, timeStamp, 800, context);
        File file = new File(imagePath);

        // The part carries the file's own name alongside its bytes.
        RequestBody requestFile =
                RequestBody.create(file, MediaType.parse("image/*"));

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        String appKey = "YOUR_APP_KEY";
        String cupId = "5";
        String userKey = Settings.getUserR(context);
        String eventCode = "2";
        String typeId = "";
        // Unlike the other fields, the timestamp goes in as a plain string argument, not as a
        // text/plain body.
        String timerStamp = String.valueOf(System.currentTimeMillis());

        UploadAvatarImage service = RetrofitUtil.uploadAvatarImage();
        Call<AvatarMeritum> call = service.sendImage(
                RequestBody.create(appKey, MediaType.parse("text/plain")),
                RequestBody.create(cupId, MediaType.parse("text/plain")),
                RequestBody.create(userKey, MediaType.parse("text/plain")),
                RequestBody.create(eventCode, MediaType.parse("text/plain")),
                RequestBody.create(typeId, MediaType.parse("text/plain")),
                body,
                timerStamp);

        // enqueue runs the request in the background, and Retrofit delivers these callbacks on the
        // main thread, so views can be touched directly; every path hides the progress bar.
        call.enqueue(new Callback<AvatarMeritum>() {
            @Override
            public void onResponse(Call<AvatarMeritum> call, Response<AvatarMeritum> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    AvatarMeritum avatarMeritum = response.body();
                    handleResponse(avatarMeritum);
                } else {
                    progressBar.setVisibility(View.GONE);
                    // A non-2xx response and a network failure show the same generic error for
                    // 2000 ms.
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                            AppUtil.getTerm(Constants.basicErrorTxt),
                            rlNotification,
                            2000, 500);
                }
            }

            @Override
            public void onFailure(Call<AvatarMeritum> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                        AppUtil.getTerm(Constants.basicErrorTxt),
                        rlNotification,
                        2000, 500);
            }
        });
    }

    private void handleResponse(AvatarMeritum avatarMeritum) {
        // The UI is updated only when the server status is exactly "OK"; any other status shows
        // the term the server names.
        if (avatarMeritum.getStatus().equals("OK")) {
            // Appending the avatar timestamp after "?=" makes the stored URL differ after each
            // upload, even when the image URL stays the same.
            com.loginmodule.settings.Settings.setUserAvatarImageUrl(context, avatarMeritum.getAvatar().getImageUrl() + "?=" + avatarMeritum.getAvatar().getTimeStamp());
            // These totals go into app-wide state for other screens to read; the header refresh
            // below relies on them already being set.
            MyApplication.getInstance().set("walletCoins", avatarMeritum.getUserInfo().getWalletCoins().getWalletCoins());
            MyApplication.getInstance().set("virtualPoints", avatarMeritum.getUserInfo().getVirtualPoints().getVirtualPoints());
            MyApplication.getInstance().set(AppConstants.rewardCoins, avatarMeritum.getUserInfo().getRewardCoins().getReward());
            MyApplication.getInstance().set(AppConstants.rewardPoints, avatarMeritum.getUserInfo().getRewardPoints().getReward());
            MyApplication.getInstance().set(AppConstants.shareCoins, avatarMeritum.getShareInfo().getShareCoins().getShareCoins());
            MyApplication.getInstance().set(AppConstants.sharePoints, avatarMeritum.getShareInfo().getSharePoints().getSharePoints());
            // Assumes the host activity is a MainActivity whenever it is attached.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).updateHeaderCoinsAndIcon("photo_fragment");
            }

            // The profile holder fragment is held in app state; it is refreshed only when one is
            // registered.
            if (MyApplication.getInstance().get(AppConstants.profileHolder) != null) {
                ((ProfileHolderFragment) MyApplication.getInstance().get(AppConstants.profileHolder)).refreshIcons("photo_avatar_fragment");
            }

        } else {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                    AppUtil.getTerm(avatarMeritum.getTermId()),
                    rlNotification,
                    2000, 500);
        }
    }
}

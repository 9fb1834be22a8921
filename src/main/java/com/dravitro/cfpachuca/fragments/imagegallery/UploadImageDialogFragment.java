/*
 * Lets the user attach one photo, taken with the camera, picked from the gallery or passed in as a
 * file path, and posts it with its caption to the app's media upload endpoint. Each source decodes
 * the image, turns it upright from its EXIF orientation, saves a resized copy and stores that
 * copy's path in currentPhotoPath, which the Post button then reads. Camera and gallery actions
 * first need all three permissions in the permissions array, requested through EasyPermissions.
 * The fragment is its own upload listener: a success hands the picture to the gallery callback,
 * closes the capture dialog that opened it and dismisses itself, while a failure restores the
 * buttons and shows an error.
 */
package com.dravitro.cfpachuca.fragments.imagegallery;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.qualania.CameraUtils;
import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.onrequest.ShareInfo;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.insertimageintousergallery.InsertImageIntoUserGalleryService;
import com.qualania.network.onrequest.insertimageintousergallery.InsertImageIntoUserGalleryXml;
import com.qualania.network.onrequest.insertimageintousergallery.OnPictureInsertComplete;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.ImageDataUtil;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentUploadImageBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadImageDialogFragment extends DialogFragment implements
        OnPictureInsertComplete,
        EasyPermissions.PermissionCallbacks
{
    /**
     * Set in onCreateView, so it is null before the view exists; onResume checks for that.
     */
    private Context context;
    private String userId = "";
    private String galleryId;
    /**
     * Form fields for the upload, rebuilt by setData on each Post tap.
     */
    private HashMap<String, String> data;
    /**
     * True only when the no-argument constructor was used, which leaves galleryActionsInterface
     * null; onAttach dismisses such instances.
     */
    private boolean close;

    private String description;
    private String hashTags;
    private GalleryActionsInterface galleryActionsInterface;

    private MainActivityViewModel mainActivityViewModel;
    private DialogFragmentUploadImageBinding binding;
    private String imagePath;
    /**
     * Last decoded and rotated image from the camera or the gallery.
     */
    private Bitmap bitmap;
    /**
     * Optional path of an already-taken photo, read from the arguments and shown as soon as the
     * view is built.
     */
    private String photoPath;
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    private final int PICK_IMAGE_CAMERA = 1;
    private final int PICK_IMAGE_GALLERY = 2;

    /**
     * One request code serves both the camera and the gallery, so the two click flags record which
     * action is waiting for the grant.
     */
    private final int CAM_STORAGE_PERM_CODE = 123;
    /**
     * EasyPermissions.hasPermissions needs every entry granted, so the camera also needs storage
     * access, and the gallery also needs the camera.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Path of the image that Post uploads; "" means no image yet. createImageFile sets it before
     * the camera starts, and each successful decode replaces it with the resized copy's path.
     */
    private String currentPhotoPath = "";
    /**
     * When a flag is true, a granted permission result reruns its action once and then clears it.
     */
    private boolean takePhotoClicked;
    private boolean uploadPhotoClicked = false;
    /**
     * Caller's screen name from the arguments; only "misfotos" and "zona" change the title.
     */
    private String screen = "";
    /**
     * Points at this fragment, so the upload callbacks end in onComplete and onFailure below.
     */
    private OnPictureInsertComplete onPictureInsertComplete;

    public UploadImageDialogFragment() { close = true; }

    /**
     * Used by newInstance; keeps the callback that onComplete reports to and clears close so
     * onAttach keeps the dialog.
     */
    public UploadImageDialogFragment(GalleryActionsInterface galleryActionsInterface)
    {
        close = false;
        this.galleryActionsInterface = galleryActionsInterface;
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // Instances created without a callback (e.g. recreated by the system) close themselves
        if (close) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DialogFragmentUploadImageBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = getContext();
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // Must be set before any upload, because the Retrofit callbacks read this field.
        onPictureInsertComplete = this;

        // newInstance passes an empty Bundle, so these reads give null, null and "": galleryId
        // null later selects source type 4 and photoPath null skips the preload.
        if (getArguments() != null)
        {
            galleryId = getArguments().getString("galleryId");
            photoPath =  getArguments().getString("photoPath");
            screen =  getArguments().getString("screen", "");
        }

        // setTerms reads screen, so it has to run after the arguments are read.
        setTerms();
        clickListeners();

        if (photoPath != null)
        {
            currentPhotoPath = photoPath;
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File imgFile = new File(currentPhotoPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap myBitmap = null;

            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);

            // The matrix gathers the EXIF rotation; if the EXIF read throws, it stays the identity
            // and the bitmap is used as decoded.
            Matrix matrix = new Matrix();

            try
            {
                ExifInterface ei = new ExifInterface(currentPhotoPath);
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                switch (orientation)
                {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        // Example: a 4000×3000 image tagged ROTATE_90 comes out of createBitmap as
                        // 3000×4000.
                        matrix.postRotate(90);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;

                    default:
                        break;
                }
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }

            // Applies the matrix with filtering to make an upright copy of the whole image.
            Bitmap rezisedBitmap = Bitmap.createBitmap(myBitmap, 0,
                    0,
                    myBitmap.getWidth(),
                    myBitmap.getHeight(), matrix, true);

            // The resized copy's path replaces the argument path, so Post uploads the upright copy
            // and not the original file.
            currentPhotoPath = CameraUtils.getResizedImagePath(rezisedBitmap, timeStamp, 2000, context);

            // Preview loads from the new path and skips Glide's disk cache; the placeholder also
            // stands in if loading fails.
            Glide.with(context).load(currentPhotoPath)
                    .placeholder(R.drawable.gallery_placeholder)
                    .error(R.drawable.gallery_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)

                    .into(binding.imageShow);
        }
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (context != null) Util.collectUserStats(context, "404");
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();

        // Runs in onStart because the dialog and its window exist only by then.
        if (dialog != null)
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, which is why it is set in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    /**
     * Labels come from the term lookup; for screens other than the two checked, the title keeps
     * the layout's text.
     */
    private void setTerms()
    {
        binding.btCancel.setText(AppUtil.getTerm("gallery_cancel_btn"));
        binding.btPost.setText(AppUtil.getTerm("gallery_post_btn"));
        binding.etUserImageDescription.setHint(AppUtil.getTerm("gallery_uplad_desc"));
        binding.tvPrizeTerm.setText(AppUtil.getTerm("gallery_prize"));

        if (screen.equals("misfotos") || screen.equals("zona"))
        {
            binding.tvTitle.setText(AppUtil.getTerm("gallery_upload_title"));
        }
    }

    /**
     * Depends on splitDescAndTag running first, since it sets hashTags and description before they
     * are read here.
     */
    private void setData()
    {
        splitDescAndTag();
        userId = Settings.getUserR(context);
        data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "5");
        data.put("action", "1");
        data.put("user_id", userId);
        // The gallery type goes as source_type: the fans' gallery (4) when no gallery id was set.
        if (galleryId != null)
            data.put("source_type", galleryId);
        else data.put("source_type", "4");

        // Example: "  Great goal #gol #tuzos " sends description "Great goal #gol #tuzos"
        // (trimmed, tags kept) and hashtag "#gol, #tuzos"; text with no tags sends the untrimmed
        // field text and no hashtag field.
        if (!hashTags.isEmpty())
        {
            data.put("description", description);
            data.put("hashtag", hashTags);
        }
        else data.put("description", binding.etUserImageDescription.getText().toString());

        data.put("source_kind", "1");
        data.put("media_type", "1");
        data.put("title", "");
    }

    /**
     * The description keeps the whole trimmed text, hashtags included; only the hashtag field is
     * extracted.
     */
    private void splitDescAndTag()
    {
        String input = binding.etUserImageDescription.getText().toString().trim();
        hashTags = "";
        description = "";
        hashTags = TextUtils.join(", ", extractHashtags(input));
        description = input;
    }

    /**
     * Java's \w matches only ASCII letters, digits and underscore, so "#canción" yields "#canci"
     * and a bare "#" yields nothing. Repeated tags are kept in order of appearance.
     */
    private List<String> extractHashtags(String text)
    {
        List<String> hashtags = new ArrayList<>();
        String hashtagRegex = "#\\w+";
        Pattern pattern = Pattern.compile(hashtagRegex);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find())
        {
            hashtags.add(matcher.group());
        }

        return hashtags;
    }


    @AfterPermissionGranted(CAM_STORAGE_PERM_CODE)
    private void clickListeners()
    {
        // Cancel closes the dialog without uploading.
        binding.btCancel.setOnClickListener(view -> dismiss());
        binding.btPost.setOnClickListener(view ->
        {
            // With no image the tap does nothing.
            if (currentPhotoPath.equals("")) return;
            // Buttons stay hidden while the request runs; onFailure shows them again, and
            // onComplete dismisses the dialog.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.btCancel.setVisibility(View.GONE);
            binding.btPost.setVisibility(View.GONE);

            setData();
            uploadImage(data, currentPhotoPath);
        });
    }

    /**
     * Sends the image and fields as one multipart request and returns at once. Retrofit delivers
     * the result later on the main thread to onResponse or onFailure, which forward it to
     * onPictureInsertComplete.
     */
    private void uploadImage(HashMap<String, String> data, String imagePath)
    {
        // With no picture chosen, imagePath is "" and nothing is sent.
        if (data == null || imagePath.equals("")) return;

        // The upload URL comes from the app-wide header object stored under "mainHeader".
        String url = ((Header) MyApplication.getInstance().get("mainHeader")).getMediaUploadUrl();

        InsertImageIntoUserGalleryService userGalleryService = RetrofitClient
                .getXmlClient()
                .create(InsertImageIntoUserGalleryService.class);

        // The current time in milliseconds, as a string, goes as the request's fourth argument.
        final String id = String.valueOf(System.currentTimeMillis());

        // The image goes in a part named "image"; each form field becomes its own part.
        Call<InsertImageIntoUserGalleryXml> call = userGalleryService
                .insertImageIntoUserGallery(url,
                        ImageDataUtil.getPhotoFileMultiPart(imagePath, "image"),
                        ImageDataUtil.getPartMapFromFieldMap(data),
                        id
                );

        call.enqueue(new Callback<InsertImageIntoUserGalleryXml>()
        {
            @Override
            public void onResponse(Call<InsertImageIntoUserGalleryXml> call, Response<InsertImageIntoUserGalleryXml> response)
            {
                // For an HTTP success, "OK" stores the picture under "pictures" and completes,
                // "NOK" fails with the server's term, and any other status calls neither callback.
                if (response.isSuccessful())
                {
                    String status = response.body().getStatus();
                    String term = response.body().getTerm();
                    if (status.equals("OK"))
                    {
                        MyApplication.getInstance().set("pictures", response.body().getPicture());
                        onPictureInsertComplete.onComplete(response.body().getPicture(), response.body().getUserInfo(), response.body().getShareInfo());
                    }
                    else if (status.equals("NOK"))
                    {
                        onPictureInsertComplete.onFailure(term);
                    }

                }
                else onPictureInsertComplete.onFailure(Constants.basicErrorTxt);
            }

            @Override
            public void onFailure(Call<InsertImageIntoUserGalleryXml> call, Throwable t)
            {
                onPictureInsertComplete.onFailure(Constants.basicErrorTxt);
            }
        });

    }

    /**
     * Without all permissions this only asks for them; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void takePhotoCode()
    {
        if (EasyPermissions.hasPermissions(context, permissions))
        {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can take the capture intent, nothing is launched.
            if (takePictureIntent.resolveActivity(context.getPackageManager()) != null)
            {
                File photoFile = null;
                try
                {
                    // createImageFile also sets currentPhotoPath, and onActivityResult reads that
                    // path after capture; if it throws, photoFile stays null and the camera is not
                    // started.
                    photoFile = createImageFile();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }

                if (photoFile != null)
                {
                    // The authority string must match the FileProvider declared in the app
                    // manifest, or getUriForFile throws.
                    Uri photoURI = FileProvider.getUriForFile(context,
                            "com.dravitro.cfpachuca.fileprovider",
                            photoFile);
                    // With EXTRA_OUTPUT the camera writes the full image into this file, so the
                    // camera branch of onActivityResult reads the file rather than the result
                    // intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                    startActivityForResult(takePictureIntent, PICK_IMAGE_CAMERA);
                }
            }
        }
        else
        {
            EasyPermissions.requestPermissions(this, AppUtil.getTerm(AppConstants.enableCamera),
                    CAM_STORAGE_PERM_CODE, permissions);
        }
    }

    private void uploadPhotoCode()
    {
        if (EasyPermissions.hasPermissions(context, permissions))
        {
            // The picker returns the chosen image as a content URI in the result intent.
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickIntent, PICK_IMAGE_GALLERY);

        }
        else
        {
            EasyPermissions.requestPermissions(this, AppUtil.getTerm(AppConstants.enablePhoto),
                    CAM_STORAGE_PERM_CODE, permissions);
        }
    }

    /**
     * createTempFile puts random digits between prefix and suffix, giving
     * IMG_<timestamp>_<digits>.jpg in the app's external pictures folder.
     */
    private File createImageFile() throws IOException
    {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Also called when only some permissions were granted, so it rechecks the whole set before
     * rerunning a pending action.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms)
    {
        if (EasyPermissions.hasPermissions(context, permissions))
        {
            if (uploadPhotoClicked)
            {
                uploadPhotoCode();
                uploadPhotoClicked = false;
            }
            if (takePhotoClicked)
            {
                takePhotoCode();
                takePhotoClicked = false;
            }
        }
    }

    /**
     * The empty Bundle makes getArguments non-null while every value read from it stays unset.
     */
    public static UploadImageDialogFragment newInstance(GalleryActionsInterface galleryActionsInterface)
    {
        Bundle args = new Bundle();
        UploadImageDialogFragment fragment = new UploadImageDialogFragment(galleryActionsInterface);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Acts only when a permission is permanently denied. Example: [WRITE, READ] shows one
     * photo-library settings dialog once the count reaches 2; [CAMERA] shows the camera dialog;
     * any entry other than the two storage permissions shows its own camera dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms)
    {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
        {
            int count = 0;
            for (int i = 0; i < perms.size(); i++)
            {

                if (perms.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        perms.get(i).equals(Manifest.permission.READ_EXTERNAL_STORAGE))
                {
                    count++;

                    // Both storage permissions denied
                    if (count == 2)
                    {
                        new AppSettingsDialog.Builder(this)
                                .setTitle(AppUtil.getTerm(AppConstants.photoLibDenied))
                                .build()
                                .show();
                    }
                }
                else
                {
                    new AppSettingsDialog.Builder(this)
                            .setTitle(AppUtil.getTerm(AppConstants.cameraLibDenied))
                            .build()
                            .show();
                }
            }
        }
    }

    /**
     * EasyPermissions.onRequestPermissionsResult calls onPermissionsGranted or onPermissionsDenied
     * first. Flags cleared there are already false here, so this block reruns an action only when
     * grantResults[0] is granted and the flag is still set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == CAM_STORAGE_PERM_CODE)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                if (uploadPhotoClicked)
                {
                    uploadPhotoCode();
                    uploadPhotoClicked = false;
                }
                if (takePhotoClicked)
                {
                    takePhotoCode();
                    takePhotoClicked = false;
                }
            }
        }
    }

    /**
     * resultCode is not read. For the camera, the file size decides instead: a cancelled capture
     * leaves the empty temp file, so 0 bytes gives size 0 and is skipped, and so does an 800-byte
     * file, since 800/1024 is 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        if (requestCode == PICK_IMAGE_CAMERA)
        {
            try
            {
                File imgFile = new File(currentPhotoPath);

                int file_size = (int) (imgFile.length() / 1024);

                if(file_size > 0)
                {
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.fromFile(imgFile));
                    binding.imageHolder.setVisibility(View.VISIBLE);
                    // Reads the EXIF orientation of the captured file and rotates the bitmap to
                    // match.
                    bitmap = rotateImageIfRequired(context, bitmap, Uri.fromFile(imgFile));
                    binding.imageShow.setImageBitmap(bitmap);
                    // The camera preview shows the rotated bitmap directly, while the upload path
                    // becomes the resized copy.
                    currentPhotoPath = CameraUtils.getResizedImagePath(bitmap, timeStamp, 2000, context);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        else if (requestCode == PICK_IMAGE_GALLERY)
        {
            if (data != null)
            {
                try
                {
                    Uri imageUri = data.getData();
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                    binding.imageHolder.setVisibility(View.VISIBLE);
                    // If decoding or rotation throws, the empty catch leaves currentPhotoPath as
                    // it was.
                    bitmap = rotateImageIfRequired(context, bitmap, imageUri);
                    currentPhotoPath = CameraUtils.getResizedImagePath(bitmap, timeStamp, 2000, context);

                    Glide.with(context).load(currentPhotoPath)
                            .placeholder(R.drawable.gallery_placeholder)
                            .error(R.drawable.gallery_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)

                            .into(binding.imageShow);


                } catch (Exception e)
                {

                }
            }
        }
    }

    /**
     * Returns the input bitmap itself when the orientation is normal or unknown, and a rotated
     * copy otherwise.
     */
    private static Bitmap rotateImageIfRequired(@NonNull Context context, @NonNull Bitmap img, @NonNull Uri selectedImage) throws IOException
    {
        InputStream input = context.getContentResolver().openInputStream(selectedImage);
        ExifInterface ei;
        // The InputStream constructor of android.media.ExifInterface exists only from API 24;
        // older versions read from the URI's path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            ei = new ExifInterface(input);
        else ei = new ExifInterface(selectedImage.getPath());

        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation)
        {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return TransformationUtils.rotateImage(img, 90);

            case ExifInterface.ORIENTATION_ROTATE_180:
                return TransformationUtils.rotateImage(img, 180);

            case ExifInterface.ORIENTATION_ROTATE_270:
                return TransformationUtils.rotateImage(img, 270);

            default:
                return img;
        }
    }

    /**
     * With a gallery callback, it reports the upload and closes "takePhotoScreen" from the parent
     * manager; without one, it closes "quick_capture" from the activity's manager. Both paths cast
     * the host to MainActivity for the daily reward, then dismiss this dialog.
     */
    @Override
    public void onComplete(Picture picture, UserInfo userInfo, ShareInfo shareInfo)
    {
        if(galleryActionsInterface != null)
        {
            galleryActionsInterface.onImageUploadComplete(picture, userInfo);
            Fragment fragment = getParentFragmentManager().findFragmentByTag("takePhotoScreen");
            if(fragment != null)
                ((DialogFragment)fragment).dismiss();

            ((MainActivity)getActivity()).showDailyReward((userInfo));
        }
        else
        {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("quick_capture");
            if(fragment != null)
                ((DialogFragment)fragment).dismiss();

            ((MainActivity)getActivity()).showDailyReward((userInfo));
        }

        dismiss();

    }

    /**
     * Brings back the buttons so the user can retry. The error text goes through the term lookup,
     * so the server term and Constants.basicErrorTxt are both used as term keys.
     */
    @Override
    public void onFailure(String errorTxt)
    {
        binding.progressBar.setVisibility(View.GONE);
        binding.btCancel.setVisibility(View.VISIBLE);
        binding.btPost.setVisibility(View.VISIBLE);
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(errorTxt), binding.rlNotification, 2000, 500);

    }

    private void updateUserInfo()
    {
    }
}

/*
 * Hosts FaceArFragment as a child view and overlays a face model that setModel loads
 * asynchronously. The first setModel call also installs a single scene update listener. That
 * listener attaches one AugmentedFaceNode per tracked face and removes the nodes of faces whose
 * tracking stopped. The photo button disables itself, copies the AR view into a bitmap with
 * PixelCopy, crops the centre square, writes it to a resized file and uploads it as a multipart
 * request. Every outcome hides the progress bar and re-enables the button. An OK reply updates
 * Settings and MyApplication, refreshes the header and profile, and dismisses the dialog.
 */
package com.dravitro.cfpachuca.fragments.avatars;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.ar.core.AugmentedFace;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.ux.AugmentedFaceNode;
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
import com.dravitro.cfpachuca.adapters.avatars.ArAdapter;
import com.dravitro.cfpachuca.adapters.avatars.ArItem;
import com.dravitro.cfpachuca.databinding.FragmentArAvatarBinding;
import com.dravitro.cfpachuca.fragments.profile.ProfileHolderFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AR avatar: the front camera through FaceArFragment with a face filter (hat or glasses) picked
 * from the list below it. The photo button copies what the AR view shows and uploads it as the
 * user's avatar, like the other avatar screens. Opened as a dialog of its own by the AR page of
 * the avatar kinds, only with the camera permission granted.
 */
public class ArAvatarFragment extends DialogFragment {

    private FragmentArAvatarBinding binding;
    private Context context;
    private FaceArFragment arFragment;
    /**
     * The model currently laid on faces. It is null while a pick loads or after a failed load, and
     * the frame listener then adds no nodes.
     */
    private ModelRenderable faceRegionsRenderable;
    /**
     * One node per tracked face, keyed by the face. Entries leave when the face stops being
     * tracked or when the model changes.
     */
    private HashMap<AugmentedFace, AugmentedFaceNode> faceNodeMap = new HashMap<>();
    /**
     * Keeps repeated setModel calls from adding a second update listener.
     */
    private boolean faceUpdatesListening = false;
    /**
     * Resource id of the latest pick. A load that finishes for an older id is dropped.
     */
    private int requestedModelId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentArAvatarBinding.inflate(inflater, container, false);
        // Taken from the inflated root and used later for model loading, settings and
        // notifications.
        context = binding.getRoot().getContext();

        arFragment = new FaceArFragment();
        // The AR view lives in this child fragment, and setModel and takePhoto read its scene view
        // later.
        getChildFragmentManager().beginTransaction().replace(R.id.ux_fragment, arFragment).commit();

        // The same face filters as the gallery camera
        ArrayList<ArItem> list = new ArrayList<>();
        list.add(new ArItem(R.raw.hat_a_pachuca_final, R.drawable.hat_a));
        list.add(new ArItem(R.raw.hat_b_pachuca, R.drawable.hat_b));
        list.add(new ArItem(R.raw.hat_c_pachuca, R.drawable.hat_c));
        list.add(new ArItem(R.raw.hat_d_pachuca, R.drawable.hat_d));
        list.add(new ArItem(R.raw.glasses_b_pachuca_final_new, R.drawable.glasses_b));

        binding.horizontalRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.horizontalRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.horizontalRecycler.setAdapter(new ArAdapter(list, context, this));

        binding.takePhoto.setOnClickListener(v -> {
            // Off until the upload ends, so one photo is sent once.
            binding.takePhoto.setClickable(false);
            takePhoto();
        });

        return binding.getRoot();
    }

    /**
     * Lays the model of the given raw resource over every tracked face, in place of the previous
     * one.
     */
    public void setModel(int resId) {
        // The faces get new nodes with the new model on the next frames.
        faceRegionsRenderable = null;
        requestedModelId = resId;
        // Detaching the nodes removes the old filter from the view at once, so no face shows a
        // stale model while the new one loads.
        for (AugmentedFaceNode faceNode : faceNodeMap.values()) {
            faceNode.setParent(null);
        }
        faceNodeMap.clear();

        // The build finishes asynchronously. For example, if hat B is picked and then the glasses
        // right after, the hat build may finish with resId no longer equal to requestedModelId and
        // is ignored.
        ModelRenderable.builder()
                .setSource(context, resId)
                .build()
                .thenAccept(renderable -> {
                    // Only the model picked last is used.
                    if (resId != requestedModelId) {
                        return;
                    }
                    faceRegionsRenderable = renderable;
                    renderable.setShadowCaster(false);
                    renderable.setShadowReceiver(false);
                })
                .exceptionally(throwable -> {
                    // A failed load leaves faceRegionsRenderable null, so no face gets a filter
                    // until a later pick succeeds.
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt),
                            binding.rlSplashScreenMessageNotification, 2000, 500);
                    return null;
                });

        // One frame listener serves every model.
        if (!faceUpdatesListening) {
            faceUpdatesListening = true;
            ArSceneView sceneView = arFragment.getArSceneView();
            // The camera stream is drawn first, so the face model renders on top of it.
            sceneView.setCameraStreamRenderPriority(Renderable.RENDER_PRIORITY_FIRST);
            Scene scene = sceneView.getScene();
            // Runs every frame. It returns at once while no model is loaded, so faces seen then
            // get nodes on the first frame after the model arrives.
            scene.addOnUpdateListener(frameTime -> {
                if (faceRegionsRenderable == null) {
                    return;
                }
                // A new face gets a node with the current model.
                for (AugmentedFace face : sceneView.getSession().getAllTrackables(AugmentedFace.class)) {
                    if (!faceNodeMap.containsKey(face)) {
                        AugmentedFaceNode faceNode = new AugmentedFaceNode(face);
                        faceNode.setParent(scene);
                        faceNode.setFaceRegionsRenderable(faceRegionsRenderable);
                        faceNodeMap.put(face, faceNode);
                    }
                }
                // A face no longer tracked loses its node.
                Iterator<Map.Entry<AugmentedFace, AugmentedFaceNode>> iter = faceNodeMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<AugmentedFace, AugmentedFaceNode> entry = iter.next();
                    // Only STOPPED removes a node, so a face whose tracking is paused keeps its
                    // node.
                    if (entry.getKey().getTrackingState() == TrackingState.STOPPED) {
                        entry.getValue().setParent(null);
                        iter.remove();
                    }
                }
            });
        }
    }

    /**
     * Copies the AR view's pixels (camera image and filter) into a bitmap and uploads it.
     */
    private void takePhoto() {
        ArSceneView arSceneView = arFragment.getArSceneView();
        // The bitmap has the AR view's pixel size, for example 1080 by 1920.
        Bitmap bitmap = Bitmap.createBitmap(arSceneView.getWidth(), arSceneView.getHeight(), Bitmap.Config.ARGB_8888);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The result is delivered through a main-looper handler, so the views and the upload start
        // are touched on the UI thread.
        PixelCopy.request(arSceneView, bitmap, copyResult -> {
            if (copyResult == PixelCopy.SUCCESS) {
                prepareImageAndSendToServer(bitmap);
            } else {
                // A failed copy undoes what the click set up: the progress bar is hidden, an error
                // is shown and the button becomes clickable again.
                binding.progressBar.setVisibility(View.GONE);
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt),
                        binding.rlSplashScreenMessageNotification, 2000, 500);
                binding.takePhoto.setClickable(true);
            }
        }, new Handler(Looper.getMainLooper()));
    }

    private void prepareImageAndSendToServer(Bitmap photo) {
        // The avatar is the centred square of the photo.
        int side = Math.min(photo.getWidth(), photo.getHeight());
        // For a 1080 by 1920 photo, side is 1080 and the crop starts at x 0 and y 420, giving a
        // 1080 square.
        Bitmap square = Bitmap.createBitmap(photo, (photo.getWidth() - side) / 2, (photo.getHeight() - side) / 2, side, side);

        // The timestamp only names the file that CameraUtils writes.
        String timeStampName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File file = new File(CameraUtils.getResizedImagePath(square, timeStampName, 800, context));
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        // Sent as the multipart part named image, under the written file's own name.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        UploadAvatarImage uploadAvatarImage = RetrofitUtil.uploadAvatarImage();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The text parts are plain-text bodies in the order sendImage takes them, with the user id
        // from Settings. The millisecond timestamp is a separate argument.
        Call<AvatarMeritum> call = uploadAvatarImage.sendImage(
                RequestBody.create("YOUR_API_KEY", MediaType.parse("text/plain")),
                RequestBody.create("5", MediaType.parse("text/plain")),
                RequestBody.create(Settings.getUserR(context), MediaType.parse("text/plain")),
                RequestBody.create("2", MediaType.parse("text/plain")),
                RequestBody.create("", MediaType.parse("text/plain")),
                image, timeStamp);
        call.enqueue(new Callback<AvatarMeritum>() {
            @Override
            public void onResponse(@NonNull Call<AvatarMeritum> call, @NonNull Response<AvatarMeritum> response) {
                // Both outcomes hide the progress bar and re-enable the button first, so another
                // photo can be taken.
                binding.progressBar.setVisibility(View.GONE);
                binding.takePhoto.setClickable(true);
                // A successful HTTP reply can still carry a status other than OK, which
                // handleResponse shows as an error.
                if (response.isSuccessful()) {
                    handleResponse(response.body());
                } else {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt),
                            binding.rlSplashScreenMessageNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AvatarMeritum> call, @NonNull Throwable t) {
                t.printStackTrace();
                binding.progressBar.setVisibility(View.GONE);
                binding.takePhoto.setClickable(true);
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt),
                        binding.rlSplashScreenMessageNotification, 2000, 500);
            }
        });
    }

    /**
     * On "OK" the new avatar, wallet, reward and share values are stored, the header shows them
     * (which closes the avatar editor and shows the reward) and this dialog closes. Any other
     * status shows the server's term.
     */
    private void handleResponse(AvatarMeritum avatarMeritum) {
        if (avatarMeritum.getStatus().equals("OK")) {
            // The avatar's time stamp is appended after "?=", so each upload yields a distinct
            // image URL.
            Settings.setUserAvatarImageUrl(context, avatarMeritum.getAvatar().getImageUrl() + "?=" + avatarMeritum.getAvatar().getTimeStamp());
            MyApplication.getInstance().set("walletCoins", avatarMeritum.getUserInfo().getWalletCoins().getWalletCoins());
            MyApplication.getInstance().set("virtualPoints", avatarMeritum.getUserInfo().getVirtualPoints().getVirtualPoints());
            MyApplication.getInstance().set(AppConstants.rewardCoins, avatarMeritum.getUserInfo().getRewardCoins().getReward());
            MyApplication.getInstance().set(AppConstants.rewardPoints, avatarMeritum.getUserInfo().getRewardPoints().getReward());
            MyApplication.getInstance().set(AppConstants.shareCoins, avatarMeritum.getShareInfo().getShareCoins().getShareCoins());
            MyApplication.getInstance().set(AppConstants.sharePoints, avatarMeritum.getShareInfo().getSharePoints().getSharePoints());

            // The header is refreshed only when this dialog sits in MainActivity, and the tag
            // names this screen as the source.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateHeaderCoinsAndIcon("ar_avatar_fragment");
            }
            // The profile gets the same refresh only when a profile holder is registered in
            // MyApplication.
            if (MyApplication.getInstance().get(AppConstants.profileHolder) != null) {
                ((ProfileHolderFragment) MyApplication.getInstance().get(AppConstants.profileHolder)).refreshIcons("ar_avatar_fragment");
            }
            // Dismissed last, after every value is stored and every refresh has run.
            dismiss();
        } else {
            // The reply's term id is looked up, so the text shown is the one the server chose.
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(avatarMeritum.getTermId()),
                    binding.rlSplashScreenMessageNotification, 2000, 500);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart, where the dialog and its window exist.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the title-less wide style applies to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }
}

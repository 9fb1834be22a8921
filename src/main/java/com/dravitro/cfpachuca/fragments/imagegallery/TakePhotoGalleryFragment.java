/*
 * Shows a full-width dialog that gets a photo in one of three ways: from a CameraX preview, from a
 * snapshot of a Sceneform face-tracking view in AR mode, or from an image the user picks. Each way
 * ends by passing the image's file path to an upload dialog. Camera permission is checked on
 * resume, and the camera is bound only after it is granted. AR mode unbinds the camera and adds a
 * child face-AR fragment, and setModel attaches a loaded model to each tracked face on every
 * frame. isARActive decides which capture path the record button takes, and createImageFile sets
 * currentPhotoPath, which saveBitmapToDisk then uploads.
 */
package com.dravitro.cfpachuca.fragments.imagegallery;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.CameraUtils;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.google.ar.core.AugmentedFace;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Camera;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.Sun;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.ux.AugmentedFaceNode;
import com.google.common.util.concurrent.ListenableFuture;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.avatars.ArAdapter;
import com.dravitro.cfpachuca.adapters.avatars.ArItem;
import com.dravitro.cfpachuca.databinding.FragmentTakePhotoGalleryBinding;
import com.dravitro.cfpachuca.fragments.avatars.FaceArFragment;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Dialog fragment that owns both the CameraX session and the AR child fragment and switches
 * between them. Only one of the two is active at a time.
 */
public class TakePhotoGalleryFragment extends DialogFragment{

    private FragmentTakePhotoGalleryBinding binding;
    private Context context;
    private View view;
    /**
     * True means the next onResume requests permissions. onResume clears it, and the settings
     * button sets it again so that returning from settings re-checks.
     */
    private boolean askForPermission = true;
    /**
     * Lens that bindPreview requires. The rotate button toggles it only outside AR mode.
     */
    int lensOrientation = CameraSelector.LENS_FACING_BACK;
    private ModelRenderable faceRegionsRenderable;
    private FaceArFragment arFragment;
    /**
     * Holds one node per tracked face, so the per-frame listener creates nodes only for faces it
     * has not seen and removes nodes whose face stopped tracking. setModel clears it.
     */
    private HashMap<AugmentedFace, AugmentedFaceNode> faceNodeMap = new HashMap<>();
    /**
     * Assigned asynchronously in startCamera. closeCamera relies on it having been set.
     */
    ProcessCameraProvider cameraProvider;
    Executor executor;
    ImageCapture imageCapture;
    boolean isARActive = false;
    ActivityResultLauncher<String> getContent;
    private GalleryActionsInterface galleryActionsInterface;
    /**
     * Path of the most recent file made by createImageFile. saveBitmapToDisk uploads this path
     * rather than its local file.
     */
    private String currentPhotoPath = "";
    private ArSceneView sceneView;
    /**
     * Last model resource asked for. Load callbacks for any other id are ignored, so a slow
     * earlier load cannot replace a later choice.
     */
    private int requestedModelId;

    public TakePhotoGalleryFragment() {
    }

    /**
     * Stores the callback that is later handed to the upload dialog. The no-argument constructor
     * leaves it null.
     */
    public TakePhotoGalleryFragment(GalleryActionsInterface galleryActionsInterface) {
        this.galleryActionsInterface = galleryActionsInterface;
    }
    /**
     * The arguments bundle is empty. The callback travels only through the constructor.
     */
    public static TakePhotoGalleryFragment newInstance(GalleryActionsInterface galleryActionsInterface) {
        Bundle args = new Bundle();

        TakePhotoGalleryFragment fragment = new TakePhotoGalleryFragment(galleryActionsInterface);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container. The root is returned as the dialog's view,
        // and its context is kept for camera, file and model calls.
        binding = FragmentTakePhotoGalleryBinding.inflate(inflater, container, false);

        view = binding.getRoot();
        context = view.getContext();

        binding.buttonRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored in AR mode because the camera is unbound there. Otherwise the lens flips
                // between back and front, and startCamera rebinds with the new lens.
                if(!isARActive) {
                    if (lensOrientation == CameraSelector.LENS_FACING_BACK) {
                        lensOrientation = CameraSelector.LENS_FACING_FRONT;
                    } else {
                        lensOrientation = CameraSelector.LENS_FACING_BACK;
                    }
                    startCamera();
                }
            }
        });

        binding.buttonUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGalery();
            }
        });

        binding.buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.btEnablePerms.setOnClickListener((v)->{
            // Opens the system app-details settings screen for this package so the user can grant
            // camera access there.
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.dravitro.cfpachuca"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            askForPermission = true;
        });

        getContent = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> {
                    if(uri != null){
                        openGalleryUpload(CameraUtils.getPath(getContext(),uri));
                    }
                });

        binding.rlRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AR capture copies the rendered pixels of the scene view into a bitmap of the
                // same size. For a 1080x1920 view, ARGB_8888 at 4 bytes per pixel allocates about
                // 8.3 MB.
                if(isARActive){
                    ArSceneView arSceneView = arFragment.getArSceneView();

                    // Create a bitmap the size of the scene view.
                    final Bitmap bitmap = Bitmap.createBitmap(
                            arSceneView.getWidth(), arSceneView.getHeight(), Bitmap.Config.ARGB_8888);
                    // Create a handler thread to offload the processing of the image.
                    final HandlerThread handlerThread = new HandlerThread("PixelCopier");
                    // The copy callback runs on this thread's looper, so saving the file happens
                    // off the main thread. quitSafely ends the thread afterwards.
                    handlerThread.start();
                    // Make the request to copy.
                    PixelCopy.request(arSceneView, bitmap, (copyResult) -> {
                        // Only a successful copy is saved. Any other result just lets the thread
                        // quit.
                        if (copyResult == PixelCopy.SUCCESS) {
                            try {
                                saveBitmapToDisk(bitmap);
                            } catch (IOException e) {
                                return;
                            }
                        }
                        handlerThread.quitSafely();
                    }, new Handler(handlerThread.getLooper()));
                } else {
                    // Camera capture writes straight into a new temp file. The saved callback runs
                    // on the executor made in bindPreview and passes the file's path to the upload
                    // dialog.
                    try {
                        final  File file = createImageFile();
                        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
                        imageCapture.takePicture(outputFileOptions, executor, new ImageCapture.OnImageSavedCallback () {
                            @Override
                            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                                openGalleryUpload(file.getAbsolutePath());
                            }
                            @Override
                            public void onError(@NonNull ImageCaptureException error) {
                                error.printStackTrace();
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        binding.buttonAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The AR button toggles between the two modes. The mode in use is tracked by
                // isARActive.
                if(isARActive){
                    stopAR();
                } else {
                    startAR();
                }
            }
        });

        // List of AR avatars
        ArrayList<ArItem> list =  new ArrayList<>();
        // Each item pairs a raw resource with a drawable resource.
        list.add(new ArItem(R.raw.hat_a_pachuca_final, R.drawable.hat_a));
        list.add(new ArItem(R.raw.hat_b_pachuca, R.drawable.hat_b));
        list.add(new ArItem(R.raw.hat_c_pachuca, R.drawable.hat_c));
        list.add(new ArItem(R.raw.hat_d_pachuca, R.drawable.hat_d));
        list.add(new ArItem(R.raw.glasses_b_pachuca_final_new, R.drawable.glasses_b));

        // Create and assign AR adapter
        ArAdapter arAdapter = new ArAdapter(list, context, this);
        binding.rvAr.setItemAnimator(new DefaultItemAnimator());
        binding.rvAr.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        binding.rvAr.setAdapter(arAdapter);

        return view;
    }

    private void stopAR(){
        // Update bool and hide ui
        isARActive = false;
        // The model list fades out over 500 ms, and the rotate button is restored to full opacity
        // because lens switching works again.
        binding.rvAr.animate().alpha(0f).setDuration(500).start();
        binding.buttonRotate.setAlpha(1f);

        // Destroy ar
        if(arFragment!=null){
            // onDestroy is called directly before the child fragment is removed from the child
            // fragment manager.
            arFragment.onDestroy();
            getChildFragmentManager().beginTransaction().remove(arFragment).commit();
        }

        // Rebinds the camera with whichever lens was in use before AR.
        startCamera();
    }

    private void startAR(){
        // Update bool
        isARActive = true;
        // Dim some ui
        binding.buttonRotate.setAlpha(.5f);
        // Close camera
        closeCamera();
        // Create ar fragment
        arFragment = new FaceArFragment();
        // Delay to start adding ar fragment
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Show ui
                binding.rvAr.animate().alpha(1f).setDuration(500).start();
                // Add ar
                getChildFragmentManager().beginTransaction().add(R.id.flAr, arFragment).commit();
            }
        }, 700);
    }

    public void setModel(int resId){
        // Remove pre set model
        faceRegionsRenderable = null;
        requestedModelId = resId;
        faceNodeMap.clear();
        // Iterates over a copy because setParent(null) changes the scene's child list. Camera and
        // Sun nodes are kept; every other child is detached from the scene.
        for (Node node : new ArrayList<>(arFragment.getArSceneView().getScene().getChildren())) {
            if (node instanceof AnchorNode) {
                AnchorNode anchorNode = (AnchorNode) node;
                if (anchorNode.getAnchor() != null) {
                    // Anchors are detached so tracking for removed anchor nodes stops as well.
                    anchorNode.getAnchor().detach();
                }
            }
            if (!(node instanceof Camera) && !(node instanceof Sun)) {
                node.setParent(null);
            }
        }

        // Load new renderable
        ModelRenderable.builder()
                .setSource(context, resId)
                .build().
                thenAccept((renderable)-> {
                    // Only the model picked last is used.
                    if (resId != requestedModelId) {
                        return;
                    }
                    faceRegionsRenderable = renderable;
                    renderable.setShadowCaster(false);
                    renderable.setShadowReceiver(false);
                })
                .exceptionally(
                        (throwable) -> {
                            return null;
                        }
                );

        // Set face node map
        sceneView = arFragment.getArSceneView();

        // The camera stream is drawn before the other renderables.
        sceneView.setCameraStreamRenderPriority(Renderable.RENDER_PRIORITY_FIRST);

        final Scene scene = sceneView.getScene();

        // Each frame, attaching stops while no model is loaded. Otherwise new faces get nodes and
        // stopped faces lose theirs.
        scene.addOnUpdateListener(
                frameTime -> {
                    if (faceRegionsRenderable == null) {
                        return;
                    }

                    // Make new AugmentedFaceNodes for any new faces.
                    Collection<AugmentedFace> faceList =
                            sceneView.getSession().getAllTrackables(AugmentedFace.class);
                    for (AugmentedFace face : faceList) {
                        // Only faces not yet in the map get a node, built with the current
                        // renderable. That is why setModel clears the map: existing faces then get
                        // nodes again with the new model.
                        if (!faceNodeMap.containsKey(face)) {
                            AugmentedFaceNode faceNode = new AugmentedFaceNode(face);
                            faceNode.setParent(scene);
                            faceNode.setFaceRegionsRenderable(faceRegionsRenderable);
                            faceNodeMap.put(face, faceNode);
                        }
                    }

                    // Remove any AugmentedFaceNodes associated with an AugmentedFace that stopped tracking.
                    Iterator<Map.Entry<AugmentedFace, AugmentedFaceNode>> iter = faceNodeMap.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<AugmentedFace, AugmentedFaceNode> entry = iter.next();
                        AugmentedFace face = entry.getKey();
                        // STOPPED faces are removed through the iterator, which avoids a
                        // ConcurrentModificationException while walking the map.
                        if (face.getTrackingState() == TrackingState.STOPPED) {
                            AugmentedFaceNode faceNode = entry.getValue();
                            faceNode.setParent(null);
                            iter.remove();
                        }
                    }
                });
    }

    private void closeCamera(){
        cameraProvider.unbindAll();
    }

    private void startCamera() {
        // The provider arrives as a future. The listener runs on the main executor, so bindPreview
        // binds on the main thread.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    cameraProvider = cameraProviderFuture.get();
                    bindPreview(cameraProvider);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(context));
    }

    void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {

        // Preview and capture share the 16:9 ratio and rotation, so the saved photo matches what
        // the preview shows.
        Preview preview = new Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .setTargetRotation(Surface.ROTATION_0)
                .build();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensOrientation)
                .build();

        // A new single-thread executor is made on each bind. It carries the takePicture callbacks.
        executor = Executors.newSingleThreadExecutor();

        // Unbinding first lets a lens switch replace the old preview and capture instead of adding
        // to them.
        cameraProvider.unbindAll();
        imageCapture = new ImageCapture.Builder()
                .setCameraSelector(cameraSelector)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .setTargetRotation(preview.getTargetRotation())
                .build();

        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

        // Bound to this fragment's lifecycle, so CameraX stops and restarts the camera with it.
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
    }

    void openGalery(){
        getContent.launch("image/*");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before requesting, so resumes caused by the permission dialog itself
        // do not ask again.
        if(askForPermission){
            askForPermission = false;
            requestUserPermissions();
        }
    }

    private void openGalleryUpload(final String photoPath){
        // Show the upload dialog to upload pic
        UploadImageDialogFragment uploadImageDialogFragment = UploadImageDialogFragment.newInstance(galleryActionsInterface);

        Bundle bundle = new Bundle();
        // Along with the photo path, the upload dialog receives fixed gallery and screen values.
        bundle.putString("galleryId", "4");
        bundle.putString("photoPath", photoPath);
        bundle.putString("screen", "misfotos");
        uploadImageDialogFragment.setArguments(bundle);

        // Shown through the parent fragment manager, so the upload dialog is a sibling of this
        // dialog and not its child.
        uploadImageDialogFragment.show(getParentFragmentManager(), null);
    }

    //------------------------------- User Permissions   ----------------------------------------------//
    private final ActivityResultLauncher<String[]> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            // Granted only if every value is true. An empty result map counts as
                            // all granted.
                            boolean isAllGranted = true;
                            for (boolean isGranted : result.values()) {
                                isAllGranted = isAllGranted && isGranted;
                            }

                            // All permissions granted proceed..
                            if (isAllGranted) {
                                hideEnablePermissions();
                                enableAllViews();
                                // Start the camera preview
                                startCamera();
                            } else {
                                showEnablePermissions();
                                disableAllViews();
                            }
                        }
                    });

    private void requestUserPermissions(){

        // Check for needed permissions..
        int writeExternalCameraPermission = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);

        // Array with possible permissions needed for specific device run
        ArrayList<String> permissions = new ArrayList<>();
        if(writeExternalCameraPermission != PackageManager.PERMISSION_GRANTED){
            permissions.add(android.Manifest.permission.CAMERA);
        }
        // In case the permissions list is empty proceed to start the camera
        if(permissions.isEmpty()){
            enableAllViews();
            hideEnablePermissions();
            startCamera();
        } else {
            hideEnablePermissions();
            disableAllViews();
            askForPermission = false;
            // The views stay disabled until the callback decides whether to enable them or show
            // the settings prompt.
            activityResultLauncher.launch(permissions.toArray(new String[permissions.size()]));
        }
    }

    private void showEnablePermissions(){
        // Both texts come from AppUtil.getTerm by key.
        binding.tvSettingsTerm.setText(AppUtil.getTerm("camera_video_permission"));
        binding.btEnablePerms.setText(AppUtil.getTerm("camera_settings"));
        binding.llEnablePerms.setVisibility(View.VISIBLE);
    }

    private void hideEnablePermissions(){
        binding.llEnablePerms.setVisibility(View.GONE);
    }

    /**
     * The exit button is disabled too, so while permissions are missing the dialog shows only the
     * settings prompt as active.
     */
    private void disableAllViews(){
        binding.buttonUpload.setFocusable(false);
        binding.buttonUpload.setClickable(false);
        binding.buttonUpload.setAlpha(.3f);
        binding.buttonRotate.setFocusable(false);
        binding.buttonRotate.setClickable(false);
        binding.buttonRotate.setAlpha(.3f);
        binding.rlRecord.setFocusable(false);
        binding.rlRecord.setClickable(false);
        binding.rlRecord.setAlpha(.3f);
        binding.buttonAR.setFocusable(false);
        binding.buttonAR.setClickable(false);
        binding.buttonAR.setAlpha(.3f);
        binding.buttonExit.setFocusable(false);
        binding.buttonExit.setClickable(false);
        binding.buttonExit.setAlpha(.3f);
    }

    private void enableAllViews(){
        binding.buttonUpload.setFocusable(true);
        binding.buttonUpload.setClickable(true);
        binding.buttonUpload.setAlpha(1f);
        binding.buttonRotate.setFocusable(true);
        binding.buttonRotate.setClickable(true);
        binding.buttonRotate.setAlpha(1f);
        binding.rlRecord.setFocusable(true);
        binding.rlRecord.setClickable(true);
        binding.rlRecord.setAlpha(1f);
        binding.buttonAR.setFocusable(true);
        binding.buttonAR.setClickable(true);
        binding.buttonAR.setAlpha(1f);
        binding.buttonExit.setFocusable(true);
        binding.buttonExit.setClickable(true);
        binding.buttonExit.setAlpha(1f);
    }

    public void saveBitmapToDisk(Bitmap bitmap) throws IOException {

        File out = createImageFile();
        // The bitmap is written as JPEG at quality 70. The upload then uses currentPhotoPath,
        // which createImageFile has just set to this file's path.
        FileOutputStream outputStream = new FileOutputStream(out);

        bitmap.compress(Bitmap.CompressFormat.JPEG, 70 /*quality*/, outputStream);
        outputStream.flush();
        outputStream.close();

        openGalleryUpload(currentPhotoPath);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        // Stored in the app-specific external pictures directory, which the app can write without
        // a storage permission.
        File photoFile = File.createTempFile(
                imageFileName,  /* prefix */
        ".jpg",         /* suffix */
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );

        // Recorded so that saveBitmapToDisk can upload the same path later.
        currentPhotoPath = photoFile.getAbsolutePath();
        return photoFile;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Entry and exit animations are set on the window only when the fragment is shown as a
            // dialog.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //aquí decimos que estilo le poner
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

}

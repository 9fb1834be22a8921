/*
 * Lets the user build a layered face avatar for one gender, preview it, save it on the device and
 * upload it. onCreateView reads the gender id from the arguments and finds that gender's
 * collections in the app-wide cache. It then rebuilds the saved layers and fills two RecyclerView
 * adapters, one for collections and one for the first collection's items. selectedTerms maps a
 * term key to the chosen FaceItem and mirrors the ImageView layers in mainLayout, each tagged with
 * that key, and addImage and addImagesOnStart keep the two in step. Saving stores the map,
 * flattens the loaded layers into one bitmap with mergeMultiple and posts it as multipart with the
 * selected keys. handleResponse then updates the cached balances and refreshes other screens.
 */
package com.dravitro.cfpachuca.fragments.avatars;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.CameraUtils;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.avatars.AvatarMeritum;
import com.qualania.network.avatars.UploadAvatarImage;
import com.qualania.network.maindata.avatars.FaceAvatarItems;
import com.qualania.network.maindata.avatars.FaceGender;
import com.qualania.network.maindata.avatars.FaceItem;
import com.qualania.network.maindata.avatars.FaceItems;
import com.qualania.network.maindata.menu.Header;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.avatars.CollectionRow;
import com.dravitro.cfpachuca.adapters.avatars.FaceCollectionAdapter;
import com.dravitro.cfpachuca.adapters.avatars.FaceDefaultRow;
import com.dravitro.cfpachuca.adapters.avatars.FaceItemRow;
import com.dravitro.cfpachuca.databinding.FragmentMaleFemaleBinding;
import com.dravitro.cfpachuca.fragments.profile.ProfileHolderFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both adapters are constructed with this fragment. updateItemsAdapter, addImagesOnStart,
 * getSelectedFace, addImage and setWalletAmount are the public methods other classes can call.
 */
public class MaleFemaleFragment extends Fragment {

    private FragmentMaleFemaleBinding binding;
    /**
     * Gender id from the arguments. It stays -1 only when there is no argument bundle, and any
     * value other than 1 is treated as female when saved layers are loaded or stored.
     */
    private int key = -1;
    private View view;
    private Context context;
    private FaceGender faceGender;
    private FaceCollectionAdapter faceCollectionAdapter;
    private FaceCollectionAdapter itemsAdapter;
    /**
     * Term key to chosen item. Its keys must match the tags on mainLayout's children, because
     * addImage finds layers by tag and the upload sends these keys. Iteration order decides where
     * addImagesOnStart places each layer.
     */
    private LinkedHashMap<String, FaceItem> selectedTerms = new LinkedHashMap<>();
    /**
     * 1 when items are priced in points, otherwise coins. It is set in setBuyWithPointsOrCoins
     * before prepareCollectionAdapter runs, because both adapters receive it.
     */
    private int buyWithPoints;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMaleFemaleBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        // initLayouts must run before prepareCollectionAdapter because it sets buyWithPoints,
        // which the adapters are built with.
        initLayouts();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the bundle has no "key" entry, so the field keeps -1 only when
            // getArguments returns null.
            key = bundle.getInt("key");
        }

        // get locally cached collections
        FaceAvatarItems faceAvatarItems = (FaceAvatarItems) MyApplication.getInstance().get("faceAvatarItems");
        // The loop does not stop at the first match, so if two genders share the id the last one
        // wins. faceGender stays null when nothing matches, which leads to the error notification
        // below.
        if (faceAvatarItems != null && faceAvatarItems.getFaceGenders().size() > 0) {
            for (FaceGender tmp : faceAvatarItems.getFaceGenders()) {
                if (key == tmp.getGenderId()) {
                    // find which gender has been clicked
                    faceGender = tmp;
                }
            }
        }

        // Only 1 loads the men's saved layers; every other key, including 0 and -1, loads the
        // female set.
        if (key == 1) {
            // male
            selectedTerms = Util.getAvatarFacesMen(context);
        } else {
            // female
            selectedTerms = Util.getAvatarFacesFemale(context);
        }

        // Util may return null or an empty map. Saved layers are rebuilt only when at least one
        // entry exists; otherwise the placeholder stays visible.
        if (selectedTerms != null && selectedTerms.size() > 0){
            addImagesOnStart(selectedTerms);
        }

        if (faceGender != null) {

            // The adapters are built before the loop adds rows to them. When the gender has no
            // collections, the items adapter is not created and the loop below does nothing.
            prepareCollectionAdapter();

            // get categories
            for (int i = 0; i < faceGender.getFaceItems().size(); i++) {
                // One CollectionRow per collection, labelled with the translated term and carrying
                // its faceItemsId, which updateItemsAdapter later matches against.
                faceCollectionAdapter.addItem(new CollectionRow(AppUtil.getTerm(faceGender.getFaceItems().get(i).getTermId()),
                        faceGender.getFaceItems().get(i).getFaceItemsId()));

                // Only the first collection's items are shown at start; the other collections are
                // loaded by updateItemsAdapter when picked.
                if (i == 0) {
                    //needed to fill first items screen
                    for(int j = 0; j < faceGender.getFaceItems().get(i).getFaceitems().size(); j++) {
                        // A price of exactly 0 gives a FaceDefaultRow, and any other price gives a
                        // FaceItemRow. updateItemsAdapter uses the same split.
                        if (faceGender.getFaceItems().get(i).getFaceitems().get(j).getPrice() == 0) {//default
                            itemsAdapter.addItem(new FaceDefaultRow(faceGender.getFaceItems().get(i).getFaceitems().get(j),
                                    faceGender.getFaceItems().get(i).getFaceItemsId(),
                                    faceGender.getFaceItems().get(i).getTermId()));
                        } else {
                            itemsAdapter.addItem(new FaceItemRow(faceGender.getFaceItems().get(i).getFaceitems().get(j),
                                    faceGender.getFaceItems().get(i).getFaceItemsId(),
                                    faceGender.getFaceItems().get(i).getTermId()));
                        }
                    }
                }
            }

        } else {
            // no face data for the selected gender
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt),
                    binding.rlSplashScreenMessageNotification, 2000, 500);
        }
        // Clicks are wired in both branches, so saving still works without gender data, provided
        // saved layers exist.
        prepareClicks();
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // log statistic
        if (context != null) {
            // context is assigned only in onCreateView, so the check skips logging when no view
            // was created.
            Util.collectUserStats(context, "131");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void prepareClicks() {
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty selection does nothing. The local save happens before the upload
                // and does not depend on it, so the stored layers remain even if the upload fails.
                if (selectedTerms != null && selectedTerms.size() > 0) {
                    if (key == 1) {//men
                        Util.saveAvatarFaceItemsMen(context, selectedTerms);

                    } else {//female
                        Util.saveAvatarFaceItemsFemale(context, selectedTerms);
                    }
                    // The button stops taking clicks before the upload, and every path in
                    // prepareImageAndSendToServer turns it back on. This way a second tap cannot
                    // start another upload while one is running.
                    disableSaveBtn();
                    prepareImageAndSendToServer();
                }
            }
        });
    }

    private void enableSaveBtn() {
        binding.save.setFocusable(true);
        binding.save.setClickable(true);
    }

    /**
     * Only focusability and clickability change; the button's appearance is left as it is.
     */
    private void disableSaveBtn() {
        binding.save.setFocusable(false);
        binding.save.setClickable(false);
    }

    private void prepareImageAndSendToServer() {
        // mainLayout's children are the avatar layers in drawing order, with index 0 at the
        // bottom.
        int mainLayoutChilds = binding.mainLayout.getChildCount();
        if (mainLayoutChilds > 0) {

            ArrayList<Bitmap> list = new ArrayList<>();
            // Each child is cast to ImageView and its drawable to BitmapDrawable, so the layout
            // must hold only ImageViews with bitmap drawables. Layers whose Glide load has not
            // finished have no drawable and are left out of the merge.
            for (int i = 0; i < binding.mainLayout.getChildCount(); i++) {
                if (((ImageView) binding.mainLayout.getChildAt(i)).getDrawable() != null) {
                    if (((BitmapDrawable) ((ImageView) binding.mainLayout.getChildAt(i)).getDrawable()).getBitmap() != null) {
                        Bitmap mBitmap = ((BitmapDrawable) ((ImageView) binding.mainLayout.getChildAt(i)).getDrawable()).getBitmap();
                        list.add(mBitmap);
                    }
                }
            }

            // list may be empty if no layer has finished loading. mergeMultiple reads the first
            // element, so an empty list is not merged and the button is enabled again.
            if (list.isEmpty()) {
                enableSaveBtn();
                return;
            }
            // The list keeps layout order, so mergeMultiple paints the bottom layers first and the
            // upper layers over them.
            Bitmap mBitmap = mergeMultiple(list);

            // The formatted current time names the image file. It is passed to CameraUtils with
            // the merged bitmap and 800, and the returned path is then read back as the file to
            // upload.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String currentDateandTime = sdf.format(new Date());
            String outFile = CameraUtils.getResizedImagePath(mBitmap, currentDateandTime, 800, context);
            File file = new File(outFile);
            RequestBody mFile = RequestBody.create(file, MediaType.parse("image/*"));
            // The file goes out as the multipart part named "image", under its own file name.
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), mFile);

            // Keys are joined with a trailing comma: keys "3" and "7" give "3,7,".
            String termIds = "";
            for (Map.Entry<String, FaceItem> item : selectedTerms.entrySet()) {
                termIds += item.getKey() + ",";
            }

            // send image to server
            binding.progressBar.setVisibility(View.VISIBLE);
            // The progress bar stays visible until one of the two callbacks hides it.
            UploadAvatarImage uploadImage = RetrofitUtil.uploadAvatarImage();
            String timeStamp = String.valueOf(System.currentTimeMillis());
            // The fields go out as plain-text parts in this order, with the user value from
            // Settings and the selected keys. The current time in milliseconds is passed as a
            // separate argument.
            Call<AvatarMeritum> callUploadImage = uploadImage.sendImage(
                    RequestBody.create("YOUR_API_KEY", MediaType.parse("text/plain")),
                    RequestBody.create("5", MediaType.parse("text/plain")),
                    RequestBody.create(Settings.getUserR(context), MediaType.parse("text/plain")),
                    RequestBody.create("2", MediaType.parse("text/plain")),
                    RequestBody.create(termIds, MediaType.parse("text/plain")),
                    image, timeStamp);
            callUploadImage.enqueue(new Callback<AvatarMeritum>() {
                @Override
                public void onResponse(Call<AvatarMeritum> call, Response<AvatarMeritum> response) {
                    // On any HTTP response the bar is hidden and the button re-enabled; only a
                    // successful status reaches handleResponse.
                    binding.progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        handleResponse(response.body());
                    } else {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt),
                                binding.rlSplashScreenMessageNotification, 2000, 500);
                    }
                    enableSaveBtn();
                }

                @Override
                public void onFailure(Call<AvatarMeritum> call, Throwable t) {
                    // Network or conversion failures show the generic error and restore the
                    // button, the same as an unsuccessful status.
                    t.printStackTrace();
                    binding.progressBar.setVisibility(View.GONE);
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt),
                            binding.rlSplashScreenMessageNotification, 2000, 500);
                    enableSaveBtn();
                }
            });
        } else {
            // user tries to hit save without selecting any avatar from the screen
            enableSaveBtn();
        }
    }

    private void handleResponse(AvatarMeritum avatarMeritum) {
        // Even within a successful HTTP response, only the status "OK" counts as success. Any
        // other status shows the term the server sends as the error text.
        if (avatarMeritum.getStatus().equals("OK")) {

            // The timestamp is appended after "?=", the same pattern the Glide loads use, so each
            // upload produces a different URL for the same image path.
            Settings.setUserAvatarImageUrl(context, avatarMeritum.getAvatar().getImageUrl() + "?=" + avatarMeritum.getAvatar().getTimeStamp());

            // The new wallet, points, reward and share values go into the app-wide cache before
            // the MainActivity and profile refreshes below are triggered.
            MyApplication.getInstance().set("walletCoins", avatarMeritum.getUserInfo().getWalletCoins().getWalletCoins());
            MyApplication.getInstance().set("virtualPoints", avatarMeritum.getUserInfo().getVirtualPoints().getVirtualPoints());
            MyApplication.getInstance().set(AppConstants.rewardCoins, avatarMeritum.getUserInfo().getRewardCoins().getReward());
            MyApplication.getInstance().set(AppConstants.rewardPoints, avatarMeritum.getUserInfo().getRewardPoints().getReward());
            MyApplication.getInstance().set(AppConstants.shareCoins, avatarMeritum.getShareInfo().getShareCoins().getShareCoins());
            MyApplication.getInstance().set(AppConstants.sharePoints, avatarMeritum.getShareInfo().getSharePoints().getSharePoints());

            // update MainActivity coins and popup
            if (getActivity() != null) {
                // Only a MainActivity host gets the header refresh; any other host skips it.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).updateHeaderCoinsAndIcon("male_female_fragment");

                }
            }
            // update icons
            if (MyApplication.getInstance().get(AppConstants.profileHolder) != null) {
                // The profile holder is taken from the app-wide cache and cast directly; it is
                // refreshed only when that entry exists.
                ProfileHolderFragment profileHolderFragment = (ProfileHolderFragment) MyApplication.getInstance().get(AppConstants.profileHolder);
                profileHolderFragment.refreshIcons("male_female_fragment");
            }

        } else {
            // show the error message sent by the server
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(avatarMeritum.getTermId()),
                    binding.rlSplashScreenMessageNotification, 2000, 500);
        }
    }

    private void initLayouts() {
        // Every visible text comes from a term lookup, not from string resources.
        binding.headerTxt.setText(AppUtil.getTerm("avatar_custom_title"));
        binding.subTxt.setText(AppUtil.getTerm("avatar_custom_face_desc"));
        binding.save.setText(AppUtil.getTerm("avatar_done_btn"));
        binding.tvYouHave.setText(AppUtil.getTerm("avatar_custom_face_money"));
        // This balance text is replaced straight away by setBuyWithPointsOrCoins at the end of
        // this method.
        binding.tvCoinsAmount.setText((String) MyApplication.getInstance().get("walletCoins"));

        // go back
        binding.ivBack.setOnClickListener(v -> {
            // The clicked view goes through Util.handleMultipleClicks first. Then the parent
            // manager pops its back stack synchronously.
            Util.handleMultipleClicks(v);
            FragmentManager fragmentManager = getParentFragmentManager();
            fragmentManager.popBackStackImmediate();
        });
        setBuyWithPointsOrCoins();
    }

    private void setBuyWithPointsOrCoins() {
        // Reads the cached main header; its buyWithPoints value decides both the balance shown and
        // the piggy icon.
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        buyWithPoints = header.getBuyWithPoints();
        // A value of 1 shows virtual points with the points piggy; any other value shows wallet
        // coins with the plain piggy.
        if (buyWithPoints == 1) {
            binding.tvCoinsAmount.setText((String) MyApplication.getInstance().get("virtualPoints"));
            binding.ivPiggy.setImageDrawable(ContextCompat.getDrawable(binding.ivPiggy.getContext(), R.drawable.piggy_points));
        } else {
            binding.tvCoinsAmount.setText((String) MyApplication.getInstance().get("walletCoins"));
            binding.ivPiggy.setImageDrawable(ContextCompat.getDrawable(binding.ivPiggy.getContext(), R.drawable.piggy));
        }
    }

    private void prepareCollectionAdapter() {
        // The collections adapter is always created. The checks below decide whether it is
        // attached and whether the items adapter exists at all.
        faceCollectionAdapter = new FaceCollectionAdapter(context, this, binding.rlSplashScreenMessageNotification, buyWithPoints);
        if (faceGender != null && faceGender.getFaceItems() != null && faceGender.getFaceItems().size() > 0) {
            // one column per collection
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, faceGender.getFaceItems().size());
            binding.collections.setLayoutManager(gridLayoutManager);
            binding.collections.setItemAnimator(new DefaultItemAnimator());
            binding.collections.setAdapter(faceCollectionAdapter);

            // items adapter
            itemsAdapter = new FaceCollectionAdapter(context, this, binding.rlSplashScreenMessageNotification, buyWithPoints);
            // Items scroll in a single horizontal row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            binding.items.setLayoutManager(linearLayoutManager);
            binding.items.setItemAnimator(new DefaultItemAnimator());
            binding.items.setAdapter(itemsAdapter);
        }

    }

    // when user picks a collection, show its items
    public void updateItemsAdapter(String faceItemsId) {
        // faceGender must be set and itemsAdapter created by prepareCollectionAdapter before this
        // runs. The list is cleared first, then the items of the collection whose id equals
        // faceItemsId are added; with no match the list stays empty.
        itemsAdapter.clearList();
        for (int i = 0; i < faceGender.getFaceItems().size(); i++) {
            if (faceItemsId.equals(faceGender.getFaceItems().get(i).getFaceItemsId())) {
                for (int j = 0; j < faceGender.getFaceItems().get(i).getFaceitems().size(); j++) {
                    if (faceGender.getFaceItems().get(i).getFaceitems().get(j).getPrice() == 0) {//default
                        itemsAdapter.addItem(new FaceDefaultRow(faceGender.getFaceItems().get(i).getFaceitems().get(j),
                                faceGender.getFaceItems().get(i).getFaceItemsId(), faceGender.getFaceItems().get(i).getTermId()));
                    } else {
                        itemsAdapter.addItem(new FaceItemRow(faceGender.getFaceItems().get(i).getFaceitems().get(j),
                                faceGender.getFaceItems().get(i).getFaceItemsId(), faceGender.getFaceItems().get(i).getTermId()));
                    }
                }
            }
        }
    }

    /**
     * Adds images from selected avatar on load
     */
    public void addImagesOnStart(LinkedHashMap<String, FaceItem> selectedTerms) {
        // Hides the placeholder, then creates one full-size, centred ImageView per saved entry and
        // starts its Glide load. The views are added at once and the bitmaps arrive later.
        binding.avatarPlaceholder.setVisibility(View.GONE);
        for(Map.Entry<String, FaceItem> item : selectedTerms.entrySet()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ImageView iv = new ImageView(context);
            iv.setTag(item.getValue().getIdemId());//save row id
            iv.setAdjustViewBounds(true);
            iv.setLayoutParams(params);
            // This tag replaces the row id set above. addImage finds layers by this key, and its
            // sort parses it as an integer.
            iv.setTag(item.getKey());

            // Key "11" is inserted at index 0, so it sits below every layer present at that
            // moment.
            if (item.getKey().equals("11")) {
                // The timestamp is appended to the URL and used as the cache signature, so a
                // changed timestamp skips the cached copy. RESOURCE stores the decoded result on
                // disk. The target only sets the drawable into iv and does nothing on clear.
                Glide.with(context).load(item.getValue().getItemUrl() + "?=" + item.getValue().getItemUrlTimeStamp())
                        .signature(new ObjectKey(item.getValue().getItemUrlTimeStamp()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        iv.setImageDrawable(resource);
                    }
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                binding.mainLayout.addView(iv, 0);
            } else if (selectedTerms.containsKey("12")) {
                // "12" always goes on top
                if (item.getKey().equals("12")) {
                    Glide.with(context).load(item.getValue().getItemUrl() + "?=" + item.getValue().getItemUrlTimeStamp())
                            .signature(new ObjectKey(item.getValue().getItemUrlTimeStamp()))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            iv.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
                    binding.mainLayout.addView(iv);
                } else {
                    // When "12" is selected, other layers are placed by the current child count:
                    // index 0 with one child, index 1 with two, and count minus 2 with three or
                    // more. For example, with three children the layer goes to index 1.
                    if (binding.mainLayout.getChildCount() == 1) {
                        Glide.with(context).load(item.getValue().getItemUrl() + "?=" + item.getValue().getItemUrlTimeStamp())
                                .signature(new ObjectKey(item.getValue().getItemUrlTimeStamp()))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                iv.setImageDrawable(resource);
                            }
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });

                        binding.mainLayout.addView(iv, 0);
                    } else if (binding.mainLayout.getChildCount() == 2) {
                        Glide.with(context).load(item.getValue().getItemUrl() + "?=" + item.getValue().getItemUrlTimeStamp())
                                .signature(new ObjectKey(item.getValue().getItemUrlTimeStamp()))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                iv.setImageDrawable(resource);
                            }
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });

                        binding.mainLayout.addView(iv, 1);
                    } else {
                        Glide.with(context).load(item.getValue().getItemUrl() + "?=" + item.getValue().getItemUrlTimeStamp())
                                .signature(new ObjectKey(item.getValue().getItemUrlTimeStamp()))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                iv.setImageDrawable(resource);
                            }
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });

                        binding.mainLayout.addView(iv, binding.mainLayout.getChildCount() - 2);
                    }
                }
            } else {
                // Without "12", each layer is appended in map order, so later entries draw over
                // earlier ones.
                Glide.with(context).load(item.getValue().getItemUrl() + "?=" + item.getValue().getItemUrlTimeStamp())
                        .signature(new ObjectKey(item.getValue().getItemUrlTimeStamp()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        iv.setImageDrawable(resource);
                    }
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                binding.mainLayout.addView(iv);
            }
            // Redraws after each added layer, even before its bitmap arrives.
            binding.mainLayout.invalidate();
        }
    }

    public String getSelectedFace(String key) {
        // Returns the row id chosen under key, or "0" when the map is empty or has no entry for
        // that key.
        String selectFaceId = "0";// do not send originally
        if (!selectedTerms.isEmpty()) {
            FaceItem faceItem = selectedTerms.get(key);
            if (faceItem != null) {
                selectFaceId = faceItem.getIdemId();
            }
        }
        return selectFaceId;
    }

    public void addImage(FaceItem item, String key) {
        binding.avatarPlaceholder.setVisibility(View.GONE);
        if (selectedTerms.containsKey(key)) {
            // compare is it the same or not. if it is the same then we unselect current row
            if (selectedTerms.get(key).getIdemId().equals(item.getIdemId())) {
                // required to remove view from layout
                for (int i = 0; i < binding.mainLayout.getChildCount(); i++) {
                    // Every child carries a key tag, set when it was added here or in
                    // addImagesOnStart, so getTag is not null in this comparison.
                    if (binding.mainLayout.getChildAt(i).getTag().equals(key)) {
                        selectedTerms.remove(key);
                        binding.mainLayout.removeViewAt(i);
                    }
                }
            } else {
                // A different item under an existing key replaces the layer in place. replaceIndex
                // keeps the old layer's position so the sorted order holds; if no layer carries
                // the key, the new one goes to index 0, the bottom.
                int replaceIndex = 0;
                for (int i = 0; i < binding.mainLayout.getChildCount(); i++) {
                    if (binding.mainLayout.getChildAt(i).getTag().equals(key)) {
                        binding.mainLayout.removeViewAt(i);
                        replaceIndex = i;
                    }
                }

                // put replaces the value, and LinkedHashMap keeps the key in its original
                // insertion position.
                selectedTerms.put(key, item);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                ImageView iv = new ImageView(context);
                iv.setTag(item.getIdemId());//save row id
                iv.setAdjustViewBounds(true);
                iv.setLayoutParams(params);
                iv.setTag(key);

                Glide.with(context).load(item.getItemUrl() + "?=" + item.getItemUrlTimeStamp())
                        .signature(new ObjectKey(item.getItemUrlTimeStamp()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        iv.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                binding.mainLayout.addView(iv, replaceIndex);
                binding.mainLayout.invalidate();
            }

        } else {
            // A new key is added to the map and its layer is appended on top; the sort below then
            // moves it into place.
            selectedTerms.put(key, item);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ImageView iv = new ImageView(context);
            iv.setTag(item.getIdemId());//save row id
            iv.setAdjustViewBounds(true);
            iv.setLayoutParams(params);
            iv.setTag(key);

            Glide.with(context).load(item.getItemUrl() + "?=" + item.getItemUrlTimeStamp())
                    .signature(new ObjectKey(item.getItemUrlTimeStamp()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    iv.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            binding.mainLayout.addView(iv);

            // reorder layers by term id
            for (int i = 0; i < binding.mainLayout.getChildCount() - 1; i++) {
                for (int j = 0; j < binding.mainLayout.getChildCount() - i - 1; j++) {
                    int id = Integer.parseInt(binding.mainLayout.getChildAt(j).getTag().toString());
                    int idBehind = Integer.parseInt(binding.mainLayout.getChildAt(j + 1).getTag().toString());
                    if (id > idBehind) {
                        swap(binding.mainLayout, j, j + 1);
                    }
                }
            }
            binding.mainLayout.invalidate();
        }
    }

    /**
     * Shows the balance the items are priced in, as setBuyWithPointsOrCoins does. The null check
     * guards against calls made when no view has been created yet.
     */
    public void setWalletAmount() {
        if (binding != null) {
            binding.tvCoinsAmount.setText((String) MyApplication.getInstance().get(buyWithPoints == 1 ? "virtualPoints" : "walletCoins"));
        }
    }

    private void swap(RelativeLayout relativeLayout, int p1, int p2) {
        // With p1 = 0 and p2 = 1, children [A, B] become [A], then [], then [B], then [B, A].
        View view1 = relativeLayout.getChildAt(p1);
        View view2 = relativeLayout.getChildAt(p2);
        // p2 is removed before p1 so that, with p1 < p2, removing p2 leaves p1's index unchanged.
        relativeLayout.removeViewAt(p2);
        relativeLayout.removeViewAt(p1);
        relativeLayout.addView(view2, p1);
        relativeLayout.addView(view1, p2);
    }

    /**
     * The list must be non-empty, because the first bitmap alone sets the canvas size and the
     * margin used for all layers.
     */
    private Bitmap mergeMultiple(ArrayList<Bitmap> list) {
        // make the canvas square, based on the first layer
        int addedMargin;
        int width;
        int height;
        // Pads the shorter side up to the longer one. For example, a 400x600 first layer gives a
        // margin of 200 and a 600x600 size, which becomes 700x700 with the border.
        if (list.get(0).getWidth() < list.get(0).getHeight()) {
            addedMargin = (list.get(0).getHeight() - list.get(0).getWidth());
            width = list.get(0).getWidth() + addedMargin;
            height = list.get(0).getHeight();
        } else if (list.get(0).getWidth() > list.get(0).getHeight()) {
            addedMargin = (list.get(0).getWidth() - list.get(0).getHeight());
            width = list.get(0).getWidth();
            height = list.get(0).getHeight() + addedMargin;
        } else {
            width = list.get(0).getWidth();
            height = list.get(0).getHeight();
            addedMargin = 0;
        }
        // 50px border on each side
        width += 100;
        height += 100;

        // The canvas is filled white first, so transparent areas of the layers come out white in
        // the upload.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        // Each layer is offset by the 50 border plus half the first layer's margin along its
        // shorter side. In the 400x600 example a portrait layer lands at x = 150, y = 50, which
        // centres a 400-wide layer on the 700 canvas.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getWidth() < list.get(i).getHeight()) {
                canvas.drawBitmap(list.get(i), (50 + addedMargin / 2), 50, null);
            } else if (list.get(i).getWidth() > list.get(i).getHeight()) {
                canvas.drawBitmap(list.get(i), 50, (50 + addedMargin / 2), null);
            } else {
                canvas.drawBitmap(list.get(i), 50, 50, null);
            }
        }

        // A new bitmap is returned, and the layer bitmaps are only read.
        return bitmap;
    }

}

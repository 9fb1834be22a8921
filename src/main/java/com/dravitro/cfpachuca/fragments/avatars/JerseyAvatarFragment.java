/*
 * Lets the user design a jersey avatar by picking a jersey from a swipeable pager and typing a
 * name and number, which are copied live onto the visible jersey page. The screen then renders the
 * pager into a padded square bitmap and uploads it as a multipart request. The jersey list comes
 * from the application-wide store when the view is created, and the pager, dot indicators and
 * focus listeners are set up only when that list is non-empty. The text watchers and the page
 * listener share pos and the two current TextView references, which point at the page last found
 * by its tag. A successful upload stores the new avatar URL and the wallet, reward and share
 * values, then asks the main activity and any stored profile holder to refresh.
 */
package com.dravitro.cfpachuca.fragments.avatars;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualania.CameraUtils;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.avatars.AvatarMeritum;
import com.qualania.network.avatars.UploadAvatarImage;
import com.qualania.network.maindata.avatars.JerseyAvatarItems;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.avatars.JerseyPagerAdapter;
import com.dravitro.cfpachuca.databinding.FragmentJerseyAvatarBinding;
import com.dravitro.cfpachuca.fragments.profile.ProfileHolderFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JerseyAvatarFragment extends Fragment {

    private FragmentJerseyAvatarBinding binding;
    private View view;
    private Context context;
    private JerseyAvatarItems jerseyAvatarItems;

    /**
     * Starts at -1 and is set from the pager's current item by the page listener. It is the index
     * used to find the tagged page view and its dot.
     */
    private int pos = -1;
    /**
     * These two fields stay null until updateCurrentFields finds a page with the matching tag.
     * Until then, typing updates nothing on the jersey.
     */
    private TextView currentDresName;
    private TextView currentDressNumber;
    private JerseyPagerAdapter jerseyPagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentJerseyAvatarBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        // Read from the app-wide key-value store and cast, so whatever was stored under
        // "jerseyAvatarItems" must be a JerseyAvatarItems.
        jerseyAvatarItems = (JerseyAvatarItems) MyApplication.getInstance().get("jerseyAvatarItems");
        // Sets up labels, hints and the save and back click handlers before the watchers and pager
        // listeners are attached.
        initLayouts();

        binding.editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Mirrors the typed number onto the jersey page currently bound by
                // updateCurrentFields.
                if (currentDressNumber != null){
                    currentDressNumber.setText(charSequence);
                }

                // Save is enabled only when both fields have text. The following check is the
                // exact complement, so exactly one of the two blocks runs. For example, number
                // "10" with an empty name leaves the button disabled.
                if (charSequence.length() != 0 && binding.editName.getText().length() != 0){
                    binding.save.setBackgroundResource(R.drawable.rounded_orange);
                    binding.save.setTextColor(getResources().getColor(R.color.white));
                    binding.save.setEnabled(true);
                }

                if(charSequence.length() == 0 || binding.editName.getText().length() == 0){
                    binding.save.setBackgroundResource(R.drawable.rounded_orange_disabled);
                    binding.save.setTextColor(getResources().getColor(R.color.white_color_60_opacity));
                    binding.save.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Unlike the number watcher, this one skips the save-button update entirely while
                // no page is bound yet.
                if (currentDresName != null){
                    currentDresName.setText(charSequence);

                    if (charSequence.length() != 0 && binding.editNumber.getText().length() != 0){
                        binding.save.setBackgroundResource(R.drawable.rounded_orange);
                        binding.save.setTextColor(getResources().getColor(R.color.white));
                        binding.save.setEnabled(true);
                    }

                    if(charSequence.length() == 0 || binding.editNumber.getText().length() == 0){
                        binding.save.setBackgroundResource(R.drawable.rounded_orange_disabled);
                        binding.save.setTextColor(getResources().getColor(R.color.white_color_60_opacity));
                        binding.save.setEnabled(false);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The focus listeners, adapter and dots exist only inside this branch. Because of that,
        // refreshAdapter is only ever called once jerseyPagerAdapter has been assigned.
        if (jerseyAvatarItems.getJerseys().size() > 0){
            binding.editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b){
                        // Gaining focus in either field asks the adapter to refresh its pages.
                        jerseyPagerAdapter.refreshAdapter();
                    }
                }
            });

            binding.editNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {

                    if (b){jerseyPagerAdapter.refreshAdapter();
                    }
                }
            });
            jerseyPagerAdapter = new JerseyPagerAdapter(context, jerseyAvatarItems.getJerseys());
            binding.viewPager.setAdapter(jerseyPagerAdapter);

            // Rebuilds the dot row with one disabled RadioButton per jersey, added in order. Each
            // button's id and child index both equal the jersey index, which is what lets check(0)
            // and getChildAt(pos) find the right dot.
            binding.radioGroup.removeAllViews();
            for (int j = 0; j < jerseyAvatarItems.getJerseys().size(); j++) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setButtonDrawable(R.drawable.grey_circle_swipe);
                // getDimension already returns pixels for the current density, and applyDimension
                // then multiplies that by the density again. A resource value of v px therefore
                // becomes v times the density, for example 3 becomes 9 at density 3.
                int padding = dpToPx(context);
                radioButton.setPadding(padding, 0, padding, 0);

                radioButton.setId(j);
                radioButton.setEnabled(false);
                binding.radioGroup.addView(radioButton, j);

                // Only the first dot starts with the active drawable, matching the pager's initial
                // item 0.
                if (j == 0) {
                    radioButton.setButtonDrawable(R.drawable.white_orange_circle);
                }

            }
            binding.radioGroup.check(0);


            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Fires repeatedly while swiping. Each call re-reads the current item, rebinds
                    // the name and number views to that page, greys every dot and then highlights
                    // the dot at pos.
                    pos = binding.viewPager.getCurrentItem();
                    updateCurrentFields(pos);
                    for (int j = 0; j < binding.radioGroup.getChildCount(); j++) {
                        RadioButton radioButton = (RadioButton) binding.radioGroup.getChildAt(j);
                        radioButton.setButtonDrawable(R.drawable.grey_circle_swipe);
                    }
                    // set the current active position
                    RadioButton activeRadioButton = (RadioButton) binding.radioGroup.getChildAt(pos);
                    activeRadioButton.setButtonDrawable(R.drawable.white_orange_circle);
                }

                @Override
                public void onPageSelected(int position) {
                    binding.viewPager.getCurrentItem();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Also refreshes pos whenever the scroll state changes, such as when a swipe
                    // settles.
                    pos = binding.viewPager.getCurrentItem();
                }
            });
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            // Records a usage-stats event on every resume, but only after onCreateView has set
            // context.
            Util.collectUserStats(context, "120");
        }
    }

    private void updateCurrentFields(int pos){
        // Finds the page view tagged "my_view" plus the index. If no view with that tag is
        // attached, the previously bound views are kept unchanged.
        View myView = binding.viewPager.findViewWithTag("my_view" + String.valueOf(pos));

        if(myView != null){
            currentDresName = myView.findViewById(R.id.txt_name);
            currentDressNumber = myView.findViewById(R.id.txt_number);
            // Copies both current inputs onto the newly bound page, so a jersey swiped into view
            // shows what was already typed.
            currentDressNumber.setText(binding.editNumber.getText().toString());
            currentDresName.setText(binding.editName.getText().toString());
        }
    }

    public int dpToPx(Context context) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, r.getDimension(R.dimen._1dp), r.getDisplayMetrics());
    }

    private void initLayouts() {
        // Keeps a cached rendering of the pager, which prepareImageAndSendToServer reads through
        // getDrawingCache to build the upload image.
        binding.viewPager.setDrawingCacheEnabled(true);
        binding.headerTxt.setText(AppUtil.getTerm("avatar_jersey_title"));
        binding.subTxt.setText(AppUtil.getTerm("avatar_jersey_desc"));
        binding.typeName.setText(AppUtil.getTerm("avatar_jersey_nameText"));
        binding.typeNumber.setText(AppUtil.getTerm("avatar_jersey_numText"));
        binding.save.setText(AppUtil.getTerm("avatar_done_btn"));
        binding.editName.setHint(AppUtil.getTerm("avatar_jersey_namePlacehol"));
        binding.editNumber.setHint(AppUtil.getTerm("avatar_jersey_numPlacehol"));
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save stops responding to clicks once the upload starts. Only the error paths
                // make it clickable again, so after a successful upload it stays inert.
                prepareImageAndSendToServer();
                binding.save.setClickable(false);
                binding.save.setFocusable(false);
            }
        });
        // A back tap pops the fragment back stack immediately, after passing the view to
        // Util.handleMultipleClicks.
        binding.ivBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            getParentFragmentManager().popBackStackImmediate();
        });
    }

    private void prepareImageAndSendToServer() {
        int bitmap_offset = 0;
        int bitmapWidth = 0;
        int bitmapHeight = 0;
        // Makes the canvas square, with each side equal to the larger pager dimension. For a
        // 300x500 pager, the width becomes 300 + 200 = 500, the height stays 500 and the offset is
        // 200.
        if (binding.viewPager.getWidth() < binding.viewPager.getHeight()) {
            bitmapWidth = binding.viewPager.getWidth() + (binding.viewPager.getHeight() - binding.viewPager.getWidth());
            bitmapHeight = binding.viewPager.getHeight();
            // The offset is the size difference. Half of it is later added to the shorter axis so
            // the pager sits centred on the square.
            bitmap_offset = binding.viewPager.getHeight() - binding.viewPager.getWidth();
        } else if (binding.viewPager.getWidth() > binding.viewPager.getHeight()) {
            bitmapWidth = binding.viewPager.getWidth();
            bitmapHeight = binding.viewPager.getHeight() + (binding.viewPager.getWidth() - binding.viewPager.getHeight());
            bitmap_offset = binding.viewPager.getWidth() - binding.viewPager.getHeight();
        } else {
            bitmapWidth = binding.viewPager.getWidth();
            bitmapHeight = binding.viewPager.getHeight();
        }

        //pading
        int pading = 70;
        // Adds 70 px on every side. The 300x500 example becomes a 640x640 bitmap.
        bitmapWidth = bitmapWidth + (pading * 2);
        bitmapHeight = bitmapHeight + (pading * 2);


        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The light grey background fills both the padding and the centring margins.
        canvas.drawColor(Color.LTGRAY);
        if (binding.viewPager.getWidth() < binding.viewPager.getHeight()) {
            //x only changed
            canvas.drawBitmap(binding.viewPager.getDrawingCache(), (bitmap_offset / 2) + pading, pading, null);
        } else if (binding.viewPager.getWidth() > binding.viewPager.getHeight()) {
            //y only changed
            canvas.drawBitmap(binding.viewPager.getDrawingCache(), pading, (bitmap_offset / 2) + pading, null);
        } else { //height = width
            canvas.drawBitmap(binding.viewPager.getDrawingCache(), pading, pading, null);
        }


        // A second-resolution timestamp is used as the base name for the resized image file that
        // CameraUtils writes and returns the path of.
        String timeStampmili = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String img_path = CameraUtils.getResizedImagePath(bitmap, timeStampmili, 800, context);
        File file = new File(img_path);

        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        // The image is sent as the multipart form field "image", using the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        UploadAvatarImage uploadAvatarImage = RetrofitUtil.uploadAvatarImage();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The plain-text parts are sent in this fixed order together with the image part and a
        // millisecond timestamp string. Settings.getUserR supplies the per-user value.
        Call<AvatarMeritum> call = uploadAvatarImage.sendImage(
                RequestBody.create("YOUR_APP_ID", MediaType.parse("text/plain")),
                RequestBody.create("5", MediaType.parse("text/plain")),
                RequestBody.create(Settings.getUserR(context), MediaType.parse("text/plain")),
                RequestBody.create("2", MediaType.parse("text/plain")),
                RequestBody.create("", MediaType.parse("text/plain")),
                body,
                timeStamp);

        // Runs asynchronously. A non-2xx response and a transport failure both show the generic
        // error notification (2000 and 500 are passed to makeNotification) and make Save usable
        // again.
        call.enqueue(new Callback<AvatarMeritum>() {
            @Override
            public void onResponse(@NonNull Call<AvatarMeritum> call, @NonNull Response<AvatarMeritum> response) {
                if (response.isSuccessful()) {
                    // Only successful HTTP responses reach handleResponse, which then checks the
                    // status field in the body.
                    handleResponse(response.body());
                } else {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                    binding.save.setClickable(true);
                    binding.save.setFocusable(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AvatarMeritum> call, @NonNull Throwable t) {
                t.printStackTrace();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                binding.save.setClickable(true);
                binding.save.setFocusable(true);
            }
        });
    }

    private void handleResponse(AvatarMeritum avatarMeritum) {
        // Any status other than "OK" is treated as a failure, and the server's term id selects the
        // error text shown.
        if (avatarMeritum.getStatus().equals("OK")) {
            // Appends "?=" plus the server timestamp to the image URL, so each new upload produces
            // a different stored URL.
            Settings.setUserAvatarImageUrl(context, avatarMeritum.getAvatar().getImageUrl() + "?=" + avatarMeritum.getAvatar().getTimeStamp());
            // Copies the coin, point, reward and share values from the response into the app-wide
            // store, where other screens read them.
            MyApplication.getInstance().set("walletCoins", avatarMeritum.getUserInfo().getWalletCoins().getWalletCoins());
            MyApplication.getInstance().set("virtualPoints", avatarMeritum.getUserInfo().getVirtualPoints().getVirtualPoints());
            MyApplication.getInstance().set(AppConstants.rewardCoins, avatarMeritum.getUserInfo().getRewardCoins().getReward());
            MyApplication.getInstance().set(AppConstants.rewardPoints, avatarMeritum.getUserInfo().getRewardPoints().getReward());
            MyApplication.getInstance().set(AppConstants.shareCoins, avatarMeritum.getShareInfo().getShareCoins().getShareCoins());
            MyApplication.getInstance().set(AppConstants.sharePoints, avatarMeritum.getShareInfo().getSharePoints().getSharePoints());
            // Refreshes the activity header only while the fragment is attached, since getActivity
            // is null otherwise.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).updateHeaderCoinsAndIcon("jersey_fragment");
            }

            // The profile holder fragment is refreshed only if one is currently registered in the
            // app-wide store.
            if (MyApplication.getInstance().get(AppConstants.profileHolder) != null) {
                ((ProfileHolderFragment) MyApplication.getInstance().get(AppConstants.profileHolder)).refreshIcons("jersey_avatar_fragment");
            }

        } else {
            // Shows the server-provided message and makes Save clickable and focusable again so
            // the user can retry.
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(avatarMeritum.getTermId()), binding.rlNotification, 2000, 500);
            binding.save.setClickable(true);
            binding.save.setFocusable(true);
        }
    }
}

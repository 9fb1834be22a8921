/*
 * Shows the experience catalogue as a full-width dialog, with one pager page and one custom tab
 * per category, plus cart, purchase history, profile and sponsor buttons in the header.
 * onCreateView builds the view and asks the view model for experiences, passing this fragment as
 * the callback. onResultsReceived caches the response in the MyApplication store, refreshes the
 * saved cart in Settings and builds the pager through setData; onError shows the empty state with
 * a notification. The selected tab index is kept in the MyApplication store so a rebuild reopens
 * the same tab. When the view is destroyed it refreshes the activity's experience badge and
 * resumes playback through the optional VideoGalleryInterface.
 */
package com.dravitro.cfpachuca.fragments.experience;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentHostExperienceBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.CartDialogFragment;
import com.dravitro.cfpachuca.fragments.experience.model.Experience;
import com.dravitro.cfpachuca.fragments.experience.model.ExperienceCategories;
import com.dravitro.cfpachuca.fragments.experience.model.ExperienceCategory;
import com.dravitro.cfpachuca.fragments.experience.purchasehistory.PurchaseHistoryDialogFragment;
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Implements ExperienceInterface so the view model can report results or errors straight back to
 * this fragment.
 */
public class ExperienceHostFragment extends DialogFragment implements ExperienceInterface {
    private FragmentHostExperienceBinding binding;
    private View view, cartBadge;
    private Context context;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Parallel to tabs: index i holds the name of category i and tabs index i holds its custom tab
     * view, matching pager position i; both are cleared and rebuilt on each setData call.
     */
    private ArrayList<String> categoriesTabs = new ArrayList<>();
    private ArrayList<View> tabs = new ArrayList<>();
    private HashMap<String, String> data;
    /**
     * The container from onCreateView, reused as the parent when inflating tab views; it may be
     * null.
     */
    private ViewGroup container;
    private ExperienceCategory experienceCategory;
    /**
     * Null when the no-argument constructor was used, in which case onDestroyView skips resuming
     * playback.
     */
    private VideoGalleryInterface videoGalleryInterface;

    public ExperienceHostFragment(VideoGalleryInterface videoGalleryInterface) {
        this.videoGalleryInterface = videoGalleryInterface;
    }

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment.
     */
    public ExperienceHostFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHostExperienceBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        this.container = container;
        // Casts the host activity to MainActivity, so this fragment must be hosted by
        // MainActivity.
        setCartBadge();
        // The provider is this fragment, so the view model is scoped to this fragment rather than
        // shared with the activity.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // Must run after mainActivityViewModel is assigned, because getData calls it.
        getData();
        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.xp_title));
        binding.ivBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getDialog() != null)
                getDialog().dismiss();
        });

        binding.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userProfileClick();
        });

        binding.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userAddSponsorClick();
        });

        binding.ivCart.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // The cart opens only when the user check passes and an activity is attached, because
            // CartDialogFragment is built with the activity.
            if (AppUtil.checkIfUserIsConfAndLoggedIn() && getActivity() != null) {
                CartDialogFragment fragment = new CartDialogFragment("exphost", getActivity());
                fragment.show(getParentFragmentManager(), null);
            }
        });

        binding.ivHistory.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                new PurchaseHistoryDialogFragment("exphost").show(getParentFragmentManager(), null);
            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is in onCreate and not
        // later.
        int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.WideDialog;
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart; getDialog returns null when the fragment is not
        // shown as a dialog.
        Dialog dialog = getDialog();    // changes the opening animation of the dialog
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryAnimation);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is only set in onCreateView, so it is null until the view has been created.
        if (context != null)
            Util.collectUserStats(context, "1020");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; onError checks binding for null before it touches any view.
        binding = null;
        if (getActivity() != null)
            ((MainActivity) getActivity()).setExperienceBadge();
        if (videoGalleryInterface != null)
            videoGalleryInterface.resumeVideoPlayback();
    }

    /**
     * Returns the screen to its loading state and fetches again; onResultsReceived or onError
     * hides the shimmer afterwards. It needs a live view, since binding is null after
     * onDestroyView.
     */
    public void refreshData() {
        setCartBadge();
        binding.rlNoExperiences.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the space of the pager and tabs in the layout while
        // loading.
        binding.viewPager.setVisibility(View.INVISIBLE);
        binding.tabLayoutExperience.setVisibility(View.INVISIBLE);
        binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * Saves the cart icon's on-screen x and y under Constants.cartLocation, then returns the
     * circle image, so a caller gets both the view and the target position.
     */
    public ImageView getFlyingXpCircle() {
        int[] location = new int[2];
        binding.ivCart.getLocationOnScreen(location);
        MyApplication.getInstance().set(Constants.cartLocation, location);
        return binding.ivXpCircle;
    }

    /**
     * The count arrives from MainActivity as a string; only the exact text "0" hides the badge,
     * and any other value, including an empty string, is shown as is.
     */
    public void setCartBadge() {
        if (getActivity() != null) {
            String itemNumber = ((MainActivity) getActivity()).getCartItemNumber();
            if (!itemNumber.equals("0")) {
                setCartBadgeNumber(itemNumber);
            } else {
                hideCartBadge();
            }
        }
    }

    public void hideCartBadge() {
        binding.tvCartValue.setVisibility(View.INVISIBLE);
    }

    public void setCartBadgeNumber(String number) {
        Util.fadeVisibility(binding.tvCartValue, View.VISIBLE, 100);
        binding.tvCartValue.setVisibility(View.VISIBLE);
        binding.tvCartValue.setText(number);
    }

    /**
     * Builds a new request map on each call, with the user id from Settings and the device time
     * zone ID such as "America/Mexico_City"; the view model answers through onResultsReceived or
     * onError on this fragment.
     */
    private void getData() {
        data = new HashMap<>();
        data.put("app_id", "5");
        data.put("key", "YOUR_API_KEY");
        data.put("user_id", Settings.getUserR(context));
        data.put("device_timezone", TimeZone.getDefault().getID());
        mainActivityViewModel.getExperiences(data, this);
    }

    /**
     * Gives one adapter page per category, then inflates one custom tab per category name in the
     * same order, so tab index and page index line up.
     */
    private void setData(ArrayList<ExperienceCategory> categories) {
        ExperienceFragmentAdapter experienceFragmentAdapter = new ExperienceFragmentAdapter(this, categories);
        binding.viewPager.setUserInputEnabled(true);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        binding.viewPager.setPageTransformer(compositePageTransformer);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps the pager from restoring its own saved state, so the starting page comes only from
        // the stored experienceTab value.
        binding.viewPager.setSaveFromParentEnabled(false);
        binding.viewPager.setAdapter(experienceFragmentAdapter);
        categoriesTabs.clear();

        tabs.clear();
        for (ExperienceCategory item : categories) {
            categoriesTabs.add(item.getName());
        }

        for (String tab : categoriesTabs) {
            View customTab = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
            TextView tabTextView = customTab.findViewById(R.id.tvTab);
            tabTextView.setText(tab);
            tabTextView.setTextColor(Color.parseColor("#802B2B2B"));
            tabs.add(customTab);
        }

        // Restores the last tab only if it still exists: a stored 3 with 5 categories opens page
        // 3, while a stored 5 with 5 categories is ignored and the pager stays on page 0. The
        // stored value must be an Integer for the cast.
        int viewPagerPos;
        if (MyApplication.getInstance().get(AppConstants.experienceTab) != null
                && (viewPagerPos = (int) MyApplication.getInstance().get(AppConstants.experienceTab)) < categories.size()) {
            binding.viewPager.setCurrentItem(viewPagerPos);
        }

        // autoRefresh is false, so tabs are built once when attached and are not rebuilt if the
        // adapter's data changes later. tabs.get(position) relies on tabs holding one view per
        // category.
        new TabLayoutMediator(binding.tabLayoutExperience, binding.viewPager, false, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setCustomView(tabs.get(position));
                    }
                }
        ).attach();

        // On every scroll event, all tabs are reset to white regular text and then the pager's
        // current item is set to orange medium text; tabs start grey until the first scroll event.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Stores the scrolled position so a later setData call, for example after
                // refreshData, reopens this tab.
                MyApplication.getInstance().set(AppConstants.experienceTab, position);
                // unselect all
                for (int i = 0; i < binding.tabLayoutExperience.getTabCount(); i++) {
                    TextView tabTextView = binding.tabLayoutExperience.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                    tabTextView.setTextColor(getResources().getColor(R.color.white));
                    tabTextView.setTypeface(ResourcesCompat.getFont(context, R.font.oswald_regular));
                }
                // select current
                int cPosition = binding.viewPager.getCurrentItem();
                TextView tabTextView = binding.tabLayoutExperience.getTabAt(cPosition).getCustomView().findViewById(R.id.tvTab);
                tabTextView.setTextColor(getResources().getColor(R.color.main_orange_color));
                tabTextView.setTypeface(ResourcesCompat.getFont(context, R.font.oswald_medium));
            }
        });
    }

    @Override
    public void onResultsReceived(ExperienceCategories experienceCategories) {
        // Results that arrive while the fragment is detached are dropped. A non-empty list shows
        // the tabs and pager and caches the data; a null or empty list shows the empty-state text
        // instead.
        if (isAdded())
            if (experienceCategories.getExperienceCategories() != null && experienceCategories.getExperienceCategories().size() > 0) {
                binding.shimmerFrameLayout.setVisibility(View.GONE);
                binding.tabLayoutExperience.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.VISIBLE);
                // Caches the whole response, which the empty branch resets to null, so the stored
                // value always matches the latest request.
                MyApplication.getInstance().set(AppConstants.allExperiencesFromRequest, experienceCategories);
                MyApplication.getInstance().set("walletCoins", experienceCategories.getCoins());
                MyApplication.getInstance().set("virtualPoints", experienceCategories.getPoints());
                if (getActivity() != null && getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).updateHeaderCoinsAndIconWithoutAvatarRewardDialog("experience_list"); // Update coins in Header

                // Sub-routine to replace stored xp in the cart with new data
                replaceCurrentlyStoredXp(experienceCategories);

                // Runs after replaceCurrentlyStoredXp, so the cart is already updated when the
                // pages are built.
                setData(experienceCategories.getExperienceCategories());
            } else {
                binding.shimmerFrameLayout.setVisibility(View.GONE);
                binding.rlNoExperiences.setVisibility(View.VISIBLE);
                binding.tvNoData.setText(AppUtil.getTerm(AppConstants.xp_no_data));
                MyApplication.getInstance().set(AppConstants.allExperiencesFromRequest, null);
            }
    }

    /** Replaces xp that are themselves, but with new data in the cart
     */
    private void replaceCurrentlyStoredXp(ExperienceCategories experienceCategories) {

        // The cart is kept in Settings as a JSON array, and an empty string means an empty cart,
        // so parsing is skipped. Each stored item whose id matches a fetched experience is swapped
        // for the fetched copy, and items with no match stay as they were. For example, a cart [id
        // 7 old, id 9] and a response that holds id 7 give [id 7 new, id 9]. The list is written
        // back even if nothing changed.
        ArrayList<Experience> storedExperiences = new ArrayList<>();
        // Get stored data from cart
        String cartExperienceString = Settings.getExperiencesCart(context);
        Gson gson = new Gson();
        if(!cartExperienceString.equals(""))
            storedExperiences.addAll(gson.fromJson(cartExperienceString, new TypeToken<ArrayList<Experience>>(){}.getType()));

        // Go through the newly requested experiences and find replace any that exist in the cart
        for(ExperienceCategory category : experienceCategories.getExperienceCategories()){
            for(Experience experience : category.getExperience()){
                for(Experience storedExperience : storedExperiences){
                    // ArrayList.set does not change the list's size or structure, so replacing
                    // items during the for-each loop does not throw; indexOf finds the first
                    // element equal to the stored item.
                    if(experience.getExperienceId().equals(storedExperience.getExperienceId())){
                        // Replace stored experience
                        storedExperiences.set(storedExperiences.indexOf(storedExperience), experience);
                    }
                }
            }
        }

        // Update cart with new data
        String newCartExperienceString = gson.toJson(storedExperiences);
        Settings.setExperiencesCart(context, newCartExperienceString);
    }

    @Override
    public void onError(String error) {
        // Exits if the fragment is detached or its view is gone, because every step below uses
        // binding.
        if (!isAdded() || binding == null)
            return;
        binding.shimmerFrameLayout.setVisibility(View.GONE);
        binding.rlNoExperiences.setVisibility(View.VISIBLE);
        binding.tvNoData.setText(AppUtil.getTerm(AppConstants.xp_no_data));

        // The error string is looked up through AppUtil.getTerm before display, and the
        // notification is shown inside rlNotification.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                AppUtil.getTerm(error), binding.rlNotification, 2000, 500);
    }

    /**
     * Gives other classes the notification container; it is only valid while the view exists.
     */
    public RelativeLayout getRlNotification() {
        return binding.rlNotification;
    }
}

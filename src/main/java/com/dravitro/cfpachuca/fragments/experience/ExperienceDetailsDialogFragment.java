/*
 * Shows one experience in a full-width dialog and lets the user add it to a locally stored cart or
 * buy it on its own. onCreateView inflates the binding and registers the video result launcher,
 * then fills the cart badge, wires the click handlers and renders the item; refreshCart repeats
 * the badge and render steps for callers outside this class. Buying goes through
 * InfoConfirmationDialogFragment, which calls back onInfoConfirmed; that method sends the request
 * through the view model, which answers through onExperiencesPurchased or onPurchaseError. When
 * the dialog's view is destroyed, onDestroyView asks MainActivity to refresh its experience list,
 * unless the video screen reported that the app had gone to the background.
 */
package com.dravitro.cfpachuca.fragments.experience;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.activities.VideoActivity;
import com.dravitro.cfpachuca.databinding.FragmentExperienceDetailsBinding;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.BuyExperienceInterface;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.CartDialogFragment;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.ConfirmationInfoInterface;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.ExperiencePurchaseCompletedDialog;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.InfoConfirmationDialogFragment;
import com.dravitro.cfpachuca.fragments.experience.model.Array;
import com.dravitro.cfpachuca.fragments.experience.model.Experience;
import com.dravitro.cfpachuca.fragments.experience.model.ExperienceCategories;
import com.dravitro.cfpachuca.fragments.experience.model.Items;
import com.dravitro.cfpachuca.fragments.experience.purchasehistory.PurchaseHistoryDialogFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements both callback interfaces, so the confirmation dialog and the view model call straight
 * back into this instance with the confirmed items and the purchase outcome.
 */
public class ExperienceDetailsDialogFragment extends DialogFragment implements ConfirmationInfoInterface, BuyExperienceInterface {
    private Experience experience;
    private Context context;
    private FragmentExperienceDetailsBinding binding;
    private View view;
    /**
     * When true, showData hides the cart, buy and history controls, so the item can only be
     * viewed.
     */
    private boolean isFromPurchaseHistory;
    /**
     * Set once VideoActivity is launched from this dialog; onPause reads it to keep the dialog
     * open while the video screen covers it.
     */
    private boolean isVideoOpened = false;
    private MainActivityViewModel mainActivityViewModel;
    private ProgressBarDialog progressBarDialog;
    private ActivityResultLauncher<Intent> mStartForResult;
    /**
     * Set when VideoActivity returns RESULT_OK with the wasInBackground extra; onDestroyView then
     * skips the list refresh on MainActivity.
     */
    private boolean wasFromBackground = false;

    /**
     * Keeps the item to display and the view-only flag; showData and the action handlers read
     * both.
     */
    public ExperienceDetailsDialogFragment(Experience item, boolean isFromPurchaseHistory) {
        this.experience = item;
        this.isFromPurchaseHistory = isFromPurchaseHistory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentExperienceDetailsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        // The launcher is registered here, before any launch can happen. The callback acts only on
        // RESULT_OK with a non-null intent whose wasInBackground extra is true, and in that case
        // it closes this dialog too.
        mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    if (intent.getBooleanExtra("wasInBackground", false)) {
                        wasFromBackground = true;
                        dismiss();
                    }
                }
            }
        });
        // binding and context are assigned above because all three of these calls read them.
        setCartBadgeNumber();
        clickListeners();
        showData();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the dialog, except after the video activity has been started
        // from it.
        if (!isVideoOpened) {
            ExperienceDetailsDialogFragment.this.dismiss();
        }
    }

    /**
     * Re-renders after the cart changes elsewhere; running showData again also recomputes the
     * button tints from the new cart count.
     */
    public void refreshCart() {
        setCartBadgeNumber();
        showData();
    }

    private void showData() {
        binding.tvTitle.setText(experience.getTitle());
        binding.tvDesc.setText(experience.getDesc());
        // With media type "1" the media URL itself is shown and the play icon is hidden. Any other
        // value shows the thumbnail and play icon and makes the image area open the video.
        if (experience.getMediaType().equals("1")) {
            binding.ivPlay.setVisibility(View.GONE);
            // The ts query parameter and the ObjectKey signature both change with the media
            // timestamp, so a new timestamp misses Glide's cache instead of showing a stale image.
            Glide.with(context)
                    .load(experience.getMediaUrl() + "?ts=" + experience.getMediaTs())
                    .signature(new ObjectKey(experience.getMediaTs()))
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .centerCrop()
                    .error(R.drawable.news_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivExp);
        } else {
            binding.ivPlay.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(experience.getThumbUrl() + "?ts=" + experience.getThumbTs())
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .centerCrop()
                    .error(R.drawable.news_placeholder)
                    .signature(new ObjectKey(experience.getMediaTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivExp);
            // The click listener is attached only in this branch. A showVideo value of 1 starts
            // VideoActivity through the launcher and passes the media URL as the video id; any
            // other value shows a three-second error banner.
            binding.rlImageVideo.setOnClickListener(v -> {
                if (experience.getShowVideo() == 1) {
                    isVideoOpened = true;
                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("KEY_VIDEO_ID", experience.getMediaUrl());
                    mStartForResult.launch(intent);
                } else {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.xp_video_available),
                            binding.rlNotification, 3000, 500);
                }
            });
        }
        String date;
        String dateFormat;
        // Follows the device's 24-hour setting. Stored times are parsed as yyyy-MM-dd HH:mm:ss and
        // shown either as MMM d, HH:mm or with an hh:mm am/pm suffix.
        if (DateFormat.is24HourFormat(context)) {
            dateFormat = "MMM d, HH:mm";
        } else {
            dateFormat = "MMM d, hh:mm a";
        }
        date = DateConvertUtil.dateFormatXp("yyyy-MM-dd HH:mm:ss", dateFormat, experience.getDatetimeStart());
        String dateEnd;
        // A null or empty end time shows the no_end_time term in place of a second date.
        if (experience.getDatetimeEnd() != null && !experience.getDatetimeEnd().equals("")) {
            dateEnd = DateConvertUtil.dateFormatXp("yyyy-MM-dd HH:mm:ss", dateFormat, experience.getDatetimeEnd());
        } else {
            dateEnd = AppUtil.getTerm(AppConstants.no_end_time);
        }
        binding.tvDate.setText(date + " - " + dateEnd);
        binding.tvQuantityTerm.setText(AppUtil.getTerm(AppConstants.xp_available));
        binding.tvQuantity.setText(experience.getQuantity());
        binding.tvPrice.setText(experience.getCost());
        // An empty socio level hides the line; any other level is appended after the xp_only_for
        // term.
        if (!experience.getSocioLevel().equals("")) {
            binding.tvLevelInfo.setText(AppUtil.getTerm(AppConstants.xp_only_for) + " " + experience.getSocioLevel());
        } else {
            binding.tvLevelInfo.setVisibility(View.GONE);
        }
        // Counts how often this experience id appears among the stored cart ids, which is one per
        // unit added to the cart.
        int currentCartAmount = AppUtil.checkFrequencyInCartIds(experience.getExperienceId(), context);
        // Buy is greyed once past purchases reach the limit; for example, 2 purchased with a max
        // of 2 greys it.
        if (Integer.parseInt(experience.getNumberOfPurchase()) >= Integer.parseInt(experience.getMaxCartAmount())) {
            binding.btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_btn_color));
        } else {
            binding.btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.main_blue_color));
        }
        // Add-to-cart is greyed when cart units plus past purchases reach the limit. For example,
        // 1 in the cart, 1 purchased and a max of 2 gives 2 >= 2, so it is greyed, while Buy keeps
        // the tint set just above.
        if ((currentCartAmount + Integer.parseInt(experience.getNumberOfPurchase())) >= Integer.parseInt(experience.getMaxCartAmount())) {
            binding.btnAddToCart.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_btn_color));
        } else {
            binding.btnAddToCart.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.main_orange_color));
            // This branch only runs when purchases are below the limit, so the blue Buy tint here
            // never overrides the greyed state set above. A quantity of "0" greys both buttons.
            if (experience.getQuantity().equals("0")) {
                binding.btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_btn_color));
                binding.btnAddToCart.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_btn_color));
            } else {
                binding.btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.main_blue_color));
                binding.btnAddToCart.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.main_orange_color));
            }
        }
        binding.btnAddToCart.setText(AppUtil.getTerm(AppConstants.xp_add_cart));
        binding.btnBuy.setText(AppUtil.getTerm(AppConstants.xp_buy));
        // INVISIBLE keeps the hidden controls' layout space, so the rest of the layout does not
        // shift in view-only mode.
        if (isFromPurchaseHistory) {
            binding.btnAddToCart.setVisibility(View.INVISIBLE);
            binding.btnBuy.setVisibility(View.INVISIBLE);
            binding.ivCart.setVisibility(View.INVISIBLE);
            binding.tvCartValue.setVisibility(View.INVISIBLE);
            binding.ivHistory.setVisibility(View.INVISIBLE);
        }
        // Items with a video after purchase can only be bought directly, never through the cart.
        if (experience.getVideoAfterBuy() == 1) {
            binding.btnAddToCart.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every handler first calls handleMultipleClicks. Cart, add, buy and history also require
     * checkIfUserIsConfAndLoggedIn to return true before they do anything.
     */
    private void clickListeners() {
        binding.ivBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            dismiss();
        });
        binding.ivCart.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                if (getActivity() != null) {
                    // Opens only while a host activity is attached, because the cart dialog is
                    // given that activity.
                    CartDialogFragment dialogFrag = new CartDialogFragment("details", getActivity());
                    dialogFrag.show(getParentFragmentManager(), null);
                }
            }
        });
        binding.btnAddToCart.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                addToCartAction(v);
            }
        });
        // BUY only for one item
        binding.btnBuy.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                buyXpAction();
            }
        });
        binding.ivHistory.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                PurchaseHistoryDialogFragment dialogFrag = new PurchaseHistoryDialogFragment("details");
                dialogFrag.show(getParentFragmentManager(), null);
            }
        });
    }

    /**
     * Checks run in this order: purchase limit, then stock, then points. The limit test compares
     * the two values as strings, so "2" and "2" match and the out-of-amount message is shown.
     */
    private void buyXpAction() {
        if (experience.getNumberOfPurchase().equals(experience.getMaxCartAmount())) {
            showOutOfAmountError(experience);
        } else if (experience.getQuantity().equals("0")) {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.err_item_expired),
                    binding.rlNotification, 3000, 500);
        } else {
            // -1 marks unreadable points. After a parse failure only the generic error is shown:
            // for any non-negative cost the comparison below fails, and the pointsInt > -1 guard
            // suppresses the not-enough-points message.
            int pointsInt = -1;
            try {
                pointsInt = Integer.parseInt((String) MyApplication.getInstance().get("virtualPoints"));
            } catch (NumberFormatException exception) {
                //stored point value is invalid, user will not be able to buy item
                if (getActivity() != null) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt),
                            binding.rlNotification, 3000, 500);
                }
            }
            // For example, 500 points and a cost of 300 open the confirmation dialog with a
            // one-item list; 200 points shows not-enough-points instead.
            if (pointsInt >= Integer.parseInt(experience.getCost())) {
                //user has enough points to buy item
                ArrayList<Experience> oneXpList = new ArrayList<>();
                oneXpList.add(experience);
                InfoConfirmationDialogFragment dialog = new InfoConfirmationDialogFragment(oneXpList, ExperienceDetailsDialogFragment.this);
                dialog.show(getParentFragmentManager(), null);
            } else {
                if (pointsInt > -1) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.err_not_enough_points),
                            binding.rlNotification, 3000, 500);
                }
            }
        }
    }

    /**
     * Adds one unit of this experience to the stored cart after checking the purchase limit, stock
     * and quantity against cart contents.
     */
    private void addToCartAction(View v) {
        int currentCartAmount = AppUtil.checkFrequencyInCartIds(experience.getExperienceId(), context);
        // Greys the button early when this add will bring the total exactly to the limit. For
        // example, 1 in the cart, 0 purchased and a max of 2 gives 1 + 1 + 0 = 2.
        if ((currentCartAmount + 1 + Integer.parseInt(experience.getNumberOfPurchase())) ==
                Integer.parseInt(experience.getMaxCartAmount())) {
            binding.btnAddToCart.setBackgroundTintList(ContextCompat.getColorStateList(context,
                    R.color.disabled_btn_color));
        }
        currentCartAmount = AppUtil.checkFrequencyInCartIds(experience.getExperienceId(), context);
        // Uses >= so a cart already at or over the limit is refused, not only one exactly at it.
        if ((currentCartAmount + Integer.parseInt(experience.getNumberOfPurchase()))
                >= Integer.parseInt(experience.getMaxCartAmount())) {
            showOutOfAmountError(experience);
        } else if (experience.getQuantity().equals("0")) {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.err_item_expired),
                    binding.rlNotification, 3000, 500);
        } else {
            // Refuses to let cart units exceed remaining stock. For example, a quantity of 3 with
            // 3 already in the cart gives 4 > 3, which is refused.
            if ((currentCartAmount + 1) > Integer.parseInt(experience.getQuantity())) {
                //total number of items in cart is greater than total available items
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.err_exp_quantity_left),
                        binding.rlNotification, 3000, 500);
            } else {
                List<Experience> oldCart = new ArrayList<>();
                String currentCart = Settings.getExperiencesCart(context);
                Gson gson = new Gson();
                // The cart is a JSON list of experiences kept in Settings, and an empty string
                // means no cart yet. The decoded list gets this item appended and is written back
                // whole.
                if (!currentCart.equals("")) {
                    //cart is not empty, add new experience to old one
                    oldCart.addAll(gson.fromJson(currentCart, new TypeToken<ArrayList<Experience>>() {
                    }.getType()));
                }
                oldCart.add(experience);
                currentCart = gson.toJson(oldCart);
                Settings.setExperiencesCart(context, currentCart);
                // The id list is stored apart from the JSON cart; checkFrequencyInCartIds counts
                // this list, which drives the limit checks and tints.
                AppUtil.storeCartId(experience.getExperienceId(), context);
                int[] cartLocation = new int[2];
                // The cart icon's screen position is the end point of the flying-circle animation,
                // which starts from the tapped button.
                binding.ivCart.getLocationOnScreen(cartLocation);
                Util.startExperienceAddAnimation(binding.ivFlyingCircle, cartLocation, v);
                //postponed so animation can finish till number incrementing
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                setCartBadgeNumber();
                            }
                        },
                        1000);
            }
        }
    }

    /**
     * Builds the limit message from a term template split on "#", using only its first two parts.
     * For example, "You can buy # per " with max 2, time limit 1 and a time term resolving to
     * "week" gives "You can buy 2 per 1 week". For xp_all_time the time limit is left out. A
     * template without "#", or with fewer than two parts, falls back to the generic error.
     */
    private void showOutOfAmountError(Experience experience) {
        String maxAmountInTime;
        String term = AppUtil.getTerm(AppConstants.err_out_of_amount);
        if (term.contains("#")) {
            String[] arr = term.split("#");
            if (arr.length >= 2) {
                maxAmountInTime = arr[0] + experience.getMaxCartAmount();
                if (experience.getTimeTermId().equals("xp_all_time")) {
                    maxAmountInTime = maxAmountInTime + arr[1] + AppUtil.getTerm(experience.getTimeTermId());
                } else {
                    maxAmountInTime = maxAmountInTime + arr[1] + experience.getTimeLimit() + " " +
                            AppUtil.getTerm(experience.getTimeTermId());
                }
            } else {
                maxAmountInTime = AppUtil.getTerm(Constants.basicErrorTxt);
            }
        } else {
            maxAmountInTime = AppUtil.getTerm(Constants.basicErrorTxt);
        }
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, maxAmountInTime,
                binding.rlNotification, 3000, 500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Casting assumes the host is MainActivity. The refresh is skipped when the video screen
        // closed this dialog because the app went to the background.
        if (!wasFromBackground && getActivity() != null) {
            ((MainActivity) getActivity()).refreshExperienceFragment();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The entry animation is applied to the dialog window on every start, after the dialog
            // exists.
            dialog.getWindow().setWindowAnimations(
                    R.style.EntryAnimation);
        }
    }

    /**
     * Reads the count from MainActivity as a string. "0" fades the badge out over 100 ms; any
     * other value fades it in and shows the value. Nothing happens while the fragment is detached.
     */
    private void setCartBadgeNumber() {
        if (getActivity() != null) {
            String value = ((MainActivity) getActivity()).getCartItemNumber();
            if (!value.equals("0")) {
                //show badge and its number
                Util.fadeVisibility(binding.tvCartValue, View.VISIBLE, 100L);
                binding.tvCartValue.setText(value);
            } else {
                //hide badge and its number
                Util.fadeVisibility(binding.tvCartValue, View.INVISIBLE, 100L);
            }
        }
    }

    /**
     * Turns each confirmed experience into an entry with its parsed id and an amount of 1, wraps
     * the entries in Items and sends them as JSON under "items". For example, ids 5 and 7 give two
     * entries with amount 1 each. The device time zone id goes along with the request.
     */
    @Override
    public void onInfoConfirmed(ArrayList<Experience> experiences) {
        Items atClass = new Items();
        ArrayList<Array> list = new ArrayList<>();
        for (Experience experience : experiences) {
            Array array = new Array();
            array.setId(Integer.parseInt(experience.getExperienceId()));
            array.setAmount(1);
            list.add(array);
        }
        atClass.setArray(list);
        Gson gson = new Gson();
        String jsonItems = gson.toJson(atClass);
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_APP_ID");
        params.put("key", "YOUR_API_KEY");
        params.put("user_id", Settings.getUserR(context));
        params.put("items", jsonItems);
        params.put("device_timezone", TimeZone.getDefault().getID());
        // Scoped to this fragment, and given this instance so the purchase result comes back to
        // the two callbacks below.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        mainActivityViewModel.buyExperiences(params, this);
        // The progress dialog is created on first use and reused for later purchases.
        if (progressBarDialog == null) {
            progressBarDialog = new ProgressBarDialog(context);
            progressBarDialog.show();
        } else {
            progressBarDialog.show();
        }
    }

    /**
     * Closes the progress dialog and this dialog, then refreshes the list, stores the new coin and
     * point totals and updates the header. The stored virtualPoints is what buyXpAction reads on
     * the next purchase.
     */
    @Override
    public void onExperiencesPurchased(ExperienceCategories utilItem) {
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }
        ExperienceDetailsDialogFragment.this.dismiss();
        //refresh experience fragment
        if (getActivity() != null) {
            ((MainActivity) getActivity()).refreshExperienceFragment();
        }
        //store new amount of coins and points
        MyApplication.getInstance().set("walletCoins", utilItem.getCoins());
        MyApplication.getInstance().set("virtualPoints", utilItem.getPoints());
        // The header is updated only when the host really is MainActivity.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateHeaderCoinsAndIconWithoutAvatarRewardDialog("experience_details");
        }
        //show dialog
        new ExperiencePurchaseCompletedDialog(context, experience.getVideoAfterBuy()).showDialog();
    }

    /**
     * Parses a server error of the form err_xp_purchase#keys#values, split on "#" into exactly
     * three parts. For example, "err_xp_purchase#k|x#err_out_of_amount$a$b$c" has a first value
     * that splits on "$" into four pieces, so the out-of-amount message is shown. Any other part
     * count shows nothing. Messages without err_xp_purchase are looked up as a term key.
     */
    @Override
    public void onPurchaseError(String errMessage) {
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }
        if (errMessage.contains("err_xp_purchase")) {
            String[] arr = errMessage.split("#");
            if (arr.length == 3) {
                String[] keyArr = arr[1].split("\\|");
                String[] valueArr = arr[2].split("\\|");
                if (keyArr.length >= 1 && valueArr.length >= 1) {
                    if (valueArr[0].contains("err_out_of_amount")) {
                        String[] valuesArr = valueArr[0].split("\\$");
                        if (valuesArr.length >= 4) {
                            if (experience != null) {
                                showOutOfAmountError(experience);
                            }
                        } else {
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                                    AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 3000, 500);
                        }
                    } else {
                        // The first value that is not an out-of-amount error is itself used as the
                        // term key for the message.
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                                AppUtil.getTerm(valueArr[0]), binding.rlNotification, 3000, 500);
                    }
                }
            }
        } else {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(errMessage),
                    binding.rlNotification, 3000, 500);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            // Records the fixed stats code on each resume. context is only set in onCreateView, so
            // nothing is recorded before the view exists.
            Util.collectUserStats(context, "1023");
        }
    }
}

/*
 * Shows the experiences cart as a wide dialog. It loads the cart JSON stored through Settings into
 * a list that it shares with CartAdapter. Each item is checked against the experience catalog
 * cached in MyApplication: any problem greys out the buy button, and otherwise buying opens a
 * confirmation dialog whose callback posts the items to MainActivityViewModel. Removing an item
 * rewrites both stored cart strings, the JSON list and a comma-separated id list, then checks the
 * cart again. The view model answers through onExperiencesPurchased, which clears the cart, or
 * onPurchaseError, which turns the error string into notifications or per-item messages.
 */
package com.dravitro.cfpachuca.fragments.experience.buyexperience;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentCartBinding;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.experience.ExperienceDetailsDialogFragment;
import com.dravitro.cfpachuca.fragments.experience.model.Array;
import com.dravitro.cfpachuca.fragments.experience.model.Experience;
import com.dravitro.cfpachuca.fragments.experience.model.ExperienceCategories;
import com.dravitro.cfpachuca.fragments.experience.model.ExperienceCategory;
import com.dravitro.cfpachuca.fragments.experience.model.Items;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

public class CartDialogFragment extends DialogFragment implements CartInterface, ConfirmationInfoInterface, BuyExperienceInterface {
    private Context context;
    private FragmentCartBinding binding;
    private View view;
    private ProgressBarDialog progressBarDialog;
    private String openedFrom;
    /**
     * The same instance goes to CartAdapter, so removals made here change the rows the adapter
     * draws.
     */
    private ArrayList<Experience> experiences = new ArrayList<>();
    private CartAdapter cartAdapter;
    /**
     * Recomputed by showTotalPrice and read when the buy button is clicked, so the balance check
     * uses the total after any removals.
     */
    int totalPrice = 0;
    private MainActivityViewModel mainActivityViewModel;

    /**
     * The context given here, not getContext(), is used for Settings, Glide and dialogs
     * throughout.
     */
    public CartDialogFragment(String openedFrom, Context context) {
        this.openedFrom = openedFrom;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCartBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        // Scoped to this fragment; buyExperiences reports back through the BuyExperienceInterface
        // methods below.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // The order matters: showData and showTotalPrice read the list that getData fills.
        setTerms();
        getData();
        showData();
        clickListeners();
        showTotalPrice();

        return view;
    }

    private void getData() {
        // An empty stored string means an empty cart. Otherwise the JSON is parsed as a list of
        // Experience and appended to the list the adapter will share.
        String cartEmpty = Settings.getExperiencesCart(context);

        if (!cartEmpty.equals("")) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Experience>>() {}.getType();
            experiences.addAll(gson.fromJson(cartEmpty, type));
        } else {
            showNoData();
        }
    }

    private void showTotalPrice() {
        // The total is rebuilt from zero on each call. Costs are parsed with Integer.parseInt, so
        // a non-numeric cost throws NumberFormatException. For example, costs "100" and "250" give
        // 350 and the label "2" followed by the plural items term.
        if (experiences != null && experiences.size() > 0) {
            totalPrice = 0;

            for (Experience experience : experiences) {
                totalPrice = totalPrice + Integer.parseInt(experience.getCost());
            }

            if (experiences.size() == 1) {
                binding.tvNumberItems.setText(experiences.size() + " " + AppUtil.getTerm(AppConstants.xp_item));
            } else {
                binding.tvNumberItems.setText(experiences.size() + " " + AppUtil.getTerm(AppConstants.xp_items));
            }
        }

        binding.tvTotalPrice.setText(String.valueOf(totalPrice));
    }

    private void showNoData() {
        // Shows the empty-cart panel and hides the total, the buy bar and the remove-items hint.
        binding.rlNoExperiences.setVisibility(View.VISIBLE);
        binding.rlBottomView.setVisibility(View.INVISIBLE);
        binding.tvItemsInfo.setVisibility(View.INVISIBLE);
    }

    private void showData() {
        if (experiences.size() > 0) {
            // The adapter is created only once. Later changes reach it through the shared list,
            // and the buy button state is refreshed by onRemovedFromCart.
            if (cartAdapter == null) {
                if (checkForErrors(experiences)) {
                    disableBuyButton();
                } else {
                    enableBuyButton();
                }

                cartAdapter = new CartAdapter(context, experiences, this);
                binding.rvCartItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                binding.rvCartItems.setAdapter(cartAdapter);
            }
        } else {
            showNoData();
        }
    }

    /**
     * Marks items with an error key that CartAdapter then displays. An item missing from the
     * cached catalog, or with quantity "0", gets err_item_expired. An item whose count in the
     * stored cart ids plus its number of purchases exceeds maxCartAmount gets err_out_of_amount.
     * For example, an id that appears twice with one purchase and a max of 2 gives 2 + 1 = 3,
     * which is more than 2.
     */
    private boolean checkForErrors(ArrayList<Experience> experiences) {
        boolean hasError = false;
        ArrayList<Experience> allExperiences = new ArrayList<>();

        // Without a cached catalog the items cannot be checked, so the else branch marks every
        // item as expired. An empty list returns false.
        if (MyApplication.getInstance().get(AppConstants.allExperiencesFromRequest) != null) {
            ExperienceCategories experienceCategories = (ExperienceCategories) MyApplication.getInstance().get(AppConstants.allExperiencesFromRequest);

            for (ExperienceCategory experienceCategory : experienceCategories.getExperienceCategories()) {
                allExperiences.addAll(experienceCategory.getExperience());
            }

            Set<String> expIds = new HashSet<>();

            for (Experience experience : allExperiences) {
                expIds.add(experience.getExperienceId());
            }

            for (Experience experience : experiences) {
                if (!expIds.contains(experience.getExperienceId())) {
                    hasError = true;
                    experience.setXpError("err_item_expired");
                } else {
                    if (experience.getQuantity().equals("0")) {
                        hasError = true;
                        experience.setXpError("err_item_expired");
                    } else {
                        if (AppUtil.checkFrequencyInCartIds(experience.getExperienceId(), context) + Integer.parseInt(experience.getNumberOfPurchase()) > Integer.parseInt(experience.getMaxCartAmount())) {
                            hasError = true;
                            experience.setXpError("err_out_of_amount");
                        }
                    }
                }
            }
        } else {
            for (Experience experience : experiences) {
                hasError = true;
                experience.setXpError("err_item_expired");
            }
        }

        // Errors are cleared only when no item failed. If any item failed, the error keys set
        // earlier on the other items are left as they are.
        if (!hasError) {
            for (Experience experience : experiences) {
                experience.setXpError("");
            }
        }

        return hasError;
    }

    private void disableBuyButton() {
        // The button stays clickable, but a tap only shows a notification asking the user to
        // remove items.
        binding.btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_btn_color));

        binding.tvItemsInfo.setVisibility(View.VISIBLE);

        binding.btnBuy.setOnClickListener(v -> {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.xp_remove_items), binding.rlNotification, 3000, 500);
        });
    }

    private void enableBuyButton() {
        binding.btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.main_orange_color));

        binding.tvItemsInfo.setVisibility(View.INVISIBLE);

        binding.btnBuy.setOnClickListener(v -> {
            // The "virtualPoints" value is read as a String from the application store at each
            // click and parsed. If it is missing or not numeric, the parse throws.
            int virtualPoints = Integer.parseInt((String) MyApplication.getInstance().get("virtualPoints"));

            if (virtualPoints >= totalPrice) {
                // The confirmation dialog receives this fragment as its callback and leads to
                // onInfoConfirmed.
                new InfoConfirmationDialogFragment(experiences, this).show(getParentFragmentManager(), null);
            } else {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.err_not_enough_points), binding.rlNotification, 3000, 500);
            }
        });
    }

    private void setTerms() {
        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.xp_cart_title));
        binding.tvItemsInfo.setText(AppUtil.getTerm(AppConstants.xp_remove_items));
        binding.tvTotalTerm.setText(AppUtil.getTerm(AppConstants.xp_total));
        binding.tvNoData.setText(AppUtil.getTerm(AppConstants.xp_no_item_cart));
        binding.btnBuy.setText(AppUtil.getTerm(AppConstants.xp_buy));
    }

    private void clickListeners() {
        // handleMultipleClicks is called first on both header views, before their actions run.
        binding.header.vBack.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            dismiss();
        });

        binding.header.vAvatar.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);

            if (getActivity() != null) {
                ((MainActivity) getActivity()).userProfileClick();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Refreshes the screen that opened the cart. With "exphost" MainActivity reloads the
        // experience list; otherwise the details dialog tagged "experience_details", if present,
        // updates its cart.
        if (openedFrom.equals("exphost")) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).refreshExperienceFragment();
            }
        } else {
            Fragment details = getParentFragmentManager().findFragmentByTag("experience_details");

            if (details != null) {
                if (details instanceof ExperienceDetailsDialogFragment) {
                    ((ExperienceDetailsDialogFragment) details).refreshCart();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the WideDialog style with no title bar; the style is applied in onCreate, before
        // the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // The entry animation is set in onStart, once the dialog and its window exist.
            dialog.getWindow().setWindowAnimations(R.style.EntryAnimation);
        }
    }

    /**
     * CartAdapter only calls onRemovedFromCart, so these two callbacks do nothing here.
     */
    @Override
    public void onAddToCartClicked(Experience experience, View view) {

    }

    @Override
    public void onBuyClicked(Experience experience) {

    }

    @Override
    public void onRemovedFromCart(String experienceId) {
        // Only the first item with this id is removed, and the loop stops right after, so the list
        // is never changed while it is still being iterated.
        for (Experience experience : experiences) {
            if (experience.getExperienceId().equals(experienceId)) {
                experiences.remove(experience);
                break;
            }
        }

        // The remaining list is saved back as the cart JSON so that the next load of the cart
        // matches what is on screen.
        Gson gson = new Gson();
        String stringExperiences = gson.toJson(experiences);
        Settings.setExperiencesCart(context, stringExperiences);

        // The comma-separated id list is kept in step as well, because checkForErrors counts ids
        // in it.
        removeFromCardIds(experienceId);

        // The total and the error state are refreshed because removing one item can clear another
        // item's out-of-amount error.
        if (experiences.size() > 0) {
            showTotalPrice();

            if (checkForErrors(experiences)) {
                disableBuyButton();
            } else {
                enableBuyButton();
            }
        } else {
            showNoData();
        }
    }

    /**
     * Removes one occurrence of the id from the stored comma-separated list. For example, "3,5,3"
     * with id 3 becomes "5,3". The list is copied into an ArrayList because the list from
     * Arrays.asList cannot shrink. An empty stored string is skipped and left unchanged.
     */
    private void removeFromCardIds(String experienceId) {
        String cartIds = Settings.getCartIds(context);
        ArrayList<String> cartIdsList = new ArrayList<>();

        if (!cartIds.equals("")) {
            cartIdsList.addAll(Arrays.asList(cartIds.split(",")));

            for (String id : cartIdsList) {
                if (id.equals(experienceId)) {
                    cartIdsList.remove(id);
                    break;
                }
            }

            String mergedCartIds = String.join( ",", cartIdsList);
            Settings.setCartIds(context, mergedCartIds);
        }
    }

    // this method will execute from InfoConfirmationDialogFragment
    @Override
    public void onInfoConfirmed(ArrayList<Experience> experiences) {
        // Each cart entry becomes its own item with amount 1, so a repeated experience is sent as
        // separate entries rather than as one summed amount.
        Items items = new Items();
        ArrayList<Array> arrays = new ArrayList<>();

        for (Experience experience : experiences) {
            Array item = new Array();
            item.setId(Integer.parseInt(experience.getExperienceId()));
            item.setAmount(1);
            arrays.add(item);
        }

        items.setArray(arrays);

        Gson gson = new Gson();
        String jsonString = gson.toJson(items);

        HashMap<String, String> fieldsMap = new HashMap<>();
        fieldsMap.put("app_id", "YOUR_APP_ID");
        fieldsMap.put("key", "YOUR_API_KEY");
        fieldsMap.put("user_id", Settings.getUserR(context));
        fieldsMap.put("items", jsonString);
        // The device time zone id, for example "America/Mexico_City", is sent alongside the user
        // id and the JSON items string.
        fieldsMap.put("device_timezone", TimeZone.getDefault().getID());

        mainActivityViewModel.buyExperiences(fieldsMap, this);

        // The progress dialog is created once and shown again on later attempts. The purchase
        // callbacks dismiss it.
        if (progressBarDialog == null) {
            progressBarDialog = new ProgressBarDialog(context);
            progressBarDialog.show();
        } else {
            progressBarDialog.show();
        }
    }

    /**
     * Only the first error in the list is inspected. For example,
     * "err_xp_purchase#12|15#err_out_of_amount$a$b$c" has three '#' parts, and its first error
     * splits on '$' into four pieces, so items 12 and 15 get per-item messages. A different split
     * count falls back to the generic error.
     */
    private void showPurchaseError(String err) {
        if (err.contains("err_xp_purchase")) {
            String[] errSplits = err.split("#"); // 0 -> err_xp_purchase, 1 -> exp_id1|exp_id2|exp_id3..., 2 -> err_out_of_amount | ...
            if (errSplits.length == 3) {
                String[] ids = errSplits[1].split("\\|");
                String[] errors = errSplits[2].split("\\|");

                if (ids.length >= 1 && errors.length >= 1) {
                    if (errors[0].contains("err_out_of_amount")) {
                        String[] amountSplits = errors[0].split("\\$");
                        if (amountSplits.length >= 4) {
                            showOutOfAmountError(ids);
                        } else {
                            if (getActivity() != null) {
                                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 3000, 500);
                            }
                        }
                    } else {
                        if (getActivity() != null) {
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(errors[0]), binding.rlNotification, 3000, 500);
                        }
                    }
                }
            }
        } else {
            // An error without the purchase prefix is itself used as a term key for the
            // notification.
            if (getActivity() != null) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(err), binding.rlNotification, 3000, 500);
            }
        }
    }

    /**
     * Builds the same message as CartAdapter for each cart item whose id appears in the list, and
     * stores it as that item's xpError. Because this is already display text rather than a term
     * key, the adapter's else branch passes it to AppUtil.getTerm.
     */
    private void showOutOfAmountError(String[] ids) {
        String err = AppUtil.getTerm(AppConstants.err_out_of_amount);

        for (Experience experience : experiences) {
            for (String id : ids) {
                if (experience.getExperienceId().equals(id)) {
                    if (err.contains("#")) {
                        String[] termSplits = err.split("#");

                        if (termSplits.length >= 2) {
                            String amountTerm = termSplits[0] + experience.getMaxCartAmount();
                            String timesTerm;

                            if (experience.getTimeTermId().equals("xp_all_time")) {
                                timesTerm = termSplits[1] + AppUtil.getTerm(experience.getTimeTermId());
                            } else {
                                timesTerm = termSplits[1] + experience.getTimeLimit() + " " + AppUtil.getTerm(experience.getTimeTermId());
                            }

                            String error = amountTerm + timesTerm;
                            experience.setXpError(error);

                            // Redraws every row so that the new message appears on the affected
                            // items.
                            if (cartAdapter != null) {
                                cartAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 3000, 500);
                        }
                    } else {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 3000, 500);
                    }
                }
            }
        }
    }

    @Override
    public void onExperiencesPurchased(ExperienceCategories experienceCategories) {
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }

        // Both stored cart strings are cleared so that the next cart opened starts empty.
        Settings.setCartIds(context, "");
        Settings.setExperiencesCart(context, "");

        dismiss();

        if (getActivity() != null) {
            ((MainActivity) getActivity()).refreshExperienceFragment();
        }

        // Passing -1 means the value is not 1, so the dialog shows the texts without the video
        // variants.
        new ExperiencePurchaseCompletedDialog(context, -1).showDialog();
    }

    @Override
    public void onPurchaseError(String err) {
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }

        showPurchaseError(err);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            // Reports a stat for this screen each time it resumes, as long as a context is held.
            Util.collectUserStats(context, "1021");
        }
    }
}

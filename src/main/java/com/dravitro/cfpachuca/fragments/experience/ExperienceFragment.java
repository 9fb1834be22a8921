/*
 * Shows one category's experiences in a vertical list and handles the cart, direct-buy and
 * purchase-result callbacks that the list and the purchase dialogs fire. Adding to cart checks the
 * per-user limit and stock, appends the experience to a JSON cart list kept in Settings, and
 * refreshes the host's badge a second later. Buying checks the points held in the application-wide
 * store, opens a confirmation dialog, and on confirmation sends the ids to the view model, which
 * answers through onExperiencesPurchased or onPurchaseError. The experience chosen for purchase is
 * held in a field so those answers can use it.
 */
package com.dravitro.cfpachuca.fragments.experience;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentExperienceBinding;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.BuyExperienceInterface;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.CartInterface;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.ConfirmationInfoInterface;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.ExperiencePurchaseCompletedDialog;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.InfoConfirmationDialogFragment;
import com.dravitro.cfpachuca.fragments.experience.model.Array;
import com.dravitro.cfpachuca.fragments.experience.model.Experience;
import com.dravitro.cfpachuca.fragments.experience.model.ExperienceCategories;
import com.dravitro.cfpachuca.fragments.experience.model.ExperienceCategory;
import com.dravitro.cfpachuca.fragments.experience.model.Items;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

public class ExperienceFragment extends Fragment implements CartInterface, ConfirmationInfoInterface, BuyExperienceInterface {

    private FragmentExperienceBinding binding;
    private MainActivityViewModel mainActivityViewModel;
    private Context context;
    private View view;
    private ExperienceAdapter experienceAdapter;
    private ArrayList<String> categoriesTabs = new ArrayList<>();
    private ViewGroup container;
    private ExperienceCategory experienceCategory;
    /**
     * Cast to ExperienceHostFragment wherever it is used; when it is null, notifications, the
     * fly-to-cart animation and the badge update are all skipped.
     */
    private Fragment experienceHostFragment;
    private HashMap<String, String> data;
    private ProgressBarDialog progressBarDialog;
    /**
     * Set in onBuyClicked just before the confirmation dialog opens, and read later by the
     * purchase result callbacks for the video and the limit message.
     */
    private Experience experienceForBuy;

    /**
     * Leaves the category and host null, so onCreateView shows no list.
     */
    public ExperienceFragment(){}

    ExperienceFragment(ExperienceCategory experienceCategory, Fragment expHostfragment){
        this.experienceCategory = experienceCategory;
        this.experienceHostFragment = expHostfragment;
    }

    public static ExperienceFragment newInstance(ExperienceCategory experienceCategory, Fragment expHostfragment){
        return new ExperienceFragment(experienceCategory, expHostfragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentExperienceBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        this.container = container;
        // Scoped to this fragment, so each page gets its own view model instance.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        if (experienceCategory != null) {
            showData(experienceCategory.getExperience());
        }
        return view;
    }

    /**
     * The first call builds the adapter and layout manager; later calls only hand the new list to
     * the existing adapter.
     */
    private void showData(ArrayList<Experience> experiences){
        if(experienceAdapter==null){
            experienceAdapter = new ExperienceAdapter(context, experiences, this, getParentFragmentManager());
            binding.rvExperiences.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.rvExperiences.setAdapter(experienceAdapter);
        }else{
            experienceAdapter.updateData(experiences);
        }
    }

    @Override
    public void onAddToCartClicked(Experience experience,View view) {

        // Counts how many times this id was already stored by earlier add-to-cart taps.
        int frequency = AppUtil.checkFrequencyInCartIds(experience.getExperienceId(), context);
        // Checks run in order: user limit, then sold out, then stock. For example, frequency 2,
        // numberOfPurchase 1 and maxCartAmount 3 gives 3 >= 3, so the limit message shows. All
        // three fields must hold integer strings, or parseInt throws.
        if((frequency + Integer.parseInt(experience.getNumberOfPurchase())) >= Integer.parseInt(experience.getMaxCartAmount())){
            showOutOfAmountError(experience);
        }else if(experience.getQuantity().equals("0")){
            if (experienceHostFragment != null)
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.err_item_expired), ((ExperienceHostFragment)experienceHostFragment).getRlNotification(), 3000, 500);
        }
        else if(frequency + 1 > Integer.parseInt(experience.getQuantity())){
            if (experienceHostFragment != null)
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.err_exp_quantity_left), ((ExperienceHostFragment)experienceHostFragment).getRlNotification(), 3000, 500);
        }
        else {
            ArrayList<Experience> cartList = new ArrayList<>();
            String cartData = Settings.getExperiencesCart(context);
            Gson cGson = new Gson();//creating a GSON object
            // An empty stored string means no cart yet, so parsing is skipped and the list starts
            // empty.
            if(!cartData.equals("")){
                cartList.addAll(cGson.fromJson(cartData, new TypeToken<ArrayList<Experience>>(){}.getType()));
            }
            cartList.add(experience);

            cartData = cGson.toJson(cartList);//Serializing the updated cart list

            if (experienceHostFragment != null)
                Util.startExperienceAddAnimation(((ExperienceHostFragment)experienceHostFragment).getFlyingXpCircle(), (int[])MyApplication.getInstance().get(Constants.cartLocation), view);

            Settings.setExperiencesCart(context,cartData);//Setting LIst as updated experience cart
            // Records the id separately; checkFrequencyInCartIds reads these ids on later taps.
            AppUtil.storeCartId(experience.getExperienceId(),context);
            // Effectively-final copy so the Runnable can read the list size.
            ArrayList<Experience> finalCartList = cartList;
            // The badge updates after 1000 ms on the thread that created the Handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (experienceHostFragment != null) {
                        ((ExperienceHostFragment) experienceHostFragment).setCartBadge();
                        ((ExperienceHostFragment) experienceHostFragment).setCartBadgeNumber(String.valueOf(finalCartList.size()));
                    }
                }
            },1000);
        }
    }

    @Override
    public void onRemovedFromCart(String experienceId) {
        //Unused method
    }

    @Override
    public void onBuyClicked(Experience experienceForB) {
        // Compares the two counts as strings and, unlike add-to-cart, adds no cart frequency.
        if(experienceForB.getNumberOfPurchase().equals(experienceForB.getMaxCartAmount())){
            showOutOfAmountError(experienceForB);
        }
        else if(experienceForB.getQuantity().equals("0")){
            if (experienceHostFragment != null)
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.err_item_expired), ((ExperienceHostFragment) experienceHostFragment).getRlNotification(), 3000, 500);
        }
        else {
            //region Checking Points available
            int pointsAvailable = -1;
            // Integer.parseInt throws NumberFormatException on null or non-numeric text. In that
            // case pointsAvailable stays -1, so neither branch below runs and only the generic
            // error shows.
            try {
                pointsAvailable = Integer.parseInt((String) MyApplication.getInstance().get("virtualPoints"));
            } catch (NumberFormatException ex) {
                if (getActivity() != null)
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) getActivity()).getRlNotification(), 3000, 500);
            }
            // With cost 50 and 40 points, this fails and the next branch shows the
            // not-enough-points message.
            if (pointsAvailable >= Integer.parseInt(experienceForB.getCost())) {
                this.experienceForBuy = experienceForB;
                ArrayList<Experience> experiences = new ArrayList<>();
                experiences.add(experienceForBuy);
                InfoConfirmationDialogFragment dialogFragment = new InfoConfirmationDialogFragment(experiences, this);
                dialogFragment.show(getParentFragmentManager(), null);
            } else if (pointsAvailable > -1) {
                if (experienceHostFragment != null)
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.err_not_enough_points), ((ExperienceHostFragment) experienceHostFragment).getRlNotification(), 3000, 500);
            }
            //endregion
        }
    }

    /**
     * Builds the limit message from a term split on '#'. With pieces A and B, max 3 and time limit
     * 2, the result is A + "3" + B + "2 " + the time term. For the all-time term, the number is
     * left out. Any pieces after the second are ignored.
     */
    private void showOutOfAmountError(Experience experience){
        String message = AppUtil.getTerm(AppConstants.err_out_of_amount);
        if (message.contains("#")) {
            String[] splittedMessage = message.split("#");
            if (splittedMessage.length >= 2) {
                message = splittedMessage[0] + experience.getMaxCartAmount();
                if (experience.getTimeTermId().equals("xp_all_time")) {
                    message += splittedMessage[1] + AppUtil.getTerm(experience.getTimeTermId());
                } else
                    message += splittedMessage[1] + experience.getTimeLimit() + " " + AppUtil.getTerm(experience.getTimeTermId());
            } else {
                // Reached when the term has no second piece, for example "A#", because split drops
                // trailing empty strings.
                message = AppUtil.getTerm(Constants.basicErrorTxt);
            }
        } else {
            message = AppUtil.getTerm(Constants.basicErrorTxt);
        }
        if (experienceHostFragment != null)
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, message, ((ExperienceHostFragment) experienceHostFragment).getRlNotification(), 3000, 500);
    }

    @Override
    public void onInfoConfirmed(ArrayList<Experience> experiences) {
        //Creating JSON object
        Items items = new Items();
        //creating array object
        ArrayList<Array> array = new ArrayList<>();
        // Each id is sent with amount 1. The ids must be integer strings.
        for (Experience experience:experiences) {
            Array a = new Array();
            a.setId(Integer.parseInt(experience.getExperienceId()));
            a.setAmount(1);
            array.add(a);
        }
        items.setArray(array);
        Gson gson = new Gson();
        String itemsJson = gson.toJson(items);

        // Kept in a field and rebuilt on each confirmation.
        data = new HashMap<>();
        data.put("app_id", "YOUR_APP_ID");
        data.put("key", "YOUR_API_KEY");
        data.put("user_id", Settings.getUserR(context));
        data.put("items",itemsJson);
        data.put("device_timezone", TimeZone.getDefault().getID());
        mainActivityViewModel.buyExperiences(data,this);

        // The progress dialog is created once and reused for later purchases. It closes in either
        // result callback.
        if (progressBarDialog == null) {
            progressBarDialog = new ProgressBarDialog(context);
            progressBarDialog.show();
        } else {
            progressBarDialog.show();
        }
    }

    @Override
    public void onExperiencesPurchased(ExperienceCategories experienceCategories) {
        // Runs when the purchase succeeds.
        if(progressBarDialog!=null)
            progressBarDialog.dismiss();
        // Refreshes the list, stores the new coin and point balances returned in the response, and
        // updates the header.
        if(getActivity()!=null)
            ((MainActivity)getActivity()).refreshExperienceFragment();

        // Set new Coins Balance
        MyApplication.getInstance().set("walletCoins", experienceCategories.getCoins());

        // Set new Virtual Points Balance
        MyApplication.getInstance().set("virtualPoints", experienceCategories.getPoints());

        if(getActivity()!=null && getActivity() instanceof MainActivity)
            ((MainActivity)getActivity()).updateHeaderCoinsAndIconWithoutAvatarRewardDialog("experience_list");

        //Showing Completed buy dialog
        new ExperiencePurchaseCompletedDialog(context, experienceForBuy.getVideoAfterBuy()).showDialog();
    }

    @Override
    public void onPurchaseError(String error) {
        if(progressBarDialog!=null)
            progressBarDialog.dismiss();
        // Expected shape: a marker segment, then '#', item ids split by '|', then '#', values
        // split by '|'. Only the first value is read.
        if(error.contains("err_xp_purchase")){
            // Any '#' count other than two means nothing is shown.
            String errorHeaders[] = error.split("#");
            if(errorHeaders.length == 3){//Items and results
                String headers[] = errorHeaders[1].split("\\|");//items
                String values[] = errorHeaders[2].split("\\|");//Values
                if(headers.length >= 1 && values.length >= 1){
                    if(values[0].contains("err_out_of_amount")){
                        // The '$' is escaped because split takes a regex. For example,
                        // "err_out_of_amount$a$b$c" gives 4 parts and shows the limit message for
                        // experienceForBuy; fewer parts show the generic error.
                        String errorOut[] = values[0].split("\\$");
                        if(errorOut.length >= 4){
                            if(experienceForBuy!=null)
                                showOutOfAmountError(experienceForBuy);
                        }else{
                            if (experienceHostFragment != null)
                                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), ((ExperienceHostFragment) experienceHostFragment).getRlNotification(), 3000, 500);
                        }
                    }else if (experienceHostFragment != null)
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(values[0]), ((ExperienceHostFragment)experienceHostFragment).getRlNotification(), 3000, 500);
                }

            }
        }else if (experienceHostFragment != null)
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(error), ((ExperienceHostFragment)experienceHostFragment).getRlNotification(), 3000, 500);
    }
}

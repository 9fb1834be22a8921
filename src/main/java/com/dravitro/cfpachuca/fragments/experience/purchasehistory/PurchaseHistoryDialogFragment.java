/*
 * Full-width dialog that lists the user's purchases. On view creation it asks
 * MainActivityViewModel for the history, with itself as callback, and shows a shimmer until the
 * result or error callback replaces it with rows or a no-items panel. Tapping a row starts an
 * experience lookup by id, and the result callback opens ExperienceDetailsDialogFragment for the
 * first experience of the first category. While resumed it registers itself in MyApplication under
 * Constants.dialogFragment and clears that entry in onDestroy. If opened with "exphost", it asks
 * MainActivity to refresh its experience screen when its view is destroyed.
 */
package com.dravitro.cfpachuca.fragments.experience.purchasehistory;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentPurchaseHistoryBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.experience.ExperienceDetailsDialogFragment;
import com.dravitro.cfpachuca.fragments.experience.ExperienceInterface;
import com.dravitro.cfpachuca.fragments.experience.model.ExperienceCategories;
import com.dravitro.cfpachuca.fragments.experience.model.Purchase;
import com.dravitro.cfpachuca.fragments.experience.model.PurchaseItems;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

public class PurchaseHistoryDialogFragment extends DialogFragment implements PurchaseHistoryInterface, ExperienceInterface {

    private DialogFragmentPurchaseHistoryBinding binding;
    private View view;
    private Context context;
    private MainActivityViewModel mainActivityViewModel;
    private HashMap<String, String> data;
    private PurchaseHistoryAdapter purchaseHistoryAdapter;
    /**
     * Compared with "exphost" in onDestroyView, so it must be non-null.
     */
    private String openedFrom;

    public PurchaseHistoryDialogFragment(String openedFrom) {
        this.openedFrom = openedFrom;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentPurchaseHistoryBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        // Scoped to this fragment, so the view model lives only as long as this dialog and is not
        // the activity's instance.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // context is set just above and must be set first, because getData reads it to fetch the
        // user id.
        getData();
        setTerms();
        clickListeners();

        binding.shimmerFrameLayout.setVisibility(View.VISIBLE);

        return view;
    }

    /**
     * Requires the view to exist, since it uses binding directly. It empties the current rows,
     * restores the loading state, hides the no-items panel and requests the history again.
     */
    public void refreshData() {
        if (purchaseHistoryAdapter != null) {
            purchaseHistoryAdapter.clearList();
        }

        binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
        binding.rlNoItems.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is gone, so MainActivity refreshes its experience screen once this
        // dialog closes.
        if (openedFrom.equals("exphost")) {
            if (getActivity() != null) ((MainActivity) getActivity()).refreshExperienceFragment();
        }
    }

    private void getData() {
        // Request parameters are rebuilt on every call; the device time zone ID, such as
        // America/Mexico_City, goes with each request.
        data = new HashMap<>();
        data.put("app_id", "5");
        data.put("key", "YOUR_API_KEY");
        data.put("user_id", Settings.getUserR(context));
        data.put("device_timezone", TimeZone.getDefault().getID());

        mainActivityViewModel.getPurchaseHistory(data, this);
    }

    /**
     * A null list and an empty list both end in showNoData. The first non-empty list creates the
     * adapter and layout manager once; later lists only replace the adapter's data.
     */
    private void showData(ArrayList<Purchase> items) {
        if (items != null) {
            if (items.size() > 0) {
                if (purchaseHistoryAdapter == null) {
                    purchaseHistoryAdapter = new PurchaseHistoryAdapter(context, items, this);
                        binding.rvHistoryItems.setLayoutManager(new LinearLayoutManager(context,
                                LinearLayoutManager.VERTICAL, false));
                    binding.rvHistoryItems.setAdapter(purchaseHistoryAdapter);
                } else {
                    purchaseHistoryAdapter.updateData(items);
                }
            } else {
                showNoData();
            }
        } else {
            showNoData();
        }
    }

    /**
     * Also hides the shimmer, because the error path reaches here without the received callback
     * hiding it.
     */
    private void showNoData() {
        binding.shimmerFrameLayout.setVisibility(View.GONE);
        binding.rlNoItems.setVisibility(View.VISIBLE);
    }

    private void setTerms() {
        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.xp_history_title));
        binding.tvNoData.setText(AppUtil.getTerm(AppConstants.xp_history_no_item));
    }

    private void clickListeners() {
        // Each handler calls Util.handleMultipleClicks before acting, and the avatar and sponsor
        // handlers assume the host activity is MainActivity.
        binding.header.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            dismiss();
        });

        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if(getActivity() != null) ((MainActivity) getActivity()).userProfileClick();
        });

        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if(getActivity() != null) ((MainActivity) getActivity()).userAddSponsorClick();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies before the dialog window is built.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Done in onStart because the dialog and its window exist by then.
            dialog.getWindow().setWindowAnimations(R.style.EntryAnimation);
        }
    }

    @Override
    public void onPurchaseHistoryReceived(PurchaseItems purchaseItems) {
        // The result can arrive after the fragment is detached; returning early avoids touching a
        // view that is gone.
        if (!isAdded()) return;
        binding.shimmerFrameLayout.setVisibility(View.GONE);
        // getPurchase may return null, which showData treats as no data.
        showData(purchaseItems.getPurchase());
    }

    @Override
    public void onPurchaseHistoryError(String error) {
        // The error string is a term key, turned into display text by AppUtil.getTerm.
        showNoData();
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(error), binding.rlNotification, 3000, 500);
    }

    @Override
    public void onPurchaseClicked(Purchase purchase) {
        // Stays visible until onResultsReceived or onError hides it.
        binding.progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> map = new HashMap<>();
        map.put("app_id", "5");
        map.put("key", "YOUR_API_KEY");
        map.put("user_id", Settings.getUserR(context));
        // Looks up the experience by the purchase's experience id so the details dialog gets the
        // full record.
        map.put("id", purchase.getExperienceId());
        map.put("device_timezone", TimeZone.getDefault().getID());

        mainActivityViewModel.getExperiences(map, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and cleared only in onDestroy, so the entry stays set while
        // the dialog is paused.
        MyApplication.getInstance().set(Constants.dialogFragment, this);
        if(context != null) Util.collectUserStats(context,"1022");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().set(Constants.dialogFragment, null);
    }

    @Override
    public void onResultsReceived(ExperienceCategories experienceCategories) {
        if (!isAdded()) return;
        binding.progressBar.setVisibility(View.GONE);

        // Details open only when there is at least one category and the first category has at
        // least one experience; otherwise a generic error term is shown.
        if (experienceCategories != null && experienceCategories.getExperienceCategories() != null &&
                experienceCategories.getExperienceCategories().size() > 0 &&
                experienceCategories.getExperienceCategories().get(0).getExperience().size() > 0) {
            // Shown through the parent fragment manager, so it opens beside this dialog, not
            // inside it.
            new ExperienceDetailsDialogFragment(experienceCategories.getExperienceCategories().get(0).getExperience().get(0), true)
                    .show(getParentFragmentManager(), "experience_details");
        } else {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 3000, 500);
        }

    }

    @Override
    public void onError(String error) {
        // Hides the progress bar that onPurchaseClicked showed, then shows the translated error.
        binding.progressBar.setVisibility(View.GONE);
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(error), binding.rlNotification, 3000, 500);
    }
}

/*
 * Shows one check-in in a dialog: its image, title, description, coin and point amounts, and a
 * check-in button tinted by whether it was already used today. The button passes the check-in and
 * this dialog to CheckInNewInterface.onBtnCheckInClicked. Because the dialog implements
 * CheckInNewDetailsInterface, the handler can answer with onError, which shows the duplicate
 * check-in notice, or with onDataRefreshed, which closes the dialog. getData reads the check-in
 * given to the constructor and runs from onCreateView once binding and context are set. The header
 * buttons cast the activity to MainActivity, so the dialog expects to be hosted by it.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentCheckInDetailsBinding;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckIn;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class CheckInNewDetailsDialogFragment extends DialogFragment implements CheckInNewDetailsInterface {

    private View view;
    private Context context;
    private FragmentCheckInDetailsBinding binding;
    /**
     * The single check-in on display; it must be non-null before onCreateView, because getData
     * reads it without checks.
     */
    private CheckIn subCategory;
    private CheckInNewInterface checkInNewInterface;

    public CheckInNewDetailsDialogFragment(CheckIn subCategory, CheckInNewInterface checkInNewInterface) {
        this.subCategory = subCategory;
        this.checkInNewInterface = checkInNewInterface;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        binding = FragmentCheckInDetailsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // Taken from the inflated view and used by getData, onError and onResume; it stays null
        // until this runs.
        context = view.getContext();

        binding.header.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // getDialog can return null, so every dismiss in this class is guarded.
            if (getDialog() != null){
                getDialog().dismiss();
            }
        });

        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null){
                ((MainActivity) getActivity()).userProfileClick();
            }
        });

        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null){
                ((MainActivity) getActivity()).userAddSponsorClick();
            }
        });

        getData();

        return view;
    }

    private void getData(){

        // getMediaType must be non-null here, since equals is called on it.
        if (subCategory.getMediaType().equals("1")){
            // Media type "1" loads the media URL itself and any other type loads the thumbnail.
            // The ts query value and the ObjectKey signature tie each request to a timestamp, so a
            // new timestamp skips the cached copy while an unchanged one reuses the disk-cached
            // resource. A failed load shows news_placeholder.
            Glide.with(context)
                    .load(subCategory.getMediaUrl() + "?ts=" + subCategory.getMediaTs())
                    .signature(new ObjectKey(subCategory.getMediaTs()))
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .error(R.drawable.news_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.image);
        }else {
            Glide.with(context)
                    .load(subCategory.getThumbUrl() + "?ts=" + subCategory.getThumbTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .error(R.drawable.news_placeholder)
                    .signature(new ObjectKey(subCategory.getMediaTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.image);
        }

        binding.btnCheckIn.setText(AppUtil.getTerm(AppConstants.xpc_checkin_btn));

        binding.tvCardTitle.setText(subCategory.getTitle());
        binding.tvCardDescription.setText(subCategory.getDesc());
        binding.tvCoinAmount.setText("" + subCategory.getQuantityCoins());
        binding.tvPointAmount.setText("" + subCategory.getQuantityPoints());

        // Zero gives the orange tint; any other value gives the disabled tint, yet the button
        // stays clickable in both cases.
        if (subCategory.getAlreadyCheckedToday() == 0){
            binding.btnCheckIn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.main_orange_color));
        }else{
            binding.btnCheckIn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_btn_color));
        }

        binding.btnCheckIn.setOnClickListener(v -> {
            Util.handleMultipleClicks(binding.btnCheckIn);
            if (checkInNewInterface != null){
                // The flag is true when the check-in was already done today, which leaves the
                // decision to the handler. The handler receives this dialog so it can reply
                // through onError or onDataRefreshed.
                if (subCategory.getAlreadyCheckedToday() == 0){
                    checkInNewInterface.onBtnCheckInClicked(false, subCategory, CheckInNewDetailsDialogFragment.this);
                }else{
                    checkInNewInterface.onBtnCheckInClicked(true, subCategory, CheckInNewDetailsDialogFragment.this);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called in onCreate rather than
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // MainActivity's refreshOpenedDialogFragments is called each time this view is destroyed.
        if (getActivity() != null){
            ((MainActivity) getActivity()).refreshOpenedDialogFragments();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dlg = getDialog();
        if (dlg != null){
            // The window exists only once the dialog has started, so the entry animation is set
            // here on every start.
            dlg.getWindow().setWindowAnimations(R.style.EntryAnimation);
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // Stopping the fragment, for example when the app goes to the background, dismisses the
        // dialog, so it does not reappear on return.
        if (getDialog() != null){
            getDialog().dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is null until onCreateView runs, so the stats call waits for it; the call
        // repeats on every resume.
        if (context != null) {
            Util.collectUserStats(context, "1031");
        }
    }

    @Override
    public void onError() {
        // Called by the check-in handler. It shows the duplicate check-in message inside
        // rlNotification, so the binding must still exist when it is called.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                context,
                AppUtil.getTerm(AppConstants.err_checkin_duplicate),
                binding.rlNotification, 2000,500);
    }

    @Override
    public void onDataRefreshed() {
        if (getDialog() != null){
            getDialog().dismiss();
        }
    }
}

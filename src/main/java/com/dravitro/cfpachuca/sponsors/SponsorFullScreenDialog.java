/*
 * Shows one sponsor banner full screen as a dialog and reports both its view and its click to the
 * sponsor stats. onCreate sets the dialog style. onCreateView decodes the banner from the
 * arguments, hides the countdown, progress and video views, loads the picture with Glide and
 * records a view hit at once. onStart then sets the entry animation on the window. The
 * FragmentManager given through setupFragmentManager is read only when the picture is tapped, to
 * open the sponsor.
 */
package com.dravitro.cfpachuca.sponsors;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.DialogFullscreenSponsorBinding;
import com.dravitro.cfpachuca.settings.AppUtil;

/**
 * Full-screen pop-up of the sponsor banner in position "3". It needs a "banner" argument holding
 * the Banner as JSON, and setupFragmentManager() must be called before it is shown. The sponsor
 * picture fills the screen; a tap records a click hit and opens the sponsor like SponsorDialog
 * does, the close icon only closes.
 */
public class SponsorFullScreenDialog extends DialogFragment {

    private DialogFullscreenSponsorBinding binding;
    private Context context;
    private Banner banner;
    /**
     * Stays null until setupFragmentManager is called, and is passed unchanged to
     * AppUtil.handleSponsorShow on a tap.
     */
    private FragmentManager fragmentManager;
    /**
     * Hit type codes for collectSponsorStats: "3" view, "4" click.
     */
    private final String HIT_TYPE_CLICK = "4", HIT_TYPE_VIEW = "3";

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can return null, as when the fragment is not showing as a dialog, and then no
        // animation is set.
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.getWindow()
                    .setWindowAnimations(R.style.EntryAnimation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, or it has no effect on the
        // window.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialogSponsor);
    }

    public void setupFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFullscreenSponsorBinding.inflate(inflater, container, false);
        context = getContext();
        // The banner is decoded again each time the view is created, so the "banner" argument must
        // stay in the arguments for the fragment's whole life, including after re-creation.
        banner = new Gson().fromJson(getArguments().getString("banner"), Banner.class);

        // A sponsor banner has no close countdown and no video.
        binding.progressBar.setVisibility(View.GONE);
        binding.tvCloseDelay.setVisibility(View.GONE);
        binding.pvSponsor.setVisibility(View.GONE);
        binding.ivClose.setVisibility(View.VISIBLE);
        binding.ivClose.setOnClickListener(v -> dismiss());

        // The timestamp goes both into the URL and into the Glide signature. A new timestamp
        // therefore gives a new cache key and a fresh download, while the same timestamp reuses
        // the cached resource. For example, timestamp 17 loads the icon URL followed by "?=17".
        Glide.with(context)
                .load(banner.getIconUrl() + "?=" + banner.getIconTs())
                .signature(new ObjectKey(banner.getIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivSponsor);

        String bannerId = Integer.toString(banner.getId());
        // The view hit is recorded on every view creation, so a dialog that is re-created counts a
        // second view.
        Util.collectSponsorStats(context, bannerId, banner.getBannerPosition(), HIT_TYPE_VIEW);
        binding.ivSponsor.setOnClickListener(v -> {
            // Guards against repeated taps before the stat and navigation run.
            Util.handleMultipleClicks(v);
            Util.collectSponsorStats(context, bannerId, banner.getBannerPosition(), HIT_TYPE_CLICK);
            AppUtil.handleSponsorShow(context, banner, fragmentManager, null);
            // The sponsor page may already have saved the state, so dismissal must not throw.
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }
}

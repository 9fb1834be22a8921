/*
 * Shows a campaign position full screen as a DialogFragment, decoded from a JSON string in the
 * "banner" argument. It displays a background image and either a picture or a video for the last
 * advertising banner. When the position has a close delay, the dialog cannot be canceled and a
 * countdown text and progress animation run until the close button appears; otherwise it can be
 * closed at once. Creating the view records a view hit. Tapping the background records a click
 * hit, hands the banner's target URL to AppUtil.handleAdvertisingShow and dismisses.
 * setupFragmentManager must be called beforehand, because the manager does not travel in the
 * arguments and is used on click and by the video view.
 */
package com.dravitro.cfpachuca.sponsors;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.customviews.VideoSponsorView;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.math.BigDecimal;

/**
 * Sponsor Advertising FullScreen dialog
 */
public class SponsorAdvertisingFullScreenDialog extends DialogFragment {
    private ProgressBar progressBar;
    private ImageView ivClose, ivBackground;
    private CountDownTimer countDownTimer;
    private TextView tvCloseDelay;
    private Context context;
    private ImageView ivSponsor;
    private VideoSponsorView videoView;
    /**
     * Raw JSON from the "banner" argument; sponsor holds its decoded form.
     */
    private String json = "";
    private CampaignPosition sponsor;
    private FragmentManager fragmentManager;
    /**
     * Hit type codes passed as the last argument of Util.collectAdvertisingStats: "3" on view, "4"
     * on background click.
     */
    private final String HIT_TYPE_CLICK = "4", HIT_TYPE_VIEW = "3";

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the entry animation
        // is set only when a dialog exists; this repeats on every start.
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.getWindow()
                    .setWindowAnimations(R.style.EntryAnimation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title-less window with the WideDialogSponsor theme; setStyle takes effect only if called
        // before the dialog is created, which onCreate guarantees.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialogSponsor);
    }

    /**
     * Must be called before the view is created, since fragmentManager is passed to the video view
     * and to AppUtil on click and is otherwise null.
     */
    public void setupFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fullscreen_sponsor, container, false);
        // Views are bound first because every step below writes to them.
        initViews(view);
        context = getContext();
        Gson gson = new Gson();
        // Without arguments sponsor stays null, and the next step reads it, so the "banner"
        // argument is required.
        if (getArguments() != null) {
            json = getArguments().getString("banner");
            sponsor = gson.fromJson(json, CampaignPosition.class);
        }
        if (sponsor.getCloseDelay() > 0) {
            // Blocks back-key and outside-touch cancel until the countdown finishes.
            setCancelable(false);
            progressBar.setVisibility(View.VISIBLE);
            tvCloseDelay.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            // Runs for closeDelay seconds converted to milliseconds, with a 1 ms tick interval.
            countDownTimer = new CountDownTimer(sponsor.getCloseDelay() * 1000, 1) {
                @Override
                public void onTick(long l) {
                    // Remaining milliseconds become whole seconds, truncated: 4999 ms gives 4.999
                    // and shows 4, so the text reads 0 during the last second.
                    int value = new BigDecimal(String.valueOf(l / 1000f)).intValue();
                    tvCloseDelay.setText(String.valueOf(value));
                }

                @Override
                public void onFinish() {
                    // At the end the text gives way to the close button, canceling is allowed
                    // again, and only now does the close button get its listener.
                    tvCloseDelay.setVisibility(View.GONE);
                    ivClose.setVisibility(View.VISIBLE);
                    setCancelable(true);
                    ivClose.setOnClickListener(v -> dismiss());
                }
            }.start();
            // Animates progress from its current value to 101 over the same duration as the timer,
            // linearly so the bar keeps pace with the countdown.
            ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 101);
            progressAnimator.setDuration(sponsor.getCloseDelay() * 1000);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.start();
        } else {
            // With no delay the countdown text is hidden and the close button is hooked at once;
            // the progress bar is left as the layout sets it.
            tvCloseDelay.setVisibility(View.GONE);
            setCancelable(true);
            ivClose.setOnClickListener(v -> dismiss());
        }
        // The timestamp after "?=" and as the Glide signature gives each new background timestamp
        // its own cache key in the RESOURCE disk cache.
        Glide.with(context)
                .load(sponsor.getBackgroundUrl() + "?=" + sponsor.getBackgroundTs())
                .signature(new ObjectKey(sponsor.getBackgroundTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivBackground);
        if (sponsor.getAdvertisingBanners().size() > 0) {
            String bannerId = sponsor.getAdvertisingBanners().get(sponsor.getAdvertisingBanners().size() - 1).getBannerId();
            // One view hit, for the last banner, each time the view is created.
            Util.collectAdvertisingStats(context, sponsor.getPositionId(), bannerId, "0", HIT_TYPE_VIEW);
        }
        // The background takes clicks even while the close delay runs, so tapping it leaves the ad
        // before the close button appears.
        ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);//Protection against multiple clicking
                if (sponsor.getAdvertisingBanners().size() > 0) {
                    String bannerId = sponsor.getAdvertisingBanners().get(sponsor.getAdvertisingBanners().size() - 1).getBannerId();
                    Util.collectAdvertisingStats(context, sponsor.getPositionId(), bannerId, "0", HIT_TYPE_CLICK);
                }
                // Reads the last banner only when the list is not empty.
                if (sponsor.getAdvertisingBanners().size() > 0) {
                    AppUtil.handleAdvertisingShow(context, sponsor, fragmentManager, null, sponsor.getAdvertisingBanners().get(sponsor.getAdvertisingBanners().size() - 1).getUrlTarget());
                }
                // Allows state loss, so dismissal also goes through after the host has saved its
                // state; it runs whether or not a banner existed.
                dismissAllowingStateLoss();
            }
        });
        // Media type "1" shows a picture and "2" a video; any other value shows neither, leaving
        // both views as the layout sets them.
        if (sponsor.getAdvertisingBanners().size() > 0) {
            if (sponsor.getAdvertisingBanners().get(sponsor.getAdvertisingBanners().size() - 1).getMediaType().equals("1")) {
                showPicture();
            } else if (sponsor.getAdvertisingBanners().get(sponsor.getAdvertisingBanners().size() - 1).getMediaType().equals("2")) {
                showVideo();
            }
        }
        return view;
    }

    /**
     * Show video logic
     */
    private void showVideo() {
        // The video view takes the picture's place. Positions "0" and "2" both center it, "1" pins
        // it to the top, "3" to the bottom, and other values leave its layout params unchanged.
        // Rules are added to the existing params, so they combine with those the layout already
        // set.
        ivSponsor.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        if (sponsor.getVideoPosition().equals("0")) {// center
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            videoView.setLayoutParams(params);
        } else if (sponsor.getVideoPosition().equals("1")) { // top
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            videoView.setLayoutParams(params);
        } else if (sponsor.getVideoPosition().equals("2")) {// responsive
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            videoView.setLayoutParams(params);
        } else if (sponsor.getVideoPosition().equals("3")) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            videoView.setLayoutParams(params);
        }

        // The screen width stored in MyApplication under Constants.screenWidth is cast to int and
        // passed to the video view with this fragment and the fragment manager.
        videoView.loadVideo(context, sponsor, (int) MyApplication.getInstance().get(Constants.screenWidth), fragmentManager, this);
    }

    /**
     * Dp to px converter
     */
    public int dpToPx(Context context) {
        // Passes the value getDimension returns for R.dimen._70dp through applyDimension as a dip
        // value against the current display metrics, truncated to int; the method takes no size
        // argument.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                context.getResources().getDimension(R.dimen._70dp),
                context.getResources().getDisplayMetrics());
    }

    /**
     * Show picture logic
     */
    private void showPicture() {
        ivSponsor.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        // Setting the position to "0" means only the first branch runs, so the picture fills its
        // parent in both directions; it also overwrites the position stored on sponsor.
        sponsor.setVideoPosition("0");
        if (sponsor.getVideoPosition().equals("0")) {// center
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivSponsor.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            ivSponsor.setLayoutParams(params);
        } else if (sponsor.getVideoPosition().equals("1")) { // top
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivSponsor.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            ivSponsor.setLayoutParams(params);
        } else if (sponsor.getVideoPosition().equals("2")) {// responsive
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivSponsor.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            ivSponsor.setLayoutParams(params);
        } else if (sponsor.getVideoPosition().equals("3")) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivSponsor.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            ivSponsor.setLayoutParams(params);
        }
        // Reached only from onCreateView after the non-empty check, so the last-banner index is
        // valid.
        String imgUrl = sponsor.getAdvertisingBanners().get(sponsor.getAdvertisingBanners().size() - 1).getUrlSource() + "?=" +
                sponsor.getAdvertisingBanners().get(sponsor.getAdvertisingBanners().size() - 1).getSourceTs();
        // Unlike the other loads here, this one is center-cropped and skips the disk cache, so the
        // picture is not stored on disk between showings.
        Glide.with(context)
                .load(imgUrl)
                .signature(new ObjectKey(sponsor.getAdvertisingBanners().get(sponsor.getAdvertisingBanners().size() - 1).getSourceTs()))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivSponsor);
    }

    /**
     * All views initiator
     */
    private void initViews(View view) {
        // Binds every view field; onCreateView calls it before anything touches them.
        ivClose = view.findViewById(R.id.ivClose);
        ivBackground = view.findViewById(R.id.ivBackground);
        progressBar = view.findViewById(R.id.progressBar);
        ivSponsor = view.findViewById(R.id.ivSponsor);
        videoView = view.findViewById(R.id.pvSponsor);
        tvCloseDelay = view.findViewById(R.id.tv_close_delay);
    }
}

/*
 * A dialog that previews a lineup screenshot, posts it with its sport event id through the view
 * model, and then closes the lineup dialogs or offers a share panel with bonus points and coins.
 * onCreateView reads the arguments, loads the preview and wires the buttons. The post button sends
 * a request with this fragment as the callback, and the replies come back through the
 * LineUpInterface methods below. closeAllDialogs dismisses the sibling lineup dialogs by tag and
 * then this one after a short delay.
 */
package com.dravitro.cfpachuca.fragments.lineup_new;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.qualania.network.onrequest.eventlineup.LineUpInterface;
import com.qualania.network.onrequest.eventlineup.LineUpXml;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.ImageDataUtil;
import com.qualania.util.Util;
import com.loginmodule.network.pojo.EventLineup;
import com.loginmodule.network.pojo.SportEventId;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentLineupPostImageBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

public class LineupPostImageFragment extends DialogFragment implements LineUpInterface {

    private FragmentLineupPostImageBinding binding;
    private Context context;
    /**
     * Request parameters, rebuilt from scratch on each post.
     */
    private HashMap<String, String> data;
    private ArrayList<String> playerIds = new ArrayList<>();
    /**
     * Bundle.getString returns null for an absent key, so getData can replace these empty defaults
     * with null.
     */
    private String sportEventId = "", uri = "", imagePath;
    private MainActivityViewModel mainActivityViewModel;
    private LineUpInterface lineUpInterface;
    /**
     * Outer screen's callback, set only by the one-argument constructor. An instance built with
     * the no-argument constructor leaves it null, but that instance dismisses itself in onAttach.
     */
    private LineUpInterface zonaLineupInterface;
    // Set when created without a callback (e.g. restored by the system); such an instance dismisses itself
    private boolean close = true;

    public LineupPostImageFragment() {

    }

    public LineupPostImageFragment(LineUpInterface zonaLineUpInterface) {
        // Clearing the flag keeps onAttach from dismissing this instance.
        close = false;
        this.zonaLineupInterface = zonaLineUpInterface;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (close) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLineupPostImageBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // A transparent background, no title and zero dim mean only the layout's own views show
        // over the screen behind.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0f);

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.WideDialog);

        context = getContext();

        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // The view model reports back to this fragment, which then forwards success to
        // zonaLineupInterface.
        lineUpInterface = this;
        getData();
        clickListeners();

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void clickListeners() {
        binding.btnPostLineup.setOnClickListener(v -> {
            Util.handleMultipleClicks(binding.btnPostLineup);
            postImageIntoLineupGallery();
            // The spinner appears once the request is issued; onLineUpSendSuccess and
            // lineUpAlreadySent hide it again.
            binding.progressBar.setVisibility(View.VISIBLE);
        });
        binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnCloseShare.setOnClickListener(v -> {
            closeAllDialogs();
        });
    }

    private void postImageIntoLineupGallery() {
        prepareData();
    }

    private void prepareData() {
        // shareResults sends the same parameters with action "1" and an empty image path; this
        // request uses action "0" and carries the screenshot path.
        data = new HashMap<>();
        data.put("key", "YOUR_LINEUP_POST_KEY");
        data.put("app_id", "5");
        data.put("action", "0");
        data.put("user_id", Settings.getUserR(context));
        data.put("p", "event_lineup");
        data.put("sport_event_id", sportEventId);
        mainActivityViewModel.sendEventLineUp(data, lineUpInterface, imagePath, context);
    }

    private void getData() {
        // newInstance supplies an empty Bundle, so arguments are non-null but each key stays null
        // unless the caller adds it.
        if (getArguments() != null) {
            imagePath = getArguments().getString("imagePath");
            sportEventId = getArguments().getString("sportEventId");
            uri = getArguments().getString("uri");
        }
        // Glide is called only for a non-empty path, so the preview stays blank otherwise.
        if (imagePath != null && !imagePath.equals("")) {
            Glide.with(context).load(imagePath).into(binding.ivLineupScreenshot);
        }
        setTerms();
    }

    private void setTerms() {
        binding.btnPostLineup.setText(AppUtil.getTerm("lineup_post_btn"));
        binding.buttonCancel.setText(AppUtil.getTerm("lineup_cancel"));
        binding.tvUploadType.setText(AppUtil.getTerm("lineup_prize"));
    }

    /**
     * Only the callback is set here; callers put imagePath, sportEventId and uri into
     * getArguments() themselves before showing.
     */
    public static LineupPostImageFragment newInstance(LineUpInterface lineUpInterface) {
        Bundle args = new Bundle();
        LineupPostImageFragment fragment = new LineupPostImageFragment(lineUpInterface);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onLineUpSendSuccess(LineUpXml lineUpXml) {
        binding.progressBar.setVisibility(View.GONE);
        // Stores an EventLineup holding just this one event id in the application object under
        // "eventLineUp".
        SportEventId sportEvent = new SportEventId();
        sportEvent.setSportEventId(sportEventId);
        ArrayList<SportEventId> sportEventsList = new ArrayList<>();
        sportEventsList.add(sportEvent);
        EventLineup eventLineup = new EventLineup();
        eventLineup.setSportEventIdArrayList(sportEventsList);
        MyApplication.getInstance().set("eventLineUp", eventLineup);
        zonaLineupInterface.onLineUpSendSuccess(lineUpXml);

        if (getActivity() != null) {
            ((MainActivity) getActivity()).showDailyReward(lineUpXml.getUserInfoLineUp());
        }

        // The upload view hides, and the panel that replaces it depends on the share values. If
        // either share value is missing, or both are "0", everything closes. For example, coins
        // "0" and points "10" still open the share panel.
        binding.uploadView.setVisibility(View.INVISIBLE);
        if (lineUpXml.getShareInfo().getSharePoints() == null || lineUpXml.getShareInfo().getShareCoins() == null) {
            closeAllDialogs();
        } else if (lineUpXml.getShareInfo().getShareCoins().getShareCoins().equals("0") && lineUpXml.getShareInfo().getSharePoints().getSharePoints().equals("0")) {
            closeAllDialogs();
        } else {
            setLineupShare(lineUpXml);
        }
    }

    private void setLineupShare(LineUpXml lineUpXml) {
        binding.tvShareStatic.setText(AppUtil.getTerm("lineup_share"));
        binding.tvGetBonusStatic.setText(AppUtil.getTerm("lineup_share_desc"));
        binding.btnShareLineup.setText(AppUtil.getTerm("lineup_share_btn"));
        binding.btnCloseShare.setText(AppUtil.getTerm("lineup_cancel"));
        binding.tvPointsShare.setText(lineUpXml.getShareInfo().getSharePoints().getSharePoints());
        binding.tvCoinsShare.setText(lineUpXml.getShareInfo().getShareCoins().getShareCoins());
        binding.rlShareLineup.setVisibility(View.VISIBLE);
        binding.btnShareLineup.setOnClickListener(v -> {
            // The image Uri is built from the preview view and the user's nick, and a null result
            // makes the tap do nothing.
            Uri bitmapUri = ImageDataUtil.getImageUri(binding.ivLineupScreenshot, context, Settings.getUserNick(context));
            if (bitmapUri != null) {
                shareResults(bitmapUri);
            }
        });
    }

    private void shareResults(Uri uri) {
        // A chooser opens only for a non-null uri, but the share request below is sent in either
        // case.
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the app the user picks read the content Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getActivity().getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/jpeg");
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }

        // This local map shadows the data field, so the last post's parameters stay untouched.
        HashMap<String, String> data = new HashMap<>();
        data.put("app_id", "5");
        data.put("user_id", Settings.getUserR(context));
        data.put("key", "YOUR_LINEUP_SHARE_KEY");
        data.put("action", "1");
        data.put("p", "event_lineup");
        data.put("sport_event_id", sportEventId);
        mainActivityViewModel.sendEventLineUp(data, lineUpInterface, "", context);
    }

    private void closeAllDialogs() {
        // getParentFragmentManager throws once the fragment is detached, so a late callback
        // returns here instead.
        if (!isAdded()) {
            return;
        }
        // Each sibling lineup dialog is found by tag, cast to DialogFragment and dismissed if it
        // is present.
        Fragment prev = getParentFragmentManager().findFragmentByTag("lineup_creation_select_players_fragment");
        if (prev != null) {
            DialogFragment df = (DialogFragment) prev;
            df.dismiss();
        }
        Fragment prevEdit = getParentFragmentManager().findFragmentByTag("lineup_creation_fragment");
        if (prevEdit != null) {
            DialogFragment df1 = (DialogFragment) prevEdit;
            df1.dismiss();
        }
        Fragment prevGallery = getParentFragmentManager().findFragmentByTag("gallery_lineup_fragment");
        if (prevGallery != null) {
            DialogFragment df2 = (DialogFragment) prevGallery;
            df2.dismiss();
        }

        // Close this dialog smoothly
        new Handler().postDelayed(() -> dismiss(), 500);
    }

    @Override
    public void lineUpAlreadySent(String message) {
        // The button stays usable and the dialog stays open. Only the spinner is hidden, and an
        // error banner with a localized term appears in rlNotification.
        binding.progressBar.setVisibility(View.GONE);
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.lineup_already_sent), binding.rlNotification, 2000, 500);

    }

    @Override
    public void onLineupShared(LineUpXml lineUpXml) {
        // The reward dialog is shown first, and the lineup dialogs close only while this fragment
        // is still attached.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showDailyReward(lineUpXml.getUserInfoLineUp());
        }
        if (isAdded()) {
            closeAllDialogs();
        }
    }
}

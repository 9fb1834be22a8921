/*
 * Builds a pager with one page per entry of IMAGES and a row of radio dots with one dot per page.
 * The page listener and the first call to showPage keep the checked dot and the button's label in
 * step with the visible page. The button only dismisses the dialog. onDismiss then reaches the
 * login activity and shows its content, whether the user skipped, finished or closed the tutorial
 * another way.
 */
package com.dravitro.cfpachuca.fragments.tutorial;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.LoginActivity;
import com.dravitro.cfpachuca.adapters.tutorial.TutorialPagerAdapter;
import com.dravitro.cfpachuca.adapters.tutorial.TutorialViewPagerItem;
import com.dravitro.cfpachuca.databinding.DialogFragmentTutorialBinding;
import com.dravitro.cfpachuca.databinding.FragmentTutorialHolderBinding;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

/**
 * The tutorial of the first launch, over the login screen: pages of what the app offers, with a
 * dot per page. Skipping, finishing or closing it shows the login screen's content.
 */
public class TutorialDialogFragment extends DialogFragment {

    /**
     * The length of this array sets the number of pages and dots, and which position counts as the
     * last page. Each entry needs the terms tutorial_header_N and tutorial_text_N, with N counted
     * from 1.
     */
    private static final int[] IMAGES = {R.drawable.logo_pachuca, R.drawable.games_active_icon,
            R.drawable.icon_coin, R.drawable.avatar_placeholder};

    /**
     * The fallback host for onDismiss when the fragment's activity is not a LoginActivity; it
     * stays null with the no-argument constructor.
     */
    private final LoginActivity loginActivity;
    private FragmentTutorialHolderBinding holderBinding;

    public TutorialDialogFragment() {
        this.loginActivity = null;
    }

    public TutorialDialogFragment(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title bar, and the app theme gives the dialog the look
        // of a full screen.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFragmentTutorialBinding binding = DialogFragmentTutorialBinding.inflate(inflater, container, false);
        // The holder is attached into the fragmentTutorial container; its binding is kept in a
        // field because showPage reaches the dots and the button through it.
        holderBinding = FragmentTutorialHolderBinding.inflate(inflater, binding.fragmentTutorial, true);

        ArrayList<TutorialViewPagerItem> pages = new ArrayList<>();
        for (int i = 0; i < IMAGES.length; i++) {
            TutorialViewPagerItem page = new TutorialViewPagerItem();
            // Keys and terms are numbered from 1, so index 0 gives "tutorial_1",
            // "tutorial_header_1" and "tutorial_text_1".
            page.setKey("tutorial_" + (i + 1));
            page.setImage(IMAGES[i]);
            page.setHeaderTxt(AppUtil.getTerm("tutorial_header_" + (i + 1)));
            page.setSubText(AppUtil.getTerm("tutorial_text_" + (i + 1)));
            pages.add(page);

            RadioButton dot = new RadioButton(requireContext());
            // The dots only mirror the pager, so a tap on a dot never checks it on its own.
            dot.setClickable(false);
            holderBinding.radioGroup.addView(dot);
        }
        holderBinding.radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        holderBinding.viewPager.setAdapter(new TutorialPagerAdapter(requireContext(), pages));
        holderBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The listener only fires on a change of page, so without this call no dot is checked and
        // the button keeps the layout's text.
        showPage(0);

        holderBinding.skipForNow.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    /**
     * Checks the page's dot; on the last page the button starts the app instead of skipping.
     */
    private void showPage(int position) {
        ((RadioButton) holderBinding.radioGroup.getChildAt(position)).setChecked(true);
        // With four images the last page is position 3, where the label becomes "tutorial_start".
        boolean lastPage = position == IMAGES.length - 1;
        holderBinding.skipForNow.setText(AppUtil.getTerm(lastPage ? "tutorial_start" : "tutorial_skip"));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The attached activity comes first; the field is only used when the current activity is
        // not a LoginActivity.
        LoginActivity host = getActivity() instanceof LoginActivity ? (LoginActivity) getActivity() : loginActivity;
        if (host != null) {
            host.showContent();
        }
    }
}

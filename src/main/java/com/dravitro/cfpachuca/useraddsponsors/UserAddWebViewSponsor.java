/*
 * Full-screen DialogFragment: onCreate sets the style, and onCreateView inflates the layout,
 * appends an exit label built in code to the footer and passes the web view, progress bar and
 * "mainLink" argument to WebViewFragment.loadPage. It needs arguments that contain that key,
 * because getArguments() is read directly.
 */
package com.dravitro.cfpachuca.useraddsponsors;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.UserAddWebViewSponsorLayoutBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.sponsors.WebViewFragment;

/**
 * Full-screen web view of the "user add" sponsor link in the "mainLink" argument, with an exit
 * button in its footer.
 */
public class UserAddWebViewSponsor extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, or the full-screen style would
        // not be applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        UserAddWebViewSponsorLayoutBinding binding = UserAddWebViewSponsorLayoutBinding.inflate(inflater, container, false);
        // The button is built in code so that its label comes from AppUtil.getTerm at runtime
        // rather than from a layout string.
        TextView exit = new TextView(requireContext());
        exit.setText(AppUtil.getTerm(AppConstants.sponsor_exit_btn));
        exit.setGravity(Gravity.CENTER);
        exit.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        exit.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_blue_color));
        int padding = getResources().getDimensionPixelSize(R.dimen._15dp);
        exit.setPadding(padding, padding, padding, padding);
        // dismissAllowingStateLoss lets a tap close the dialog even after the host has saved its
        // state, a case where dismiss() would throw.
        exit.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.footerButtons.addView(exit);
        WebViewFragment.loadPage(binding.webview, binding.progressBar, getArguments().getString("mainLink"));
        return binding.getRoot();
    }
}

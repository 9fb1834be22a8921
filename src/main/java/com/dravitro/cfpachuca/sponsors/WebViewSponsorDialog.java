/*
 * Shows a link full screen in a dialog, reusing the web layout and WebViewFragment.loadPage of the
 * in-app page. onCreate picks the full-screen style. onCreateView optionally titles the header
 * from a banner argument, wires the close label and loads the link.
 */
package com.dravitro.cfpachuca.sponsors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualania.network.maindata.sponsors.Banner;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;

/**
 * Full-screen web view for sponsor and advertising links. It needs a "mainLink" argument (already
 * URL-decoded); a sponsor banner passed as JSON in "banner" puts the sponsor's name in the header.
 */
public class WebViewSponsorDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_layout, container, false);
        String bannerJson = getArguments().getString("banner");
        // Without a banner the header keeps the title the layout gives it, so plain advertising
        // links need no "banner" argument.
        if (bannerJson != null) {
            Banner banner = new Gson().fromJson(bannerJson, Banner.class);
            ((TextView) view.findViewById(R.id.tv_web_title)).setText(banner.getSponsorName());
        }
        // State loss is allowed so that closing does not throw if the host has already saved its
        // state.
        view.findViewById(R.id.tv_web_close).setOnClickListener(v -> dismissAllowingStateLoss());
        WebViewFragment.loadPage(view.findViewById(R.id.web_view_main), view.findViewById(R.id.pb_web),
                getArguments().getString("mainLink"));
        return view;
    }
}

/*
 * Builds the logged-in profile header. onCreateView inflates the layout, binds the views through
 * initLayouts, attaches the click handler, then loads a placeholder avatar and labels the logout
 * row. The view field must be assigned before initLayouts runs, because every lookup goes through
 * it. Tapping the row always calls MainActivity.logout, whatever label the row shows.
 */
package com.dravitro.cfpachuca.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class ProfileHolderLoginFragment extends Fragment {

    private View view;
    private Context context;

    private ScrollView scrollView;
    private ProgressBar mainProgressBar;

    private ImageView ivUserAvatar;

    private RelativeLayout logoutRelative;
    private TextView logoutTxt, userNickName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves it to the fragment manager to add the view to
        // the container.
        view = inflater.inflate(R.layout.fragment_profile_holder_login, container, false);
        context = view.getContext();
        initLayouts();
        setupClickLiseners();

        // Profile Avatar
        Glide.with(context)
                .load(R.drawable.profile_avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivUserAvatar);

        // The label depends on the stored value: anything other than "0" shows the logout term,
        // and exactly "0" shows the login term.
        if (!Settings.getUserR(context).equals("0"))
            logoutTxt.setText(AppUtil.getTerm(AppConstants.profile_logout));
        else
            logoutTxt.setText(AppUtil.getTerm(AppConstants.reg_login));

        return view;
    }

    private void setupClickLiseners() {
        logoutRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped view to Util.handleMultipleClicks before logging out; the cast
                // requires the host activity to be MainActivity.
                Util.handleMultipleClicks(v);
                ((MainActivity) getActivity()).logout();
            }
        });

    }

    private void initLayouts() {
        ivUserAvatar = view.findViewById(R.id.ivAvatar);
        logoutRelative = view.findViewById(R.id.logout_relative);
        logoutTxt = view.findViewById(R.id.logout_txt);
    }

}

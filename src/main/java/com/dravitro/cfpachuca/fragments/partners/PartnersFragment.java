/*
 * Shows the partner list kept in the app-wide MyApplication store as a full-width, untitled dialog
 * fragment, and opens a partner's link when its row is tapped. onCreateView wires the header
 * buttons, loads the list through getData and registers a back handler. getData either builds a
 * PartnersAdapter or shows the no-data text. The adapter is given this fragment as its
 * PartnersInterface, so a row tap comes back through onPartnerClick to openPartnersUrl. That
 * method picks the external browser, a Custom Tab or an in-app WebViewFragment.
 */
package com.dravitro.cfpachuca.fragments.partners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.maindata.partners.Partner;
import com.qualania.network.maindata.partners.Partners;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.partners.PartnersAdapter;
import com.dravitro.cfpachuca.databinding.FragmentPartnersBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.sponsors.WebViewFragment;

import java.util.ArrayList;

public class PartnersFragment extends DialogFragment implements PartnersInterface {

    /**
     * Set in onCreateView from getContext() and used for the adapter, the Custom Tab and stats, so
     * it stays null until the view has been created.
     */
    private Context context;
    private FragmentPartnersBinding binding;
    private Partners partners;
    private ArrayList<Partner> partnersArrayList;
    /**
     * Always this fragment; it is passed to the adapter so that row clicks reach onPartnerClick.
     */
    private PartnersInterface partnersInterface;
    private PartnersAdapter partnersAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPartnersBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        context = getContext();
        partnersInterface = this;

        // The avatar and sponsor buttons forward to MainActivity, and the cast means the host
        // activity must be a MainActivity.
        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            ((MainActivity) getActivity()).userProfileClick();
        });

        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userAddSponsorClick();
            }
        });

        binding.header.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            dismiss();
        });

        // Runs after the listeners are set and before the view is returned, so the list or the
        // no-data message is in place at first layout.
        getData();

        // Registered with the view lifecycle owner, so the callback is active only while this view
        // exists and is removed with it. It pops the activity's fragment back stack rather than
        // calling dismiss() as the header arrow does.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            // Reports a user stat with the fixed code "60" on every resume. It is skipped while
            // context is null, since context is set only in onCreateView.
            Util.collectUserStats(context, "60");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown embedded rather than as a dialog, so the
        // window animation is set only on a real dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it runs here; it
        // removes the title and applies the WideDialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void getData() {
        // Reads the shared object stored under "partners"; the cast means that key must hold a
        // Partners instance or null.
        partners = (Partners) MyApplication.getInstance().get("partners");
        partnersArrayList = new ArrayList<>();

        // The list is used only when the object and its list both exist and the list has at least
        // one entry. A null or empty list falls through to the no-data view, whose text is looked
        // up through AppUtil.getTerm.
        if (partners != null && partners.getPartners() != null && partners.getPartners().size() > 0) {

            partnersArrayList = partners.getPartners();
            createAdapter();

        } else {
            binding.rvPartners.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
            binding.tvNoBets.setText(AppUtil.getTerm(AppConstants.no_data));
        }
    }

    private void createAdapter() {

        partnersAdapter = new PartnersAdapter(context, partnersArrayList, partnersInterface);
        binding.rvPartners.setAdapter(partnersAdapter);
        // A LinearLayoutManager built from a context is vertical, so partners show one per row.
        binding.rvPartners.setLayoutManager(new LinearLayoutManager(context));

    }

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static PartnersFragment newInstance() {

        Bundle args = new Bundle();
        PartnersFragment fragment = new PartnersFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onPartnerClick(Partner partner) {
        openPartnersUrl(partner);
    }

    /**
     * Does nothing when the URL is empty. With openInBrowser "1", the URL goes to an ACTION_VIEW
     * intent. Otherwise API 24 and up get a Custom Tab, and older devices get an in-app
     * WebViewFragment.
     */
    private void openPartnersUrl(Partner partner) {

        if (!partner.getPartnerUrl().equals("")) {

            if (partner.getOpenInBrowser().equals("1")) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(partner.getPartnerUrl())));

            } else {

                if (Build.VERSION.SDK_INT >= 24) {

                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(context, R.color.games_item_blue));
                    builder.setStartAnimations(context, R.anim.enter_from_right_animation,
                            R.anim.exit_to_left_animation);
                    builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.launchUrl(context, Uri.parse(partner.getPartnerUrl()));
                    // Records in the shared store that a web page was opened; only the Custom Tab
                    // path sets this flag.
                    MyApplication.getInstance().set("openedWebView", true);

                } else {

                    // The link goes in the "link" argument. The WebViewFragment is added over
                    // R.id.fragment_main through the parent manager and put on the back stack, so
                    // back removes it.
                    Bundle bundle = new Bundle();
                    Fragment webViewFragment = new WebViewFragment();
                    bundle.putString("link", partner.getPartnerUrl());
                    webViewFragment.setArguments(bundle);
                    getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right_animation,
                            R.anim.exit_to_left_animation).add(R.id.fragment_main, webViewFragment).addToBackStack(null).commit();
                }
            }
        }
    }

}

/*
 * Fills a RecyclerView menu from Item objects and turns each classic menu entry into a tappable
 * row that opens a web page, a submenu or an app screen. Items are appended through addItem.
 * getItemViewType maps each item's type, onCreateViewHolder inflates the menu_item layout only for
 * classic entries, and onBindViewHolder routes those entries to bindClassicMenu. Binding shows
 * either the remote icon or the term and web address, then the click handler is chosen from the
 * item's cell. In-app screens go through the FragmentManager given to the constructor, either as a
 * transaction into R.id.fragment_main or through a fragment's show method.
 */
package com.dravitro.cfpachuca.adapters.menuadapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.menu.Header;
import com.qualania.util.Holder;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.fragments.NewsFragment;
import com.dravitro.cfpachuca.fragments.SubMenuFragment;
import com.dravitro.cfpachuca.fragments.WallStickersHostFragment;
import com.dravitro.cfpachuca.fragments.checkinnew.CheckInNewHostFragment;
import com.dravitro.cfpachuca.fragments.clubteams.TeamsDialogFragment;
import com.dravitro.cfpachuca.fragments.flashlight.FlashLightFragment;
import com.dravitro.cfpachuca.fragments.partners.PartnersFragment;
import com.dravitro.cfpachuca.fragments.ranking.TopRankingFragment;
import com.dravitro.cfpachuca.fragments.scanner.ScanHostFragment;
import com.dravitro.cfpachuca.fragments.tournaments.BetsFragment;
import com.dravitro.cfpachuca.fragments.tournaments.TournamentsFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.sponsors.WebViewFragment;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<Holder> {
    private Context context;
    /**
     * Set by the host: when true the icon is drawn into ivSocialBg and image is hidden, when false
     * the reverse.
     */
    private boolean subMenuFragment;
    /**
     * Only grows through addItem; nothing here removes or reorders entries, so a position stays
     * tied to the same item.
     */
    private ArrayList<Item> mItems = new ArrayList<>();
    /**
     * Receives every fragment transaction and show call made here, including those run later from
     * click listeners.
     */
    private FragmentManager parentFragmentManager;

    public MenuAdapter(Context context, FragmentManager parentFragmentManager, boolean subMenuFragment) {
        this.context = context;
        this.parentFragmentManager = parentFragmentManager;
        this.subMenuFragment = subMenuFragment;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Placeholder for non-classic types: an empty View that onBindViewHolder leaves untouched.
        View view = new View(context);
        // only the classic menu item type has a layout
        if (viewType == Item.TYPE_CLASSIC_MENU)
            view = LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (getItemViewType(position) == Item.TYPE_CLASSIC_MENU)
            bindClassicMenu(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        int type = -1;
        // Any item type other than TYPE_CLASSIC_MENU to TYPE_SUB_MENU_ROW maps to -1, which also gets no layout.
        if (mItems.get(position).getTypeItem() == Item.TYPE_CLASSIC_MENU)
            type = Item.TYPE_CLASSIC_MENU;
        if (mItems.get(position).getTypeItem() == Item.TYPE_EXPANDABLE_MENU)
            type = Item.TYPE_EXPANDABLE_MENU;
        if (mItems.get(position).getTypeItem() == Item.TYPE_OPEN_NEW_SCREEN)
            type = Item.TYPE_OPEN_NEW_SCREEN;
        if (mItems.get(position).getTypeItem() == Item.TYPE_SUB_MENU_ROW)
            type = Item.TYPE_SUB_MENU_ROW;

        return type;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * True only for the final index; on an empty list the compared value is -1, so no valid
     * position matches.
     */
    public boolean isLastChild(int position) {
        return position == mItems.size() - 1;
    }

    /**
     * Each add calls notifyDataSetChanged, so adding items one by one rebinds the visible rows
     * after every single addition.
     */
    public void addItem(Item item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void bindClassicMenu(Holder holder, int position) {
        View view = holder.itemView;
        final ImageView image = view.findViewById(R.id.image);
        final ImageView ivSocialBg = view.findViewById(R.id.ivSocialBg);
        final RelativeLayout linksHolder = view.findViewById(R.id.links_holder);
        final TextView headerTxt = view.findViewById(R.id.headerTxt);
        final TextView link = view.findViewById(R.id.link);
        // The cast assumes every TYPE_CLASSIC_MENU item is a ClassicMenuItem.
        final ClassicMenuItem classicMenuItem = (ClassicMenuItem) mItems.get(position);

        // A non-empty icon URL makes this an image row: the text links are hidden with INVISIBLE,
        // which keeps their space, and the icon is loaded instead.
        if (!(classicMenuItem.getCell().getIconUrl()).equals("")) {
            linksHolder.setVisibility(View.INVISIBLE);
            if (subMenuFragment) {
                ivSocialBg.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                // The timestamp is appended to the URL and also used as the Glide signature, so a
                // new timestamp gives a new cache key and the icon is fetched again; e.g. icon.png
                // with timestamp 17 loads icon.png?=17.
                Glide.with(context)
                        .load(classicMenuItem.getCell().getIconUrl() + "?=" + classicMenuItem.getCell().getIconTs())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.drawable.news_placeholder)
                        .placeholder(R.drawable.news_placeholder)
                        .signature(new ObjectKey(classicMenuItem.getCell().getIconTs()))
                        .into(ivSocialBg);
            } else {
                ivSocialBg.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(classicMenuItem.getCell().getIconUrl() + "?=" + classicMenuItem.getCell().getIconTs())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.drawable.news_placeholder)
                        .placeholder(R.drawable.news_placeholder)
                        .signature(new ObjectKey(classicMenuItem.getCell().getIconTs()))
                        .into(image);
            }
        } else {
            // Text row: both image views are hidden and the cell's term and web URL are shown.
            // Each branch sets the visibility of every view it touches because recycled rows keep
            // the previous item's state.
            image.setVisibility(View.INVISIBLE);
            ivSocialBg.setVisibility(View.GONE);
            linksHolder.setVisibility(View.VISIBLE);
            headerTxt.setText(classicMenuItem.getCell().getTerm());
            link.setText(classicMenuItem.getCell().getWebUrl());
        }

        //assign click action
        if (classicMenuItem.getCell().getIndex().equals("6000"))
            view.setOnClickListener(v -> AppUtil.handleUserAddSponsorClick(context, parentFragmentManager, null));
        else
            assignCLickActions(view, classicMenuItem);
    }

    /**
     * Order decides the target: a non-empty web URL wins over a submenu, and a submenu wins over
     * the index. The returns stop a later branch from replacing the listener already set.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void assignCLickActions(View view, final ClassicMenuItem classicMenuItem) {
        //open webview fragment or external link
        if (!(classicMenuItem.getCell().getWebUrl()).equals("")) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWebLink(classicMenuItem.getCell().getWebUrl(), classicMenuItem.getCell().getOpenInWeb());
                    // Stats are recorded after the link is launched, keyed by the cell's index.
                    Util.collectUserStats(context, classicMenuItem.getCell().getIndex());
                }
            });
            return;
        }

        //open submenu fragment
        if (classicMenuItem.getCell().getSecondMenu() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new Gson();
                    // The second menu reaches SubMenuFragment as a JSON string under the key
                    // object.
                    String obj = gson.toJson(classicMenuItem.getCell().getSecondMenu());
                    Bundle bundle = new Bundle();
                    bundle.putString("object", obj);
                    SubMenuFragment subMenuFragment = new SubMenuFragment();
                    subMenuFragment.setArguments(bundle);
                    // Uses add rather than replace, so the current screen stays beneath the
                    // submenu and popping the back stack removes only the submenu.
                    parentFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity,
                                    R.anim.fade_in_activity, R.anim.fade_out_activity)
                            .add(R.id.fragment_main, subMenuFragment)
                            .addToBackStack(null)
                            .setReorderingAllowed(true)
                            .commit();
                }
            });
            return;
        }

        //open the screen matching the item's index
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(classicMenuItem.getCell().getIndex());
            }
        });
    }

    /**
     * On API 24 and above the link opens in a Custom Tab and externalWeb is ignored. Below that,
     * "1" also picks a Custom Tab and any other value opens the in-app WebViewFragment; e.g. API
     * 23 with "0" replaces fragment_main with a WebViewFragment holding the URL under link.
     */
    private void openWebLink(String url, String externalWeb) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.games_item_blue));
            builder.setStartAnimations(context, R.anim.enter_from_right_animation, R.anim.exit_to_left_animation);
            builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(url));
            // Marks in the application store that a screen outside the app's own fragments was
            // opened.
            MyApplication.getInstance().set("openedWebView", true);
        } else if (externalWeb.equals("1")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.games_item_blue));
            builder.setStartAnimations(context, R.anim.enter_from_right_animation, R.anim.exit_to_left_animation);
            builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(url));
            MyApplication.getInstance().set("openedWebView", true);
        } else {
            Bundle bundle = new Bundle();
            Fragment fragment = new WebViewFragment();
            bundle.putString("link", url);
            fragment.setArguments(bundle);
            parentFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity,
                            R.anim.fade_in_activity, R.anim.fade_out_activity)
                    .replace(R.id.fragment_main, fragment)
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();
        }
    }

    /**
     * Maps an index string to a screen. Stats are collected before the switch, so an index with no
     * matching case still gets recorded even though nothing opens.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private void openFragment(String index) {
        //collect info
        Util.collectUserStats(context, index);

        Bundle bundle;
        Fragment fragment;
        switch (index) {
            // Indexes 20 and 30 open the same news screen, told apart only by newsType 1 or 2, and
            // each replaces fragment_main with a back-stack entry.
            case "20":
                fragment = NewsFragment.newInstance();
                bundle = new Bundle();
                bundle.putInt("newsType", 1);
                fragment.setArguments(bundle);
                parentFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity,
                                R.anim.fade_in_activity, R.anim.fade_out_activity)
                        .replace(R.id.fragment_main, fragment)
                        .addToBackStack(null)
                        .setReorderingAllowed(true)
                        .commit();
                break;

            case "30":
                fragment = NewsFragment.newInstance();
                bundle = new Bundle();
                bundle.putInt("newsType", 2);
                fragment.setArguments(bundle);
                parentFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity,
                                R.anim.fade_in_activity, R.anim.fade_out_activity)
                        .replace(R.id.fragment_main, fragment)
                        .addToBackStack(null)
                        .setReorderingAllowed(true)
                        .commit();
                break;

            // From here most indexes open through the fragment's own show method instead of a
            // transaction into fragment_main.
            case "40":
                TournamentsFragment.newInstance(false,
                        true, null).show(parentFragmentManager, null);
                break;

            case "50":
                BetsFragment.newInstance(true).show(parentFragmentManager, null);
                break;

            case "60":
                PartnersFragment.newInstance().show(parentFragmentManager, null);
                break;

            case "600":
                new TeamsDialogFragment().show(parentFragmentManager, "players");
                break;

            case "90":
                bundle = new Bundle();
                bundle.putString("screen", "global_rank_menu");
                fragment = new TopRankingFragment();
                // The variable is typed as Fragment, so it is cast back to TopRankingFragment to
                // reach show.
                fragment.setArguments(bundle);
                ((TopRankingFragment) fragment).show(parentFragmentManager, "top_ranking_fragment");
                break;

            case "343":
                FlashLightFragment.newInstance().show(parentFragmentManager, null);
                break;

            case "900":
                // A missing header or contact address gives an empty to or cc field instead of
                // failing; e.g. with no header stored, the URI ends in &to=&cc=.
                Header header = (Header) MyApplication.getInstance().get("mainHeader");
                Intent emailIntent = new Intent(Intent.ACTION_VIEW);
                emailIntent.setData(Uri.parse("mailto:?subject=" + AppUtil.getTerm(AppConstants.contact_email_subject) + "&body=" + AppUtil.getTerm(AppConstants.contact_email_body_msg) + "&to=" + (header != null && header.getContactEmail() != null ? header.getContactEmail() : "") + "&cc=" + (header != null && header.getContactCC() != null ? header.getContactCC() : "")));
                try {
                    MyApplication.getInstance().set("openedWebView", true);
                    context.startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    // no app can handle the mail intent; nothing is opened
                }
                break;

            case "1030":
                // Check-in and the scanner open only when this check passes. Otherwise the tap
                // does nothing more, though the stats were already collected.
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    new CheckInNewHostFragment().show(parentFragmentManager, "CheckInNewFragment");
                }
                break;
            case "1033":
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    new ScanHostFragment().show(parentFragmentManager, null);
                }
                break;
            case "205":
                WallStickersHostFragment.newInstance().show(parentFragmentManager, "wall_sticker_holder");
                break;
        }
    }

}

/*
 * Binds a list of sticker packs to rows. Each row shows the publisher and title, a four-column
 * grid of sticker previews, and a price, purchased or free label. setAddButtonAppearance sets the
 * add button's look from the shared purchased-id list, the price and the whitelist flag. The
 * purchased ids and the points-or-coins flag are read from MyApplication once, at construction,
 * and reused for every bind. Tapping the row, its preview grid or its add button opens the details
 * screen when the login check passes: the pack is serialized to JSON and a
 * StickerPackDetailsFragment is added on the back stack, in a container chosen by the screen key.
 */
package com.dravitro.cfpachuca.stickers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.menu.Header;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class StickerPackListAdapter extends RecyclerView.Adapter<StickerPackListItemViewHolder> {

    @NonNull
    private List<StickerPack> stickerPacks;
    @NonNull
    private final OnAddButtonClickedListener onAddButtonClickedListener;
    /**
     * Read once from the stored Header. A value of 1 makes prices show the point icon and other
     * values show the coin icon; the value is also passed to each preview adapter and each details
     * fragment.
     */
    private final int buyWithPoints;
    private FragmentManager fragmentManager;
    /**
     * Read once in the constructor and not reloaded on bind.
     */
    private ArrayList<String> purchasedIds;
    /**
     * Screen key. "menu" sends the details fragment to wall_sticker_host; any other key sends it
     * to fragment_main.
     */
    private String key = "";

    StickerPackListAdapter(
        @NonNull List<StickerPack> stickerPacks,
        @NonNull OnAddButtonClickedListener onAddButtonClickedListener,
        @NonNull FragmentManager fragmentManager,
        @NonNull String key
    ) {
        this.stickerPacks = stickerPacks;
        this.onAddButtonClickedListener = onAddButtonClickedListener;
        this.fragmentManager = fragmentManager;
        this.purchasedIds = (ArrayList<String>) MyApplication.getInstance().get("purchasedWhatsappStickers");
        this.key = key;
        // A Header must be stored under "mainHeader" before construction; without one the
        // getBuyWithPoints call throws NullPointerException.
        this.buyWithPoints = setBuyWithPointsOrCoins();
    }

    @NonNull
    @Override
    public StickerPackListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.sticker_packs_list_item, parent, false);
        return new StickerPackListItemViewHolder(view);
    }

    private int setBuyWithPointsOrCoins() {
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        return header.getBuyWithPoints();
    }

    @Override
    public void onBindViewHolder(@NonNull StickerPackListItemViewHolder holder, int position) {
        StickerPack stickerPack = stickerPacks.get(position);
        Context context = holder.publisherView.getContext();
        holder.publisherView.setText(stickerPack.publisher);
        // A new preview adapter and GridLayoutManager are made on every bind, so a recycled row
        // never shows the previous pack's stickers.
        StickerPreviewAdapter stickerPreviewAdapter = new StickerPreviewAdapter(
            LayoutInflater.from(context),
            R.drawable.sticker_error,
            stickerPack,
            fragmentManager,
            key,
            buyWithPoints
        );

        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        holder.recyclerView.setAdapter(stickerPreviewAdapter);

        // Sets the price, the purchased label and the add-button state. It runs before the click
        // listeners below.
        setAddButtonAppearance(holder.addButton, stickerPack, holder);

        holder.titleView.setText(stickerPack.name);

        // Only the exact string "0" gets the free text here. setAddButtonAppearance parses the
        // price instead, so "0.0" counts as free there but gets the purchased term here.
        if (stickerPack.getStickersCoinsPrice().equals("0")) {
            holder.tvPurchased.setText(AppUtil.getTerm("wall_stick_free"));
        } else {
            holder.tvPurchased.setText(AppUtil.getTerm("avatar_purchased"));
        }

        // Tapping the row opens the details fragment only when
        // AppUtil.checkIfUserIsConfAndLoggedIn passes; otherwise the tap does nothing.
        holder.container.setOnClickListener(view -> {
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                StickerPackDetailsFragment fragment = new StickerPackDetailsFragment();
                Gson gson = new Gson();
                // The pack goes as Gson JSON under "sticker", the key StickerPackDetailsFragment
                // parses.
                String data = gson.toJson(stickerPack);
                Bundle bundle = new Bundle();
                bundle.putString("sticker", data);
                bundle.putString("screen_key", key);
                bundle.putInt("buyWithPoints", buyWithPoints);
                fragment.setArguments(bundle);

                // Using add rather than replace keeps this list underneath. addToBackStack lets
                // the details fragment's back handling pop back to it.
                if (key.equals("menu")) {
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(
                                    R.anim.fade_in_activity,  // enter
                                    R.anim.fade_out_activity,  // exit
                                    R.anim.fade_in_activity,   // popEnter
                                    R.anim.fade_out_activity  // popExit
                            )
                            .add(R.id.wall_sticker_host, fragment)
                            .addToBackStack(null)
                            .commit();
                } else {
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(
                                    R.anim.fade_in_activity,  // enter
                                    R.anim.fade_out_activity,  // exit
                                    R.anim.fade_in_activity,   // popEnter
                                    R.anim.fade_out_activity  // popExit
                            )
                            .add(R.id.fragment_main, fragment)
                            .addToBackStack(null)
                            .commit();
                }
            }
        });

        // Same navigation for taps on the nested preview grid.
        holder.recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    StickerPackDetailsFragment fragment = new StickerPackDetailsFragment();
                    Gson gson = new Gson();
                    String data = gson.toJson(stickerPack);
                    Bundle bundle = new Bundle();
                    bundle.putString("sticker", data);
                    bundle.putString("screen_key", key);
                    bundle.putInt("buyWithPoints", buyWithPoints);
                    fragment.setArguments(bundle);

                    if (key.equals("menu")) {
                        fragmentManager.beginTransaction()
                                .setCustomAnimations(
                                        R.anim.fade_in_activity,  // enter
                                        R.anim.fade_out_activity,  // exit
                                        R.anim.fade_in_activity,   // popEnter
                                        R.anim.fade_out_activity  // popExit
                                )
                                .add(R.id.wall_sticker_host, fragment)
                                .addToBackStack(null)
                                .commit();
                    } else {
                        fragmentManager.beginTransaction()
                                .setCustomAnimations(
                                        R.anim.fade_in_activity,  // enter
                                        R.anim.fade_out_activity,  // exit
                                        R.anim.fade_in_activity,   // popEnter
                                        R.anim.fade_out_activity  // popExit
                                )
                                .add(R.id.fragment_main, fragment)
                                .addToBackStack(null)
                                .commit();
                    }
                }
            }
        });

        // This is set after setAddButtonAppearance, so it replaces whatever listener that method
        // assigned, including null. setOnClickListener also makes the button clickable again.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    StickerPackDetailsFragment fragment = new StickerPackDetailsFragment();
                    Gson gson = new Gson();
                    String data = gson.toJson(stickerPack);
                    Bundle bundle = new Bundle();
                    bundle.putString("sticker", data);
                    bundle.putString("screen_key", key);
                    bundle.putInt("buyWithPoints", buyWithPoints);
                    fragment.setArguments(bundle);

                    if (key.equals("menu")) {
                        fragmentManager.beginTransaction()
                                .setCustomAnimations(
                                        R.anim.fade_in_activity,  // enter
                                        R.anim.fade_out_activity,  // exit
                                        R.anim.fade_in_activity,   // popEnter
                                        R.anim.fade_out_activity  // popExit
                                )
                                .add(R.id.wall_sticker_host, fragment)
                                .addToBackStack(null)
                                .commit();
                    } else {
                        fragmentManager.beginTransaction()
                                .setCustomAnimations(
                                        R.anim.fade_in_activity,  // enter
                                        R.anim.fade_out_activity,  // exit
                                        R.anim.fade_in_activity,   // popEnter
                                        R.anim.fade_out_activity  // popExit
                                )
                                .add(R.id.fragment_main, fragment)
                                .addToBackStack(null)
                                .commit();
                    }
                }
            }
        });
    }

    /**
     * Decides the row's price display and add-button look from the purchase status, the price and
     * the whitelist flag.
     */
    private void setAddButtonAppearance(@NonNull ImageView addButton, @NonNull StickerPack stickerPack, @NonNull StickerPackListItemViewHolder viewHolder) {
        boolean isPurchased = false;
        // Same linear id scan as in the details fragment; it stops at the first match.
        if (purchasedIds != null && purchasedIds.size() > 0) {
            for (int i = 0; i < purchasedIds.size(); i++) {
                if (stickerPack.getStickersPackId().equals(purchasedIds.get(i))) {
                    isPurchased = true;
                    break;
                }
            }
        }

        if (isPurchased) {
            viewHolder.ivCoin.setVisibility(View.GONE);
            viewHolder.tvPrice.setVisibility(View.GONE);
            viewHolder.tvPurchased.setVisibility(View.VISIBLE);

            addButton.setVisibility(View.VISIBLE);
            // Owned and already in WhatsApp: show the added icon, and remove the button's click
            // handling and its background.
            if (stickerPack.getIsWhitelisted()) {
                addButton.setImageResource(R.drawable.sticker_3rdparty_added);
                addButton.setClickable(false);
                addButton.setOnClickListener(null);
                setBackground(addButton, null);
            } else {
                // Owned but not yet added: the button forwards to onAddButtonClicked and gets the
                // theme's selectableItemBackground as touch feedback.
                addButton.setImageResource(R.drawable.sticker_3rdparty_add);
                addButton.setOnClickListener(v -> onAddButtonClickedListener.onAddButtonClicked(stickerPack));
                TypedValue outValue = new TypedValue();
                addButton.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                addButton.setBackgroundResource(outValue.resourceId);
            }
        } else {
            addButton.setVisibility(View.VISIBLE);
            // Empty is tested before parsing so parseDouble never sees "". "0" and "0.00" both
            // count as free.
            if (stickerPack.getStickersCoinsPrice().equals("") || Double.parseDouble(stickerPack.getStickersCoinsPrice()) == 0.0) {
                viewHolder.tvPrice.setVisibility(View.GONE);
                viewHolder.ivCoin.setVisibility(View.GONE);
                viewHolder.tvPurchased.setVisibility(View.INVISIBLE);
                // The net effect of these two calls is VISIBLE.
                viewHolder.tvPurchased.setVisibility(View.VISIBLE);
                if (stickerPack.getIsWhitelisted()) {
                    addButton.setImageResource(R.drawable.sticker_3rdparty_added);
                } else {
                    addButton.setImageResource(R.drawable.sticker_3rdparty_add);
                }
            } else {
                if (stickerPack.getIsWhitelisted()) {
                    // Resource 0 clears the image of a paid pack that is whitelisted but not in
                    // the purchase list.
                    addButton.setImageResource(0);
                }
                // Rounded for display only, so "2.5" shows as 3 and "2.4" shows as 2.
                viewHolder.tvPrice.setText(String.valueOf(Math.round(Double.parseDouble(stickerPack.getStickersCoinsPrice()))));
                viewHolder.tvPrice.setVisibility(View.VISIBLE);
                viewHolder.ivCoin.setVisibility(View.VISIBLE);
                viewHolder.ivLock.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the label's space in the row.
                viewHolder.tvPurchased.setVisibility(View.INVISIBLE);

                if (buyWithPoints == 1) {
                    viewHolder.ivCoin.setImageDrawable(ContextCompat.getDrawable(viewHolder.ivCoin.getContext(), R.drawable.icon_point));
                } else {
                    viewHolder.ivCoin.setImageDrawable(ContextCompat.getDrawable(viewHolder.ivCoin.getContext(), R.drawable.icon_coin));
                }
            }

            // Every unpurchased pack ends up with a non-clickable button that has no listener and
            // no background.
            addButton.setClickable(false);
            addButton.setOnClickListener(null);
            setBackground(addButton, null);
        }
    }

    private void setBackground(View view, @Nullable Drawable drawable) {
        view.setBackground(drawable);
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller has to trigger a refresh
     * such as notifyDataSetChanged.
     */
    void setStickerPackList(List<StickerPack> stickerPackList) {
        this.stickerPacks = stickerPackList;
    }

    /**
     * Callback used by the add button of owned packs that are not yet in WhatsApp.
     */
    public interface OnAddButtonClickedListener {

        void onAddButtonClicked(StickerPack stickerPack);
    }
}

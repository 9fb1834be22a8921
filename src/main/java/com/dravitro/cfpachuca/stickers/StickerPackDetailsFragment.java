/*
 * Shows one sticker pack's detail screen and lets the user add it to WhatsApp or buy it with coins
 * or points. onCreateView decodes the pack from a JSON argument, fills the header and a
 * four-column sticker grid, and starts a background whitelist check. The check's result drives
 * updateAddUI, which shows one of three things: an "already added" label, the add button, or the
 * buy panel built by setBuyStickersData. The buy button posts a purchase request through Retrofit.
 * The answer comes back through the WhatsappStickersInterface callbacks, which update the wallet,
 * points and purchased-id list shared through MyApplication.
 */
package com.dravitro.cfpachuca.stickers;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qualania.network.RetrofitClient;
import com.qualania.network.onrequest.whatsappstickers.WhatsappStickersService;
import com.qualania.network.onrequest.whatsappstickers.WhatsappStickersXml;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentStickerPackDetailsBinding;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used as a fragment. StickerPackListAdapter creates it with arguments and shows it through
 * fragment transactions, and it also implements the callback interface so it receives its own
 * purchase results.
 */
public class StickerPackDetailsFragment extends AddStickerPackActivity implements WhatsappStickersInterface {

    /**
     * Argument key constants. The pack data this fragment actually parses arrives under the
     * literal key "sticker", not EXTRA_STICKER_PACK_DATA.
     */
    public static final String EXTRA_STICKER_PACK_DATA = "sticker_pack";
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    public static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
    public static final String EXTRA_STICKER_PACK_WEBSITE = "sticker_pack_website";
    public static final String EXTRA_STICKER_PACK_EMAIL = "sticker_pack_email";
    public static final String EXTRA_STICKER_PACK_PRIVACY_POLICY = "sticker_pack_privacy_policy";
    public static final String EXTRA_STICKER_PACK_LICENSE_AGREEMENT = "sticker_pack_license_agreement";
    public static final String EXTRA_STICKER_PACK_TRAY_ICON = "sticker_pack_tray_icon";
    public static final String EXTRA_SHOW_UP_BUTTON = "show_up_button";
    private int numColumns;
    private WhiteListCheckAsyncTask whiteListCheckAsyncTask;
    private StickerPack stickerPack;
    private Context context;
    /**
     * A value of 1 selects points: the balance comes from "virtualPoints" and the point icons are
     * shown. Any other value selects coins from "walletCoins".
     */
    private int buyWithPoints;
    private View view;
    /**
     * Set to this fragment once a pack is parsed; the Retrofit callbacks report purchase results
     * through it.
     */
    private WhatsappStickersInterface whatsappStickersInterface;

    private GridLayoutManager layoutManager;
    private StickerPreviewAdapter stickerPreviewAdapter;
    private FragmentStickerPackDetailsBinding binding;
    /**
     * Filled by updateAddUI from MyApplication's "purchasedWhatsappStickers".
     * stickerPackPurchaseSuccessful appends to it and stores it back under the same key.
     */
    private ArrayList<String> purchasedIds;

    /**
     * Screen key taken from "screen_key" and handed to StickerPreviewAdapter.
     */
    private String key = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStickerPackDetailsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        // Four columns, matching the grid used for each row in StickerPackListAdapter.
        layoutManager = new GridLayoutManager(context, 4);

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getBoolean(EXTRA_SHOW_UP_BUTTON);
            key = arguments.getString("screen_key");
            // The pack travels as Gson JSON, as written by StickerPackListAdapter. A missing
            // string makes fromJson return null, and then the whole pack block below is skipped.
            String data = arguments.getString("sticker");
            // getInt returns 0 when the key is absent, which selects the coin path.
            buyWithPoints = arguments.getInt("buyWithPoints");
            Gson gson = new Gson();
            stickerPack = gson.fromJson(data, StickerPack.class);

            if (stickerPack != null) {
                whatsappStickersInterface = this;

                binding.stickerList.setLayoutManager(layoutManager);
                // This guard keeps an adapter from an earlier view when the fragment instance is
                // reused, so only the first view creation builds one; each new view's list gets it.
                if (stickerPreviewAdapter == null) {
                    stickerPreviewAdapter = new StickerPreviewAdapter(getLayoutInflater(), R.drawable.sticker_error, stickerPack, null, key, buyWithPoints);
                }
                binding.stickerList.setAdapter(stickerPreviewAdapter);

                binding.packName.setText(stickerPack.name);
                binding.author.setText(stickerPack.publisher);
                binding.trayImage.setImageURI(StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.trayImageFile));
                // The pack's total size is shown as a short, human-readable file size.
                binding.packSize.setText(Formatter.formatShortFileSize(context, stickerPack.getTotalSize()));

                binding.addToWhatsappButton.setOnClickListener(v -> addStickerPackToWhatsApp(context, stickerPack.identifier, stickerPack.name));

                // Starts the whitelist check. The add and buy controls are set only when its
                // onPostExecute runs updateAddUI.
                whiteListCheckAsyncTask = new WhiteListCheckAsyncTask(this);
                whiteListCheckAsyncTask.execute(stickerPack);
            }
        }

        // The avatar loads with a circle crop and a cross-fade. DiskCacheStrategy.NONE keeps it
        // out of Glide's disk cache, so it is fetched again whenever it is not in memory.
        Glide
                .with(context)
                .load(Settings.getUserAvatarImageUrl(context))
                .transition(
                        DrawableTransitionOptions.withCrossFade(
                                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)
                        )
                )
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.profileImage);

        binding.userNickName.setText(Settings.getUserNick(context));

        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };
        // Registering with getViewLifecycleOwner removes the callback when this view is destroyed,
        // so the fragment stops intercepting back presses once its view is gone.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding together with the view so the fragment does not hold destroyed
        // views.
        binding = null;
    }

    private final RecyclerView.OnScrollListener dividerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            updateDivider(recyclerView);
        }


        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateDivider(recyclerView);
        }


        private void updateDivider(RecyclerView recyclerView) {
            recyclerView.computeVerticalScrollOffset();
        }
    };

    /**
     * Runs WhitelistCheck.isWhitelisted off the main thread and hands the result to updateAddUI on
     * the main thread.
     */
    static class WhiteListCheckAsyncTask extends AsyncTask<StickerPack, Void, Boolean> {

        /**
         * A weak reference keeps the pending task from holding the fragment alive, and both
         * callbacks handle the reference being cleared.
         */
        private final WeakReference<StickerPackDetailsFragment> stickerPackDetailsActivityWeakReference;

        WhiteListCheckAsyncTask(StickerPackDetailsFragment stickerPackDetailsFragment) {
            this.stickerPackDetailsActivityWeakReference = new WeakReference<>(stickerPackDetailsFragment);
        }

        @Override
        protected final Boolean doInBackground(StickerPack... stickerPacks) {
            // Only the first pack passed to execute is checked.
            StickerPack stickerPack = stickerPacks[0];
            StickerPackDetailsFragment stickerPackDetailsFragment = stickerPackDetailsActivityWeakReference.get();
            if (stickerPackDetailsFragment == null) {
                // If the fragment has already been collected, report "not whitelisted".
                // onPostExecute will also find the reference empty and do nothing.
                return false;
            }
            return WhitelistCheck.isWhitelisted(stickerPackDetailsFragment.context, stickerPack.identifier);
        }

        @Override
        protected void onPostExecute(Boolean isWhitelisted) {
            StickerPackDetailsFragment stickerPackDetailsFragment = stickerPackDetailsActivityWeakReference.get();
            if (stickerPackDetailsFragment != null) {
                stickerPackDetailsFragment.updateAddUI(isWhitelisted);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (whiteListCheckAsyncTask != null && !whiteListCheckAsyncTask.isCancelled()) {
            // After a cancel, AsyncTask calls onCancelled instead of onPostExecute, so this task
            // never reaches updateAddUI. onCreateView starts a new check when the view is rebuilt.
            whiteListCheckAsyncTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Whitelisted takes priority: the add button hides and the already-added label shows.
     * Otherwise a purchased or free pack shows the add button, and any other pack shows the buy
     * panel.
     */
    private void updateAddUI(Boolean isWhitelisted) {
        // Unchecked cast of the shared list. Null or empty means nothing has been bought yet.
        purchasedIds = (ArrayList<String>) MyApplication.getInstance().get("purchasedWhatsappStickers");

        boolean isPurchased = false;
        if (purchasedIds != null && purchasedIds.size() > 0) {
            // Linear scan comparing the pack id with each stored id; it stops at the first match.
            for (int i = 0; i < purchasedIds.size(); i++) {
                if (stickerPack.getStickersPackId().equals(purchasedIds.get(i))) {
                    isPurchased = true;
                    break;
                }
            }
        }

        if (isWhitelisted) {
            binding.addToWhatsappButton.setVisibility(View.GONE);

            binding.alreadyAddedText.setText(AppUtil.getTerm("sticker_added"));
            binding.alreadyAddedText.setVisibility(View.VISIBLE);
        } else if (isPurchased || stickerPack.getStickersCoinsPrice().equals("") || Double.parseDouble(stickerPack.getStickersCoinsPrice()) == 0.0) {
            binding.tvAddTerm.setText(AppUtil.getTerm("sticker_add_btn"));

            binding.addToWhatsappButton.setVisibility(View.VISIBLE);
            binding.llBuyStickers.setVisibility(View.GONE);
            binding.llButtons.setVisibility(View.GONE);
            binding.alreadyAddedText.setVisibility(View.GONE);

        } else {
            setBuyStickersData();
            binding.addToWhatsappButton.setVisibility(View.GONE);
            binding.alreadyAddedText.setVisibility(View.GONE);
            binding.llBuyStickers.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the buy panel: localized labels, the user's balance in the chosen currency, the
     * rounded price, and the cancel and buy actions.
     */
    private void setBuyStickersData() {
        binding.btCancel.setText(AppUtil.getTerm("cancel_text"));
        binding.btBuy.setText(AppUtil.getTerm("buy_text"));

        binding.tvWalletTerm.setText(AppUtil.getTerm("wallet_text") + ":");

        binding.tvItemCostTerm.setText(AppUtil.getTerm("price_text") + ":");

        if (buyWithPoints == 1) {
            binding.tvCoinsUser.setText((String) MyApplication.getInstance().get("virtualPoints"));
            binding.iconCoin.setImageDrawable(ContextCompat.getDrawable(binding.iconCoin.getContext(), R.drawable.icon_point));
            binding.iconCoinCost.setImageDrawable(ContextCompat.getDrawable(binding.iconCoinCost.getContext(), R.drawable.icon_point));
        } else {
            binding.tvCoinsUser.setText((String) MyApplication.getInstance().get("walletCoins"));
            binding.iconCoin.setImageDrawable(ContextCompat.getDrawable(binding.iconCoin.getContext(), R.drawable.icon_coin));
            binding.iconCoinCost.setImageDrawable(ContextCompat.getDrawable(binding.iconCoinCost.getContext(), R.drawable.icon_coin));
        }

        if (!stickerPack.getStickersCoinsPrice().equals("")) {
            // Rounded half-up for display only, so "149.5" shows as 150. The request below still
            // sends the unrounded price string.
            binding.tvCoinsPrice.setText(String.valueOf(Math.round(Double.parseDouble(stickerPack.getStickersCoinsPrice()))));
        }

        binding.btCancel.setOnClickListener(view -> {
            // Cancel leaves the screen by popping the parent manager's back stack.
            getParentFragmentManager().popBackStack();
        });

        binding.btBuy.setOnClickListener(view -> {
            // Hiding the panel while the request runs blocks a second tap.
            // stickerPackPurchaseFailed shows the panel again.
            binding.llBuyStickers.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);

            final HashMap<String, String> data = new HashMap<>();
            data.put("key", "YOUR_API_KEY");
            data.put("app_id", "YOUR_APP_ID");
            // Action "1" marks a purchase request, and onResponse reads the same map entry to
            // choose which callback to call.
            data.put("action", "1");
            data.put("user_id", Settings.getUserR(context));
            data.put("sticker_id", stickerPack.getStickersPackId());
            data.put("price", stickerPack.getStickersCoinsPrice());

            // Calls listPurchasedStickers with the form map, passing the current time in
            // milliseconds as the second argument. enqueue runs the request asynchronously, and
            // Retrofit delivers the callback on the main thread.
            Call<WhatsappStickersXml> call = RetrofitClient.getXmlClient().create(WhatsappStickersService.class).listPurchasedStickers(data, String.valueOf(System.currentTimeMillis()));
            call.enqueue(new Callback<WhatsappStickersXml>() {
                @Override
                public void onResponse(Call<WhatsappStickersXml> call, Response<WhatsappStickersXml> response) {
                    if (response.isSuccessful()) {
                        String status = response.body().getStatus();

                        if (status.equals("OK")) {
                            // Because action is always "1" here, an OK status always takes the
                            // else branch to stickerPackPurchaseSuccessful.
                            if (Objects.requireNonNull(data.get("action")).equals("0")) {
                                whatsappStickersInterface.purchasedStickersDownloaded(response.body().getStickers().getStickerIdsList());
                            } else {
                                whatsappStickersInterface.stickerPackPurchaseSuccessful(response.body().getPurchasedPack(), response.body().getWallet(), response.body().getPoints());
                            }
                        } else if (status.equals("NOK")) {
                            if (Objects.requireNonNull(data.get("action")).equals("1")) {
                                // A NOK status passes the server's term on to
                                // stickerPackPurchaseFailed, which looks it up through
                                // AppUtil.getTerm.
                                whatsappStickersInterface.stickerPackPurchaseFailed(response.body().getTerm());
                            }
                        }
                    } else {
                        // HTTP error codes here and transport failures in onFailure both fall back
                        // to Constants.basicErrorTxt.
                        whatsappStickersInterface.stickerPackPurchaseFailed(Constants.basicErrorTxt);
                    }
                }

                @Override
                public void onFailure(Call<WhatsappStickersXml> call, Throwable t) {
                    whatsappStickersInterface.stickerPackPurchaseFailed(Constants.basicErrorTxt);
                }
            });
        });
    }

    @Override
    public void purchasedStickersDownloaded(ArrayList<String> purchasedIds) {}

    @Override
    public void stickerPackPurchaseSuccessful(String purchasedId, String wallet, String points) {
        MyApplication.getInstance().set("walletCoins", wallet);
        MyApplication.getInstance().set("virtualPoints", points);
        ((MainActivity) context).updateHeaderCoinsAndIcon("sticker_pack_details_activity");

        binding.progressBar.setVisibility(View.GONE);
        binding.tvAddTerm.setText(AppUtil.getTerm("sticker_add_btn"));
        binding.addToWhatsappButton.setVisibility(View.VISIBLE);

        // purchasedIds is null when nothing was stored before updateAddUI ran, so a new list is
        // started.
        if (purchasedIds == null) {
            purchasedIds = new ArrayList<>();
        }
        purchasedIds.add(purchasedId);
        // Writes the list back under the key that StickerPackListAdapter reads in its constructor.
        MyApplication.getInstance().set("purchasedWhatsappStickers", purchasedIds);

        // Shows the localized success term in MainActivity's notification container.
        Util.makeNotification(
                GFMinimalNotificationStyle.SUCCESS,
                context,
                AppUtil.getTerm("sticker_buy_success"),
                ((MainActivity) context).getRlNotification(),
                2000,
                500
        );
    }

    @Override
    public void stickerPackPurchaseFailed(String term) {
        binding.progressBar.setVisibility(View.GONE);
        binding.llBuyStickers.setVisibility(View.VISIBLE);

        Util.makeNotification(
                GFMinimalNotificationStyle.ERROR,
                context,
                AppUtil.getTerm(term),
                ((MainActivity) context).getRlNotification(),
                2000,
                500
        );
    }
}

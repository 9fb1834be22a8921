/*
 * Shows a bottom-anchored dialog for buying one avatar face item and performs the purchase over
 * the network. The caller passes the item and its group ID, a header term, the adapter and
 * fragment that display the collection, a notification container, and a flag that chooses points
 * or coins. shoDialog shows the wallet balance and item price from the application store and loads
 * the item image. The buy button calls buyItemServer, which posts the purchase with Retrofit. A
 * status of OK marks the item bought, updates the fragment and adapter and stores the new
 * balances; every other outcome dismisses the dialog and shows an error notification.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.avatars.BuyedItems;
import com.qualania.network.maindata.avatars.FaceItem;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.avatars.FaceCollectionAdapter;
import com.dravitro.cfpachuca.fragments.avatars.MaleFemaleFragment;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyAvatarDialog {

    private Dialog dialog;
    private Context context;
    private FaceItem faceItem;
    private String header;
    private String groupId;
    private FaceCollectionAdapter faceCollectionAdapter;
    private MaleFemaleFragment maleFemaleFragment;
    private RelativeLayout rlNotification;
    /**
     * A value of 1 selects points for the wallet display and icons; any other value shows coins.
     */
    private int buyWithPoints;

    public BuyAvatarDialog(Context context, FaceCollectionAdapter faceCollectionAdapter, MaleFemaleFragment maleFemaleFragment,
                           FaceItem faceItem, String groupId, String header, RelativeLayout rlNotification, int buyWithPoints) {
        this.context = context;
        this.faceItem = faceItem;
        this.header = header;
        this.groupId = groupId;
        this.faceCollectionAdapter = faceCollectionAdapter;
        this.maleFemaleFragment = maleFemaleFragment;
        this.rlNotification = rlNotification;
        this.buyWithPoints = buyWithPoints;
    }

    public void shoDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.avatar_buy_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        TextView tvHeadText = (TextView) dialog.findViewById(R.id.head_text);
        TextView tvWalletText = (TextView) dialog.findViewById(R.id.wallet_text);
        TextView tvWalletAmount = (TextView) dialog.findViewById(R.id.wallet_amount);
        TextView tvCostText = (TextView) dialog.findViewById(R.id.cost_text);
        TextView tvCostAmount = (TextView) dialog.findViewById(R.id.cost_amount);
        Button btnCancel = (Button) dialog.findViewById(R.id.cancel);
        Button btnSave = (Button) dialog.findViewById(R.id.save);
        ImageView ivIconPoint = (ImageView) dialog.findViewById(R.id.icon_point);
        ImageView ivIconPointCost = (ImageView) dialog.findViewById(R.id.icon_point_cost);

        btnCancel.setText(AppUtil.getTerm("avatar_back_btn"));
        btnSave.setText(AppUtil.getTerm("avatar_buy_btn"));
        tvHeadText.setText(AppUtil.getTerm(header));
        tvWalletText.setText(AppUtil.getTerm("avatar_wallet_text"));
        tvCostText.setText(AppUtil.getTerm("avatar_cost_text"));
        // The wallet text starts as the coin balance; the branch below sets it again according to
        // buyWithPoints.
        tvWalletAmount.setText(MyApplication.getInstance().get("walletCoins") + " ");
        tvCostAmount.setText(String.valueOf(faceItem.getPrice()) + " ");


        // Only the display changes with this flag. A value of 1 shows the virtualPoints balance
        // with point icons, while 0 shows walletCoins with coin icons. The same faceItem price
        // appears in both cases.
        if (buyWithPoints == 1) {
            tvWalletAmount.setText(MyApplication.getInstance().get("virtualPoints") + " ");
            ivIconPoint.setImageDrawable(ContextCompat.getDrawable(ivIconPoint.getContext(), R.drawable.icon_point));
            ivIconPointCost.setImageDrawable(ContextCompat.getDrawable(ivIconPointCost.getContext(), R.drawable.icon_point));
        } else {
            tvWalletAmount.setText(MyApplication.getInstance().get("walletCoins") + " ");
            ivIconPoint.setImageDrawable(ContextCompat.getDrawable(ivIconPoint.getContext(), R.drawable.icon_coin));
            ivIconPointCost.setImageDrawable(ContextCompat.getDrawable(ivIconPointCost.getContext(), R.drawable.icon_coin));
        }

        btnCancel.setOnClickListener(view -> {
            if (dialog != null) dialog.dismiss();
        });

        btnSave.setOnClickListener(view -> buyItemServer());


        // The timestamp is appended to the URL and also used as the cache signature, so a changed
        // timestamp makes Glide load and cache a new image instead of reusing the old entry.
        Glide.with(context)
                .load(faceItem.getItemUrl() + "?=" + faceItem.getItemUrlTimeStamp())
                .signature(new ObjectKey(faceItem.getItemUrlTimeStamp()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(image);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.windowAnimations = R.style.EntryDialogAnimation;
        // The dialog is anchored to the bottom at full width with wrap-content height, and its
        // attributes are applied after show().
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
    }

    //buy method
    private void buyItemServer() {
        // LinkedHashMap keeps the request fields in the order they are put, whenever the map is
        // iterated.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("app_id", "YOUR_APP_ID");
        map.put("user_id", Settings.getUserR(context));
        map.put("action", Constants.avatarBuy);
        map.put("avatar_item_id", faceItem.getIdemId());
        map.put("price", String.valueOf(faceItem.getPrice()));

        // Retrofit on Android runs enqueue callbacks on the main thread, so the callback can
        // update the views and the adapter directly. A fresh millisecond timestamp is passed with
        // every call.
        RetrofitUtil.getBuyAvatarImage().
                buyItem(map, String.valueOf(System.currentTimeMillis()))
                .enqueue(new Callback<BuyedItems>() {
                    @Override
                    public void onResponse(Call<BuyedItems> call, Response<BuyedItems> response) {
                        if (response.isSuccessful()) {
                            // Only the status "OK" counts as success. body() is read without a
                            // null check, so a successful HTTP response must carry a body.
                            if (response.body().getStatus().equals("OK")) {
                                // The item is added to the fragment and flagged as purchased
                                // before the adapter refreshes, so the redrawn rows see the flag.
                                // Both balances are stored before setWalletAmount is called.
                                maleFemaleFragment.addImage(faceItem, groupId);
                                faceItem.setItemPurchased(true);
                                faceCollectionAdapter.notifyDataSetChanged();
                                MyApplication.getInstance().set("walletCoins", response.body().getWallet());
                                MyApplication.getInstance().set("virtualPoints", response.body().getPoints());
                                maleFemaleFragment.setWalletAmount();
                                removeDialog();
                            } else {
                                // When the server refuses the purchase, the term ID in its
                                // response selects the localized error text.
                                removeDialog();
                                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(response.body().getTermId()),
                                        rlNotification, 2000, 500);
                            }
                        } else {
                            // For a non-successful HTTP response, the generic errMandatory term is
                            // shown instead.
                            removeDialog();
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.errMandatory),
                                    rlNotification, 2000, 500);
                        }
                    }

                    @Override
                    public void onFailure(Call<BuyedItems> call, Throwable t) {
                        // A network or parsing failure follows the same path as a non-successful
                        // HTTP response.
                        t.printStackTrace();
                        removeDialog();
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.errMandatory),
                                rlNotification, 2000, 500);
                    }
                });

    }

    /**
     * Does nothing if the dialog was never created. Every branch of the purchase callback calls
     * it, so the dialog closes whatever the outcome.
     */
    public void removeDialog() {
        if (dialog != null) dialog.dismiss();
    }

}

/*
 * Loads and shows the user's WhatsApp sticker packs. When the user check passes, onCreateView asks
 * the server over Retrofit for the purchased pack ids, and the callback routes the parsed XML
 * reply to the WhatsappStickersInterface methods this class implements.
 * purchasedStickersDownloaded stores the ids application-wide, starts LoadListAsyncTask and sets
 * up Fresco. showStickerPack builds the adapter, then WhiteListCheckAsyncTask sets each pack's
 * whitelist flag off the main thread and refreshes that adapter. The binding, context, adapter and
 * key are shared across these steps, and onDestroy cancels both tasks.
 */
package com.dravitro.cfpachuca.stickers;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.RetrofitClient;
import com.qualania.network.onrequest.whatsappstickers.WhatsappStickersService;
import com.qualania.network.onrequest.whatsappstickers.WhatsappStickersXml;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentStickersBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StickersFragment extends AddStickerPackActivity implements WhatsappStickersInterface {

    private View view;
    private Context context;
    /**
     * Created in showStickerPackList; WhiteListCheckAsyncTask.onPostExecute dereferences it, so
     * the list must be shown before that task starts, as showStickerPack does.
     */
    private StickerPackListAdapter allStickerPacksListAdapter;
    private StickerPackListAdapter.OnAddButtonClickedListener onAddButtonClickedListener;
    /**
     * Holds this, so the anonymous Retrofit callback can hand results to the interface methods.
     */
    private WhatsappStickersInterface whatsappStickersInterface;
    private WhiteListCheckAsyncTask whiteListCheckAsyncTask;
    private LinearLayoutManager packLayoutManager;

    private LoadListAsyncTask loadListAsyncTask;

    private FragmentStickersBinding binding;

    /**
     * Set from the "screen_key" argument; "menu" makes showStickerPackList give the adapter the
     * parent fragment's parent manager.
     */
    private String key="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = FragmentStickersBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        Bundle bundle = getArguments();
        key = bundle.getString("screen_key");

        // Forwards the pack identifier and name to addStickerPackToWhatsApp, inherited from
        // AddStickerPackActivity.
        onAddButtonClickedListener = stickerPack -> addStickerPackToWhatsApp(context, stickerPack.identifier, stickerPack.name);

        // Assigned before prepareData, since the request callback reads this field.
        whatsappStickersInterface = this;

        if(AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup())
            prepareData();

        Util.collectUserStats(context, "200");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // context is only set in onCreateView, so stats are skipped until it has run.
        if(context != null)
            Util.collectUserStats(context, "200");
    }

    /**
     * Builds the form fields and enqueues the call; results arrive later on the callback, never as
     * a return value. The current time in milliseconds goes with each request, so consecutive
     * requests differ.
     */
    private void prepareData(){
        // action "0" lists the purchased packs, "1" is a purchase
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "5");
        data.put("action", "0");
        data.put("user_id", Settings.getUserR(context));

        RetrofitClient.getXmlClient()
                .create(WhatsappStickersService.class).listPurchasedStickers(data, String.valueOf(System.currentTimeMillis()))
                .enqueue(new Callback<WhatsappStickersXml>() {
                    @Override
                    public void onResponse(Call<WhatsappStickersXml> call, Response<WhatsappStickersXml> response) {
                        // A non-2xx reply is reported through stickerPackPurchaseFailed with the
                        // generic error text.
                        if (response.isSuccessful()) {

                            String status = response.body().getStatus();
                            if (status.equals("OK")) {
                                // With status "OK", action "0" passes the list of purchased ids
                                // on, and any other action reports the purchased pack, wallet and
                                // points.
                                if(data.get("action").equals("0"))
                                    whatsappStickersInterface.purchasedStickersDownloaded(response.body().getStickers().getStickerIdsList());
                                else
                                    whatsappStickersInterface.stickerPackPurchaseSuccessful(response.body().getPurchasedPack(), response.body().getWallet(), response.body().getPoints());

                            }else if (status.equals("NOK")) {
                                // "NOK" is only reported for action "1"; for action "0" it
                                // produces no callback.
                                if(data.get("action").equals("1"))
                                    whatsappStickersInterface.stickerPackPurchaseFailed(response.body().getTerm());
                            }

                        } else {
                            whatsappStickersInterface.stickerPackPurchaseFailed(Constants.basicErrorTxt);
                        }
                    }

                    @Override
                    public void onFailure(Call<WhatsappStickersXml> call, Throwable t) {
                        // Network or parsing failures take the same path as an unsuccessful reply.
                        whatsappStickersInterface.stickerPackPurchaseFailed(Constants.basicErrorTxt);
                    }
                });
    }

    /**
     * Hides the progress bar, then shows the packs and starts the whitelist check, or, for an
     * empty list, hides the list and shows the no-data text.
     */
    public void showStickerPack(ArrayList<StickerPack> stickerPackList) {

        binding.progressBar.setVisibility(View.GONE);
        if (stickerPackList.size() > 0) {

            showStickerPackList(stickerPackList);

            whiteListCheckAsyncTask = new WhiteListCheckAsyncTask(this);
            // The array holds the same StickerPack objects the adapter was given, so the flags set
            // in the background land on those packs.
            whiteListCheckAsyncTask.execute(stickerPackList.toArray(new StickerPack[0]));

        } else {
            binding.stickerPackList.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
            binding.tvNoBets.setText(AppUtil.getTerm(AppConstants.no_data));
        }
    }

    public void showErrorMessage(String messaage) {

        // Skips the UI update when the fragment is no longer attached to an activity.
        if(getActivity() != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.errorMessage.setText(getString(R.string.error_message, messaage));
            binding.noData.setVisibility(View.VISIBLE);
            binding.tvNoBets.setText(AppUtil.getTerm(AppConstants.no_data));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a finished task from reaching onPostExecute, which AsyncTask replaces
        // with onCancelled after cancel.
        if (loadListAsyncTask != null) {
            if (!loadListAsyncTask.isCancelled()) {
                loadListAsyncTask.cancel(true);
            }
        }

        if (whiteListCheckAsyncTask != null) {
            if (!whiteListCheckAsyncTask.isCancelled()) {
                whiteListCheckAsyncTask.cancel(true);
            }
        }
    }

    /**
     * Static with a weak reference, so a running task does not keep the fragment from being
     * collected.
     */
    static class WhiteListCheckAsyncTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        private final WeakReference<StickersFragment> stickerPackListActivityWeakReference;

        WhiteListCheckAsyncTask(StickersFragment stickerPackListActivity) {
            this.stickerPackListActivityWeakReference = new WeakReference<>(stickerPackListActivity);
        }

        @Override
        protected final List<StickerPack> doInBackground(StickerPack... stickerPackArray) {
            final StickersFragment stickerPackListActivity = stickerPackListActivityWeakReference.get();
            // If the fragment is gone, the packs are returned without whitelist flags.
            if (stickerPackListActivity == null) {
                return Arrays.asList(stickerPackArray);
            }
            for (final StickerPack stickerPack : stickerPackArray) {
                stickerPack.setIsWhitelisted(WhitelistCheck.isWhitelisted(stickerPackListActivity.context,
                        stickerPack.identifier));
            }
            return Arrays.asList(stickerPackArray);
        }

        @Override
        protected void onPostExecute(List<StickerPack> stickerPackList) {
            final StickersFragment stickerPackListActivity = stickerPackListActivityWeakReference.get();
            if (stickerPackListActivity != null) {
                // Runs on the main thread; swaps in the checked list and redraws every row.
                stickerPackListActivity.allStickerPacksListAdapter.setStickerPackList(stickerPackList);
                stickerPackListActivity.allStickerPacksListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void purchasedStickersDownloaded(ArrayList<String> ids) {

        // Stores the ids in the application-wide store under "purchasedWhatsappStickers".
        MyApplication.getInstance().set("purchasedWhatsappStickers", ids);

        // A new task is made on every call, because an AsyncTask can be executed only once.
        loadListAsyncTask = new LoadListAsyncTask(this);
        loadListAsyncTask.execute();

        // SoLoader is set up before Fresco, which loads its native libraries through it.
        SoLoader.init(context, false);
        Fresco.initialize(context);
    }

    @Override
    public void stickerPackPurchaseFailed(String message) {

    }

    @Override
    public void stickerPackPurchaseSuccessful(String stickerPack, String wallet, String points) {

    }

    /**
     * With key "menu" the adapter gets getParentFragment().getParentFragmentManager(); otherwise
     * it gets the activity's support fragment manager.
     */
    private void showStickerPackList(ArrayList<StickerPack> stickerPackList) {

        if(key.equals("menu"))
            allStickerPacksListAdapter = new StickerPackListAdapter(stickerPackList, onAddButtonClickedListener, getParentFragment().getParentFragmentManager(), key);
        else
            allStickerPacksListAdapter = new StickerPackListAdapter(stickerPackList, onAddButtonClickedListener, getActivity().getSupportFragmentManager(), key);

        binding.stickerPackList.setAdapter(allStickerPacksListAdapter);
        // A span count of 1 puts one pack on each row.
        packLayoutManager = new GridLayoutManager(context, 1);
        binding.stickerPackList.setLayoutManager(packLayoutManager);
    }
}

/*
 * Shows one Scan in a wide dialog: image, title, description, coin and point amounts, header
 * buttons for back, avatar and sponsor, and a scan button. The Scan and ScanInterface come through
 * the constructor. onCreateView inflates the binding and wires the header, then getData fills in
 * the content. The scan button passes this dialog, as a ScanDetailsInterface, to
 * ScanInterface.onBtnScanClicked, and a later onDataRefreshed call dismisses it. Whenever the view
 * is destroyed, the hosting MainActivity is asked to refresh its opened dialog fragments.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentScanDetailsBinding;
import com.dravitro.cfpachuca.fragments.scanner.model.Scan;

public class ScanDetailsDialogFragment  extends DialogFragment implements ScanDetailsInterface {

    private Scan scan;
    /**
     * Taken from the inflated root in onCreateView, so it is null until the view exists; onResume
     * checks for that before using it.
     */
    private Context context;
    private View view;
    private FragmentScanDetailsBinding binding;
    private ScanInterface scanInterface;

    public ScanDetailsDialogFragment(Scan scan, ScanInterface scanInterface) {
        this.scan = scan;
        this.scanInterface = scanInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the no-title WideDialog
        // theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentScanDetailsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        // getDialog returns null when the fragment is not shown as a dialog, so the check avoids a
        // NullPointerException on back.
        binding.header.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        });

        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // The avatar and sponsor buttons forward to MainActivity. getActivity is null once the
            // fragment is detached, and taps then do nothing.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userProfileClick();
            }
        });

        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userAddSponsorClick();
            }
        });

        // Runs only after binding and context are assigned, because getData writes into the
        // binding's views and passes context to Glide.
        getData();
        return view;
    }

    private void getData() {
        // Uses the same image choice as the list row: the media URL when the media type equals
        // "1", the thumbnail URL otherwise, each with the timestamp as a ts query parameter and
        // the media timestamp as the cache signature. Here the image has no center crop.
        if (scan.getMediaType().equals("1")) {
            Glide.with(context)
                    .load(scan.getMediaUrl()+"?ts="+scan.getMediaTs())
                    .signature(new ObjectKey(scan.getMediaTs()))
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)))

                    .error(R.drawable.news_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.image);
        } else {
            Glide.with(context)
                    .load(scan.getThumbUrl()+"?ts="+scan.getThumbTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)))

                    .error(R.drawable.news_placeholder)
                    .signature(new ObjectKey(scan.getMediaTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.image);
        }

        binding.tvCardTitle.setText(scan.getTitle());
        binding.tvCardDescription.setText(scan.getDescription());
        binding.tvCoinAmount.setText(scan.getQuantityCoins()+"");
        binding.tvPointAmount.setText(scan.getQuantityPoints()+"");

        // The click guard gets the button itself. Without a ScanInterface the button does nothing.
        binding.fabScan.setOnClickListener(v -> {
            Util.handleMultipleClicks(binding.fabScan);
            if (scanInterface != null) {
                scanInterface.onBtnScanClicked(this);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Notifies MainActivity after the base teardown and is skipped if the fragment is no
        // longer attached to an activity.
        super.onDestroyView();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).refreshOpenedDialogFragments();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The window animation comes from the EntryAnimation style and is set again on every
            // start.
            window.setWindowAnimations(R.style.EntryAnimation);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Dismissing in onStop means the dialog does not outlast the app going to the
            // background, and no dialog is shown on return.
            dialog.dismiss();
        }
    }

    @Override
    public void onDataRefreshed() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onResume() {
        super.onResume();

        if (context != null) {
            // Records a stats event with the fixed code "1034" on every resume, but only once a
            // view has set context.
            Util.collectUserStats(context, "1034");
        }
    }
}

/*
 * Shows a full-screen dialog whose background flips between a blue and a white image every 2000 ms
 * until it closes. Both images load through Glide when the view is made. changeViewColorToBlue and
 * changeViewColorToWhite each post a delayed step on the shared main-thread handler, and each step
 * shows its image and schedules the other, forming an endless loop. onDestroyView clears that
 * handler so no pending step runs against a destroyed view.
 */
package com.dravitro.cfpachuca.fragments.flashlight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentTurnLightsOnBinding;

public class TurnLightsOnFragment extends DialogFragment {

    private FragmentTurnLightsOnBinding binding;
    private Context context;
    /**
     * A main-looper handler, so each step touches views on the UI thread; both steps share it, so
     * one call can clear the whole loop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentTurnLightsOnBinding.inflate(inflater, container, false);
        binding.ivClose.setOnClickListener((v -> dismiss()));
        context = getContext();
        setImages();
        // Starts the loop: blue at 2000 ms, white at 4000 ms, blue again at 6000 ms, and so on.
        changeViewColorToBlue();
        return binding.getRoot();
    }

    private void setImages() {
        Glide.with(context)
                .load(R.drawable.flashlight_blue_bg)
                .centerCrop()
                .priority(Priority.IMMEDIATE)
                .into(binding.ivBlueBg);
        // Blue is made visible at once, so the screen is not blank before the first step.
        binding.ivBlueBg.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(R.drawable.flashlight_white_bg)
                .centerCrop()
                .priority(Priority.IMMEDIATE)
                .into(binding.ivWhiteBg);

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.customSplashTheme);
    }

    @Override
    public void onDestroyView() {
        // Removes every pending step; without it the loop would keep running and reach the binding
        // after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void changeViewColorToWhite(){
        handler.postDelayed(() -> {
            binding.ivWhiteBg.setVisibility(View.VISIBLE);
            binding.ivBlueBg.setVisibility(View.INVISIBLE);
            changeViewColorToBlue();
        }, 2000);
    }

    private void changeViewColorToBlue(){
        handler.postDelayed(() -> {
            binding.ivWhiteBg.setVisibility(View.INVISIBLE);
            binding.ivBlueBg.setVisibility(View.VISIBLE);
            changeViewColorToWhite();
        }, 2000);

    }

    public static TurnLightsOnFragment newInstance() {
        Bundle args = new Bundle();

        TurnLightsOnFragment fragment = new TurnLightsOnFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

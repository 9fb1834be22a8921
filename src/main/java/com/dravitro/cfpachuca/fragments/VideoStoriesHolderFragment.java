/*
 * Shows a list of news items as pages inside a title-less dialog. onCreate reads the list from the
 * arguments as JSON under "object", and the starting page under "position". onCreateView then has
 * Glide preload each item's first picture and builds a pager adapter over the same list, opening
 * at that page. Whether the dialog may stay open is fixed at construction. Back presses first pop
 * the child fragment back stack and dismiss only once it is empty.
 */
package com.dravitro.cfpachuca.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.videostoriespageradapter.VideoStoriesPagerAdapter;
import com.dravitro.cfpachuca.databinding.FragmentVideoStoriesHolderBinding;

import java.util.ArrayList;
import java.util.List;

public class VideoStoriesHolderFragment extends DialogFragment {


    private FragmentVideoStoriesHolderBinding binding;
    private View view;
    private Context context;
    /**
     * When true, onAttach dismisses the dialog at once; only the one-argument constructor sets it
     * to false.
     */
    private boolean close =  true;
    private ArrayList<HomeNews> homeNewsArrayList;
    /**
     * Page the pager opens on. It comes from the "position" argument, and Bundle.getInt yields 0
     * when that key is absent.
     */
    private int position = 0;

    public VideoStoriesHolderFragment() {
    }

    public VideoStoriesHolderFragment(Object demo) {
        // if close boolean is true then form gets dismissed.
        close = false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A fragment built with the no-argument constructor closes here before showing anything.
        // That includes an instance Android re-creates from saved state.
        if (close) {
            dismiss();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoStoriesHolderBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        binding.llClose.setOnClickListener(view -> dismiss());

        preloadImages();
        prepareAdapter();
        return view;
    }



    private void preloadImages() {
        if (homeNewsArrayList != null && homeNewsArrayList.size() > 0) {
            for (int i = 0; i < homeNewsArrayList.size(); i++) {
                // Only each item's first picture is fetched. The change time is appended to the
                // URL and also used as the cache signature. A new change time therefore gives a
                // new cache key and a fresh download, while an unchanged one reuses the disk copy.
                Glide.with(context)
                        .load(homeNewsArrayList.get(i).getHomePictures().getPictures().get(0).getPicURL() + "?=" + homeNewsArrayList.get(i).getHomePictures().getPictures().get(0).getPicChangeTime())
                        .priority(Priority.IMMEDIATE)
                        .signature(new ObjectKey(homeNewsArrayList.get(i).getHomePictures().getPictures().get(0).getPicChangeTime()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .preload();

            }
        }
    }

    private void prepareAdapter() {
        VideoStoriesPagerAdapter videoStoriesPagerAdapter = new VideoStoriesPagerAdapter(this,getChildFragmentManager(), homeNewsArrayList, binding.viewPager);
        binding.viewPager.setAdapter(videoStoriesPagerAdapter);
        binding.viewPager.setCurrentItem(position);
        // Two pages on each side of the visible one are kept alive.
        binding.viewPager.setOffscreenPageLimit(2);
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
    public void onResume() {
        super.onResume();

        // The listener is reinstalled on every resume. Only ACTION_DOWN of the back key is acted
        // on: with child entries it pops one and consumes the event; otherwise it dismisses and
        // returns false. ACTION_UP and other keys fall through unhandled.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                            getChildFragmentManager().popBackStack();
                            return true;
                        } else {
                            dismiss();
                        }
                    }
                }

                return false;
            }

        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.WideDialog;
        setStyle(style, theme);

        Bundle bundle = getArguments();

        if (bundle != null) {
            String object = bundle.getString("object");
            // TypeToken carries the generic List<HomeNews> type, so Gson builds HomeNews objects
            // rather than untyped maps. A null "object" string makes fromJson return null.
            homeNewsArrayList = new Gson().fromJson(object,  new TypeToken<List<HomeNews>>() {
            }.getType());
            position = bundle.getInt("position");
        }
    }
}

/*
 * Shows one submenu as a list. A Menu is read from JSON in the "object" argument, a usage stat is
 * logged with the menu's page index, and each menu cell is wrapped in a ClassicMenuItem and added
 * to a MenuAdapter. A back-press callback pops the fragment back stack, and it is tied to the view
 * lifecycle so each created view registers its own callback.
 */
package com.dravitro.cfpachuca.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.menu.Menu;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.menuadapter.ClassicMenuItem;
import com.dravitro.cfpachuca.adapters.menuadapter.MenuAdapter;
import com.dravitro.cfpachuca.databinding.FragmentSubMenuBinding;

public class SubMenuFragment extends Fragment {

    private FragmentSubMenuBinding binding;
    private View view;
    private Context context;
    private RecyclerView recyclerView;
    private MenuAdapter menuAdapter;

    private Menu menu;


    public SubMenuFragment() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSubMenuBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);

        // With no arguments, or no menu parsed, the list stays without an adapter and no stat is
        // logged.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String object = bundle.getString("object");

            // A missing "object" key yields a null string, and Gson returns null for it, which the
            // check below handles.
            menu = new Gson().fromJson(object, Menu.class);

            if (menu != null) {
                if (context != null) Util.collectUserStats(context, menu.getPageIndex());
                prepareAdapterAndAddData();
            }
        }


        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button action here
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };

        // Bound to the view lifecycle owner, so the callback is active only while the view is
        // started and is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);


        return view;
    }


    /**
     * The adapter is attached before items are added. Cells are added one by one in the menu's
     * original order.
     */
    private void prepareAdapterAndAddData() {

        menuAdapter = new MenuAdapter(context, getParentFragmentManager(), true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(menuAdapter);


        for (int u = 0; u < menu.getCellArrayList().size(); u++) {
            menuAdapter.addItem(new ClassicMenuItem(menu.getCellArrayList().get(u)));
        }

    }


    @Override
    public void onStop() {
        super.onStop();
    }
}

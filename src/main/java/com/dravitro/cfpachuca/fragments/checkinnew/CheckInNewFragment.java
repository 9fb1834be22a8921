/*
 * One page listing the sub-categories of a check-in category vertically. CheckInCategoryAdapter
 * renders each row together with its nested horizontal list of check-ins. The list and callback
 * come from newInstance and are handed to the row adapter in showData, along with the parent
 * fragment manager. A null or empty list shows only the "no data" notice.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravitro.cfpachuca.databinding.FragmentCheckInBinding;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckInSubCategory;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckInNewFragment extends Fragment {

    private View view;
    private Context context;
    private FragmentCheckInBinding binding;
    private ArrayList<String> categoriesTabs = new ArrayList<>();
    private HashMap<String, String> data;
    private ViewGroup container;
    private CheckInCategoryAdapter checkInCategoryAdapter;
    private List<CheckInSubCategory> checkInSubCategoryList;
    private CheckInNewInterface checkInNewInterface;

    /**
     * Required by the fragment manager to restore this page from saved state.
     */
    public CheckInNewFragment() {
    }

    /**
     * Data arrives through the constructor, not arguments, so a page restored from saved state
     * has no list and shows the "no data" notice; pages should be created with newInstance.
     */
    private CheckInNewFragment(List<CheckInSubCategory> checkInSubCategoryList, CheckInNewInterface checkInNewInterface){
        this.checkInSubCategoryList = checkInSubCategoryList;
        this.checkInNewInterface = checkInNewInterface;
    }

    public static CheckInNewFragment newInstance(List<CheckInSubCategory> checkInSubCategoryList,
                                                 CheckInNewInterface checkInNewInterface) {
        return new CheckInNewFragment(checkInSubCategoryList, checkInNewInterface);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = FragmentCheckInBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        this.container = container;

        // The row list is built only when there is at least one sub-category; otherwise the notice
        // text comes from AppUtil.getTerm.
        if (checkInSubCategoryList != null && checkInSubCategoryList.size() > 0){
            showData(checkInSubCategoryList);
            binding.rlNoCheckIns.setVisibility(View.GONE);
        }else{
            binding.rlNoCheckIns.setVisibility(View.VISIBLE);
            binding.tvNoData.setText(AppUtil.getTerm(AppConstants.xpc_no_data));
        }
        return view;
    }

    private void showData(List<CheckInSubCategory> checkInSubCategoryList) {
        // The first call creates the adapter and a vertical layout manager and attaches both.
        // Later calls on the same instance keep that adapter and swap its list through updateData.
        if (checkInCategoryAdapter == null){
            checkInCategoryAdapter =
                    new CheckInCategoryAdapter(context, checkInSubCategoryList, getParentFragmentManager(), checkInNewInterface);
            binding.rvCheckins.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false));
            binding.rvCheckins.setAdapter(checkInCategoryAdapter);
        }else{
            checkInCategoryAdapter.updateData(checkInSubCategoryList);
        }

    }
}

/*
 * Binds one row per sub-category in a vertical check-in list: each row shows the sub-category name
 * and then either a nested horizontal list of its check-ins or a "no data" notice. The nested list
 * gets a new CheckInSubCategoryAdapter on every bind. That adapter shares the context, fragment
 * manager and callback passed in here, so taps in any row reach the same CheckInNewInterface.
 * updateData swaps the backing list and redraws every row.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.databinding.CheckInCategoryItemBinding;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckInSubCategory;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.List;

public class CheckInCategoryAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context context;
    private List<CheckInSubCategory> categories;
    private FragmentManager fragmentManager;
    private CheckInNewInterface checkInNewInterface;

    public CheckInCategoryAdapter(Context context, List<CheckInSubCategory> categories,
                                  FragmentManager fragmentManager, CheckInNewInterface checkInNewInterface) {
        this.context = context;
        this.categories = categories;
        this.fragmentManager = fragmentManager;
        this.checkInNewInterface = checkInNewInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new ViewHolder(CheckInCategoryItemBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Position indexes straight into categories, so the list must not change in place without
        // a call to updateData, or getItemCount and the bound rows fall out of step.
        holder.checkInCategoryItemBinding.categoryTitle.setText(categories.get(position).getName());

        // A null check-in list and an empty one both take the notice branch.
        if (categories.get(position).getCheckInList() != null && categories.get(position).getCheckInList().size() > 0) {
            holder.checkInCategoryItemBinding.rlNoCheckIns.setVisibility(View.GONE);
            // A fresh layout manager and adapter are set on each bind, so a recycled row never
            // keeps the items of the row it showed before.
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(holder.checkInCategoryItemBinding.rvSubCategory.getContext(),
                            RecyclerView.HORIZONTAL, false);
            holder.checkInCategoryItemBinding.rvSubCategory.setLayoutManager(linearLayoutManager);
            CheckInSubCategoryAdapter checkInSubCategoryAdapter =
                    new CheckInSubCategoryAdapter(context, categories.get(position).getCheckInList(),
                            fragmentManager, checkInNewInterface);
            holder.checkInCategoryItemBinding.rvSubCategory.setAdapter(checkInSubCategoryAdapter);
        } else {
            holder.checkInCategoryItemBinding.rlNoCheckIns.setVisibility(View.VISIBLE);
            // Clearing the adapter drops any nested list a recycled holder still carries, so no
            // stale check-ins remain under the notice.
            holder.checkInCategoryItemBinding.rvSubCategory.setAdapter(null);
            holder.checkInCategoryItemBinding.tvNoData.setText(AppUtil.getTerm(AppConstants.xpc_no_data));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void updateData(List<CheckInSubCategory> list){
        // Replaces the reference rather than copying. notifyDataSetChanged rebinds every row
        // because no per-item difference is computed.
        this.categories = list;
        notifyDataSetChanged();
    }
}

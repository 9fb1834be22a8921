/*
 * Adapts an append-only list of StandingItem rows to standing_layout views. Each view shows one
 * statistic's label, its home, general and away values, the two shares and a progress bar whose
 * fill depends on whether shares were computed.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Holder;

import java.util.ArrayList;

public class ClubStandinAdapter extends RecyclerView.Adapter<Holder> {

    private ArrayList<StandingItem> mItems;

    public ClubStandinAdapter() {
        mItems = new ArrayList<>();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.standing_layout, parent, false);
        return new Holder(v1);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        View view = holder.itemView;
        // The views are looked up through the item view on every bind rather than held in fields.
        TextView desc = (TextView) view.findViewById(R.id.desc);
        TextView homeValue = (TextView) view.findViewById(R.id.home_value);
        TextView generalValue = (TextView) view.findViewById(R.id.general_value);
        TextView awayValue = (TextView) view.findViewById(R.id.away_value);
        TextView homePercentage = (TextView) view.findViewById(R.id.home_percentage);
        TextView awayPercentage = (TextView) view.findViewById(R.id.away_percentage);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);

        StandingItem item = mItems.get(position);
        desc.setText(item.getTermKey());

        generalValue.setText(item.getGeneralValue());
        // An empty home or away value is shown as "-".
        homeValue.setText(!item.getHomeValue().equals("") ? item.getHomeValue() : "-");
        awayValue.setText(!item.getAwayValue().equals("") ? item.getAwayValue() : "-");

        // A negative share means none was computed and is shown as "-".
        homePercentage.setText(item.getHomePercentage() > -1 ? item.getHomePercentage() + "%" : "-");
        awayPercentage.setText(item.getAwayPercentage() > -1 ? item.getAwayPercentage() + "%" : "-");

        if (item.getHomePercentage() > -1) {

            // When general is "0", the bar is tinted light gray and set to 100. Otherwise the
            // primary progress is the home share, for example 63, with no secondary progress.
            if(item.getGeneralValue().equals("0")) {
                progressBar.setProgressTintList(ColorStateList.valueOf(Color.LTGRAY));
                progressBar.setProgress(100);
            } else {
                progressBar.setProgress(item.getHomePercentage());
                progressBar.setSecondaryProgress(0);
            }

        } else {
            // Rows without shares get primary progress 49 and secondary progress 50.
            progressBar.setProgress(49);
            progressBar.setSecondaryProgress(50);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void addItem(StandingItem item) {
        mItems.add(item);
        // notifyDataSetChanged rebinds every row on each append, not just the new one.
        notifyDataSetChanged();
    }
}

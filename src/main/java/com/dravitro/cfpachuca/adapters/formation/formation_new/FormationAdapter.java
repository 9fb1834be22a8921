/*
 * Shows a list of Formation items as a RecyclerView, one TextView per row. A row is styled orange
 * with white text when its formation reports itself selected, and gets a bordered gray look
 * otherwise. A tap sends the Formation and the holder's current position to the
 * FormationClickListener given at construction. The adapter never changes the selection itself, so
 * the caller must update the selected flags and then call setData or a notify method to restyle
 * the rows.
 */
package com.dravitro.cfpachuca.adapters.formation.formation_new;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.lineup.Formation;
import com.dravitro.cfpachuca.R;

import java.util.List;

public class FormationAdapter extends RecyclerView.Adapter<FormationAdapter.ViewHolder> {


    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private List<Formation> data;
    private Context context;
    private FormationClickListener mClickListener;

    // data is passed into the constructor
    public FormationAdapter(Context context, List<Formation> data, FormationClickListener clickListener) {
        this.context = context;
        this.mClickListener = clickListener;
        this.data = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.formation_recyclerview_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Formation formation=data.get(position);

        // Both branches set the background and the text color, so a recycled row never keeps the
        // look of the formation it showed before.
        if (formation.isFormationSelected()){
            holder.titleTV.setBackground(ContextCompat.getDrawable(context,R.drawable.orange_rounded_background));
            holder.titleTV.setTextColor(Color.WHITE);
        }else {
            holder.titleTV.setBackground(ContextCompat.getDrawable(context,R.drawable.black_rounded_border_background));
            holder.titleTV.setTextColor(ContextCompat.getColor(context,R.color.text_gray_color));
        }


        holder.titleTV.setText(formation.getLineup());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time rather than capturing position, so the
                // callback gets the row's current index even after items shift; it is
                // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                mClickListener.onFormationClick(formation, holder.getAdapterPosition());
            }
        });


    }
    /**
     * Replaces the list reference and rebinds every row, which is how a changed selection becomes
     * visible.
     */
    public void setData(List<Formation> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return data.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTV;

        ViewHolder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
        }

    }



}

/*
 * Lists the ways to earn points as numbered rows. Each row shows the point value and an action
 * label looked up by term id, and numbers below 10 get a leading space so single and double digits
 * line up.
 */
package com.dravitro.cfpachuca.adapters.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.PointsDesc;
import com.qualania.util.Holder;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

public class PointsInfoAdapter extends RecyclerView.Adapter<Holder> {

    /*
     * Variables
     */
    private Context context;
    /**
     * Kept by reference; row count and content always come from this list.
     */
    private ArrayList<PointsDesc> pointsDescs;

    public PointsInfoAdapter(Context context, ArrayList<PointsDesc> pointsDescs) {

        this.context = context;
        this.pointsDescs = pointsDescs;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new Holder(LayoutInflater.from(context).inflate(R.layout.points_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        View itemView = holder.itemView;

        TextView tvNo = itemView.findViewById(R.id.number);
        TextView tvPoints = itemView.findViewById(R.id.points_txt);
        TextView tvAction = itemView.findViewById(R.id.action_txt);

        tvPoints.setText(pointsDescs.get(position).getPointsValue());
        // The action text is not stored in the row data; it is resolved through AppUtil.getTerm
        // from the term id.
        tvAction.setText(AppUtil.getTerm(pointsDescs.get(position).getTermId()));
        // Row numbers start at 1. For example, position 0 shows " 1." with a padding space, and
        // position 9 shows "10." without one.
        if(position + 1 < 10){
            tvNo.setText(" " + (String.valueOf(position + 1)) + ".");
        }else {
            tvNo.setText((String.valueOf(position + 1) + "."));
        }
    }

    @Override
    public int getItemCount() {
        return pointsDescs.size();
    }
}

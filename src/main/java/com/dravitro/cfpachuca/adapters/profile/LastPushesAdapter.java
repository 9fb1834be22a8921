/*
 * Lists recent push notifications, one row per entry, each showing the send time in local time and
 * the message text.
 */
package com.dravitro.cfpachuca.adapters.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.lastpushes.PushInfo;
import com.qualania.util.DateConvertUtil;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;

import java.util.ArrayList;

public class LastPushesAdapter extends RecyclerView.Adapter<ViewHolder> {

    /*
     * Variables
     */
    private ArrayList<PushInfo> pushInfos;
    /**
     * Rows are inflated with this context rather than the parent's.
     */
    private Context context;

    public LastPushesAdapter(ArrayList<PushInfo> pushInfos, Context context) {

        // The caller's list is kept by reference, so later changes to it show only after the
        // caller notifies the adapter.
        this.pushInfos = pushInfos;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.push_info_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        View itemView = holder.itemView;

        TextView tvDate = itemView.findViewById(R.id.date_txt);
        TextView tvDescription = itemView.findViewById(R.id.tvDescription);

        // Push time arrives in UTC as "yyyy-MM-dd HH:mm:ss" and is shown in local time as
        // "dd.MM.yyyy. HH:mm:ss"; both patterns use a 24-hour hour.
        tvDate.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy. HH:mm:ss",  pushInfos.get(position).getPushTime()));
        // The description is shown as received, with no formatting.
        tvDescription.setText(pushInfos.get(position).getPushText());
    }

    @Override
    public int getItemCount() {
        return pushInfos.size();
    }
}

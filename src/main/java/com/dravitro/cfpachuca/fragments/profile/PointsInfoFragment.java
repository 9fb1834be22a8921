/*
 * Shows a points information screen: header texts looked up by term key, and a single-column list
 * of point descriptions taken from the PointsByType stored in MyApplication under "pointsByType".
 */
package com.dravitro.cfpachuca.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.PointsByType;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.profile.PointsInfoAdapter;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

public class PointsInfoFragment extends Fragment {

    private View view;
    private Context context;
    private TextView headerTxt;
    private TextView pointsDesc;
    private TextView actionTxt;
    private TextView pointsTxt;
    private PointsByType pointsByType;
    private PointsInfoAdapter pointsInfoAdapter;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_points_info, container, false);
        context = view.getContext();

        headerTxt = (TextView) view.findViewById(R.id.tvTitle);
        pointsDesc = (TextView) view.findViewById(R.id.points_info_desc);
        actionTxt = (TextView) view.findViewById(R.id.action_txt);
        pointsTxt = (TextView) view.findViewById(R.id.points_txt);
        recyclerView = view.findViewById(R.id.recycler);

        headerTxt.setText(AppUtil.getTerm("profile_points_info"));
        pointsDesc.setText(AppUtil.getTerm("profile_points_desc"));
        actionTxt.setText(AppUtil.getTerm("profile_action_text"));
        pointsTxt.setText(AppUtil.getTerm("profile_ranking_points"));

        // When that entry is missing or its description list is empty, the recycler gets no
        // adapter or layout manager, so only the headers show.
        pointsByType = (PointsByType) MyApplication.getInstance().get("pointsByType");
        if(pointsByType != null && pointsByType.getPointsDescArrayList().size() > 0) {
            pointsInfoAdapter = new PointsInfoAdapter(context, pointsByType.getPointsDescArrayList());
            // A one-column GridLayoutManager lays the rows out as a plain vertical list.
            GridLayoutManager gridLayoutManager  = new GridLayoutManager(context, 1);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(pointsInfoAdapter);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a stats event on each resume once onCreateView has set context.
        if(context != null)
            Util.collectUserStats(context, "80");
    }
}

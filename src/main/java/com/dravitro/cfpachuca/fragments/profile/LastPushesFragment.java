/*
 * Lists the recent push messages held in the application-wide store under AppConstants.lastPushes
 * in a vertical RecyclerView, with a translated header above the list.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.lastpushes.LastPushes;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.profile.LastPushesAdapter;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

public class LastPushesFragment extends Fragment {

    private RecyclerView recyclerView;
    private LastPushes lastPushes;
    private Context context;
    private View view;
    private TextView textView;

    public LastPushesFragment() {

        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_last_pushes, container, false);

        context = view.getContext();

        recyclerView = view.findViewById(R.id.recycler);

        textView = (TextView) view.findViewById(R.id.header_txt);

        textView.setText(AppUtil.getTerm(AppConstants.profile_last_pushes));

        // Read once, when the view is created; later changes in the store show up only when the
        // view is rebuilt.
        lastPushes = (LastPushes) MyApplication.getInstance().get(AppConstants.lastPushes);

        // When there is no data or the list is empty, the RecyclerView is left without an adapter
        // and shows nothing.
        if (lastPushes != null && lastPushes.getPushInfos().size() > 0) {
            prepareAdapter();
        }

        return view;
    }

    private void prepareAdapter() {

        // The adapter receives the push list held by the stored LastPushes object.
        LastPushesAdapter adapter = new LastPushesAdapter(lastPushes.getPushInfos(), context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);
    }

}

/*
 * Shows user search results in a vertical RecyclerView and loads more pages when needed.
 * onCreateView fills a PlainSearchAdapter with one SearchUserItem per user, then adds a scroll
 * listener that asks SearchInterface for the next page once the list reaches its bottom. The
 * caller later passes that page to updateData, which appends it. The listener and updateData share
 * isLoading, haveMorePages and resultsReceived, so only one request is in flight at a time.
 */
package com.dravitro.cfpachuca.fragments.search.fullsearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.util.Util;
import com.dravitro.cfpachuca.databinding.HashtagsFragmentBinding;
import com.dravitro.cfpachuca.fragments.search.SearchInterface;
import com.dravitro.cfpachuca.fragments.search.models.LoadingItem;
import com.dravitro.cfpachuca.fragments.search.models.SearchUserItem;
import com.dravitro.cfpachuca.fragments.search.models.UserSearch;
import com.dravitro.cfpachuca.fragments.search.models.UsersSearch;
import com.dravitro.cfpachuca.fragments.search.plainsearch.PlainSearchAdapter;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class UsersFragment extends Fragment {
    private HashtagsFragmentBinding binding;
    private PlainSearchAdapter plainSearchAdapter;
    private UsersSearch users;
    private Context context;
    private SearchInterface searchInterface;
    /**
     * True from the moment a page request is sent until updateData runs, and blocks further
     * requests meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Number of user rows appended so far, used as the scroll target for the loading row.
     */
    private int resultsReceived = 0;
    private boolean haveMorePages = false;

    public UsersFragment(UsersSearch users, Context context, SearchInterface searchInterfaceIn) {
        this.users = users;
        this.context = context;
        this.searchInterface = searchInterfaceIn;
    }

    /**
     * With this constructor users, context and searchInterface stay null, so the view shows only
     * the no-results text and onResume skips stats.
     */
    public UsersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HashtagsFragmentBinding.inflate(inflater, container, false);
        RelativeLayout view = binding.getRoot();

        if (users != null) {
            showData();
            downloadMorePages();
        } else {
            binding.tvNoResults.setVisibility(View.VISIBLE);
            binding.tvNoResults.setText(AppUtil.getTerm(AppConstants.search_no_data));
        }

        return view;
    }

    private void showData() {
        // The adapter is built once, so a recreated view reuses it and keeps its rows and
        // counters; only the new RecyclerView gets a fresh layout manager and the adapter.
        if (plainSearchAdapter == null) {
            plainSearchAdapter = new PlainSearchAdapter(context, getChildFragmentManager(), null, null);

            if (users.getUser().size() > 0) {
                for (int i = 0; i < users.getUser().size(); i++) {
                    SearchUserItem userItem = new SearchUserItem(users.getUser().get(i));
                    plainSearchAdapter.addItem(userItem);
                }
            } else {
                binding.tvNoResults.setVisibility(View.VISIBLE);
                binding.tvNoResults.setText(AppUtil.getTerm(AppConstants.search_no_data));
            }

            resultsReceived = users.getUser().size();
            // Null-safe compare: a missing more_pages value, or any value other than "1", means
            // there are no further pages.
            haveMorePages = "1".equals(users.getMorePages());
        }
        binding.rvHashtagsResults.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.rvHashtagsResults.setAdapter(plainSearchAdapter);
    }

    private void downloadMorePages() {
        // Requests the next page once the list is scrolled to the bottom
        binding.rvHashtagsResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the bottom is reached. For example, after a
                // first page of 20 users the loading row lands at index 20, and the list scrolls
                // to it.
                if (!binding.rvHashtagsResults.canScrollVertically(1)) {
                    if (!isLoading && haveMorePages) {
                        plainSearchAdapter.addItem(new LoadingItem());
                        binding.rvHashtagsResults.smoothScrollToPosition(resultsReceived);
                        searchInterface.downloadMorePages("users", 1, haveMorePages);
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Must run only after onCreateView has created the adapter. Clearing isLoading lets the scroll
     * listener send a request again, and removeLoading runs before the new rows are appended.
     */
    public void updateData(UsersSearch usersIn) {
        isLoading = false;
        plainSearchAdapter.removeLoading();
        haveMorePages = "1".equals(usersIn.getMorePages());

        if (usersIn.getUser().size() > 0) {
            for (int i = 0; i < usersIn.getUser().size(); i++) {
                SearchUserItem userItem = new SearchUserItem(usersIn.getUser().get(i));
                plainSearchAdapter.addItem(userItem);
            }
            resultsReceived += usersIn.getUser().size();
        } else {
            resultsReceived = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Util.collectUserStats(context, "1007");
        }
    }
}

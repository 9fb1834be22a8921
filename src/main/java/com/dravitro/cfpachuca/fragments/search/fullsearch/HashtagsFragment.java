/*
 * Hashtags result tab that lists a search's hashtags in a RecyclerView through a
 * PlainSearchAdapter. When the list is scrolled to its end and the server flagged more pages, it
 * adds a loading row and asks the SearchInterface for the next page. The reply comes back through
 * updateData, which removes the loading row and adds the new hashtags. isLoading blocks repeat
 * requests between these two steps. resultsReceived and haveMorePages track how many rows exist
 * and whether another page may be requested.
 */
package com.dravitro.cfpachuca.fragments.search.fullsearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.util.Util;
import com.dravitro.cfpachuca.databinding.HashtagsFragmentBinding;
import com.dravitro.cfpachuca.fragments.search.SearchInterface;
import com.dravitro.cfpachuca.fragments.search.models.Hashtags;
import com.dravitro.cfpachuca.fragments.search.models.LoadingItem;
import com.dravitro.cfpachuca.fragments.search.models.SearchHashtagItem;
import com.dravitro.cfpachuca.fragments.search.plainsearch.PlainSearchAdapter;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class HashtagsFragment extends Fragment{

    private HashtagsFragmentBinding binding;
    private Context context;
    private SearchInterface searchInterface;
    private PlainSearchAdapter plainSearchAdapter;
    private Hashtags hashtags;
    private boolean isLoading = false;
    /**
     * Number of hashtag rows added so far, used as the scroll target for the loading row.
     */
    private int resultsReceived = 0;
    private boolean haveMorePages = false;

    public HashtagsFragment(Hashtags hashtags, Context context, SearchInterface searchInterface) {
        this.hashtags = hashtags;
        this.context = context;
        this.searchInterface = searchInterface;
    }

    /**
     * The no-argument constructor leaves hashtags and context null, so a tab re-created by the
     * system shows the no-results text and skips the stats call.
     */
    public HashtagsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HashtagsFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // The scroll listener is added only when there is data to page through.
        if (hashtags != null) {
            showData();
            downloadMorePages();
        } else {
            binding.tvNoResults.setVisibility(View.VISIBLE);
            binding.tvNoResults.setText(AppUtil.getTerm(AppConstants.search_no_data));
        }

        return view;
    }

    private void showData() {
        // The adapter is built once. When the view is re-created, the existing adapter, with all
        // added rows, is reattached instead of being rebuilt from hashtags.
        if (plainSearchAdapter == null) {
            plainSearchAdapter = new PlainSearchAdapter(context, getChildFragmentManager(), null, null);
            if (hashtags.getHashtag().size() > 0) {
                for (int i = 0; i < hashtags.getHashtag().size(); i++) {
                    plainSearchAdapter.addItem(new SearchHashtagItem(hashtags.getHashtag().get(i)));
                }
            } else {
                binding.tvNoResults.setVisibility(View.VISIBLE);
                binding.tvNoResults.setText(AppUtil.getTerm(AppConstants.search_no_data));
            }
            resultsReceived = hashtags.getHashtag().size();
            // Paging continues only when the server sends the string 1; any other value ends it.
            haveMorePages = hashtags.getMorePages().equals("1");
        }
        binding.rvHashtagsResults.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.rvHashtagsResults.setAdapter(plainSearchAdapter);
    }

    private void downloadMorePages() {
        binding.rvHashtagsResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Reached the bottom: request the next page
                if (!binding.rvHashtagsResults.canScrollVertically(1)) {
                    // The loading row is added before the request, so it sits at index
                    // resultsReceived; with 20 rows, the list scrolls to index 20. isLoading stays
                    // true until updateData runs, so repeated scroll events at the bottom send a
                    // single request.
                    if (!isLoading && haveMorePages) {
                        plainSearchAdapter.addItem(new LoadingItem());
                        binding.rvHashtagsResults.smoothScrollToPosition(resultsReceived);
                        searchInterface.downloadMorePages("users", 0, haveMorePages);
                        isLoading = true;
                    }
                }
            }
        });
    }

    public void updateData(Hashtags hashtags) {
        // Clearing isLoading lets the next page be requested, and removeLoading drops the row
        // added by the scroll listener.
        isLoading = false;
        plainSearchAdapter.removeLoading();
        haveMorePages = hashtags.getMorePages().equals("1");
        if (hashtags.getHashtag().size() > 0) {
            for (int i = 0; i < hashtags.getHashtag().size(); i++) {
                plainSearchAdapter.addItem(new SearchHashtagItem(hashtags.getHashtag().get(i)));
            }
            // New rows follow the old ones, so 20 plus 15 gives 35, and the next loading row lands
            // at index 35.
            resultsReceived += hashtags.getHashtag().size();
        } else {
            resultsReceived = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Context is null for a tab re-created by the system, and then the stats call is skipped.
        if (context != null) {
            Util.collectUserStats(context, "1006");
        }
    }
}

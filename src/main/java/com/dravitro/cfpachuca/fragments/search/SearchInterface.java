/*
 * Search result and error callbacks, and the call a results tab makes to ask for its next page.
 */
package com.dravitro.cfpachuca.fragments.search;

import com.dravitro.cfpachuca.fragments.search.models.Search;

public interface SearchInterface {

    void onResultsReceived(Search search);
    void onError();
    void downloadMorePages(String filter, int position, boolean areMorePages);
}

/*
 * Shows a full-width search dialog that sends typed text through the view model as a users or
 * hashtags search, half a second after typing stops, and fills a paged list with the replies. Each
 * edit resets the paging state and bumps a generation counter. The search captures that counter so
 * replies for older text are dropped before they reach onResultsReceived or onError. Reaching the
 * bottom of the list adds a loading row, moves to the next page and repeats the search; a first
 * page replaces the list and later pages are appended. The current-search bar or the Enter key
 * opens a FullSearchDialogFragment for the text, and closing the view resumes video playback.
 */
package com.dravitro.cfpachuca.fragments.search.plainsearch;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentSearchPlainBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.search.SearchInterface;
import com.dravitro.cfpachuca.fragments.search.fullsearch.FullSearchDialogFragment;
import com.dravitro.cfpachuca.fragments.search.models.LoadingItem;
import com.dravitro.cfpachuca.fragments.search.models.Search;
import com.dravitro.cfpachuca.fragments.search.models.SearchHashtagItem;
import com.dravitro.cfpachuca.fragments.search.models.SearchUserItem;
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements SearchInterface so it can receive search replies; its own paging callback is empty,
 * and paging is driven by the scroll listener instead.
 */
public class PlainSearchDialogFragment extends DialogFragment implements SearchInterface {

    private FragmentSearchPlainBinding binding;
    private Context context;
    /**
     * Pending debounce timer; each keystroke cancels it and afterTextChanged schedules a new one,
     * and onDestroy cancels it.
     */
    private Timer timer;
    /**
     * currentFilter is "users" or "hashtags", chosen from whether the trimmed text starts with
     * '#'; it starts empty until text is typed.
     */
    private String currentSearchText, currentFilter;
    private MainActivityViewModel mainActivityViewModel;
    private HashMap<String, String> data;
    /**
     * Page index being requested: 0 for the first request, advanced by the scroll listener and
     * stepped back when a page request fails.
     */
    private int pages;
    /**
     * haveMorePages follows the server's morePages flag and also decides whether a reply replaces
     * the list or is appended to it; isLoading is true while a loading row is in the list.
     */
    private boolean haveMorePages, isLoading;
    /**
     * Created lazily on the first reply, so it is null until a search has answered.
     */
    private PlainSearchAdapter plainSearchAdapter;
    /**
     * Running count of rows added, used as the scroll target when the loading row is appended; set
     * back to 0 when a page comes back empty.
     */
    private int resultsReceived;
    private VideoGalleryInterface videoGalleryInterface;
    /**
     * Incremented on every text change; volatile because search reads it on the timer thread while
     * the UI thread changes it.
     */
    private volatile int searchGeneration;

    /**
     * The video interface may be null, which onDestroyView checks before resuming playback.
     */
    public PlainSearchDialogFragment(VideoGalleryInterface videoGalleryInterface) {
        haveMorePages = false;
        isLoading = false;
        pages = 0;
        currentFilter = "";
        currentSearchText = "";
        resultsReceived = 0;
        this.videoGalleryInterface = videoGalleryInterface;
    }

    /**
     * Used by the system to re-create the dialog; it has no video to resume.
     */
    public PlainSearchDialogFragment() {
        this(null);
    }

    /**
     * Context and view model are set before showKeyboard and the listeners run, because both the
     * keyboard call and search use them; the view model is scoped to this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchPlainBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        context = root.getContext();
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        showKeyboard();
        clickListeners();
        setTerms();
        textWatcher();
        downloadMorePages();

        return root;
    }

    /**
     * For hashtags the first character, the '#', is cut off, so "#goal" is sent as "goal".
     */
    private void search(String search, String filter) {
        if (filter.equals("hashtags")) {
            search = search.substring(1);
        }
        data = new HashMap<>();
        data.put("p", "search");
        data.put("app_id", "5");
        data.put("search", search);
        data.put("key", "YOUR_API_KEY");
        data.put("user_id", Settings.getUserR(context));
        // Only later pages carry a page number; a first request omits it.
        if (haveMorePages) {
            data.put("page", String.valueOf(pages));
        }
        data.put("filter", filter);
        // Captures the generation at send time. For example, if a request for "alic" is out and
        // the user types "e", the counter moves from 4 to 5 and the late reply sees 4 != 5 and is
        // ignored.
        final int generation = searchGeneration;
        mainActivityViewModel.search(data, new SearchInterface() {
            @Override
            public void downloadMorePages(String url, int offset, boolean loadMorePages) {
                PlainSearchDialogFragment.this.downloadMorePages(url, offset, loadMorePages);
            }

            @Override
            public void onResultsReceived(Search results) {
                if (generation == searchGeneration) {
                    PlainSearchDialogFragment.this.onResultsReceived(results);
                }
            }

            @Override
            public void onError() {
                if (generation == searchGeneration) {
                    PlainSearchDialogFragment.this.onError();
                }
            }
        });
    }

    /**
     * Edits are split across two callbacks: onTextChanged resets state and picks the filter, and
     * afterTextChanged schedules the delayed search.
     */
    private void textWatcher() {
        binding.etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Cancelling the earlier timer means only the last edit within 500 ms starts a
                // search.
                if (timer != null) {
                    timer.cancel();
                }
                currentSearchText = charSequence.toString().trim();
                // Empty text hides the current-search bar; non-empty text only updates its label,
                // since the bar is faded in when results arrive.
                if (currentSearchText.equals("")) {
                    binding.llCurrentSearch.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvCurrentSearch.setText(currentSearchText);
                }
                // Resetting paging here makes the next reply count as a first page, so it replaces
                // the list instead of being appended.
                haveMorePages = false;
                if (isLoading && plainSearchAdapter != null) {
                    plainSearchAdapter.removeLoading();
                }
                isLoading = false;
                pages = 0;
                searchGeneration++;
                // The reply to the earlier text is dropped, so its spinner goes now.
                binding.progressBar.setVisibility(View.GONE);
                // Cleared text empties the list and leaves the filter unchanged.
                if (currentSearchText.equals("")) {
                    if (plainSearchAdapter != null) {
                        if (plainSearchAdapter.getItemCount() > 0) {
                            plainSearchAdapter.clearList();
                        }
                    }
                } else {
                    if (currentSearchText.startsWith("#")) {
                        currentFilter = "hashtags";
                    } else {
                        currentFilter = "users";
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The task runs on the Timer's own thread, so the progress bar change is posted to
                // the UI thread while search is called directly from the timer thread.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (currentFilter.equals("hashtags")) {
                            // A hashtag needs more than 3 characters including the '#': "#ab"
                            // sends nothing and "#abc" searches "abc".
                            if (currentSearchText.trim().length() > 3) {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.progressBar.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                                // Sends the field's current untrimmed text, while the length check
                                // used the trimmed copy.
                                search(editable.toString(), currentFilter);
                            }
                        } else {
                            // User searches need at least 3 characters after trimming.
                            if (currentSearchText.trim().length() > 2) {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.progressBar.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                                search(editable.toString(), currentFilter);
                            }
                        }
                    }
                }, 500);
            }
        });

    }

    /**
     * Cancelling the timer keeps a pending search from running after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Focus is requested first so the soft keyboard opens for the search field.
     */
    private void showKeyboard() {
        binding.etSearchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Hint and empty-result texts come from AppUtil terms, not string resources.
     */
    private void setTerms() {
        binding.etSearchInput.setHint(AppUtil.getTerm(AppConstants.search_hint));
        binding.tvNoResults.setText(AppUtil.getTerm(AppConstants.search_no_data));
    }

    private void clickListeners() {
        binding.ivBack.setOnClickListener(view -> {
            dismiss();
        });
        // Opens the full search for the label's text, and does nothing when that text is blank.
        binding.llCurrentSearch.setOnClickListener(view -> {
            if (!binding.tvCurrentSearch.getText().toString().trim().equals("")) {
                FullSearchDialogFragment fullSearchDialogFragment = new FullSearchDialogFragment(binding.tvCurrentSearch.getText().toString());
                fullSearchDialogFragment.show(getChildFragmentManager(), null);
            }
        });
        binding.etSearchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter uses the same length limits as the delayed search, and the full search
                // opens as a child dialog.
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                        (i == KeyEvent.KEYCODE_ENTER)) {
                    if (!currentSearchText.equals("")) {
                        if (currentFilter.equals("hashtags")) {
                            if (currentSearchText.trim().length() > 3) {
                                FullSearchDialogFragment fullSearchDialogFragment = new FullSearchDialogFragment(currentSearchText);
                                fullSearchDialogFragment.show(getChildFragmentManager(), null);
                            }
                        } else {
                            if (currentSearchText.trim().length() > 2) {
                                FullSearchDialogFragment fullSearchDialogFragment = new FullSearchDialogFragment(currentSearchText);
                                fullSearchDialogFragment.show(getChildFragmentManager(), null);
                            }
                        }
                    }
                    // Any Enter press is consumed, even when the text is too short to open the
                    // full search, so the field never receives it.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Private setup method; the public overload with parameters is the empty interface callback.
     */
    private void downloadMorePages() {
        binding.rvResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom of the list; the isLoading check
                // keeps repeated scroll events from sending more than one page request.
                if (!binding.rvResults.canScrollVertically(1)) {
                    if (haveMorePages) {
                        if (!isLoading) {
                            /*ADD A LOADING ITEM TO THE ADAPTER LIST*/
                            plainSearchAdapter.addItem(new LoadingItem());
                            // Scrolls to the new loading row. For example, after a first page of
                            // 20 rows resultsReceived is 20, the loading row sits at index 20 and
                            // pages becomes 1.
                            binding.rvResults.smoothScrollToPosition(resultsReceived);
                            pages++;
                            isLoading = true;
                            search(currentSearchText, currentFilter);
                        }
                    }
                }

            }
        });
    }

    /**
     * getDialog is null when the fragment is not shown as a dialog, so the animation is only set
     * when one exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    /**
     * The style must be set here, before the dialog is created, to take effect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);

    }

    /**
     * Left empty; paging is handled by the scroll listener in the private method of the same name.
     */
    @Override
    public void downloadMorePages(String url, int offset, boolean loadMorePages) {

    }

    /**
     * Reports stats on every resume, but only once onCreateView has set the context.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Util.collectUserStats(context, "1005");
        }
    }

    /**
     * Replies arriving after the fragment is detached are ignored through isAdded. The filter read
     * here matches the request, because any filter change also bumps the generation and stale
     * replies are dropped.
     */
    @Override
    public void onResultsReceived(Search results) {

        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
            Util.fadeVisibility(binding.llCurrentSearch, View.VISIBLE, 200);
            if (plainSearchAdapter == null) {
                plainSearchAdapter = new PlainSearchAdapter(context, getChildFragmentManager(), null, null);
                binding.rvResults.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                binding.rvResults.setAdapter(plainSearchAdapter);
            }
            // With no further pages this reply is a first page and replaces the list; otherwise it
            // is a later page, so the loading row is removed and the rows are appended.
            if (!haveMorePages) {
                plainSearchAdapter.clearList();
                pages = 0;
            } else {
                isLoading = false;
                plainSearchAdapter.removeLoading();
            }
            if (results != null) {
                if (currentFilter.equals("hashtags")) {
                    if (results.getHashtags() != null) {
                        // Only the value "1" keeps paging on; anything else ends it.
                        if (results.getHashtags().getMorePages().equals("1")) {
                            haveMorePages = true;
                        } else {
                            haveMorePages = false;
                        }
                        // An empty page shows the no-results text and resets the counters; a null
                        // hashtags block shows the text and leaves haveMorePages as it was.
                        if (results.getHashtags().getHashtag().size() > 0) {
                            for (int i = 0; i < results.getHashtags().getHashtag().size(); i++) {
                                plainSearchAdapter.addItem(new SearchHashtagItem(results.getHashtags().getHashtag().get(i)));
                            }
                            resultsReceived += results.getHashtags().getHashtag().size();
                            binding.tvNoResults.setVisibility(View.GONE);
                        } else {
                            binding.tvNoResults.setVisibility(View.VISIBLE);
                            resultsReceived = 0;
                            pages = 0;
                        }
                    } else {
                        binding.tvNoResults.setVisibility(View.VISIBLE);
                    }
                } else if (currentFilter.equals("users")) {
                    // The users branch mirrors the hashtags branch, reading the users block
                    // instead.
                    if (results.getUsers() != null) {
                        if (results.getUsers().getMorePages().equals("1")) {
                            haveMorePages = true;
                        } else {
                            haveMorePages = false;
                        }
                        if (results.getUsers().getUser().size() > 0) {
                            for (int i = 0; i < results.getUsers().getUser().size(); i++) {

                                plainSearchAdapter.addItem(new SearchUserItem(results.getUsers().getUser().get(i)));
                            }
                            resultsReceived += results.getUsers().getUser().size();
                            binding.tvNoResults.setVisibility(View.GONE);
                        } else {
                            binding.tvNoResults.setVisibility(View.VISIBLE);
                            resultsReceived = 0;
                            pages = 0;
                        }
                    } else {
                        binding.tvNoResults.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * The error notification is shown before the isAdded check; the rest of the cleanup runs only
     * while the fragment is attached.
     */
    @Override
    public void onError() {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.no_data), binding.rlNotification, 2000, 500);
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
            // A failed page request steps the page back, for example from 2 to 1, and removes its
            // loading row.
            if (isLoading) {
                isLoading = false;
                pages--;
                // Paging ends for these results, so the layout after the row goes does not send
                // the failed request again at once.
                haveMorePages = false;
                plainSearchAdapter.removeLoading();
            }
        }
    }

    /**
     * The system-recreated instance has no video interface, so nothing is resumed for it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoGalleryInterface != null) {
            videoGalleryInterface.resumeVideoPlayback();
        }
    }
}

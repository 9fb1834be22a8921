/*
 * Full-screen search dialog that sends the typed text to a view model and shows the results in
 * three tabs (hashtags, users and media) on a ViewPager2. Typing is debounced by a Timer, and each
 * settled query rebuilds the pager from scratch. When a tab scrolls to its end it calls
 * downloadMorePages, which sets a filter and a page counter and flags that the next reply is an
 * added page. onResultsReceived reads that flag to choose between rebuilding the adapter and
 * handing the page to one tab through setMorePagesData. The filter, page counters and flag are
 * state shared across these calls, and every text change resets the paging state.
 */
package com.dravitro.cfpachuca.fragments.search.fullsearch;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentSearchFullBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.search.SearchInterface;
import com.dravitro.cfpachuca.fragments.search.models.Search;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FullSearchDialogFragment extends DialogFragment implements SearchInterface {

    private FragmentSearchFullBinding binding;
    private Context context;
    private HashMap<String, String> data;
    private String searchInput;
    private Timer timer;
    private View tabHashtags;
    private View tabUsers;
    private View tabMedia;

    private FullSearchPagerAdapter fullSearchPagerAdapter;

    /**
     * Filter of the last further-page request. Typed searches pass an empty filter to search
     * without changing this field.
     */
    private String currentFilter = "";
    /**
     * Decides whether search adds a page field. downloadMorePages sets it from the tab's flag, and
     * each text change clears it.
     */
    private boolean haveMorePages = false;
    /**
     * Per-tab page counters. Each further-page request for that tab adds one, and they stay 0
     * until the tab asks for more.
     */
    private int usersPages = 0;
    private int hashtagsPages = 0;
    private int mediaPages = 0;
    /**
     * True while a further-page request is outstanding. It tells onResultsReceived to add the page
     * to one tab instead of rebuilding the pager.
     */
    private boolean morePagesDownloaded = false;
    private MainActivityViewModel mainActivityViewModel;

    /**
     * Keeps the starting query; onCreateView writes it into the input box and searches it right
     * away.
     */
    public FullSearchDialogFragment(String searchInput) {
        this.searchInput = searchInput;
    }

    /**
     * Used by the system to re-create the dialog; the search text is not kept, so it starts empty.
     */
    public FullSearchDialogFragment() {
        this("");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchFullBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        context = view.getContext();
        // The text is set before textWatcher attaches its listener, so this does not start the
        // debounced search; the explicit search at the end of onCreateView does that instead.
        setTerms();
        clickListeners();
        textWatcher();
        setupLayouts(container);
        // The view model is scoped to this dialog and must exist before the first search call
        // below, which uses it.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // First search: haveMorePages starts false, so no page field is sent, and the filter is
        // the initial empty one.
        search(searchInput, currentFilter);

        return view;
    }

    private void search(String input, String filter) {

        String userSearch = input;
        // A leading # is stripped before sending, so "#goal" and "goal" send the same search text,
        // while the timer's length check still counts the #.
        if (userSearch.startsWith("#")) {
            userSearch = userSearch.substring(1);
        }
        data = new HashMap<>();
        data.put("p", "search");
        data.put("app_id", "YOUR_APP_ID");
        data.put("search", userSearch);
        data.put("key", "YOUR_API_KEY");
        data.put("user_id", Settings.getUserR(context));
        // The page number goes out only for further-page requests. For example, after two
        // scroll-to-end requests on the users tab, filter users sends page 2. Typed searches clear
        // haveMorePages and send no page.
        if (haveMorePages) {
            if (filter.equals("users")) {
                data.put("page", String.valueOf(usersPages));
            } else if (filter.equals("hashtags")) {
                data.put("page", String.valueOf(hashtagsPages));
            } else if (filter.equals("media")) {
                data.put("page", String.valueOf(mediaPages));
            }
        }
        data.put("filter", filter);
        // Passes this dialog as the SearchInterface for the request.
        mainActivityViewModel.search(data, this);
    }

    private void clickListeners() {
        binding.ivBack.setOnClickListener(v -> dismiss());
        // Enter only hides the keyboard and consumes the key; the search itself comes from the
        // text watcher's timer.
        binding.etSearchInput.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.etSearchInput.getWindowToken(), 0);
                return true;
            }
            return false;
        });
    }

    private void setTerms() {
        binding.etSearchInput.setText(searchInput);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window animation is set in onStart, once the dialog exists; getDialog() returns null
        // when the fragment is not being shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    private void textWatcher() {
        binding.etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Cancelling the pending timer on every change means only the last edit within 500
                // ms starts a search.
                if (timer != null) {
                    timer.cancel();
                }

                // Later scroll requests reuse this text, so they page through the current query.
                searchInput = s.toString();
                // Any new text is a new query, so paging starts again from the first page of every
                // tab.
                haveMorePages = false;
                hashtagsPages = 0;
                usersPages = 0;
                mediaPages = 0;
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Search only after typing pauses for a moment
                timer = new Timer();
                // The task runs on the Timer's background thread, so the progress bar is shown
                // through runOnUiThread, and search is called from that thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Hashtag queries need more than 3 characters after trimming, counting the
                        // # ("#ab" is skipped, "#abc" is searched); other queries need more than
                        // 2. Shorter input starts no search.
                        if (s.toString().trim().startsWith("#")) {
                            if (s.toString().trim().length() > 3) {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.progressBar.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                                search(s.toString(), "");
                            }
                        } else {
                            if (s.toString().trim().length() > 2) {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.progressBar.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                                search(s.toString(), "");
                            }
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, to drop the title and apply
        // the wide dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void setupLayouts(ViewGroup container) {
        // Each tab gets its own inflated custom view. The views are kept in fields so that
        // createAdapter's TabLayoutMediator can place them on the tabs, and they are inflated
        // without being attached to the container.
        tabHashtags = LayoutInflater.from(context).inflate(R.layout.tab_view_search, container, false);
        tabUsers = LayoutInflater.from(context).inflate(R.layout.tab_view_search, container, false);
        tabMedia = LayoutInflater.from(context).inflate(R.layout.tab_view_search, container, false);

        TextView tvTabHashtags = tabHashtags.findViewById(R.id.tvTab);
        TextView tvTabUsers = tabUsers.findViewById(R.id.tvTab);
        TextView tvTabMedia = tabMedia.findViewById(R.id.tvTab);

        tvTabHashtags.setText(AppUtil.getTerm(AppConstants.search_hashtags_tab));
        tvTabUsers.setText(AppUtil.getTerm(AppConstants.search_users_tab));
        tvTabMedia.setText(AppUtil.getTerm(AppConstants.search_media_tab));
        binding.etSearchInput.setHint(AppUtil.getTerm(AppConstants.search_hint));
    }

    private void createAdapter(Search data) {
        // First result: configure the pager once and set the adapter. Swiping is disabled, so tabs
        // change only by tapping.
        if (fullSearchPagerAdapter == null) {
            fullSearchPagerAdapter = new FullSearchPagerAdapter(getChildFragmentManager(), getLifecycle(), data.getHashtags(), data.getUsers(), data.getMediaList(), context, this);
            binding.resultsViewPager.setUserInputEnabled(false);
            binding.resultsViewPager.setPageTransformer(new CompositePageTransformer());
            binding.resultsViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            binding.resultsViewPager.setAdapter(fullSearchPagerAdapter);
        } else {
            // Later results replace the whole adapter, which recreates the three tab fragments
            // from the new data. The pager then jumps back to the tab that was selected, without
            // animation.
            fullSearchPagerAdapter = new FullSearchPagerAdapter(getChildFragmentManager(), getLifecycle(), data.getHashtags(), data.getUsers(), data.getMediaList(), context, this);
            binding.resultsViewPager.setAdapter(null);
            binding.resultsViewPager.setAdapter(fullSearchPagerAdapter);
            binding.resultsViewPager.setCurrentItem(binding.tabLayoutSearch.getSelectedTabPosition(), false);
        }

        // With autoRefresh off, tabs are built once when attached. Positions 0, 1 and 2 get the
        // hashtags, users and media views, the same order the adapter creates fragments in.
        new TabLayoutMediator(binding.tabLayoutSearch, binding.resultsViewPager, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                binding.tabLayoutSearch.setTabGravity(TabLayout.GRAVITY_CENTER);
                if (position == 0) {
                    tab.setCustomView(tabHashtags);
                } else if (position == 1) {
                    tab.setCustomView(tabUsers);
                } else if (position == 2) {
                    tab.setCustomView(tabMedia);
                }
            }
        }).attach();


        binding.resultsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Every tab label is reset to white regular, and then the pager's current item is
                // recoloured with the accent colour and the medium font, so one tab is highlighted
                // after each scroll.
                for (int i = 0; i < binding.tabLayoutSearch.getTabCount(); i++) {
                    TextView textView = (TextView) binding.tabLayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.setTypeface(ResourcesCompat.getFont(context, R.font.oswald_regular));
                }

                int position2 = binding.resultsViewPager.getCurrentItem();
                TextView textView = (TextView) binding.tabLayoutSearch.getTabAt(position2).getCustomView().findViewById(R.id.tvTab);
                textView.setTextColor(Color.parseColor("#EB741E"));
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.oswald_medium));
            }
        });
    }

    @Override
    public void onResultsReceived(Search data) {
        // Replies that arrive while the fragment is not added are ignored.
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
            // The flag set by downloadMorePages decides whether the page is added to one tab or
            // all tabs are rebuilt for a new query.
            if (!morePagesDownloaded) {
                createAdapter(data);
            } else {
                setMorePagesData(data);
            }
        }
    }

    @Override
    public void onError() {
        // A failed further page leaves the next result a full rebuild again.
        morePagesDownloaded = false;
        binding.progressBar.setVisibility(View.GONE);
        // The error notice uses the no-data text in the notification area, and the progress bar is
        // hidden before it.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.no_data), binding.rlNotification, 2000, 500);
    }

    private void setMorePagesData(Search data) {
        // currentFilter, set by downloadMorePages, picks the pager position (0 to 2) whose
        // fragment receives the page.
        if (currentFilter.equals("hashtags")) {
            fullSearchPagerAdapter.updateData(data, 0);
        } else if (currentFilter.equals("users")) {
            fullSearchPagerAdapter.updateData(data, 1);
        } else if (currentFilter.equals("media")) {
            fullSearchPagerAdapter.updateData(data, 2);
        }
        // Cleared after delivery, so the next reply rebuilds the pager unless another further-page
        // request sets the flag again.
        morePagesDownloaded = false;
    }

    @Override
    public void downloadMorePages(String type, int position, boolean areMoreResults) {
        morePagesDownloaded = true;
        if (position == 0) {
            currentFilter = "hashtags";
            hashtagsPages += 1;
        } else if (position == 1) {
            currentFilter = "users";
            usersPages += 1;
        } else if (position == 2) {
            currentFilter = "media";
            mediaPages += 1;
        }
        // areMoreResults decides whether search puts the page number into the request.
        haveMorePages = areMoreResults;
        search(searchInput, currentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending debounced search so that it does not fire after the dialog is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}

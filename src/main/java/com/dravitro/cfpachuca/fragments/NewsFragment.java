/*
 * Shows a list of news or video entries in a RecyclerView, built from a list kept in the
 * application store under "newsList" or "videoNewsList" as chosen by the "newsType" argument.
 * prepareData filters and orders that list, inserts header rows and creates an adapter that holds
 * the same list instance. The adapter calls back through NewsActionsInterface and
 * ReactionsInterface, requests go out through MainActivityViewModel as parameter maps, and their
 * results return through callbacks that edit newsList in place and notify the adapter.
 * onCreateView must run before any callback, because it sets the context, view model and interface
 * fields those calls use.
 */
package com.dravitro.cfpachuca.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.network.userAdd.NewsIds;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.news.NewsAdapter;
import com.dravitro.cfpachuca.databinding.FragmentNewsBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.settings.UserInteraction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class NewsFragment extends Fragment implements NewsActionsInterface, ReactionsInterface {

    private FragmentNewsBinding binding;
    private Context context;
    private NewsAdapter newsAdapter;
    private MainActivityViewModel mainActivityViewModel;
    private NewsActionsInterface newsActionsInterface;
    private ReactionsInterface reactionsInterface;

    private ArrayList<HomeNews> newsList;
    /**
     * 1 selects the news list and 2 the video list. Any other value, including the 0 that
     * newInstance leads to, leaves newsList null.
     */
    private int newsPreviewType = 0;
    private int moreNewsCount;
    private boolean loadingNews = false;

    /**
     * Shared like-id list taken from the application store under "newsIds". onLikeSent updates it
     * through UserInteraction.
     */
    private ArrayList<NewsIds> newsIdsArrayList = new ArrayList<>();

    /**
     * Last page flag from moreNewsDownloaded. "0" means the server reported no further pages.
     */
    private String morePages = "";

    private HashMap<String, String> data;
    private HashMap<String, String> dataForShareNews;
    private HashMap<String, String> dataForLikeAction;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        context = getContext();
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);


        newsActionsInterface = this;
        reactionsInterface = this;

        prepareData();

        // Loaded after prepareData, so nothing during list setup can use the stored like ids.
        newsIdsArrayList = (ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds");

        return view;
    }

    private void prepareData() {
        if (getArguments() != null) {
            newsPreviewType = getArguments().getInt("newsType");
        }


        // In both branches, header rows are always added, so the list has at least one row. The
        // empty-state branch below is therefore reached only when newsPreviewType is neither 1 nor
        // 2.
        if (newsPreviewType == 1) {
            newsList = new ArrayList<>();
            newsList.addAll((ArrayList<HomeNews>) MyApplication.getInstance().get("newsList"));


            // Drops entries with no pictures. After a removal, i steps back so the shifted next
            // entry is checked. The break fires when the removed entry was the last one. For
            // example, in [A,B,C], removing C at i=2 leaves size 2 and i=1, which equals size-1.
            for (int i = 0; i < newsList.size(); i++) {
                if (newsList.get(i).getHomePictures().getPictures().size() == 0) {
                    newsList.remove(i);
                    i--;
                    if (i == newsList.size() - 1)
                        break;
                }
            }

            // Orders entries newest first by comparing date2 to date1. Each date is the news date
            // and time joined with a space and parsed as "yyyy-MM-dd HH:mm:ss". If either side
            // fails to parse, the comparator returns 0, so those entries count as equal.
            Collections.sort(newsList, new Comparator<HomeNews>() {
                @Override
                public int compare(HomeNews lhs, HomeNews rhs) {
                    Date date1 = null;
                    Date date2 = null;
                    try {
                        String d1 = lhs.getNewsDate() + " " + lhs.getNewsTime();
                        date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(d1);
                        String d2 = rhs.getNewsDate() + " " + rhs.getNewsTime();
                        date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(d2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date1 == null || date2 == null) {
                        return 0;
                    } else {
                        return date2.compareTo(date1);
                    }
                }
            });

            if (newsList.size() > 0) {
                // Flags the newest entry, after sorting, as the big item. It sits at position 1
                // once the header is inserted at 0.
                newsList.get(0).setBigNews(1);
            }


            // Type "100" marks a title row. It carries a localized title and no content.
            HomeNews post = new HomeNews();
            post.setNewsType("100");
            post.setNewsTitle(AppUtil.getTerm(AppConstants.home_latest_news));
            newsList.add(0, post);
        } else if (newsPreviewType == 2) {
            newsList = new ArrayList<>();
            newsList.addAll((ArrayList<HomeNews>) MyApplication.getInstance().get("videoNewsList"));

            // Applies the same no-picture filter as the news branch. It also drops entries whose
            // first picture reports both height and width as "0".
            for (int i = 0; i < newsList.size(); i++) {
                if (newsList.get(i).getHomePictures().getPictures().size() == 0) {
                    newsList.remove(i);
                    i--;
                    if (i == newsList.size() - 1)
                        break;
                } else if (newsList.get(i).getHomePictures().getPictures().get(0).getPicHeight().equals("0")
                        && newsList.get(i).getHomePictures().getPictures().get(0).getPicWidth().equals("0")) {
                    newsList.remove(i);
                    i--;
                }
            }


            // Inserts a type "20" row at index 0. The title row then goes to index 1, giving
            // [stories row, title, videos...].
            handleVideoStories();

            HomeNews post = new HomeNews();
            post.setNewsType("100");
            post.setNewsTitle(AppUtil.getTerm("home_latest_video"));
            newsList.add(1, post);
        }


        if (newsList != null && newsList.size() > 0) {
            createAdapter();
            binding.rvNews.setVisibility(View.VISIBLE);
        } else {

            binding.rvNews.setVisibility(View.GONE);

            binding.noData.setVisibility(View.VISIBLE);

            binding.tvNoBets.setText(AppUtil.getTerm(AppConstants.no_data));


        }


    }

    /**
     * Adds a placeholder row of type "20" with no other data to the front of newsList.
     */
    private void handleVideoStories() {
        HomeNews post2 = new HomeNews();
        post2.setNewsType("20");
        newsList.add(0, post2);
    }


    /**
     * Creates the adapter only once. Later calls do not refresh it; the adapter holds the same
     * newsList instance, and callers that change the list notify the adapter themselves.
     */
    private void createAdapter() {

        if (newsAdapter == null) {

            newsAdapter = new NewsAdapter(newsList, binding.rvNews.getContext(), newsActionsInterface, getParentFragmentManager(), reactionsInterface);
            binding.rvNews.setAdapter(newsAdapter);
            binding.rvNews.setLayoutManager(new LinearLayoutManager(binding.rvNews.getContext()));
        }
    }


    /**
     * Requests the next page with action "5", using lastid as the "datetime" cursor. The result
     * arrives asynchronously in moreNewsDownloaded through newsActionsInterface.
     */
    @Override
    public void getMoreNews(int total, String lastid, String type) {


        data = new HashMap<>();
        data.put("action", "5");
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("news_type", type);
        data.put("datetime", lastid);
        data.put("user_id", Settings.getUserR(context));
        mainActivityViewModel.newsInteraction(data, newsActionsInterface, context);
    }

    /**
     * Treats the last row of newsList as a trailing row and inserts each new item just before it,
     * keeping server order. For example, [H,a,b,L] plus x,y becomes [H,a,b,x,L] and then
     * [H,a,b,x,y,L].
     */
    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> newsArrayList, String morePages) {

        this.morePages = morePages;
        moreNewsCount = newsArrayList.size();

        // An empty page removes the trailing row. So does a page whose morePages is "0". Otherwise
        // the trailing row stays and loadingNews is cleared.
        if (moreNewsCount == 0) {
            newsList.remove(newsList.size() - 1);
        } else {
            for (int i = 0; i < newsArrayList.size(); i++) {
                newsList.add(newsList.size() - 1, newsArrayList.get(i));
            }
            if (morePages.equals("0")) {
                newsList.remove(newsList.size() - 1);
            } else {
                loadingNews = false;
            }
        }


        // Makes sure an adapter exists before it is notified.
        createAdapter();
        newsAdapter.notifyDataSetChanged();
    }


    @Override
    public void onImageUploadComplete(com.qualania.network.onrequest.usergallerypictures.Picture response, UserInfo userInfo) {

    }

    @Override
    public void onImageDeleted() {

    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onCommentPostFailed(String msg) {
        Util.makeNotification(
                GFMinimalNotificationStyle.ERROR,
                context,
                AppUtil.getTerm(msg),
                binding.rlNotification,
                2000,
                500);
    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onReceivedReward(UserInfo response) {

        if (response != null && getActivity() != null) {
            ((MainActivity) getActivity()).showDailyReward(response);
        }
    }

    /**
     * Sends a like request with action "0". The news_type is read from the row at the adapter
     * position, so position must still index the same item in newsList. The outcome returns
     * through onLikeSent or onLikeFailure.
     */
    @Override
    public void onLikeAction(String likes, String newsId, int position) {


        dataForLikeAction = new HashMap<>();
        dataForLikeAction.put("key", "YOUR_API_KEY");
        dataForLikeAction.put("app_id", "YOUR_APP_ID");
        dataForLikeAction.put("user_id", Settings.getUserR(context));
        dataForLikeAction.put("news_id", newsId);
        dataForLikeAction.put("action", 0 + "");
        dataForLikeAction.put("news_type", newsList.get(position).getNewsType());
        dataForLikeAction.put("like_id", likes);

        mainActivityViewModel.likeAction(dataForLikeAction, null, newsActionsInterface, position);

    }

    /**
     * Stores the returned like id in the shared id list and on the row. It then refreshes just
     * that row, passing the item as the change payload.
     */
    @Override
    public void onLikeSent(String newsLikes, String lastInsertedId, int position) {


        UserInteraction.setNewsLikeIds(newsIdsArrayList, lastInsertedId, newsList.get(position).getNewsID());


        newsList.get(position).setUserLiked(lastInsertedId);
        newsList.get(position).setNewsLikes(newsLikes);


        newsAdapter.notifyItemChanged(position, newsList.get(position));
    }

    /**
     * Opens a plain-text ACTION_SEND intent and then reports the share to the server through
     * sendNews with action "2".
     */
    @Override
    public void onItemShare(String newsId, String shareText) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        context.startActivity(intent);
        sendNews(newsId);
    }

    /**
     * newsList is not changed on failure, so rebinding every row shows the stored like state again
     * before the error notice appears.
     */
    @Override
    public void onLikeFailure() {
        if (newsAdapter != null) newsAdapter.notifyDataSetChanged();

        Util.makeNotification(
                GFMinimalNotificationStyle.ERROR,
                context,
                AppUtil.getTerm(Constants.basicErrorTxt),
                binding.rlNotification,
                2000,
                500);
    }

    @Override
    public void onCoinAnimate() {

    }


    /**
     * Finds the row by news id and stops at the first match. It updates the comment count, then
     * notifies the adapter at the position given by the caller.
     */
    @Override
    public void onCommentSent(String commentsCount, String newsId, int position) {

        for (int i = 0; i < newsList.size(); i++) {
            if (newsList.get(i).getNewsID().equals(newsId)) {
                newsList.get(i).setNewsComments(commentsCount + "");
                newsAdapter.notifyItemChanged(position, newsList.get(i));
                break;
            }
        }


    }


    /**
     * Builds the share request map. The server response is not routed back to this fragment.
     */
    private void sendNews(String newsId) {
        dataForShareNews = new HashMap<>();
        dataForShareNews.put("key", "YOUR_API_KEY");
        dataForShareNews.put("app_id", "YOUR_APP_ID");
        dataForShareNews.put("user_id", Settings.getUserR(context));
        dataForShareNews.put("news_id", newsId);
        dataForShareNews.put("action", 2 + "");
        mainActivityViewModel.shareNews(dataForShareNews, context);
    }


    /**
     * Finds the row by news id, updates its view count and stops at the first match. It notifies
     * the position passed in.
     */
    @Override
    public void onNewsReadSuccess(String viewCounts, String newsId, int position) {
        for (int i = 0; i < newsList.size(); i++) {
            if (newsList.get(i).getNewsID().equals(newsId)) {
                newsList.get(i).setNewsViews(viewCounts + "");
                newsAdapter.notifyItemChanged(position, newsList.get(i));
                break;
            }
        }

    }


    /**
     * The Bundle carries no "newsType", so getInt returns 0 in prepareData.
     */
    public static NewsFragment newInstance() {

        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void setTerms() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onLikeButtonClick(String currentLike, String newsId, String newsType, int position) {

    }

    @Override
    public void onCommentButtonClick(String id, int command, String newsName, String newsId) {

    }

    @Override
    public void onNextButtonClick(String lastid, int total) {


    }

    @Override
    public void onDeleteButtonClick(String currentLike, String newsId, int position) {

    }

    @Override
    public void onNewsRead(String newsId, int position) {

    }


    /**
     * Installs a one-shot touch listener on the list. The first touch anywhere removes the
     * listener and tells the view holder to hide its reactions. Returning false lets the same
     * touch still scroll or click the list.
     */
    @Override
    public void onReactionClicked(final ReactionsInterface viewHolderReactionsInterface) {


        binding.rvNews.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.rvNews.setOnTouchListener(null);
                viewHolderReactionsInterface.onHideReactions();
                return false;
            }
        });

    }


    @Override
    public void onHideReactions() {

    }
}

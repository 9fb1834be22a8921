/*
 * Feeds a RecyclerView from a list of HomeNews, choosing a row layout per item. A big-news flag or
 * the numeric newsType string picks the view type, and each type maps to a holder: small RSS-style
 * cards, large header cards, YouTube or video cards, a video-stories strip, or a title row. The
 * adapter passes the shared NewsActionsInterface and FragmentManager to the holders so they can
 * open the details dialog and report reads. addMoreNews announces rows that the caller has already
 * appended to the shared list.
 */
package com.dravitro.cfpachuca.adapters.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.news.HomeNews;
import com.dravitro.cfpachuca.databinding.HeaderNewsItemBinding;
import com.dravitro.cfpachuca.databinding.NewsSmallNewsLayoutBinding;
import com.dravitro.cfpachuca.databinding.NewsTitleItemBinding;
import com.dravitro.cfpachuca.databinding.NewsYoutubeItemBinding;
import com.dravitro.cfpachuca.databinding.VideoStoriesItemBinding;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;

import java.util.ArrayList;

/**
 * The list is shared with the caller and is not copied, so changes made to it must be followed by
 * notify calls such as those in addMoreNews.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The values 1 to 7 equal the parsed newsType strings. HEADER_NEWS, VIDEO_STORIES_NEWS and
     * NEWS_TITLE are also returned for the bigNews flag or for newsType strings of "1000", "20"
     * and "100".
     */
    private static final int NEWS_TITLE = 100;
    private static final int VIDEO_NEWS = 7;
    private static final int APP_ADMIN_NEWS = 6;
    private static final int YOUTUBE_NEWS = 3;
    private static final int FACEBOOK_NEWS = 2;
    private static final int WEB_ADMIN_NEWS = 4;
    private static final int MORE_NEWS = 10;
    private static final int RSS_NEWS = 1;
    private static final int HEADER_NEWS = 1000;
    private static final int VIDEO_STORIES_NEWS = 20;

    private LayoutInflater layoutInflater;
    private ArrayList<HomeNews> newsList;
    private Context context;
    private NewsActionsInterface newsActionsInterface;
    private FragmentManager fragmentManager;
    private ReactionsInterface reactionsInterface;

    public NewsAdapter(ArrayList<HomeNews> newsList, Context context, NewsActionsInterface newsActionsInterface, FragmentManager fragmentManager, ReactionsInterface rI) {
        this.layoutInflater = LayoutInflater.from(context);
        this.newsList = newsList;
        this.context = context;
        this.newsActionsInterface = newsActionsInterface;
        this.fragmentManager = fragmentManager;
        this.reactionsInterface = rI;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case RSS_NEWS:
            case WEB_ADMIN_NEWS:
            case APP_ADMIN_NEWS:
                // Three source types share the small-card layout and holder.
                return new RssNewsViewHolder((NewsSmallNewsLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)), newsActionsInterface, fragmentManager, reactionsInterface);
            case FACEBOOK_NEWS:
                // Facebook items use the same header layout and holder as big news.
                return new HeaderNewsViewHolder(HeaderNewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), newsActionsInterface, fragmentManager, reactionsInterface);
            case YOUTUBE_NEWS:
            case VIDEO_NEWS:
                return new YoutubeNewsViewHolder((NewsYoutubeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)), newsActionsInterface, fragmentManager, reactionsInterface);
            case HEADER_NEWS:
                return new HeaderNewsViewHolder((HeaderNewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)), newsActionsInterface, fragmentManager, reactionsInterface);
            case VIDEO_STORIES_NEWS:
                return new VideoStoriesViewHolder((VideoStoriesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)), fragmentManager);
            case NEWS_TITLE:
                return new NewsTitleViewHolder((NewsTitleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));

        }

        // Any view type not listed above, including the -1 from getItemViewType, also gets a
        // header holder.
        return new HeaderNewsViewHolder(HeaderNewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), newsActionsInterface, fragmentManager, reactionsInterface);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts follow the holder choice made in onCreateViewHolder. A view type not listed here,
        // such as -1, matches no case, so its holder is left unbound.
        switch (getItemViewType(position)) {
            case RSS_NEWS:
            case WEB_ADMIN_NEWS:
            case APP_ADMIN_NEWS:
                ((RssNewsViewHolder) holder).onBind(newsList.get(position), context);
                break;
            case FACEBOOK_NEWS:
                ((HeaderNewsViewHolder) holder).onBind(newsList.get(position), context);
                break;
            case YOUTUBE_NEWS:
            case VIDEO_NEWS:
                ((YoutubeNewsViewHolder) holder).onBind(newsList.get(position), context);
                break;
            case HEADER_NEWS:
                ((HeaderNewsViewHolder) holder).onBind(newsList.get(position), context);
                break;
            case VIDEO_STORIES_NEWS:
                ((VideoStoriesViewHolder) holder).onBind(context);
                break;
            case NEWS_TITLE:
                ((NewsTitleViewHolder) holder).onBind(context, newsList.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The numeric cases return constants with the same values, so the switch mainly narrows
        // the raw number to known types. For example, newsType "5" or "10" falls to default and
        // yields -1.
        switch (changeBigOrSmallNews(position)) {
            case 1:
                return RSS_NEWS;
            case 2:
                return FACEBOOK_NEWS;
            case 3:
                return YOUTUBE_NEWS;
            case 4:
                return WEB_ADMIN_NEWS;
            case 6:
                return APP_ADMIN_NEWS;
            case 7:
                return VIDEO_NEWS;
            case HEADER_NEWS:
                return HEADER_NEWS;
            case VIDEO_STORIES_NEWS:
                return VIDEO_STORIES_NEWS;
            case NEWS_TITLE:
                return NEWS_TITLE;
            default:
                return -1;
        }
    }

    private int changeBigOrSmallNews(int position) {

        // A bigNews value of 1 wins over newsType. Otherwise the string is parsed, and a
        // non-numeric newsType makes Integer.parseInt throw NumberFormatException.
        if (newsList.get(position).getBigNews() == 1) {
            return HEADER_NEWS;
        } else {
            return Integer.parseInt(newsList.get(position).getNewsType());
        }

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * A hideMoreButton value of "0" removes the row at startPos, then the items added from startPos
     * to lastAddedPos are announced.
     */
    public void addMoreNews(int startPos, int lastAddedPos, String hideMoreButton) {
        if (hideMoreButton.equals("0")) {
            notifyItemRemoved(startPos);
        }
        // The count includes both ends: startPos 10 and lastAddedPos 14 announce 5 new rows
        // starting at 10. When the row at startPos was removed just before, the new rows take its
        // place.
        notifyItemRangeInserted(startPos, lastAddedPos - startPos + 1);
    }
}

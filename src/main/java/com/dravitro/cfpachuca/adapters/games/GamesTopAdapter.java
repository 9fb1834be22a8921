/*
 * Supplies game icon tiles to a RecyclerView: each GameItem becomes a tile with an icon, a label
 * and an optional badge, sized from the stored screen width. A tile's game type decides which
 * entry dialog a tap opens on the given FragmentManager. Most of those dialogs receive the refresh
 * callback passed to the constructor. Callers fill the list with addItem and then call sortList,
 * which orders the list and notifies the view; neither addItem nor clearList notifies on its own.
 */
package com.dravitro.cfpachuca.adapters.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Holder;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.fragments.gamedirection.DirectionGameEntryFragment;
import com.dravitro.cfpachuca.fragments.gamelink.LinkGameEntryFragment;
import com.dravitro.cfpachuca.fragments.gamequiz.QuizEntryFragment;
import com.dravitro.cfpachuca.fragments.imagegallery.GalleryLineupDialogFragment;
import com.dravitro.cfpachuca.fragments.poll.PollEntryFragment;
import com.dravitro.cfpachuca.fragments.survey.SurveyEntryFragment;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GamesTopAdapter extends RecyclerView.Adapter<Holder> implements GameRefreshInterface {

    /**
     * Declared as Item, but every entry is cast to GameItem during binding and sorting, so only
     * GameItem instances may be added.
     */
    private ArrayList<com.dravitro.cfpachuca.adapters.general.Item> mItems = new ArrayList<>();
    private FragmentManager fragmentManager;
    private GameRefreshInterface gameRefreshInterface;

    public GamesTopAdapter(FragmentManager fragmentManager, GameRefreshInterface gameRefreshInterface) {
        this.fragmentManager = fragmentManager;
        this.gameRefreshInterface = gameRefreshInterface;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.top_icon_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        View itemView = holder.itemView;
        GameItem gameItem = (GameItem) mItems.get(position);

        ImageView icon = itemView.findViewById(R.id.image);
        TextView term = itemView.findViewById(R.id.term);
        TextView badgeNumber = itemView.findViewById(R.id.badge);

        // INVISIBLE rather than GONE keeps the badge's space in the layout, so a tile's layout is
        // the same with or without a badge.
        if (gameItem.getBadgeNumber() > 0) {
            badgeNumber.setVisibility(View.VISIBLE);
            badgeNumber.setText(String.valueOf(gameItem.getBadgeNumber()));
        } else {
            badgeNumber.setVisibility(View.INVISIBLE);

        }


        // getIcon is a drawable resource id, resolved against the tile's context.
        icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), gameItem.getIcon()));
        term.setText(gameItem.getTerm());

        setupClickListener(gameItem, icon);

        // The stored screen width is read as an int and divided by 5.1. For 1080 px that gives
        // 211.76, truncated to a 211 px tile.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        // Size each icon so that about five fit across the screen
        layoutParams.width = (int) (((int) MyApplication.getInstance().get(Constants.screenWidth)) / 5.1);

        itemView.setLayoutParams(layoutParams);

    }

    private void setupClickListener(GameItem gameItem, ImageView icon) {

        // Code 303 opens the quiz dialog, 304 the poll, 305 the survey, 306 the linking game, 307
        // the direction game and 201 the line-up gallery. Any other code, including GameItem's
        // default of -1, gets no listener here.
        switch (gameItem.getGameType()) {
            case 303:
                bindQuiz(icon);
                break;
            case 305:
                bindSurvey(icon);
                break;

            case 304:
                bindPoll(icon);
                break;

            case 306:
                bindLinkingGame(icon);
                break;

            case 307:
                bindDirectionGame(icon);
                break;
            case 201:
                bindLineUp(icon, gameItem);
                break;
            default:
                break;

        }
    }

    /**
     * Opens the direction game dialog only when AppUtil.checkIfUserIsConfAndLoggedIn passes.
     * Unlike the other bind methods, this one runs the multiple-click handler only after that
     * check succeeds.
     */
    private void bindDirectionGame(ImageView icon) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    Util.handleMultipleClicks(v);
                    DirectionGameEntryFragment directionGameEntryFragment = DirectionGameEntryFragment.newInstance(gameRefreshInterface);
                    directionGameEntryFragment.show(fragmentManager, null);
                }

            }
        });

    }

    /**
     * Handles repeated clicks, checks the login state, then shows the linking game dialog with no
     * tag, passing the refresh callback.
     */
    private void bindLinkingGame(ImageView icon) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    LinkGameEntryFragment directionGameEntryFragment = LinkGameEntryFragment.newInstance(gameRefreshInterface);
                    directionGameEntryFragment.show(fragmentManager, null);
                }

            }
        });

    }

    /**
     * Shows the survey entry dialog, which receives the constructor's refresh callback, once the
     * login check passes.
     */
    private void bindSurvey(ImageView icon) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    SurveyEntryFragment surveyEntryFragment = SurveyEntryFragment.newInstance(gameRefreshInterface);
                    surveyEntryFragment.show(fragmentManager, null);
                }

            }
        });

    }

    /**
     * Shows the poll entry dialog with the constructor's refresh callback, once the login check
     * passes.
     */
    private void bindPoll(ImageView icon) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    PollEntryFragment pollEntryFragment = PollEntryFragment.newInstance(gameRefreshInterface);
                    pollEntryFragment.show(fragmentManager, null);
                }
            }
        });

    }

    /**
     * Shows the quiz entry dialog with the constructor's refresh callback, once the login check
     * passes.
     */
    private void bindQuiz(ImageView icon) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    QuizEntryFragment quizEntryFragment = QuizEntryFragment.newInstance(gameRefreshInterface);
                    quizEntryFragment.show(fragmentManager, null);
                }
            }
        });

    }

    /**
     * The line-up gallery gets no refresh callback. Instead it receives a "screen" argument of
     * "games_adapter" and is shown under the tag "gallery_lineup_fragment".
     */
    private void bindLineUp(ImageView icon, GameItem gameItem) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes icon rather than v; both are the same view, since the listener is
                // registered on icon.
                Util.handleMultipleClicks(icon);
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    GalleryLineupDialogFragment galleryLineupDialogFragment = GalleryLineupDialogFragment.newInstance();
                    Bundle arg = new Bundle();
                    arg.putString("screen", "games_adapter");
                    galleryLineupDialogFragment.setArguments(arg);
                    galleryLineupDialogFragment.show(fragmentManager, "gallery_lineup_fragment");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Appends without notifying the RecyclerView; sortList sends the change notification once
     * items are added.
     */
    public void addItem(Item item) {
        mItems.add(item);
    }

    /**
     * Sorts twice: first ascending by gameSortId, then descending by badge count, so the badge
     * order decides and the sort key breaks ties.
     */
    public void sortList() {
        Collections.sort(mItems, new Comparator<Item>() {
            @Override
            public int compare(Item t1, Item t2) {
                return ((GameItem) t1).getGameSortId() - ((GameItem) t2).getGameSortId();
            }
        });

        // The sort is stable, so games with equal badge counts keep their sort-id order
        Collections.sort(mItems, new Comparator<Item>() {
            @Override
            public int compare(Item t1, Item t2) {
                // Descending by badge: items A (sort 1, badge 0), B (sort 2, badge 3) and C (sort
                // 3, badge 3) end up in the order B, C, A.
                return ((GameItem) t2).getBadgeNumber() - ((GameItem) t1).getBadgeNumber();
            }
        });


        // A full refresh, since both sorts may move any item.
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying, so the RecyclerView learns of the change only from a
     * later sortList or another notify call.
     */
    public void clearList() {
        mItems.clear();
    }

    /**
     * Does nothing; the dialogs opened here receive the constructor's gameRefreshInterface, not
     * this adapter.
     */
    @Override
    public void onGameSolved(String gameId, int gameType) {

    }

    /**
     * Also does nothing for the all-games-solved event.
     */
    @Override
    public void onAlLGamesSolved(String gameReqId, String gameType) {

    }
}

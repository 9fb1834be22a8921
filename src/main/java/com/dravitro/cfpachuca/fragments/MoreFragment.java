/*
 * Builds the screen's two lists: a horizontal row of game tiles and a two-column grid of menu
 * cells. Each game tile's badge comes from values cached in MyApplication's keyed store, cast to
 * their expected types. The grid shows the cells of the menu whose id is "7". Before the grid is
 * filled, those cells are linked to other menus by matching each cell's index to a menu's page
 * index, at three depths. When a game is solved, the callback rebuilds only the game row from the
 * same cache.
 */
package com.dravitro.cfpachuca.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.gamedirection.GameDetails;
import com.qualania.network.maindata.gamelinking.GameLinking;
import com.qualania.network.maindata.gamelinking.GameLinkingDetails;
import com.qualania.network.maindata.menu.Cell;
import com.qualania.network.maindata.menu.Menu;
import com.qualania.network.maindata.menu.Menus;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.polls.Polls;
import com.qualania.network.maindata.polls.PollsDetails;
import com.qualania.network.maindata.quiz.QuizDetails;
import com.loginmodule.network.userAdd.QuizId;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.games.GameItem;
import com.dravitro.cfpachuca.adapters.games.GamesTopAdapter;
import com.dravitro.cfpachuca.adapters.menuadapter.ClassicMenuItem;
import com.dravitro.cfpachuca.adapters.menuadapter.MenuAdapter;
import com.dravitro.cfpachuca.databinding.FragmentMoreBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class MoreFragment extends Fragment implements GameRefreshInterface {

    private View view;
    private FragmentMoreBinding binding;
    private MenuAdapter menuAdapter;
    private Menus menus;
    private Context context;
    /**
     * Cells of the menu with id "7". Stays null when no such menu is cached, which leaves the grid
     * empty.
     */
    private ArrayList<Cell> cellArrayList;
    /**
     * Set in prepareAdapterAndAddData when the first cached menu has a cell with index "6000". It
     * decides whether the grid's last item spans both columns.
     */
    private boolean sponsorExists = false;
    /**
     * Stays null until bindHorizontalAdapter obtains a fragment manager. onGameSolved uses that
     * null as its guard against rebuilding a row that was never built.
     */
    private GamesTopAdapter gamesTopAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it.
        binding = FragmentMoreBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        // Must run before bindHorizontalAdapter, whose layout manager is built with this context.
        context = view.getContext();

        bindHorizontalAdapter();

        // A value stored under this key that is not a Menus would throw ClassCastException here.
        menus = (Menus) MyApplication.getInstance().get("appMenus");


        // Only the first menu with id "7" is used; the loop stops at it.
        if (menus != null) {
            for (int i = 0; i < menus.getMenuArrayList().size(); i++) {
                if (menus.getMenuArrayList().get(i).getMenuId().equals("7")) {
                    cellArrayList = menus.getMenuArrayList().get(i).getCellArrayList();
                    break;
                }
            }
        }

        if (cellArrayList != null && cellArrayList.size() > 0) {

            // First pass: each top-level cell is linked to the menu whose page index equals the
            // cell's index. When several menus match, the last one is kept because later matches
            // overwrite setSecondMenu.
            for (int i = 0; i < cellArrayList.size(); i++) {
                for (int j = 0; j < menus.getMenuArrayList().size(); j++) {

                    if (cellArrayList.get(i).getIndex().equals(menus.getMenuArrayList().get(j).getPageIndex()))
                        cellArrayList.get(i).setSecondMenu(menus.getMenuArrayList().get(j));
                }
            }


            // Second pass, one level deeper: cells inside each linked menu are matched against
            // every menu's page index in the same way. Again the last matching menu wins, since
            // the menu loop is outermost.
            for (int i = 0; i < menus.getMenuArrayList().size(); i++) {

                for (int j = 0; j < cellArrayList.size(); j++) {

                    // Cells left unlinked by the first pass have no nested cells to visit.
                    if (cellArrayList.get(j).getSecondMenu()!=null){

                    for (int k = 0; k < cellArrayList.get(j).getSecondMenu().getCellArrayList().size(); k++) {

                        if (menus.getMenuArrayList().get(i).getPageIndex().equals(cellArrayList.get(j).getSecondMenu().getCellArrayList().get(k).getIndex()))
                            cellArrayList.get(j).getSecondMenu().getCellArrayList().get(k).setSecondMenu(menus.getMenuArrayList().get(i));


                    }
                }
                }
            }


            // Third pass: sub-menu cells of each top-level cell get their linked menu by the same
            // index-to-page-index match. Cells without a sub-menu array are skipped.
            for (int i = 0; i < cellArrayList.size(); i++) {
                if (cellArrayList.get(i).getSubMenuCellsArray() != null) {
                    for (int j = 0; j < cellArrayList.get(i).getSubMenuCellsArray().size(); j++) {
                        for (int k = 0; k < menus.getMenuArrayList().size(); k++) {
                            if (cellArrayList.get(i).getSubMenuCellsArray().get(j).getIndex().equals(menus.getMenuArrayList().get(k).getPageIndex()))

                                cellArrayList.get(i).getSubMenuCellsArray().get(j).setSecondMenu(menus.getMenuArrayList().get(k));

                        }
                    }
                }
            }


            // Reached only when cells were found, so menus is non-null inside
            // prepareAdapterAndAddData.
            prepareAdapterAndAddData();
        }


        return view;
    }


    /**
     * Creates a new adapter on every call and refills it with six tiles. This is how onGameSolved
     * refreshes the badges.
     */
    public void bindHorizontalAdapter() {

        FragmentManager fragmentManager = null;

        // getParentFragmentManager throws IllegalStateException when the fragment is not attached.
        // The row is then left as it was and gamesTopAdapter keeps its previous value.
        try {
            fragmentManager = getParentFragmentManager();
        } catch (IllegalStateException e) {

        }

        if (fragmentManager != null) {

            gamesTopAdapter = new GamesTopAdapter(fragmentManager, this);
            binding.horizontalRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            binding.horizontalRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.horizontalRecycler.setAdapter(gamesTopAdapter);
            gamesTopAdapter.clearList();


            // Tiles get sort ids 1 to 6, and sortList orders them once all are added, so the order
            // of addItem calls does not decide the display order.
            GameItem gameItem = new GameItem();
            gameItem.setIcon(R.drawable.poll_small_icon);
            gameItem.setGameSortId(1);
            gameItem.setGameType(304);
            gameItem.setTerm(AppUtil.getTerm(AppConstants.ent_poll));

            ArrayList<String> pollIdArrray = (ArrayList<String>) MyApplication.getInstance().get("pollIdArrray");
            Polls polls = (Polls) MyApplication.getInstance().get("polls");

            ArrayList<PollsDetails> normalPolls = new ArrayList<>();
            ArrayList<PollsDetails> surveys = new ArrayList<>();
            // Polls are split by type: "1" goes to normal polls and "2" to surveys. Any other type
            // is counted in neither badge.
            if (polls != null) {
                if (polls.getPollsDetails() != null) {
                    if (polls.getPollsDetails().size() > 0) {
                        for (PollsDetails pollsDetails : polls.getPollsDetails()) {
                            if (pollsDetails.getPollType().equals("1")) {
                                normalPolls.add(pollsDetails);
                            }
                            if (pollsDetails.getPollType().equals("2")) {
                                surveys.add(pollsDetails);
                            }

                        }
                    }
                }
            }
            // The badge starts at the number of normal polls and drops once for every id in
            // pollIdArrray that matches one. Example: three normal polls and ids ["a", "x"], where
            // only "a" belongs to a normal poll, give a badge of 2. Each occurrence of a repeated
            // id counts again.
            int unAnsweredItems = normalPolls.size();

            if (pollIdArrray != null) {
                if (pollIdArrray.size() > 0) {
                    for (int i = 0; i < pollIdArrray.size(); i++) {

                        for (PollsDetails pollsDetails : normalPolls) {
                            if (pollsDetails.getPoll_id().equals(pollIdArrray.get(i))) {
                                unAnsweredItems--;
                            }
                        }
                    }
                }
            }

            gameItem.setBadgeNumber(unAnsweredItems);
            gamesTopAdapter.addItem(gameItem);


            GameItem surveyGameItem = new GameItem();
            surveyGameItem.setIcon(R.drawable.survey_small_icon);
            surveyGameItem.setGameSortId(2);
            surveyGameItem.setGameType(305);
            surveyGameItem.setTerm(AppUtil.getTerm(AppConstants.ent_survey));

            // Surveys are counted against the same shared id list as normal polls.
            int unAnsweredSurvey = surveys.size();

            if (pollIdArrray != null) {
                if (pollIdArrray.size() > 0) {
                    for (int i = 0; i < pollIdArrray.size(); i++) {

                        for (PollsDetails pollsDetails : surveys) {
                            if (pollsDetails.getPoll_id().equals(pollIdArrray.get(i))) {
                                unAnsweredSurvey--;
                            }
                        }
                    }
                }
            }

            surveyGameItem.setBadgeNumber(unAnsweredSurvey);
            gamesTopAdapter.addItem(surveyGameItem);


            // The quiz badge is set only when the cached quiz list is non-empty. Otherwise the
            // tile keeps whatever badge GameItem has by default.
            GameItem quizItem = new GameItem();
            quizItem.setIcon(R.drawable.quiz_small_icon);
            quizItem.setGameSortId(3);
            quizItem.setGameType(303);
            quizItem.setTerm(AppUtil.getTerm(AppConstants.ent_quiz));

            ArrayList<QuizDetails> quezzes = (ArrayList<QuizDetails>) MyApplication.getInstance().get("quiezzes");
            ArrayList<QuizId> userAddQuizzes = (ArrayList<QuizId>) MyApplication.getInstance().get("userAddQuizes");


            if (quezzes != null) {
                if (quezzes.size() > 0) {
                    int unAttemptedQuizzes = quezzes.size();


                    if (userAddQuizzes != null) {
                        if (userAddQuizzes.size() > 0) {

                            // Every matching pair of user quiz id and quiz id lowers the count by
                            // one. Example: five quizzes and two matching user ids give 3.
                            for (QuizId quizId : userAddQuizzes) {
                                for (QuizDetails quizDetails : quezzes) {
                                    if (quizId.getId().equals(quizDetails.getQuizId()))
                                        unAttemptedQuizzes--;

                                }

                            }

                        }
                    }
                    quizItem.setBadgeNumber(unAttemptedQuizzes);
                }
            }

            gamesTopAdapter.addItem(quizItem);


            GameItem linkGameItem = new GameItem();
            linkGameItem.setIcon(R.drawable.linking_small_icon);
            linkGameItem.setGameSortId(4);
            linkGameItem.setGameType(306);
            linkGameItem.setTerm(AppUtil.getTerm(AppConstants.ent_link));

            ArrayList<String> gameIds = (ArrayList<String>) MyApplication.getInstance().get("gameLinkingIds");
            GameLinking gameLinking = (GameLinking) MyApplication.getInstance().get("gameLinking");

            // The linking badge follows the same pattern, comparing cached game ids with each
            // linking entry's game id. It is only set when at least one linking entry exists.
            if (gameLinking != null) {
                if (gameLinking.getGameLinkingDetailsArrayList() != null) {
                    if (gameLinking.getGameLinkingDetailsArrayList().size() > 0) {
                        int unAttemptedLinkingGames = gameLinking.getGameLinkingDetailsArrayList().size();

                        if (gameIds != null) {
                            if (gameIds.size() > 0) {
                                for (int i = 0; i < gameIds.size(); i++) {
                                    for (int j = 0; j < gameLinking.getGameLinkingDetailsArrayList().size(); j++) {
                                        if (gameIds.get(i).equals(gameLinking.getGameLinkingDetailsArrayList().get(j).getGameId())) {

                                            unAttemptedLinkingGames--;

                                        }
                                    }
                                }
                            }
                        }

                        linkGameItem.setBadgeNumber(unAttemptedLinkingGames);
                    }
                }
            }
            gamesTopAdapter.addItem(linkGameItem);


            // This tile is added now, but its badge is set further below from the game-direction
            // cache.
            GameItem directionGameItem = new GameItem();
            directionGameItem.setIcon(R.drawable.direction_small_icon);
            directionGameItem.setGameSortId(5);
            directionGameItem.setGameType(307);
            directionGameItem.setTerm(AppUtil.getTerm(AppConstants.ent_direction));

            gamesTopAdapter.addItem(directionGameItem);


            // The lineup tile gets no badge of its own in this method.
            GameItem lineupGamesItem = new GameItem();
            lineupGamesItem.setIcon(R.drawable.lineup_small_icon);
            lineupGamesItem.setGameSortId(6);
            lineupGamesItem.setGameType(201);
            lineupGamesItem.setTerm(AppUtil.getTerm(AppConstants.ent_lineup));

            // Direction ids are compared with each entry's getGameSortingId, not with a game id.
            ArrayList<String> gameDirectionIds = (ArrayList<String>) MyApplication.getInstance().get("gamesDirectionIds");
            ArrayList<GameDetails> gameDetails = (ArrayList<GameDetails>) MyApplication.getInstance().get("gameDirection");

            if (gameDetails != null) {
                if (gameDetails != null) {
                    if (gameDetails.size() > 0) {
                        int unAttemptedGameDirection = gameDetails.size();


                        if (gameDirectionIds != null) {
                            if (gameDirectionIds.size() > 0) {
                                for (int i = 0; i < gameDirectionIds.size(); i++) {
                                    for (int j = 0; j < gameDetails.size(); j++) {
                                        if (gameDirectionIds.get(i).equals(gameDetails.get(j).getGameSortingId())) {

                                            unAttemptedGameDirection--;

                                        }
                                    }
                                }
                            }
                        }

                        // The count goes on the direction tile created earlier, not on the lineup
                        // tile built just above.
                        directionGameItem.setBadgeNumber(unAttemptedGameDirection);
                    }
                }
            }
            gamesTopAdapter.addItem(lineupGamesItem);


            // Sorting runs once, after all six tiles are in the adapter.
            gamesTopAdapter.sortList();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding so the fragment does not hold the view tree once its view is
        // gone.
        binding = null;
    }

    /**
     * The sponsor check reads the first cached menu, not menu "7". The local cellArrayList shadows
     * the field only for that check, while the items added at the end come from the field.
     */
    private void prepareAdapterAndAddData() {
        ArrayList<Menu> menuArrayList = menus.getMenuArrayList();
        ArrayList<Cell> cellArrayList = menuArrayList.get(0).getCellArrayList();
        for (Cell cell : cellArrayList) {
            if (cell.getIndex().equals("6000")) {
                sponsorExists = true;
                break;
            }
        }
        menuAdapter = new MenuAdapter(context, getParentFragmentManager(), false);
        // The grid has two columns, and the lookup below chooses which positions span both.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);

        // Position 2 always spans both columns, and with a sponsor the last position does too.
        // Example with five items and a sponsor: positions 0 and 1 take one column each, 2 takes
        // both, 3 takes one, and 4 takes both.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (!sponsorExists) {
                    if (position == 2) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    if (position == menuAdapter.getItemCount() - 1 || position == 2) {
                        return 2;
                    }
                    return 1;
                }

            }
        });
        binding.recycler.setLayoutManager(layoutManager);

        binding.recycler.setAdapter(menuAdapter);
        // Items are added after the adapter is attached. getItemCount in the span lookup therefore
        // reflects the full list once adding ends.
        for (int i = 0; i < this.cellArrayList.size(); i++)
            menuAdapter.addItem(new ClassicMenuItem(this.cellArrayList.get(i)));
    }


    /**
     * Both arguments are ignored. The whole game row is rebuilt from the cache, but only if it was
     * built at least once before.
     */
    @Override
    public void onGameSolved(String gameType, int numberOfQuestionsLeft) {

        if (gamesTopAdapter != null) {
            bindHorizontalAdapter();

        }
    }

    /**
     * Left empty, so solving every game triggers no change here.
     */
    @Override
    public void onAlLGamesSolved(String articleId, String gameType) {

    }

    /**
     * Only defers to the superclass; no state is saved or released on stop.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}

/*
 * Shows a dialog listing link games in active and completed sections under header rows, built from
 * the GameLinking object stored in MyApplication under "gameLinking". A game counts as completed
 * when its id is in the "gameLinkingIds" list. getData rebuilds the rows, and createAdapter shows
 * them only when the source list is non-empty. The fragment passes itself to LinkGameAdapter as
 * the GameRefreshInterface. A solved game adds its id to the id list, rebuilds the rows, refreshes
 * the home fragment and notifies the optional outer listener. While resumed, it is MainActivity's
 * re-download listener, and each download completion rebuilds the list.
 */
package com.dravitro.cfpachuca.fragments.gamelink;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.DownloadCallback;
import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.maindata.gamelinking.GameLinking;
import com.qualania.network.maindata.gamelinking.GameLinkingDetails;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.schedule.Schedule;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.gamelink.LinkGameAdapter;
import com.dravitro.cfpachuca.databinding.FragmentQuizEntryBinding;
import com.dravitro.cfpachuca.fragments.HomeFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class LinkGameEntryFragment extends DialogFragment implements GameRefreshInterface,
    DownloadCallback {
  private Context context;
  private FragmentQuizEntryBinding binding;
  private LinkGameAdapter linkGameAdapter;
  private ArrayList<GameLinkingDetails> gameLinkingDetails, allGames;
  /**
   * Holds the GameLinking last read from the store; createAdapter checks its detail list again.
   */
  private GameLinking linkingGame;
  private GameRefreshInterface gameRefreshInterface, zonaRefreshInterface, moreFragmentInterface;
  /**
   * getData replaces this empty list with the store's value, which may be null.
   */
  private ArrayList<String> linkGameIds=new ArrayList<>();
  private int position = 0;
  private String gameId = "";
  private DownloadCallback downloadCallback;

  public LinkGameEntryFragment() {
  }

  public LinkGameEntryFragment(GameRefreshInterface moreFragmentInterface) {
    // With the no-arg constructor, moreFragmentInterface stays null and solved games are not
    // forwarded.
    this.moreFragmentInterface=moreFragmentInterface;
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentQuizEntryBinding.inflate(inflater, container, false);
    View view = binding.getRoot();
    context = getContext();
    gameRefreshInterface = this;
    downloadCallback = this;
    binding.header.vBack.setOnClickListener(v -> {
      Util.handleMultipleClicks(v);
      Dialog dialog = getDialog();
      if(dialog != null) {
        dialog.dismiss();
      }
    });
    binding.header.vAvatar.setOnClickListener(v -> {
      Util.handleMultipleClicks(v);
      if(getActivity() != null) {
        ((MainActivity) getActivity()).userProfileClick();
      }
    });
    binding.header.vSponsor.setOnClickListener(v -> {
      Util.handleMultipleClicks(v);
      if(getActivity() != null) {
        ((MainActivity) getActivity()).userAddSponsorClick();
      }
    });
    ((MainActivity) getActivity()).setReDownloadListener(downloadCallback);

    // Back press pops the activity's back stack; the callback is removed with the view lifecycle.
    OnBackPressedCallback callback =
        new OnBackPressedCallback(true) /* enabled by default */ {
          @Override
          public void handleOnBackPressed() {
            requireActivity().getSupportFragmentManager().popBackStack();
          }
        };
    requireActivity()
        .getOnBackPressedDispatcher()
        .addCallback(getViewLifecycleOwner(), callback);
    getData();
    // The title is set only here, so later calls to getData leave it unchanged.
    binding.tvGameTitle.setText(AppUtil.getTerm("link_choose_title"));
    return view;
  }

  private void getData() {
    linkingGame = new GameLinking();
    // The store must hold a GameLinking under this key, because its detail list is read right
    // after.
    linkingGame=(GameLinking) MyApplication.getInstance().get("gameLinking");
    linkGameIds = (ArrayList<String>) MyApplication.getInstance()
        .get("gameLinkingIds");
    gameLinkingDetails = new ArrayList<>();
    gameLinkingDetails = linkingGame.getGameLinkingDetailsArrayList();
    if (gameLinkingDetails != null && gameLinkingDetails.size()>0){
      binding.noGamesLayout.setVisibility(View.GONE);
      // compare linkGameIds and gameLinkingDetails and mark solved games
      for (int i=0;i<gameLinkingDetails.size();i++){
        // Games are matched by getGameId, and setGameSolved only ever sets true.
        if (linkGameIds != null && linkGameIds.size() > 0 &&
            linkGameIds.contains(gameLinkingDetails.get(i).getGameId())){
          gameLinkingDetails.get(i).setGameSolved(true);
        }
      }
    }else{
      // A null list becomes empty so the grouping loops run zero times.
      if (gameLinkingDetails == null) {
        gameLinkingDetails = new ArrayList<>();
      }
      binding.noGamesLayout.setVisibility(View.VISIBLE);
      binding.noGames.tvNoGamesAvailable.setText(AppUtil.getTerm(AppConstants.no_data));
    }

    // group games under active and completed headers
    allGames = new ArrayList<>();
    // The Active header goes first and is removed if no unsolved game follows; e.g. games a, b
    // with b solved give [Active, a, Completed, b].
    GameLinkingDetails gameLinkingDetails1 = new GameLinkingDetails();
    gameLinkingDetails1.setViewType(GameLinkingDetails.VIEW_TYPE.HEADER);
    gameLinkingDetails1.setGameName(AppUtil.getTerm("game_active"));
    allGames.add(gameLinkingDetails1);
    boolean gameFound = false;
    for (int i = 0; i < gameLinkingDetails.size(); i++) {
      // adding active games
      if (!gameLinkingDetails.get(i).isGameSolved()) {
        allGames.add(gameLinkingDetails.get(i));
        gameFound = true;
      }
    }
    if (!gameFound) {
      // With no active games the Active header is still at index 0.
      allGames.remove(0);
    }
    gameFound = false;
    GameLinkingDetails gameLinkingDetails2 = new GameLinkingDetails();
    gameLinkingDetails2.setViewType(GameLinkingDetails.VIEW_TYPE.HEADER);
    gameLinkingDetails2.setGameName(AppUtil.getTerm("game_completed"));
    allGames.add(gameLinkingDetails2);
    for (int i = 0; i < gameLinkingDetails.size(); i++) {
      // adding completed games
      if (gameLinkingDetails.get(i).isGameSolved()) {
        allGames.add(gameLinkingDetails.get(i));
        gameFound = true;
      }
    }
    if (!gameFound) {
      // With no completed games the Completed header is the last element; with an empty source
      // both headers are removed.
      allGames.remove(allGames.size() - 1);
    }
    createAdapter(allGames);
  }

  private void createAdapter(ArrayList<GameLinkingDetails> allGames) {
    // The adapter is replaced only when the stored list is non-empty; otherwise the RecyclerView
    // keeps whatever adapter it already had while noGamesLayout is shown.
    if (linkingGame.getGameLinkingDetailsArrayList() != null
        && linkingGame.getGameLinkingDetailsArrayList().size()>0){
      linkGameAdapter = new LinkGameAdapter(context, allGames, getParentFragmentManager(),
          gameRefreshInterface);
      binding.rvGames.setAdapter(linkGameAdapter);
      binding.rvGames.setLayoutManager(new LinearLayoutManager(context));
    }
  }

  public static LinkGameEntryFragment newInstance(GameRefreshInterface moreFragmentInterface) {
    Bundle bundle = new Bundle();
    LinkGameEntryFragment linkGameEntryFragment = new LinkGameEntryFragment(moreFragmentInterface);
    linkGameEntryFragment.setArguments(bundle);
    return linkGameEntryFragment;
  }

  @Override
  public void onGameSolved(String gameId, int position) {
    //need to recreate games list
    linkGameIds = (ArrayList<String>) MyApplication.getInstance()
        .get("gameLinkingIds");
    if (linkGameIds == null) {
      linkGameIds = new ArrayList<>();
      MyApplication.getInstance().set("gameLinkingIds", linkGameIds);
    }
    // The id is added without a duplicate check; the contains test in getData still matches.
    linkGameIds.add(gameId);
    // Rebuilding moves the solved game into the completed section.
    getData();

    if(getActivity() != null) {
      HomeFragment homeFragment =
          (HomeFragment) getActivity().getSupportFragmentManager().findFragmentByTag("homeFragment");
      if(homeFragment != null) {
        homeFragment.refreshData();
      }
    }
    if(moreFragmentInterface!=null){
      // The position parameter shadows the field and is passed through unchanged.
      moreFragmentInterface.onGameSolved(gameId, position);
    }
  }

  @Override
  public void onAlLGamesSolved(String gameType, String selectedImage) {

  }

  @Override
  public void onDownloadCompleted(String contentId, HomeWidget homeWidget, Schedule schedule) {
    // The arguments are ignored; the rows are rebuilt from the store's current values.
    getData();
  }

  @Override
  public void onPause() {
    ((MainActivity) getActivity()).setReDownloadListener(null);
    super.onPause();
  }
  @Override
  public void onResume() {
    super.onResume();
    // context is non-null only after onCreateView has run.
    if (context != null)
      Util.collectUserStats(context, "230");
    if (downloadCallback != null){
      ((MainActivity) getActivity()).setReDownloadListener(downloadCallback);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if(dialog != null) {
      // The window exists by onStart, so the entry animation can be applied here.
      dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style must be set in onCreate, before the dialog is built, for it to apply.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
  }
}

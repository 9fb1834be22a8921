/*
 * Shows a dialog listing direction games in an active section and a completed section, each under
 * a header row, built from the list stored in MyApplication under "gameDirection". A game counts
 * as completed when its sorting id is in the "gamesDirectionIds" list. getData rebuilds that list
 * and gives it to a new DirectionGameAdapter. It runs when the view is created, when a download
 * completes and after onGameSolved. The fragment passes itself to the adapter as the
 * GameRefreshInterface. A solved game therefore adds its id to the id list, rebuilds the list,
 * refreshes the home fragment and notifies the optional outer listener. While resumed, the
 * fragment is MainActivity's re-download listener, and onPause clears that.
 */
package com.dravitro.cfpachuca.fragments.gamedirection;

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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.DownloadCallback;
import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.maindata.gamedirection.GameDetails;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.schedule.Schedule;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.gamedirection.DirectionGameAdapter;
import com.dravitro.cfpachuca.databinding.FragmentQuizEntryBinding;
import com.dravitro.cfpachuca.fragments.HomeFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class DirectionGameEntryFragment extends DialogFragment implements GameRefreshInterface,
    DownloadCallback {
  private FragmentQuizEntryBinding binding;
  private Context context;
  private DirectionGameAdapter directionGameAdapter;
  /**
   * allGames is the flat list the adapter shows: HEADER rows mixed with the game rows.
   */
  private ArrayList<GameDetails> gameDetailsArrayList, allGames;
  private FragmentManager fragmentManager;
  /**
   * moreFragmentInterface is the optional outer listener that receives each solved game; the
   * no-arg constructor leaves it null, and onGameSolved then skips forwarding.
   */
  private GameRefreshInterface gameRefreshInterface, zonaRefreshInterface, moreFragmentInterface;
  private ArrayList<String> gamesDirectionIds;
  private int position = 0;
  private DownloadCallback downloadCallback;

  public DirectionGameEntryFragment() {
  }

  public DirectionGameEntryFragment(GameRefreshInterface moreFragmentInterface) {
    this.moreFragmentInterface=moreFragmentInterface;
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

    binding = FragmentQuizEntryBinding.inflate(inflater, container, false);
    View view = binding.getRoot();
    context = getContext();
    fragmentManager = getParentFragmentManager();
    gameRefreshInterface = this;
    downloadCallback = this;
    ((MainActivity) getActivity()).setReDownloadListener(downloadCallback);
    // Back press pops the activity's back stack; tying the callback to the view lifecycle owner
    // removes it when the view is destroyed.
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

    binding.header.vBack.setOnClickListener(v -> {
      Util.handleMultipleClicks(v);
      // getDialog() is null when the fragment is not shown as a dialog, so there is nothing to
      // dismiss.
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
    // getData writes into binding, so it must run after the inflate above.
    getData();
    return view;
  }

  private void getData() {
    binding.tvGameTitle.setText(AppUtil.getTerm("direction_choose_title"));
    gameDetailsArrayList = new ArrayList<>();
    gamesDirectionIds = new ArrayList<>();
    // Both values replace the empty lists just created and may be null if the store holds nothing
    // under these keys.
    gameDetailsArrayList=(ArrayList<GameDetails>) MyApplication.getInstance()
        .get("gameDirection");
    gamesDirectionIds=(ArrayList<String>) MyApplication.getInstance()
        .get("gamesDirectionIds");
    if (gameDetailsArrayList != null && gameDetailsArrayList.size()>0){
      binding.noGamesLayout.setVisibility(View.GONE);
      // compare gamesDirectionIds and gameDetailsArrayList and mark solved games
      for (int i=0;i<gameDetailsArrayList.size();i++){
        // setGameSolved is only ever set to true here, so a game object once marked stays solved
        // across rebuilds.
        if (gamesDirectionIds != null && gamesDirectionIds.size() > 0 &&
            gamesDirectionIds.contains(gameDetailsArrayList.get(i).getGameSortingId())){
          gameDetailsArrayList.get(i).setGameSolved(true);
        }
      }
    }else{
      // With a null list, an empty one is substituted so the grouping loops below run zero times
      // and allGames ends up empty.
      if (gameDetailsArrayList == null) {
        gameDetailsArrayList = new ArrayList<>();
      }
      binding.noGamesLayout.setVisibility(View.VISIBLE);
      binding.noGames.tvNoGamesAvailable.setText(AppUtil.getTerm(AppConstants.no_data));
    }

    // group games under active and completed headers
    allGames = new ArrayList<>();
    // The Active header is added first and removed again if no unsolved game follows it; e.g.
    // games g1, g2, g3 with only g3 solved give [Active, g1, g2, Completed, g3].
    GameDetails gameDetails = new GameDetails();
    gameDetails.setViewType(GameDetails.VIEW_TYPE.HEADER);
    gameDetails.setGameSortingName(AppUtil.getTerm("game_active"));
    allGames.add(gameDetails);
    boolean gameFound = false;
    for (int i = 0; i < gameDetailsArrayList.size(); i++) {
      // adding active games
      if (!gameDetailsArrayList.get(i).isGameSolved()) {
        allGames.add(gameDetailsArrayList.get(i));
        gameFound = true;
      }
    }
    if (!gameFound) {
      // With no active games the Active header is still at index 0, so removing index 0 drops
      // exactly that header.
      allGames.remove(0);
    }
    gameFound = false;
    GameDetails gameDetails1 = new GameDetails();
    gameDetails1.setViewType(GameDetails.VIEW_TYPE.HEADER);
    gameDetails1.setGameSortingName(AppUtil.getTerm("game_completed"));
    allGames.add(gameDetails1);
    for (int i = 0; i < gameDetailsArrayList.size(); i++) {
      // adding completed games
      if (gameDetailsArrayList.get(i).isGameSolved()) {
        allGames.add(gameDetailsArrayList.get(i));
        gameFound = true;
      }
    }
    if (!gameFound) {
      // With no completed games the Completed header is the last element, so removing the last
      // index drops it; with all games solved only [Completed, ...] remains.
      allGames.remove(allGames.size() - 1);
    }
    createAdapter(allGames);
  }

  private void createAdapter(ArrayList<GameDetails> allGames) {
    // A new adapter is built on every rebuild, so the RecyclerView always shows the latest
    // allGames.
    directionGameAdapter = new DirectionGameAdapter(context, allGames, fragmentManager,
        gameRefreshInterface);
    binding.rvGames.setAdapter(directionGameAdapter);
    binding.rvGames.setLayoutManager(new LinearLayoutManager(context));
  }

  public static DirectionGameEntryFragment newInstance(GameRefreshInterface moreFragmentInterface) {
    // The arguments bundle is empty; the listener is passed only through the constructor.
    Bundle bundle = new Bundle();
    DirectionGameEntryFragment directionGameEntryFragment = new DirectionGameEntryFragment(moreFragmentInterface);
    directionGameEntryFragment.setArguments(bundle);
    return directionGameEntryFragment;
  }

  @Override
  public void onGameSolved(String gameId, int position) {
    //need to recreate games list
    gamesDirectionIds=(ArrayList<String>) MyApplication.getInstance()
        .get("gamesDirectionIds");
    if (gamesDirectionIds == null) {
      gamesDirectionIds = new ArrayList<>();
      MyApplication.getInstance().set("gamesDirectionIds", gamesDirectionIds);
    }
    // The id is added without a contains check, so solving the same game twice stores it twice;
    // the contains test in getData still matches.
    gamesDirectionIds.add(gameId);
    // Rebuilding moves the solved game from the active section to the completed one.
    getData();

    if(getActivity() != null) {
      HomeFragment homeFragment =
          (HomeFragment) getActivity().getSupportFragmentManager().findFragmentByTag("homeFragment");
      if(homeFragment != null) {
        homeFragment.refreshData();
      }
    }
    if(moreFragmentInterface!=null){
      // The position parameter shadows the field and is forwarded unchanged.
      moreFragmentInterface.onGameSolved(gameId, position);
    }
  }

  @Override
  public void onAlLGamesSolved(String gameType, String selectedImage) {

  }

  @Override
  public void onDownloadCompleted(String contentId, HomeWidget homeWidget, Schedule schedule) {
    // The arguments are ignored; the list is rebuilt from whatever the store now holds.
    getData();
  }

  @Override
  public void onResume() {
    super.onResume();
    // context is set in onCreateView, so stats are sent only once the view has been created.
    if (context != null)
      Util.collectUserStats(context, "240");
    // This re-registers the listener that onPause cleared.
    if (downloadCallback != null){
      ((MainActivity) getActivity()).setReDownloadListener(downloadCallback);
    }
  }

  @Override
  public void onPause() {
    ((MainActivity) getActivity()).setReDownloadListener(null);
    super.onPause();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if(dialog != null) {
      // The window animation is set in onStart, when the dialog window exists.
      dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle must run in onCreate, before the dialog is created, for the no-title wide style to
    // apply.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);

  }
}

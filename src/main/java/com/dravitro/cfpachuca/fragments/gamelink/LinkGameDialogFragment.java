/*
 * Runs a timed drag-and-drop matching game in a dialog: up to three top terms are dragged onto
 * three bottom terms, and each correct pair is animated away and replaced from a working pool.
 * getData loads the game and its question list from the application-wide store, copies the pairs
 * into that pool and calls setData. setData draws the first terms and, after a three-second
 * tutorial, enables touch and starts either a stopwatch (type "1") or a countdown. Drops go
 * through onDrag to animateViews and checkIfScored, which update the pool, the page counter and
 * the progress bar. When every pair is solved or the countdown ends, openFinishScreen scores the
 * run and hands off to GamesFinishDialogFragment, while onPause and onResume stop and restart
 * whichever timer is running.
 */
package com.dravitro.cfpachuca.fragments.gamelink;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.gamelinking.GameLinkingDetails;
import com.qualania.network.maindata.gamelinking.GameLinkingQuestion;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentLinkGameDialogBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.gamedirection.CloseDialogInterface;
import com.dravitro.cfpachuca.fragments.gamedirection.GamesCloseDialog;
import com.dravitro.cfpachuca.fragments.gamequiz.GamesFinishDialogFragment;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class LinkGameDialogFragment extends DialogFragment implements View.OnDragListener, View.OnTouchListener , CloseDialogInterface {

    private FragmentLinkGameDialogBinding binding;
    private Context context;

    /**
     * Solution list read from the application store; entry i holds the up and down text of pair i
     * and is only read here, so every match is checked against it.
     */
    private ArrayList<GameLinkingQuestion> gameLinkingQuestions;
    /**
     * Working pool kept in the same order as gameLinkingQuestions. A side equal to "" has been
     * drawn onto a slot, "+" on both sides marks a solved pair, and any other value is a term
     * still waiting to be drawn.
     */
    private ArrayList<GameLinkingQuestion> temporaryLinkingTerms;

    private GameLinkingDetails gameLinking;
    private MainActivityViewModel mainActivityViewModel;

    private HashMap<String, String> data;
    private CountDownTimer countDownTimer;
    private ObjectAnimator animator;
    private long animatorPosition;
    /**
     * Points at this fragment and is handed to GamesCloseDialog as its CloseDialogInterface.
     */
    private CloseDialogInterface closeDialogInterface;
    private GamesCloseDialog gamesCloseDialog;
    /**
     * Read from the "position" argument and passed with the game id to the refresh callback and
     * the finish dialog.
     */
    private int position;

    /**
     * Set by checkIfScored when no solvable pair is on screen; while true, checkIfScored takes the
     * drop as a hit without marking any pair solved, so the slots are redrawn.
     */
    private boolean reAddTerms = false;
    /**
     * Pairs still unsolved; starts at the question count, is lowered only after a match animation
     * ends, and reaching zero leads to the finish screen.
     */
    private int pairsToGo;
    /**
     * One-based number of the pair being worked on; shown as the counter and used by
     * prepareProgressHolder to light that many bars.
     */
    private int pageNumber;
    /**
     * Count of pool entries marked "+", recomputed inside checkIfScored; it also scales the score
     * of type "2" games and decides whether closing early reports a result.
     */
    private int finishedPairs = 0;

    private String timeFromXml = "";
    private Timer timer;
    private Timer timerMillis;
    /**
     * Guards the stopwatch timers and stopWatchStopped, which are touched both on the Timer thread
     * and on the main thread.
     */
    private final Object stopWatchLock = new Object();
    private boolean stopWatchStopped = false;
    /**
     * Countdown length in seconds for countdown games; in stopwatch games it starts at 0 and
     * counts elapsed seconds.
     */
    private long secondsFromXml = 0;
    /**
     * Tenths digit of the stopwatch display, set back to 0 by the one-second task.
     */
    private long millis = 0;
    private String type = "";
    private int secondsLeft = 0;
    /**
     * Last remaining time reported by the countdown; used to resume after a pause and to show and
     * score the final time.
     */
    private long millisUntilFinish = 0;
    /**
     * Length the current countdown was started with, either the full time or the remainder after a
     * pause.
     */
    private long millisInFuture ;
    private float globalFactor;
    private float points = 0;
    /**
     * Set when the delayed start found the app in the background, so onResume starts the timer
     * instead.
     */
    private boolean appWasInBg = false;
    /**
     * True only for instances made with the no-argument constructor, which onAttach dismisses at
     * once.
     */
    private boolean close = true;

    private static final String MILLISECONDS_FORMAT = "%03d";
    private GameRefreshInterface gameRefreshInterface;

    /**
     * Leaves close true; an instance built this way, as the framework does when it recreates a
     * fragment, has no refresh callback and dismisses itself in onAttach.
     */
    public LinkGameDialogFragment() {
    }

    /**
     * The only path that clears close; newInstance uses it, so instances built there stay open
     * with the given callback.
     */
    public LinkGameDialogFragment(GameRefreshInterface gameRefreshInterface) {
        close = false;
        this.gameRefreshInterface = gameRefreshInterface;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Close the dialog in the onAttach method if a condition is met
        if (close) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLinkGameDialogBinding.inflate(inflater, container, false);

        // context is cached before getData, which needs it for Glide and drawables;
        // closeDialogInterface is set for openCloseDialog.
        context = getContext();
        // The view model is scoped to this fragment and is used here only to send the early-close
        // result.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        closeDialogInterface = this;
        getData();
        return   binding.getRoot();
    }

    @Override
    public void onStart(){
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void getData() {
        temporaryLinkingTerms = new ArrayList<>();
        gameLinking = new GameLinkingDetails();
        gameLinkingQuestions = new ArrayList<>();

        gameLinking = (GameLinkingDetails) MyApplication.getInstance().get("gameLinkingDetails");
        gameLinkingQuestions = (ArrayList<GameLinkingQuestion>) MyApplication.getInstance().get("gameLinkingQuestions");

        // An empty background URL falls back to the bundled ribbon drawable; otherwise the change
        // time is appended as a query and used as the Glide signature, so a new change time
        // bypasses the cached image.
        if (!gameLinking.getBackgroundImg().equals("")) {
            Glide.with(context)
                    .load(gameLinking.getBackgroundImg() + "?ts=" + gameLinking.getPicChangeTime())
                    .signature(new ObjectKey(gameLinking.getPicChangeTime()))
                    .error(R.drawable.background_white_ribbon)//get default image on error
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)// cache only the decoded resource
                    .into(binding.ivBackground);
        } else {
            binding.ivBackground.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_white_ribbon));
        }

        type = gameLinking.getType();
        timeFromXml = gameLinking.getTime();
        // The coin factor is stored as a string; it is rounded to a whole number when points are
        // computed.
        globalFactor = Float.parseFloat((String) MyApplication.getInstance().get("globalFactorCoins"));

        // Type "1" counts up from zero and ignores the configured time; any other type parses the
        // time as whole seconds to count down, so "60" gives a 60-second countdown.
        if (type.equals("1")) {
            secondsFromXml = 0;
            millis = 0;
            timeFromXml = "";
        } else {
            secondsFromXml = Integer.parseInt(timeFromXml);
        }

        // Copies only the texts, so drawing and marking terms in the pool leaves the solution list
        // untouched; the copy keeps the same order, which every lookup by index relies on.
        for (int i = 0; i < gameLinkingQuestions.size(); i++) {
            GameLinkingQuestion newGameLinkingQuestions = new GameLinkingQuestion();
            newGameLinkingQuestions.setUp(gameLinkingQuestions.get(i).getUp());
            newGameLinkingQuestions.setDown(gameLinkingQuestions.get(i).getDown());
            temporaryLinkingTerms.add(newGameLinkingQuestions);
        }

        pairsToGo = gameLinkingQuestions.size();
        // Bundle.getInt returns 0 when no "position" was stored, as with the empty bundle from
        // newInstance.
        position = getArguments().getInt("position");

        setData(type);
    }

    /**
     * Draws the opening board, hides unused slots, makes sure a matching pair is visible, applies
     * the font colour and schedules the game start three seconds later.
     */
    private void setData(String type) {
        // Filling the three slots draws six random terms. The random draw recurses until it finds
        // an unused term, so with fewer than three questions the slots without a term are hidden
        // instead of drawn.
        pageNumber = 1;
        binding.tvPageNumber.setText("1");
        binding.tvTotalPagesNumber.setText("/" + gameLinkingQuestions.size());
        binding.upTermFirst.setText(getRandomUpTerm());
        binding.upTermSecond.setText(gameLinkingQuestions.size() > 1 ? getRandomUpTerm() : "");
        binding.upTermThird.setText(gameLinkingQuestions.size() > 2 ? getRandomUpTerm() : "");
        binding.downTermFirst.setText(getRandomDownTerm());
        binding.downTermSecond.setText(gameLinkingQuestions.size() > 1 ? getRandomDownTerm() : "");
        binding.downTermThird.setText(gameLinkingQuestions.size() > 2 ? getRandomDownTerm() : "");
        if (gameLinkingQuestions.size() < 2) {
            binding.llUpTermSecond.setVisibility(View.GONE);
            binding.llDownTermSecond.setVisibility(View.GONE);
        }
        if (gameLinkingQuestions.size() < 3) {
            binding.llUpTermThird.setVisibility(View.GONE);
            binding.llDownTermThird.setVisibility(View.GONE);
        }

        // Random draws may show no up term next to its own down term; checkForExistingPairs swaps
        // down slots until at least one pair is solvable.
        checkForExistingPairs();

        // An empty font colour keeps the default colours; otherwise the value must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or it throws.
        if (gameLinking.getFontColor().equals("")) {
            binding.tvTutorial.setTextColor(getResources().getColor(R.color.black));
            binding.tvTotalPagesNumber.setTextColor(getResources().getColor(R.color.dark_grey));
        } else {
            binding.tvTutorial.setTextColor(Color.parseColor(gameLinking.getFontColor()));
            binding.tvTotalPagesNumber.setTextColor(Color.parseColor(gameLinking.getFontColor()));
        }

        binding.tvTutorial.setText(AppUtil.getTerm("link_tutorial"));
        // After three seconds the tutorial and arrows are hidden and dragging is enabled. The
        // getDialog check skips all of this once the dialog is gone, and if the app was in the
        // background the timer start is left to onResume.
        new Handler().postDelayed(() -> {
            if(getDialog() != null){
                setListeners();
                binding.tvTutorial.setVisibility(View.GONE);
                binding.imgUpArrow.setVisibility(View.INVISIBLE);
                binding.imgDownArrow.setVisibility(View.INVISIBLE);

                if (!MyApplication.wasInBackground) {
                    if (type.equals("1")) {
                        setStopWatch();
                    } else {
                        countDownTime();
                    }
                } else {
                    appWasInBg = true;
                }
            }
        }, 3000);

        // Draws the progress bar with only the first bar lit, since pageNumber is 1.
        prepareProgressHolder();

    }

    /**
     * Starts from the full length on the first call and from the cached remainder once a timer
     * exists, which is the resume path after onPause.
     */
    private void countDownTime(){
        if (countDownTimer == null) {
            millisInFuture = secondsFromXml * 1000;
        } else {
            millisInFuture = millisUntilFinish;
        }

        // Ticks are requested every millisecond and show whole seconds plus the tenths digit.
        // Example: l = 12345 gives secondsLeft 12 (intValue truncates), the remainder 345 formats
        // as "345", and its first digit gives "12.3".
        countDownTimer = new CountDownTimer(millisInFuture, 1) {
            @Override
            public void onTick(long l) {
                millisUntilFinish = l;
                BigDecimal bigDecimal = new BigDecimal(String.valueOf((float) l / 1000));
                secondsLeft = bigDecimal.intValue();
                // When the whole seconds times 1000 equal the starting length, the tenths digit is
                // shown as 0.
                if (secondsLeft * 1000 == millisInFuture) {
                    binding.tvTime.setText(secondsLeft + "." + String.format(MILLISECONDS_FORMAT, 0).substring(0, 1));
                } else {
                    binding.tvTime.setText(secondsLeft + "." + String.format(MILLISECONDS_FORMAT, l % 1000).substring(0, 1));
                }
            }

            @Override
            public void onFinish() {
                // Shows the last whole seconds with a 0 tenth, empties the ring and scores the
                // game even if pairs remain unsolved.
                binding.tvTime.setText(secondsLeft + "." + String.format(MILLISECONDS_FORMAT, 0).substring(0, 1));
                binding.progressBarCircular.setProgress(0);
                openFinishScreen();
            }
        }.start();

        binding.progressBarCircular.setProgress(0);
        // The ring's progress runs to 1001 over the full configured length each time this is
        // called; onResume then jumps it to the cached play time.
        animator = ObjectAnimator.ofInt(binding.progressBarCircular, "progress", (1000 + 1));
        animator.setDuration(secondsFromXml * 1000);
        animator.start();
    }

    /**
     * A pool entry blank on both sides means both its terms are on screen, so a solvable pair
     * exists. Example with five pairs, ups A, C, E and downs b, d, e shown: only entry E is blank
     * on both sides, so nothing changes. Without such an entry pairData swaps a down slot and the
     * check repeats until one exists.
     */
    private void checkForExistingPairs() {
        boolean pairsLeft = false;
        for (int i = 0; i < temporaryLinkingTerms.size(); i++) {
            if (temporaryLinkingTerms.get(i).getUp().equals("") && temporaryLinkingTerms.get(i).getDown().equals(""))
                pairsLeft = true;
        }

        if (!pairsLeft) {
            pairData();
            checkForExistingPairs();
        }
    }

    /**
     * Picks random pool entries until it finds one whose up term is on screen but whose down term
     * is still in the pool, then puts that down term into a randomly chosen down slot. The slot's
     * previous text returns to the pool through replaceData, and the chosen entry's down side is
     * blanked as drawn.
     */
    private void pairData() {
        Random r = new Random();
        int i1 = r.nextInt(temporaryLinkingTerms.size());

        if (temporaryLinkingTerms.get(i1).getUp().equals("") && !temporaryLinkingTerms.get(i1).getDown().equals("")) {
            int i = r.nextInt(2);
            switch (i) {
                case 0: {
                    replaceData(binding.downTermFirst.getText().toString());
                    binding.downTermFirst.setText(temporaryLinkingTerms.get(i1).getDown());
                    break;
                }
                case 1: {
                    replaceData(binding.downTermSecond.getText().toString());
                    binding.downTermSecond.setText(temporaryLinkingTerms.get(i1).getDown());
                    break;
                }
                case 2: {
                    replaceData(binding.downTermThird.getText().toString());
                    binding.downTermThird.setText(temporaryLinkingTerms.get(i1).getDown());
                    break;
                }
            }
            temporaryLinkingTerms.get(i1).setDown("");
        } else {
            pairData();
        }
    }

    /**
     * Returns a displaced down term to the pool by writing it back at the index where the solution
     * list holds it; texts are compared exactly and the first match wins, so duplicate down texts
     * go back to the first such entry.
     */
    private void replaceData(String currentDownTerm) {
        for (int i = 0; i < gameLinkingQuestions.size(); i++) {
            if (currentDownTerm.equals(gameLinkingQuestions.get(i).getDown())) {
                temporaryLinkingTerms.get(i).setDown(currentDownTerm);
                break;
            }
        }
    }

    /**
     * Picks random pool entries until one still holds a down term (neither drawn "" nor solved
     * "+"), blanks it and returns it. Callers draw only while such a term exists, since the retry
     * has no other exit.
     */
    private String getRandomDownTerm() {
        Random r = new Random();
        int i1 = r.nextInt(temporaryLinkingTerms.size());

        if (!temporaryLinkingTerms.get(i1).getDown().equals("") && !temporaryLinkingTerms.get(i1).getDown().equals("+")) {
            String downTerm = temporaryLinkingTerms.get(i1).getDown();
            temporaryLinkingTerms.get(i1).setDown("");
            return downTerm;
        } else {
            return getRandomDownTerm();
        }
    }

    /**
     * Same draw on the up side; up and down sides are blanked independently, so the up and down
     * terms shown need not come from the same entry.
     */
    private String getRandomUpTerm() {
        Random r = new Random();
        int i1 = r.nextInt(temporaryLinkingTerms.size());

        if (!temporaryLinkingTerms.get(i1).getUp().equals("") && !temporaryLinkingTerms.get(i1).getUp().equals("+")) {
            String upTerm = temporaryLinkingTerms.get(i1).getUp();
            temporaryLinkingTerms.get(i1).setUp("");
            return upTerm;
        } else {
            return getRandomUpTerm();
        }
    }

    /**
     * Down slots accept drops and up slots start drags; called after the tutorial delay and again
     * after each match animation.
     */
    private void setListeners() {
        binding.llDownTermFirst.setOnDragListener(this);
        binding.llDownTermSecond.setOnDragListener(this);
        binding.llDownTermThird.setOnDragListener(this);

        binding.llUpTermFirst.setOnTouchListener(this);
        binding.llUpTermSecond.setOnTouchListener(this);
        binding.llUpTermThird.setOnTouchListener(this);

        binding.ivClose.setOnClickListener(v -> openCloseDialog());
    }

    /**
     * Blocks new drags and the close button while a match animates or the game is closing; the
     * drop listeners on the down slots stay, but without touch no drag can start.
     */
    private void disableListeners() {
        binding.llUpTermFirst.setOnTouchListener(null);
        binding.llUpTermSecond.setOnTouchListener(null);
        binding.llUpTermThird.setOnTouchListener(null);

        binding.ivClose.setOnClickListener(null);
    }

    /**
     * Each down slot receives every event of a drag. The up slot passed as local state by onTouch
     * is hidden when the drag starts and shown again when it ends if still hidden. Returning true
     * for every event keeps the slots receiving the drop.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DRAG_STARTED:
                final LinearLayout view1 = (LinearLayout) event.getLocalState();
                view1.post(() -> view1.setVisibility(View.INVISIBLE));
                break;
            case DragEvent.ACTION_DROP:
                LinearLayout upLinearLayout = (LinearLayout) event.getLocalState();
                TextView upTv = (TextView) upLinearLayout.getChildAt(0);
                LinearLayout downLinearLayout = (LinearLayout) v;
                TextView downTv = (TextView) downLinearLayout.getChildAt(0);
                // The flag is set to true when the pair does match; a correct drop animates first
                // and reaches checkIfScored after the animation, while a wrong drop goes straight
                // to checkIfScored.
                boolean noMatch = false;

                for (int counter = 0; counter < gameLinkingQuestions.size(); counter++) {
                    if (upTv.getText().equals(gameLinkingQuestions.get(counter).getUp())
                            && downTv.getText().equals(gameLinkingQuestions.get(counter).getDown())) {
                        animateViews(upLinearLayout, downLinearLayout, upTv, downTv);
                        noMatch = true;
                        break;
                    }
                }

                if (!noMatch) {
                 checkIfScored(upTv , downTv);
                }

                break;
            case DragEvent.ACTION_DRAG_ENDED:
                final LinearLayout view = (LinearLayout) event.getLocalState();
                if (view.getVisibility() == View.INVISIBLE) {
                    view.post(() -> view.setVisibility(View.VISIBLE));
                }
                break;
        }
        return true;
    }

    /**
     * Plays the correct-pair effect in three chained steps: both slots slide towards centerView in
     * 400 ms, grow to twice their size in 200 ms, then shrink to zero in 200 ms. Each step starts
     * the next from its end callback, and the last restores scale, position and visibility,
     * updates the counters and re-enables dragging.
     */
    private void animateViews(LinearLayout upLinearLayout, LinearLayout downLinearLayout, TextView upTv, TextView downTv) {
        final float destinationX = binding.centerView.getX();
        final float destinationY = binding.centerView.getY();

        // The starting coordinates are saved so both slots can be put back once the effect ends.
        int[] down = {(int) downLinearLayout.getX(), (int) downLinearLayout.getY()};
        int[] up = {(int) upLinearLayout.getX(), (int) upLinearLayout.getY()};

        // The up slot is first moved onto the down slot so both travel from the same place.
        upLinearLayout.setX(down[0]);
        upLinearLayout.setY(down[1]);

        ObjectAnimator translateTermX = ObjectAnimator.ofFloat(upLinearLayout, "translationX", destinationX - up[0] - upLinearLayout.getHeight() / 2);
        ObjectAnimator translateTermY = ObjectAnimator.ofFloat(upLinearLayout, "translationY", destinationY - up[1] - upLinearLayout.getWidth() / 2);

        ObjectAnimator translateVariableX = ObjectAnimator.ofFloat(downLinearLayout, "translationX", destinationX - down[0] - downLinearLayout.getHeight() / 2);
        ObjectAnimator translateVariableY = ObjectAnimator.ofFloat(downLinearLayout, "translationY", destinationY - down[1] - downLinearLayout.getWidth() / 2);

        AnimatorSet translation = new AnimatorSet();
        translation.setDuration(400);
        translation.playTogether(translateTermX, translateTermY, translateVariableX, translateVariableY);
        translation.start();
        // Listeners are disabled while the chain runs, so no new drag or close can start
        // mid-animation.
        disableListeners();
        translation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears and stops the finished set before the next one starts.
                removeListener(translation);

                ObjectAnimator scaleTermX = ObjectAnimator.ofFloat(upLinearLayout, "scaleX", 2f);
                ObjectAnimator scaleTermY = ObjectAnimator.ofFloat(upLinearLayout, "scaleY", 2f);
                ObjectAnimator scaleVariableX = ObjectAnimator.ofFloat(downLinearLayout, "scaleX", 2f);
                ObjectAnimator scaleVariableY = ObjectAnimator.ofFloat(downLinearLayout, "scaleY", 2f);

                AnimatorSet scale = new AnimatorSet();
                scale.setDuration(200);

                scale.playTogether(scaleTermX, scaleTermY, scaleVariableX, scaleVariableY);
                scale.start();
                scale.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        removeListener(scale);
                        ObjectAnimator _scaleTermX = ObjectAnimator.ofFloat(upLinearLayout, "scaleX", 0F);
                        ObjectAnimator _scaleTermY = ObjectAnimator.ofFloat(upLinearLayout, "scaleY", 0F);
                        ObjectAnimator _scaleVariableX = ObjectAnimator.ofFloat(downLinearLayout, "scaleX", 0F);
                        ObjectAnimator _scaleVariableY = ObjectAnimator.ofFloat(downLinearLayout, "scaleY", 0F);

                        AnimatorSet scale1 = new AnimatorSet();
                        scale1.setDuration(200);

                        scale1.playTogether(_scaleTermX, _scaleTermY, _scaleVariableX, _scaleVariableY);
                        scale1.start();
                        scale1.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                removeListener(scale1);

                                upLinearLayout.animate().scaleX(1).scaleY(1).setDuration(100).start();
                                upLinearLayout.setX(up[0]);
                                upLinearLayout.setY(up[1]);
                                upLinearLayout.setVisibility(View.VISIBLE);

                                downLinearLayout.animate().scaleX(1).scaleY(1).setDuration(100).start();
                                downLinearLayout.setX(down[0]);
                                downLinearLayout.setY(down[1]);
                                downLinearLayout.setVisibility(View.VISIBLE);

                                // pageNumber advances by one per solved pair: with 5 pairs, after
                                // the first match pairsToGo is 4 and the page becomes 5 - 3 = 2.
                                // On the last pair the counter is left for checkIfScored to set.
                                pairsToGo--;

                                if (pairsToGo != 0) {
                                    pageNumber = gameLinkingQuestions.size() - (pairsToGo - 1);
                                    binding.tvPageNumber.setText("" + pageNumber);
                                    binding.tvTotalPagesNumber.setText("/" + gameLinkingQuestions.size());
                                }

                                // The slot texts are still the matched pair here, so checkIfScored
                                // finds it again, marks it solved, redraws the slots and checks
                                // for the end.
                                prepareProgressHolder();
                                checkIfScored(upTv , downTv);
                                setListeners();

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Listeners are removed before end() and cancel(), so stopping the set does not call its end
     * callback again.
     */
    private void removeListener(AnimatorSet animatorSet) {
        animatorSet.removeAllListeners();
        animatorSet.end();
        animatorSet.cancel();
    }

    /**
     * Handles the result of a drop. For a matching pair it marks the pool entry solved, refills or
     * hides the two slots, recounts solved pairs and ends the game when pairsToGo is zero; a
     * non-matching drop only shakes both slots. A hidden up slot is shown again unless a re-add is
     * pending.
     */
    private void checkIfScored(TextView upTv , TextView downTv) {
        boolean shouldAnimate = false;
        boolean markedAsDone = false;
        LinearLayout upLinearLayout = (LinearLayout) upTv.getParent();
        LinearLayout downLinearLayout = (LinearLayout) downTv.getParent();
        for (int counter = 0; counter < gameLinkingQuestions.size(); counter++) {
            // Operator precedence makes this (match) || reAddTerms, so while reAddTerms is set the
            // first entry is taken without a text check.
            if (upTv.getText().equals(gameLinkingQuestions.get(counter).getUp())
                    && downTv.getText().equals(gameLinkingQuestions.get(counter).getDown()) || reAddTerms) {
                // mark pair as done
                if (temporaryLinkingTerms.size() - finishedPairs > 3) {
                    // New terms are drawn only while more than three pairs were unsolved at the
                    // last count. With five pairs, draws happen for the first two matches (5 - 0
                    // and 5 - 1 are above 3) but not the third (5 - 2 = 3).
                    upTv.setText(getRandomUpTerm());
                    downTv.setText(getRandomDownTerm());
                }
                if (!reAddTerms) {
                    // Marks the entry at the matched index solved; skipped during a re-add, when
                    // no pair was matched.
                    temporaryLinkingTerms.get(counter).setUp("+");
                    temporaryLinkingTerms.get(counter).setDown("+");
                }
                // finishedPairs and pairsLeft are recomputed over the whole pool.
                finishedPairs = 0;
                boolean pairsLeft = false;
                for (int counter2 = 0; counter2 < temporaryLinkingTerms.size(); counter2++) {
                    if (temporaryLinkingTerms.get(counter2).getUp().equals("") && temporaryLinkingTerms.get(counter2).getDown().equals("")) {
                        pairsLeft = true;
                    } else {
                        if (temporaryLinkingTerms.get(counter2).getUp().equals("+") && temporaryLinkingTerms.get(counter2).getDown().equals("+")) {
                            finishedPairs++;
                        }
                    }
                }
                // Fewer than three unsolved pairs means the pool can no longer fill every slot, so
                // the emptied slot pair is hidden; with five pairs this starts at the third match
                // (5 - 3 = 2).
                if (temporaryLinkingTerms.size() - finishedPairs < 3) {
                    upLinearLayout.setVisibility(View.GONE);
                    downLinearLayout.setVisibility(View.GONE);
                }

                // Stopwatch games stop both timers under the lock and show the final elapsed time
                // and full page count; countdown games cancel the countdown and show the remaining
                // time. Both then score the game.
                if (pairsToGo == 0) {
                    if (type.equals("1")) {
                        synchronized (stopWatchLock) {
                            stopWatchStopped = true;
                            if (timerMillis != null) {
                                timerMillis.cancel();
                            }

                            if (timer != null) {
                                timer.cancel();
                            }
                        }
                        binding.tvTime.setText(secondsFromXml + "." + millis);
                        pageNumber = gameLinkingQuestions.size();
                        binding.tvPageNumber.setText("" + gameLinkingQuestions.size());
                        binding.tvTotalPagesNumber.setText("/" + gameLinkingQuestions.size());

                    } else {
                        countDownTimer.cancel();
                        binding.tvTime.setText(secondsLeft + "." + String.format(MILLISECONDS_FORMAT, millisUntilFinish % 1000).substring(0, 1));
                    }
                    openFinishScreen();
                }

                // pairsLeft tells whether a solvable pair is still on screen after this drop.
                if (pairsLeft) {
                    reAddTerms = false;
                } else {
                    reAddTerms = true;
                    // When no solvable pair is visible, the current slot texts go back into the
                    // pool and checkIfScored runs again. The recursion re-draws both texts.
                    if (temporaryLinkingTerms.size() - finishedPairs > 1) {
                        reAddTerms(upTv.getText().toString(), downTv.getText().toString());
                        checkIfScored(upTv , downTv);
                    }
                }
                markedAsDone = true;
                break;
            }
        }
        // Shows the dragged up slot again, since the drag hid it and it may still be hidden when
        // the drop is handled.
        if (!reAddTerms){
            if(upLinearLayout.getVisibility() == View.INVISIBLE){
                upLinearLayout.setVisibility(View.VISIBLE);
            }
        }
        if (!markedAsDone) {
            shouldAnimate = true;
        }

        // A drop that matched nothing shakes both slots.
        if (shouldAnimate) {
            Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
            upLinearLayout.startAnimation(shake);
            downLinearLayout.startAnimation(shake);
        }
    }

    /**
     * Scores the run, closes any open close-confirmation dialog, shows GamesFinishDialogFragment
     * with points, time, game id and game type, and dismisses this dialog 500 ms later.
     */
    private void openFinishScreen() {
        float costumePoints = 0;
        points = 0;
        float time = 0;
        float elapsedTime = 0;
        // Type "2" scores elapsed countdown time times solved pairs: 60 s with 42.3 s left gives
        // 17.7 s, times 4 solved pairs is 70.8, times a factor of 1.4 rounded to 1, then rounded
        // to 71 points.
        if (type.equals("2")) {
            costumePoints = 0;
            String costumeTime = secondsLeft + "." + String.format(MILLISECONDS_FORMAT, millisUntilFinish % 1000).substring(0, 1);
            elapsedTime = secondsFromXml - Float.parseFloat(costumeTime);
             costumePoints = Math.abs(elapsedTime * (finishedPairs));
            if (costumePoints <= 0) {
                points = 0;
            } else {
                points = costumePoints * Math.round(globalFactor);
            }
        } else {
             time = Float.parseFloat(secondsFromXml + "." + millis);
            points = (Float.parseFloat(gameLinking.getTime()) - time )* gameLinkingQuestions.size();
            if (points <= 0) {
                points = 0;
            } else {
                points *= Math.round(globalFactor);
            }
        }
        points = Math.round(points);
        if (gamesCloseDialog != null) {
            gamesCloseDialog.dismiss();
        }

        GamesFinishDialogFragment gamesFinishDialogFragment = GamesFinishDialogFragment.newInstance(gameRefreshInterface,position);
        /* pass data and use it in the Fragment */
        Bundle args = new Bundle();
        // Points go as a whole number; time goes as rounded seconds, the elapsed countdown time
        // for type "2" and the stopwatch time otherwise.
        args.putString("points", String.valueOf((int) points));
        if(type.equals("2")){
            args.putString("time", String.valueOf(Math.round(elapsedTime) ));
        } else {
            args.putString("time", String.valueOf(Math.round(time)));
        }
        args.putString("game_id", gameLinking.getGameId());
        args.putString("gameTypeName", "linkingGame");
        gamesFinishDialogFragment.setArguments(args);
        gamesFinishDialogFragment.show(getParentFragmentManager(), null);

        // The short delay lets the finish dialog show before this one goes; isAdded skips
        // dismissal if the fragment was already removed.
        new Handler().postDelayed(() -> {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } , 500);
    }

    /**
     * Restores the given up and down texts at every index where the solution list holds them,
     * making them drawable again; a text equal to no solution term changes nothing.
     */
    private void reAddTerms(String upTvText, String downTvText) {
        for (int i1 = 0; i1 < gameLinkingQuestions.size(); i1++) {
            if (upTvText.equals(gameLinkingQuestions.get(i1).getUp())) {
                temporaryLinkingTerms.get(i1).setUp(upTvText);
            }
            if (downTvText.equals(gameLinkingQuestions.get(i1).getDown())) {
                temporaryLinkingTerms.get(i1).setDown(downTvText);
            }
        }
    }

    /**
     * A press on an up slot starts a drag with the slot itself as local state, which onDrag reads
     * to hide, match and restore it; other touch actions are not consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(null, shadowBuilder, view, 0);
            return true;
        }
        return false;
    }

    /**
     * Starts two timers: a one-second task that restarts the tenths timer and resets millis, and
     * through runMillis a 100 ms task that updates the display. The fields are set under the lock
     * because the one-second task reads them on its own thread.
     */
    private void setStopWatch() {
        synchronized (stopWatchLock) {
            timer = new Timer();
            timerMillis = new Timer();
            stopWatchStopped = false;
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (stopWatchLock) {
                    // Stops the task after a pause or finish even if a run was already queued.
                    if (stopWatchStopped) return;
                    timerMillis.cancel();
                    timerMillis = new Timer();
                    millis = 0;
                    runMillis();
                }
            }
        }, 0, 1000);
    }

    /**
     * Every 100 ms posts to the main thread to show seconds.tenths and advance the tenths, and
     * past 9 the seconds count goes up. Example: after "2.9" is shown millis becomes 10 and
     * secondsFromXml 3, and the one-second task sets millis back to 0 when it next runs. Nothing
     * is shown once the fragment has no activity.
     */
    private void runMillis() {

        timerMillis.schedule(new TimerTask() {
            // milliseconds loop

            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        binding.tvTime.setText(secondsFromXml + "." + millis);
                        millis++;
                        if (millis > 9) {
                            secondsFromXml++;
                        }
                    });
                }
            }

        }, 0, 100);
    }

    /**
     * Rebuilds the bar row: one bar per pair with the _4dp height, tagged with its index, followed
     * by a transparent _2dp gap when there is more than one pair. Width uses _30dp up to 10 pairs,
     * _20dp for 11 to 15, _15dp for 16 to 20 and _10dp above 20. Bars with index below pageNumber
     * turn orange, so page 3 lights bars 0 to 2.
     */
    private void prepareProgressHolder() {
        binding.progressHolder.removeAllViews();
        for (int i = 0; i < gameLinkingQuestions.size(); i++) {
            View textView = new View(getContext());
            int width = 0;
            int height = 0;
            if (gameLinkingQuestions.size() <= 10) {
                width = (int) getResources().getDimension(R.dimen._30dp);
            }
            if (gameLinkingQuestions.size() > 10) {
                width = (int) getResources().getDimension(R.dimen._20dp);
            }
            if (gameLinkingQuestions.size() > 15) {
                width = (int) getResources().getDimension(R.dimen._15dp);
            }
            if(gameLinkingQuestions.size() > 20){
                width = (int) getResources().getDimension(R.dimen._10dp);
            }
            height = (int) getResources().getDimension(R.dimen._4dp);
            textView.setBackgroundColor(getResources().getColor(R.color.dark_grey));
            textView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            textView.setTag(i);
            binding.progressHolder.addView(textView);

            if (gameLinkingQuestions.size() > 1) {
                View linearLayoutSeparator = new View(getContext());
                linearLayoutSeparator.setBackgroundColor(getResources().getColor(R.color.transparent));

                int x = (int) getResources().getDimension(R.dimen._2dp);
                height = (int) getResources().getDimension(R.dimen._4dp);

                linearLayoutSeparator.setLayoutParams(new ViewGroup.LayoutParams(x, height));
                binding.progressHolder.addView(linearLayoutSeparator);
            }

            if (i <= pageNumber - 1) {
                binding.progressHolder.findViewWithTag(i).setBackgroundColor(getResources().getColor(R.color.orange));
            }
        }
    }
    /**
     * Countdown games cancel the countdown and cache the ring's play time; stopwatch games stop
     * both timers under the lock. Before any timer has started, the null check in the stopwatch
     * branch skips everything.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(countDownTimer != null){
            countDownTimer.cancel();
            /* cache the current position */
            animatorPosition = animator.getCurrentPlayTime();
            animator.cancel();
        } else{
            synchronized (stopWatchLock) {
                stopWatchStopped = true;
                if (timerMillis != null) {
                    timerMillis.cancel();
                    timer.cancel();
                }
            }
        }
    }

    /**
     * A countdown restarts from millisUntilFinish and the ring jumps back to its cached play time;
     * a stopwatch that had started is rebuilt and continues from the seconds and tenths already
     * shown. If the delayed start was skipped while the app was in the background, the timer for
     * the game type starts here.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(context != null){
            Util.collectUserStats(context, "231");
        }
        if (countDownTimer != null) {
            countDownTime();
            animator.start();

            /* set the animators position to the cached position */
            animator.setCurrentPlayTime(animatorPosition);
        } else {
            if (timerMillis != null) {
                setStopWatch();
            }
        }

        if (appWasInBg) {
            if (type.equals("1")) {
                setStopWatch();
            } else {
                countDownTime();
            }
            appWasInBg = false;
        }
    }
    /**
     * Sets an empty arguments bundle so getData can read it; its "position" is read as 0 unless
     * added.
     */
    public static LinkGameDialogFragment newInstance(GameRefreshInterface gameRefreshInterface) {
        Bundle args = new Bundle();

        LinkGameDialogFragment fragment = new LinkGameDialogFragment(gameRefreshInterface);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * CloseDialogInterface callback. With at least one solved pair the game is reported through
     * sendEmptyGameResults; either way this dialog is dismissed after 500 ms.
     */
    @Override
    public void onCloseButtonClicked() {
        disableListeners();
        if(finishedPairs >=  1){
            sendEmptyGameResults();
        }
        new Handler().postDelayed(() -> {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } , 500);

    }

    /**
     * Tells the refresh callback that the game at this position is done and sends a result with
     * points "-1" through the view model.
     */
    private void sendEmptyGameResults() {
        gameRefreshInterface.onGameSolved(gameLinking.getGameId(),position);
        data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "5");
        data.put("user_id", Settings.getUserR(context));
        data.put("action", "1");
        data.put("game_id", gameLinking.getGameId());
        data.put("points", "-1");
        mainActivityViewModel.sendGamesResults(data, null, context, "send");
    }

    /**
     * Back presses open the close confirmation instead of dismissing the dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create a Dialog instance
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
               openCloseDialog();
            }
        };
    }

    /**
     * The close dialog gets this fragment as its callback and finishedPairs + 1; it is kept in
     * gamesCloseDialog so openFinishScreen can dismiss it.
     */
    private void openCloseDialog() {

        gamesCloseDialog = new GamesCloseDialog(getActivity(), closeDialogInterface, finishedPairs + 1);
        gamesCloseDialog.createDialog();
        requireActivity().getWindow().setWindowAnimations(R.style.EntryAnimation);
    }

}

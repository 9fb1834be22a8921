/*
 * Runs a timed sorting game inside a dialog: answers taken from the application-wide store are
 * shuffled and shown one at a time, and the player drags each one onto a left or right target.
 * onCreateView loads the data and fills the views, then after a three-second tutorial the touch
 * listeners and a stopwatch start, while onResume registers the two targets as drop listeners.
 * Each drop is checked against the head of the answer list, which is then removed, animated away
 * and replaced until the list is empty. At that point the stopwatch reading and the correct count
 * become a score that is handed to a finish dialog. Quitting early through the close confirmation
 * reports a -1 result instead. The stopwatch fields are shared between Timer threads and lifecycle
 * callbacks under one lock.
 */
package com.dravitro.cfpachuca.fragments.gamedirection;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.Fade;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.gamedirection.Answers;
import com.qualania.network.maindata.gamedirection.GameDetails;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.games.GameResultsInterface;
import com.qualania.network.onrequest.games.GamesResultsXml;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentDirectionGameDialogBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.gamequiz.GamesFinishDialogFragment;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class DirectionGameDialogFragment extends DialogFragment implements View.OnDragListener, View.OnTouchListener, CloseDialogInterface, GameResultsInterface {
    //Context
    private Context context;
    /**
     * Stays true only for instances built through the no-argument constructor, as the framework
     * does when it recreates a fragment; such an instance has no refresh callback or position, so
     * onAttach dismisses it at once.
     */
    private boolean close = true;

    //Data
    private FragmentDirectionGameDialogBinding binding;
    /**
     * "0" for a drop on the left target and "1" for the right, compared with each answer's type in
     * checkIfGuessed.
     */
    private String directionId = "";
    private ArrayList<Answers> answerTerms;

    //Action vars
    private int numberOfAnswers = 0;
    /**
     * Whole seconds shown by the stopwatch; it is never reset, so a pause and resume carries on
     * from the last whole second.
     */
    private int seconds = 0;
    /**
     * Tenths of a second, reset to 0 by the one-second timer and counted up by the 100 ms timer.
     */
    private int millis;

    private Timer timer;
    private Timer timerMillis;
    /**
     * Guards timer, timerMillis and stopWatchStopped, which are touched both from Timer threads
     * and from the main thread in onPause and gameOver.
     */
    private final Object stopWatchLock = new Object();
    /**
     * Set when the stopwatch is stopped, so that a one-second tick already queued does not start a
     * new tenths timer afterwards.
     */
    private boolean stopWatchStopped = false;

    private int correctAnswers = 0;
    private float playTime = 0f;
    private float totalPoints = 0f;
    /**
     * Multiplier from the application store, applied to positive scores in showFinishScreen.
     */
    private float globalFactor = 0f;
    /**
     * Answer count fixed when the data loads; the list itself shrinks as answers are played, so
     * this keeps the original total for the page label and progress bar.
     */
    private int totalAnswers = 0;

    /**
     * Drop point in screen pixels, with Y moved up by twice the answer's height; touchPointY is
     * reused as the vertical target of the slide-out animation.
     */
    private int touchPointX;
    private int touchPointY;
    private int scrWidth;

    /**
     * Records that the stopwatch start was skipped because the app was in the background, so
     * onResume starts it instead.
     */
    private boolean appWasInBg = false;

    private GamesCloseDialog gamesCloseDialog;
    private MainActivityViewModel mainActivityViewModel;
    private GameResultsInterface gameResultsInterface;

    //Data
    private GameDetails gameDetails;
    private CloseDialogInterface closeDialogInterface;

    private GameRefreshInterface gameRefreshInterface;
    private int position;
    private ProgressBar progressBar;

    public DirectionGameDialogFragment() {}

    /**
     * Sets close to false so that onAttach keeps this instance; it is the only constructor that
     * stores the refresh callback and list position used after the game ends.
     */
    public DirectionGameDialogFragment(GameRefreshInterface gameRefreshInterface, int position) {
        close = false;
        this.gameRefreshInterface = gameRefreshInterface;
        this.position = position;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(close) dismiss();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Builds the view, loads the game data and fills the views in that order, because
        // setValues reads the gameDetails and answerTerms that getData sets.
        binding = FragmentDirectionGameDialogBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // The dialog cannot be dismissed by outside taps or cancel; quitting only goes through the
        // close button or back key, which open the confirmation dialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.WideDialog);

        //Init
        context = getContext();
        // The fragment acts as its own close-dialog and results callback; these fields are passed
        // on in openCloseDialog and sendResults.
        closeDialogInterface = this;
        gameResultsInterface = this;

        //Init
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        //Init views
        binding.ivBackground.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_white_ribbon));

        getScreenDimensions();
        getData();
        setValues(gameDetails);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog may be null if it has not been created, so the entry animation is only set
        // when it exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(
                    R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    ////////////////////////////////////////////////////////////////
    //VIEW
    ////////////////////////////////////////////////////////////////
    private void getScreenDimensions() {
        // Only the width is kept; half of it is the horizontal distance of the slide-out
        // animation.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        scrWidth = metrics.widthPixels;
    }

    /**
     * Reads the game under the key "lrGame" and the score factor from the application store; the
     * answers are shuffled in place, so each game shows them in a new order, and the first one
     * becomes the current answer.
     */
    private void getData()
    {
        gameDetails = new GameDetails();
        answerTerms = new ArrayList<>();
        gameDetails = (GameDetails) MyApplication.getInstance().get("lrGame");
        Collections.shuffle(gameDetails.getAnswers());
        answerTerms = gameDetails.getAnswers();

        // The factor is stored as a string; parseFloat throws if it is missing or not a number.
        globalFactor = Float.parseFloat((String) MyApplication.getInstance().get("globalFactorCoins"));
        totalAnswers = answerTerms.size();
    }

    /**
     * Fills the labels, background and colours, marks the first answer in the progress bar, then
     * waits three seconds for the tutorial before play starts.
     */
    private void setValues(GameDetails gameDetails) {
        //Direction background configuration
        binding.tvLeftDirectionQuestion.setText(this.gameDetails.getLeftName());
        binding.tvRightDirectionQuestion.setText(this.gameDetails.getRightName());

        //Game Background image
        if(!this.gameDetails.getBackgroundImg().equals("")) {
            // The change time is used both as a query parameter and as the Glide cache signature,
            // so a new time loads a fresh image while an unchanged one is served from the cache.
            Glide.with(context)
                    .load(this.gameDetails.getBackgroundImg() + "?ts=" + this.gameDetails.getPicChangeTime())
                    .signature(new ObjectKey(this.gameDetails.getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivBackground);
        }

        //Set first answer
        if(answerTerms.size() > 0) binding.tvDirectionAnswer.setText(answerTerms.get(0).getName());

        //Color configuration
        if(gameDetails.getFontColor().equals(""))
        {
            // An empty font colour falls back to the app's own colours; any other value must be a
            // format Color.parseColor accepts, or it throws.
            binding.tvDirectionTutorial.setTextColor(getResources().getColor(R.color.black));
            binding.tvTotalPagesNumber.setTextColor(getResources().getColor(R.color.dark_grey));
        }
        else
        {
            binding.tvDirectionTutorial.setTextColor(Color.parseColor(gameDetails.getFontColor()));
            binding.tvTotalPagesNumber.setTextColor(Color.parseColor(gameDetails.getFontColor()));
        }


        binding.tvDirectionTutorial.setText(AppUtil.getTerm("direction_tutorial"));


        //Game view elements
        numberOfAnswers++;
        // numberOfAnswers is 1 here, so the first bar of the progress holder is drawn as current
        // and the page label reads "1/" plus the total.
        prepareProgressHolder();
        binding.tvPageNumber.setText("" + numberOfAnswers);
        binding.tvTotalPagesNumber.setText("/" + totalAnswers);

        new Handler().postDelayed(() -> {
            // Skips the start if the dialog has gone during the three-second wait.
            if(getDialog() != null) {
                setListeners();
                changeViews();
            }
        }, 3000);

    }

    /**
     * Hides the tutorial and shows the draggable answer; the stopwatch starts now unless the app
     * is in the background, in which case onResume starts it.
     */
    private void changeViews()
    {

        binding.rlTutorial.setVisibility(View.GONE);
        binding.rlDirectionAnswer.setVisibility(View.VISIBLE);

        if (!MyApplication.wasInBackground) setStopWatch();
        else appWasInBg = true;
    }

    /**
     * Starts a one-second timer whose every tick replaces the tenths timer and resets millis to 0,
     * which keeps the tenths in step with the seconds.
     */
    private void setStopWatch()
    {
        synchronized (stopWatchLock) {
            // New Timer objects are needed on each start, because a cancelled Timer cannot
            // schedule again.
            timer = new Timer();
            timerMillis = new Timer();
            stopWatchStopped = false;
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                synchronized (stopWatchLock) {
                    // Stops a tick that runs after onPause or gameOver from starting the tenths
                    // timer again.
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
     * Every 100 ms shows the reading as seconds.tenths on the UI thread; Timer tasks run on a
     * background thread, which may not touch views.
     */
    private void runMillis() {


        timerMillis.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Example: the tick that shows "3.9" raises millis to 10, which raises
                        // seconds to 4; the next one-second tick resets millis and the next
                        // display is "4.0".
                        binding.tvDirectionQuizTimer.setText( seconds + "."  + millis);

                        millis++;
                        if(millis > 9){
                            seconds++;
                        }



                    }
                });
            }
        }, 0, 100);
    }

    private void setListeners()
    {
        // Only the answer card listens for touches; it is the one view that starts a drag.
        binding.rlDirectionAnswer.setOnTouchListener(this);
        binding.ivClose.setOnClickListener(view -> {
            openCloseDialog();
        });
    }

    private void disableListeners()
    {
        binding.rlDirectionAnswer.setOnTouchListener(null);
        binding.ivClose.setOnClickListener(null);
    }

    ////////////////////////////////////////////////////////////////
    //DRAG AND DROP
    ////////////////////////////////////////////////////////////////
    Point touchPoint;

    /**
     * ACTION_DOWN on the answer card starts a platform drag with a shadow of the card and the card
     * itself as local state, which onDrag reads back; returning true for down and up keeps the
     * gesture with this listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() ==R.id.rlDirectionAnswer) {
                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
                v.startDrag(null, dragShadowBuilder, v, 0);
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Receives drag events for the left and right targets registered in onResume; returning true
     * for every event keeps them receiving the rest of the drag.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        switch (action) {
            // The card is hidden while its shadow is dragged, so it does not appear twice.
            case DragEvent.ACTION_DRAG_STARTED:
                RelativeLayout item = (RelativeLayout) event.getLocalState();
                item.setVisibility(View.INVISIBLE);
                break;
            case DragEvent.ACTION_DROP:
                // The card's first child is the TextView holding the answer text that is checked
                // against the current answer.
                RelativeLayout relativeLayout = (RelativeLayout) event.getLocalState();
                TextView tvAnswer = (TextView) relativeLayout.getChildAt(0);

                // Targets are told apart by their tags; a drop on the left sets direction "0" and
                // places the card at the last tracked touch point.
                if (v.getTag().toString().equals("leftImage")) {
                    directionId ="0";
                    if(touchPoint != null) {
                        touchPointX = touchPoint.x;
                        // Example: a touch at (540, 1200) with an 100x80 card gives touchPointY
                        // 1200 - 160 = 1040, and the card is placed at X 490 and Y 1000 so its
                        // centre is at (540, 1040).
                        touchPointY = touchPoint.y - (binding.rlDirectionAnswer.getHeight()*2);
                        binding.rlDirectionAnswer.setX(touchPointX - binding.rlDirectionAnswer.getWidth()/2);
                        binding.rlDirectionAnswer.setY(touchPointY - binding.rlDirectionAnswer.getHeight()/2);
                        binding.rlDirectionAnswer.setVisibility(View.VISIBLE);
                    }

                } else if (v.getTag().toString().equals("rightImage")) {
                    directionId = "1";
                    if(touchPoint != null) {
                        touchPointX = touchPoint.x;
                        touchPointY = touchPoint.y - (binding.rlDirectionAnswer.getHeight()*2);
                        binding.rlDirectionAnswer.setX(touchPointX - binding.rlDirectionAnswer.getWidth()/2);
                        binding.rlDirectionAnswer.setY(touchPointY - binding.rlDirectionAnswer.getHeight()/2);
                        binding.rlDirectionAnswer.setVisibility(View.VISIBLE);
                    }


                }
                else
                {
                    // A drop on a view with any other tag returns the card to the centre view.
                    binding.rlDirectionAnswer.setX(binding.centerView.getX() - binding.rlDirectionAnswer.getWidth()/2);
                    binding.rlDirectionAnswer.setY(binding.centerView.getY() - binding.rlDirectionAnswer.getHeight()/2);
                }

                checkIfGuessed(gameDetails,tvAnswer, directionId);

                break;



            // Shows the card again when the drag ends without a drop handler having made it
            // visible, as after a release outside both targets.
            case DragEvent.ACTION_DRAG_ENDED:
                relativeLayout = (RelativeLayout) event.getLocalState();
                if (relativeLayout.getVisibility() == View.INVISIBLE) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                //Where am I?
                touchPoint = getTocuhPositionFromDragEvent(v, event);
                isTouchInsideTheView(v, touchPoint);
                break;
        }
        return true;
    }

    /**
     * Drag coordinates are relative to the receiving view, so the view's on-screen rectangle is
     * added. Example: a rectangle with left 0 and top 600 and an event at (120.4, 300.6) gives
     * (120, 901).
     */
    private Point getTocuhPositionFromDragEvent(View item, DragEvent event) {
        Rect rItem = new Rect();
        item.getGlobalVisibleRect(rItem);
        return new Point(rItem.left + Math.round(event.getX()), rItem.top + Math.round(event.getY()));
    }

    private static boolean isTouchInsideTheView(final View view, Point touchPoint) {
        final Rect viewRect = new Rect();
        view.getGlobalVisibleRect(viewRect);
        return isTouchInsideOfRect(touchPoint, viewRect);
    }

    /**
     * Uses strict inequalities, so a point exactly on an edge counts as outside.
     */
    private static boolean isTouchInsideOfRect(Point touch, Rect rectForCheck) {
        return touch.x > rectForCheck.left && touch.x < rectForCheck.right && touch.y > rectForCheck.top && touch.y < rectForCheck.bottom;
    }

    /**
     * The drop is correct when the card's text equals the name of the head answer and that
     * answer's type equals the drop direction. Either way the head answer is removed and
     * numberOfAnswers advances, while only a correct drop counts towards correctAnswers. The
     * matching side shows a correct or wrong panel, then the card is animated away. Nothing
     * happens when the list is already empty.
     */
    private void checkIfGuessed(GameDetails gameDetails, TextView answer, String direction)
    {
        if(gameDetails.getAnswers().size() > 0)
        {
            if(answer.getText().equals(gameDetails.getAnswers().get(0).getName()) && ( gameDetails.getAnswers().get(0).getTypeAnswer() .equals(direction)))
            {
                if(direction.equals("0")) leftCorrect();
                else if(direction.equals("1")) rightCorrect();
                removeAnswerFromList(gameDetails.getAnswers().get(0));
                numberOfAnswers++;
                correctAnswers++;
            }
            else
            {
                removeAnswerFromList(gameDetails.getAnswers().get(0));

                if(direction.equals("0")) leftWrong();
                else if(direction.equals("1")) rightWrong();
                numberOfAnswers++;
            }
            // numberOfAnswers was raised just above, so the next bar is drawn as current before
            // the animation starts.
            prepareProgressHolder();
            animateViews(binding.rlRightDirectionGuess, binding.rlLeftDirectionGuess, binding.rlDirectionAnswer, direction);
        }
    }

    /**
     * Runs three steps in a chain: a 100 ms slide of the card half a screen width towards the
     * chosen side and vertically towards the drop point, a 100 ms shrink to zero scale, then a
     * restore to full scale at the centre view followed by checkGameStatus. Each step starts from
     * the end callback of the one before it.
     */
    private void animateViews(RelativeLayout rlRightGuess, RelativeLayout rlLeftGuess, RelativeLayout rlAnswer, String direction)
    {
        int[] locationLeftView = new int[2];
        int[] locationRightView = new int[2];
        rlLeftGuess.getLocationOnScreen(locationLeftView);
        rlRightGuess.getLocationOnScreen(locationRightView);

        ObjectAnimator move1 = null;
        ObjectAnimator move2 = null;

        if(direction.equals("0"))
        {
            move1 = ObjectAnimator.ofFloat(rlAnswer, "translationX", -(scrWidth/2));
            move2 = ObjectAnimator.ofFloat(rlAnswer, "translationY", touchPointY - rlAnswer.getY() - rlAnswer.getHeight()/2);
        } else if(direction.equals("1"))
        {
            move1 = ObjectAnimator.ofFloat(rlAnswer, "translationX", (scrWidth/2));
            move2 = ObjectAnimator.ofFloat(rlAnswer, "translationY", touchPointY - rlAnswer.getY() - rlAnswer.getHeight()/2);
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(100);
        animSet.playTogether(move1,move2);
        animSet.start();
        // The listener is added after start but still receives onAnimationEnd, because the
        // animation runs on later frames of the main thread.
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ObjectAnimator scaleOfX = ObjectAnimator.ofFloat(rlAnswer, "scaleX", 0);
                ObjectAnimator scaleOfY = ObjectAnimator.ofFloat(rlAnswer, "scaleY", 0);
                AnimatorSet animSet = new AnimatorSet();
                animSet.setDuration(100);
                animSet.playTogether(scaleOfX,scaleOfY);
                animSet.start();
                animSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        binding.rlDirectionAnswer.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                        // The card is moved back to the centre and its scale restored before the
                        // next answer's text is set in checkGameStatus.
                        binding.rlDirectionAnswer.setX(binding.centerView.getX() - rlAnswer.getWidth()/2);
                        binding.rlDirectionAnswer.setY(binding.centerView.getY() - rlAnswer.getHeight()/2);
                        checkGameStatus();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Ends the game once every answer has been played, otherwise shows the next one; in both cases
     * the feedback panels are reset.
     */
    private void checkGameStatus()
    {
        if( gameDetails.getAnswers().size() == 0)
        {
            // numberOfAnswers is one more than the number played, since it started at 1, so it is
            // set to the total for the final page label.
            numberOfAnswers = totalAnswers;
            gameOver( numberOfAnswers, binding.rlDirectionAnswer, correctAnswers);
        } else setAnotherAnswer(gameDetails.getAnswers(), numberOfAnswers);
        resetLayouts();
    }

    /**
     * The four feedback methods each swap one side's neutral target for its correct or wrong
     * panel; resetLayouts restores them.
     */
    private void rightWrong()
    {
        binding.rlRightDirectionGuess.setVisibility(View.GONE);
        binding.rlRightDirectionCorrectGuess.setVisibility(View.GONE);
        binding.rlRightDirectionWrongGuess.setVisibility(View.VISIBLE);
    }

    private void leftWrong()
    {
        binding.rlLeftDirectionGuess.setVisibility(View.GONE);
        binding.rlLeftDirectionCorrectGuess.setVisibility(View.GONE);
        binding.rlLeftDirectionWrongGuess.setVisibility(View.VISIBLE);
    }

    private void rightCorrect()
    {
        binding.rlRightDirectionGuess.setVisibility(View.GONE);
        binding.rlRightDirectionWrongGuess.setVisibility(View.GONE);
        binding.rlRightDirectionCorrectGuess.setVisibility(View.VISIBLE);

    }

    private void leftCorrect()
    {
        binding.rlLeftDirectionGuess.setVisibility(View.GONE);
        binding.rlLeftDirectionWrongGuess.setVisibility(View.GONE);
        binding.rlLeftDirectionCorrectGuess.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the stopwatch under the lock, shows the final page label, hides the card and takes the
     * play time from the displayed seconds.tenths text; text that does not parse gives a time of
     * 0.
     */
    private void gameOver(int numberOfAnswers, RelativeLayout rlMultipleChoiceAnswer, int correctAnswers)
    {
        binding.progressBar.setVisibility(View.VISIBLE);
        synchronized (stopWatchLock) {
            stopWatchStopped = true;
            if(timerMillis!=null) timerMillis.cancel();
            if(timer != null) timer.cancel();
        }
        binding.tvPageNumber.setText("" + numberOfAnswers);
        binding.tvTotalPagesNumber.setText("/"+ totalAnswers);
        rlMultipleChoiceAnswer.setVisibility(View.GONE);
        try {
            playTime = Float.parseFloat(binding.tvDirectionQuizTimer.getText().toString());
        } catch (NumberFormatException nfe) {
            playTime = 0;
        }

        showFinishScreen(correctAnswers, playTime);
    }

    /**
     * Points are (game duration minus play time) times the correct count, times globalFactor when
     * positive, then rounded. Example: a duration of 30, a time of 12.4 and 5 correct give 17.6 x
     * 5 = 88, which a factor of 1.5 turns into 132. A result of 0 or below becomes 0 when some
     * answers were correct and -1 when none were; since none correct always gives a product of 0,
     * that case always scores -1.
     */
    private void showFinishScreen(int correctAnswers, float timeResult) {

        binding.progressBar.setVisibility(View.GONE);
        float gameDuration = Float.parseFloat(gameDetails.getDuration());
        float time = gameDuration - timeResult;
        totalPoints = time * correctAnswers;

        if (totalPoints <= 0) {
            if (correctAnswers == 0) totalPoints = -1;
            else totalPoints = 0;
        } else {
            totalPoints = totalPoints * globalFactor;
        }

        int points = Math.round(totalPoints);

        String gameSortingId = gameDetails.getGameSortingId();

        // An open close-confirmation dialog is dismissed so it does not stay above the finish
        // screen.
        if(gamesCloseDialog != null) gamesCloseDialog.dismiss();

        GamesFinishDialogFragment newFragment = GamesFinishDialogFragment.newInstance( gameRefreshInterface, position);
        newFragment.setEnterTransition(new Fade());
        Bundle args = new Bundle();
        args.putString("points", Integer.toString(points));
        args.putString("game_id", gameSortingId);
        args.putString("timePlayed", String.valueOf(timeResult));
        args.putString("gameTypeName", "directionGame");


        // The correct count is only passed when above zero, so the finish dialog receives no such
        // value for a game with none correct.
        if(correctAnswers > 0) args.putString("correctAnswers", String.valueOf(correctAnswers));

        args.putString("totalAnswers", String.valueOf(totalAnswers));

        newFragment.setArguments(args);
        newFragment.show(getParentFragmentManager(), null);

        // This dialog is dismissed half a second after the finish dialog is shown; isAdded and
        // dismissAllowingStateLoss cover a fragment that has been removed or whose state has
        // already been saved.
        new Handler().postDelayed(() -> {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }, 500);
    }

    private void removeAnswerFromList(Answers answer) {

        gameDetails.getAnswers().remove(answer);

    }

    /**
     * Shows the new head of the list and the index of the answer now in play against the total.
     */
    private void setAnotherAnswer(ArrayList<Answers> answerTerms, int numberOfAnswers)
    {
        binding.tvDirectionAnswer.setText( answerTerms.get(0).getName() );
        binding.tvPageNumber.setText("" + numberOfAnswers);
        binding.tvTotalPagesNumber.setText("/" + totalAnswers);
    }

    /**
     * Returns both sides to their neutral targets and hides the card once no answers remain.
     */
    private void resetLayouts()
    {
        binding.rlRightDirectionCorrectGuess.setVisibility(View.GONE);
        binding.rlRightDirectionWrongGuess.setVisibility(View.GONE);
        binding.rlLeftDirectionCorrectGuess.setVisibility(View.GONE);
        binding.rlLeftDirectionWrongGuess.setVisibility(View.GONE);

        binding.rlLeftDirectionGuess.setVisibility(View.VISIBLE);
        binding.rlRightDirectionGuess.setVisibility(View.VISIBLE);

        if( gameDetails.getAnswers().size() == 0) binding.rlDirectionAnswer.setVisibility(View.GONE);
        else binding.rlDirectionAnswer.setVisibility(View.VISIBLE);
    }


    /**
     * Stops the stopwatch and keeps its current reading in playTime; timer and timerMillis are
     * created together in setStopWatch, so checking one for null covers both.
     */
    @Override
    public void onPause() {
        super.onPause();
        synchronized (stopWatchLock) {
            stopWatchStopped = true;
            if (timerMillis != null) {
                timerMillis.cancel();
                timer.cancel();


            }
        }
        // The reading is parsed only when the timer text is not empty.
        if (!binding.tvDirectionQuizTimer.getText().toString().equals("")) {
            playTime = Float.parseFloat(binding.tvDirectionQuizTimer.getText().toString());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (context != null) Util.collectUserStats(context, "241");

        // A non-null tenths timer means the stopwatch had already started, so it is restarted
        // after a pause; the deferred start from changeViews is handled by appWasInBg below.
        if (timerMillis != null)  setStopWatch();
        if(appWasInBg)
        {
            setStopWatch();
            appWasInBg = false;
        }

        // The two targets are registered for drops only while the list holds at least two answers;
        // each target's view id is set to 0 or 1 when the type of the first or second answer
        // matches that side.
        if(answerTerms!=null && answerTerms.size()>0) {
            if(answerTerms.size()>=2) {
                binding.rlLeftDirectionGuess.setOnDragListener(this);
                if (answerTerms.get(0).getTypeAnswer().equals("0")) {
                    binding.rlLeftDirectionGuess.setId(Integer.parseInt(answerTerms.get(0).getTypeAnswer()));
                }
                binding.rlRightDirectionGuess.setOnDragListener(this);
                if (answerTerms.get(1).getTypeAnswer().equals("1")) {
                    binding.rlRightDirectionGuess.setId(Integer.parseInt(answerTerms.get(1).getTypeAnswer()));
                }
            }
        }

    }

    /**
     * Creates the game with the refresh callback and list position used when it ends, plus an
     * empty argument bundle.
     */
    public static DirectionGameDialogFragment newInstance(GameRefreshInterface gameRefreshInterface, int position) {
        Bundle args = new Bundle();
        DirectionGameDialogFragment f = new DirectionGameDialogFragment(gameRefreshInterface, position);
        f.setArguments(args);
        return f;
    }

    /**
     * Opens the quit confirmation, passing the current answer index; this fragment receives its
     * close-button callback.
     */
    private void openCloseDialog()
    {
        gamesCloseDialog = new GamesCloseDialog(getActivity(), closeDialogInterface, numberOfAnswers);
        gamesCloseDialog.createDialog();
        requireActivity().getWindow().setWindowAnimations(
                R.style.EntryAnimation);
    }


    /**
     * Overrides the back key so that it opens the quit confirmation instead of dismissing the
     * dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                //Prevent dialog dismiss when pressing back button
                openCloseDialog();
            }

        };
    }

    /**
     * Stops further drags and taps, reports an early exit once at least one answer has been played
     * (numberOfAnswers starts at 1), then dismisses after half a second.
     */
    @Override
    public void onCloseButtonClicked() {
        disableListeners();
        if(numberOfAnswers > 1) sendResults();
        new Handler().postDelayed(() -> {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }, 500);
    }

    /**
     * Sends the early-exit result with action "2" and points -1 for this game through the view
     * model; the reply arrives in onResultsSent.
     */
    private void sendResults()
    {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("key", "YOUR_API_KEY");
        parameters.put("app_id", "YOUR_APP_ID");
        parameters.put("user_id", Settings.getUserR(context));
        parameters.put("action", "2");
        parameters.put("game_id", gameDetails.getGameSortingId());
        parameters.put("points", String.valueOf(-1));
        mainActivityViewModel.sendGamesResults(parameters, gameResultsInterface, context, "send");
    }

    /**
     * Once the result is sent, the list callback is told which game at which position was
     * finished.
     */
    @Override
    public void onResultsSent(GamesResultsXml results, String callFrom) {
        gameRefreshInterface.onGameSolved( gameDetails.getGameSortingId(), position);
    }

    @Override
    public void onResultShared(GamesResultsXml results) {

    }

    /**
     * A received reward is shown by the hosting MainActivity, when there is one.
     */
    @Override
    public void onReceivedReward(UserInfo userInfo) {
        if(userInfo != null) {
            if(getActivity() != null) ((MainActivity) getActivity()).showDailyReward(userInfo);
        }
    }

    /**
     * Rebuilds the progress bar: one grey bar for each answer, each followed by a 2dp spacer when
     * there are two or more answers, with bars up to the current index coloured orange. Bar width
     * shrinks with the total because later checks override earlier ones. Example: 12 answers give
     * 20dp bars, and with numberOfAnswers at 3 the bars tagged 0, 1 and 2 are orange.
     */
    private void prepareProgressHolder()
    {
        binding.progressHolder.removeAllViews();
        int qHeight;
        int qWidth;
        for (int j = 0; j < totalAnswers; j++) {
            View view = new View(getContext());
            qWidth = 0;


            if (totalAnswers <= 10)
                qWidth = (int) getContext().getResources().getDimension(R.dimen._30dp);
            if (totalAnswers > 10)
                qWidth = (int) getContext().getResources().getDimension(R.dimen._20dp);
            if (totalAnswers > 15)
                qWidth = (int) getContext().getResources().getDimension(R.dimen._15dp);
            if (totalAnswers > 20)
                qWidth = (int) getContext().getResources().getDimension(R.dimen._10dp);

            qHeight = (int) getContext().getResources().getDimension(R.dimen._4dp);

            view.setBackgroundColor(getResources().getColor(R.color.dark_grey));

            view.setLayoutParams(new ViewGroup.LayoutParams(qWidth, qHeight));

            // The index tag lets findViewWithTag pick out this bar for colouring below.
            view.setTag(j);

            binding.progressHolder.addView(view);

            if (totalAnswers > 1) {
                View view2 = new View(getContext());
                view2.setBackgroundColor(getResources().getColor(R.color.transparent));
                view2.setLayoutParams(new ViewGroup.LayoutParams((int) getContext().getResources().getDimension(R.dimen._2dp), (int) getContext().getResources().getDimension(R.dimen._4dp)));
                binding.progressHolder.addView(view2);
            }

            if (j <= numberOfAnswers - 1)
                binding.progressHolder.findViewWithTag(j).setBackgroundColor(getResources().getColor(R.color.orange));
        }
    }

}

/*
 * Shows a poll as a dialog that the user cannot cancel, with one question per page, and sends all
 * the chosen answers in one request after the last page. getData draws the current page from the
 * PollsDetails parsed out of the arguments: the images, the question text, the page label, the
 * progress bar and the answers list. Picking an answer calls onAnswerClick, which turns on Next.
 * Each Next press records the answer id and, on the last question, passes the joined answers to
 * the view model with this fragment as the callback. onResultSent shows the finish dialog, while
 * onResultError takes the last answer back. The state these calls share is questionIndex,
 * questionCounter, clickCounter and answerIds.
 */
package com.dravitro.cfpachuca.fragments.survey;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.pollresults.PollResultsXml;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsDetails;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.survey.SurveyInterface;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.survey.SurveyAnswersAdapter;
import com.dravitro.cfpachuca.databinding.DialogFragmentSurveyBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

public class SurveyDialogFragment extends DialogFragment implements SurveyInterface {
    private Context context;
    private SurveyInterface surveyInterface;
    private MainActivityViewModel mainActivityViewModel;
    private DialogFragmentSurveyBinding binding;
    /**
     * Index in pollsQuestions of the question being drawn; getData raises it after reading the
     * page text and stops at the last index.
     */
    private int questionIndex = 0;
    /**
     * Picked answer ids in order, with a "|" entry after each one except the last; for three
     * questions it holds a, |, b, |, c.
     */
    private ArrayList<String> answerIds = new ArrayList<>();
    /**
     * Counts Next presses; when it equals the number of questions the answers are sent, and
     * onResultError lowers it again.
     */
    private int clickCounter=0;
    private String answerID = "";
    /**
     * Sent unchanged as the "type" request parameter.
     */
    private String type = "2";
    private HashMap<String, String> data = new HashMap<>();
    private int surveyPosition = 0;
    /**
     * Set by each Next press to whether questionCounter has reached the last page, then reset by
     * getData; it is passed to the adapter.
     */
    private boolean pollAnswered = false;
    private PollsDetails survey;
    private ArrayList<PollsQuestion> pollsQuestions = new ArrayList<>();
    private ArrayList<PollsAnswer> pollsAnswers = new ArrayList<>();
    /**
     * 1-based number of the page shown, raised by each getData call up to questionSize; it drives
     * the page label and the progress bar.
     */
    private int questionCounter = 0;
    private int questionSize = 0;
    /**
     * Id of the answer picked last on the current page; Next appends it to answerIds.
     */
    private String selectedAnswerID = "";
    private boolean answerClicked = false;
    private SurveyAnswersAdapter surveyAnswersAdapter;
    /**
     * Share of pages reached on a 0 to 1000 scale; for example, page 2 of 4 gives 500.
     */
    private double percentage;

    /**
     * Stays true only when the no-arg constructor ran, for example when the system re-creates the
     * fragment; onAttach then dismisses the dialog, because the callback and position were never
     * set.
     */
    boolean close = true;
    public SurveyDialogFragment() {
    }

    private GameRefreshInterface moreFragmentInterface;
    private int position;
    /**
     * Keeps the callback that is told when the poll is solved, and the list position that is
     * passed back with it.
     */
    public SurveyDialogFragment(GameRefreshInterface moreFragmentInterface, int position) {
        close = false;
        this.moreFragmentInterface = moreFragmentInterface;
        this.position = position;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if(close){
            dismiss();
        }
    }

    /**
     * The arguments start empty; onCreateView reads the survey from a "surveyJson" entry in them.
     */
    public static SurveyDialogFragment newInstance(GameRefreshInterface moreFragmentInterface, int position) {
        Bundle args = new Bundle();
        SurveyDialogFragment fragment = new SurveyDialogFragment(moreFragmentInterface, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentSurveyBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Back presses and outside touches do not cancel the dialog; the back key is handled
        // instead by the listener set in onResume.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        setStyle(STYLE_NO_FRAME, R.style.WideDialog);

        context = getContext();
        surveyInterface = this;
        // The view model is scoped to this fragment rather than to the activity, so each survey
        // dialog gets its own instance.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        binding.btnNextPage.setText(AppUtil.getTerm("next_title"));
        survey = new PollsDetails();
        if (getArguments() != null) {
            survey = new Gson().fromJson(getArguments().getString("surveyJson"), PollsDetails.class);
        }
        // questionCounter starts at 0, so this first call shows page 1.
        getData();
        clickListener();

        return view;
    }

    private void clickListener() {
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment without the solved callback, for example one re-created by the system, closes
        // itself.
        if(moreFragmentInterface == null)
            dismiss();

        if(context != null)
            Util.collectUserStats(context, "261");
        getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back first pops a stacked child fragment and consumes the key; with nothing
                    // stacked, the survey closes.
                    if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                        getChildFragmentManager().popBackStack();
                        return true;
                    }
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog exists, so the title-less wide theme applies to
        // it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }


    /**
     * Draws the page at questionIndex and advances the counters; it runs once at creation and
     * again after every Next press. On the last press the index is already capped, so the final
     * question is drawn again.
     */
    private void getData() {
        pollsQuestions = new ArrayList<>();
        pollAnswered = false;
        answerClicked = false;
        if (survey != null) {
            if (survey.getPollsQuestions().size() > 0)
                pollsQuestions = survey.getPollsQuestions();
        }
        questionSize = pollsQuestions.size();
        pollsAnswers = new ArrayList<>();
        String imageBitMap = "";

        // The "?ts=" query and the Glide signature both use the picture change time, so a changed
        // picture misses the cache and is loaded again.
        if (!survey.getPicUrl().equals("")) {
            imageBitMap = survey.getPicUrl() + "?ts=" + survey.getPicChangeTime();
            Glide
                    .with(context)
                    .load(imageBitMap)
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .signature(new ObjectKey(survey.getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivTopPlaceholder);
        } else {
            binding.ivTopPlaceholder.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_frame_medium));
        }

        if (pollsQuestions != null && pollsQuestions.size() > 0) {
            // The cap keeps the extra getData call after the last press from moving the counter
            // past questionSize.
            if (questionCounter < questionSize) {
                questionCounter++;
                percentage = questionCounter / (double) questionSize * 1000;
                binding.tvPageNumber.setText("" + questionCounter);
                binding.tvTotalPagesNumber.setText("/" + questionSize );
                prepareProgressHolder();
            }
            String imageUrl = "";
            if (!pollsQuestions.get(questionIndex).getPicUrl().equals(""))
                imageUrl = pollsQuestions.get(questionIndex).getPicUrl() + "?ts=" + pollsQuestions.get(questionIndex).getPicChangeTime();

            if (!imageUrl.equals("")) {
                Glide.with(context)
                        .load(imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                        .signature(new ObjectKey(pollsQuestions.get(questionIndex).getPicChangeTime()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop()
                        .into(binding.ivBottomPlaceholder);

            } else {
                binding.ivBottomPlaceholder.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_background_games));
            }
            // An empty font colour falls back to black; any other value is parsed by
            // Color.parseColor.
            if (pollsQuestions.get(questionIndex).getFontColor().equals(""))
                binding.tvSurveyQuestion.setTextColor(getResources().getColor(R.color.black));
            else
                binding.tvSurveyQuestion.setTextColor(Color.parseColor(pollsQuestions.get(questionIndex).getFontColor()));

            binding.tvSurveyQuestion.setText(pollsQuestions.get(questionIndex).getPollsQuestionContent());
            // A shallow copy: the list is new, but the PollsAnswer objects are shared with the
            // question, so clicked flags set later stay on them.
            pollsAnswers = new ArrayList<PollsAnswer>(pollsQuestions.get(questionIndex).getPollsAnswers()) {
            };
            // Both flags were reset at the top of this method, so this condition always holds and
            // dims Next and removes its listener; only onAnswerClick turns it back on.
            if (!answerClicked || pollAnswered) {
                binding.btnNextPage.setAlpha(0.7f);
                binding.btnNextPage.setOnClickListener(null);
            }
            // questionIndex is raised before the adapter is built, so the adapter receives the next
            // question object, while the answer list and text come from the current one. On the
            // last page both refer to the same question.
            if (questionIndex < pollsQuestions.size() - 1) {
                questionIndex++;
            }
            createAdapter(pollsAnswers, pollsQuestions.get(questionIndex));
        }

    }

    /**
     * Builds a new adapter for each page with the current flags, and keeps it in
     * surveyAnswersAdapter so that onAnswerClick can refresh it.
     */
    private void createAdapter(ArrayList<PollsAnswer> answers, PollsQuestion pollsQuestion) {
        surveyAnswersAdapter = new SurveyAnswersAdapter(answers, context, surveyInterface, pollsQuestion, pollAnswered, answerClicked);
        binding.rvSurveyAnswers.setAdapter(surveyAnswersAdapter);
        // Row height scales with the list height so the answers fill the visible area
        binding.rvSurveyAnswers.setLayoutManager((new LinearLayoutManager(context) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // Heights in pixels, taken from the list's own height: 400 gives rows of 121, 516
                // gives 120 and 1060 gives 200.
                int desiredHeight = getHeight();
                if (desiredHeight < 450)
                    lp.height = (int) (desiredHeight / 3.3);
                else if (desiredHeight >= 450 && desiredHeight < 600)
                    lp.height = (int) (desiredHeight / 4.3);
                else
                    lp.height = (int) (desiredHeight / 5.3);

                // Returning true accepts the params that were just changed.
                return true;
            }
        }));

    }

    @Override
    public void onNextClick(){
        clickCounter++;
        answerIds.add(selectedAnswerID);
        if (clickCounter < pollsQuestions.size()) {
            answerIds.add("|");
        }
        // With three questions the list becomes a, |, b, |, c, so answerID is "a|b|c".
        answerID = TextUtils.join("", answerIds);
        if (questionCounter  < pollsQuestions.size())
            pollAnswered = false;
        else
            pollAnswered = true;

        if (clickCounter == pollsQuestions.size()) {

            // Blocks touches on the dialog while the request runs; either the delayed step in
            // onResultSent or onResultError clears the flag.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            binding.btnNextPage.setText("");
            binding.progressBar.setVisibility(View.VISIBLE);
            data = new HashMap<>();
            data.put("key", "YOUR_API_KEY");
            data.put("app_id", "5");
            data.put("user_id", Settings.getUserR(context));
            data.put("polls_id", survey.getPoll_id());
            data.put("answers", answerID);
            data.put("action", "1");
            data.put("type", type);
            // This fragment is passed as the callback for the reply.
            mainActivityViewModel.pollAndSurveyActions(data, surveyInterface, null, context);
        }
        getData();
    }

    @Override
    public void onAnswerClick(PollsAnswer answer, String answerId, ArrayList<PollsAnswer> answers, LinearLayout answersHolderLayout, PollsQuestion pollsQuestion, int pollsQuestionHashValue) {
        selectedAnswerID = answer.getPolls_answer_id();
        answerClicked = true;
        binding.btnNextPage.setAlpha(1.0f);
        binding.btnNextPage.setOnClickListener(v -> {
            clickCounter++;
            answerIds.add(selectedAnswerID);
            // No separator after the last question's id, so answerID ends with that id.
            if (clickCounter < pollsQuestions.size()) {
                answerIds.add("|");
            }
            answerID = TextUtils.join("", answerIds);
            if (questionCounter  < pollsQuestions.size())
                pollAnswered = false;
            else
                pollAnswered = true;

            // Only the press that matches the question count sends the request; earlier presses
            // just move to the next page.
            if (clickCounter == pollsQuestions.size()) {

                getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                binding.btnNextPage.setText("");
                binding.progressBar.setVisibility(View.VISIBLE);
                data = new HashMap<>();
                data.put("key", "YOUR_API_KEY");
                data.put("app_id", "5");
                data.put("user_id", Settings.getUserR(context));
                data.put("polls_id", survey.getPoll_id());
                data.put("answers", answerID);
                data.put("action", "1");
                data.put("type", type);
                mainActivityViewModel.pollAndSurveyActions(data, surveyInterface, null, context);
            }
            getData();
        });
        // Only the answer whose id matches is marked as clicked; all the others are cleared, so a
        // page shows one selection.
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).getPolls_answer_id().equals(selectedAnswerID)) {
                answers.get(i).setClicked(true);
            }
            else {
                answers.get(i).setClicked(false);
            }
        }
        // Hands the current flags to the adapter so that it redraws the selection.
        surveyAnswersAdapter.updateItem(pollAnswered, answerClicked);
    }


    @Override
    public void onResultSent(PollResultsXml pollResultsXml) {
        binding.btnNextPage.setText(AppUtil.getTerm("next_title"));
        binding.progressBar.setVisibility(View.GONE);
        // The caller is told about the solved poll before the isAdded check, so this happens even
        // when the dialog has already been closed.
        moreFragmentInterface.onGameSolved(survey.getPoll_id(), position);
        // The app-wide "virtualPoints" and "walletCoins" values are updated from the user info in
        // the reply.
        MyApplication.getInstance().set("virtualPoints", pollResultsXml.getUserInfo().getVirtualPoints().getVirtualPoints());
        MyApplication.getInstance().set("walletCoins", pollResultsXml.getUserInfo().getWalletCoins().getWalletCoins());
        // A reply that arrives after the user has closed the survey updates only the stored values.
        if (!isAdded())
            return;
        ((MainActivity) getActivity()).updateHeaderCoinsAndIcon("survey_questions_answer_fragment");
        SurveyFinishDialogFragment surveyFinishDialogFragment = SurveyFinishDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("pollResults", new Gson().toJson(pollResultsXml));
        bundle.putString("surveyId", survey.getPoll_id());
        surveyFinishDialogFragment.setArguments(bundle);
        surveyFinishDialogFragment.show(getParentFragmentManager(), "survey_finish_dialog_fragment");
        // The survey dialog stays open about one second under the finish dialog and is then
        // dismissed. The touch flag is cleared after dismiss, so getDialog() must still return the
        // dialog at that point; a survey closed or re-created within that second is left alone.
        new Handler().postDelayed(() -> {
            if (isAdded()) {
                dismissAllowingStateLoss();
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }, 1000L);
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // Shows the reward only when there is user info and the fragment still has an activity.
        if(userInfo != null && getActivity() != null){
            ((MainActivity) getActivity()).showDailyReward(userInfo);
        }
    }

    @Override
    public void onResultError(String message) {
        binding.btnNextPage.setText(AppUtil.getTerm("next_title"));
        binding.progressBar.setVisibility(View.GONE);
        if(getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).showErrorMessage(message);

        // Restores touch (on a survey not closed while it was sending) and takes the last answer
        // back, so the user picks it again and Next sends the answers once more.
        if (getDialog() != null) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        // On the last press no separator follows the final id, so removing the last entry drops
        // just that answer: a, |, b, |, c becomes a, |, b, |, and picking again rebuilds "a|b|c".
        clickCounter--;
        answerIds.remove(answerIds.size() - 1);
    }

    /**
     * Rebuilds the progress bar for every page: one segment tagged with its index per question,
     * each followed by a spacer. Segments for pages already reached are painted orange.
     */
    private void prepareProgressHolder() {
        binding.progressHolder.removeAllViews();
        for (int i=0; i<questionSize; i ++) {
            View progressElement = new View(getContext());
            int width=0;
            // Segment width shrinks as questions are added: up to 10 uses _30dp, 11 to 15 use
            // _20dp, 16 to 20 use _15dp and more than 20 use _10dp.
            if (questionSize <=10)
                width = (int) getResources().getDimension(R.dimen._30dp);
            if (questionSize >10)
                width = (int) getResources().getDimension(R.dimen._20dp);
            if (questionSize >15)
                width = (int) getResources().getDimension(R.dimen._15dp);
            if (questionSize >20)
                width = (int) getResources().getDimension(R.dimen._10dp);

            int height = (int) getResources().getDimension(R.dimen._4dp);
            progressElement.setBackgroundColor(getResources().getColor(R.color.white));
            progressElement.setLayoutParams(new ViewGroup.LayoutParams(width,height));
            progressElement.setTag(i);
            binding.progressHolder.addView(progressElement);
            // With a single question no spacer is added; otherwise one follows every segment, the
            // last one included.
            if (questionSize > 1) {
                View borderElement = new View(getContext());
                borderElement.setBackgroundColor(getResources().getColor(R.color.transparent));
                int width1 = (int) getResources().getDimension(R.dimen._2dp);
                int height1 = (int) getResources().getDimension(R.dimen._4dp);
                borderElement.setLayoutParams(new ViewGroup.LayoutParams(width1,height1));
                binding.progressHolder.addView(borderElement);
            }

            // Indexes below questionCounter are painted; for example, on page 3 the segments
            // tagged 0, 1 and 2 turn orange.
            if (i <=questionCounter-1) {
                View progress = binding.progressHolder.findViewWithTag(i);
                progress.setBackgroundColor(getResources().getColor(R.color.orange));
            }
        }

    }

}

/*
 * Shows one quiz's ranking in a wide dialog. onCreateView reads the ids from the arguments, sets
 * texts and back handling, then asks a MainActivityViewModel scoped to this fragment for action 1,
 * passing itself as the DownloadQuizPoints receiver. onDownloadCompleted fills the list and
 * decides whether to show the separate own-place row. Of the other two callbacks, one does nothing
 * and the other hands a reward to MainActivity. Closing the view clears the binding and resumes
 * any paused playback.
 */
package com.dravitro.cfpachuca.fragments.ranking;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.DownloadQuizPoints;
import com.qualania.network.maindata.quizranking.User;
import com.qualania.network.maindata.quizranklist.QuizResultsXml;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.gamequiz.QuizRankingAdapter;
import com.dravitro.cfpachuca.databinding.FragmentQuizRankingBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Ranking of one quiz (argument "quiz_id"), seen by the signed-in user or, with
 * "selected_user_id", by another user's profile. When the user is not among the rows the server
 * sends, their own place is shown below the list.
 */
public class QuizRankingFragment extends DialogFragment implements DownloadQuizPoints {

    private FragmentQuizRankingBinding binding;
    private Context context;
    /**
     * Playback paused behind this dialog, resumed when it closes; may be null.
     */
    private VideoGalleryInterface videoGalleryInterface;
    private String quizId;
    /**
     * Null for the signed-in user's own ranking; otherwise it decides both whose ranking is
     * requested and whose place is looked for.
     */
    private String selectedUserId;

    /**
     * Used when the system recreates the dialog; videoGalleryInterface then stays null, so no
     * playback is resumed on close.
     */
    public QuizRankingFragment() {
    }

    public QuizRankingFragment(VideoGalleryInterface videoGalleryInterface) {
        this.videoGalleryInterface = videoGalleryInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentQuizRankingBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = view.getContext();

        if (getArguments() != null) {
            quizId = getArguments().getString("quiz_id");
            selectedUserId = getArguments().getString("selected_user_id");
        }

        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.quiz_rank_title));
        binding.tvUsernameTerm.setText(AppUtil.getTerm(AppConstants.quiz_rank_username));
        binding.tvPointsTerm.setText(AppUtil.getTerm(AppConstants.quiz_rank_points));
        // Stays hidden until a reply shows the user has a place outside the listed rows.
        binding.llMyPosition.setVisibility(View.GONE);
        binding.llBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            dismiss();
        });

        downloadRanking();
        return view;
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
    public void onResume() {
        super.onResume();
        if (context != null) {
            Util.collectUserStats(context, AppConstants.quizRankingScreen);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Resumed when the view goes, so playback comes back however the dialog was closed.
        if (videoGalleryInterface != null) {
            videoGalleryInterface.resumeVideoPlayback();
        }
    }

    /**
     * Action "1" returns the ranking of the quiz with the place of the user it is asked for.
     */
    private void downloadRanking() {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_QUIZ_API_KEY");
        params.put("app_id", "5");
        params.put("action", "1");
        // The same choice as shownUserId in onDownloadCompleted, so the server's user rank and the
        // list check refer to one user.
        params.put("user_id", selectedUserId != null ? selectedUserId : Settings.getUserR(context));
        params.put("quiz_id", quizId);
        // The reply comes back through this object's DownloadQuizPoints methods.
        new ViewModelProvider(this).get(MainActivityViewModel.class).quizInteraction(params, context, this);
    }

    @Override
    public void onDownloadCompleted(QuizResultsXml quizResultsXml) {
        // The reply may come after the dialog is closed.
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        ArrayList<User> users = quizResultsXml.getUsers();
        // For example, with selected_user_id 42 the rows are searched for 42, not for the
        // signed-in user.
        String shownUserId = selectedUserId != null ? selectedUserId : Settings.getUserR(context);

        binding.rvUserRanking.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets selectedUserId as it stands, which is null for the own ranking.
        binding.rvUserRanking.setAdapter(new QuizRankingAdapter(context, users, selectedUserId, getParentFragmentManager()));

        boolean userInList = false;
        // Compares user ids exactly; the loop runs to the end, so all it records is whether any
        // row matched.
        for (User user : users) {
            if (user.getUserId().equals(shownUserId)) {
                userInList = true;
            }
        }
        User userRank = quizResultsXml.getUserRank();
        // "0" or "" means the user has no place in this quiz.
        if (!userInList && !userRank.getRankNumber().equals("0") && !userRank.getRankNumber().equals("")) {
            binding.llMyPosition.setVisibility(View.VISIBLE);
            // A rank of 57 shows as "57.", with a trailing period.
            binding.tvPosition.setText(userRank.getRankNumber() + ".");
            binding.tvUsername.setText(userRank.getUserNick());
            binding.tvPoints.setText(userRank.getPoints());
            // The avatar timestamp goes into both the URL and the cache signature, so a new
            // timestamp loads a fresh image instead of the cached one.
            Glide.with(context)
                    .load(userRank.getAvatarUrl() + "?ts=" + userRank.getAvatarTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .signature(new ObjectKey(userRank.getAvatarTs()))
                    .circleCrop()
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivUserAvatar);
        } else {
            binding.llMyPosition.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRankingDownloaded(QuizResultsXml quizResultsXml) {
        // Only action "1" is asked for here.
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // Skipped when the dialog is no longer attached; the host is cast unchecked to
        // MainActivity.
        if (userInfo != null && getActivity() != null) {
            ((MainActivity) getActivity()).showDailyReward(userInfo);
        }
    }

    public static QuizRankingFragment newInstance(VideoGalleryInterface videoGalleryInterface) {
        // The bundle is empty, so the caller must put quiz_id, and optionally selected_user_id,
        // into the arguments before the view is created.
        Bundle args = new Bundle();
        QuizRankingFragment fragment = new QuizRankingFragment(videoGalleryInterface);
        fragment.setArguments(args);
        return fragment;
    }
}

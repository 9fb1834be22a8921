/*
 * Adapts the shared comments screen to video. inflateLayout builds this screen's own binding and
 * hands its views to the fields that CommentsFragment works with. onCreate picks an untitled wide
 * dialog style, and onStart adds the entry animation only when a dialog exists. onDestroy tells
 * the gallery callback to resume playback, which is how the video restarts after the comments
 * close.
 */
package com.dravitro.cfpachuca.fragments.comments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentCommentsVideoBinding;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;

/**
 * The comments of a fan video, opened over the paused video: shown as a full-width dialog, or added
 * over the main container by the video preview. When it closes, the video is asked to play again.
 */
public class CommentsVideoFragment extends CommentsFragment {

    /**
     * No-argument constructor, which the system uses to recreate the fragment; it passes no
     * callbacks up.
     */
    public CommentsVideoFragment() {
    }

    /**
     * Both callbacks go to CommentsFragment; onDestroy reads the gallery one to resume the video.
     */
    public CommentsVideoFragment(GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface) {
        super(galleryActionsInterface, newsActionsInterface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog is null when the fragment is added over a container, so only the dialog
            // form animates.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        FragmentCommentsVideoBinding binding = FragmentCommentsVideoBinding.inflate(inflater, container, false);
        btnPostComment = binding.btnPostComment;
        etUserComment = binding.etUserComment;
        ivUserAvatar = binding.ivUserAvatar;
        llNoInternet = binding.llNoInternet;
        rvEmoticons = binding.rvEmoticons;
        rvComments = binding.rvUserImageComments;
        tvCommentFirstTerm = binding.tvCommentFirstTerm;
        tvCommentsTitle = binding.tvCommentsTitle;
        tvNoCommentTerm = binding.tvNoCommentTerm;
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null check, so an instance built with no gallery callback ends without resuming
        // anything.
        if (galleryActionsInterface != null) {
            galleryActionsInterface.onResumeVideo();
        }
    }
}

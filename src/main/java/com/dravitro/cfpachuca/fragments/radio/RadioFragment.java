/*
 * Shows a radio page's link in a WebView inside a dialog, with a live comment feed carried over a
 * STOMP stream, and reports how long the dialog stayed open. onCreateView reads a RadioDetails
 * from the "object" JSON argument and loads its link. onResume opens the stream and stamps
 * startTime, and onStop stops the stream and reports the elapsed seconds. Outgoing comments are
 * built as XML and sent to the same topic that streamMessageDelegate listens on, where only
 * messages whose source type and source id match this radio are added to the list.
 */
package com.dravitro.cfpachuca.fragments.radio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qualania.amq.stomp.message.Message;
import com.qualania.amq.stream.StompDelegate;
import com.qualania.amq.stream.StreamUtil;
import com.qualania.network.livestream.CommentLiveData;
import com.qualania.network.livestream.CommentsParser;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.radio.RadioDetails;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.comments.EmoticonsAdapter;
import com.dravitro.cfpachuca.adapters.livecomments.LiveComment;
import com.dravitro.cfpachuca.adapters.livecomments.LiveCommentsAdapter;
import com.dravitro.cfpachuca.databinding.FragmentRadioBinding;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.text.StringEscapeUtils;

public class RadioFragment extends DialogFragment  implements StompDelegate {
    private FragmentRadioBinding binding;
    private RadioDetails radioDetails;
    private Context context;
    private View view;
    /**
     * A value of 0 means no listening period is open; onResume sets it and collectMediaDuration
     * resets it after reporting.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Built anew on every resume and null before the first one, which the post button checks
     * before sending.
     */
    private StreamUtil streamUtil;
    private LiveCommentsAdapter liveCommentsAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRadioBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        initViews();
        binding.radioProgressBar.setVisibility(View.VISIBLE);
        // The "object" argument holds RadioDetails as JSON; radioDetails is then used for the page
        // link, the outgoing message's source_id and the filter on incoming comments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String radioObject = bundle.getString("object");
            radioDetails = new Gson().fromJson(radioObject, RadioDetails.class);
        }
        binding.webView.loadUrl((radioDetails.getLink()));

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The progress bar shown at the start of onCreateView stays until the page reports
                // 100 percent.
                if (progress == 100) {
                    binding.radioProgressBar.setVisibility(View.GONE);
                }
            }
        });

        // The avatar is not written to Glide's disk cache, is decoded at 150x150 and is cropped to
        // a circle.
        Glide.with(context)
                .load(Settings.getUserAvatarImageUrl(context))
                .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(150,150)
                .into(binding.ivUserAvatar);

        addEmoticons();
        prepareCommentsAdapter();
        prepareClicks();
        return view;
    }

    private void prepareCommentsAdapter() {
        liveCommentsAdapter = new LiveCommentsAdapter(context);
        // A grid with one column lays the comments out as a single vertical list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 1);
        binding.rvComments.setLayoutManager(linearLayoutManager);
        binding.rvComments.setItemAnimator(new DefaultItemAnimator());
        binding.rvComments.setAdapter(liveCommentsAdapter);
    }

    /**
     * Reports whole seconds between the last resume and now, then closes the period. Example:
     * startTime 10000 and endTime 13500 give 3500 ms, which is 3 seconds and is reported; 900 ms
     * truncates to 0 seconds and is not reported.
     */
    private void collectMediaDuration() {
        endTime = System.currentTimeMillis();
        if (startTime != 0) {
            long baseDuration = endTime - startTime;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(baseDuration);
            if (seconds != 0) {
                Util.collectMediaDurationStats(context, radioDetails.getId(), "1","0", String.valueOf(seconds));
            }
            // Resetting here stops the later onDestroy call from reporting the period that onStop
            // has already reported.
            startTime = 0;
        }
    }

    private void prepareClicks() {
        binding.btnPostComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless the user is confirmed and logged in, and nothing is sent
                // before setupStream has created streamUtil.
                boolean isUserConfirmedAndloggedIn = AppUtil.checkIfUserIsConfAndLoggedIn();
                if (isUserConfirmedAndloggedIn) {
                    if (streamUtil != null) {
                        // Only an empty field is rejected; text made only of spaces passes this
                        // check and is sent.
                        if (binding.etUserComment.getText().toString().length() > 0) {
                            Message message = buildmessage();
                            streamUtil.sendMessage(message);
                            binding.etUserComment.setText("");
                        } else {
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR,context, AppUtil.getTerm(Constants.news_enter_comment),binding.rlNotification, 2000, 500);
                        }
                    }
                }
            }
        });
    }

    private Message buildmessage() {
        // The input field is cleared by the click handler once the message has been handed to the
        // stream.
        String userComment = binding.etUserComment.getText().toString();

        // XML-escaped so user text cannot break or inject into the message markup
        String escapedComment = StringEscapeUtils.escapeXml10(StringEscapeUtils.escapeJava(userComment));
        // The user id and source id are inserted unescaped; the avatar URL, comment and nickname
        // are escaped.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<meritum><user_id>" + Settings.getUserR(context) +
                "</user_id><avatar_url>" + StringEscapeUtils.escapeXml10(Settings.getUserAvatarImageUrl(context)) +
                "</avatar_url><message>" + escapedComment +
                "</message><nick_name>" + StringEscapeUtils.escapeXml10(Settings.getUserNick(context)) +
                "</nick_name><source_type>" + "1" +
                "</source_type><source_id>" + radioDetails.getId() +
                "</source_id></meritum>";

        // The comment is not added to the list here; it shows up only when it comes back on this
        // topic through streamMessageDelegate.
        return new Message("/topic/eSports5comments", xml);
    }

    private void initViews() {
        binding.etUserComment.setHint(AppUtil.getTerm("comment_placeholder"));
        binding.btnPostComment.setText(AppUtil.getTerm("comment_send"));//SEND
        binding.tvCommentsTitle.setText(AppUtil.getTerm("comment_header"));
        // JavaScript and DOM storage are turned on for the loaded radio page.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
    }

    private void addEmoticons() {
        List<String> emoticons = new ArrayList<>();
        // Each int in this inclusive range is turned into a string by Character.toChars, which
        // gives 79 entries for the emoticon row.
        for (int i = 128513; i <= 128591; i++) {
            emoticons.add(new String(Character.toChars(i)));
        }
        EmoticonsAdapter emoticonsAdapter = new EmoticonsAdapter(emoticons, context, binding.etUserComment);
        binding.rvEmoticons.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvEmoticons.setAdapter(emoticonsAdapter);
    }

    private class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false keeps every navigation inside this WebView rather than passing it to
            // another app.
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Only the key-down half of a back press is handled, so one press acts once.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                        // A child fragment on the back stack is popped first and the key is
                        // consumed, so the dialog stays open.
                        getChildFragmentManager().popBackStack();
                        return true;
                    }
                    // With no child entries the dialog is dismissed, and false is still returned.
                    dismiss();
                }
                return false;
            }
        });
        if (context != null) {
            Util.collectUserStats(context, "920");
        }
        // Runs on every resume, so each return to the screen creates a new StreamUtil and starts a
        // new listening period.
        setupStream();
        startTime = System.currentTimeMillis();
    }

    private void setupStream() {
        streamUtil = new StreamUtil(this::streamMessageDelegate, context);
        // The connection host and port come from the app-wide "mainHeader" entry; without it a
        // StreamUtil exists but no stream is run.
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        if (header != null) {
            streamUtil.runStream(header.getStompLink(), header.getStompPort(), "radio");
        }
    }

    @Override
    public void streamMessageDelegate(String body, String destination) {
        // Messages from any other destination are ignored.
        if (destination.equals("/topic/eSports5comments")) {
            CommentsParser commentsParser = new CommentsParser();
            CommentLiveData commentLiveData = commentsParser.parseXml(body.trim());

            // Keeps only comments for source type "1" and this radio's id, the same values
            // buildmessage writes into its own messages.
            if (commentLiveData != null && commentLiveData.getSourceType().equals("1") && commentLiveData.getSourceId().equals(radioDetails.getId())) {
                // getActivity() can be null if the fragment was detached while a message was
                // arriving. Such a message is dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // View and adapter changes are posted to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The comments area is revealed on the first matching comment.
                        if (binding.commentsLayout.getVisibility() == View.GONE) {
                            binding.commentsLayout.setVisibility(View.VISIBLE);
                        }
                        LiveComment liveComment = new LiveComment(commentLiveData);
                        liveCommentsAdapter.addItem(liveComment);
                        // Scrolls to the comment just added; after addItem the count is at least
                        // 1, so the position is never negative.
                        binding.rvComments.smoothScrollToPosition(liveCommentsAdapter.getItemCount() - 1);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.webView.destroy();
        }
        collectMediaDuration();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (streamUtil != null) {
            // The stream is stopped before the duration report, which covers the time since the
            // last onResume.
            streamUtil.stopRadioStream();
        }
        collectMediaDuration();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied in onStart because the dialog and its window exist by then.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE;
        // No title bar, using the WideDialog theme.
        setStyle(style, R.style.WideDialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog does not stay open across a pause: the WebView is destroyed and the fragment
        // dismissed.
        if (binding != null) {
            binding.webView.destroy();
        }
        dismiss();
    }
}

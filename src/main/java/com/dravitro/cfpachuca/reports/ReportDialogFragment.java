/*
 * Runs one flow in a dialog, from form to result. onCreateView fills every text from AppUtil terms
 * and wires three buttons. Submit checks the text and calls sendReport, and a successful answer
 * swaps the form layout for the success layout inside the same dialog. The four report fields are
 * written to the saved state and read back in onCreate, so a recreated dialog still reports the
 * same item. Block closes this dialog before opening BlockUserDialog.
 */
package com.dravitro.cfpachuca.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.avatars.AvatarMeritum;
import com.qualania.util.Constants;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.dialogs.BlockUserDialog;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Abuse report of a user, picture or video, comment or news (source types AppConstants.stAbuseUser,
 * stImageVideo, stComment, stNews). The setters must be called before show(). The user writes why,
 * the report goes to the abuse-report service, and the thank-you step offers to block the author
 * (BlockUserDialog).
 */
public class ReportDialogFragment extends DialogFragment {

    /**
     * Empty strings by default, so a setter that was never called sends an empty value rather than
     * null.
     */
    private String sourceType = "";
    private String sourceId = "";
    private String userId = "";
    private String userNickname = "";

    private LinearLayout llForm, llSuccess;
    private EditText etReport;
    private TextView tvError;
    private ProgressBar pbReport;
    private Button btnSubmit;

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used only when the dialog is recreated; on first creation the values from the setters
        // stand.
        if (savedInstanceState != null) {
            sourceType = savedInstanceState.getString("sourceType", "");
            sourceId = savedInstanceState.getString("sourceId", "");
            userId = savedInstanceState.getString("userId", "");
            userNickname = savedInstanceState.getString("userNickname", "");
        }
        // No title bar, in the WideDialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sourceType", sourceType);
        outState.putString("sourceId", sourceId);
        outState.putString("userId", userId);
        outState.putString("userNickname", userNickname);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_report, container, false);
        llForm = view.findViewById(R.id.ll_report_form);
        llSuccess = view.findViewById(R.id.ll_report_success);
        etReport = view.findViewById(R.id.et_report);
        tvError = view.findViewById(R.id.tv_report_error);
        pbReport = view.findViewById(R.id.pb_report);
        btnSubmit = view.findViewById(R.id.btn_report_submit);
        TextView tvWhat = view.findViewById(R.id.tv_report_what);
        Button btnBlock = view.findViewById(R.id.btn_report_block);
        Button btnDone = view.findViewById(R.id.btn_report_done);

        ((TextView) view.findViewById(R.id.tv_report_title)).setText(AppUtil.getTerm(AppConstants.dlg_report_title));
        // A user report names the user; any other report is about the user's content.
        String subject = sourceType.equals(AppConstants.stAbuseUser) ? userNickname : AppUtil.getTerm(AppConstants.dlg_activity_content);
        tvWhat.setText(AppUtil.getTerm(AppConstants.dlg_what_reporting) + " " + subject);
        ((TextView) view.findViewById(R.id.tv_report_why)).setText(AppUtil.getTerm(AppConstants.dlg_why_report));
        etReport.setHint(AppUtil.getTerm(AppConstants.dlg_write_report));
        btnSubmit.setText(AppUtil.getTerm(AppConstants.dlg_button_submit));
        ((TextView) view.findViewById(R.id.tv_report_thanks)).setText(AppUtil.getTerm(AppConstants.dlg_thanks_report));
        ((TextView) view.findViewById(R.id.tv_report_success)).setText(AppUtil.getTerm(AppConstants.dlg_report_success1)
                + "\n" + AppUtil.getTerm(AppConstants.dlg_report_success2));
        btnBlock.setText(AppUtil.getTerm(AppConstants.block_user) + " " + userNickname);
        // News reports have no author to block.
        btnBlock.setVisibility(userId.equals("") ? View.GONE : View.VISIBLE);
        btnDone.setText(AppUtil.getTerm(AppConstants.dlg_button_done));

        btnSubmit.setOnClickListener(v -> {
            // Trimmed, so text of only spaces counts as empty and gets the no-text error without a
            // request.
            String text = etReport.getText().toString().trim();
            if (text.equals("")) {
                showError(AppUtil.getTerm(AppConstants.dlg_err_no_text));
            } else {
                sendReport(text);
            }
        });
        btnBlock.setOnClickListener(v -> {
            // Closed first; dismissAllowingStateLoss also works after the state has been saved.
            dismissAllowingStateLoss();
            new BlockUserDialog(requireContext(), userId, userNickname, requireActivity()).showDialog();
        });
        btnDone.setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    private void sendReport(String text) {
        tvError.setVisibility(View.GONE);
        pbReport.setVisibility(View.VISIBLE);
        // Disabled while the request runs, so one report is sent per tap.
        btnSubmit.setEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("p", "abuse_report");
        params.put("app_id", "5");
        // requireContext throws if the dialog is no longer attached when Submit is tapped.
        params.put("user_id", Settings.getUserR(requireContext()));
        params.put("token", Settings.getToken(requireContext()));
        params.put("source_type", sourceType);
        params.put("source_id", sourceId);
        params.put("reported_user_id", userId);
        params.put("message", text);
        // A new millisecond timestamp goes with each call.
        RetrofitUtil.getAbuseReportService().sendAbuseReport(params, String.valueOf(System.currentTimeMillis()))
                .enqueue(new Callback<AvatarMeritum>() {
                    @Override
                    public void onResponse(@NonNull Call<AvatarMeritum> call, @NonNull Response<AvatarMeritum> response) {
                        pbReport.setVisibility(View.GONE);
                        // Enabled again on any answer, so the user can retry after an error.
                        btnSubmit.setEnabled(true);
                        // Counts as sent only when the HTTP call succeeds and the status is OK.
                        if (response.isSuccessful() && response.body().getStatus().equals("OK")) {
                            llForm.setVisibility(View.GONE);
                            llSuccess.setVisibility(View.VISIBLE);
                        } else {
                            // A refusal from the server shows the term its getTermId returned; an
                            // HTTP error shows the generic error text.
                            showError(AppUtil.getTerm(response.isSuccessful() ? response.body().getTermId() : Constants.basicErrorTxt));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AvatarMeritum> call, @NonNull Throwable t) {
                        pbReport.setVisibility(View.GONE);
                        btnSubmit.setEnabled(true);
                        // A connection failure shows the generic error and keeps the typed text
                        // for another try.
                        showError(AppUtil.getTerm(Constants.basicErrorTxt));
                    }
                });
    }

    private void showError(String error) {
        // Stays visible until the next sendReport hides it.
        tvError.setText(error);
        tvError.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows a yes/no dialog that confirms deleting profile media and reports the choice through
 * VideoPictureDeleteInterface. showDialog builds the dialog from dialog_delete_media and picks the
 * question text from type. It dismisses the dialog before calling onDeleteClick, so the callback
 * runs with the dialog already closed.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.fragments.profile.VideoPictureDeleteInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

/**
 * Asks before the selected profile photos or videos are deleted. The type is "photo" or "video"
 * and is handed back unchanged to onDeleteClick when the user confirms.
 */
public class DeleteMediaDialog {

    private Context context;
    private VideoPictureDeleteInterface videoPictureDeleteInterface;
    /**
     * Only "video" selects the video question. Any other value, including "photo", shows the photo
     * question but is still handed back unchanged.
     */
    private String type;
    private Dialog dialog;

    public DeleteMediaDialog(Context context, VideoPictureDeleteInterface videoPictureDeleteInterface, String type) {
        this.context = context;
        this.videoPictureDeleteInterface = videoPictureDeleteInterface;
        this.type = type;
    }

    public void showDialog() {
        dialog = new Dialog(context);
        // Requested before setContentView, the only point where Android accepts window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_media);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvQuestion = dialog.findViewById(R.id.tv_delete_media_question);
        Button btnYes = dialog.findViewById(R.id.btn_delete_media_yes);
        Button btnNo = dialog.findViewById(R.id.btn_delete_media_no);
        tvQuestion.setText(AppUtil.getTerm(type.equals("video") ? AppConstants.profile_delete_videos : AppConstants.profile_delete_photos));
        btnYes.setText(AppUtil.getTerm(AppConstants.quiz_dlg_yes));
        btnNo.setText(AppUtil.getTerm(AppConstants.quiz_dlg_no));

        // "No" dismisses without calling the interface, so nothing is deleted.
        btnNo.setOnClickListener(v -> dialog.dismiss());
        btnYes.setOnClickListener(v -> {
            // Dismissed first, so the delete callback never runs behind an open dialog.
            dialog.dismiss();
            videoPictureDeleteInterface.onDeleteClick(type);
        });

        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 85% of the screen width, e.g. 918 px on a 1080 px wide screen.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialog.getWindow().setAttributes(layoutParams);
    }
}

/*
 * Builds and shows a confirmation dialog asking whether to leave a game. Only the yes button calls
 * the CloseDialogInterface; the close icon and the no button just dismiss. The message depends on
 * currentQuestion, and dismiss has effect only after createDialog has run.
 */
package com.dravitro.cfpachuca.fragments.gamedirection;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppUtil;

public class GamesCloseDialog {
    private FragmentActivity activity;
    private Dialog dialog;
    private CloseDialogInterface closeDialogInterface;
    private ImageView imgClose;
    private Button btYes,btNo;
    private TextView tvTitle;
    /**
     * A value above 1 selects the warning text; 1 or less selects the plain description.
     */
    private int currentQuestion;

    public GamesCloseDialog(FragmentActivity activity, CloseDialogInterface closeDialogInterface,
        int currentQuestion) {
        this.activity=activity;
        this.closeDialogInterface=closeDialogInterface;
        this.currentQuestion=currentQuestion;
    }


    public void createDialog(){
        dialog=new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back press and outside touches do nothing; only the three buttons
        // close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_games_close);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        btYes =dialog.findViewById(R.id.btn_yes);
        btNo =dialog.findViewById(R.id.btn_not_sure);
        tvTitle =dialog.findViewById(R.id.tv_title);
        imgClose =dialog.findViewById(R.id.img_close);
        btYes.setText(AppUtil.getTerm("quiz_dlg_yes"));
        btNo.setText(AppUtil.getTerm("quiz_dlg_no"));

        if (currentQuestion>1){
            tvTitle.setText(AppUtil.getTerm("games_close_warning"));
        }else{
            tvTitle.setText(AppUtil.getTerm("games_close_desc"));
        }

        imgClose.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btNo.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btYes.setOnClickListener(view -> {
            // The callback runs before dismissal, so the caller reacts while the dialog is still
            // showing.
            closeDialogInterface.onCloseButtonClicked();
            dialog.dismiss();
        });

        dialog.show();
    }

    public void dismiss() {
        // Does nothing if createDialog was never called.
        if(dialog != null) {
            dialog.dismiss();
        }
    }
}

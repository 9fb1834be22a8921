/*
 * Shows a full-screen maintenance notice that cannot be dismissed, with a logo and two texts. The
 * constructor swaps the keys "maintenance_info" and "maintenance_note" for fixed Spanish messages
 * and uses any other text as given. showDialog builds and shows a new Dialog from those values.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.cfpachuca.R;

public class MaintenanceModeDialog {
    private Dialog dialog;
    private Activity activity;
    private int logoImage;
    private String headerTxt;
    private String text;

    public MaintenanceModeDialog(Activity act, String header, String txt, int logo) {
        activity = act;
        text = txt;
        headerTxt = header;
        logoImage = logo;
        // Exact key matches are replaced. header and txt must be non-null, since equals is called
        // on them.
        if (header.equals("maintenance_info"))
            headerTxt = "Esta aplicación se encuentra temporalmente fuera de servicio debido a mantenimientos programados.";
        if (txt.equals("maintenance_note"))
            text = "Pronto volveremos. Gracias por su paciencia.";

    }

    public void showDialog() {
        dialog = new Dialog(activity, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel disabled, the notice stays until removeDialog is called.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.app_maintenance_layout);
        // A transparent background and zero dim leave only the layout's own content visible over
        // the activity.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setDimAmount(0.0f);

        TextView tvHeaderTxt = dialog.findViewById(R.id.header);
        TextView tvTxt = dialog.findViewById(R.id.tvMessage);
        ImageView ivMaintenance = dialog.findViewById(R.id.ivMaintenance);

        ivMaintenance.setImageResource(logoImage);
        tvHeaderTxt.setText(headerTxt);
        tvTxt.setText(text);
        dialog.show();
    }

    public void removeDialog() {
        if (dialog != null)
            dialog.dismiss();
    }
}

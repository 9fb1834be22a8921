package com.dravitro.cfpachuca.adapters.comments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.R;

public class EmoticonsViewHolder extends RecyclerView.ViewHolder {
    private TextView tvEmoticon;

    public EmoticonsViewHolder(@NonNull View itemView) {
        super(itemView);
        tvEmoticon = itemView.findViewById(R.id.tvEmoticon);
    }

    public void onBind(String emoticon, EditText etUserComment) {

        tvEmoticon.setText(emoticon);
        // Inserts at the cursor; with no selection getSelectionStart returns -1, so the emoticon
        // is inserted at the start of the text.
        itemView.setOnClickListener((View view) -> etUserComment.getText().insert(Math.max(0, etUserComment.getSelectionStart()), emoticon));

    }
}

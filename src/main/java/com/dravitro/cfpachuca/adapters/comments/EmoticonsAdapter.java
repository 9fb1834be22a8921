/*
 * Shows a grid or list of emoticon strings. Each EmoticonsViewHolder inserts its emoticon into the
 * shared comment EditText when tapped.
 */
package com.dravitro.cfpachuca.adapters.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.R;

import java.util.List;

public class EmoticonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private EditText etUserComment;
    private List<String> emoticonsList;

    public EmoticonsAdapter(List<String> emoticonsList, Context context, EditText etUserComment) {
        this.emoticonsList = emoticonsList;
        this.context = context;
        this.etUserComment = etUserComment;
        this.layoutInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmoticonsViewHolder(layoutInflater.inflate(R.layout.emoticon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((EmoticonsViewHolder) holder).onBind(emoticonsList.get(position), etUserComment);
    }

    @Override
    public int getItemCount() {
        return emoticonsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder from one position for another.
        return position;
    }
}

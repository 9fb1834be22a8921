/*
 * Drives the face-builder picker list, where collection tabs, purchasable face items and free
 * default faces share one RecyclerView and one clickedPosition field. Tapping a tab highlights it
 * and asks MaleFemaleFragment to reload items for that collection. Tapping a default face or an
 * owned item hands the FaceItem and its term group id to MaleFemaleFragment.addImage, and tapping
 * an unowned item opens BuyAvatarDialog with this adapter. Default rows recompute clickedPosition
 * while binding, from the face MaleFemaleFragment reports as selected. Rows are appended with
 * addItem and removed with clearList.
 */
package com.dravitro.cfpachuca.adapters.avatars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.dialogs.BuyAvatarDialog;
import com.dravitro.cfpachuca.fragments.avatars.MaleFemaleFragment;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

/**
 * One list mixing three row kinds set by Item.getTypeItem(): COLLECTION_ROW collection tabs, AVATAR_ITEM_ROW priced items,
 * AVATAR_DEFAULT_ROW default items.
 */
public class FaceCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Row models in display order; each model's getTypeItem() value becomes its view type.
     */
    private ArrayList<Item> mItems = new ArrayList<>();
    private Context context;
    /**
     * Collection rows compare clickedPosition to mark the active tab, and default rows overwrite
     * it while binding to mark the selected face. It starts at 0, so row 0 counts as selected
     * until something changes it. A buyWithPoints value of 1 shows the points icon; any other
     * value shows coins.
     */
    private int clickedPosition = 0, buyWithPoints;
    /**
     * The tab TextView last drawn as active, kept so the next tab tap can recolor it.
     */
    private TextView coloredText = null;
    private MaleFemaleFragment maleFemaleFragment;
    /**
     * Only forwarded to BuyAvatarDialog.
     */
    private RelativeLayout rlNotification;

    public FaceCollectionAdapter(Context context, MaleFemaleFragment maleFemaleFragment, RelativeLayout rlNotification, int buyWithPoints) {
        this.context = context;
        this.rlNotification = rlNotification;
        this.maleFemaleFragment = maleFemaleFragment;
        this.buyWithPoints = buyWithPoints;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = null;

        if(viewType == Item.COLLECTION_ROW)
        {
            v = LayoutInflater.from(context).inflate(R.layout.collection_row_layout, parent, false);
        }else if(viewType == Item.AVATAR_ITEM_ROW)
        {
            v = LayoutInflater.from(context).inflate(R.layout.face_item_layout, parent, false);
        }else if(viewType == Item.AVATAR_DEFAULT_ROW)
        {
            v = LayoutInflater.from(context).inflate(R.layout.face_default_item_layout, parent, false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by view type; a row whose type is -1 matches no case and is left unbound.
        switch ((getItemViewType(position))){
            case Item.COLLECTION_ROW:
                bindCollectionRow(holder, position);
                break;
            case Item.AVATAR_ITEM_ROW:
                bindItemRow(holder, position);
                break;
            case Item.AVATAR_DEFAULT_ROW:
                bindDefaultItemRow(holder, position);
                break;
        }
    }

    private void bindDefaultItemRow(RecyclerView.ViewHolder holder, int position)
    {
        View v = holder.itemView;
        FaceDefaultRow faceDefaultRow = (FaceDefaultRow) mItems.get(position);
        ImageView image = (ImageView) v.findViewById(R.id.image);

        // When getSelectedFace returns "0", clickedPosition becomes -1 and no default row is
        // highlighted.
        String selectedImageId = maleFemaleFragment.getSelectedFace(faceDefaultRow.getFaceTermGroupId());

        if(!selectedImageId.equals("0"))
        {
            // Scans every default and priced row for the selected id. A later match overwrites an
            // earlier one, a match on a priced row leaves no default row highlighted, and with no
            // match clickedPosition keeps its previous value.
            for(int i = 0; i < getItemCount(); i++)
            {
                if(getItems().get(i) instanceof FaceDefaultRow)
                {
                    if(((FaceDefaultRow) mItems.get(i)).getFaceItem().getIdemId().equals(selectedImageId))
                    {
                        FaceDefaultRow selectedDefaultItem = (FaceDefaultRow) mItems.get(i);
                        clickedPosition = mItems.indexOf(selectedDefaultItem);
                    }
                }
                else if(getItems().get(i) instanceof FaceItemRow)
                {
                    if(((FaceItemRow) mItems.get(i)).getFaceItem().getIdemId().equals(selectedImageId))
                    {
                        FaceItemRow selectedItem = (FaceItemRow) mItems.get(i);
                        clickedPosition = mItems.indexOf(selectedItem);
                    }
                }

            }
        }else{
            clickedPosition  = -1;
        }

        // The timestamp is both appended to the URL and used as the Glide signature, so a new
        // timestamp bypasses the cached image while an unchanged one reuses the decoded resource
        // on disk.
        Glide.with(context).load(faceDefaultRow.getFaceItem().getItemUrl()
                + "?=" + faceDefaultRow.getFaceItem().getItemUrlTimeStamp()).signature(new ObjectKey(faceDefaultRow.getFaceItem().getItemUrlTimeStamp())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(image);

        if(clickedPosition == position)
        {
            v.setBackgroundResource(R.drawable.rounded_white_bg_yellow_border);
        }else{
            v.setBackgroundResource(R.drawable.rounded_transparent_with_outline_avatars);
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Schedules rebinds of the previously highlighted row and the tapped one so both
                // redraw their borders; notifyItemChanged only schedules, so the rebinds run after
                // addImage below.
                notifyItemChanged(clickedPosition);
                clickedPosition = position;
                notifyItemChanged(clickedPosition);

                maleFemaleFragment.addImage(faceDefaultRow.getFaceItem(), faceDefaultRow.getFaceTermGroupId());
            }
        });
    }

    private void bindItemRow(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        FaceItemRow faceItemRow = (FaceItemRow) mItems.get(position);
        ImageView image = (ImageView) v.findViewById(R.id.image);
        TextView text = (TextView) v.findViewById(R.id.text);
        TextView price = (TextView) v.findViewById(R.id.price);
        TextView purchased = (TextView) v.findViewById(R.id.purchased);
        RelativeLayout rlBuyPrice = (RelativeLayout) v.findViewById(R.id.rlBuyPrice);
        ImageView ivCoin = (ImageView) v.findViewById(R.id.ivCoin);

        Glide.with(context).load(faceItemRow.getFaceItem().getItemUrl()
                + "?=" + faceItemRow.getFaceItem().getItemUrlTimeStamp()).signature(new ObjectKey(faceItemRow.getFaceItem().getItemUrlTimeStamp())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.drawable.avatar_placeholder_change).placeholder(R.drawable.avatar_placeholder_change).into(image);

        // Only the value 1 selects the points icon; every other value shows the coin icon.
        if(buyWithPoints == 1)
        {
           ivCoin.setImageResource(R.drawable.icon_point);
        }else{
            ivCoin.setImageResource(R.drawable.icon_coin);
        }
        // Concatenating " " turns the price into text with a trailing space, so a price of 50
        // shows "50 ".
        price.setText(String.valueOf(faceItemRow.getFaceItem().getPrice() + " "));

        // Owned items hide the price box and show the purchased label; INVISIBLE keeps both views'
        // space in the layout.
        if(faceItemRow.getFaceItem().isItemPurchased())
        {
            rlBuyPrice.setVisibility(View.INVISIBLE);
            purchased.setVisibility(View.VISIBLE);
            purchased.setText(AppUtil.getTerm("avatar_purchased"));

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    maleFemaleFragment.addImage(faceItemRow.getFaceItem(), faceItemRow.getFaceTermGroupId());
                    // Full refresh so default rows recompute their highlight from the newly added
                    // face.
                    notifyDataSetChanged();
                }
            });
        }else{
            rlBuyPrice.setVisibility(View.VISIBLE);
            purchased.setVisibility(View.INVISIBLE);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unowned items open the purchase dialog, which receives this adapter together
                    // with the row's item, term group id and header.
                    new BuyAvatarDialog(context, FaceCollectionAdapter.this, maleFemaleFragment, faceItemRow.getFaceItem(), faceItemRow.getFaceTermGroupId(), faceItemRow.getHeader(), rlNotification, buyWithPoints).shoDialog();
                }
            });
        }
    }

    private void bindCollectionRow(RecyclerView.ViewHolder holder, int position)
    {
        View v = holder.itemView;
        CollectionRow collectionRow = (CollectionRow) mItems.get(position);

        TextView text = (TextView) v.findViewById(R.id.text);
        text.setText(collectionRow.getText());

        // The tab whose position equals clickedPosition is drawn active and remembered in
        // coloredText.
        if(clickedPosition == position)
        {
            text.setTextColor(ContextCompat.getColor(context, R.color.main_blue_color));
            text.setBackgroundResource(R.drawable.border_bottom);
            coloredText = text;
        }else{
            text.setTextColor(ContextCompat.getColor(context,R.color.face_avatar_transparent_gray));
            text.setBackgroundResource(0);
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tapped tab is recolored at once, before any refresh repaints the colors.
                text.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
                clickedPosition = position;

                // If no tab has yet been drawn active, coloredText is null and this method skips
                // notifyDataSetChanged, so only the tapped text changes here.
                if(coloredText != null)
                {
                    coloredText.setTextColor(ContextCompat.getColor(context, R.color.main_white_color_transparent_76));
                    coloredText = text;
                    notifyDataSetChanged();
                }

                maleFemaleFragment.updateItemsAdapter(collectionRow.getCollectionId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public ArrayList<Item> getItems()
    {
        return mItems;
    }

    /**
     * Each addition triggers a full refresh, so adding n rows one by one rebinds the list n times.
     */
    public void addItem(Item item)
    {
        mItems.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        if(mItems.get(position).getTypeItem() == Item.COLLECTION_ROW)
        {
            return Item.COLLECTION_ROW;
        }else if(mItems.get(position).getTypeItem() == Item.AVATAR_ITEM_ROW)
        {
            return Item.AVATAR_ITEM_ROW;
        }else if(mItems.get(position).getTypeItem() == Item.AVATAR_DEFAULT_ROW)
        {
            return Item.AVATAR_DEFAULT_ROW;
        }

        return -1;
    }

    /**
     * Empties the list without notifying the RecyclerView.
     */
    public void clearList()
    {
        if(mItems != null)
        {
            mItems.clear();
        }
    }
}

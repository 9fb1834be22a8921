/*
 * Binds each AvatarViewPagerItem to a pager page showing its image, two texts and a shared
 * background, and turns a tap on the page into navigation chosen by the item's key. Three keys
 * replace the content of R.id.fragment_avatar with a new builder fragment on fragmentManager's
 * back stack. The AR key first checks camera permission, then either shows ArAvatarFragment on
 * supportFragmentManager or requests the permission through the hosting AvatarHolderFragment. A
 * key matching none of the four leaves the screen unchanged.
 */
package com.dravitro.cfpachuca.adapters.avatars;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualania.network.maindata.avatars.AvatarViewPagerItem;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Holder;
import com.dravitro.cfpachuca.databinding.ViewpagerLayoutBinding;
import com.dravitro.cfpachuca.fragments.avatars.ArAvatarFragment;
import com.dravitro.cfpachuca.fragments.avatars.AvatarHolderFragment;
import com.dravitro.cfpachuca.fragments.avatars.FaceAvatarFragment;
import com.dravitro.cfpachuca.fragments.avatars.JerseyAvatarFragment;
import com.dravitro.cfpachuca.fragments.avatars.PhotoAvatarFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class AvatarsPagerAdapter extends RecyclerView.Adapter<Holder>
{
    private Context context;
    private ArrayList<AvatarViewPagerItem> avatarViewPagerItems;
    private FragmentManager fragmentManager, supportFragmentManager;

    private AvatarHolderFragment avatarHolderFragment;

    /**
     * Request code 123 sent with the camera request; it identifies this request in the permission
     * result delivered to avatarHolderFragment.
     */
    private final int CAM_STORAGE_PERM_CODE = 123;
    /**
     * Only CAMERA is checked and requested before the AR view opens.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA};

    public AvatarsPagerAdapter(AvatarHolderFragment avatarHolderFragment, ArrayList<AvatarViewPagerItem> avatarViewPagerItems, FragmentManager fragmentManager, FragmentManager supportFragmentManager)
    {
        // The context is read once, so the fragment must already be attached; otherwise
        // getContext() returns null and the later Glide and permission calls receive a null
        // context.
        this.context = avatarHolderFragment.getContext();
        this.avatarHolderFragment = avatarHolderFragment;
        this.avatarViewPagerItems = avatarViewPagerItems;
        this.fragmentManager = fragmentManager;
        this.supportFragmentManager = supportFragmentManager;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewpager_layout,  parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ViewpagerLayoutBinding viewpagerLayoutBinding = ViewpagerLayoutBinding.bind(holder.itemView);

        viewpagerLayoutBinding.image.setImageResource(avatarViewPagerItems.get(position).getImage());

        viewpagerLayoutBinding.headerTxt.setText(avatarViewPagerItems.get(position).getSubText());

        viewpagerLayoutBinding.subTxt.setText(avatarViewPagerItems.get(position).getHeaderTxt());

        // The same avatars_bg drawable is loaded for every page, center-cropped to fill
        // ivBackground.
        Glide.with(context).load(R.drawable.avatars_bg).centerCrop().into(viewpagerLayoutBinding.ivBackground);

        viewpagerLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this page was bound; each rebind installs a new
                // listener with the current position.
                selectOpenFragment(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return avatarViewPagerItems.size();
    }

    /**
     * Chooses the screen for the tapped page by its key; for example "avatar_jersey" replaces the
     * current content with JerseyAvatarFragment.
     */
    private void selectOpenFragment(int position)
    {
        if(avatarViewPagerItems != null)
        {
            AvatarViewPagerItem viewPagerItem = avatarViewPagerItems.get(position);
            if(viewPagerItem != null)
            {
                if(viewPagerItem.getKey().equals("avatar_face_builder"))
                {
                    FaceAvatarFragment faceAvatarFragment = new FaceAvatarFragment();
                    // Fade animations cover enter, exit and the back-stack pop, and
                    // addToBackStack(null) lets Back return to the pager.
                    fragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity,
                            R.anim.fade_in_activity, R.anim.fade_out_activity).replace(R.id.fragment_avatar, faceAvatarFragment).addToBackStack(null).commit();

                }else if(viewPagerItem.getKey().equals("avatar_jersey"))
                {
                    JerseyAvatarFragment jerseyAvatarFragment = new JerseyAvatarFragment();
                    fragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity,
                            R.anim.fade_in_activity, R.anim.fade_out_activity).replace(R.id.fragment_avatar, jerseyAvatarFragment).addToBackStack(null).commit();

                }else if(viewPagerItem.getKey().equals("avatar_selfie"))
                {
                    PhotoAvatarFragment photoAvatarFragment = new PhotoAvatarFragment();
                    fragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity,
                            R.anim.fade_in_activity, R.anim.fade_out_activity).replace(R.id.fragment_avatar, photoAvatarFragment).addToBackStack(null).commit();

                }else if(viewPagerItem.getKey().equals("avatar_AR"))
                {
                    // With CAMERA granted the AR view opens at once; otherwise this method opens
                    // nothing on this tap and only requests the permission.
                    if (EasyPermissions.hasPermissions(context, permissions))
                    {
                        ArAvatarFragment arAvatarFragment = new ArAvatarFragment();
                        arAvatarFragment.show(supportFragmentManager, "");
                    }else{
                        // Passing the fragment rather than the context makes EasyPermissions issue
                        // the request from avatarHolderFragment, with the rationale text taken
                        // from the enableCamera term.
                        EasyPermissions.requestPermissions(avatarHolderFragment, AppUtil.getTerm(AppConstants.enableCamera),
                                CAM_STORAGE_PERM_CODE, permissions);
                    }
                }
            }
        }
    }
}

/*
 * Top of the face builder tree: FaceAvatarItems holds FaceGender entries, each FaceGender holds
 * FaceItems groups, and each group holds FaceItem pictures. The Simple XML parser fills the whole
 * tree.
 */
package com.qualania.network.maindata.avatars;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The avatar face builder's items, one "gender" child per gender.
 */
@Root(name = "face_avatar_items", strict = false)
public class FaceAvatarItems {

    @ElementList(name = "gender", inline = true, required = false)
    private ArrayList<FaceGender> faceGenders = new ArrayList<>();

    public ArrayList<FaceGender> getFaceGenders() {
        return faceGenders;
    }
}

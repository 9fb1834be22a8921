package com.dravitro.cfpachuca.adapters.livecomments;

import com.qualania.network.livestream.CommentLiveData;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * One live comment in the shared Item list.
 */
public class LiveComment extends Item {
  CommentLiveData commentLiveData;

  public LiveComment(CommentLiveData commentLiveData) {
    this.commentLiveData = commentLiveData;
  }

  public CommentLiveData getCommentLiveData() {
    return commentLiveData;
  }

  public void setCommentLiveData(CommentLiveData commentLiveData) {
    this.commentLiveData = commentLiveData;
  }

  @Override
  public int getTypeItem() {
    // The type code TYPE_LIVE_COMMENT is fixed; it has to stay distinct from the codes returned by other Item
    // subclasses.
    return TYPE_LIVE_COMMENT;
  }

  @Override
  public int getOrdNum() {
    // Comments have no order number, so -1 is returned.
    return -1;
  }


}

/*
 * Callback carrying a tapped poll answer's id and its question outward.
 */
package com.dravitro.cfpachuca.adapters.poll;

import com.qualania.network.maindata.polls.PollsQuestion;

public interface PollAnswerClickListener {
    void onPollAnswerClick(String pollAnswerId, PollsQuestion pollsQuestion);
}

/*
 * Wraps poll details as a list item. When built, it works out each answer's share of its
 * question's votes as a whole-number percentage and marks questions the user has already answered.
 * The stored answer ids are loaded from Settings in the constructor before calculatePollPercentage
 * runs, because that method reads them.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;

import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsDetails;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.adapters.general.Item;

import java.util.HashMap;

public class PollItem extends Item {

    private PollsDetails pollsDetails;
    private HashMap<String, String> pollAnswerIds;
    private int ordNum = 0;

    public PollItem(PollsDetails pollsDetails, Context context, int ordNum) {
        this.pollsDetails = pollsDetails;
        pollAnswerIds = Settings.getPollAnswerIds(context);
        this.ordNum = ordNum;
        calculatePollPercentage();
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    /**
     * For each question, sums the votes, then gives every answer but the last its truncated share
     * and the last one 100 minus the rest, so the truncated shares add to 100. Votes of 1, 1 and 1
     * give 33, 33 and 34.
     */
    public void calculatePollPercentage(){
        for (PollsQuestion pollsQuestion : pollsDetails.getPollsQuestions()){
            int noOfVotes = 0;

            for (PollsAnswer pollsAnswer: pollsQuestion.getPollsAnswers()){
                // Votes must parse as integers here. This sum is outside the try, so a bad value
                // throws out of the constructor.
                noOfVotes += Integer.valueOf(pollsAnswer.getVotes());
            }

            int totalPercentage = 0;
            for (int index = 0; index < pollsQuestion.getPollsAnswers().size(); index++){

                // A question counts as answered when the poll's id is among the stored answer ids.
                // The check sits inside the answer loop, so a question with no answers is never
                // marked.
                if (pollAnswerIds.containsKey(pollsDetails.getPoll_id())) {
                   pollsQuestion.setQuestionAnwsered(true);
                }

                // the last answer takes the remainder so the percentages add up to 100
                if (index == pollsQuestion.getPollsAnswers().size()-1){
                    pollsQuestion.getPollsAnswers().get(index).setPercentage(String.valueOf(100 - totalPercentage));

                }else {
                    try {
                        int percent = Integer.parseInt(pollsQuestion.getPollsAnswers().get(index).getVotes());
                        float fPercent = 0.0f;

                        // With zero total votes this is a float 0/0, which is NaN, and the int
                        // cast turns it into 0, so the last answer gets 100.
                        fPercent = (((float) percent / noOfVotes) * 100.0f);

                        totalPercentage = totalPercentage + (int)fPercent;

                        pollsQuestion.getPollsAnswers().get(index).setPercentage(String.valueOf((int)fPercent));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public PollsDetails getPollsDetails() {
        return pollsDetails;
    }

    public void setPollsDetails(PollsDetails pollsDetails) {
        this.pollsDetails = pollsDetails;
    }

    @Override
    public int getTypeItem() {
        return TYPE_POLL;
    }
}

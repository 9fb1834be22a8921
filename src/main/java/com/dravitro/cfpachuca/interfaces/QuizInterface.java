/*
 * A single callback, keyed by quiz id, from the quiz list to its host.
 */
package com.dravitro.cfpachuca.interfaces;

/**
 * Lets the quiz list close a quiz that ends without showing results.
 */
public interface QuizInterface {
    void dismissQuizWithoutResults(String quizId);
}

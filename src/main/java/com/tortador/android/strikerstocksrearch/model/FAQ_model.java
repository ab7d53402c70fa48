/*
 * An immutable question-and-answer pair: the constructor fixes both strings, and the getters only
 * read them back.
 */
package com.tortador.android.strikerstocksrearch.model;

/**
 * One FAQ entry: a question and its answer.
 */
public class FAQ_model {
    private String question;
    private String answer;

    public FAQ_model(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}

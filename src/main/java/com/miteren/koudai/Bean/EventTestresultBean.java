/*
 * Holds a question id, answer text and is_true in public fields. The two-argument constructor and
 * its getInstance leave is_true at 0, which a receiver cannot tell apart from an explicit 0 passed
 * to the three-argument form.
 */
package com.miteren.koudai.Bean;

public class EventTestresultBean {
    public int id;//题目id
    public String answer;//答案文本
    public int is_true;//是否对了

    public EventTestresultBean(int id, String answer, int is_true) {
        this.id = id;
        this.answer = answer;
        this.is_true = is_true;
    }

    public static EventTestresultBean getInstance(int id, String answer) {
        return new EventTestresultBean(id, answer);
    }

    public static EventTestresultBean getInstance(int id, String answer, int is_true) {
        return new EventTestresultBean(id, answer, is_true);
    }

    public EventTestresultBean(int id, String answer) {
        this.id = id;
        this.answer = answer;
    }
}

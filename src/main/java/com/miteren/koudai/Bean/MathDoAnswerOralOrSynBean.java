/*
 * Carries two ints, fraction and second, one Lesson and a list of TopicBean as plain data with
 * getters and setters and no logic.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes lesson and every topic_list element. Lesson, TopicBean and the
 * list implementation must therefore be serializable whenever they are non-null, or writing throws
 * NotSerializableException.
 */
public class MathDoAnswerOralOrSynBean implements Serializable {

    private int fraction;
    private int second;
    private Lesson lesson;
    private List<TopicBean> topic_list;

    public List<TopicBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicBean> topic_list) {
        this.topic_list = topic_list;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public Lesson getLesson() {
        return lesson;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }
}

/*
 * Wraps the topic list of one practice lesson using the shared TopicBean type. getTopic_list
 * returns the stored list itself, or null if it was never set.
 */
package com.miteren.koudai.mathmodels.oralmodel.bean;

import com.miteren.koudai.Bean.TopicBean;
import java.io.Serializable;
import java.util.List;

/**
 * 口算练习题目（math/oral/get_lesson_info）
 */
public class MathOralTestBean implements Serializable {

    private List<TopicBean> topic_list;

    public List<TopicBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicBean> topic_list) {
        this.topic_list = topic_list;
    }

}

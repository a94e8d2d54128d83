/*
 * Carries the values of one topic entry as a serializable object with plain getters and setters
 * and no logic. Besides strings and ints for the topic, it holds the flags isfinish and is_right,
 * selectWord, test_result, a true_result list and a file_list. It also holds two nested shapes:
 * WriteWordBean, with lists of ObjResultBean cells, and HomophonicToWordBean, with lists of
 * strings. Lists are returned and stored by reference, so callers share them with this object.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class OldTopicBean implements Serializable {

    private int id;
    private String title;
    private String sub_title;
    private String stem;
    /**
     * options and singleChoice are kept as raw strings; this class never parses or splits them.
     */
    private String options;
    private String singleChoice;
    private String grade;
    private String tag;
    private String subject;
    private int topic_type;
    private String parsing;
    private String parsing_path;
    private int title_type;
    private String title_audio;
    /**
     * Both flags default to false, so a topic whose flags were never set reads false for each.
     */
    private boolean isfinish;
    private boolean is_right;
    private String selectWord;
    private String test_result;
    /**
     * true_result is a list while test_result is a single string; nothing here compares them or
     * keeps them consistent.
     */
    private List<String> true_result;
    private HomophonicToWordBean homophonic_to_word;

    public HomophonicToWordBean getHomophonic_to_word() {
        return homophonic_to_word;
    }

    public void setHomophonic_to_word(HomophonicToWordBean homophonic_to_word) {
        this.homophonic_to_word = homophonic_to_word;
    }

    public List<String> getTrue_result() {
        return true_result;
    }

    public void setTrue_result(List<String> true_result) {
        this.true_result = true_result;
    }

    private List<String> file_list;
    private WriteWordBean write_word;

    public List<String> getFile_list() {
        return file_list;
    }

    public void setFile_list(List<String> file_list) {
        this.file_list = file_list;
    }

    public WriteWordBean getWrite_word() {
        return write_word;
    }

    public void setWrite_word(WriteWordBean write_word) {
        this.write_word = write_word;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getTest_result() {
        return test_result;
    }

    public void setTest_result(String test_result) {
        this.test_result = test_result;
    }

    public String getParsing() {
        return parsing;
    }

    public void setParsing(String parsing) {
        this.parsing = parsing;
    }

    public String getSingleChoice() {
        return singleChoice;
    }

    public void setSingleChoice(String singleChoice) {
        this.singleChoice = singleChoice;
    }

    public String getSelectWord() {
        return selectWord;
    }

    public void setSelectWord(String selectWord) {
        this.selectWord = selectWord;
    }

    public boolean isIs_right() {
        return is_right;
    }

    public void setIs_right(boolean is_right) {
        this.is_right = is_right;
    }

    public boolean isIsfinish() {
        return isfinish;
    }

    public void setIsfinish(boolean isfinish) {
        this.isfinish = isfinish;
    }

    public int getTitle_type() {
        return title_type;
    }

    public void setTitle_type(int title_type) {
        this.title_type = title_type;
    }

    public String getTitle_audio() {
        return title_audio;
    }

    public void setTitle_audio(String title_audio) {
        this.title_audio = title_audio;
    }

    public String getParsing_path() {
        return parsing_path;
    }

    public void setParsing_path(String parsing_path) {
        this.parsing_path = parsing_path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The nested types implement Serializable because OldTopicBean holds them in fields. Without
     * it, serializing a topic with a non-null write_word or homophonic_to_word would throw
     * NotSerializableException.
     */
    public static class WriteWordBean implements Serializable{

        /**
         * obj_result is a list of lists; inner lists may differ in length, and nothing here fixes
         * their size or rejects nulls.
         */
        private List<List<ObjResultBean>> obj_result;

        public List<List<ObjResultBean>> getObj_result() {
            return obj_result;
        }

        public void setObj_result(List<List<ObjResultBean>> obj_result) {
            this.obj_result = obj_result;
        }
    }

    public static class ObjResultBean implements Serializable{

        private String imgdata;
        private String myword;
        private String trueword;
        private String pointPath;
        private String spell;
        private String word;
        /**
         * position defaults to 0, so an unset cell looks the same as one explicitly given 0, and
         * isSelect starts false.
         */
        private  boolean isSelect;
        private  int position;

        public String getPointPath() {
            return pointPath;
        }

        public void setPointPath(String pointPath) {
            this.pointPath = pointPath;
        }

        public String getTrueword() {
            return trueword;
        }

        public void setTrueword(String trueword) {
            this.trueword = trueword;
        }

        public String getMyword() {
            return myword;
        }

        public void setMyword(String myword) {
            this.myword = myword;
        }

        public String getImgdata() {
            return imgdata;
        }

        public void setImgdata(String imgdata) {
            this.imgdata = imgdata;
        }

        /**
         * The accessors are named isSelect and setSelect rather than after the field, so under
         * JavaBeans naming the property is select.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getSpell() {
            return spell;
        }

        public void setSpell(String spell) {
            this.spell = spell;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }

    /**
     * two_result holds nested string lists with no fixed inner size; empty or null inner lists are
     * not rejected.
     */
    public static class HomophonicToWordBean implements Serializable{
        private List<List<String>> two_result;

        public List<List<String>> getTwo_result() {
            return two_result;
        }

        public void setTwo_result(List<List<String>> two_result) {
            this.two_result = two_result;
        }
    }
}

/*
 * Holds one work's summary values plus a list of ListBean entries, each carrying sentence,
 * chinese, sound_path, audio, two flags and several int values. Every field is copied in and out
 * unchanged and nothing is computed, so the top-level fraction is not derived from the entries'
 * fractions and the two can differ. Unset ints read 0, booleans false, and the Strings and list
 * null.
 */
package com.miteren.koudai.Bean;

import java.util.List;

public class GoodWorksDetailBean {

    private int awesome_number;
    private String commit_time;
    private int fraction;
    private int id;
    /**
     * is_awesome and is_release are read through isIs_awesome and isIs_release, which put the is
     * prefix in front of the field name.
     */
    private boolean is_awesome;
    private boolean is_release;
    private String name;
    private int read_number;
    private int time;
    /**
     * list starts as null and is stored by reference. getList returns that same list, so edits
     * made through it change this bean.
     */
    private List<ListBean> list;

    /**
     * second and lid are plain ints like the rest, reading 0 until set.
     */
    private int second;
    private int lid;

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
    /**
     * role has no access modifier, so unlike the private fields it can be read and written
     * directly by any class in com.miteren.koudai.Bean, bypassing getRole and setRole.
     */
    int role;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getAwesome_number() {
        return awesome_number;
    }

    public void setAwesome_number(int awesome_number) {
        this.awesome_number = awesome_number;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIs_awesome() {
        return is_awesome;
    }

    public void setIs_awesome(boolean is_awesome) {
        this.is_awesome = is_awesome;
    }

    public boolean isIs_release() {
        return is_release;
    }

    public void setIs_release(boolean is_release) {
        this.is_release = is_release;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRead_number() {
        return read_number;
    }

    public void setRead_number(int read_number) {
        this.read_number = read_number;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can exist without a GoodWorksDetailBean.
     */
    public static class ListBean {

        private int accuracy;
        private String chinese;
        private int fluency;
        private int fraction;
        private int id;
        private int integrity;
        private String sentence;
        /**
         * sound_path and audio are two independent Strings. Neither is filled from the other, so
         * either may be null while the other is set.
         */
        private String sound_path;
        private String audio;
        /**
         * The accessors are isChoice()/setChoice and isAuto()/setAuto, so under JavaBeans naming
         * the properties are choice and auto while the fields keep the is prefix. Field-based and
         * property-based mapping therefore see different names.
         */
        private boolean isChoice;
        private boolean isAuto;

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        public boolean isAuto() {
            return isAuto;
        }

        public void setAuto(boolean auto) {
            isAuto = auto;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public String getChinese() {
            return chinese;
        }

        public void setChinese(String chinese) {
            this.chinese = chinese;
        }

        public int getFluency() {
            return fluency;
        }

        public void setFluency(int fluency) {
            this.fluency = fluency;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIntegrity() {
            return integrity;
        }

        public void setIntegrity(int integrity) {
            this.integrity = integrity;
        }

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public String getSound_path() {
            return sound_path;
        }

        public void setSound_path(String sound_path) {
            this.sound_path = sound_path;
        }
    }
}

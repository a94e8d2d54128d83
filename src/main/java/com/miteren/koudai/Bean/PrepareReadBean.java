/*
 * Wraps a list of entries. Each entry carries a sentence, its chinese text, a sound path, three UI
 * flags, a score with three point fields, a volume and a Result. The outer bean only stores the
 * list reference. ListBean holds per-entry state that getters and setters read and write directly,
 * with no validation or derived values. Every field starts at its Java default of null, false or
 * 0.
 */
package com.miteren.koudai.Bean;

import com.miteren.koudai.utils.result.Result;
import java.io.Serializable;
import java.util.List;

public class PrepareReadBean implements Serializable {

    /**
     * The list is null until setList is called. The setter keeps the caller's own list object, so
     * later changes to that list show through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry. choice, auto and isshowchinese are independent flags, and nothing here ties them
     * together.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String sentence;
        private String chinese;
        private String sound_path;
        private boolean choice;
        private boolean auto;
        private boolean isshowchinese;
        /**
         * score and the three Point fields are separate ints, and none is computed from the
         * others. Keeping them consistent is up to the callers that set them.
         */
        private int score;
        private int wanzhengPoint;
        private int zhunquegPoint;
        private int liuchangPoint;
        private int volume;
        /**
         * Java serialization writes this Result along with the entry. When the field is non-null,
         * the Result's class must be Serializable, or writing fails with NotSerializableException.
         */
        private Result mResult;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public String getChinese() {
            return chinese;
        }

        public void setChinese(String chinese) {
            this.chinese = chinese;
        }

        public String getSound_path() {
            return sound_path;
        }

        public void setSound_path(String sound_path) {
            this.sound_path = sound_path;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public boolean isAuto() {
            return auto;
        }

        public void setAuto(boolean auto) {
            this.auto = auto;
        }

        public boolean isIsshowchinese() {
            return isshowchinese;
        }

        public void setIsshowchinese(boolean isshowchinese) {
            this.isshowchinese = isshowchinese;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getWanzhengPoint() {
            return wanzhengPoint;
        }

        public void setWanzhengPoint(int wanzhengPoint) {
            this.wanzhengPoint = wanzhengPoint;
        }

        public int getZhunquegPoint() {
            return zhunquegPoint;
        }

        public void setZhunquegPoint(int zhunquegPoint) {
            this.zhunquegPoint = zhunquegPoint;
        }

        public int getLiuchangPoint() {
            return liuchangPoint;
        }

        public void setLiuchangPoint(int liuchangPoint) {
            this.liuchangPoint = liuchangPoint;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public Result getmResult() {
            return mResult;
        }

        public void setmResult(Result mResult) {
            this.mResult = mResult;
        }
    }
}

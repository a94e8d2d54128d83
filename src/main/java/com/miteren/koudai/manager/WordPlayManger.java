/*
 * Keeps two word lists in a process-wide singleton so one screen can store them and another can
 * read them. The lists are independent: one holds NewWordListBean word entries, the other
 * WordUnitBean entries, and each getter returns the list last saved through its matching save
 * method, or null before that.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.NewWordListBean;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.MyApplication;

import java.util.List;

public class WordPlayManger {
    private static WordPlayManger wordPlayManger= null;
    private static final Object mWordPlayLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();

    public static WordPlayManger getInstance() {
        synchronized (mWordPlayLock) {
            if (wordPlayManger == null) {
                wordPlayManger = new WordPlayManger();
            }
        }
        return wordPlayManger;
    }
    private List<NewWordListBean.ListBean.WordListBean> DetaillistBeans;

    public void saveWordlistDetailBeans(List<NewWordListBean.ListBean.WordListBean> detaillistBeans) {
        DetaillistBeans = detaillistBeans;
    }

    public List<NewWordListBean.ListBean.WordListBean> getWordlistDetailBeans() {
        return DetaillistBeans;
    }

    private List<WordUnitBean.ListBean> DetaillistBeans2;

    /**
     * Saving here leaves the first list untouched, and the caller's list is stored as it is,
     * without a copy.
     */
    public void saveWordlistDetailBeans2(List<WordUnitBean.ListBean> detaillistBeans2) {
        DetaillistBeans2 = detaillistBeans2;
    }

    public List<WordUnitBean.ListBean> getWordlistDetailBeans2() {
        return DetaillistBeans2;
    }
}

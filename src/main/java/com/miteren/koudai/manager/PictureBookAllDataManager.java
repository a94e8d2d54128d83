/*
 * Passes a PictureBookAllBean between parts of the app through a process-wide singleton created on
 * first use. savaPictureBookData replaces the stored bean and getPictureBookData returns the same
 * reference, or null before any save; the bean lives only in memory and is gone when the process
 * ends.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.PictureBookAllBean;
import com.miteren.koudai.MyApplication;

public class PictureBookAllDataManager {
    private Context context = MyApplication.getContext().getApplicationContext();
    private static PictureBookAllDataManager pictureBookAllDataMannager = null;
    private static final Object pictureBookAllDataLock = new Object();
    PictureBookAllBean pictureBookAllBean;
    public static PictureBookAllDataManager getInstance() {
        synchronized (pictureBookAllDataLock) {
            if (pictureBookAllDataMannager== null) {
                pictureBookAllDataMannager= new PictureBookAllDataManager();
            }
        }
        return pictureBookAllDataMannager;
    }
    public void savaPictureBookData(PictureBookAllBean pictureBookAllBean){
        this.pictureBookAllBean = pictureBookAllBean;
    }

    public PictureBookAllBean getPictureBookData(){
        return pictureBookAllBean;
    }

}

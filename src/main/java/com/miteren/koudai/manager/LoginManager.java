/*
 * Keeps the RegisterBean of the current login in a process-wide singleton and derives user fields
 * from it. After savaLoginData the field getters read the stored bean and fall back to defaults
 * instead of returning null, so they can be called even before any bean is saved.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.MyApplication;

public class LoginManager {
    private static LoginManager loginManager = null;
    private static final Object mLoginLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    RegisterBean mRegisterBean;

    public static LoginManager getInstance() {
        synchronized (mLoginLock) {
            if (loginManager == null) {
                loginManager = new LoginManager();
            }
        }
        return loginManager;
    }

    public void savaLoginData(RegisterBean registerBean) {
        mRegisterBean = registerBean;
    }

    public RegisterBean getLoginData() {
        return mRegisterBean;
    }






    /**
     * Returns the id as decimal text, for example id 42 gives "42"; an absent bean or an id of -1
     * gives an empty string.
     */
    public String getUserID(){
        String uuid = "";
        if(mRegisterBean!=null&&mRegisterBean.getId()!=-1){
            uuid= String.valueOf(mRegisterBean.getId());
        }
        return uuid;
    }
    /**
     * An absent bean and a rank of -1 both give 0.
     */
    public int getLevel(){
        int level = 0;
        if(mRegisterBean!=null&&mRegisterBean.getRank()!=-1){
            level = mRegisterBean.getRank();
        }
        return level;
    }
    /**
     * This getter and the two below replace a null field or an absent bean with an empty string.
     */
    public String getToken(){
        String token = "";
        if(mRegisterBean!=null&&mRegisterBean.getToken()!=null){
            token = mRegisterBean.getToken();
        }
        return token;
    }
    public String getNickName(){
        String nickName = "";
        if(mRegisterBean!=null&&mRegisterBean.getNickname()!=null){
            nickName = mRegisterBean.getNickname();
        }
        return nickName;
    }
    public String getAvatar(){
        String avatar ="";
        if(mRegisterBean!=null&&mRegisterBean.getAvatar()!=null){
            avatar = mRegisterBean.getAvatar();
        }
        return avatar;
    }
}

/*
 * 登录页：引导页和登录失效（BaseUtil）打开的就是它。它就是 LoginActivity 的手机号密码登录（同一布局
 * activity_login_new、同一套接口），没有自己另外的内容。
 */
package com.miteren.koudai.activity;

public class LoginNewActivity extends LoginActivity {
}

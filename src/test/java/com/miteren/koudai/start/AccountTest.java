/*
 * Drives the account screens under Robolectric and checks each outcome both on screen and at the
 * backend. Tests open LoginNewActivity, RegisterActivity, ForgetPsdActivity or BindPhoneActivity,
 * fill their EditTexts, tap their buttons, then use Async.waitFor until a screen is started or a
 * toast is shown. Users are set up and checked by posting straight to the API through Session, and
 * SMS codes are read back with Backend.lastSmsCode instead of being typed from a message.
 * userOfKeptToken confirms a login by asking the backend which user the kept token belongs to. The
 * @After hook drains the main looper between tests.
 */
package com.miteren.koudai.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.BindPhoneActivity;
import com.miteren.koudai.activity.ForgetPsdActivity;
import com.miteren.koudai.activity.ForgetPsdStep2Activity;
import com.miteren.koudai.activity.LoginNewActivity;
import com.miteren.koudai.activity.RegisterActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Random;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: login, register, forgotten password and phone binding against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Base of the requests these tests send themselves; each helper appends an endpoint path such
     * as registered/ or automatic/ to it.
     */
    private static final String API = "http://api.learning-app.example:81/";

    /** ButterKnife's click debouncing re-enables clicks from the main looper: leave none pending */
    @After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String newPhone() {
        // An 11-digit number beginning with 139: the random part, 0 to 99,999,999, is zero-padded
        // to eight digits, so a draw of 42 gives 13900000042. A fresh number per test keeps users
        // registered by earlier tests out of the way.
        return String.format("139%08d", new Random().nextInt(100000000));
    }

    /** a user registered at the backend (not logged in here) */
    private static String registeredUser(String password) throws Exception {
        String phone = newPhone();
        // Makes the same two requests as the registration screen, reusing one map: phone_sms/ with
        // the phone alone, then registered/ with password and code added.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        Session.post(API + "phone_sms/", map);
        map.put("password", password);
        // The code can only be read after phone_sms/ has returned, since that request is what
        // makes the backend issue it. The replies of both posts are not checked here.
        map.put("ver_number", Backend.lastSmsCode(phone));
        Session.post(API + "registered/", map);
        return phone;
    }

    private static String pref(String key) {
        // A missing key comes back as the empty string, which openLogin's wait treats as not yet
        // stored.
        return SharedPreferencesUtil.getString(MyApplication.getContext(), key, "");
    }

    /** the user the backend finds for the kept token (LoginActivity's automatic login path) */
    private static RegisterBean userOfKeptToken() throws Exception {
        // Posted with no fields, so the backend can only tell the user from the login Session
        // keeps; the reply names the account the app is logged in as.
        String body = Session.post(API + "automatic/", new HashMap<String, String>());
        // The reply body is encrypted JSON: it is decrypted with AesUtils first, then mapped onto
        // RegisterBean, whose phone and nickname the tests compare.
        return GsonUtil.GsonToBean(AesUtils.getDecrypt(body), RegisterBean.class);
    }

    private static LoginNewActivity openLogin() throws Exception {
        // setup() takes the activity through create, start and resume, so the screen's startup
        // requests are under way when it returns.
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Waits until both model_status_json and configJson are stored, so no tap in a test races
        // the screen's startup loading.
        Async.waitFor(() -> !pref("model_status_json").isEmpty() && !pref("configJson").isEmpty());
        return login;
    }

    /** types phone and password, taps 登录; the screen it starts, or null after a toast */
    private static Intent login(LoginNewActivity login, String phone, String password) throws Exception {
        ((EditText) login.findViewById(R.id.et_answer)).setText(phone);
        ((EditText) login.findViewById(R.id.enterAlwaysCollapsed)).setText(password);
        // Needed because next() stops as soon as any toast has been shown: a toast left from an
        // earlier attempt would end the wait at once and make this attempt look refused.
        ShadowToast.reset();
        login.findViewById(R.id.btn_open).performClick();
        return next(login);
    }

    private static Intent next(Activity activity) throws Exception {
        // A one-element array lets the lambda keep the intent it took, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one seen inside the wait is
        // kept in next[0] instead of being fetched again. The wait ends on a started screen or on
        // a toast; after a toast next[0] is null.
        Async.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                || ShadowToast.shownToastCount() > 0);
        return next[0];
    }

    @Test
    public void loginRefusesAWrongPasswordThenKeepsTheToken() throws Exception {
        // Registered with 123456 at the backend only; this device has no login yet.
        String phone = registeredUser("123456");
        LoginNewActivity login = openLogin();

        // The agreement checkbox starts unchecked, so this attempt is refused with the agreement
        // toast before the password is judged.
        assertNull(login(login, phone, "123456"));
        assertEquals("请认真阅读用户协议和隐私政策并同意方可登录", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.tv_all_choose)).setChecked(true);
        // With the agreement accepted, a wrong password still ends in a toast rather than a
        // started screen.
        assertNull(login(login, phone, "654321"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // The right password starts TabActivity; the phone is then stored under User_Phone, and
        // the backend links the app's token to that user.
        Intent home = login(login, phone, "123456");
        assertEquals(TabActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(phone, pref("User_Phone"));
        assertEquals(phone, userOfKeptToken().getPhone());
    }

    @Test
    public void weChatLoginFindsNoWeChatAppAndTheTrialLoginOpensTheHome() throws Exception {
        LoginNewActivity login = openLogin();
        // No WeChat app is installed under Robolectric, so this button shows the not-installed
        // toast instead of starting anything.
        login.findViewById(R.id.italic).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.tv_all_choose)).setChecked(true);
        // Drains the looper so the click debounce set by the WeChat tap is lifted before the trial
        // login tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_item).performClick();
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        Async.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(TabActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The trial login gives the app a backend user whose nickname is 体验用户.
        assertEquals("体验用户", userOfKeptToken().getNickname());
    }

    @Test
    public void registerWithTheSmsCode() throws Exception {
        LoginNewActivity login = openLogin();
        login.findViewById(R.id.tv_study_name).performClick();
        // The register link starts RegisterActivity synchronously, so its intent is already queued
        // without a wait; it is passed on to build the screen as the app would.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        String phone = newPhone();
        ((EditText) register.findViewById(R.id.edittext_userphone)).setText(phone);
        // The success toast appears only after the backend has answered the code request, hence
        // the wait before reading the code.
        register.findViewById(R.id.tv_get_code).performClick();
        Async.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((CheckBox) register.findViewById(R.id.tongyi)).setChecked(true);
        ((EditText) register.findViewById(R.id.edittext_code)).setText(Backend.lastSmsCode(phone));
        ((EditText) register.findViewById(R.id.edittext_password)).setText("1234");
        // A four-character password is refused with no request: the toast is asserted straight
        // after the tap. The six-character abc123 below is accepted.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("密码长度不够", ShadowToast.getTextOfLatestToast());

        ((EditText) register.findViewById(R.id.edittext_password)).setText("abc123");
        // Drained so the debounce from the first register tap lets the second one through.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        register.findViewById(R.id.btn_register).performClick();
        Async.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(TabActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The new account is the one the kept token now belongs to, so registering also logs the
        // user in.
        assertEquals(phone, userOfKeptToken().getPhone());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        String phone = registeredUser("123456");
        LoginNewActivity login = openLogin();
        // The forgotten-password link's intent is taken at once to build ForgetPsdActivity.
        login.findViewById(R.id.tv_label).performClick();
        ForgetPsdActivity forget = Robolectric.buildActivity(ForgetPsdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) forget.findViewById(R.id.edittext_userphone)).setText(phone);
        // Next starts step 2 straight away with no request, as the intent is read without a wait.
        forget.findViewById(R.id.btn_next).performClick();
        Intent intent = shadowOf(forget).getNextStartedActivity();
        assertEquals(ForgetPsdStep2Activity.class.getName(), intent.getComponent().getClassName());

        ForgetPsdStep2Activity step2 = Robolectric.buildActivity(ForgetPsdStep2Activity.class, intent).setup().get();
        TextView sent = step2.findViewById(R.id.tv_phonenumber);
        // Step 2 sends the SMS when it opens; the label shows the phone once sending has finished,
        // and only then is the backend's last code for that phone the current one.
        Async.waitFor(() -> sent.getText().toString().equals("已发送短信到：" + phone));
        // The wrong code is whichever of 111111 and 222222 differs from the real one, so it is
        // wrong even when the backend issued 111111.
        String code = Backend.lastSmsCode(phone);
        ((EditText) step2.findViewById(R.id.edittext_code)).setText(code.equals("111111") ? "222222" : "111111");
        ((EditText) step2.findViewById(R.id.edittext_password)).setText("newpass1");
        step2.findViewById(R.id.btn_commit).performClick();
        Async.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves step 2 open for another try.
        assertFalse(step2.isFinishing());

        ((EditText) step2.findViewById(R.id.edittext_code)).setText(code);
        step2.findViewById(R.id.btn_commit).performClick();
        // Success finishes step 2; the toast is read only after that.
        Async.waitFor(step2::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.tv_all_choose)).setChecked(true);
        // The login screen built earlier is still alive underneath: with the agreement ticked, the
        // old password now fails and the new one opens the home.
        assertNull(login(login, phone, "123456"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(TabActivity.class.getName(), login(login, phone, "newpass1").getComponent().getClassName());
    }

    @Test
    public void weChatUserBindsAPhone() throws Exception {
        // what WXEntryActivity keeps from WeChat before the backend asks for a phone (code 5106)
        SharedPreferencesUtil.putString(MyApplication.getContext(), "WX_APP_unionid", "wx-union-" + System.nanoTime());
        SharedPreferencesUtil.putString(MyApplication.getContext(), "WX_APP_nickname", "小明");
        // The unionid and nickname are written before the screen is built; nanoTime makes the
        // unionid new on each run, so each run binds a fresh WeChat user.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        EditText phoneText = bind.findViewById(R.id.edittext_userphone);
        // Seven digits are refused before any SMS request, so the toast is checked without a wait.
        phoneText.setText("1234567");
        bind.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        phoneText.setText(phone);
        // Drained so the debounce from the refused tap lets the second code request through.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        bind.findViewById(R.id.tv_get_code).performClick();
        Async.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.edittext_code)).setText(Backend.lastSmsCode(phone));
        bind.findViewById(R.id.btn_commit).performClick();
        Async.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(TabActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // Binding logs the user in and stores the WeChat nickname as the user's nickname.
        assertEquals("小明", pref("User_Nikename"));

        HashMap<String, String> map = new HashMap<>();
        // Logging in again by the same unionid at external_login/ returns the bound phone, showing
        // that the backend joined the two accounts.
        map.put("unionid", pref("WX_APP_unionid"));
        RegisterBean again = GsonUtil.GsonToBean(AesUtils.getDecrypt(Session.post(API + "external_login/", map)), RegisterBean.class);
        assertEquals(phone, again.getPhone());
    }

    @Test
    public void registeringAKnownPhoneIsRefused() throws Exception {
        String phone = registeredUser("123456");
        // Built without an intent, straight rather than from the login screen.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.edittext_userphone)).setText(phone);
        register.findViewById(R.id.tv_get_code).performClick();
        // Asking a code for a known phone finishes the register screen and shows the
        // already-registered toast.
        Async.waitFor(register::isFinishing);
        assertEquals("该手机号已注册，请直接登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredLoginSendsTheUserBackToLogin() throws Exception {
        // Home.open logs a fresh user in and returns the home with the Chinese page loaded.
        TabActivity tab = Home.open();
        // the login ends elsewhere (logout on another device): the backend forgets the token
        Session.post(API + "logout/", new HashMap<String, String>());
        // The Mine tab's request carries the dropped token; the screen that follows is started
        // from the application context, so the intent is looked for on the application's shadow,
        // not on tab.
        tab.findViewById(R.id.rbMine).performClick();
        Async.waitFor(() -> shadowOf(MyApplication.getInstance()).peekNextStartedActivity() != null);
        assertEquals(LoginNewActivity.class.getName(), shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}

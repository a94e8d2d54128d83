/*
 * Drives the profile, password, service centre, settings and logout screens through the Mine
 * helpers, then checks their effects both in the UI and in kept preferences. Backend state is also
 * checked through ask, which posts under the kept login. ask decrypts a successful answer and
 * returns null on a refusal, so tests can assert that a login or token is rejected. Avatar picking
 * is driven by handing results to the activity with shadowOf(...).receiveResult, and permission
 * answers by calling onRequestPermissionsResult directly.
 */
package com.miteren.koudai.person;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.ChangePswActivity;
import com.miteren.koudai.activity.ClipImageActivity;
import com.miteren.koudai.activity.LoginNewActivity;
import com.miteren.koudai.activity.PersonDataActivity;
import com.miteren.koudai.activity.ServiceCenterActivity;
import com.miteren.koudai.activity.SettingActivity;
import com.miteren.koudai.activity.WebViewActivity;
import com.miteren.koudai.fragment.MineFragment;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import backend.Backend;

import static com.miteren.koudai.person.Mine.tap;
import static com.miteren.koudai.person.Mine.tapInDialog;
import static com.miteren.koudai.person.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: profile and settings - the user's data, avatar and grade, the password, the service centre, the cache, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Base address of the backend that ask posts to.
     */
    private static final String API = "http://api.learning-app.example:81/";

    /**
     * Drains the main looper after each test so posted work does not leak into the next one.
     */
    @After
    public void idle() {
        Mine.idle();
    }

    /**
     * A missing key reads as "", so cleared settings compare equal to the empty string.
     */
    private static String pref(String key) {
        return SharedPreferencesUtil.getString(MyApplication.getContext(), key, "");
    }

    /** the backend's answer to the path for the kept login, or null when it refuses */
    private static JSONObject ask(String path, HashMap<String, String> params) throws Exception {
        // BaseUtil.isSuccess decides success, and only a successful body is decrypted, so a
        // refused login gives null.
        String body = Session.post(API + path, params);
        return BaseUtil.isSuccess(body) ? new JSONObject(AesUtils.getDecrypt(body)) : null;
    }

    @Test
    public void profileShowsTheUserAndTakesAPickedAvatarAndAGrade() throws Exception {
        RegisterBean me = Mine.user();
        PersonDataActivity data = Mine.enter(Mine.open(), R.id.userIcon_setting, PersonDataActivity.class);
        assertEquals(me.getNickname(), text(data, R.id.tv_nickname));
        // The phone is masked as its first three digits, ****, and everything from index 7, e.g.
        // an 11-digit number shows its first three and last four digits.
        assertEquals(me.getPhone().substring(0, 3) + "****" + me.getPhone().substring(7), text(data, R.id.tv_phonenumber));

        tap(data.findViewById(R.id.re_change_class));
        tapInDialog("三年级");
        // Picking 三年级 in the grade sheet shows "item3" in the grade field.
        assertEquals("item3", text(data, R.id.tv_class));

        // 设置头像 - 选择照片: the gallery picks a photo, the clip screen gives the clipped file back
        tap(data.findViewById(R.id.re_change_head));
        tapInDialog("选择照片");
        // Picking the photo starts a chooser for a result; the test answers it with a media
        // content uri, which starts the clip screen.
        Intent gallery = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        shadowOf(data).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent clip = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(ClipImageActivity.class.getName(), clip.getComponent().getClassName());
        // A real 40×40 JPEG is written so that the clip result points at a readable file to
        // upload.
        File photo = File.createTempFile("clip", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(data).receiveResult(clip, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The avatar path is kept only once the upload has been answered, as upload/avatar/<user
        // id>_…, and us/index must then return the same path.
        Async.waitFor(() -> pref("User_avatar").startsWith("upload/avatar/" + me.getId() + "_"));
        assertEquals(pref("User_avatar"), ask("us/index/", new HashMap<>()).getString("avatar"));
    }

    @Test
    public void theGalleryOpensOnceTheStoragePermissionAskedForIsGranted() throws Exception {
        Mine.user();
        PersonDataActivity data = Mine.enter(Mine.open(), R.id.userIcon_setting, PersonDataActivity.class);
        // Storage read is denied before the tap, so choosing a photo must ask for the permission
        // instead of opening the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(data.findViewById(R.id.re_change_head));
        tapInDialog("选择照片");
        ShadowActivity.PermissionsRequest asked = shadowOf(data).getLastRequestedPermission();
        // 103 is the request code the screen uses, and it must be passed back unchanged for the
        // grant to be matched.
        assertEquals(103, asked.requestCode);
        // only the system's permission dialog opens; the user grants it there
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(data).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is delivered by hand, since Robolectric does not answer the permission dialog.
        data.onRequestPermissionsResult(103, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = shadowOf(data).getNextStartedActivityForResult();
        // A null result is turned into a null action so that a missing chooser fails the assertion
        // rather than throwing.
        assertEquals(Intent.ACTION_CHOOSER, gallery == null ? null : gallery.intent.getAction());
    }

    @Test
    public void passwordIsChangedWithTheSmsCodeOnceBothEntriesMatch() throws Exception {
        RegisterBean me = Mine.user();
        PersonDataActivity data = Mine.enter(Mine.open(), R.id.userIcon_setting, PersonDataActivity.class);
        tap(data.findViewById(R.id.re_change_psd));
        ChangePswActivity change = Mine.next(data, ChangePswActivity.class);
        // The hint masks the phone in the same way as the profile screen.
        assertEquals("请输入" + me.getPhone().substring(0, 3) + "****" + me.getPhone().substring(7) + "收到的短信验证码",
                text(change, R.id.tv_phonenumber));
        tap(change.findViewById(R.id.tv_code));
        Async.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the code has been sent, the send button counts down from 60s.
        assertEquals("60s", text(change, R.id.tv_code));

        ((EditText) change.findViewById(R.id.edt_code)).setText(Backend.lastSmsCode(me.getPhone()));
        ((EditText) change.findViewById(R.id.edt_psd)).setText("abc12");
        ((EditText) change.findViewById(R.id.edt_psd_too)).setText("abc12");
        // Five characters are refused as too short, six with a mismatched second entry are refused
        // next, and only matching six-character entries submit.
        tap(change.findViewById(R.id.btn_commit));
        assertEquals("密码长度不够", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.edt_psd)).setText("abc123");
        tap(change.findViewById(R.id.btn_commit));
        assertEquals("2次密码不相同", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.edt_psd_too)).setText("abc123");
        tap(change.findViewById(R.id.btn_commit));
        Async.waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        HashMap<String, String> login = new HashMap<>();
        login.put("phone", me.getPhone());
        login.put("password", "123456");
        // The old password 123456 is now refused and abc123 logs in as the same user id.
        assertEquals(null, ask("password_login/", login));
        login.put("password", "abc123");
        assertEquals(me.getId(), ask("password_login/", login).getInt("id"));
    }

    @Test
    public void serviceCentreCopiesTheWeChatNameAndSettingsClearTheCache() throws Exception {
        Mine.user();
        MineFragment mine = Mine.open();
        ServiceCenterActivity service = Mine.enter(mine, R.id.ll_service, ServiceCenterActivity.class);
        // Tapping the WeChat name copies it to the clipboard and confirms with a toast.
        assertEquals("koudai_kefu", text(service, R.id.tv_wechat));
        tap(service.findViewById(R.id.tv_wechat));
        assertEquals("koudai_kefu 复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("koudai_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(service.findViewById(R.id.tv_question));
        // The question entry opens WebViewActivity.
        Intent help = shadowOf(service).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());

        SettingActivity setting = Mine.enter(mine, R.id.ll_setting, SettingActivity.class);
        assertEquals("1.2.7", text(setting, R.id.tv_versionCode));
        // The cache size shown must stay after 取消 and drop to 0.0KB after 清除.
        assertEquals("560.0KB", text(setting, R.id.tv_cache));
        tap(setting.findViewById(R.id.re_clearcache));
        tapInDialog("取消");
        assertEquals("560.0KB", text(setting, R.id.tv_cache));
        tap(setting.findViewById(R.id.re_clearcache));
        tapInDialog("清除");
        assertEquals("0.0KB", text(setting, R.id.tv_cache));
        // every kept setting is gone, the login too: the token is asked for again, which sends the user to login
        assertEquals("", pref("configJson"));
        Async.waitFor(() -> shadowOf(MyApplication.getInstance()).peekNextStartedActivity() != null);
        assertEquals(LoginNewActivity.class.getName(),
                shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheLoginAndGoesBackToLogin() throws Exception {
        Mine.user();
        SettingActivity setting = Mine.enter(Mine.open(), R.id.ll_setting, SettingActivity.class);
        // The token is read before logout so it can be put back afterwards to probe the backend.
        String token = pref("User_Token");
        tap(setting.findViewById(R.id.btn_out));
        tapInDialog("确定");
        Async.waitFor(setting::isFinishing);
        assertEquals(LoginNewActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", pref("User_Token"));
        // the backend has ended that login
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Token", token);
        // With the old token restored, automatic/ is refused, which shows the backend ended that
        // login.
        assertEquals(null, ask("automatic/", new HashMap<>()));
    }
}

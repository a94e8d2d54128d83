/*
 * Backend stand-in (not part of the app): the account and start paths - SMS codes, register,
 * password/tourist/WeChat login, automatic login, logout, forget/modify password, bind phone,
 * user data, avatar, use time. get_config, version_verification and get_static_sts_authorize
 * are answered from their data files (stubs/backend/data/).
 */
package backend;

import java.util.Map;

public class Accounts {

    static void register(Map<String, Handler> routes) {
        routes.put("/phone_sms/", Accounts::registerSms);
        routes.put("/external_phone_sms/", Accounts::sms);
        routes.put("/us/account/modify_password_send_sms/", Accounts::passwordSms);
        routes.put("/registered/", Accounts::registered);
        routes.put("/password_login/", Accounts::passwordLogin);
        routes.put("/tourist_login/", Accounts::touristLogin);
        routes.put("/external_login/", Accounts::externalLogin);
        routes.put("/banding_phone/", Accounts::bindPhone);
        routes.put("/automatic/", Accounts::automatic);
        routes.put("/logout/", Accounts::logout);
        routes.put("/us/account/forget_password/", Accounts::forgetPassword);
        routes.put("/us/index/", Accounts::userData);
        routes.put("/us/edit_avatar/", Accounts::editAvatar);
        routes.put("/post_use_time/", Accounts::useTime);
    }

    private static boolean isPhone(String phone) {
        return phone.matches("^1[3-9]\\d{9}$");
    }

    // 注册验证码：手机号未注册才发送
    static Reply registerSms(Call c) {
        String phone = c.str("phone");
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (Store.userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册，请直接登录");
        }
        Store.newSmsCode(phone);
        return Reply.ok();
    }

    // 绑定手机验证码
    static Reply sms(Call c) {
        String phone = c.str("phone");
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号");
        }
        Store.newSmsCode(phone);
        return Reply.ok();
    }

    // 找回/修改密码验证码：手机号需已注册
    static Reply passwordSms(Call c) {
        String phone = c.str("phone");
        if (Store.userByPhone(phone) == null) {
            return Reply.fail("该手机号未注册");
        }
        Store.newSmsCode(phone);
        return Reply.ok();
    }

    static Reply registered(Call c) {
        String phone = c.str("phone");
        String password = c.str("password");
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (Store.userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册，请直接登录");
        }
        if (password.length() < 6) {
            return Reply.fail("密码长度不够");
        }
        if (!Store.useSmsCode(phone, c.str("ver_number"))) {
            return Reply.fail("验证码错误");
        }
        Store.User u = Store.newUser();
        u.phone = phone;
        u.password = password;
        u.did = c.str("did");
        u.nickname = "用户" + phone.substring(7);
        return Reply.ok(Store.registerBean(u, Store.login(u)));
    }

    static Reply passwordLogin(Call c) {
        Store.User u = Store.userByPhone(c.str("phone"));
        if (u == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!u.password.equals(c.str("password"))) {
            return Reply.fail("密码错误");
        }
        u.did = c.str("did");
        return Reply.ok(Store.registerBean(u, Store.login(u)));
    }

    // 游客登录：同一设备是同一个体验用户
    static Reply touristLogin(Call c) {
        String did = c.str("did");
        Store.User u = Store.touristByDid(did);
        if (u == null) {
            u = Store.newUser();
            u.tourist = true;
            u.did = did;
            u.nickname = "体验用户";
        }
        return Reply.ok(Store.registerBean(u, Store.login(u)));
    }

    // 微信登录：unionid 未绑定手机时要求绑定
    static Reply externalLogin(Call c) {
        Store.User u = Store.userByUnionid(c.str("unionid"));
        if (u == null) {
            return Reply.fail(Reply.NO_PHONE, "请绑定手机号");
        }
        return Reply.ok(Store.registerBean(u, Store.login(u)));
    }

    // 微信绑定手机并登录
    static Reply bindPhone(Call c) {
        String phone = c.str("phone");
        if (!Store.useSmsCode(phone, c.str("ver_number"))) {
            return Reply.fail("验证码错误");
        }
        Store.User u = Store.userByPhone(phone);
        if (u == null) {
            u = Store.newUser();
            u.phone = phone;
            u.nickname = c.str("name").isEmpty() ? "用户" + phone.substring(7) : c.str("name");
            u.avatar = c.str("avatar");
        }
        u.unionid = c.str("unionid");
        u.did = c.str("did");
        return Reply.ok(Store.registerBean(u, Store.login(u)));
    }

    // 自动登录：凭 token 取回登录信息
    static Reply automatic(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        return Reply.ok(Store.registerBean(u, c.token));
    }

    static Reply logout(Call c) {
        Store.logout(c.token);
        return Reply.ok();
    }

    // 忘记密码 / 修改密码
    static Reply forgetPassword(Call c) {
        String phone = c.str("phone");
        Store.User u = Store.userByPhone(phone);
        if (u == null) {
            return Reply.fail("该手机号未注册");
        }
        String password = c.str("password");
        if (password.length() < 6) {
            return Reply.fail("密码长度不够");
        }
        if (!Store.useSmsCode(phone, c.str("ver_number"))) {
            return Reply.fail("验证码错误");
        }
        u.password = password;
        return Reply.ok();
    }

    // 个人中心的用户信息：token 的用户
    static Reply userData(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        return Reply.ok(Store.userData(u));
    }

    // 上传头像：文件作为静态文件保存，头像为其相对路径
    static Reply editAvatar(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        Call.Upload file = c.files.get("file");
        if (file == null) {
            return Reply.fail("请选择图片");
        }
        String path = "upload/avatar/" + u.id + "_" + System.currentTimeMillis() + ".jpg";
        Store.UPLOADS.put(path, file.bytes);
        u.avatar = path;
        return Reply.ok(Store.registerBean(u, c.token));
    }

    // 前一天的学习时长
    static Reply useTime(Call c) {
        Store.User u = c.user();
        Store.addUseTime(u == null ? 0 : u.id, c.str("use_time"), c.intParam("second", 0));
        return Reply.ok();
    }
}

/*
 * Checks the HTTP helper directly. A config request comes back encrypted, and decrypting it and
 * parsing it as JSON gives the expected fields. A request to a port with no listener ends in the
 * helper's failure toast.
 */
package com.miteren.koudai.utils;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.ConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class OkgoUtilTest {

    @Test
    public void configComesBackDecryptedThroughTheAppsProtocol() throws Exception {
        // The lambda can only capture an effectively final local, so the reply is passed out
        // through an AtomicReference. Its writes are visible to the thread that is polling.
        AtomicReference<String> body = new AtomicReference<>();
        OkgoUtil.getInstance().postEmpty("http://api.app.example:81/get_config/", (response, url) -> body.set(response.body()));
        Async.waitFor(() -> body.get() != null);

        // The raw body is decrypted with AesUtils first. Only the plain text parses into
        // ConfigBean.
        ConfigBean config = GsonUtil.GsonToBean(AesUtils.getDecrypt(body.get()), ConfigBean.class);
        assertEquals("口袋学习", config.getShare_title());
        assertEquals(2, config.getXiaoshengshu());
    }

    @Test
    public void aRequestThatFailsTellsTheUser() throws Exception {
        // nothing listens on port 82: the request fails
        OkgoUtil.getInstance().post("http://api.app.example:82/get_config/", (response, url) -> fail("no reply was expected"));
        // The failure does not reach the callback, so the test waits for the toast text instead.
        Async.waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}

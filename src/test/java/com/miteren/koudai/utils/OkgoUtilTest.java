package com.miteren.koudai.utils;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.ConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OkgoUtilTest {

    @Test
    public void configComesBackDecryptedThroughTheAppsProtocol() throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        OkgoUtil.getInstance().postEmpty("http://api.app.example:81/get_config/", (response, url) -> body.set(response.body()));
        Async.waitFor(() -> body.get() != null);

        ConfigBean config = GsonUtil.GsonToBean(AesUtils.getDecrypt(body.get()), ConfigBean.class);
        assertEquals("口袋学习", config.getShare_title());
        assertEquals(2, config.getXiaoshengshu());
    }
}

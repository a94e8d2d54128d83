package com.miteren.koudai.english.speaking;

import android.view.View;
import android.view.ViewGroup;
import com.miteren.koudai.activity.EnglishMyWorksActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test
    public void dump() throws Exception {
        com.miteren.koudai.Session.login();
        android.app.Activity a = Robolectric.buildActivity(com.miteren.koudai.activity.GoodWorksActivity.class).setup().get();
        for (int i = 0; i < 20; i++) Speaking.runUntil(() -> true);
        dump(a.getWindow().getDecorView(), "");
    }
    static void dump(View v, String in) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DBG " + in + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), in + "  ");
    }
}

package com.miteren.koudai.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.PayActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.fragment.MineFragment;

import static org.robolectric.Shadows.shadowOf;

/** The VIP screens as the tests reach them. */
final class Vip {

    private Vip() {
    }

    /** a fresh user logged in, TabActivity opened as the login opens it, turned to the Mine tab */
    static MineFragment mine() throws Exception {
        Session.login();
        TabActivity tab = Ui.tab();
        Async.waitFor(() -> tab.findViewById(R.id.rbMine) != null);
        Ui.tap(tab, R.id.rbMine);
        MineFragment[] mine = new MineFragment[1];
        Async.waitFor(() -> {
            for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    mine[0] = (MineFragment) f;
                }
            }
            return mine[0] != null;
        });
        return mine[0];
    }

    /** PayActivity as the plan list starts it for a plan */
    static PayActivity pay(String productId, double money, String name) {
        Bundle extras = new Bundle();
        extras.putString("product_id", productId);
        extras.putDouble("money", money);
        extras.putString("name", name);
        return Ui.start(PayActivity.class, new Intent().putExtras(extras));
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int background(android.view.View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}

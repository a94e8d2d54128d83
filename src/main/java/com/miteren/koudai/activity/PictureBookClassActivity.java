/*
 * Shows a tabbed pager of picture-book card lists, with one page per grade fetched from the
 * server. initData posts the grade-list request with this activity as the callback. onSuccess
 * checks the body, decrypts it, parses it into a GradeBean and calls bindData. bindData builds one
 * PictureBookCardFragment per grade, hands the fragments and grades to the pager adapter and links
 * the tab strip to the pager. A rejected response goes to BaseUtil.loadMsg instead. The three view
 * fields stay null until ButterKnife.bind in onCreate fills them.
 */
package com.miteren.koudai.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.GradeBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.PictureBookPagerAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.fragment.picturebook.PictureBookCardFragment;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

public class PictureBookClassActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, CancelAdapt {
    CustomTitleBar titleBar;
    SlidingTabLayout tlTablayout;
    ViewPager vpager;
    private GradeBean gradeBean;
    /**
     * Kept in the same order as gradeBean.getList(), so fragment i belongs to grade i; the adapter
     * receives both lists side by side.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_picture_book_class;
    }

    @Override
    public void initData() {
        // Sends no parameters; the reply comes back through onSuccess.
        OkgoUtil.getInstance().post("http://api.learnapp.example:81/get_grade_list/", this);
    }

    @Override
    public void initView() {
        titleBar.setRootColor(getResources().getColor(R.color.picture_book_blue));
        setUpBarColor(R.id.titleBar, R.color.picture_book_blue);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns titleBar, tlTablayout and vpager through PictureBookClassActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        if (BaseUtil.isSuccess(response.body())) {
            String jsonData = getDecrypt(response.body());
            Logger.e("年级列表" + jsonData);
            gradeBean = GsonUtil.GsonToBean(jsonData, GradeBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        for (int i = 0; i < gradeBean.getList().size(); i++) {
            // Each fragment gets its grade's id along with the fixed string "en".
            mFragments.add(PictureBookCardFragment.getInstance(gradeBean.getList().get(i).getId(), "en"));
        }
        PictureBookPagerAdapter adapter = new PictureBookPagerAdapter(getSupportFragmentManager(), mFragments, gradeBean.getList());
        vpager.setAdapter(adapter);
        // The tab strip takes its tabs from the pager's adapter, so the adapter is set first.
        tlTablayout.setViewPager(vpager);
        vpager.setCurrentItem(0);
        // A limit equal to the grade count keeps every created page alive. With 6 grades, all 6
        // fragments stay in memory instead of being destroyed when swiped out of range.
        vpager.setOffscreenPageLimit(gradeBean.getList().size());
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}

/*
 * Loads the list of article labels from the server and shows one ParentReadListFragment page per
 * label, with a sliding tab strip above the pager. initData posts the request, onSuccess checks,
 * decrypts and parses the body into mParentReadBean, and bindData builds the fragments and wires
 * the pager and tabs. The left title button closes the screen and the right one opens the article
 * search screen.
 */
package com.miteren.koudai.chinesemodels.parentread;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.parentread.adapter.ParentReadPagerAdapter;
import com.miteren.koudai.chinesemodels.parentread.bean.ParentReadBean;
import com.miteren.koudai.chinesemodels.parentread.fragment.ParentReadListFragment;
import com.miteren.koudai.chinesemodels.selectedarticles.activity.SelectedArticlesSearchActivity;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;

public class ParentReadActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {
    CustomTitleBar titleBar;


    RelativeLayout barLayout;
    SlidingTabLayout tablayout;
    ViewPager viewpager;
    private ParentReadBean mParentReadBean;

    /**
     * Filled in label order by bindData, so index i here matches label i in the list handed to the
     * pager adapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_knowledge_point1;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        // The same resource id goes to both the bar layout background and setUpBarColor so the two
        // areas match.
        barLayout.setBackgroundResource(2131034360);
        setUpBarColor(R.id.tv_choose_role, 2131034360);
    }

    @Override
    public void initData() {

        // Posted with no parameters; since this activity is the PostCallBack, the reply arrives in
        // onSuccess.
        OkgoUtil.getInstance().post("http://api.reader-service.example:81/book/get_article_list/", ParentReadActivity.this);
    }


    /**
     * okGo请求成功回调
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The body is checked before it is decrypted; a failed body is handed to BaseUtil.loadMsg
        // and nothing is bound.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("获取文章tab内容列表" + decrypt);
            mParentReadBean = GsonUtil.GsonToBean(decrypt, ParentReadBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        if (mParentReadBean == null) {
            return;
        }
        // With three labels, three fragments are made at indices 0 to 2, each from that label's
        // id.
        if (mParentReadBean != null && mParentReadBean.getLable_list().size() > 0) {
            for (int i = 0; i < mParentReadBean.getLable_list().size(); i++) {
                mFragments.add(ParentReadListFragment.getInstance(mParentReadBean.getLable_list().get(i).getId()));
            }
        }
        // Fragments and label list are passed together so each tab's title and page come from the
        // same index.
        ParentReadPagerAdapter parentReadPagerAdapter = new ParentReadPagerAdapter(getSupportFragmentManager(), mFragments,mParentReadBean.getLable_list());

        viewpager.setAdapter(parentReadPagerAdapter);
        tablayout.setViewPager(viewpager);
        // Opens on the first tab; an offscreen limit of 1 keeps one page on each side of the
        // current one alive.
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(1);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(this, SelectedArticlesSearchActivity.class);
        startActivity(intent);
    }
}

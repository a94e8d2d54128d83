/*
 * The graded-reading tab of PictureBookMainActivity ("分级阅读"): one page per grade of the grade
 * list, each a PictureBookCardFragment with the grade's id and the subject, under a sliding tab
 * strip titled with the grades (as PictureBookClassActivity does for English).
 */
package com.miteren.koudai.englishmodels.enpicturebook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.GradeBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.PictureBookPagerAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.fragment.picturebook.PictureBookCardFragment;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;

/**
 * Loads the grade list each time the view is created and builds the pager from it. As the
 * PostCallBack, it gets the response in onSuccess, which routes by request URL.
 */
public class LevelReadFragment extends BaseFragment implements PostCallBack {

    @BindView(R.id.tl_tablayout)
    SlidingTabLayout tlTablayout;
    @BindView(R.id.vpager)
    ViewPager vpager;
    Unbinder unbinder;
    /**
     * Also stored in the arguments Bundle, because a fragment recreated by the system loses this
     * field but keeps its arguments, which onCreateView reads back.
     */
    private String subject;
    private GradeBean gradeBean;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static LevelReadFragment getInstance(String subject) {
        LevelReadFragment levelReadFragment = new LevelReadFragment();
        levelReadFragment.subject = subject;
        Bundle args = new Bundle();
        args.putString("subject", subject);
        levelReadFragment.setArguments(args);
        return levelReadFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_level_read, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            subject = getArguments().getString("subject");
        }
        // Started after binding, so the views exist when the response arrives, unless the view has
        // been destroyed in the meantime.
        initData();
        return view;
    }

    private void initData() {
        // This string must match the case label in onSuccess exactly, because responses are
        // dispatched by comparing it; responses for any other URL are ignored.
        OkgoUtil.getInstance().post("http://api.learnapp.example:81/get_grade_list/", this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.learnapp.example:81/get_grade_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("年级列表" + decrypt);
                    gradeBean = GsonUtil.GsonToBean(decrypt, GradeBean.class);
                    bindData();
                } else {
                    // On a failed status, the raw body goes to loadMsg instead of being parsed.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // Guards against a response arriving after onDestroyView, when unbind() has set the bound
        // views back to null.
        if (vpager == null) {
            return;
        }
        mFragments.clear();
        for (int i = 0; i < gradeBean.getList().size(); i++) {
            mFragments.add(PictureBookCardFragment.getInstance(gradeBean.getList().get(i).getId(), subject));
        }
        // Uses the child fragment manager because the pages live inside this fragment. The grade
        // list is passed along with the pages in the same index order.
        PictureBookPagerAdapter adapter = new PictureBookPagerAdapter(getChildFragmentManager(), mFragments, gradeBean.getList());
        vpager.setAdapter(adapter);
        tlTablayout.setViewPager(vpager);
        vpager.setCurrentItem(0);
        // Keeps every grade page alive once it is created: for example, 6 grades give a limit of
        // 6, so swiping back does not recreate card pages. ViewPager raises a limit below 1 to 1.
        vpager.setOffscreenPageLimit(gradeBean.getList().size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView. After it runs, vpager is null, which bindData
        // checks.
        unbinder.unbind();
    }
}

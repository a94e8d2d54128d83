/*
 * Screen that lists the user's enrolled courses and opens a course's introduction page when one is
 * tapped. The three view fields are not annotated; MyStudyLessonActivity_ViewBinding assigns them,
 * and initView dereferences them, so binding must happen first. initData posts one request for the
 * course list, and onSuccess decodes the reply and hands the list to bindData. The activity is its
 * own item-click listener, and it looks the tapped course up in mStudyLessonBean at click time.
 */
package com.miteren.koudai.personcenter.mystudy;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesIntroduceActivity;
import com.miteren.koudai.personcenter.mystudy.adapter.MyStudyLessonAdapter;
import com.miteren.koudai.personcenter.mystudy.bean.MyStudyLessonBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import me.jessyan.autosize.internal.CancelAdapt;

public class MyStudyLessonActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CancelAdapt, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Package-private so the binding class in the same package can assign it.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    /**
     * Set only after a successful reply; until then no adapter exists, so no click can reach
     * onItemClick.
     */
    private MyStudyLessonBean mStudyLessonBean;
    private MyStudyLessonAdapter mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_my_study_lesson;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // Sent once per activity creation, with no paging parameters, so returning to this screen
        // does not reload the list.
        OkgoUtil.getInstance().post("http://api.school-app.example:81/us/course/get_curriculum_list/", this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String urlStr) {
        switch (urlStr) {
            case "http://api.school-app.example:81/us/course/get_curriculum_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String data = getDecrypt(response.body());
                    mStudyLessonBean = GsonUtil.GsonToBean(data, MyStudyLessonBean.class);
                    bindData();
                }else{
                    // On failure the server message is shown and the list stays empty.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // The list from the decoded bean is handed to the adapter, which renders one row per
        // course.
        mAdapter = new MyStudyLessonAdapter(context, mStudyLessonBean.getList(), R.layout.item_my_study_lesson);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, ExcellentCoursesIntroduceActivity.class);
        // Passes the course id under the key "id" for ExcellentCoursesIntroduceActivity to read.
        intent.putExtra("id",mStudyLessonBean.getList().get(position).getId());
        context.startActivity(intent);
    }
}

/*
 * Lists the premium courses under one sub-category. initView reads the title and id from the
 * intent, and initData posts the id as "tid". A successful response is decrypted, parsed into
 * mListBean and shown through a vertical RecyclerView adapter. A tap on the title bar's left
 * control finishes the screen.
 */
package com.miteren.koudai.excellentcoursesmodel;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.excellentcoursesmodel.adapter.ExcellentCoursesModelChildAdapter;
import com.miteren.koudai.excellentcoursesmodel.bean.ExcCourseseLessonListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class ExcellentCoursesLessonListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

	@Override
	protected int setLayoutResourceID() {
		return (R.layout.activity_excellent_courses_lesson_list);
	}

	RecyclerView mRecyclerView;
	CustomTitleBar titleBar;
	RelativeLayout barLayout;
	/**
	 * Sub-category id from the "id" extra, or -1 when the extra is absent.
	 */
	private int mTid;
	private String mTitle;
	private ExcCourseseLessonListBean mListBean;


	@Override
	public void initView() {
		mTitle = getIntent().getStringExtra("title");
		mTid = getIntent().getIntExtra("id", -1);
		// The bar container and the title bar color are both set to white before the title is
		// shown.
		barLayout.setBackgroundResource(R.color.white);
		setUpBarColor(R.id.titleBar, R.color.white);
		titleBar.setMiddleTitle(mTitle);
		titleBar.setLeftClickListener(this);
	}

	@Override
	public void initData() {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("tid", "" + mTid);
		OkgoUtil.getInstance().post("http://api.lessons.example:81/source/get_curriculum_list/", hashMap, this);
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onSuccess(Response<String> response, String httpUrl) {
		// Only the list URL has a branch; a response for any other URL is ignored.
		switch (httpUrl) {
			case "http://api.lessons.example:81/source/get_curriculum_list/":
				if (BaseUtil.isSuccess(response.body())) {
					String json = getDecrypt(response.body());
					Logger.e("获取子分类下精品课程列表" + json);
					mListBean = GsonUtil.GsonToBean(json, ExcCourseseLessonListBean.class);
					bindData();
				} else {
					// On failure, the response body goes to loadMsg and the list stays empty.
					BaseUtil.loadMsg(response.body());
				}
				break;
		}
	}

	private void bindData() {
		// Each call builds a new layout manager and adapter from the current mListBean, so a
		// repeated load replaces the list rather than adding to it.
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		ExcellentCoursesModelChildAdapter childAdapter = new ExcellentCoursesModelChildAdapter(context, mListBean.getList(), R.layout.item_excellent_courses_model_child);
		mRecyclerView.setAdapter(childAdapter);
	}
}

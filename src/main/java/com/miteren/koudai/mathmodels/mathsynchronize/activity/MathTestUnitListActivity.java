/*
 * Lists the lessons of one unit for the math test. The unit id comes from the intent and is posted
 * with the subject to the lesson-list endpoint. onSuccess parses the decrypted body into
 * testLessonListBean, then bindData fills the header and the RecyclerView. Coming back to the
 * screen posts the same request again, which refreshes completion state. A tap checks the lesson's
 * SharedPreferences marker: -1 or absent opens MathDoAnswerActivity, and any other value opens
 * MathTestResultActivity. initView also requests audio and storage permissions.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.miteren.koudai.Bean.TestLessonListBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.mathsynchronize.adapter.MathTestUnitAdapter;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class MathTestUnitListActivity extends BaseActivity implements PostCallBack,
			BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.LeftClickListener {

	RelativeLayout barLayout;
	CustomTitleBar titleBar;
	TextView tvUnit;
	TextView tvExerciseNumber;
	RecyclerView testUnitRecyclerView;
	private int u_id;//单元id
	private TestLessonListBean testLessonListBean;

	@Override
	protected int setLayoutResourceID() {
		return R.layout.activity_math_test_unit_list;
	}

	@Override
	public void initData() {
		// Defaults to 0 when the caller passed no u_id, and the value is sent unchanged.
		u_id = getIntent().getIntExtra("u_id", 0);
		HashMap<String, String> map = new HashMap<>();
		map.put("u_id", u_id + "");
		map.put("subject", "math");
		OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/get_lesson_list/", map, this);
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
		barLayout.setBackgroundResource(R.color.white);
		setUpBarColor(R.id.titleBar, R.color.white);
		titleBar.setLeftClickListener(this);
		initLoading();
		initPermissions();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
	@Override
	protected void onRestart() {
		// Uses the u_id kept from initData rather than reading the intent again. The response
		// rebinds the list with a fresh adapter.
		super.onRestart();
		HashMap<String, String> map = new HashMap<>();
		map.put("u_id", u_id + "");
		map.put("subject", "math");
		OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/get_lesson_list/", map, this);

	}
	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onSuccess(Response<String> response, String httpUrl) {
		switch (httpUrl) {
			case "http://api.mathapp.example:81/math/get_lesson_list/":
				// Dismissed before the success check so the loading dialog closes on both
				// outcomes.
				loadingDialog.dismiss();
				if (BaseUtil.isSuccess(response.body())) {
					String decrypt = getDecrypt(response.body());
					LogUtil.getInstense().e("======获取数学Lesson内容=====" + decrypt);
					testLessonListBean = GsonUtil.GsonToBean(decrypt, TestLessonListBean.class);
					bindData();
				}else {
					BaseUtil.loadMsg(response.body());
				}
				break;
		}


	}

	private void bindData() {
		// The unit name comes from preferences, not from the response, and shows empty if none was
		// saved.
		tvUnit.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "math_home_book_unit_name", ""));
		// For example, a total of 5 is shown as 5 followed by the exercise-count label.
		tvExerciseNumber.setText(testLessonListBean.getTotal()+"个专项练习");
		MathTestUnitAdapter testUnitAdapter = new MathTestUnitAdapter(context, testLessonListBean.getList(), R.layout.item_math_unit_test);
		testUnitRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		testUnitRecyclerView.setAdapter(testUnitAdapter);
		testUnitAdapter.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(RecyclerView parent, View view, int position) {
		// The key is the fixed prefix followed by the lesson id, so lesson 42 uses the prefix plus
		// "42". MathTestResultActivity writes -1 here on retry, and -1 is also the default when
		// nothing is stored.
		int lessonId = SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + testLessonListBean.getList()
			.get(position).getId(), -1);
		// Both branches pass the same extras; only the target screen differs.
		if (lessonId == -1){
			Intent intent = new Intent(context, MathDoAnswerActivity.class);
			intent.putExtra("lessonID", testLessonListBean.getList().get(position).getId());
			intent.putExtra("position", position);
			intent.putExtra("name",testLessonListBean.getList().get(position).getName());
			startActivity(intent);
		}else {
			Intent intent = new Intent(context, MathTestResultActivity.class);
			intent.putExtra("lessonID", testLessonListBean.getList().get(position).getId());
			intent.putExtra("position", position);
			intent.putExtra("name",testLessonListBean.getList().get(position).getName());
			startActivity(intent);
		}


	}

	private void initPermissions() {
		// Requested through the application context. The grant and deny callbacks are empty, so
		// the screen continues the same way whatever the user chooses.
		PermissionsUtil.requestPermission(MyApplication.getContext(), new PermissionListener() {
			@Override
			public void permissionGranted(String[] permissions) {

			}

			@Override
			public void permissionDenied(String[] permissions) {

			}
		}, new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
	}
}

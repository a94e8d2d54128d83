/*
 * Shows the detail screen for one premium course. It reads the course id from the launching
 * intent, posts it to the course-info endpoint, parses the decrypted JSON into mCoursesInfo, and
 * then fills the header, the price area and a two-page ViewPager holding an introduction page and
 * a catalog page. A single onSuccess serves both the info request and the collect toggle, choosing
 * its branch by request URL. The activity registers with EventBus in initView and unregisters in
 * onDestroy. An event of type 26 re-requests the info, and bindData then refreshes the existing
 * catalog fragment instead of building new pages.
 */
package com.miteren.koudai.excellentcoursesmodel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.CoursePayActivity;
import com.miteren.koudai.activity.OpenVipNewActivity;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.excellentcoursesmodel.bean.ExcCoursesInfo;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExcellentCoursesIntroduceActivity extends BaseActivity implements PostCallBack, CancelAdapt {

	/**
	 * Receives the clicks wired up by the view binding. Branches that navigate only fill intent,
	 * and the one startActivity at the end runs only when intent is set, so back, collect and
	 * share start nothing here.
	 */
	public void onViewClicked(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.tvLeftTitle:
				finish();
				break;
			case R.id.iv_collection:
				cancelOrCollection();
				break;
			case R.id.iv_share:
				ShareDialog dialog = new ShareDialog();
				dialog.show(getSupportFragmentManager(), "dialog");
				break;
			case R.id.rl_open_vip:
				intent = new Intent(ExcellentCoursesIntroduceActivity.this, OpenVipNewActivity.class);
				break;
			case R.id.tv_buy:
				// A stored User_level of 1 sends the VIP price, and every other value sends the
				// normal price. The price is divided by 100.0 and passed as a double, so a stored
				// 1990 becomes money 19.9.
				if (SharedPreferencesUtil.getInt(context, "User_level", 0) == 1) {
					intent = new Intent(context, CoursePayActivity.class);
					intent.putExtra("product_id", "" + mCoursesInfo.getId());
					intent.putExtra("money", mCoursesInfo.getVip_price() / 100.0);
					intent.putExtra("name", mCoursesInfo.getName());
				} else {
					intent = new Intent(context, CoursePayActivity.class);
					intent.putExtra("product_id", "" + mCoursesInfo.getId());
					intent.putExtra("money", mCoursesInfo.getPrice() / 100.0);
					intent.putExtra("name", mCoursesInfo.getName());
				}
				break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}


	@Override
	protected int setLayoutResourceID() {
		return (R.layout.activity_excellent_courses_introduce);
	}

	RelativeLayout titleBar;
	TextView tvLeftTitle;
	TextView tvMiddleTitle;
	ImageView ivCollection;
	ImageView ivShare;
	RadiusImageView ivCover;
	TextView tvName;
	TextView tvSynopsis;
	TextView tvGrade;
	TextView tvPeopleNumber;
	TextView tvUpdateCourseNumber;
	TextView tvStudyProgress;
	TextView tvPriceOne;
	TextView tvPriceTwo;
	RelativeLayout rlOpenVip;
	TextView tvBuy;
	RelativeLayout rlPrice;
	SlidingTabLayout tlTablayout;
	ViewPager vpager;
	/**
	 * Course id from the "id" extra, or -1 when the extra is absent; both requests send it as the
	 * string "cid".
	 */
	private int mCid;
	/**
	 * Null until the info request succeeds, and replaced on every successful reload.
	 */
	private ExcCoursesInfo mCoursesInfo;

	ExcellentCoursesIntroduceFragment introduceFragment;
	ExcellentCoursesCatalogFragment catalogFragment;
	/**
	 * The order of this list must match mTitles, because the adapter takes its count from this
	 * list and looks up titles by the same index.
	 */
	private ArrayList<Fragment> mFragments = new ArrayList<>();
	private final String[] mTitles = {
			"简介", "目录"
	};
	private MyPagerAdapter mAdapter;
	/**
	 * Client-side copy of the collected state: bindData sets it from the server, and each
	 * successful toggle response flips it.
	 */
	private boolean isCollection = false;

	/**
	 * Serves the pages straight from mFragments, indexed by position.
	 */
	private class MyPagerAdapter extends FragmentPagerAdapter {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {

			return mTitles[position];
		}

		@Override
		public Fragment getItem(int position) {

			return mFragments.get(position);
		}
	}


	@Override
	public void initView() {
		setUpBarColor(R.id.titleBar, R.color.white);
		// This registration is paired with the unregister in onDestroy, so events stop once the
		// activity is destroyed.
		EventBus.getDefault().register(this);
		mCid = getIntent().getIntExtra("id", -1);
	}

	@Override
	public void initData() {
		getExcellentInfo();

	}

	/**
	 * Opens the loading dialog that onSuccess closes in its info branch.
	 */
	private void getExcellentInfo() {
		initLoading();
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("cid", "" + mCid);
		OkgoUtil.getInstance().post("http://api.lessons.example:81/source/get_curriculum_info/", hashMap, this);
	}

	/**
	 * One endpoint both collects and uncollects. The client sends only the id and flips its flag
	 * once the call reports success.
	 */
	private void cancelOrCollection() {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("cid", "" + mCid);
		OkgoUtil.getInstance().post("http://api.lessons.example:81/source/collection/", hashMap, this);

	}

	@Override
	public void onSuccess(Response<String> response, String httpUrl) {
		// Responses are dispatched by comparing URL strings, so each case label must equal the
		// exact string passed to post.
		switch (httpUrl) {
			case "http://api.lessons.example:81/source/get_curriculum_info/":
				// The dialog is dismissed before the success check, so it also closes when the
				// server reports failure.
				loadingDialog.dismiss();
				if (BaseUtil.isSuccess(response.body())) {
					String json = getDecrypt(response.body());
					Logger.e("获取精品课程信息" + json);
					mCoursesInfo = GsonUtil.GsonToBean(json, ExcCoursesInfo.class);
					bindData();
				} else {
					BaseUtil.loadMsg(response.body());
				}
				break;
			case "http://api.lessons.example:81/source/collection/":
				if (BaseUtil.isSuccess(response.body())) {
					String json = getDecrypt(response.body());
					Logger.e("收藏/取消收藏精品课程" + json);
					// The new state comes from flipping the local flag, not from the response
					// body.
					isCollection = !isCollection;
					if (isCollection) {
						ivCollection.setBackgroundResource(R.mipmap.collected);
					} else {
						ivCollection.setBackgroundResource(R.mipmap.uncollected);
					}
				} else {
					BaseUtil.loadMsg(response.body());
				}
				break;
		}
	}

	private void bindData() {
		// When is_have is true, the price area is hidden, which also hides the buy and open-VIP
		// controls inside it.
		if (mCoursesInfo.isIs_have()) {
			rlPrice.setVisibility(View.GONE);
		} else {
			rlPrice.setVisibility(View.VISIBLE);
		}
		tvMiddleTitle.setText(mCoursesInfo.getTitle());
		if (mCoursesInfo.isIs_collection()) {
			ivCollection.setBackgroundResource(R.mipmap.collected);
			isCollection = true;
		} else {
			ivCollection.setBackgroundResource(R.mipmap.uncollected);
			isCollection = false;
		}
		tvName.setText(mCoursesInfo.getName());
		tvSynopsis.setText(mCoursesInfo.getSynopsis());
		tvGrade.setText(mCoursesInfo.getGrade());
		tvPeopleNumber.setText(mCoursesInfo.getPeople() + "人学习过");
		tvStudyProgress.setText("已学到" + mCoursesInfo.getStudy_progress() + "%");
		tvUpdateCourseNumber.setText("共" + mCoursesInfo.getCourse_number() + "节课，已更新" + mCoursesInfo.getUpdate_course_number() + "节课");
		MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(mCoursesInfo.getCover()));
		// Members see the VIP price first and no open-VIP row; others see the normal price first.
		// A price of 9900 displays as "￥99.0".
		if (SharedPreferencesUtil.getInt(context, "User_level", 0) == 1) {
			tvPriceOne.setText("会员购买：￥"+mCoursesInfo.getVip_price()/100.00);
			tvPriceTwo.setText("原价购买：￥" + mCoursesInfo.getPrice()/100.00);
			rlOpenVip.setVisibility(View.GONE);
		} else {
			tvPriceOne.setText("原价购买：￥"+mCoursesInfo.getPrice()/100.00);
			tvPriceTwo.setText("会员购买：￥" + mCoursesInfo.getVip_price()/100.00);
			rlOpenVip.setVisibility(View.VISIBLE);
		}
		// Fragments are created only on the first bind, so a reload keeps the introduction built
		// from the first response.
		if (introduceFragment == null) {
			introduceFragment = ExcellentCoursesIntroduceFragment.getInstance(mCoursesInfo.getSynopsis_html());
			mFragments.add(introduceFragment);
		}

		if (catalogFragment == null) {
			catalogFragment = ExcellentCoursesCatalogFragment.getInstance(mCoursesInfo);
			mFragments.add(catalogFragment);
			// The adapter and tab strip are attached once, and the pager then opens on index 1,
			// the catalog tab.
			mAdapter = new MyPagerAdapter(getSupportFragmentManager());
			vpager.setAdapter(mAdapter);
			tlTablayout.setViewPager(vpager);
			vpager.setCurrentItem(1);
		} else {
			// Later binds only push the new course info into the existing catalog page.
			catalogFragment.setData(mCoursesInfo);
		}
	}

	/**
	 * Delivered on the main thread, which getExcellentInfo needs because it opens a dialog.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MyEvent event) {
		if (event.getType() == 26) {
			Logger.e("========更换精品课目录=========");
			getExcellentInfo();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}

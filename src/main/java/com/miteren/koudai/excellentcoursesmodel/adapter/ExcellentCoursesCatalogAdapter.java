/*
 * Binds the course catalog: each group row shows its name and a nested list of lessons. Tapping an
 * open lesson starts the player with that lesson. Tapping a locked lesson shows a purchase dialog
 * whose text and price depend on the stored user level. The price, VIP price, product id and name
 * come from setCourseInfo and are shared by every row's dialog, so they must be set before any
 * lesson is tapped.
 */
package com.miteren.koudai.excellentcoursesmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.R;
import com.miteren.koudai.activity.CoursePayActivity;
import com.miteren.koudai.activity.OpenVipNewActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.strokemodel.dialog.CommonDialog;
import com.miteren.koudai.excellentcoursesmodel.CoursePlayActivity;
import com.miteren.koudai.excellentcoursesmodel.bean.ExcCoursesInfo;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.List;

public class ExcellentCoursesCatalogAdapter extends BaseRecyclerAdapter<ExcCoursesInfo.CatalogBean> {

    private Context mContext;
    private ExcellentCoursesCatalogChildAdapter mChildAdapter;
    /**
     * Kept in cents and divided by 100 for display and payment, e.g. 1990 becomes 19.9.
     */
    private double price;//不是Vip时课程的价格(分)
    private double vip_price;//vip课程价格(分)
    private int product_id;//产品ID
    private String name;//商品名字

    public ExcellentCoursesCatalogAdapter(Context context, List<ExcCoursesInfo.CatalogBean> list, int layoutId) {
        super(context, list, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ExcCoursesInfo.CatalogBean item, final int position, boolean isScrolling) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        holder.setText(R.id.tv_name, item.getName());
        // Each bound group row gets its own layout manager and child adapter built from that
        // group's lessons. The field keeps only the most recently built one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mChildAdapter = new ExcellentCoursesCatalogChildAdapter(mContext, item.getList(), R.layout.item_excellent_courses_catalog_child);
        recyclerView.setAdapter(mChildAdapter);
        mChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Here position is the lesson's index inside this group's child list, not the
                // group position from convert.
                boolean isOpen = item.getList().get(position).isIs_open();
                if (isOpen) {
                    Intent playVideoIntent = new Intent(mContext, CoursePlayActivity.class);
                    playVideoIntent.putExtra("bean", (Serializable) item.getList().get(position));
                    mContext.startActivity(playVideoIntent);
                } else {
                    // The level is read with default 0. Values 0 and 3 take the non-member dialog;
                    // any other value takes the buy dialog priced at vip_price.
                    int isVip = SharedPreferencesUtil.getInt(mContext, "User_level", 0);
                    if (isVip != 0 && isVip != 3) {
                        CommonDialog mCourseDialog = new CommonDialog(mContext, R.style.StrokeFinishDialog);
                        mCourseDialog.setTitle("您尚未购买本课程，购买之后即可解锁全部课次。");
                        mCourseDialog.setBtnOneText("我知道了");
                        mCourseDialog.setBtnTwoText("立即购买");
                        mCourseDialog.setbtnOneClickListener(new CommonDialog.btnOneClickListener() {
                            @Override
                            public void btnOneClick() {
                                mCourseDialog.dismiss();
                            }
                        });
                        mCourseDialog.setbtnTwoClickListener(new CommonDialog.btnTwoClickListener() {
                            @Override
                            public void btnTwoClick() {
                                Intent intent = new Intent(mContext, CoursePayActivity.class);
                                // product_id is sent as a string, e.g. 57 becomes "57".
                                intent.putExtra("product_id", product_id + "");
                                // With vip_price 990, the payment screen receives 9.9.
                                intent.putExtra("money", vip_price / 100);
                                intent.putExtra("name", name);
                                mContext.startActivity(intent);
                                mCourseDialog.dismiss();
                            }
                        });
                        mCourseDialog.show();
                    } else {
                        CommonDialog mCourseDialog = new CommonDialog(mContext, R.style.StrokeFinishDialog);
                        // The price is shown in yuan, e.g. price 2990 shows ￥29.9.
                        mCourseDialog.setTitle("您现在还不是会员，购买本课程需花费￥" + (price / 100));
                        mCourseDialog.setBtnOneText("去开会员");
                        mCourseDialog.setBtnTwoText("直接购买");
                        mCourseDialog.setbtnOneClickListener(new CommonDialog.btnOneClickListener() {
                            @Override
                            public void btnOneClick() {
                                // Opens the membership screen instead of paying for the course.
                                mContext.startActivity(new Intent(mContext, OpenVipNewActivity.class));
                            }
                        });
                        mCourseDialog.setbtnTwoClickListener(new CommonDialog.btnTwoClickListener() {
                            @Override
                            public void btnTwoClick() {
                                Intent intent = new Intent(mContext, CoursePayActivity.class);
                                intent.putExtra("product_id", product_id + "");
                                // Same payment intent as the other branch, but charged at price
                                // instead of vip_price.
                                intent.putExtra("money", price / 100);
                                intent.putExtra("name", name);
                                mContext.startActivity(intent);
                                mCourseDialog.dismiss();
                            }
                        });
                        mCourseDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Until this is called, the dialogs show ￥0.0, send product id "0" and send a null name.
     */
    public void setCourseInfo(double price, double vip_price, int product_id, String name) {
        this.price = price;
        this.vip_price = vip_price;
        this.product_id = product_id;
        this.name = name;
    }
}

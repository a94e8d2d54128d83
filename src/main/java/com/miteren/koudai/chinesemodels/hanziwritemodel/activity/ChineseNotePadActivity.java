/*
 * Shows the notebook of characters for one lesson. Characters stored in Realm for the lesson id
 * taken from the intent are copied out, grouped by their id into header-plus-children sections,
 * and shown in a six-column grouped grid. Tapping a child flips its selection on the in-memory
 * copy. The title button switches between normal and edit mode, swapping the delete bar with the
 * share bar and pushing the mode into every item. Deleting the selected items, or all of them,
 * runs as an async Realm transaction after a confirm dialog, and its success callback reloads from
 * the database and returns to normal mode.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.chinesemodels.hanziwritemodel.adapter.ChineseNotePadAdapter;
import com.miteren.koudai.chinesemodels.hanziwritemodel.bean.HanZiItem;
import com.miteren.koudai.chinesemodels.hanziwritemodel.bean.HanZiItem1;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTextView;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

//生字本
public class ChineseNotePadActivity extends BaseActivity {


    CustomTitleBar titleBar;
    CustomTextView tvRightTitle;
    RecyclerView recyclerView;
    RelativeLayout barLayout;
    RelativeLayout rlDelete;
    TextView tvDeletAll;
    TextView tvDelete;
    LinearLayout llShare;
    private int lessonId;
    private List<HanZiItem> hanZiItems;
    /**
     * True means normal mode: the title shows 编辑, the delete bar is hidden and the share bar is
     * visible. False is edit mode. The same value is copied into every item's isedit flag.
     */
    private boolean isEdit = true;
    /**
     * Grouped view built by changeShowData. The child click listener and the delete collection
     * index into it, so it must match what the adapter shows.
     */
    private List<HanZiItem1> hanZiItemAll;
    private ChineseNotePadAdapter adapter;
    /**
     * Holds the cids of selected items. It is refilled on each delete tap and copied when the
     * delete is confirmed, and the async transaction reads that copy.
     */
    private List<Long> deleteCids = new ArrayList<>();
    private Realm realm;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_note_pad;
    }

    @Override
    public void initView() {
        // The default -1 is used in every query when the extra is absent.
        lessonId = getIntent().getIntExtra("lessonId", -1);
        ButterKnife.bind(this);
        barLayout.setBackgroundColor(Color.parseColor("#56B0F8"));
        setUpBarColor(R.id.titleBar, R.color.chinese_notebook_bg);
        titleBar.setLeftClickListener(new CustomTitleBar.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        tvRightTitle.setText("编辑");
        adapter = new ChineseNotePadAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // The group and child positions index hanZiItemAll directly. Only this holder's
                // selection icon is updated, and the adapter is not notified.
                boolean isselect = hanZiItemAll.get(groupPosition).getHanZiItems().get(childPosition).isIsselect();
                hanZiItemAll.get(groupPosition).getHanZiItems().get(childPosition).setIsselect(!isselect);
                holder.setBackgroundRes(R.id.iv_select_status, hanZiItemAll.get(groupPosition).getHanZiItems().get(childPosition).isIsselect() ? R.mipmap.note_pad_select : R.mipmap.note_pad_unselect);
            }
        });

        // Six columns per row. The grouped layout manager consults the adapter so that header rows
        // are laid out apart from the child cells.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(this, 6, adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void initData() {
        realm = Realm.getDefaultInstance();
        initDBData();
    }

    private void initDBData() {
        // Results are copied out of Realm, so the selection and edit flags toggled in the UI only
        // change plain objects and are never written back. The list is rebuilt from the database
        // after each delete.
        RealmResults<HanZiItem> list = realm.where(HanZiItem.class).equalTo("lessonid", lessonId).findAll();
        hanZiItems = realm.copyFromRealm(list);
        hanZiItemAll = changeShowData(hanZiItems);
        adapter.setList(hanZiItemAll);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.tvRightTitle:
                // The new mode is pushed into every item, then the list is reset so the adapter
                // redraws all rows. Selection flags are left as they were.
                isEdit = !isEdit;
                tvRightTitle.setText(isEdit ? "编辑" : "取消");
                rlDelete.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                llShare.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
                for (int i = 0; i < hanZiItemAll.size(); i++) {
                    List<HanZiItem> hanZiItems = hanZiItemAll.get(i).getHanZiItems();
                    for (int j = 0; j < hanZiItems.size(); j++) {
                        hanZiItems.get(j).setIsedit(isEdit);
                    }
                }
                adapter.setList(hanZiItemAll);
                break;
            case R.id.tv_delete:
                // The cids are collected fresh on every tap, so only items flagged right now are
                // deleted. When none are selected, no dialog appears.
                deleteCids.clear();
                for (int i = 0; i < hanZiItemAll.size(); i++) {
                    List<HanZiItem> hanZiItems = hanZiItemAll.get(i).getHanZiItems();
                    for (int j = 0; j < hanZiItems.size(); j++) {
                        if (hanZiItems.get(j).isIsselect()) {
                            deleteCids.add(hanZiItems.get(j).getCid());
                        }
                    }
                }

                if (deleteCids.size() == 0) return;

                ComfirmDialog dialog = new ComfirmDialog(this, "确定要删除吗");
                dialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final List<Long> cidsToDelete = new ArrayList<>(deleteCids);
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                // Each cid is looked up within this lesson, and only the first
                                // match is removed. The query uses the transaction's own Realm
                                // parameter, not the activity's field.
                                for (Long deleteCid : cidsToDelete) {
                                    RealmResults<HanZiItem> hanZiItems2 = realm.where(HanZiItem.class).equalTo("lessonid", lessonId).equalTo("cid", deleteCid).findAll();
                                    HanZiItem hanZiItem = hanZiItems2.get(0);
                                    hanZiItem.deleteFromRealm();
                                }
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Success forces normal mode and reloads, which replaces the
                                // in-memory copies and groups with fresh ones from the database.
                                isEdit = true;
                                Toast.makeText(ChineseNotePadActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                                initDBData();
                                tvRightTitle.setText(isEdit ? "编辑" : "取消");
                                rlDelete.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                                llShare.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                Toast.makeText(ChineseNotePadActivity.this, "删除失败", Toast.LENGTH_LONG).show();
                            }
                        });
                        // The dialog closes as soon as the transaction is queued, before it
                        // completes.
                        dialog.dismiss();
                    }
                });
                dialog.show();


                break;
            case R.id.tv_delete_all:
                ComfirmDialog deleteAllDialog = new ComfirmDialog(this, "确定要删除吗");

                deleteAllDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除所有
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Removes every item of this lesson, not only the selected ones.
                                // The on-screen selection is ignored here.
                                RealmResults<HanZiItem> hanZiItems1 = realm.where(HanZiItem.class).equalTo("lessonid", lessonId).findAll();
                                hanZiItems1.deleteAllFromRealm();
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                isEdit = true;
                                Toast.makeText(ChineseNotePadActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                                initDBData();
                                tvRightTitle.setText(isEdit ? "编辑" : "取消");
                                rlDelete.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                                llShare.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
                            }
                        });

                        deleteAllDialog.dismiss();
                    }
                });
                deleteAllDialog.show();

                break;
        }
    }

    /**
     * Groups items by id. A set first collects the distinct ids. Then, for each id, the matching
     * items are gathered in input order, stamped with the current mode, and wrapped in a
     * HanZiItem1 that takes its word from the first match. For ids 7, 3, 7, the result is a group
     * 7 holding the first and third items and a group 3 holding the second. Group order follows
     * set iteration, not input order. Every group has at least one item because its id came from
     * the list, and an empty input yields an empty list.
     */
    private List<HanZiItem1> changeShowData(List<HanZiItem> hanZiItemList) {
        List<HanZiItem1> hanZiItem1s = new ArrayList<>();
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < hanZiItemList.size(); i++) {
            int id = hanZiItemList.get(i).getId();
            set.add(id);
        }
        List<Integer> commonIds = new ArrayList<>();
        commonIds.addAll(set);
        //相同id 的汉子放到一个列表中
        for (int i = 0; i < commonIds.size(); i++) {
            HanZiItem1 hanZiItem1 = new HanZiItem1();
            Integer commonid = commonIds.get(i);
            List<HanZiItem> newList = new ArrayList<>();
            for (int j = 0; j < hanZiItemList.size(); j++) {
                if (hanZiItemList.get(j).getId() == commonid) {
                    hanZiItemList.get(j).setIsedit(isEdit);
                    newList.add(hanZiItemList.get(j));
                }
            }
            hanZiItem1.setId(commonid);
            hanZiItem1.setWord(newList.get(0).getWord());
            hanZiItem1.setHanZiItems(newList);
            hanZiItem1s.add(hanZiItem1);
        }
        return hanZiItem1s;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }
}

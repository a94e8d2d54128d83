/*
 * Shows the parsing pages for after-class practice and unit tests. The lesson id is read from the
 * intent before the base initialization runs, and each page uses the same fragment choice as the
 * answering screen, but with isParsing set to true.
 */
package com.miteren.koudai.chinesemodels.prictice;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.miteren.koudai.Bean.OldComprehensionBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.fragment.ComprehensionFragment;

import butterknife.BindView;

/**
 * 语文课后练习、单元测试的解析：传入的结果（"mChineseBeforeBean"）每题一页，从"position"页开始
 */
public class PricticeAfterOrUnitParsingActivity extends BasePricticeParsingActivity {

    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;

    /**
     * -1 when the intent carries no "lessonID" extra.
     */
    private int lessonID;

    public int getLessonID() {
        return lessonID;
    }

    public View getLayoutBaseView() {
        return layoutBase;
    }

    @Override
    public void initData() {
        lessonID = getIntent().getIntExtra("lessonID", -1);
        // lessonID is assigned first, so getLessonID already returns the intent value while the
        // base initialization runs.
        super.initData();
    }

    @Override
    protected Fragment newTopicFragment(OldTopicBean topic, boolean isLast, int questNumber) {
        // Returns null for topic types that have no fragment.
        return PricticeAfterOrUnitActivity.topicFragment(topic, isLast, true, questNumber);
    }

    @Override
    protected Fragment newComprehensionFragment(OldComprehensionBean comprehension, boolean isLast, int questNumber) {
        return ComprehensionFragment.getInstance(comprehension, isLast, true, questNumber);
    }
}

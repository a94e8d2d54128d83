/*
 * Reuses the writing practice question pages in review mode through BasePricticeParsingActivity's
 * two factory hooks. Both hooks pass isParsing true, so topic pages come from
 * CnWritePricticeTestActivity.topicFragment and comprehension pages from
 * WritePricticeComprehensionFragment.
 */
package com.miteren.koudai.chinesemodels.writeprictice;

import android.support.v4.app.Fragment;

import com.miteren.koudai.Bean.OldComprehensionBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.chinesemodels.prictice.BasePricticeParsingActivity;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePricticeComprehensionFragment;

/**
 * 语文写作训练的解析：传入的结果（"mChineseBeforeBean"）每题一页，从"position"页开始
 */
public class ChineseWritePricticeParsingActivity extends BasePricticeParsingActivity {

    @Override
    protected Fragment newTopicFragment(OldTopicBean topic, boolean isLast, int questNumber) {
        // Returns null for any topic type that topicFragment does not handle.
        return CnWritePricticeTestActivity.topicFragment(topic, isLast, true, questNumber);
    }

    @Override
    protected Fragment newComprehensionFragment(OldComprehensionBean comprehension, boolean isLast, int questNumber) {
        return WritePricticeComprehensionFragment.getInstance(comprehension, isLast, true, questNumber);
    }
}

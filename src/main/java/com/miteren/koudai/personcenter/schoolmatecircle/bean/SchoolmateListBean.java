/*
 * A page result whose list holds SchoolMateBean items.
 */
package com.miteren.koudai.personcenter.schoolmatecircle.bean;

import com.miteren.koudai.Bean.BaseListBean;

public class SchoolmateListBean extends BaseListBean<SchoolMateBean> {
}

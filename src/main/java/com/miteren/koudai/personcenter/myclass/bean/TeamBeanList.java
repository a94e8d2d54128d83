/*
 * Declares a list bean whose entries are TeamBean items, with all list handling inherited from
 * BaseListBean.
 */
package com.miteren.koudai.personcenter.myclass.bean;

import com.miteren.koudai.Bean.BaseListBean;

public class TeamBeanList extends BaseListBean<TeamBean> {

}

/*
 * List response type that fixes BaseListBean's item type to FriendBean.
 */
package com.miteren.koudai.personcenter.friend.bean;

import com.miteren.koudai.Bean.BaseListBean;

public class FriendListBean extends BaseListBean<FriendBean> {
}

package com.miteren.koudai.chinesemodels.yuedemodel.bean;

import java.io.Serializable;

/**
 * 悦读有声二级页面的数据
 */
public class ChineseChildrensBean implements Serializable {

}

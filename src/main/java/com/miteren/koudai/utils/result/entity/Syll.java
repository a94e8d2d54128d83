/*
 * Serializable per-syllable evaluation result: its text, time span and the phones it is made of.
 */
package com.miteren.koudai.utils.result.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Syll implements Serializable {

    public int beg_pos;//音节的有效起始点
    public int end_pos;//音节的有效终止点
    public String content;//音节内容
    public ArrayList<Phone> phones;//音素评测结果
}

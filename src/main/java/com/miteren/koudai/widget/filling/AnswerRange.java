/*
 * One blank (or answer) in a text: the characters from start (inclusive) to end (exclusive), e.g. the
 * "▁▁" at 4 in "a▁▁b▁▁" is new AnswerRange(4, 6).
 */
package com.miteren.koudai.widget.filling;

public class AnswerRange {
    public int start;
    public int end;

    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}

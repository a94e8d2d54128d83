/*
 * Event posted on EventBus when a lesson is chosen, carrying its id, name and topic number in
 * public fields; getInstance builds a new object on each call.
 */
package com.miteren.koudai.mathmodels.oralmodel.bean;

public class EventMathOralBus {
    public int select_id;
    public String select_name;
    public int topic_number;

    public EventMathOralBus(int id, String name, int topic_number) {
        this.select_id = id;
        this.select_name = name;
        this.topic_number = topic_number;
    }

    public static EventMathOralBus getInstance(int id, String name, int topic_number) {
        return new EventMathOralBus(id, name, topic_number);
    }
}

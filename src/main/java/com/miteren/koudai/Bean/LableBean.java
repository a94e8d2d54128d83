/*
 * Holds an id, a name, a grade kept as text and a select flag. GradeBean keeps these items in its
 * list.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class LableBean implements Serializable {

    private int id;
    private String name;
    private String grade;
    /**
     * select defaults to false and changes only through setSelect.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

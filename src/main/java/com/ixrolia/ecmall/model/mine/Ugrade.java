/*
 * Member grade data: grade name and icon, higher_grade_name, and distant_growth as the single int
 * field.
 */
package com.ixrolia.ecmall.model.mine;

public class Ugrade {
    /**
     * These defaults are always overwritten, since the sole constructor assigns all four fields.
     */
    private int distant_growth = 0;
    private String grade_name = "";
    private String grade_icon = "";
    private String higher_grade_name = "";

    /**
     * With no no-arg constructor, building one needs all four values; nothing rejects null strings
     * or a negative distant_growth.
     */
    public Ugrade(int distant_growth, String grade_name, String grade_icon, String higher_grade_name) {
        this.distant_growth = distant_growth;
        this.grade_name = grade_name;
        this.grade_icon = grade_icon;
        this.higher_grade_name = higher_grade_name;
    }

    public int getDistant_growth() {
        return distant_growth;
    }

    /**
     * Setters apply no range or null checks.
     */
    public void setDistant_growth(int distant_growth) {
        this.distant_growth = distant_growth;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getGrade_icon() {
        return grade_icon;
    }

    public void setGrade_icon(String grade_icon) {
        this.grade_icon = grade_icon;
    }

    public String getHigher_grade_name() {
        return higher_grade_name;
    }

    public void setHigher_grade_name(String higher_grade_name) {
        this.higher_grade_name = higher_grade_name;
    }
}

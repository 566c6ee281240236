/*
 * Holds one parsed company record as a mutable bean.
 */
package com.ixrovik.responce_model;

/**
 * One electricity distribution company from the bundled list: its id, short title and full name.
 */
public class ElectricityCompaniesMetaData {
    private int id;
    /**
     * The strings start empty rather than null, so a JSON entry with no title or name still reads
     * as "", as ElectricCompaniesBrowserTest checks.
     */
    private String title = "";
    private String name = "";


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

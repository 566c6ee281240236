/*
 * Holds one saved bill, with its reference number, company, parameters string and URL, as stored
 * by the database helper and shown by the recent-bill adapter.
 */
package com.ixrovik.responce_model;

public class BillReferenceData {
    /**
     * Fields start as "" rather than null, so an unset value adds nothing in the adapter's
     * concatenations and still satisfies the database's NOT NULL columns.
     */
    private String billReferenceNo = "";
    private String billCompany = "";
    private String billParameters = "";
    private String billUrl = "";


    public String getBillReferenceNo() {
        return billReferenceNo;
    }

    public void setBillReferenceNo(String billReferenceNo) {
        this.billReferenceNo = billReferenceNo;
    }

    public String getBillCompany() {
        return billCompany;
    }

    public void setBillCompany(String billCompany) {
        this.billCompany = billCompany;
    }

    public String getBillParameters() {
        return billParameters;
    }

    public void setBillParameters(String billParameters) {
        this.billParameters = billParameters;
    }

    public String getBillUrl() {
        return billUrl;
    }

    public void setBillUrl(String billUrl) {
        this.billUrl = billUrl;
    }
}

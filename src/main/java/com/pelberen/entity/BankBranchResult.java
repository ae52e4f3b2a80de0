/*
 * Holds a status code and a list of branch entries, each a name and an address; results and
 * address have getters but no setters.
 */
package com.pelberen.entity;

import java.util.List;

/**
 * Place search answer, read without the Result envelope. status 0 means the search succeeded.
 */
public class BankBranchResult {
    private int status;
    private List<ResultsBean> results;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * One branch from the search; name and address are plain text.
     */
    public static class ResultsBean {
        private String name;// 网点名称
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }
    }
}

package com.pelberen.entity;

import java.util.List;

/**
 * Carries a list of QueryFund records together with counters named total, offset and size.
 */
public class FinanceInfoNew {
    public List<QueryFund> list;

    public int total;

    public int offset;

    public int size;
}

package com.pelberen.entity;

import java.util.List;

/**
 * Groups a list of CategoryInfo entries under one exchange code and name.
 */
public class CategoryInfos {
	public String excode;
	public String exname;
	public List<CategoryInfo> tradeInfoList;
}

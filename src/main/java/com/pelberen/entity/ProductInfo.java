package com.pelberen.entity;

/**
 * Profits are doubles; counts and preferences are strings.
 */
public class ProductInfo {
    public double llgPL;// 多单盈亏
    public String llgNum;// 多单平仓总量
    public String proVolumePreference;//手数偏好
    public double llsPL;// 空单盈亏
    public String llsNum;//空单平仓总量
    public String proPlPreference;//盈亏偏好
}

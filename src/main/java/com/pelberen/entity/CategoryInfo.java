package com.pelberen.entity;

/**
 * Adds five public text fields, among them exchange code and slippage, to what SymbolKey holds.
 */
public class CategoryInfo extends SymbolKey {
	public String unit;
	public String excode;
	public String contractUnit;
	public String decimalCount;
	public String slippage;
}

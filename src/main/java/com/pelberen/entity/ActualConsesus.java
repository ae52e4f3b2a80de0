/*
 * Carries the figures for one published data point as doubles, plus text fields for dates and
 * times, through plain getters and setters.
 */
package com.pelberen.entity;

public class ActualConsesus {
	private int id;
	/**
	 * All four doubles default to 0.0, so a value that was never set looks the same as a real
	 * zero.
	 */
	private double actual, previous, consensus, revised;
	private String d;// 发布日期
	/**
	 * Kept as text and never parsed here, so any format survives unchanged.
	 */
	private String publictime;
	private String xx;

	public String getXx() {
		return xx;
	}

	public void setXx(String xx) {
		this.xx = xx;
	}

	public double getActual() {
		return actual;
	}

	public void setActual(double actual) {
		this.actual = actual;
	}

	public String getD() {
		return d;
	}

	public void setD(String d) {
		this.d = d;
	}

	public double getPrevious() {
		return previous;
	}

	public void setPrevious(double previous) {
		this.previous = previous;
	}

	public double getConsensus() {
		return consensus;
	}

	public void setConsensus(double consensus) {
		this.consensus = consensus;
	}

	public double getRevised() {
		return revised;
	}

	public void setRevised(double revised) {
		this.revised = revised;
	}

	public String getPublictime() {
		return publictime;
	}

	public void setPublictime(String publictime) {
		this.publictime = publictime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}

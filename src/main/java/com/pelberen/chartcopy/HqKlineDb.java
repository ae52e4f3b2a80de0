package com.pelberen.chartcopy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the chart indicator settings in the private preferences file "hqIndexSetting". Each
 * parameter setter commits and then copies the value into the matching HqDefaultValue static
 * field, so both copies stay equal.
 */
public class HqKlineDb {

	private final SharedPreferences mSharedPreferences;
	/**
	 * One editor is shared by every method, and every write is followed by a commit in the same
	 * call.
	 */
	private final SharedPreferences.Editor editor;
	
	public HqKlineDb(final Context context) {
		mSharedPreferences = context.getSharedPreferences("hqIndexSetting", Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		// The charts compute with HqDefaultValue, so it starts from the stored settings.
		HqDefaultValue.MA1 = getMA1();
		HqDefaultValue.MA2 = getMA2();
		HqDefaultValue.MA3 = getMA3();
		HqDefaultValue.BOLL1 = getBOLL1();
		HqDefaultValue.BOLL2 = getBOLL2();
		HqDefaultValue.MACD1 = getMACD1();
		HqDefaultValue.MACD2 = getMACD2();
		HqDefaultValue.MACD3 = getMACD3();
		HqDefaultValue.K = getK();
		HqDefaultValue.D = getD();
		HqDefaultValue.J = getJ();
		HqDefaultValue.RSI1 = getRSI1();
		HqDefaultValue.RSI2 = getRSI2();
		HqDefaultValue.RSI3 = getRSI3();
	}
	/**
	 * 界面标识，始终返回默认值
	 *
	 */
	public int getTabIndex() {
		// Always 1. The "tabIndex" value written by setTabIndex is not read back here.
		return getDefaultTabIndex();
	}
	
	/**
	 * 记录当前所在的标签位置
	 *
	 */
	public void setTabIndex(int tabType) {
		editor.putInt("tabIndex", tabType);
		editor.commit();
	}

	// 恢复默认的顶部和底部指标
	public void setClearIndex() {
		// These two values must match the defaults in getTopIndex and getBottomIndex.
		editor.putString("topIndex", "MA");
		editor.putString("bottomIndex", "MACD");
		editor.commit();
	}

	/**
	 * 顶部指标
	 *
	 * @return String
	 */
	public String getTopIndex() {
		return mSharedPreferences.getString("topIndex", "MA");
	}

	/**
	 * 设置顶部指标
	 *
	 * @param stockState
	 *            String
	 */
	public void setTopIndex(String stockState) {
		editor.putString("topIndex", stockState);
		editor.commit();
	}

	/**
	 * 底部指标
	 *
	 * @return String
	 */
	public String getBottomIndex() {
		return mSharedPreferences.getString("bottomIndex", "MACD");
	}

	/**
	 * 设置底部指标
	 *
	 * @param stockState
	 *            String
	 */
	public void setBottomIndex(String stockState) {
		editor.putString("bottomIndex", stockState);
		editor.commit();
	}

	/**
	 * MA1
	 *
	 * @return int
	 */
	public int getMA1() {
		// Defaults to 5 when unset. Each getter default must equal the value in setAllRestore (MA
		// 5/10/20, MACD 12/26/9).
		return mSharedPreferences.getInt("MA1", 5);
	}

	/**
	 * 设置MA1
	 *
	 * @param n
	 *            int
	 */
	public void setMA1(int n) {
		// The value is committed before the static copy is updated, and every parameter setter
		// follows this order.
		editor.putInt("MA1", n);
		editor.commit();
		HqDefaultValue.MA1 = n;
	}

	/**
	 * MA2
	 *
	 * @return int
	 */
	public int getMA2() {
		return mSharedPreferences.getInt("MA2", 10);
	}

	/**
	 * 设置MA2
	 *
	 * @param n
	 *            int
	 */
	public void setMA2(int n) {
		editor.putInt("MA2", n);
		editor.commit();
		HqDefaultValue.MA2 = n;
	}

	/**
	 * MA3
	 *
	 * @return int
	 */
	public int getMA3() {
		return mSharedPreferences.getInt("MA3", 20);
	}

	/**
	 * 设置MA3
	 *
	 * @param n
	 *            int
	 */
	public void setMA3(int n) {
		editor.putInt("MA3", n);
		editor.commit();
		HqDefaultValue.MA3 = n;
	}

	/**
	 * BOLL1
	 *
	 * @return int
	 */
	public int getBOLL1() {
		return mSharedPreferences.getInt("BOLL1", 20);
	}

	/**
	 * 设置BOLL1
	 *
	 * @param n
	 *            int
	 */
	public void setBOLL1(int n) {
		editor.putInt("BOLL1", n);
		editor.commit();
		HqDefaultValue.BOLL1 = n;
	}

	/**
	 * BOLL2
	 *
	 * @return int
	 */
	public int getBOLL2() {
		return mSharedPreferences.getInt("BOLL2", 2);
	}

	/**
	 * 设置BOLL2
	 *
	 * @param n
	 *            int
	 */
	public void setBOLL2(int n) {
		editor.putInt("BOLL2", n);
		editor.commit();
		HqDefaultValue.BOLL2 = n;
	}

	/**
	 * MACD1
	 *
	 * @return int
	 */
	public int getMACD1() {
		return mSharedPreferences.getInt("MACD1", 12);
	}

	/**
	 * 设置MACD1
	 *
	 * @param n
	 *            int
	 */
	public void setMACD1(int n) {
		editor.putInt("MACD1", n);
		editor.commit();
		HqDefaultValue.MACD1 = n;
	}

	/**
	 * MACD2
	 *
	 * @return int
	 */
	public int getMACD2() {
		return mSharedPreferences.getInt("MACD2", 26);
	}

	/**
	 * 设置MACD2
	 *
	 * @param n
	 *            int
	 */
	public void setMACD2(int n) {
		editor.putInt("MACD2", n);
		editor.commit();
		HqDefaultValue.MACD2 = n;
	}

	/**
	 * MACD3
	 *
	 * @return int
	 */
	public int getMACD3() {
		return mSharedPreferences.getInt("MACD3", 9);
	}

	/**
	 * 设置MACD3
	 *
	 * @param n
	 *            int
	 */
	public void setMACD3(int n) {
		editor.putInt("MACD3", n);
		editor.commit();
		HqDefaultValue.MACD3 = n;
	}

	/**
	 * K
	 *
	 * @return int
	 */
	public int getK() {
		return mSharedPreferences.getInt("K", 9);
	}

	/**
	 * 设置K
	 *
	 * @param n
	 *            int
	 */
	public void setK(int n) {
		editor.putInt("K", n);
		editor.commit();
		HqDefaultValue.K = n;
	}

	/**
	 * D
	 *
	 * @return int
	 */
	public int getD() {
		return mSharedPreferences.getInt("D", 3);
	}

	/**
	 * 设置D
	 *
	 * @param n
	 *            int
	 */
	public void setD(int n) {
		editor.putInt("D", n);
		editor.commit();
		HqDefaultValue.D = n;
	}

	/**
	 * J
	 *
	 * @return int
	 */
	public int getJ() {
		return mSharedPreferences.getInt("J", 3);
	}

	/**
	 * 设置J
	 *
	 * @param n
	 *            int
	 */
	public void setJ(int n) {
		editor.putInt("J", n);
		editor.commit();
		HqDefaultValue.J = n;
	}

	/**
	 * RSI1
	 *
	 * @return int
	 */
	public int getRSI1() {
		return mSharedPreferences.getInt("RSI1", 6);
	}

	/**
	 * 设置RSI1
	 *
	 * @param n
	 *            int
	 */
	public void setRSI1(int n) {
		editor.putInt("RSI1", n);
		editor.commit();
		HqDefaultValue.RSI1 = n;
	}

	/**
	 * RSI2
	 *
	 * @return int
	 */
	public int getRSI2() {
		return mSharedPreferences.getInt("RSI2", 12);
	}

	/**
	 * 设置RSI2
	 *
	 * @param n
	 *            int
	 */
	public void setRSI2(int n) {
		editor.putInt("RSI2", n);
		editor.commit();
		HqDefaultValue.RSI2 = n;
	}

	/**
	 * RSI3
	 *
	 * @return int
	 */
	public int getRSI3() {
		return mSharedPreferences.getInt("RSI3", 24);
	}

	/**
	 * 设置RSI3
	 *
	 * @param n
	 *            int
	 */
	public void setRSI3(int n) {
		editor.putInt("RSI3", n);
		editor.commit();
		HqDefaultValue.RSI3 = n;
	}

	public int getSelectAverageIndex() {
		return mSharedPreferences.getInt("averageIndex", 0);
	}

	public void setSelectAverageIndex(int index) {
		editor.putInt("averageIndex", index);
		editor.commit();
	}

	/**
	 * 选择数据展示的位置
	 *
	 * @return int
	 */
	public int getSelectDataIndex() {
		// Defaults to position 3 when nothing was stored.
		return mSharedPreferences.getInt("selectDataIndex", 3);
	}

	/**
	 * 设置选择k线上展示数据的位置
	 *
	 * @param index
	 *            int
	 */
	public void setSelectDataIndex(int index) {
		editor.putInt("selectDataIndex", index);
		editor.commit();
	}

	/**
	 * 重新设置所有参数
	 *
	 */
	public void setAllRestore() {
		// All fourteen puts share one commit, so the parameters are restored together.
		editor.putInt("MA1", 5);
		editor.putInt("MA2", 10);
		editor.putInt("MA3", 20);
		editor.putInt("BOLL1", 20);
		editor.putInt("BOLL2", 2);
		editor.putInt("MACD1", 12);
		editor.putInt("MACD2", 26);
		editor.putInt("MACD3", 9);
		editor.putInt("K", 9);
		editor.putInt("D", 3);
		editor.putInt("J", 3);
		editor.putInt("RSI1", 6);
		editor.putInt("RSI2", 12);
		editor.putInt("RSI3", 24);
		editor.commit();
		// The static copies are reset only after the commit, matching the single setters.
		HqDefaultValue.MA1 = 5;
		HqDefaultValue.MA2 = 10;
		HqDefaultValue.MA3 = 20;
		HqDefaultValue.BOLL1 = 20;
		HqDefaultValue.BOLL2 = 2;
		HqDefaultValue.MACD1 = 12;
		HqDefaultValue.MACD2 = 26;
		HqDefaultValue.MACD3 = 9;
		HqDefaultValue.K = 9;
		HqDefaultValue.D = 3;
		HqDefaultValue.J = 3;
		HqDefaultValue.RSI1 = 6;
		HqDefaultValue.RSI2 = 12;
		HqDefaultValue.RSI3 = 24;
		// Raises the change flag in a second commit so getChangeIndex reports the restore.
		changeIndex(true);
	}

	/**
	 * 改变指标设置
	 *
	 */
	public void changeIndex(boolean isChange) {
		// The flag stays as written until this is called again. Reading it does not clear it.
		editor.putBoolean("changeIndex", isChange);
		editor.commit();
	}

	/**
	 * 是否改变指标设置
	 *
	 * @return boolean
	 */
	public boolean getChangeIndex() {
		// Returns false when the flag was never written.
		return mSharedPreferences.getBoolean("changeIndex", false);
	}

	public static int getDefaultTabIndex() {
		return 1;
	}
}

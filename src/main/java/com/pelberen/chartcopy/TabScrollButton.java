/*
 * Horizontally scrolling row of selectable tabs, built in code from a list of titles. On the first
 * measure pass, setView turns each TabButtonItem into a RelativeLayout cell. The cell holds a
 * TextView and, when itemType is 1, a small 9dp icon; it is tagged with its index and added to one
 * LinearLayout child. Clicks and setPosition both go through changeSegment, which moves the
 * selected state and text color to one cell and, when cells are sized to their text, scrolls that
 * cell into view or to the center. With more than maxbuttonCount items the cells take their text's
 * width; otherwise they split the measured width equally.
 */
package com.pelberen.chartcopy;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelberen.app.R;

import java.util.ArrayList;

/**
 * 切换按钮
 */

public class TabScrollButton extends HorizontalScrollView implements
		View.OnClickListener {

	/* 内容字符串 ;分隔*/
	private ArrayList<TabButtonItem> contentStr;

	/**
	 * 文字大小
	 */
	private float textSize;

	/**
	 * 按下的文字颜色
	 */
	private int textPressColor;

	/**
	 * 正常的文字颜色
	 */
	private int textNormalColor;
	/**
	 * 整个控件的边框颜色 ，默认为蓝色
	 */
	private int strokeColor;
	/**
	 * 按钮默认的背景颜色，默认为透明
	 */
	private int normalFillColor;
	/**
	 * 按下去的背景色，默认为蓝色
	 */
	private int pressFillColor;

	/**
	 * 默认为1dp
	 */
	private int strokeWidth;

	/**
	 * 选中的位置，默认为0
	 */
	private int position = 0;

	/**
	 * Equal share of the width given to each cell. setView resets it to 0 and sets it only in
	 * equal-width mode, because the text-sized branch declares a local of the same name.
	 * changeSegment scrolls only while this is 0.
	 */
	private float buttonWidth;

	/**
	 * One cell per item, in build order. Each cell's child 0 is its TextView, which changeSegment
	 * relies on. This is null until the first setView.
	 */
	private ArrayList<RelativeLayout> relativelayoutList;

	private Context context;

	private int height;

	/**
	 * Measured width from the latest onMeasure. It is 0 before the first pass, which makes
	 * toCenter return at once.
	 */
	private int width;

	/**
	 * 切换选中的监听器
	 */
	public OnCheckedChangeListener onCheckedChangeListener = new OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(int index, RelativeLayout radioGroup) {
		}
	};

	/**
	 * Set once the first onMeasure has built the tabs, so later measure passes do not rebuild
	 * them.
	 */
	private boolean first;

	/**
	 * Above this many items, cells take their text's width and the row scrolls; at or below it,
	 * cells share the width equally. Only setView reads this, so set it before the build.
	 */
	public int maxbuttonCount = 5;
	private boolean shouldCenter;
	/**
	 * Checked only in onClick, so setPosition still moves the selection when this is false.
	 */
	private boolean isClick = true; // 能否被点击，默认为true
	
	/**
	 * Called from onClick after the selection has moved. index is the clicked cell's tag, and the
	 * second argument is that cell.
	 */
	public interface OnCheckedChangeListener {
		public void onCheckedChanged(int index, RelativeLayout segmentButton);
	}
	
	public TabScrollButton(Context context) {
		this(context, null);
	}

	/**
	 * Views are not built here but on the first measure. The buttonContent attribute is split on
	 * ';', so "Day;Week;Month" gives three titles.
	 */
	public TabScrollButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray typeArray = context.obtainStyledAttributes(attrs,
				R.styleable.SegmentButton);
		textPressColor = typeArray.getColor(
				R.styleable.SegmentButton_textPressColor, Color.WHITE);
		textNormalColor = typeArray.getColor(
				R.styleable.SegmentButton_textNormalColor, Color.GRAY);
		strokeColor = typeArray
				.getColor(R.styleable.SegmentButton_allstrokeColor,
						Color.BLUE);
		normalFillColor = typeArray.getColor(
				R.styleable.SegmentButton_normalFillColor, 0);
		pressFillColor = typeArray
				.getColor(R.styleable.SegmentButton_pressFillColor, Color.BLUE);
		textSize = typeArray
				.getFloat(R.styleable.SegmentButton_textSize, 16.0f);
		// Always 1dp in pixels rather than an attribute value, e.g. 3 px at 480 dpi.
		strokeWidth = (int) convertDpToPixel(1.0f);
		this.setHorizontalScrollBarEnabled(false);
		String contentString = typeArray
				.getString(R.styleable.SegmentButton_buttonContent);
		contentStr = new ArrayList<TabButtonItem>();
		if (contentString != null && !"".equals(contentString)) {
			// String.split drops trailing empty pieces, so "A;B;" gives two items while "A;;B"
			// gives three.
			String[] arr = contentString.split(";");
			for (int i = 0; i < arr.length; i++) {
				TabButtonItem buttonItem = new TabButtonItem();
				buttonItem.title = arr[i];
				contentStr.add(buttonItem);
			}
		}
		// Recycled only after every attribute has been read.
		typeArray.recycle();
	}

	/**
	 * 设置切换监听器
	 * 
	 */
	public void setOnCheckedChangeListener(
			OnCheckedChangeListener onCheckedChangeListener) {
		// onClick calls the listener with no null check, so this must not be null.
		this.onCheckedChangeListener = onCheckedChangeListener;
	}

	/**
	 * 是否滑动到中心位置
	 * 
	 */
	public boolean isShouldCenter() {
		return shouldCenter;
	}

	/**
	 * 设置是否滑动到中心位置
	 * 
	 */
	public void setShouldCenter(boolean shouldCenter) {
		this.shouldCenter = shouldCenter;
	}

	/**
	 * 给Segment设置内容
	 * 
	 * @param strArray
	 */
	public void setContentStr(String[] strArray) {
		// Only the titles change; the tabs stay as they are until refresh(). If contentStr is a
		// list that was passed to setContentArray, clearing it also empties the caller's list.
		contentStr.clear();
		for (int i = 0; i < strArray.length; i++) {
			TabButtonItem buttonItem = new TabButtonItem();
			buttonItem.title = strArray[i];
			contentStr.add(buttonItem);
		}
	}

	/**
	 * 给Segment设置内容
	 * 
	 * @param contentArray
	 */
	public void setContentArray(ArrayList<TabButtonItem> contentArray) {
		// Stores the caller's list itself, so the caller's later edits show up here. changeSegment
		// walks cells by this list's size, so call refresh() after changing it.
		contentStr = contentArray;
	}

	/**
	 * 设置位置
	 * 
	 * @param index
	 */
	public void setPosition(int index, boolean isAnim) {
		// Unlike a click, this ignores isClick and does not notify the listener. Before the cells
		// exist, only position is stored, and the next setView uses it.
		position = index;
		changeSegment(index, isAnim);
	}

	/**
	 * 设置位置
	 * 
	 * @param index
	 */
	public void setPosition(int index) {
		position = index;
		changeSegment(index, true);
	}

	/**
	 * 字体大小
	 * 
	 */
	public float getTextSize() {
		return textSize;
	}

	/**
	 * 设置字体大小
	 * 
	 */
	public void setTextSize(float textSize) {
		// Applied as dp, and only when setView next builds the tabs.
		this.textSize = textSize;
	}

	/**
	 * 按下字体颜色
	 * 
	 */
	public int getTextPressColor() {
		return textPressColor;
	}

	/**
	 * 设置按下的字体颜色
	 * 
	 */
	public void setTextPressColor(int textPressColor) {
		// changeSegment also reads this, so built tabs pick it up on their next selection change.
		this.textPressColor = textPressColor;
	}

	/**
	 * 正常字体的颜色
	 * 
	 */
	public int getTextNormalColor() {
		return textNormalColor;
	}

	/**
	 * 设置正常字体的颜色
	 * 
	 */
	public void setTextNormalColor(int textNormalColor) {
		this.textNormalColor = textNormalColor;
	}

	/**
	 * 边框色
	 * 
	 */
	public int getStrokeColor() {
		return strokeColor;
	}

	/**
	 * 设置边框色
	 * 
	 */
	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}

	/**
	 * 正常填充色
	 * 
	 */
	public int getNormalFillColor() {
		return normalFillColor;
	}

	/**
	 * 设置正常填充色
	 * 
	 */
	public void setNormalFillColor(int normalFillColor) {
		this.normalFillColor = normalFillColor;
	}

	/**
	 * 按下填充色
	 * 
	 */
	public int getPressFillColor() {
		return pressFillColor;
	}

	/**
	 * 设置按下填充色
	 * 
	 */
	public void setPressFillColor(int pressFillColor) {
		this.pressFillColor = pressFillColor;
	}

	/**
	 * 边框宽度
	 * 
	 */
	public int getStrokeWidth() {
		return strokeWidth;
	}

	/**
	 * 设置边框宽度
	 * 
	 */
	public void setStrokeWidth(int strokeWidth) {
		// Each background reads this when setView builds it, so the new width shows only after
		// refresh().
		this.strokeWidth = strokeWidth;
	}

	/**
	 * 单个Button的宽度
	 * 
	 */
	public float getButtonWidth() {
		return buttonWidth;
	}

	/**
	 * 设置Button的宽度
	 * 
	 */
	public void setButtonWidth(float buttonWidth) {
		// A nonzero value stops changeSegment from scrolling until setView resets it to 0.
		this.buttonWidth = buttonWidth;
	}

	public void refresh() {
		// Rebuilds every cell from contentStr with the current settings.
		setView();
	}

	@SuppressWarnings("deprecation")
	private Drawable getDrawable(int index) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setStroke(strokeWidth, strokeColor);
		LayerDrawable layerDrawable = new LayerDrawable(
				new Drawable[] { gradientDrawable });
		switch (index) {
		case 0:
			gradientDrawable.setColor(normalFillColor);
			layerDrawable.setLayerInset(0, -strokeWidth * 2, -strokeWidth * 2,
					-strokeWidth * 2, -strokeWidth * 2);
			return layerDrawable;
		case 1:
			gradientDrawable.setColor(pressFillColor);
			layerDrawable.setLayerInset(0, -strokeWidth * 2, -strokeWidth * 2,
					-strokeWidth * 2, strokeWidth * 2);
			return layerDrawable;
		}
		return layerDrawable;
	}

	private Drawable getSelector() {
		StateListDrawable stateListDrawable = new StateListDrawable();
		Drawable select = getDrawable(1);
		stateListDrawable.addState(new int[] { android.R.attr.state_selected },
				select);
		// StateListDrawable uses the first matching entry, and the empty state matches anything,
		// so it must come after the selected entry.
		stateListDrawable.addState(new int[] {}, getDrawable(0));
		return stateListDrawable;
	}

	private float convertDpToPixel(float dp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Scales by densityDpi over 160, e.g. 30dp at 480 dpi gives 90 px.
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	@SuppressWarnings("deprecation")
	private void setView() {
		// With no titles, the previously built views stay as they are.
		if (contentStr == null || contentStr.size() == 0)
			return;

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		linearLayout.setLayoutParams(layoutParams);

		// HorizontalScrollView takes one direct child, so the old row is removed before the new
		// one is added.
		this.removeAllViews();
		if (relativelayoutList == null) {
			relativelayoutList = new ArrayList<RelativeLayout>();
		} else {
			relativelayoutList.clear();
		}
		buttonWidth = 0;
		final int size = contentStr.size();
		for (int i = 0; i < size; i++) {
			RelativeLayout relativeLayout = new RelativeLayout(context);
			TextView button = new TextView(context);
			button.setBackgroundDrawable(getSelector());
			// The text size must be set before calcuLength measures with this view's paint.
			button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
			button.setText(contentStr.get(i).title);

			// If position is outside 0..size-1, no cell is selected.
			if (i == position) {
				button.setSelected(true);
				button.setTextColor(textPressColor);
			} else {
				button.setSelected(false);
				button.setTextColor(textNormalColor);
			}

			if (contentStr.size() > maxbuttonCount) {
				int textLength = calcuLength(button.getText().toString(),
						button);
				// This local shadows the field, so the field keeps the 0 it was given above.
				float buttonWidth = textLength;

				LinearLayout.LayoutParams btLayoutParams = new LinearLayout.LayoutParams(
						(int) (buttonWidth + convertDpToPixel(30.0f)),
						LayoutParams.MATCH_PARENT);
				relativeLayout.setLayoutParams(btLayoutParams);

				button.setGravity(Gravity.CENTER);
				button.setPadding(0, 0, 0, 0);
				int btWidth = (int) (buttonWidth + convertDpToPixel(5.0f));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						btWidth, LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				button.setLayoutParams(params);

				relativeLayout.addView(button);

				// A 9dp icon is pinned 3dp from the cell's top-right corner.
				if (contentStr.get(i).itemType == 1) {
					int width = (int) convertDpToPixel(9.0f);
					RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(
							width, width);
					layout_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layout_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					layout_params.setMargins(0,
							(int) convertDpToPixel(3.0f), (int) convertDpToPixel(3.0f), 0);
					TextView layout = new TextView(context);
					layout.setLayoutParams(layout_params);
					layout.setBackgroundDrawable(context.getResources()
							.getDrawable(R.drawable.ic_add));
					layout.setTextColor(context.getResources().getColor(
							R.color.white));
					layout.setGravity(Gravity.CENTER);
					relativeLayout.addView(layout);
				}

			} else {
				// For example, 1080 px across 4 items gives each cell 270 px.
				buttonWidth = (float) width / contentStr.size();
				// Every TextView is sized from the same reference string, so widths do not depend
				// on the titles.
				int textLength = calcuLength("MACD", button);
				LinearLayout.LayoutParams btLayoutParams = new LinearLayout.LayoutParams(
						(int) buttonWidth, LayoutParams.MATCH_PARENT);
				relativeLayout.setLayoutParams(btLayoutParams);

				button.setGravity(Gravity.CENTER);
				button.setPadding(0, 0, 0, 0);
				int btWidth = (int) (textLength + convertDpToPixel(16.0f));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						btWidth, LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				button.setLayoutParams(params);
				relativeLayout.addView(button);

				if (contentStr.get(i).itemType == 1) {
					// Used as the right margin, so the icon starts where a MACD-width centered
					// text ends. With a 270 px cell, 90 px of text and density 3: (270-90)/2 - 27
					// = 63 px. The icon then spans 180 to 207.
					int leftPadding = (int) ((buttonWidth - textLength) / 2.0f - convertDpToPixel(9.0f));
					int width = (int) convertDpToPixel(9.0f);
					RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(
							width, width);
					layout_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layout_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					layout_params.setMargins(0, (int) convertDpToPixel(3.0f),
							leftPadding, 0);
					TextView layout = new TextView(context);
					layout.setLayoutParams(layout_params);
					layout.setBackgroundDrawable(context.getResources()
							.getDrawable(R.drawable.ic_add));
					layout.setTextColor(context.getResources().getColor(
							R.color.white));
					layout.setGravity(Gravity.CENTER);
					relativeLayout.addView(layout);
				}
			}

			// onClick reads this tag to get the cell's index.
			relativeLayout.setTag(i);
			linearLayout.addView(relativeLayout);
			relativeLayout.setOnClickListener(this);
			relativelayoutList.add(relativeLayout);
		}

		this.addView(linearLayout);

		// Jumps to center the selected cell without animation.
		if (shouldCenter)
			toCenter(position);
	}

	/**
	 * Get current position
	 * 
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * Returns the pixel width of the string's ink bounds at the paint's current text size.
	 */
	private int calcuLength(String str, TextView view) {
		Rect bounds = new Rect();
		TextPaint paint = view.getPaint();
		paint.getTextBounds(str, 0, str.length(), bounds);
		int width = bounds.width();
		return width;
	}

	/**
	 * 执行点击事件
	 * 
	 * @param index
	 */
	public void perFormClick(int index) {
		// Goes through onClick, so it honors isClick and notifies the listener. The list must
		// already be built and index must be in range.
		RelativeLayout relativeLayout = relativelayoutList.get(index);
		relativeLayout.performClick();
	}

	@Override
	public void onClick(View v) {
		if (isClick) {
			RelativeLayout relativeLayout = (RelativeLayout) v;
			int index = (Integer) relativeLayout.getTag();
			changeSegment(index, true);
			// The selection moves before the listener runs, so getPosition already returns the new
			// index inside the callback.
			onCheckedChangeListener.onCheckedChanged(index, relativeLayout);
		}
	}

	/**
	 * 设置能否点击，默认为true
	 * 
	 * @param isClick
	 */
	public void setIsClick(boolean isClick) {
		this.isClick = isClick;
	}

	/**
	 * Only indexes in range update position. The loop pairs contentStr with relativelayoutList, so
	 * the two must have the same size.
	 */
	private void changeSegment(final int index, final boolean isAnim) {
		if (relativelayoutList == null || relativelayoutList.size() == 0)
			return;
		for (int i = 0; i < contentStr.size(); i++) {
			if (index == i) {
				relativelayoutList.get(i).getChildAt(0).setSelected(true);
				((TextView) relativelayoutList.get(i).getChildAt(0))
						.setTextColor(textPressColor);
				position = i;
			} else {
				relativelayoutList.get(i).getChildAt(0).setSelected(false);
				((TextView) relativelayoutList.get(i).getChildAt(0))
						.setTextColor(textNormalColor);
			}
		}
		// Scrolling happens only while buttonWidth is 0, which is normally the text-sized,
		// scrolling mode.
		if (buttonWidth == 0) {
			if (shouldCenter) {
				srcollToCenter(index);
			} else {
				// A right edge of 0 means the cells have not been laid out, so the same call is
				// posted again after 50 ms.
				int right = relativelayoutList.get(index).getRight();
				if (right == 0) {
					// 尚未布局完成，稍后重试
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							changeSegment(index, isAnim);
						}
					}, 50);
				}
				// If the cell's right edge is past the visible area, scroll so it lines up with
				// the right side. With right 1300, scrollX 0 and width 1080, the target is 220.
				if ((right - getScrollX()) > width) {
					int offset = right - width;
					scrollAnim(offset, isAnim);
				}
				int left = relativelayoutList.get(index).getLeft();
				if ((getScrollX() - left) > 0) {
					// This works out to left, so the cell's left edge lines up with the visible
					// left side. With scrollX 300 and left 200, the target is 200.
					int offset = getScrollX() - (getScrollX() - left);
					scrollAnim(offset, isAnim);
				}
			}
		}
	}
	
	/**
	 * The target is the cell center minus half the view width. A cell from 600 to 800 in a 1080 px
	 * view gives 800 - 640 = 160.
	 */
	private void srcollToCenter(int position) {
		int right = relativelayoutList.get(position).getRight();
		int viewWidth = relativelayoutList.get(position).getWidth();
		scrollAnim(right - (width + viewWidth) / 2);
	}

	private void toCenter(final int position) {
		if (width == 0)
			return;
		int right = relativelayoutList.get(position).getRight();
		int viewWidth = relativelayoutList.get(position).getWidth();
		// A cell width of 0 means layout is still pending, so this retries every 50 ms until the
		// cell has a width.
		if (viewWidth == 0) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					toCenter(position);
				}
			}, 50);
		} else {
			scrollAnim(right - (width + viewWidth) / 2, false);
		}
	}

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void scrollAnim(int l, boolean isAnim) {
		// ObjectAnimator exists only from Honeycomb on, so older versions use smoothScrollTo
		// instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			if (isAnim)
				smoothScrollTo(l, 0);
			else
				scrollTo(l, 0);
		} else {
			if (isAnim) {
				ObjectAnimator object = ObjectAnimator
						.ofInt(this, "scrollX", l);
				object.setDuration(300);
				object.start();
			} else {
				scrollTo(l, 0);
			}
		}
	}

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void scrollAnim(int l) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			smoothScrollTo(l, 0);
		} else {
			ObjectAnimator object = ObjectAnimator.ofInt(this, "scrollX", l);
			object.setDuration(300);
			object.start();
		}
	}

	/**
	 * Valid only after setView has built the cells.
	 */
	public RelativeLayout getSegmentButton(int index) {
		return relativelayoutList.get(index);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Stored on every pass, so scroll math uses the latest width.
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
		if (!first) {
			setView();
			first = true;
			// The tabs made by setView are measured in this same pass, or they stay 0 wide.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}

/*
 * Binds InstantInfo items into item_instant_information rows. Type 0 items show their
 * title_content as HTML in tvHourContent. Every other type is treated as a calendar entry: its
 * '#'-separated content fills the ll_cjrl block, including a flag image and a star rating. After
 * either branch, every row fills its time, day and month from created_at. The first row shows the
 * date header and makes divider view1 INVISIBLE, keeping its space. Every other row hides the
 * header and shows the divider.
 */
package com.pelberen.app.news.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.InstantInfo;
import com.pelberen.util.GlideUtil;

public class InstantInfoAdapter extends BaseQuickAdapter<InstantInfo, BaseViewHolder> {

    public InstantInfoAdapter() {
        super(R.layout.item_instant_information, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstantInfo item) {
        View view = helper.getView(R.id.view1);
        TextView tvHourContent = helper.getView(R.id.tvHourContent);
        if (helper.getLayoutPosition() != 0) {
            helper.setGone(R.id.lnItemHourDate, false);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
            helper.setGone(R.id.lnItemHourDate, true);
        }

        if (item.getType() == 0) {
            helper.setGone(R.id.tvHourContent, true);
            helper.setGone(R.id.ll_cjrl, false);
            String content = item.getTitle_content();
            // Two class attributes are rewritten as inline colour styles before Html.fromHtml
            // parses the text. For example, class="important-text" becomes style="color:#e74c3c".
            String str = content.replaceAll("class=\"h-note-text\"", "style=\"color:#7788ab\"");
            String s = str.replaceAll("class=\"important-text\"", "style=\"color:#e74c3c\"");
            // The base text colour is decided by getContent, not by the title_content being
            // displayed. Content starting with "0#0#" turns red, and anything else gets gray
            // #666666.
            if (item.getContent().startsWith("0#0#")) {
                tvHourContent.setTextColor(Color.parseColor("#e74c3c"));
            } else {
                tvHourContent.setTextColor(Color.parseColor("#666666"));
            }
            helper.setText(R.id.tvHourContent, Html.fromHtml(s));
        } else {
            helper.setGone(R.id.tvHourContent, false);
            helper.setGone(R.id.ll_cjrl, true);

            try {
                // calendar entry fields are separated by '#'
                String content = item.getContent();
                // The fields used are 2 name, 3 previous value, 4 forecast, 5 actual, 6 star
                // rating, 7 rate text and 9 flag image name. At least ten fields must survive the
                // split. String.split drops trailing empty fields, so content whose field 9 is
                // empty also ends up too short. A too-short array throws here and falls into the
                // catch below.
                String[] split = content.split("#");
                String name = split[2];
                String front = split[3];
                String predict = split[4];
                String result = split[5];
                String rate = split[7];
                String star = split[6];
                String img = split[9];
                float rating = Float.parseFloat(star);
                ImageView ivCountry = helper.getView(R.id.ivCountry);
                TextView tvDuokong = helper.getView(R.id.tv_duokong);
                RatingBar ratingBar = helper.getView(R.id.ratingBar);
                // Hides the no-event placeholder whenever the entry parsed far enough to reach
                // this line.
                helper.setGone(R.id.llFinanceCalenderNoEvent, true);
                helper.setText(R.id.tvFinanceCalenderTitle, name);
                // Each empty value is shown as "--" after its label. For example, an empty actual
                // gives the actual label followed by ":--".
                helper.setText(R.id.tvFinanceJieGuo, mContext.getString(R.string.actual) + ":" + (TextUtils.isEmpty(result) ? "--" : result));
                helper.setText(R.id.tvFinanceQianZhi, mContext.getString(R.string.former_value) + ":" + (TextUtils.isEmpty(front) ? "--" : front));
                helper.setText(R.id.tvFinanceYuCe, mContext.getString(R.string.predict) + ":" + (TextUtils.isEmpty(predict) ? "--" : predict));
                // The tag starts hidden and is shown only when the rate text contains one of the
                // two characters. "多" is tested first, so text containing both gets the green "利空
                // 美元" style.
                helper.setGone(R.id.tv_duokong, false);

                if (rate.contains("多")) {
                    helper.setGone(R.id.tv_duokong, true);
                    helper.setText(R.id.tv_duokong, "利空 美元");
                    tvDuokong.setTextColor(ContextCompat.getColor(mContext, R.color.common_green));
                    tvDuokong.setBackgroundResource(R.drawable.shape_common_green_stoke_corner3);
                } else if (rate.contains("空")) {
                    helper.setGone(R.id.tv_duokong, true);
                    helper.setText(R.id.tv_duokong, "利多 美元");
                    tvDuokong.setTextColor(ContextCompat.getColor(mContext, R.color.common_red));
                    tvDuokong.setBackgroundResource(R.drawable.shape_common_red_stoke_corner3);
                }
                // The flag is fetched by field 9's name from a fixed CDN path with a .png suffix,
                // using placeholder 0.
                String circularFlagImgUrl = "https://cdn.jin10.com/assets/img/commons/flag/flash/" +
                        img +
                        ".png";
                GlideUtil.load(mContext, ivCountry, circularFlagImgUrl, 0);
                // A non-numeric rating throws where it is parsed, before any view is set.
                ratingBar.setRating(rating);
            } catch (Exception e) {
                helper.setText(R.id.tvFinanceCalenderTitle, "");
                helper.setText(R.id.tvFinanceJieGuo, "");
                helper.setText(R.id.tvFinanceQianZhi, "");
                helper.setText(R.id.tvFinanceYuCe, "");
                helper.setGone(R.id.tv_duokong, false);
                helper.setImageDrawable(R.id.ivCountry, null);
                helper.setRating(R.id.ratingBar, 0f);
            }
        }

        // created_at is expected as "date time", with a date of the form y-m-d. If it is
        // malformed, the exception is swallowed and the time, day and month views keep whatever
        // text they already had.
        try {
            String date = item.getCreated_at().split(" ")[0];
            String hour = item.getCreated_at().split(" ")[1];
            helper.setText(R.id.tvHourTime, hour);
            // The day and month are padded to two digits, so a day field of 5 shows as "05". The
            // month also gets "月" appended.
            String day = date.split("-")[2];
            if (day.length() == 1) {
                day = "0" + day;
            }
            helper.setText(R.id.tvHourDate, day);
            String month = date.split("-")[1];
            if (month.length() == 1) {
                month = "0" + month;
            }
            helper.setText(R.id.tvHourMonth, month + "月");
        } catch (Exception e) {

        }
    }
}

/*
 * Renders message rows with date, title, description, an optional image and a "new" badge for
 * unread messages. Read state lives in a preference set of message ids. A tap on a row first
 * reports the message's msgId to an optional listener, then navigates by the message type: a web
 * page, a quotation or learning screen, the main screen with an EventBus action, or an external or
 * video link. After navigating, the tap marks the message read and refreshes the list so the badge
 * disappears.
 */
package com.pelberen.app.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.learning.activity.VideoPlayActivityForPush;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.Msg;
import com.pelberen.entity.event.ToAction;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class MsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {
    /**
     * Fixed at construction; decides which host serves the image and, for Content messages, which
     * URL form is used.
     */
    private final int msgTypeId;

    public MsgAdapter(int msgTypeId) {
        super(R.layout.item_msg,null);
        this.msgTypeId = msgTypeId;
    }

    private OnMsgHitListener onMsgHitListener;

    public void setOnMsgHitListener(OnMsgHitListener onMsgHitListener) {
        this.onMsgHitListener = onMsgHitListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Msg item) {
        ImageView ivImage = helper.getView(R.id.iv);
        TextView tvNew = helper.getView(R.id.tv_new);
        helper.setText(R.id.tv_date,item.getCreated());
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getDescription());
        if (TextUtils.isEmpty(item.getImage())) {
            ivImage.setVisibility(View.GONE);
        }
        else {
            ivImage.setVisibility(View.VISIBLE);
            if( ( msgTypeId == 3 || msgTypeId == 0 ) &&
                    !TextUtils.isEmpty(item.getMsgId()) ) {
                GlideUtil.load(mContext, ivImage, "https://images" + HostInfo.getSUFFIX() + item.getImage(), 0);
            }

            else {
                GlideUtil.load(mContext, ivImage, HostInfo.getHost("WEB") + "/" + item.getImage(), 0);
            }
        }

        // Ids are stored as strings, so the numeric id is turned into a string before the lookup;
        // a found id hides the badge.
        if(PreferenceUtil.getReadMsgIdsSet().contains(""+item.getId())){
            tvNew.setVisibility(View.GONE);
        }else{
            tvNew.setVisibility(View.VISIBLE);
        }
        helper.itemView.setOnClickListener(view -> {
                // The hit listener fires for any tap on a message with a msgId, before the type is
                // checked, so it runs even when the tap leads nowhere.
                if( onMsgHitListener != null && !TextUtils.isEmpty(item.getMsgId())) {
                    onMsgHitListener.onMsgHit(item.getMsgId());
                }
                // A message with an empty type returns here, so it is neither marked read nor
                // refreshed.
                if(TextUtils.isEmpty(item.getType())) {
                    return;
                }

                switch (item.getType()){
                    case "Content":
                        String url;
                        // For msgTypeId 0 the msgId URL is always used, even if msgId is empty.
                        // Other lists fall back to /app/message/<id> when msgId is empty.
                        if(msgTypeId == 0){
                            url = HostInfo.getHost("WEB") + "/app/messages.html?msgId=" + item.getMsgId();
                        }else {
                            if(!TextUtils.isEmpty(item.getMsgId())){
                                url = HostInfo.getHost("WEB") + "/app/messages.html?msgId=" + item.getMsgId();
                            }else {
                                url = HostInfo.getHost("WEB") + "/app/message/" + item.getId();
                            }
                        }
                        H5Activity.startActivity(mContext,item.getTitle(),url);
                        break;
                    case "Category":
                        String family = item.getFamily();
                        // The family is checked first against quotation actions, then against
                        // video actions. Anything else opens the main screen and posts a ToAction
                        // event carrying the family.
                        if(QuotationManager.getQuoActions().contains(family)){
                            QuotationDetailActivity.startActivity(mContext,QuotationManager.getCode(family));
                        }else if(InvestLearningActivity.getVideoActions().contains(family)){
                            InvestLearningActivity.startActivityForPush(mContext,family);
                        }
                        else {
                            MainActivity.startActivityForPush(mContext);
                            EventBus.getDefault().post(new ToAction(family));
                        }

                        break;
                    case "Exlink":
                        String ex_link = item.getEx_link();
                        if(ex_link.contains("video_detail")){//视频链接
                            // The video id is the text after "video_detail/" with ".html" removed,
                            // e.g. ".../video_detail/123.html" gives "123".
                            String id = ex_link.split("video_detail/")[1].replace(".html","");
                            VideoPlayActivityForPush.startActivity(mContext,id);
                        }else {
                            H5Activity.startActivityForPush(mContext,item.getTitle(),ex_link);
                        }
                        break;
                }
                // Reached for Content, Category, Exlink and any unmatched type alike. A full
                // refresh rebinds every row so the badge check above runs again with the new id.
                PreferenceUtil.addReadMsgId(""+item.getId());
                notifyDataSetChanged();
        });

    }

    public interface OnMsgHitListener {
        void onMsgHit(String msgId);
    }

}

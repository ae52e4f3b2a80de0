package com.pelberen.app.mine.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.MsgRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Msg;
import com.pelberen.entity.MsgBundle;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 消息中心。TYPE_SYS comes from the user server (/tw/user/findMessages, items carry a msgId); the
 * other types are msg_type_id values of /api/getMsgListByType. The same value is the msgTypeId
 * that MsgAdapter is built with.
 */
public class MsgViewModel {

    public static final int TYPE_SYS = 0;
    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_QUO = 2;
    public static final int TYPE_TRADE = 3;
    public static final int TYPE_TODAY = 4;

    @Inject
    MsgRepository msgRepository;
    @Inject
    UserRepository userRepository;

    public MsgViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    /**
     * 站内消息详情（推送 type 7）
     */
    public Flowable<Result<Msg>> findMessagesDetail(String msgId) {
        return userRepository.findMessagesDetail(msgId);
    }

    /**
     * 消息详情（其他推送）
     */
    public Flowable<Result<Msg>> getMsgById(String id) {
        return msgRepository.getMsgById(id);
    }

    /**
     * msgType "1" asks the user server for messages rather than announcements ("0").
     */
    public Flowable<Result<List<Msg>>> getMsgList(int type) {
        if (type == TYPE_SYS) {
            return userRepository.findMessages("1");
        }
        return msgRepository.getMsgListByType(type);
    }

    /**
     * One list per category. A failed category gives an empty list, so one bad request does not
     * blank the others. No source feeds the 优惠 list, so it stays empty.
     */
    public Flowable<MsgBundle> getMsgBundle() {
        return Flowable.zip(getMsgList(TYPE_ACTIVITY), getMsgList(TYPE_TRADE), getMsgList(TYPE_QUO),
                getMsgList(TYPE_TODAY), getMsgList(TYPE_SYS),
                (activity, trade, quo, today, sys) -> new MsgBundle(valueOf(activity), valueOf(trade),
                        valueOf(quo), valueOf(today), valueOf(sys), new ArrayList<>()));
    }

    /**
     * 标记已读
     */
    public Flowable<Result<String>> msgHit(String msgId) {
        return userRepository.msgHit(msgId);
    }

    private static List<Msg> valueOf(Result<List<Msg>> result) {
        if (result.isSuccess() && result.getValue() != null) {
            return result.getValue();
        }
        return new ArrayList<>();
    }
}

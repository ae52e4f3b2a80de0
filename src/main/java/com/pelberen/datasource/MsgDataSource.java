/*
 * Contract for reading messages by type, by id, or one page of a type, each delivered as a
 * Flowable of Result.
 */
package com.pelberen.datasource;

import com.pelberen.entity.Msg;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

public interface MsgDataSource {


    Flowable<Result<List<Msg>>> getMsgListByType(int msg_type_id);//按类型获取消息列表

    Flowable<Result<Msg>> getMsgById(String id);//消息详情

    Flowable<Result<List<Msg>>> getMsgListByTypePage(int msg_type_id, int page_size, int page);//分页获取

}

/*
 * Declares GETs for one message by id and for messages by type, returned either whole or paged.
 * The paged call adds page_size and page to msg_type_id, while the unpaged call sends msg_type_id
 * alone.
 */
package com.pelberen.datasource.http;

import com.pelberen.entity.Msg;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MsgHttpService {
    /**
     * 根据消息id获取消息详情
     */
    @GET("/api/getMsgById")
    Flowable<Result<Msg>> getMsgById(@Query("id") String id);

    /**
     * 根据消息分类id获取消息列表（无分页）
     */
    @GET("/api/getMsgListByType")
    Flowable<Result<List<Msg>>> getMsgListByType(@Query("msg_type_id") int msg_type_id);

    /**
     * 根据消息分类id获取消息列表（分页）
     */
    @GET("/api/getMsgListByType2")
    Flowable<Result<List<Msg>>> getMsgListByTypePage(@Query("msg_type_id") int msg_type_id, @Query("page_size") int page_size, @Query("page") int page);
}

/*
 * Serves the message contract by forwarding each call to the injected HTTP service and composing
 * in MySchedulerTransformer. Any stream error then becomes a Result built by Result.fail, so
 * subscribers receive failures as a value rather than as onError.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.http.MsgHttpService;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.entity.Msg;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injector scope; the only state it holds is the service reference.
 */
@Singleton
public class MsgRepository implements MsgDataSource {
    private final MsgHttpService msgHttpService;

    @Inject
    public MsgRepository(MsgHttpService msgHttpService) {
        this.msgHttpService = msgHttpService;
    }


    @Override
    public Flowable<Result<List<Msg>>> getMsgListByType(int msg_type_id) {
        // onErrorReturn comes after compose, so it also catches errors raised inside the
        // transformer. The stream completes after emitting the failure Result.
        return msgHttpService.getMsgListByType(msg_type_id)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<Msg>> getMsgById(String id) {
        return msgHttpService.getMsgById(id)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<Msg>>> getMsgListByTypePage(int msg_type_id, int page_size, int page) {
        return msgHttpService.getMsgListByTypePage(msg_type_id, page_size, page)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

}

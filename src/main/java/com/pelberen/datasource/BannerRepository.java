/*
 * Serves banner lists by category from a local BannerDao cache and from BannerHttpService. The
 * cached list is emitted first, then the server result, which refreshes the cache when it
 * succeeds. getHomeBanner and getVideoBanner are fixed-category shortcuts over getBannerByCatId,
 * and clear empties the whole cache.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.dao.BannerDao;
import com.pelberen.datasource.http.BannerHttpService;
import com.pelberen.entity.Banner;
import com.pelberen.entity.Result;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BannerRepository implements BannerDataSource {
    private BannerHttpService mBannerHttpService;
    private  BannerDao mBannerDao;

    @Inject
    public BannerRepository( BannerHttpService BannerHttpService, BannerDao BannerDao) {
        mBannerHttpService = BannerHttpService;
        mBannerDao = BannerDao;
    }

    @Override
    public Flowable<Result<List<Banner>>> getBannerByCatId(String catId) {
        // Cached banners first, then the server's, which replace the cache on success
        Flowable<Result<List<Banner>>> local = Flowable.create((FlowableEmitter<List<Banner>> e) -> {
            e.onNext(mBannerDao.findBannerByCatId(catId));
            e.onComplete();
        }, BackpressureStrategy.BUFFER)
                .map(Result::success);

        // The cache changes only on a successful response. The old rows for this category are
        // deleted, then each new item is tagged with catId before insertion so findBannerByCatId
        // can find it later. A successful null or empty list leaves the category empty.
        Flowable<Result<List<Banner>>> remote = mBannerHttpService.getBannerByCatId(catId)
                .doOnNext(result -> {
                    if (result.isSuccess()) {
                        List<Banner> oldItems = mBannerDao.findBannerByCatId(catId);
                        if (!oldItems.isEmpty()) mBannerDao.deleteAll(oldItems);

                        List<Banner> items = result.getValue();
                        if (null != items && !items.isEmpty()) {
                            for (Banner item : items) {
                                item.setCatId(catId);
                            }
                            mBannerDao.insertAll(items);
                        }
                    }
                });

        // concat subscribes to remote only after local completes, so subscribers get the cached
        // Result and then the server Result. An error in either becomes one Result.fail and ends
        // the stream, so a local failure also skips the server call.
        return Flowable.concat(local, remote)
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable clear() {
        // The full list is emitted before it is deleted, so the subscriber receives the rows that
        // were removed.
        return Flowable.create(e -> {
            List<Banner> channels = mBannerDao.findAll();
            e.onNext(channels);
            mBannerDao.deleteAll(channels);
            e.onComplete();
        }, BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<Result<List<Banner>>> getHomeBanner() {
        // Fixed category ids; both shortcuts use the same cache-then-server path.
        return getBannerByCatId("115");
    }

    @Override
    public Flowable<Result<List<Banner>>> getVideoBanner() {
        return getBannerByCatId("179");
    }
}

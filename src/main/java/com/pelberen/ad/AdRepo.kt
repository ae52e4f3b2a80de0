package com.pelberen.ad

/**
 * 广告数据仓库，由 AdDelegate.provideRepo 提供；应用内尚无调用其成员的代码
 */
interface AdRepo

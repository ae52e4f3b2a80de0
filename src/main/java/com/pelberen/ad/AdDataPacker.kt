package com.pelberen.ad

/**
 * 广告数据打包器，由 AdDelegate.provideAdDataPacker 提供；应用内尚无调用其成员的代码
 */
interface AdDataPacker

/*
 * Subclass of JPush's JCommonService that adds no behavior of its own.
 */
package com.pelberen.app.receiver;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}

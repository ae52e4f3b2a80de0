/*
 * Static face settings; licenseID is read from LICENSE_ID metadata when the class first loads.
 */
package com.pelberen.util.face;

import com.pelberen.util.AppUtil;

public class Config {

    public static String secretKey = "替换为你的secretKey(sk)";
    public static String licenseID = AppUtil.getMetaDataValue("LICENSE_ID");
    public static String licenseFileName = "替换为你的license文件";

}

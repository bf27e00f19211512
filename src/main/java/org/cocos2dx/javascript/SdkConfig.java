/*
 * Public static fields that the whole app reads. None is final, so tests can overwrite
 * CompanyName, and Screen.resetDevice puts "bby" back after each test.
 */
package org.cocos2dx.javascript;

/**
 * The settings of this build: the log tag, the company that publishes it and the texts that
 * the main screen shows.
 */
public class SdkConfig {
    public static String TAG = "GameSdk";
    //是否第一次进入游戏，PrivacyCheck写入
    public static boolean isFirstToGame = true;
    //公司代号，MainActivity.getCompanyName和getEMail据此查找
    public static String CompanyName = "bby";
    //著作权人
    public static String zzqr = "示例主体丁";
    //软件著作权登记号
    public static String rzdjh = "2026SR0000000";
}

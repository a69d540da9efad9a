/*
 * Gets the current time from the network on a new background thread: it connects to each url in a
 * list in turn and takes the Date value the server reports. The first positive timestamp wins, and
 * failing sites are skipped. A comma-separated "common.time.urls" system property replaces the
 * default list. The result reaches callbackTime.gettime on that background thread, so callers must
 * move to the UI thread before touching views.
 */
package com.galnera.mobile.common.ui.widget.NetWebCommon;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通过访问主流网站来获取到网络的标准时间
 */

public class NetTimeUtils {
    private boolean istime = false;

    //将字符串转为时间
    public static Date ConverStringDateToDate(String userTime) {
        // Returns null when the text does not match yyyy-MM-dd HH:mm:ss; the stack trace is
        // printed and no exception escapes.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = sdf.parse(userTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    public void getNetTime(final callbackTime callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                istime = false;
        String[] websites = System.getProperty("common.time.urls", "http://www.baidu.com,"
                + "http://www.bjtime.cn,http://www.taobao.com,"
                + "http://www.ntsc.ac.cn,http://www.360.cn,"
                + "http://www.beijing-time.org").split(",");
                // The callback receives this fixed date when no site yields a positive timestamp.
                Date date = ConverStringDateToDate("1997-01-01 00:00:00");
        for (int i = 0; i < websites.length; i++) {
            try {
                URL url = new URL(websites[i]);
                URLConnection uc = url.openConnection();
                uc.connect();// 发出链接
                long ld = uc.getDate(); // 取得网站日期时间（时间戳）
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                        boolean b = ld <= 0;
                if (!b && !istime) {
                    date = new Date(ld); // 转换为标准时间对象
                    istime = true;
                    break;
                }
            } catch (Exception e) {
                // 该网站不可用时尝试下一个
            }

        }
                if (callback != null) {
                    callback.gettime(date);
                }
            }
        }).start();

    }

    public interface callbackTime {
        void gettime(Date date);
    }

}

/*
 * Fetches a coarse, IP-based location from one of two HTTP lookup addresses and returns the
 * response text through a Callback. getLocationByIp runs on a new thread: it reads the body with
 * doPostNative, turns backslash-u escapes into characters with compileString, and judges success
 * by the length of what remains. For TYPE_REQ_URL_TAOBAO, getlocalip supplies the Wi-Fi address
 * that is appended to the query. One shared instance keeps the context from the first getInstance
 * call.
 */
package com.belnofen.mrzd.location;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通过 ip 转换地理位置信息
 */
public class IpLocationUtils {


    /**
     * Request types for getLocationByIp. Any other value produces an empty result and hence
     * onFailure.
     */
    public static final int TYPE_REQ_URL_SINA = 1;
    public static final int TYPE_REQ_URL_TAOBAO = 2;
    private static final String TAG = IpLocationUtils.class.getSimpleName();

    private static IpLocationUtils mSinaLocationUtils;

    private Context mContext;

    /**
     * Queried by the TYPE_REQ_URL_SINA branch. The taobao URL below needs an IP appended.
     */
    // Both addresses can be replaced by the system properties mrzd.location.sina.url / mrzd.location.taobao.url.
    private String sinaurl = System.getProperty("mrzd.location.sina.url", "http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=json");

    private String taobaourl = System.getProperty("mrzd.location.taobao.url", "http://ip.taobao.com/service/getIpInfo.php?ip=");

    private IpLocationUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Performs a plain GET, since output is never enabled, and joins the body's lines without
     * separators; content is not sent. A malformed URL or any I/O error, including a 5000 ms
     * connect or read timeout, yields an empty string.
     */
    private String doPostNative(String urlStr, String content) {
        String result = "";
        HttpURLConnection connection = null;
        BufferedReader br = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            BufferedInputStream bi = new BufferedInputStream(connection.getInputStream());
            //构建一个字符流缓冲对象
            br = new BufferedReader(new InputStreamReader(bi));
            //将bufferedReader的信息读进StringBuilder进行存储。
            StringBuilder s = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                s.append(line);
            }
            //将输入内容以String类型返回
            return s.toString();
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            // The finally block also runs after the successful return, so the reader and
            // connection are released on every path.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    public static IpLocationUtils getInstance(Context context) {
        if (null == mSinaLocationUtils) {
            mSinaLocationUtils = new IpLocationUtils(context);
        }
        return mSinaLocationUtils;
    }

    private String getlocalip() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);

        try {
            // 获取 wifi 连接的 ip，为 0 表示没有取到
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            if (LocationUtils.__DEBUG__) {
                Log.d(TAG, "int ip " + ipAddress);
            }
            if (ipAddress == 0)
                return null;
            // Reads the bytes from low to high; the 0xff mask also drops the sign bits left by the
            // arithmetic shift. Example: 0x0100A8C0 gives C0, A8, 00, 01, that is 192.168.0.1.
            return ((ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "." + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将 Unicode 编码格式的字符串转换成 Char 编码格式的字符串
     */

    public String compileString(String str) {
        StringBuffer sb = new StringBuffer();
        if (str != null && !str.equals("")) {
            //正则
            String reg = "(?i)\\\\u([\\da-f]{4})";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(str);
            while (m.find()) {
                // Each match becomes the character with that code; for example, backslash-u
                // followed by 0041 becomes A.
                m.appendReplacement(sb, Character.toString((char) Integer.parseInt(m.group(1), 16)));
            }
            m.appendTail(sb);
        }
        // Null or empty input gives an empty string, which callers count as a failure.
        return sb.toString();
    }

    /**
     * 输出请求地址日志，用 doPostNative 发送请求并返回结果
     */
    public String doPost(String urlstr, String content) {
        String strResult = doPostNative(urlstr, content);
        if (LocationUtils.__DEBUG__) {
            Log.e(TAG, "post url is : " + urlstr);
        }
        return strResult;
    }

    public interface Callback {
        void onSuccess(String json);

        void onFailure(String error);
    }

    /**
     * Returns the first non-loopback address found across all interfaces, which may be IPv6.
     * Returns an empty string when none exists or enumeration fails.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        } catch (Exception exe) {
            exe.printStackTrace();
        }
        return "";
    }


    /**
     * The callback runs on this new thread, not on the caller's thread.
     */
    public void getLocationByIp(final Callback callback, final int req_type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = "";
                switch (req_type) {
                    case TYPE_REQ_URL_SINA:
                        result = compileString(doPostNative(sinaurl, ""));
                        break;
                    case TYPE_REQ_URL_TAOBAO:
                        //淘宝的接口中须提供请求地址的  ip
                        String url = taobaourl + getlocalip();
                        result = compileString(doPost(url, ""));
                        break;
                }
                //判断请求成功或是失败
                if (result != null && result.length() < 5) {
                    callback.onFailure("");
                } else {
                    callback.onSuccess(result);
                }
            }
        }).start();
    }
}

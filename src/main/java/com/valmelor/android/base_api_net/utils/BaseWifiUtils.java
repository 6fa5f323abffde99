/*
 * Collects network identity details for the device: a MAC address, local and Wi-Fi IP addresses,
 * the connected SSID and Wi-Fi scan results. getMac picks a MAC strategy by platform level and
 * falls back through WifiInfo, a shell command, a file read, NetworkInterface hardware bytes and a
 * filtered command line. The class has no fields, so each call queries the system services or
 * network interfaces afresh. Service names, commands, paths, separators and log text are all
 * produced by StringDecoder.decode rather than written inline.
 */
package com.valmelor.android.base_api_net.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.valmelor.android.ad_api.StringDecoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class BaseWifiUtils {
    /**
     * Formats each byte with the decoded pattern and joins the results; returns null for a null or
     * empty array, which getMachineHardwareAddress treats as "try the next interface".
     */
    private static String bytesToString(byte[] bytes) {
        if (bytes != null && bytes.length != 0) {
            StringBuilder builder = new StringBuilder();

            for (byte b : bytes) {
                builder.append(String.format(StringDecoder.decode("", ""), b));
            }

            // Removes the last character produced by the final format call, so whatever the
            // pattern appends after each byte does not trail the result.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }

            return builder.toString();
        } else {
            return null;
        }
    }

    /**
     * Runs cmd and scans its stdout until a line contains filter. The returned value is that
     * matching line, or null when output ends with no match, because line is assigned after the
     * loop. If exec or reading throws, the initial empty string is returned instead.
     */
    private static String callCmd(String cmd, String filter) {
        String result = "";
        String line = "";

        try {
            Process proc = Runtime.getRuntime().exec(cmd);
            InputStreamReader is = new InputStreamReader(proc.getInputStream());
            BufferedReader br = new BufferedReader(is);

            while((line = br.readLine()) != null && !line.contains(filter)) {
                result = result + line;
            }

            result = line;
            br.close();
            proc.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }




    /**
     * Returns the current connection info straight from the service; there is no null check on the
     * cast manager.
     */
    public static WifiInfo getCurrentInfo(Context context)
    {
        //获取wifi服务
        WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode("", ""));
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo;
    }

    /**
     * 获取移动设备本地IP
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {//是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();//得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();//得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(StringDecoder.decode("", ""))==-1){
                        break;
                    } else{
                        // Clearing ip on a rejected address means that, once an interface's
                        // addresses run out, the outer check sees null and moves on to the next
                        // interface.
                        ip = null;
                    }
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }



    /**
     * Returns the host text of the first non-loopback address of any interface, with no further
     * filtering, or null if there is none.
     */
    private static String getLocalIpAddress() {
        try {
            /*获取本地设备的所有网络接口*/
            Enumeration<NetworkInterface> enumerationNi = NetworkInterface.getNetworkInterfaces();
            while (enumerationNi.hasMoreElements()) {
                NetworkInterface networkInterface = enumerationNi.nextElement();
                /*得到每一个网络接口绑定的所有ip*/
                Enumeration<InetAddress> enumerationAddress = networkInterface.getInetAddresses();
                while (enumerationAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumerationAddress.nextElement();
                    /*非回环地址，就是我们想要的*/
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 通过执行命令获取mac地址
     */
    public static String getLocalMacAddressFromBusybox() {
        // Relies on callCmd returning the single matching line; a null result means no output line
        // matched the filter.
        String result = "";
        String cmd = StringDecoder.decode("", "");
        String filter = StringDecoder.decode("", "");
        result = callCmd(cmd, filter);
        if (result == null) {
            return StringDecoder.decode("", "");
        }
        if (result.length() > 0 && result.contains(StringDecoder.decode("", ""))) {
            // Keeps the text starting 6 characters after the marker and drops the line's last
            // character.
            result = result.substring(result.indexOf(StringDecoder.decode("", ""))+6, result.length()-1);
        }
        return result;
    }

    /**
     * 通过wifiInfo获取mac地址
     */
    public static String getLocalMacAddressFromWifiInfo(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(StringDecoder.decode("", ""));
        return wifi.getConnectionInfo().getMacAddress();
    }



    /**
     * Chooses by SDK level: below M it asks WifiInfo; from M up to N it uses
     * getMacAddress(Context); from N it tries the interface of the local address, then any
     * interface with a hardware address, then the command-based lookup.
     */
    public static String getMac(Context mContext) {
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT < Build.VERSION_CODES.M) {
            MLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            try {
                return getLocalMacAddressFromWifiInfo(mContext);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        } else if(SDK_INT < Build.VERSION_CODES.N && (SDK_INT >= Build.VERSION_CODES.M)){
            MLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            //6.0 版本逻辑处理
            return getMacAddress(mContext);
        } else if(SDK_INT >= Build.VERSION_CODES.N){
            MLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // Each probe is run once to test for emptiness and again to produce the returned
            // value, so the interfaces are queried twice on success.
            if (!TextUtils.isEmpty(getMacAddress())) {
                MLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return getMacAddress();
            }
            if (!TextUtils.isEmpty(getMachineHardwareAddress())) {
                MLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return getMachineHardwareAddress();
            }
            MLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return getLocalMacAddressFromBusybox();
        }
        return StringDecoder.decode("", "");
    }



    /**
     * Below M it first tries WifiInfo when the permission is granted. Otherwise it takes the
     * trimmed first line of a command's output, and if that is empty it reads a file instead.
     */
    public static String getMacAddress(Context context) {
        String strMacAddr = null;


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            strMacAddr = getWifiMacAddressIfAllowed(context);
            if(!TextUtils.isEmpty(strMacAddr)){
                return strMacAddr;
            }
        }
        strMacAddr = "";
        try {
            /*读取命令输出的第一行*/
                Process process = Runtime.getRuntime().exec(StringDecoder.decode("", ""));
                InputStreamReader ir = new InputStreamReader(process.getInputStream());
                LineNumberReader input = new LineNumberReader(ir);
                String line = "";
                // Stops at the first non-null line, so only one line of output is ever used.
                while (null != line) {
                    line = input.readLine();
                    if (null != line) {
                        strMacAddr = line.trim();
                        break;
                    }
                }
                input.close();
                process.destroy();

        } catch (Exception e) {
            MLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.toString());
        }
        /*命令没有输出时，从文件读取MAC地址*/
        if (strMacAddr == null || "".equals(strMacAddr)) {
            try {
                // 17 characters is the length of six two-digit hex bytes joined by five
                // separators. A file shorter than that makes substring throw, which is caught, and
                // the empty string is returned.
                return loadFileAsString(StringDecoder.decode("", "")).toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
                MLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.toString());
            }
        }
        return strMacAddr;
    }

    /**
     * Returns the empty string, not null, when the permission is missing or the lookup throws, so
     * the caller's isEmpty check covers both.
     */
    private static String getWifiMacAddressIfAllowed(Context context) {
        /*判断是否有权限*/
        if (isAccessWifiStateAuthorized(context)) {
           /* 获取wifi服务*/
            WifiManager wifiMgr = (WifiManager) context.getSystemService(StringDecoder.decode("", ""));
            /*取得WifiInfo对象*/
            WifiInfo wifiInfo = null;
            try {
                wifiInfo = wifiMgr.getConnectionInfo();
                /*返回本机MAC地址*/
                return wifiInfo.getMacAddress();
            } catch (Exception e) {
                MLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.toString());
                return "";
            }

        } else {
            return "";
        }
    }

    private static boolean isAccessWifiStateAuthorized(Context context) {
        /*检查权限是否已授予*/
        int i = context.checkCallingOrSelfPermission(StringDecoder.decode("", ""));
        if (PackageManager.PERMISSION_GRANTED == i) {
            MLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any read failure propagates to the caller, and the reader is then left unclosed because
     * close is not in a finally block.
     */
    private static String loadFileAsString(String fileName) throws Exception {
        FileReader reader = new FileReader(fileName);
        String result = loadReaderAsString(reader);
        reader.close();
        return result;
    }

    /**
     * read returns -1 at end of stream, which ends the loop; a 4096-char buffer only bounds each
     * chunk, not the total size.
     */
    private static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }

    /**
     * Returns the formatted hardware address of the first interface that has a non-empty one,
     * skipping interfaces that throw; null if enumeration fails or none has an address.
     */
    public static String getMachineHardwareAddress() {
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }

        if(interfaces == null){
            return null;
        }

        String hardWareAddress = null;
        NetworkInterface networkInterface = null;
        while (interfaces.hasMoreElements()) {
            networkInterface = interfaces.nextElement();
            try {
                hardWareAddress = bytesToString(networkInterface.getHardwareAddress());
                if (hardWareAddress != null) {
                    break;
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }

        }
        return hardWareAddress;
    }




    /**
     * 获取WIFI SSID 名称
     */
    public static String getWIFISSID(Context context) {
        // The decoded starting value is returned unchanged when no branch assigns a name, for
        // example when Wi-Fi is not the connected network on 8.1.
        String wifiName = StringDecoder.decode("", "");
        // On 8.1 the name is read only when the active network is a connected, available Wi-Fi
        // network, and two decoded substrings are stripped from it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            // Android 8.1 获取 wifi 名称
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""));
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            boolean isWifiConnect = false;
            if (activeNetInfo != null && NetworkInfo.State.CONNECTED == activeNetInfo.getState()
                    && activeNetInfo.isAvailable()
                    && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                isWifiConnect = true;
            }
            if (isWifiConnect) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                wifiName = wifiInfo.getSSID().replace(StringDecoder.decode("", ""), "").replace(StringDecoder.decode("", ""), "");
            }
        } else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 8.0及以下和9.0及以上获取 wifi 名称
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Before KitKat the raw SSID is returned; from KitKat on, the decoded substring is
            // removed throughout it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                wifiName = wifiInfo.getSSID();
            } else {
                wifiName = wifiInfo.getSSID().replace(StringDecoder.decode("", ""), "");
            }
        } else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            // Android 8.1 获取 wifi 名称
            ConnectivityManager cm = (ConnectivityManager)context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                boolean isWifiConnect = activeNetInfo.isConnected();
                if (isWifiConnect) {
                    if (activeNetInfo.getExtraInfo() != null) {
                        wifiName = activeNetInfo.getExtraInfo().replace(StringDecoder.decode("", ""), "");
                    }
                }
            }

        }
        return wifiName;
    }


    /**
     * 获取WiFi的IP地址。
     */
    public static String getWifiIpAddress(Context context) {
        WifiManager wifi_service = (WifiManager) context.getSystemService(StringDecoder.decode("", ""));
        // Turns Wi-Fi on as a side effect when it is off, before reading the connection info.
        if (!wifi_service.isWifiEnabled()) {
            wifi_service.setWifiEnabled(true);
        }
        WifiInfo wifiinfo = wifi_service.getConnectionInfo();
        // getIpAddress packs the address into an int, which intToIp turns into text.
        String ipAddress = intToIp(wifiinfo.getIpAddress());
        return ipAddress;
    }

    /**
     * Emits the low byte first. For example, i = 0x0101A8C0 yields the bytes 192, 168, 1 and 1 in
     * that order, joined by the decoded separator. The mask after each arithmetic shift stops sign
     * extension: for a top byte of 0xC0, i >> 24 is -64, and masking with 0xFF turns it back into
     * 192.
     */
    private static String intToIp(int i) {
        return (i & 0xFF) + StringDecoder.decode("", "") +
                ((i >> 8) & 0xFF) + StringDecoder.decode("", "") +
                ((i >> 16) & 0xFF) + StringDecoder.decode("", "") +
                (i >> 24 & 0xFF);
    }


    /**
     * Returns null when the connection info is null or the SSID is empty.
     */
    public static String getWifiName(Context mContext) {
        WifiManager wifimanager = (WifiManager)
                mContext.getSystemService(StringDecoder.decode("", ""));
        WifiInfo wi = wifimanager.getConnectionInfo();
        String wifiName = null;
        if (null != wi) {
            wifiName = wi.getSSID();
        }
        if(!TextUtils.isEmpty(wifiName)){
            // When the SSID both starts and ends with the decoded marker, the first and last
            // characters are cut, so an SSID of length 8 becomes 6 characters.
            if(wifiName.startsWith(StringDecoder.decode("", "")) &&wifiName.endsWith(StringDecoder.decode("", ""))){
                wifiName = wifiName.substring(1,wifiName.length() - 1);
            }
        }
        return wifiName;
    }


    //开始扫描网络
    public static void scanStart(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(StringDecoder.decode("", ""));
        wifimanager.startScan();
    }


    /**
     * startScan runs asynchronously, so the list read straight after it holds whatever results the
     * manager has from its latest completed scan.
     */
    public static  List<ScanResult> scanWifiInfo(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(StringDecoder.decode("", ""));
        wifimanager.startScan();
        List<ScanResult> results = wifimanager.getScanResults();
        MLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "")+results.size());
        return results;
    }




    /**
     * Finds the interface bound to getLocalInetAddress and formats its hardware bytes as
     * uppercase, colon-separated hex. Any failure, including a null address, interface or byte
     * array, leaves macStr null.
     */
    public static String getMacAddress() {
        String macStr = null;
        try {
            NetworkInterface ne=NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte[] macBytes = ne.getHardwareAddress();
            StringBuffer mac = new StringBuffer();
            for (int i = 0; i < macBytes.length; i++) {
                if (i != 0) {
                    mac.append(':');
                }
                // Masking with 0xFF turns a negative byte such as -1 into 255, which becomes ff
                // rather than a sign-extended value.
                String str = Integer.toHexString(macBytes[i] & 0xFF);
                // 0 + str is int-to-String concatenation, so a single digit such as a becomes 0a
                // and then 0A after the final toUpperCase.
                mac.append(str.length() == 1 ? 0 + str : str);
            }
            macStr = mac.toString().toUpperCase();
        } catch (Exception e) {
        }
        return macStr;
    }



}

package com.valmelor.android.base_api_net.base_api_bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valmelor.android.ad_api.StringDecoder;

import java.util.List;

@Keep
public class ConfigBean {
    private static final String TAG = StringDecoder.decode(""
            ,"");
    /**
     * Starts false through the initializer, since the class has a no-argument constructor, and
     * stays false when the payload has no audit key.
     */
    public boolean audit = false;
    public boolean isVerity;
    /**
     * Bound to the ad_key key; verityConfig treats null or an empty list as incomplete, but only
     * when the strategy key matches.
     */
    @SerializedName(value = "ad_key")
    public List<PlacementBean> adKey;
    public Config config;
    public String req_type;
    public Strategy strategy;
    /**
     * Read from the adsdk_init key rather than from the field name.
     */
    @SerializedName("adsdk_init")
    public AdSdkInit adSdkInit;


    @Override
    public String toString() {
        return StringDecoder.decode(""
                ,"") +
                isVerity +
                StringDecoder.decode(""
                ,"") +
                adKey +
                StringDecoder.decode(""
                ,"") +
                config +
                StringDecoder.decode(""
                ,"") +
                audit +
                StringDecoder.decode(""
                ,"") +
                req_type + '\'' +
                StringDecoder.decode(""
                ,"") +
                strategy +
                StringDecoder.decode(""
                ,"") +
                adSdkInit +
                '}';
    }

    /**
     * 判断配置值是否齐全
     */
    public boolean verityConfig() {
        // Without a Strategy the config counts as incomplete, whatever else is present.
        if (null == strategy) {
            StringDecoder.decode(""
                    ,"");
            return false;
        }
        // Calling equalsIgnoreCase on the decoded constant means a null strategy.key gives false
        // instead of throwing; for example, a key of null or any non-matching value skips the
        // inner check and returns true.
        if (StringDecoder.decode(""
                ,"").equalsIgnoreCase(strategy.key)) {
            // The || chain stops at the first true test, so adKey.size() runs only when adKey is
            // non-null; a missing list, a missing Config or an empty list each returns false.
            if (null == adKey || null == config || adKey.size() <= 0) {
                StringDecoder.decode(""
                        ,"");
                return false;
            }
        }

        StringDecoder.decode(""
                ,"");
        // Reached when a Strategy exists and either its key differs from the constant or the list
        // and Config are both present.
        return true;
    }

    /**
     * Holds the key that decides in verityConfig whether placements and Config are required.
     */
    public class Strategy {

        public String key;

        @Override
        public String toString() {
            return StringDecoder.decode(""
                    ,"") +
                    key + '\'' +
                    '}';
        }
    }

    /**
     * Groups the feature switches, timing lists and nested settings delivered under the config
     * key; each boolean is false when its key is absent.
     */
    public class Config {

        public boolean overlay;
        public boolean download;
        public boolean keepalive;

        public long adAutoCloseTime;//广告自动关闭时间
        //间隔时间配置
        public List<Integer> timerMinute;
        //间隔数量配置
        public List<Integer> timerCount;
        public int hour_turn_time;
        public TimerTurn timerTurn;
        //广告类型总控下发
        public boolean dialog;//插屏
        public boolean video;//激励视频
        public boolean keepalive_icon;


        public boolean news;//新闻总控
        public boolean reader;//书籍阅读器
        public boolean waterfall;
        public boolean wallpaper;//壁纸
        public boolean huawei_ad;//华为开屏
        public boolean mi_android_id;
        /**
         * The annotation names the same key as the field, so the JSON mapping stays ka even if the
         * field is renamed; the same holds for kp below.
         */
        @SerializedName(value = "ka")
        public boolean ka;
        @SerializedName(value = "kp")
        public boolean kp;

        public Plugin plugin;//插件

        public AdHomeTimeBean ad_home;

        public String ad_lock;//锁屏广告位

        public LogSwitchBean log;//日志开关
    }


    /**
     * Holds SDK initialisation identifiers; every one is a String except ks_contentid, a long that
     * toString prints without a trailing quote.
     */
    public class AdSdkInit {
        public String topon_appid;
        public String topon_appkey;
        public String csj_appid;//穿山甲初始化ID
        public String csj_first_splash;//穿山甲开屏
        public String csj_first_reward;//穿山甲激励视频
        public String ks_appid;//快手初始化ID
        public long ks_contentid;


        @Override
        public String toString() {
            return StringDecoder.decode(""
                    ,"") + topon_appid + '\'' +
                    StringDecoder.decode(""
                    ,"") + topon_appkey + '\'' +
                    StringDecoder.decode(""
                    ,"") + csj_appid + '\'' +
                    StringDecoder.decode(""
                    ,"") + csj_first_splash + '\'' +
                    StringDecoder.decode(""
                    ,"") + csj_first_reward + '\'' +
                    StringDecoder.decode(""
                    ,"") + ks_appid + '\'' +
                    StringDecoder.decode(""
                    ,"") + ks_contentid +
                    '}';
        }

    }

    /**
     * Unlike the other nested types it is static, so it needs no enclosing ConfigBean instance;
     * its private fields are bound to the version, file_url and md5 keys and reached only through
     * these getters and setters.
     */
    public static class Plugin {

        public String getFileUrl() {
            return fileUrl;
        }

        public String getMd5() {
            return md5;
        }

        public int getVersion() {
            return version;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        @SerializedName(value = "version")
        private int version;
        @SerializedName(value = "file_url")
        private String fileUrl;
        @SerializedName(value = "md5")
        private String md5;

        @Override
        public String toString() {
            return StringDecoder.decode(""
                    ,"") +
                    version + '\'' +
                    StringDecoder.decode(""
                    ,"") +
                    fileUrl + '\'' +
                    StringDecoder.decode(""
                    ,"") +
                    md5 + '\'' +
                    '}';
        }
    }

    /**
     * Three long timing values for successive turns, each read by field name and left at 0 when
     * its key is absent.
     */
    public class TimerTurn {

        public long turn_one_time;
        public long turn_two_time;
        public long turn_three_time;

        @Override
        public String toString() {
            return StringDecoder.decode(""
                    ,"") +
                    turn_one_time +
                    StringDecoder.decode(""
                    ,"") +
                    turn_two_time +
                    StringDecoder.decode(""
                    ,"") +
                    turn_three_time +
                    '}';
        }
    }

    /**
     * Seven log switches, each false when its key is absent, with is and set accessors that read
     * and write the same public fields.
     */
    public class LogSwitchBean {
        public boolean request;
        public boolean full;
        public boolean request_failed;
        public boolean douyin;
        public boolean click;
        public boolean close;
        public boolean dialog;

        public boolean isClick() {
            return click;
        }

        public boolean isClose() {
            return close;
        }

        public boolean isDialog() {
            return dialog;
        }

        public boolean isDouyin() {
            return douyin;
        }

        public boolean isFull() {
            return full;
        }

        public boolean isRequest() {
            return request;
        }

        public boolean isRequest_failed() {
            return request_failed;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public void setClose(boolean close) {
            this.close = close;
        }

        public void setDialog(boolean dialog) {
            this.dialog = dialog;
        }

        public void setDouyin(boolean douyin) {
            this.douyin = douyin;
        }

        public void setFull(boolean full) {
            this.full = full;
        }

        public void setRequest(boolean request) {
            this.request = request;
        }

        public void setRequest_failed(boolean request_failed) {
            this.request_failed = request_failed;
        }

        @Override
        public String toString() {
            // Prints the seven switches in declaration order, each after its own decoded label.
            return StringDecoder.decode(""
                    ,"") +
                    request +
                    StringDecoder.decode(""
                    ,"") +
                    full +
                    StringDecoder.decode(""
                    ,"") +
                    request_failed +
                    StringDecoder.decode(""
                    ,"") +
                    douyin +
                    StringDecoder.decode(""
                    ,"") +
                    click +
                    StringDecoder.decode(""
                    ,"") +
                    close +
                    StringDecoder.decode(""
                    ,"") +
                    dialog +
                    '}';
        }
    }
}

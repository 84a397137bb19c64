/*
 * Plain data holder for an app version record: twelve private fields with getters and setters that
 * store and return values unchanged, plus a toString that prints every field.
 */
package com.telnovia.wallet.bean;

public class AppVersionBean {

    /**
     * Text fields are wrapped in single quotes and numeric ones printed bare, so id 7 with a null
     * app_name prints as AppVersionBean{id=7, app_name='null', ...}. String concatenation turns a
     * null field into the word null instead of throwing.
     */
    @Override
    public String toString() {
        return "AppVersionBean{" +
                "id=" + id +
                ", app_name='" + app_name + '\'' +
                ", app_version_code=" + app_version_code +
                ", app_version_name='" + app_version_name + '\'' +
                ", app_min_version='" + app_min_version + '\'' +
                ", app_donwload_url='" + app_donwload_url + '\'' +
                ", statue=" + statue +
                ", create_time=" + create_time +
                ", remark='" + remark + '\'' +
                ", del_flag='" + del_flag + '\'' +
                ", app_package='" + app_package + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }

    /**
     * Numeric fields start at 0 and string fields at null until a setter runs. No setter validates
     * or normalizes its argument.
     */
    private int id;
    private String app_name;
    /**
     * app_version_code is an int while app_version_name and app_min_version are strings, so only
     * the code can be compared numerically without parsing.
     */
    private int app_version_code;
    private String app_version_name;
    private String app_min_version;
    private String app_donwload_url;
    /**
     * statue and del_flag are kept exactly as given; nothing in this class interprets their
     * values.
     */
    private int statue;
    /**
     * create_time is a long and toString prints it as a raw number with no formatting.
     */
    private long create_time;
    private String remark;
    private String del_flag;
    private String app_package;
    private String platform;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_version_code(int app_version_code) {
        this.app_version_code = app_version_code;
    }

    public int getApp_version_code() {
        return app_version_code;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    public String getApp_version_name() {
        return app_version_name;
    }

    public void setApp_min_version(String app_min_version) {
        this.app_min_version = app_min_version;
    }

    public String getApp_min_version() {
        return app_min_version;
    }

    public void setApp_donwload_url(String app_donwload_url) {
        this.app_donwload_url = app_donwload_url;
    }

    public String getApp_donwload_url() {
        return app_donwload_url;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public int getStatue() {
        return statue;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public String getApp_package() {
        return app_package;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}

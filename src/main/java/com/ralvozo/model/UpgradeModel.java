/*
 * Plain data holder for a version record: each field is private with a getter and a setter and no
 * checks or defaults, so fields that were never set stay 0 or null. The field and accessor names
 * keep the snake_case keys as they are, for example getVersion_code.
 */
package com.ralvozo.model;

import java.io.Serializable;

public class UpgradeModel implements Serializable {

    private int id;
    private String device;
    private int version_code;
    private String version_name;
    private int is_force;
    private String download_url;
    private String upgrade_description;
    /**
     * A long, so sizes past 2147483647 (2^31 - 1) still fit.
     */
    private long size;
    private String create_time;
    private String update_time;

    public String getCreate_time() {
        return create_time;
    }

    public String getDevice() {
        return device;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getId() {
        return id;
    }

    public int getIs_force() {
        return is_force;
    }

    public long getSize() {
        return size;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUpgrade_description() {
        return upgrade_description;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpgrade_description(String upgrade_description) {
        this.upgrade_description = upgrade_description;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    /**
     * Strings are wrapped in single quotes and a null one prints as 'null'. For example, a fresh
     * instance with only id set to 3 prints UpgradeModel{id=3, device='null', version_code=0, ...
     * , update_time='null'}.
     */
    @Override
    public String toString() {
        return "UpgradeModel{" +
                "id=" + id +
                ", device='" + device + '\'' +
                ", version_code=" + version_code +
                ", version_name='" + version_name + '\'' +
                ", is_force=" + is_force +
                ", download_url='" + download_url + '\'' +
                ", upgrade_description='" + upgrade_description + '\'' +
                ", size=" + size +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }
}

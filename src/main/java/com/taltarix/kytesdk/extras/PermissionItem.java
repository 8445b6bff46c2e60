/*
 * Mutable holder for one permission entry with five public fields: the strings key and name, a
 * checked flag, a flag telling whether a settings page must be opened, and a settings page type
 * string. Each field also has a getter and a setter with no validation, and toString prints all
 * five.
 */
package com.taltarix.kytesdk.extras;

public class PermissionItem {

    public String key;
    public String name;
    public boolean checked;
    public boolean needToOpenSettings;
    public String settingPageType;

    public PermissionItem(String key, String name, boolean checked, boolean needToOpenSettings, String settingPageType) {
        this.key = key;
        this.name = name;
        this.checked = checked;
        this.needToOpenSettings = needToOpenSettings;
        this.settingPageType = settingPageType;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getSettingPageType() {
        return settingPageType;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isNeedToOpenSettings() {
        return needToOpenSettings;
    }

    /**
     * Changes only this object; nothing else is notified.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedToOpenSettings(boolean needToOpenSettings) {
        this.needToOpenSettings = needToOpenSettings;
    }

    public void setSettingPageType(String settingPageType) {
        this.settingPageType = settingPageType;
    }

    @Override
    public String toString() {
        return "PermissionItem{" +
                "key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", checked=" + checked +
                ", needToOpenSettings=" + needToOpenSettings +
                ", settingPageType='" + settingPageType + '\'' +
                '}';
    }
}

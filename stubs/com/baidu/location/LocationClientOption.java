// Stand-in for the Baidu location SDK: request options, kept but unused (there is no fix here).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public void setLocationMode(LocationMode mode) {}
    public void setIsNeedAddress(boolean need) {}
    public void setIsNeedLocationDescribe(boolean need) {}
    public void setOpenGps(boolean open) {}
    public void setNeedDeviceDirect(boolean need) {}
    public void setLocationNotify(boolean notify) {}
    public void setIgnoreKillProcess(boolean ignore) {}
    public void setIsNeedLocationPoiList(boolean need) {}
    public void SetIgnoreCacheException(boolean ignore) {}
    public void setIsNeedAltitude(boolean need) {}
}

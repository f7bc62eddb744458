// Stand-in for the vivo ad SDK, which is not available here: only the members this project calls.
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUseLocation();

    VLocation getLocation();

    boolean isCanUsePhoneState();

    String getImei();

    boolean isCanUseApplist();

    boolean isCanUseWriteExternal();

    boolean isCanPersonalRecommend();

    boolean isCanUseIp();

    boolean isCanUseImsi();

    boolean isCanUseMac();
}

/*
 * Common base of the typed ad wrappers: it holds the AdStub in the public field ad and forwards
 * queries to it, returning neutral defaults when ad is null, namely 0 eCPM, an empty platform name
 * and stub id, and not valid.
 */
package com.peltalio.sdk.api;

import core.AdStub;

/**
 * 广告基类
 */
class BaseTroopAd {
    /**
     * 内部广告实例
     */
    public AdStub ad;

    public BaseTroopAd(AdStub ad) {
        this.ad = ad;
    }

    /**
     * 获取广告的预估ECPM
     *
     * @return 该广告的预估ECPM
     */
    public int getECPM() {
        if (ad == null)
            return 0;
        return ad.getECPM();
    }

    /**
     * 获取广告来自哪个平台
     *
     * @return 平台名称
     */
    public String getPlatformName() {
        if (ad == null)
            return "";
        return ad.getPlatformName();
    }

    /**
     * 获取广告stub卡片内容唯一Id
     *
     * @return stub卡片内容唯一Id
     */
    public String getStubId() {
        if (ad == null)
            return "";
        return ad.getStubId();
    }

    /**
     * 返回广告是否可用(可及时展示)
     *
     * @return 当前广告是否可用
     */
    public boolean isValid() {
        if (ad != null)
            return ad.isValid();
        return false;
    }
}

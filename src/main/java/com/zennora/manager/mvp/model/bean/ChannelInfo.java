package com.zennora.manager.mvp.model.bean;

/**
 * wifi信道信息。
 *
 */
public class ChannelInfo {
    /**
     * Enum defining all valid ranges for channel communications.
     */
    public enum Ranges {
        // The 2.4 GHz range.
        Channel_2G,
        // The 5.0 GHz range.
        Channel_5G;
    }

}

/*
 * Defines the wire names of request parameters shared across requests, such as the ncode signature
 * field and device, system, channel and app-version descriptors.
 */
package com.solritec.read.api;

public class CommonParams {


    /**
     * Key under which RequestSigner.buildParams stores the signature produced by sign when
     * encryption is requested.
     */
    public static final String ncodeParam = "ncode";
    public static final String retimeParam = "retime";

    public static final String imsiParam = "imsi";
    public static final String imeiParam = "imei";
    public static final String blankKey = "";
    public static final String osVersionParam = "osVersion";
    public static final String macParam = "mac";
    public static final String serialNumberParam = "serialnumber";
    public static final String networkStateParam = "networkstate";
    public static final String modelParam = "model";
    public static final String isOfficialParam = "isOfficial";
    public static final String displayParam = "display";
    public static final String storageParam = "storage";
    public static final String memoryParam = "memory";
    public static final String cpuParam = "cpu";
    public static final String languageParam = "language";
    public static final String locationParam = "locaiton";
    public static final String channelParam = "channel";
    public static final String versionParam = "version";
    public static final String channelIdParam = "channelId";




}

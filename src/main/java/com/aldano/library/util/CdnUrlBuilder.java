/*
 * Builds signed HLS playback URLs for a CDN. signWithCrc appends a fixed salt to a string, runs a
 * table-driven CRC over its bytes, and returns the MD5 of the CRC's decimal form followed by the
 * salted string. buildHlsUrls signs an expiry time five minutes ahead, derives a request key from
 * a timestamp-based ID, the expiry and that signature, and returns the URL plus a separate file
 * signature. buildUrlsFromReport pulls the filename, path, protocol and domain out of a reported
 * URL and hands them to buildHlsUrls. updateCrc and getCrcValue share the instance field crcValue
 * across calls, while signWithCrc works only on a local value.
 */
package com.aldano.library.util;

import com.aldano.library.log.AppLogger;

import java.util.ArrayList;

/**
 * CDN URL 构建器
 * 用于构建 HLS CDN 播放地址（包含 CRC 签名）
 */
public class CdnUrlBuilder {

    // CRC 中间值
    private int crcValue = 0xffffffff;

    // CRC 查找表
    int[] crcTable = { 2, 1013841923, 1013702567, -2136707363, 127962782,
            877218338, 1038598562, -101181458, -1667831039, 412398713,
            -1681603634, 827042798, 602208077, -509673953, 666408992,
            -1356525908, 1784123057, -1843957358, 1858030772, 1172121893,
            503163662, -1802982368, -1422594119, -1010605043, -1047852344,
            -98537393, 2007970457, 243665528, 1732764602, 1611821753,
            1865513342, -1845762533, 100776767, 641799983, 989756282,
            850016348, 901654967, 1061557073, -1966609589, -1213587593,
            1572705392, -1682130488, 1442097662, -727309703, 1846631282,
            -1282033763, 2068689947, 592389878, 1811650307, -94564028, 1119112172,
            1671554948, -695124944, -377685878, 191906762, 1323827903, -122345399,
            1209624083, 482185352, 733527158, -1743248009, 1957214663, 2021846192,
            1020108518, 2043385637, 335833388, -522752249, -1739738153, 1268736392,
            1586757368, 1884268577, 852488963, 1641821612, 1313547548, -1078831064,
            -691824158, -418613534, 2087046128, -1177069139, 920465483, 48397727,
            601089488, -106405844, 1701310133, -1560879779, -56017658, 1763309837,
            836343128, -1232038589, -1832252813, 641156687, 449747348, -2111054144,
            769583528, 760240322, 385854413, -1807652669, -876174983, -1464467249,
            -9202583, 1306708952, -1720876703, -1575547454, -1225647308, 405722627,
            -70914008, -537382424, 1396408073, 1604000057, 871390493, 994369337,
            -2094719798, -1348980344, -1336550963, 1851504812, -2021389733, 1053926942,
            -1709798993, -1880453759, -309117893, -619436534, -1163942183, -191543264,
            -895617353, 992476397, -56467298, -558440669, -220162523, -1594990319,
            1561007153, 722659337, -1381968818, -642685724, -986208698, 740580827,
            -1686549608, 154636112, 957994163, -1999041914, -734632538, -1576562669,
            -1270871393, -1915794704, 520336058, 1680123092, -476789138, -170033699,
            -28572638, 2059636997, 79013003, 729531167, 1409580323, 74862422,
            649218488, -1524325499, 1120385873, -1468769834, 1904892488, -1926356294,
            644149523, -1019970164, -1662201008, -1005013859, -251325083, 1957494962,
            -1090070453, -147645374, 1579664303, -1527674624, 2044857203, 887799317,
            572653013, 905792972, -164676293, 537020717, -1300917548, -2075362634,
            -2027283743, 2131370372, 2028580193, -512040809, -549050213, -862949954,
            584025218, -331279649, 774700673, -1771196609, 2079240953, -368728649,
            116943158, -102680189, -915084698, -1780458704, 701564588, -627243854,
            1073145173, 583140587, 1354382243, -324828044, -1949350058, 1236352742,
            -291079988, 1576566047, -1682634053, -1273152704, 1580070938, -235367654,
            773454413, -1759319459, -1266290813, 1933337117, -1263572828, -678003479,
            14856023, 1595918402, 1545065903, 2140886192, -1605853868, -1469850104,
            -1272074618, 1448252942, 1823349353, 711452702, -1492179533, -1581030599,
            -2063877263, -630019274, 2114871173, 1737053072, 2071352228, -134225489,
            266213108, -1609002539, -842194658, -294653279, 6505583, 913939967,
            -1410506333, -1439443994, -1915854383, -413582969, 609550133, -986955014,
            -289541933, 2040493637, -1013120378, 2068574417, -2107224893, -1427999714,
            -1963921808, 987724637, 1178406788, 1057084982, -1081310768, 2040422687,
            -999210473 };

    /**
     * 计算字符串的 CRC 签名
     * 基于 CRC + MD5 的自定义签名算法
     *
     * @param str 待签名的字符串
     * @return CRC 签名值
     */
    public String signWithCrc(String str) {
        // The salt is appended before any hashing, so the same salted string is both the CRC input
        // and the tail of the MD5 input.
        str = str + "OU07ZMJzO6bNhaMgYX9uuiYWS9Y=";
        // Bytes come from the platform default charset; for the digit-only expiry strings that
        // buildHlsUrls passes, the common charsets all give the same bytes.
        byte[] bytes = str.getBytes();
        // Starts from all ones (-1 as an int) and is local, so signing never reads or changes the
        // crcValue field.
        int crc = 0xffffffff;

        for (byte b : bytes) {
            // The byte is sign-extended in the XOR, but the & 0xFF mask keeps the index between 0
            // and 255, so crcTable must hold at least 256 entries.
            int index = (crc ^ b) & 0xFF;
            // The unsigned shift brings in zeros from the left, so the running value behaves as an
            // unsigned 32-bit register.
            crc = crcTable[index] ^ (crc >>> 8);
        }
        // The result is inverted, then masked into a long so it is never negative; for example, a
        // register of 0 after the loop inverts to -1 and becomes 4294967295, whose decimal text is
        // prefixed to str.
        long crcValue = (~crc) & 0xFFFFFFFFL;
        // str already carries the salt here, so the digest input is the CRC digits followed by the
        // salted input, giving 32 lowercase hex characters.
        return CommonUtil.md5(crcValue + str);
    }

    /**
     * 构建 HLS 播放地址
     * 生成包含 CRC 签名的 CDN 播放 URL
     *
     * @param filename 文件名
     * @param path     资源路径
     * @param protocol 协议类型
     * @param domain   CDN 域名
     * @return 播放地址与文件签名
     */
    public ArrayList<String> buildHlsUrls(String filename, String path, String protocol, String domain) {
        // 生成过期时间 = 当前时间 + 5 分钟
        String expireTimeStr = "" + (System.currentTimeMillis() / 1000 + 300);

        // 生成随机 ID（MD5 格式）
        String id = CommonUtil.md5("" + System.currentTimeMillis());

        // 计算 CRC 签名
        String sign = signWithCrc(expireTimeStr);

        // 构建播放地址
        String hlsUrl = protocol + "://" + domain + "/hls/" + path + "/" + filename +
                "?appid=YOUR_APP_ID&cde=3008&cdeid=" + id + "&cdekey=" + CommonUtil.md5(id + ",,3008," + expireTimeStr + "," + sign)
                + "&cdetm=" + expireTimeStr + "&splatid=";
        // Logs the filename, expiry and signature before the file signature is computed; the next
        // log repeats them with that signature appended.
        AppLogger.print("打印下载时间--" + filename + "---" + expireTimeStr + "--" + sign);
        // 生成文件签名
        String str = CommonUtil.md5(filename + "," + expireTimeStr + "," + sign);
        AppLogger.print("打印下载时间--" + filename + "---" + expireTimeStr + "--" + sign+"---"+str);

        AppLogger.logTag("MainActivity---getURL", hlsUrl);
        AppLogger.logTag("MainActivity", str);
        // The list always has two elements in this order: index 0 holds the playback URL and index
        // 1 holds the MD5 of "filename,expiry,sign".
        ArrayList<String> strings = new ArrayList<>();
        strings.add(hlsUrl);
        strings.add(str);
        return strings;
    }

    /**
     * 获取最终的 CRC 值
     */
    public long getCrcValue() {
        // Masks the shared field to an unsigned long; the value reflects only updateCrc calls and
        // never signWithCrc.
        return crcValue & 0xFFFFFFFFL;
    }

    /**
     * 从上报的地址中解析文件名、路径、协议与域名, 并构建播放地址
     */
    public ArrayList<String> buildUrlsFromReport(String parms) {
        // When the reported string carries the test API prefix, everything up to and including
        // "jrys/" is dropped, so the rest starts at the resource part.
        if (parms.contains("http://api-test.example/jrys/")) {
            parms = parms.substring(parms.indexOf("jrys/") + 5, parms.length());
        }
        AppLogger.print("打印上报url" + parms);
        // indexOf + 3 stops just before the "?"; for example,
        // "a/b/seg1.ts?path=x&protocol=https&domain=cdn.example" gives "a/b/seg1.ts" and then the
        // filename "seg1.ts".
        String tempUrl = parms.substring(0, parms.indexOf(".ts?") + 3);
        String filename = tempUrl.substring(tempUrl.lastIndexOf("/") + 1, tempUrl.length());
        AppLogger.print("打印filename" + filename);
        // Each parameter is the text between "key=" and the next "&". If a key is missing, split
        // returns a single element and [1] throws ArrayIndexOutOfBoundsException.
        String path = parms.split("path=")[1].split("&")[0];
        String protocol = parms.split("protocol=")[1].split("&")[0];
        String domain = parms.split("domain=")[1].split("&")[0];
        return buildHlsUrls(filename, path, protocol, domain);
    }

    /**
     * 使用 CRC 查找表更新校验值
     *
     * @param str 待更新的字符串
     */
    public void updateCrc(String str) {
        // Continues from whatever crcValue holds, starting from all ones only on the first call on
        // an instance.
        byte[] bytes = str.getBytes();
        for (byte b : bytes) {
            int idx = (crcValue ^ b) & 0xFF;
            crcValue = crcTable[idx] ^ (crcValue >>> 8);
        }
        // The inversion is stored back into the field, so a later call starts from the inverted
        // value; updateCrc("ab") therefore differs in general from updateCrc("a") followed by
        // updateCrc("b").
        crcValue ^= 0xffffffff;
    }

}

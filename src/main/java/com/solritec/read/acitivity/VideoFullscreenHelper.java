/*
 * Builds javascript: URL strings for video player pages: getFullscreenButtonClass maps a page URL
 * to the CSS class of its fullscreen button, buildFullscreenScript wraps that class in a script,
 * and buildDispatchScript fires a synthetic touchend on a fixed class.
 */
package com.solritec.read.acitivity;

import com.aldano.library.log.AppLogger;

/**
 * 全屏方法实现
 */
public class VideoFullscreenHelper {

    /**
     * 获得进入全屏按钮的点击事件支持
     */
    public String buildFullscreenScript(String url) {
        String fullScreenButtonClass = getFullscreenButtonClass(url);
        AppLogger.info("拿到方法注入"+fullScreenButtonClass);
        // Without a known class the result is a bare "javascript:" prefix; otherwise the script
        // adds a touchend listener to the first matching element, sets display:none on the first
        // lbzDaoliu element and calls console.isLogde.
        if (fullScreenButtonClass != null) {
            StringBuilder js = new StringBuilder();
            js.append("var eles = document.getElementsByClassName('");
            js.append(fullScreenButtonClass);
            js.append("'); var ele = eles[0];ele.addEventListener('touchend',function(){console.log();});");
            return "javascript:" + js.toString() + "var eles1 = document.getElementsByClassName('lbzDaoliu');eles1[0].setAttribute('style','display:none;');" +
                    "var eles2=console.isLogde();";
        } else {
            return "javascript:";
        }
    }

    /**
     * 获得指定网站全屏按钮的类名，可自定义
     */
    public String getFullscreenButtonClass(String url) {
        // Checks run in order and the first substring match wins, so a URL containing both "youku"
        // and "qq" gets "x-zoomin"; url must be non-null or contains throws.
        if (url.contains("letv") || url.contains(".le.")) {
            return "hv_ico_screen";
        } else if (url.contains("youku")) {
            return "x-zoomin";
        } else if (url.contains("bilibili")) {
            return "icon-widescreen";
        } else if (url.contains("qq")) {
            return "tvp_fullscreen_button";
        }
        return null;
    }

    /**
     * 这是一个模拟全屏的动作
     */
    public String buildDispatchScript(String url) {
        // Defines a dispatch helper that creates a bubbling, cancelable event and alerts any
        // error, then sends touchend to the first hv_ico_screen element.
        StringBuilder js = new StringBuilder();
        js.append("javascript:");
        js.append("  function dispatch(el, type){");
        js.append("        try{");
        js.append("            var evt = document.createEvent('Event');");
        js.append("            evt.initEvent(type,true,true);");
        js.append("            el.dispatchEvent(evt);");
        js.append("        }catch(e){alert(e)};");
        js.append("    }");
        js.append(" var eles1 = document.getElementsByClassName('hv_ico_screen');dispatch(eles1[0],'touchend');");
        return js.toString();
    }
}

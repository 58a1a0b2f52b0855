package com.solritec.read.bean;

/**
 * Reply of get_config: host.api is the base URL of the API.
 */
public class ConfigBean {

    private Host host;

    public Host getHost() {
        return host;
    }

    public static class Host {
        private String api;

        public String getApi() {
            return api;
        }
    }
}

/*
 * The two request methods, GET and POST, that a request can use.
 */
package com.solritec.read.server.net;

public enum HttpMethod {
    GET, POST
}

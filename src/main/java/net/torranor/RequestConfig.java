/*
 * Mutable holder of request settings whose public fields callers read and overwrite directly; the
 * constructor fills in defaults.
 */
package net.torranor;

import b0.b1_2;
import b0.c1_2;
import b0.f1_2;

import h0.e;

import java.nio.charset.Charset;

import z.b_2;
import z.i_2;

/**
 * 请求配置类。
 */
public class RequestConfig {

    public Charset charset;             //字符集
    public b1_2 headerPolicy;
    public i_2 cookieJar;
    public b_2[] interceptors;
    public f1_2[] browserSecurity;
    public c1_2[] encoders;

    public boolean enabled;

    /**
     * Starts enabled, with no encoders or interceptors and a single browserSecurity entry.
     */
    public RequestConfig() {
        charset = e.b;
        headerPolicy = b1_2.d();
        cookieJar = i_2.n();
        browserSecurity = new f1_2[]{f1_2.BrowserSecure};
        encoders = new c1_2[0];
        interceptors = new b_2[0];
        enabled = true;
    }

}

/*
 * Interface that combines two inherited interfaces and adds four getters.
 */
package app.config;

import um.d0_2;

import vn.q_2;

public interface AppConfig extends um.m_2, d0_2 {
    qn.g_2 getConfigurator();

    qn.c getCacheStore();

    f_2 getNetworkClient();

    q_2 getEventBus();
}

package cn.britelor.component_bus.interceptor

/**
 * An interceptor that [cn.britelor.component_bus.ComponentBus] puts in front of every call, before
 * the interceptors named by the action.
 */
abstract class GlobalInterceptor : IInterceptor

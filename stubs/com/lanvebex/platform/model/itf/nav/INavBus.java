package com.lanvebex.platform.model.itf.nav;

/**
 * Stand-in for the server's API: an object the navigation services reach.
 */
public interface INavBus {
}

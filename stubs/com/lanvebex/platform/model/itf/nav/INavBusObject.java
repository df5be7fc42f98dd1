package com.lanvebex.platform.model.itf.nav;

/**
 * Stand-in for the server's API: a business object the navigation services start from or reach.
 */
public interface INavBusObject extends INavBus, IOxIdentifiable {
}

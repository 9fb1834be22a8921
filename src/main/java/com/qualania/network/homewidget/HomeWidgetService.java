package com.qualania.network.homewidget;

/**
 * Service of the home widget file; RetrofitUtil.getHomeWidgetService() builds it. No request of it is made yet.
 */
public interface HomeWidgetService {
}

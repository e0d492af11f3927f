package de.selvivo.android.module.home.events;

/**
 * Event posted when the chart needs to be refreshed.
 */
public class RefreshChartEvent {
}

/*
 * Dagger member injector for ExamSubCategoryListAdapter: create wraps a ChartManager provider, and
 * injectMembers takes one instance from it and assigns it to the adapter's package-visible
 * chartManager field through injectChartManager.
 */
package de.selvivo.android.module.qbank.adapter;

import dagger.MembersInjector;

import de.selvivo.android.utils.ChartManager;

import javax.inject.Provider;

public final class ExamSubCategoryListAdapter_MembersInjector implements MembersInjector<ExamSubCategoryListAdapter> {
  private final Provider<ChartManager> chartManagerProvider;

  public ExamSubCategoryListAdapter_MembersInjector(Provider<ChartManager> chartManagerProvider) {
    this.chartManagerProvider = chartManagerProvider;
  }

  public static MembersInjector<ExamSubCategoryListAdapter> create(
      Provider<ChartManager> chartManagerProvider) {
    return new ExamSubCategoryListAdapter_MembersInjector(chartManagerProvider);
  }

  @Override
  public void injectMembers(ExamSubCategoryListAdapter instance) {
    // Calls get() again on every injection, so whether adapters share one ChartManager depends on
    // how the provider's binding is scoped.
    injectChartManager(instance, chartManagerProvider.get());
  }

  public static void injectChartManager(ExamSubCategoryListAdapter instance,
      ChartManager chartManager) {
    instance.chartManager = chartManager;
  }
}

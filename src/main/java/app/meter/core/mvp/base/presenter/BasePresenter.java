package app.meter.core.mvp.base.presenter;

/**
 * What a BaseView is handed to drive it.
 */
public interface BasePresenter {
}

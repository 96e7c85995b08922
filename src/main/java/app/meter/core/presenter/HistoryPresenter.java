package app.meter.core.presenter;

import app.meter.core.mvp.base.presenter.BasePresenter;

/**
 * The history list's presenter; HistoryFragment loads the records itself.
 */
public class HistoryPresenter implements BasePresenter {
}

package app.meter.core.mvp.base.view;

import app.meter.core.mvp.base.presenter.BasePresenter;

/**
 * A view that a presenter drives.
 */
public interface BaseView {
    void setPresenter(BasePresenter presenter);
}

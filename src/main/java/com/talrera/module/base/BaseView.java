package com.talrera.module.base;

/**
 * Marks an activity or fragment as an MVP view: BaseActivity and BaseFragment build the model and
 * presenter only for implementers.
 */
public interface BaseView {
}

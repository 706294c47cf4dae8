/*
 * Declares a Moxy view contract that has no methods of its own.
 */
package com.tordaria.zabava.v4.ui.service.view;

import com.arellomobile.mvp.MvpView;

public interface IServiceDetailsComplexView extends MvpView {
}

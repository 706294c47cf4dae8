/*
 * A view contract that extends MvpView and declares no methods of its own.
 */
package com.tordaria.zabava.v4.ui.servicelist.view;

import com.arellomobile.mvp.MvpView;

public interface IAllServicesTabView extends MvpView {
}

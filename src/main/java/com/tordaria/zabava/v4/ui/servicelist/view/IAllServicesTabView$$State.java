/*
 * A view state for IAllServicesTabView that adds nothing beyond MvpViewState's own members.
 */
package com.tordaria.zabava.v4.ui.servicelist.view;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class IAllServicesTabView$$State extends MvpViewState<IAllServicesTabView> implements IAllServicesTabView {
}

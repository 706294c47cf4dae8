/*
 * Declares the Moxy view state for IServiceDetailsComplexView. The interface has no commands, so
 * there is nothing to record or replay.
 */
package com.tordaria.zabava.v4.ui.service.view;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class IServiceDetailsComplexView$$State extends MvpViewState<IServiceDetailsComplexView> implements IServiceDetailsComplexView {
    public IServiceDetailsComplexView$$State() {
    }
}

/*
 * Search result view contract: MvpView plus IUiItemView, nothing added.
 */
package com.tordaria.zabava.v4.ui.search.view

import com.arellomobile.mvp.MvpView
import com.tordaria.zabava.v4.ui.common.uiitem.IUiItemView

interface ISearchResultView : MvpView, IUiItemView

/*
 * Passes type, title and options straight to MediaFilter and adds no behaviour of its own.
 */
package com.tordaria.zabava.common.filter

class YearMediaFilter(type: FilterType, title: String, filterOptions: FilterOptions) : MediaFilter(type, title, filterOptions)
